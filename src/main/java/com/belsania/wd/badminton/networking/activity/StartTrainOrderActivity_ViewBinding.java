/*
 * Connects StartTrainOrderActivity's fields to its layout: the status bar view, the standards
 * RecyclerView and eight AppCompatTextViews. It routes clicks on four views (back, preferential
 * mode, pay mode and post order) to the single onViewClicked method, which must tell them apart by
 * view id. The constructor does all lookups and listener setup. unbind nulls the fields, removes
 * the listeners and may be called only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class StartTrainOrderActivity_ViewBinding implements Unbinder {
  private StartTrainOrderActivity target;

  /**
   * The clickable views are kept in fields only so unbind can remove their listeners later.
   */
  private View viewIvBack;

  private View viewLlPreferentialMode;

  private View viewLlPayMode;

  private View viewTvPostOrder;

  public StartTrainOrderActivity_ViewBinding(StartTrainOrderActivity target) {
    // The decor view is used as the search root, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public StartTrainOrderActivity_ViewBinding(final StartTrainOrderActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn. Each one is copied into its
    // own field before the variable is reassigned.
    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    // Besides finding the view, this checks that it has the expected class, here a RecyclerView.
    // If the view is missing or of another type, the lookup fails with an error that uses the
    // given field description.
    target.rv_standards = Utils.findRequiredViewAsType(source, R.id.rv_standards, "field 'rv_standards'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", AppCompatTextView.class);
    target.tv_device_time = Utils.findRequiredViewAsType(source, R.id.tv_device_time, "field 'tv_device_time'", AppCompatTextView.class);
    target.tv_preferential_mode = Utils.findRequiredViewAsType(source, R.id.tv_preferential_mode, "field 'tv_preferential_mode'", AppCompatTextView.class);
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", AppCompatTextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", AppCompatTextView.class);
    target.tv_discounts_price = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'tv_discounts_price'", AppCompatTextView.class);
    target.tv_actual_payment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tv_actual_payment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been reset, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The preferential-mode row uses the same handler method as the back button. onViewClicked
    // must switch on the view's id to decide what to do.
    view = Utils.findRequiredView(source, R.id.ll_preferential_mode, "method 'onViewClicked'");
    viewLlPreferentialMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay-mode row is wired the same way, again passing the clicked view so its id picks the
    // branch.
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "method 'onViewClicked'");
    viewLlPayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The post-order view also goes to onViewClicked. Because of debouncing, a rapid double tap
    // here submits through onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.tv_post_order, "method 'onViewClicked'");
    viewTvPostOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartTrainOrderActivity target = this.target;
    // After the first call target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree, so a view cannot be
    // used through these fields after unbinding.
    target.view = null;
    target.rv_standards = null;
    target.tv_title = null;
    target.tv_code = null;
    target.tv_device_time = null;
    target.tv_preferential_mode = null;
    target.tv_pay_mode = null;
    target.tv_pay_price = null;
    target.tv_discounts_price = null;
    target.tv_actual_payment = null;

    // Each of the four listeners is removed, and each saved view is then released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPreferentialMode.setOnClickListener(null);
    viewLlPreferentialMode = null;
    viewLlPayMode.setOnClickListener(null);
    viewLlPayMode = null;
    viewTvPostOrder.setOnClickListener(null);
    viewTvPostOrder = null;
  }
}
