/*
 * Binds TennisManActivity's status bar view, fragment container and tab layout by id, from either
 * the given source view or the window's decor view. No click handlers are set, so unbind only
 * nulls the three fields, and calling it twice throws IllegalStateException.
 */
package com.belsania.wd.tennis.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsania.wd.R;

public class TennisManActivity_ViewBinding implements Unbinder {
  private TennisManActivity target;

  public TennisManActivity_ViewBinding(TennisManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TennisManActivity_ViewBinding(TennisManActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.fl_change = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'fl_change'", FrameLayout.class);
    target.ct_tabLayout = Utils.findRequiredViewAsType(source, R.id.ct_tabLayout, "field 'ct_tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    TennisManActivity target = this.target;
    // target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.fl_change = null;
    target.ct_tabLayout = null;
  }
}
