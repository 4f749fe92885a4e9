/*
 * Binds the status bar view of AloneSelectDeviceActivity and routes clicks on its four device
 * images to onViewClicked. Each clicked view is kept so that unbind can detach it.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneSelectDeviceActivity_ViewBinding implements Unbinder {
  private AloneSelectDeviceActivity target;

  /**
   * Each of these four fields holds one device image. It is set in the constructor and read only
   * by unbind to remove that image's listener.
   */
  private View view7f0a01bf;

  private View view7f0a01bd;

  private View view7f0a01c0;

  private View view7f0a01b1;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public AloneSelectDeviceActivity_ViewBinding(AloneSelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AloneSelectDeviceActivity_ViewBinding(final AloneSelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    // Each image gets its own DebouncingOnClickListener, and all of them forward to the same
    // onViewClicked. findRequiredView throws if the image is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_yumaoqiu_danji, "method 'onViewClicked'");
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wangqiu, "method 'onViewClicked'");
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yumaoqiu_lianw, "method 'onViewClicked'");
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pike, "method 'onViewClicked'");
    view7f0a01b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AloneSelectDeviceActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;

    // Listeners are removed, not just fields nulled, so the views no longer call back into the
    // activity after unbind.
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
  }
}
