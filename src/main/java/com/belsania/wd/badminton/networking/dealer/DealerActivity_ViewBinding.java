/*
 * Binds DealerActivity's status bar view, fragment container and tab layout to its fields and
 * clears them on unbind; if any of the three is missing or of the wrong class, the constructor
 * throws.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsania.wd.R;

public class DealerActivity_ViewBinding implements Unbinder {
  private DealerActivity target;

  public DealerActivity_ViewBinding(DealerActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public DealerActivity_ViewBinding(DealerActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.fl_change = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'fl_change'", FrameLayout.class);
    target.ct_tabLayout = Utils.findRequiredViewAsType(source, R.id.ct_tabLayout, "field 'ct_tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    DealerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view = null;
    target.fl_change = null;
    target.ct_tabLayout = null;
  }
}
