/*
 * Puts the refresh layout and the recycler view from the source view into the fragment's fields
 * when it is built, failing at once if either id is missing. unbind nulls both fields.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class InProgressFragment_ViewBinding implements Unbinder {
  private InProgressFragment target;

  public InProgressFragment_ViewBinding(InProgressFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvInProgress = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvInProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InProgressFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvInProgress = null;
  }
}
