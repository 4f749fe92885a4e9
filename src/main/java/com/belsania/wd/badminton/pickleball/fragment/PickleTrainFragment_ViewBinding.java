/*
 * Attaches PickleTrainFragment's onViewClicked handler to the tv_kaiji and tv_jieshu views through
 * ButterKnife's debouncing listener, binding no fields. Both views must exist under the given root
 * or lookup throws. unbind detaches both listeners and may be called only once; a second call
 * throws IllegalStateException.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleTrainFragment_ViewBinding implements Unbinder {
  private PickleTrainFragment target;

  private View view7f0a03ec;

  private View view7f0a03ea;

  public PickleTrainFragment_ViewBinding(final PickleTrainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_kaiji, "method 'onViewClicked'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieshu, "method 'onViewClicked'");
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
  }
}
