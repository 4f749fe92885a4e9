/*
 * Binds the fragment's views and button clicks. The constructor finds each required view in the
 * inflated layout, stores three of them in the target's fields, and routes taps on three buttons
 * through debouncing listeners to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and may run only once.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PicklePresetBallPathFragment_ViewBinding implements Unbinder {
  private PicklePresetBallPathFragment target;

  /**
   * Holds the bt_litre button so unbind can remove its listener.
   */
  private View bt;

  private View bt_drop;

  private View bt_stop;

  public PicklePresetBallPathFragment_ViewBinding(PicklePresetBallPathFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, so the layout must
    // contain all three views with these classes.
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_presetBall = Utils.findRequiredViewAsType(source, R.id.rv_presetBall, "field 'rv_presetBall'", RecyclerView.class);
    target.ll_sjt = Utils.findRequiredViewAsType(source, R.id.ll_sjt, "field 'll_sjt'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
    bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
    bt_drop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    bt_stop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicklePresetBallPathFragment target = this.target;
    // A second call finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category = null;
    target.rv_presetBall = null;
    target.ll_sjt = null;

    bt.setOnClickListener(null);
    bt = null;
    bt_drop.setOnClickListener(null);
    bt_drop = null;
    bt_stop.setOnClickListener(null);
    bt_stop = null;
  }
}
