/*
 * ButterKnife-style binder for EndedFragment. The constructor looks up the fragment's four views
 * in the given root view and routes clicks on the two query rows to onViewClicked. unbind clears
 * the view fields and the listeners again.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class EndedFragment_ViewBinding implements Unbinder {
  private EndedFragment target;

  private View view7f0a01f0;

  private View view7f0a0200;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every id
   * used here. DebouncingOnClickListener drops a click that arrives right after another, so a
   * quick double tap opens the popup or picker once.
   */
  public EndedFragment_ViewBinding(final EndedFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvEnded = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvEnded'", RecyclerView.class);
    target.tv_order_number_query = Utils.findRequiredViewAsType(source, R.id.tv_order_number_query, "field 'tv_order_number_query'", AppCompatTextView.class);
    target.tv_use_date_query = Utils.findRequiredViewAsType(source, R.id.tv_use_date_query, "field 'tv_use_date_query'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_number_query, "method 'onViewClicked'");
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_date_query, "method 'onViewClicked'");
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Removing the click listeners means the
   * views no longer call into the fragment.
   */
  @Override
  public void unbind() {
    EndedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvEnded = null;
    target.tv_order_number_query = null;
    target.tv_use_date_query = null;

    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
  }
}
