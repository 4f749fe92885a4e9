/*
 * Connects TennisMyBallPathFragment to its inflated layout. The constructor looks up the refresh
 * layout and the list by id, stores them in the fragment's fields, and routes clicks on bt_daochu
 * to onViewClicked through a DebouncingOnClickListener. unbind clears those fields and the
 * listener; a second call throws IllegalStateException because target is already null.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisMyBallPathFragment_ViewBinding implements Unbinder {
  private TennisMyBallPathFragment target;

  private View btDaochuView;

  @UiThread
  public TennisMyBallPathFragment_ViewBinding(final TennisMyBallPathFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_myBall = Utils.findRequiredViewAsType(source, R.id.rv_myBall, "field 'rv_myBall'", RecyclerView.class);
    // findRequiredView fails at bind time if the layout has no bt_daochu. The view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_daochu, "method 'onViewClicked'");
    btDaochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TennisMyBallPathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_myBall = null;

    btDaochuView.setOnClickListener(null);
    btDaochuView = null;
  }
}
