/*
 * Binds TennisHelpCenterActivity's status-bar placeholder, refresh layout and list to its fields,
 * and sends taps on the back view to onViewClicked through a debounced listener. unbind() may run
 * once: it clears the three fields, removes the back view's listener and drops the binder's own
 * references.
 */
package com.belsania.wd.tennis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisHelpCenterActivity_ViewBinding implements Unbinder {
  private TennisHelpCenterActivity target;

  private View ivBackView;

  public TennisHelpCenterActivity_ViewBinding(TennisHelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TennisHelpCenterActivity_ViewBinding(final TennisHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_help = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rv_help'", RecyclerView.class);
    // The back view has no field on the activity, so ivBackView is the only handle unbind() has
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TennisHelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.refreshLayout = null;
    target.rv_help = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
