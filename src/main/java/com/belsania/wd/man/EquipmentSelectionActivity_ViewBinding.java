/*
 * Connects EquipmentSelectionActivity's annotated fields to views in its layout and sends clicks
 * on lianwang, tv_yuyan and saomiao to onViewClicked. The one-argument constructor looks the views
 * up in the window's decor view. unbind undoes both, nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.belsania.wd.man;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class EquipmentSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private EquipmentSelectionActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; saomiao has no field in the
   * activity.
   */
  private View viewLianwang;

  private View viewTvYuyan;

  private View viewSaomiao;

  @UiThread
  public EquipmentSelectionActivity_ViewBinding(EquipmentSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentSelectionActivity_ViewBinding(final EquipmentSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description, when the id is
    // missing from the layout.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_sheb = Utils.findRequiredViewAsType(source, R.id.rv_sheb, "field 'rv_sheb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lianwang, "field 'lianwang' and method 'onViewClicked'");
    target.lianwang = Utils.castView(view, R.id.lianwang, "field 'lianwang'", AppCompatTextView.class);
    viewLianwang = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyan, "field 'tv_yuyan' and method 'onViewClicked'");
    target.tv_yuyan = Utils.castView(view, R.id.tv_yuyan, "field 'tv_yuyan'", AppCompatTextView.class);
    viewTvYuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // saomiao is bound for clicks only, so there is no cast and no activity field to set.
    view = Utils.findRequiredView(source, R.id.saomiao, "method 'onViewClicked'");
    viewSaomiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSelectionActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rv_sheb = null;
    target.lianwang = null;
    target.tv_yuyan = null;

    // Removing the listeners ends their references to the activity.
    viewLianwang.setOnClickListener(null);
    viewLianwang = null;
    viewTvYuyan.setOnClickListener(null);
    viewTvYuyan = null;
    viewSaomiao.setOnClickListener(null);
    viewSaomiao = null;
  }
}
