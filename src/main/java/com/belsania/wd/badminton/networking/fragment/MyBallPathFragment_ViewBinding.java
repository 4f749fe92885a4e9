/*
 * Binds MyBallPathFragment's two view fields by looking up required views by id in the given view
 * and casting them. unbind clears these fields again, so the fragment keeps no view references
 * after its view is gone.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class MyBallPathFragment_ViewBinding implements Unbinder {
  private MyBallPathFragment target;

  public MyBallPathFragment_ViewBinding(MyBallPathFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_myBall = Utils.findRequiredViewAsType(source, R.id.rv_myBall, "field 'rv_myBall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBallPathFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_myBall = null;
  }
}
