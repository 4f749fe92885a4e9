/*
 * Binds PickleMyBallPathFragment's refresh layout and list into its fields and routes clicks on
 * the export button to onViewClicked. unbind clears both fields, detaches that listener, and may
 * run only once.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleMyBallPathFragment_ViewBinding implements Unbinder {
  private PickleMyBallPathFragment target;

  private View view7f090593;

  public PickleMyBallPathFragment_ViewBinding(final PickleMyBallPathFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so initData can use
    // these fields without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_myBall = Utils.findRequiredViewAsType(source, R.id.rv_myBall, "field 'rv_myBall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_daochu, "method 'onViewClicked'");
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleMyBallPathFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_myBall = null;

    // The listener is detached before the reference is dropped, since the call needs the view.
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
  }
}
