/*
 * Wires AloneHomeFragment to its inflated layout. The constructor looks up the device list and
 * both clickable views by id, using ButterKnife's required-view lookup, and routes their clicks to
 * onViewClicked. unbind undoes all of this once and throws IllegalStateException if it is called
 * again.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneHomeFragment_ViewBinding implements Unbinder {
  private AloneHomeFragment target;

  private View btHomeConfirmView;

  private View ivShuaxinView;

  public AloneHomeFragment_ViewBinding(final AloneHomeFragment target, View source) {
    this.target = target;

    target.rv_deves = Utils.findRequiredViewAsType(source, R.id.rv_deves, "field 'rv_deves'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_home_confirm, "method 'onViewClicked'");
    btHomeConfirmView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "method 'onViewClicked'");
    ivShuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AloneHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.rv_deves = null;

    // Removing the listeners stops later clicks from reaching a fragment whose views are gone.
    btHomeConfirmView.setOnClickListener(null);
    btHomeConfirmView = null;
    ivShuaxinView.setOnClickListener(null);
    ivShuaxinView = null;
  }
}
