/*
 * Binds a scan activity's ZXingView field and sends clicks on two views, the close icon and the
 * image row, to its onViewClicked, and unbind reverses this. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root. Unbind may run only
 * once, after which both listeners and all references are cleared.
 */
package com.belsania.wd.man;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belsania.wd.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Kept so that unbind can remove the listener from the close view.
   */
  private View view7f0a01a6;

  private View view7f0a01eb;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.iv_closes, "method 'onViewClicked'");
    view7f0a01a6 = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;

    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
  }
}
