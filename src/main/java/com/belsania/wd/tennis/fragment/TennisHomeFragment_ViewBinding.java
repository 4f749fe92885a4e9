/*
 * Connects TennisHomeFragment to its inflated layout. The constructor finds the required list view
 * and routes clicks on the confirm and refresh buttons to onViewClicked through debouncing
 * listeners. It keeps both buttons in fields so that unbind can detach their listeners. unbind
 * clears the target's list field and both listeners.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisHomeFragment_ViewBinding implements Unbinder {
  private TennisHomeFragment target;

  private View view7f0a0085;

  private View view7f0a01b9;

  public TennisHomeFragment_ViewBinding(final TennisHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rv_deves = Utils.findRequiredViewAsType(source, R.id.rv_deves, "field 'rv_deves'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_home_confirm, "method 'onViewClicked'");
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "method 'onViewClicked'");
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TennisHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_deves = null;

    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
  }
}
