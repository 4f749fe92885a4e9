/*
 * Connects PresetBallPathFragment to its inflated view. The constructor looks up the two lists and
 * ll_sjt by id, assigns them to the fragment's fields, and wires bt_litre, bt_drop and bt_stop to
 * onViewClicked through debouncing listeners. unbind reverses this, and a second call throws.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PresetBallPathFragment_ViewBinding implements Unbinder {
  private PresetBallPathFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewBtLitre;

  private View viewBtDrop;

  private View viewBtStop;

  public PresetBallPathFragment_ViewBinding(final PresetBallPathFragment target, View source) {
    this.target = target;

    // The lookup fails at bind time if the layout lacks the id or the view is of another type.
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_presetBall = Utils.findRequiredViewAsType(source, R.id.rv_presetBall, "field 'rv_presetBall'", RecyclerView.class);
    target.ll_sjt = Utils.findRequiredViewAsType(source, R.id.ll_sjt, "field 'll_sjt'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
    viewBtLitre = view;
    // Rapid repeat clicks are debounced before onViewClicked runs. This comes on top of the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
    viewBtDrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    viewBtStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PresetBallPathFragment target = this.target;
    // Because target is cleared first, any later unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category = null;
    target.rv_presetBall = null;
    target.ll_sjt = null;

    viewBtLitre.setOnClickListener(null);
    viewBtLitre = null;
    viewBtDrop.setOnClickListener(null);
    viewBtDrop = null;
    viewBtStop.setOnClickListener(null);
    viewBtStop = null;
  }
}
