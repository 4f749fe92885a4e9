/*
 * ButterKnife binder that assigns the refresh layout and recycler view from the inflated view to
 * the fragment's fields and clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class UseVideoFragment_ViewBinding implements Unbinder {
  private UseVideoFragment target;

  public UseVideoFragment_ViewBinding(UseVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the fragment is
    // never handed a null or mistyped view here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_basic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rv_basic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_basic = null;
  }
}
