/*
 * Assigns the tab strip and pager into PickleOperationFragment's fields, throwing if either is
 * missing or of the wrong type; unbind nulls both and may run only once. No click listeners are
 * bound here.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class PickleOperationFragment_ViewBinding implements Unbinder {
  private PickleOperationFragment target;

  public PickleOperationFragment_ViewBinding(PickleOperationFragment target, View source) {
    this.target = target;

    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PickleOperationFragment target = this.target;
    // A second unbind throws, which prevents clearing a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slid_tabLayout = null;
    target.viewPager = null;
  }
}
