/*
 * Binds the fragment's slid_tabLayout and viewPager fields to the views with those ids under
 * source, throwing if either is missing or of another type. unbind sets both fields back to null.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class AloneOperationFragment_ViewBinding implements Unbinder {
  private AloneOperationFragment target;

  public AloneOperationFragment_ViewBinding(AloneOperationFragment target, View source) {
    this.target = target;

    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AloneOperationFragment target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slid_tabLayout = null;
    target.viewPager = null;
  }
}
