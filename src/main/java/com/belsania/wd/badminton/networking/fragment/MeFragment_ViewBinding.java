/*
 * Connects MeFragment to its inflated layout. The constructor looks up four display views and
 * thirteen clickable rows. It sends every row's click to MeFragment.onViewClicked through a
 * debouncing listener, and keeps each row so unbind can detach it. unbind must be called exactly
 * once: it nulls the fragment's view fields, removes every listener, and throws if the bindings
 * were already cleared.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind uses that state to reject a second call.
   */
  private MeFragment target;

  private View viewCoupon;

  private View viewHelpCenter;

  private View viewContactCustomerService;

  private View viewFaultReport;

  private View viewOpinionFeedback;

  private View viewAboutUs;

  private View viewSwitchUsers;

  private View viewLanguage;

  private View viewYinsi;

  private View viewZhuxiao;

  private View viewLoginOut;

  private View viewUser;

  private View viewBindWx;

  /**
   * A required view that is missing from source causes an exception here. So the fragment's layout
   * must contain all seventeen ids looked up below.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Beyond finding the view, this casts it to the given class. The quoted text names the field
    // in any error that is raised.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_coupon, "method 'onViewClicked'");
    this.viewCoupon = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap cannot open two activities or two dialogs. The view passed on keeps its id, which
    // is what onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_help_center, "method 'onViewClicked'");
    this.viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contact_customer_service, "method 'onViewClicked'");
    this.viewContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fault_report, "method 'onViewClicked'");
    this.viewFaultReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_opinion_feedback, "method 'onViewClicked'");
    this.viewOpinionFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    this.viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_switch_users, "method 'onViewClicked'");
    this.viewSwitchUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLanguage, "method 'onViewClicked'");
    this.viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    this.viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onViewClicked'");
    this.viewZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_login_out, "method 'onViewClicked'");
    this.viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    this.viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last of the thirteen rows, and its listener forwards to the same onViewClicked
    // as all the others.
    view = Utils.findRequiredView(source, R.id.cl_bindwx, "method 'onViewClicked'");
    this.viewBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Afterwards the fragment's view fields are null. Code that runs later, such as a getApiIndex
   * response arriving, would then find iv_head and the text views null.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call fails at once instead of dereferencing the row fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sub_name = null;

    // Removing each listener before dropping the reference means a view that outlives the binding
    // no longer calls into the fragment.
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewFaultReport.setOnClickListener(null);
    viewFaultReport = null;
    viewOpinionFeedback.setOnClickListener(null);
    viewOpinionFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSwitchUsers.setOnClickListener(null);
    viewSwitchUsers = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewZhuxiao.setOnClickListener(null);
    viewZhuxiao = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;
  }
}
