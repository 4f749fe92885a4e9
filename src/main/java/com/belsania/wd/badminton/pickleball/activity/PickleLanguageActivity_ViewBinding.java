/*
 * Connects PickleLanguageActivity's fields and its back-icon click to views found under a root
 * view, which is the window's decor view by default. The back icon's click goes through a
 * debouncing listener to onViewClicked. unbind clears the fields and detaches that listener.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleLanguageActivity_ViewBinding implements Unbinder {
  private PickleLanguageActivity target;

  /**
   * Kept so unbind can remove the click listener from the same back icon.
   */
  private View view7f0a01a3;

  public PickleLanguageActivity_ViewBinding(PickleLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickleLanguageActivity_ViewBinding(final PickleLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleLanguageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rv_language = null;

    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
