/*
 * Binds CustomErrorActivity's views: the constructor finds tv_log and the restart view in a root
 * view and gives the restart view a debounced listener calling onViewClicked, and unbind clears
 * the field, the listener and the stored references.
 */
package com.belsania.wd.man;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class CustomErrorActivity_ViewBinding implements Unbinder {
  private CustomErrorActivity target;

  private View ivRestart;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity,
   * or the required-view lookups fail.
   */
  public CustomErrorActivity_ViewBinding(CustomErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomErrorActivity_ViewBinding(final CustomErrorActivity target, View source) {
    this.target = target;

    View view;
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_restart, "method 'onViewClicked'");
    ivRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomErrorActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_log = null;

    ivRestart.setOnClickListener(null);
    ivRestart = null;
  }
}
