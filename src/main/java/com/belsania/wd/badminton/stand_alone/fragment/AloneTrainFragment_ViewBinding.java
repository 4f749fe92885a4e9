/*
 * Wires two views of an AloneTrainFragment to its onViewClicked handler and later removes that
 * wiring. The constructor finds both views in source, keeps them, and gives each a debouncing
 * click listener that passes the clicked view to the target. unbind may run only once; it clears
 * the target and both view references.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneTrainFragment_ViewBinding implements Unbinder {
  private AloneTrainFragment target;

  private View tvKaiji;
  private View tvJieshu;

  public AloneTrainFragment_ViewBinding(final AloneTrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_kaiji, "method 'onViewClicked'");
    tvKaiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieshu, "method 'onViewClicked'");
    tvJieshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvKaiji.setOnClickListener(null);
    tvKaiji = null;
    tvJieshu.setOnClickListener(null);
    tvJieshu = null;
  }
}
