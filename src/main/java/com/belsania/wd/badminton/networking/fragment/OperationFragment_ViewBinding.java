/*
 * Binds OperationFragment's tab strip and pager fields by looking up required views by id in the
 * given view and casting them. unbind clears these fields again once the fragment's view is gone.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slid_tabLayout = null;
    target.viewPager = null;
  }
}
