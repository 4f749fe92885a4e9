/*
 * Connects VideoListActivity's status bar view, sliding tab layout and ViewPager to its layout,
 * and sends back-button clicks to onViewClicked. unbind nulls these fields and removes the
 * listener, and may be called only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View viewIvBack;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
    // The pager must be a ViewPager, otherwise the lookup fails with a message naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Repeat clicks that arrive before the debounce resets are ignored, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.slid_tabLayout = null;
    target.viewPager = null;

    // The listener is removed so the back view no longer holds a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
