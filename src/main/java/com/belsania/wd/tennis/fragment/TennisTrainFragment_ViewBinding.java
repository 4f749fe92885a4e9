/*
 * Routes clicks on TennisTrainFragment's two buttons to onViewClicked through
 * DebouncingOnClickListener. No view fields are assigned on the target, so unbind only detaches
 * the listeners, and it throws if called a second time.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisTrainFragment_ViewBinding implements Unbinder {
  private TennisTrainFragment target;

  private View tvKaijiView;

  private View tvJieshuView;

  public TennisTrainFragment_ViewBinding(final TennisTrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_kaiji, "method 'onViewClicked'");
    tvKaijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieshu, "method 'onViewClicked'");
    tvJieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TennisTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvKaijiView.setOnClickListener(null);
    tvKaijiView = null;
    tvJieshuView.setOnClickListener(null);
    tvJieshuView = null;
  }
}
