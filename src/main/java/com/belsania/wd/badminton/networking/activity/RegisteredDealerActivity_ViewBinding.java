/*
 * Links RegisteredDealerActivity's annotated fields to the views in its layout and sends
 * back-button clicks to its onViewClicked. unbind reverses this, and works only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class RegisteredDealerActivity_ViewBinding implements Unbinder {
  private RegisteredDealerActivity target;

  private View viewIvBack;

  public RegisteredDealerActivity_ViewBinding(RegisteredDealerActivity target) {
    // Searches the whole window by starting from the decor view, which suits an Activity whose
    // content is already set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredDealerActivity_ViewBinding(final RegisteredDealerActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredDealerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.webView = null;

    // The listener is removed so the view no longer refers back to the activity after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
