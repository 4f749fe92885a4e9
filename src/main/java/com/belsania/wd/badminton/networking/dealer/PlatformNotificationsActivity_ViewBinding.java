/*
 * Connects PlatformNotificationsActivity's annotated fields and its click method to views in its
 * layout, and undoes that link on unbind. The one-argument constructor searches from the window's
 * decor view. Each required lookup throws, naming the field or method, if the id is missing or the
 * view has the wrong type. The back button gets a debouncing listener that forwards to
 * onViewClicked, and the button is kept in view7f0a01a3 so unbind can remove that listener.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PlatformNotificationsActivity_ViewBinding implements Unbinder {
  private PlatformNotificationsActivity target;

  private View view7f0a01a3;

  public PlatformNotificationsActivity_ViewBinding(PlatformNotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformNotificationsActivity_ViewBinding(final PlatformNotificationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_ping = Utils.findRequiredViewAsType(source, R.id.rv_ping, "field 'rv_ping'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformNotificationsActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.refreshLayout = null;
    target.rv_ping = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
