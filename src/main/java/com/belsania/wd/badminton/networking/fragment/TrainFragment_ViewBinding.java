/*
 * ButterKnife binder: the constructor finds the tab layout and pager in the inflated view and
 * assigns them to the fragment's fields, and unbind nulls them again. A second unbind throws
 * IllegalStateException.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  public TrainFragment_ViewBinding(TrainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slid_tabLayout = null;
    target.viewPager = null;
  }
}
