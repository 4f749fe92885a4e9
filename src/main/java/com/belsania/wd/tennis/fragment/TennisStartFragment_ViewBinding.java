/*
 * Connects TennisStartFragment to its layout. The constructor finds each required view by id and
 * fills the fragment's eight view fields. It routes clicks on five views (road name, minus, plus,
 * suspend, finish) to target.onClick through DebouncingOnClickListener. unbind undoes this by
 * nulling the fields and detaching every listener, and it may run only once.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisStartFragment_ViewBinding implements Unbinder {
  private TennisStartFragment target;

  /**
   * The click views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View tvBallRoadNameView;

  private View tvJianshaoView;

  private View tvZengjiaView;

  private View llSuspendBallView;

  private View llFinishBallView;

  /**
   * Utils.findRequiredView throws if the layout lacks a listed id, so any layout change must keep
   * every id used here.
   */
  public TennisStartFragment_ViewBinding(final TennisStartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ball_road_name, "field 'tvBallRoadName' and method 'onClick'");
    target.tvBallRoadName = Utils.castView(view, R.id.tv_ball_road_name, "field 'tvBallRoadName'", AppCompatTextView.class);
    tvBallRoadNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianshao, "field 'tv_jianshao' and method 'onClick'");
    target.tv_jianshao = Utils.castView(view, R.id.tv_jianshao, "field 'tv_jianshao'", AppCompatTextView.class);
    tvJianshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zengjia, "field 'tv_zengjia' and method 'onClick'");
    target.tv_zengjia = Utils.castView(view, R.id.tv_zengjia, "field 'tv_zengjia'", AppCompatTextView.class);
    tvZengjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so each is found and cast in one call.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", AppCompatTextView.class);
    target.ll_12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayoutCompat.class);
    target.tv_12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv_12'", AppCompatTextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", AppCompatTextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", AppCompatImageView.class);
    // The suspend and finish containers have no field on the fragment; only their listener is set,
    // and the view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_suspend_ball, "method 'onClick'");
    llSuspendBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_ball, "method 'onClick'");
    llFinishBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TennisStartFragment target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBallRoadName = null;
    target.tv_jianshao = null;
    target.tv_zengjia = null;
    target.tv_1 = null;
    target.ll_12 = null;
    target.tv_12 = null;
    target.tv_ps = null;
    target.iv_11 = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvBallRoadNameView.setOnClickListener(null);
    tvBallRoadNameView = null;
    tvJianshaoView.setOnClickListener(null);
    tvJianshaoView = null;
    tvZengjiaView.setOnClickListener(null);
    tvZengjiaView = null;
    llSuspendBallView.setOnClickListener(null);
    llSuspendBallView = null;
    llFinishBallView.setOnClickListener(null);
    llFinishBallView = null;
  }
}
