/*
 * Binds StartFragment to its layout. The constructor looks up each view by id, fails if one is
 * missing or of the wrong type, stores it in the fragment's field and sends taps on eight views to
 * onClick. unbind reverses this by clearing the fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.belsania.wd.R;

/**
 * The clickable views are kept here apart from the fragment's fields so that unbind can detach
 * their listeners after those fields are set to null.
 */
public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View tvBallRoadNameClick;
  private View tvJianshaoClick;
  private View tvZengjiaClick;
  /**
   * These five views have no field in the fragment, so these references are the only ones kept for
   * them.
   */
  private View llSuspendBallClick;
  private View llFinishBallClick;
  private View btLitreClick;
  private View btStopClick;
  private View btDropClick;

  /**
   * source must be the inflated layout root; an absent view or one of the wrong type makes Utils
   * throw with the description string, so layout ids and field types must match.
   */
  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ball_road_name, "field 'tvBallRoadName' and method 'onClick'");
    target.tvBallRoadName = Utils.castView(view, R.id.tv_ball_road_name, "field 'tvBallRoadName'", AppCompatTextView.class);
    tvBallRoadNameClick = view;
    // DebouncingOnClickListener drops a second click that comes before it re-enables, and passes
    // the view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are read but never tapped are found and cast in one step.
    target.ll_set_dev = Utils.findRequiredViewAsType(source, R.id.ll_set_dev, "field 'll_set_dev'", LinearLayout.class);
    target.cv_remaining_duration = Utils.findRequiredViewAsType(source, R.id.cv_remaining_duration, "field 'cv_remaining_duration'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.tv_jianshao, "field 'tv_jianshao' and method 'onClick'");
    target.tv_jianshao = Utils.castView(view, R.id.tv_jianshao, "field 'tv_jianshao'", AppCompatTextView.class);
    tvJianshaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zengjia, "field 'tv_zengjia' and method 'onClick'");
    target.tv_zengjia = Utils.castView(view, R.id.tv_zengjia, "field 'tv_zengjia'", AppCompatTextView.class);
    tvZengjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", AppCompatTextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", AppCompatTextView.class);
    target.ll_12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayoutCompat.class);
    target.tv_12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv_12'", AppCompatTextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", AppCompatImageView.class);
    // Bound for clicks only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_suspend_ball, "method 'onClick'");
    llSuspendBallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_ball, "method 'onClick'");
    llFinishBallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onClick'");
    btLitreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onClick'");
    btStopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onClick'");
    btDropClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is set to null first, so a second call throws; after this the fragment's view fields
   * are null, so StartFragment code that touches views must not run after unbinding.
   */
  @Override
  public void unbind() {
    StartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBallRoadName = null;
    target.ll_set_dev = null;
    target.cv_remaining_duration = null;
    target.tv_jianshao = null;
    target.tv_zengjia = null;
    target.tv_1 = null;
    target.tv_ps = null;
    target.ll_12 = null;
    target.tv_12 = null;
    target.iv_11 = null;

    // Each listener is cleared so the views no longer keep the fragment reachable through target.
    tvBallRoadNameClick.setOnClickListener(null);
    tvBallRoadNameClick = null;
    tvJianshaoClick.setOnClickListener(null);
    tvJianshaoClick = null;
    tvZengjiaClick.setOnClickListener(null);
    tvZengjiaClick = null;
    llSuspendBallClick.setOnClickListener(null);
    llSuspendBallClick = null;
    llFinishBallClick.setOnClickListener(null);
    llFinishBallClick = null;
    btLitreClick.setOnClickListener(null);
    btLitreClick = null;
    btStopClick.setOnClickListener(null);
    btStopClick = null;
    btDropClick.setOnClickListener(null);
    btDropClick = null;
  }
}
