/*
 * Connects StatisticalInformationActivity's thirteen view fields to its layout and sends
 * back-button clicks to onViewClicked. unbind undoes both steps and may be called only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class StatisticalInformationActivity_ViewBinding implements Unbinder {
  private StatisticalInformationActivity target;

  private View viewIvBack;

  public StatisticalInformationActivity_ViewBinding(StatisticalInformationActivity target) {
    // Looks up views starting from the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalInformationActivity_ViewBinding(final StatisticalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    // Each text view is looked up by id and checked to be an AppCompatTextView. A missing view or
    // wrong type fails with a message naming the field.
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_1, "field 'tvAmount1'", AppCompatTextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_2, "field 'tvAmount2'", AppCompatTextView.class);
    target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount_3, "field 'tvAmount3'", AppCompatTextView.class);
    target.tvAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_amount_4, "field 'tvAmount4'", AppCompatTextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", AppCompatTextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", AppCompatTextView.class);
    target.tvIntegration1 = Utils.findRequiredViewAsType(source, R.id.tv_integration_1, "field 'tvIntegration1'", AppCompatTextView.class);
    target.tvIntegration2 = Utils.findRequiredViewAsType(source, R.id.tv_integration_2, "field 'tvIntegration2'", AppCompatTextView.class);
    target.tvIntegration3 = Utils.findRequiredViewAsType(source, R.id.tv_integration_3, "field 'tvIntegration3'", AppCompatTextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", AppCompatTextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", AppCompatTextView.class);
    target.tvCoupon3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_3, "field 'tvCoupon3'", AppCompatTextView.class);
    // Back is the only clickable view here, so it is the only view kept in a field for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // reset, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalInformationActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are set back to null so the activity no longer refers to the destroyed
    // view tree.
    target.view = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAmount3 = null;
    target.tvAmount4 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvIntegration1 = null;
    target.tvIntegration2 = null;
    target.tvIntegration3 = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
    target.tvCoupon3 = null;

    // The listener is removed before the reference is dropped, so the back view no longer calls
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
