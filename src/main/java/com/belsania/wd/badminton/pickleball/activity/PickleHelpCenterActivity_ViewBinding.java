/*
 * Binds PickleHelpCenterActivity's status-bar spacer, refresh layout and list to its fields, and
 * forwards iv_back clicks to onViewClicked through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and works only once.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleHelpCenterActivity_ViewBinding implements Unbinder {
  private PickleHelpCenterActivity target;

  /**
   * iv_back has no activity field, so this reference is kept only so that unbind can remove its
   * listener.
   */
  private View ivBack;

  public PickleHelpCenterActivity_ViewBinding(PickleHelpCenterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PickleHelpCenterActivity_ViewBinding(final PickleHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_help = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rv_help'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleHelpCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here, before it can try to detach a
    // listener that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.refreshLayout = null;
    target.rv_help = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
