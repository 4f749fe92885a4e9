package com.belsania.wd.man;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsania.wd.R;

/**
 * Binds the status bar view, fragment container and tab bar of MainActivity. A missing id fails
 * at bind time rather than later as a null field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.fl_change = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'fl_change'", FrameLayout.class);
    target.ct_tabLayout = Utils.findRequiredViewAsType(source, R.id.ct_tabLayout, "field 'ct_tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is an error. Fields are nulled so the binding holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.fl_change = null;
    target.ct_tabLayout = null;
  }
}
