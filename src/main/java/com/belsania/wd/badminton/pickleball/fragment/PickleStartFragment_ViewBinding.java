/*
 * Connects PickleStartFragment's annotated fields and its onClick handler to views found under a
 * root view, and later undoes the connection. The constructor looks up each required view by id,
 * casting the ones held in typed fields, and keeps references to the five clickable views so
 * unbind can detach their listeners. All five forward clicks to the same target.onClick, which
 * switches on the view id. unbind may run only once; it clears every field it set on the fragment
 * and every stored listener.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleStartFragment_ViewBinding implements Unbinder {
  private PickleStartFragment target;

  private View view7f0a03b7;

  private View view7f0a03e9;

  private View view7f0a0434;

  private View view7f0a01fc;

  private View view7f0a01dc;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing under source,
   * naming the field or method in the message; tv_ball_road_name, tv_jianshao and tv_zengjia are
   * bound to fields and are clickable, while ll_suspend_ball and ll_finish_ball are only
   * clickable.
   */
  public PickleStartFragment_ViewBinding(final PickleStartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ball_road_name, "field 'tvBallRoadName' and method 'onClick'");
    target.tvBallRoadName = Utils.castView(view, R.id.tv_ball_road_name, "field 'tvBallRoadName'", AppCompatTextView.class);
    view7f0a03b7 = view;
    // Each click is wrapped in ButterKnife's debouncing listener before it reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianshao, "field 'tv_jianshao' and method 'onClick'");
    target.tv_jianshao = Utils.castView(view, R.id.tv_jianshao, "field 'tv_jianshao'", AppCompatTextView.class);
    view7f0a03e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zengjia, "field 'tv_zengjia' and method 'onClick'");
    target.tv_zengjia = Utils.castView(view, R.id.tv_zengjia, "field 'tv_zengjia'", AppCompatTextView.class);
    view7f0a0434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", AppCompatTextView.class);
    target.ll_12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayoutCompat.class);
    target.tv_12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv_12'", AppCompatTextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", AppCompatTextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_suspend_ball, "method 'onClick'");
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_ball, "method 'onClick'");
    view7f0a01dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is set to null on the first;
   * afterwards the fragment's view fields are null.
   */
  @Override
  public void unbind() {
    PickleStartFragment target = this.target;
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

    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a03e9.setOnClickListener(null);
    view7f0a03e9 = null;
    view7f0a0434.setOnClickListener(null);
    view7f0a0434 = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
  }
}
