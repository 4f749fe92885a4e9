/*
 * Connects WithdrawalActivity's annotated fields and its click method to views in the layout, and
 * undoes that on unbind. The one-argument constructor searches from the window's decor view.
 * btnWithdrawCash is both a field and a click source, so its view is stored in the field and also
 * in view7f0a0090. The back button is only a click source and is kept in view7f0a01a3. Both
 * buttons get debouncing listeners that call onViewClicked with the clicked view, whose id picks
 * the branch. Each required lookup throws, naming the field or method, if its id is missing.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view7f0a01a3;

  private View view7f0a0090;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    // The description names both uses, so a failed lookup reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.btnWithdrawCash, "field 'btnWithdrawCash' and method 'onViewClicked'");
    target.btnWithdrawCash = view;
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups also throw if the view found is not of the given class.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_applying = Utils.findRequiredViewAsType(source, R.id.rb_applying, "field 'rb_applying'", RadioButton.class);
    target.rb_accountReceived = Utils.findRequiredViewAsType(source, R.id.rb_accountReceived, "field 'rb_accountReceived'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.btnWithdrawCash = null;
    target.tvPrice = null;
    target.rg_group = null;
    target.rb_applying = null;
    target.rb_accountReceived = null;
    target.recyclerView = null;

    // Both listeners are removed so the buttons stop holding a reference to the activity.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
