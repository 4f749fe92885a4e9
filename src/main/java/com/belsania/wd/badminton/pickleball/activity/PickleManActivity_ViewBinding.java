/*
 * Connects PickleManActivity's status bar view, fragment container and tab layout to views found
 * under a root view, which is the window's decor view by default. No click listeners are bound.
 * unbind nulls the three fields, and a second unbind throws.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsania.wd.R;

public class PickleManActivity_ViewBinding implements Unbinder {
  private PickleManActivity target;

  /**
   * Uses the decor view as root, so the activity's content view must be set before this runs.
   */
  public PickleManActivity_ViewBinding(PickleManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing or of the wrong type makes Utils throw here.
   */
  public PickleManActivity_ViewBinding(PickleManActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.fl_change = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'fl_change'", FrameLayout.class);
    target.ct_tabLayout = Utils.findRequiredViewAsType(source, R.id.ct_tabLayout, "field 'ct_tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    PickleManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.fl_change = null;
    target.ct_tabLayout = null;
  }
}
