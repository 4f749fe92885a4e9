/*
 * Looks up the required status bar view into SplashActivity.view, searching the window's decor
 * view by default, and clears it in unbind. A second call to unbind throws.
 */
package com.belsania.wd.man;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Because target is set to null before the field is cleared, any repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
