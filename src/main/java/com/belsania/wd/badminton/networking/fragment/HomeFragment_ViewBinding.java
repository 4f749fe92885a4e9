/*
 * Connects the home screen's fragment to its layout: a banner and two wheel pickers are looked up
 * in the source view and stored in the fragment's fields. Five clickable views get listeners that
 * all forward to the fragment's single onViewClicked, which tells them apart by the view it
 * receives. The required-view lookups fail at construction if an id is missing from the layout.
 * unbind reverses everything and may run only once per binding.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belsania.wd.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the fragment itself holds no
   * reference to them.
   */
  private View llScanningCodeView;

  private View llVideoView;

  private View llServiceMachineView;

  private View llRulesView;

  private View btHomeConfirmView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.wheel_hour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheel_hour'", WheelPicker.class);
    target.wheel_min = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'wheel_min'", WheelPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scanning_code, "method 'onViewClicked'");
    llScanningCodeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_machine, "method 'onViewClicked'");
    llServiceMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onViewClicked'");
    llRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_confirm, "method 'onViewClicked'");
    btHomeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.wheel_hour = null;
    target.wheel_min = null;

    llScanningCodeView.setOnClickListener(null);
    llScanningCodeView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llServiceMachineView.setOnClickListener(null);
    llServiceMachineView = null;
    llRulesView.setOnClickListener(null);
    llRulesView = null;
    btHomeConfirmView.setOnClickListener(null);
    btHomeConfirmView = null;
  }
}
