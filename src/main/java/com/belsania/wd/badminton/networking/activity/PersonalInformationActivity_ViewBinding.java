/*
 * Binds PersonalInformationActivity's views and clicks: the constructor finds five required views
 * under the given root, or under the window's decor view, and stores them in the activity's
 * fields. It gives five clickable views a debouncing listener that forwards to onViewClicked,
 * keeping each view so unbind can remove its listener. unbind clears the fields and listeners, and
 * throws if called twice.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View ivBackView;

  private View llImageView;

  private View llNameView;

  private View llMobileView;

  private View tvStatisticalView;

  /**
   * Uses the decor view as the root, so the layout must already be set on the window before
   * binding.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", AppCompatTextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", AppCompatTextView.class);
    // Every clickable view calls the same onViewClicked, and that method's switch on the view id
    // decides what happens. The debouncing wrapper ignores a second click in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mobile is bound and forwards clicks like the others. What a click does depends on whether
    // onViewClicked's switch has a case for its id.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistical, "method 'onViewClicked'");
    tvStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_banben = null;

    // Removes each listener so the views no longer hold the activity through their click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    tvStatisticalView.setOnClickListener(null);
    tvStatisticalView = null;
  }
}
