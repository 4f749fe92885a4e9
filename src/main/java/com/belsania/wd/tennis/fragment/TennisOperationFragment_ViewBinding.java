/*
 * Looks up the SlidingTabLayout and ViewPager by id in the inflated layout and stores them in
 * TennisOperationFragment's fields; a missing view fails at bind time. unbind nulls both fields
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class TennisOperationFragment_ViewBinding implements Unbinder {
  private TennisOperationFragment target;

  @UiThread
  public TennisOperationFragment_ViewBinding(TennisOperationFragment target, View source) {
    this.target = target;

    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TennisOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slid_tabLayout = null;
    target.viewPager = null;
  }
}
