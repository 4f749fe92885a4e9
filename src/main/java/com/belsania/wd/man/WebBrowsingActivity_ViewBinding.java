/*
 * Binds WebBrowsingActivity's status bar view, title text and content layout by id, and routes
 * back-icon clicks to onViewClicked through a debouncing listener that ignores rapid repeats. The
 * one-argument constructor searches the activity's decor view. Unbind nulls the three fields and
 * removes the listener. It sets target to null first, so a second call throws
 * IllegalStateException.
 */
package com.belsania.wd.man;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class WebBrowsingActivity_ViewBinding implements Unbinder {
  private WebBrowsingActivity target;

  private View view7f0a01a3;

  @UiThread
  public WebBrowsingActivity_ViewBinding(WebBrowsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBrowsingActivity_ViewBinding(final WebBrowsingActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // The activity attaches its web view to this layout, so this field must be set before that
    // happens.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBrowsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tv_title = null;
    target.ll_content = null;

    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
