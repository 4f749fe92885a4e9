/*
 * Connects TennisMeFragment to its inflated layout. The constructor looks up the version text view
 * and four clickable rows (help center, about us, language, exit). It sends each row's clicks to
 * onViewClicked through a debouncing listener. Each row is kept in its own field so that unbind
 * can later remove its listener and drop the reference.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisMeFragment_ViewBinding implements Unbinder {
  private TennisMeFragment target;

  private View view7f0a00b9;

  private View view7f0a00b4;

  private View view7f0a00b3;

  private View view7f0a00ba;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here at bind time rather
   * than on the first click.
   */
  public TennisMeFragment_ViewBinding(final TennisMeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_help_center, "method 'onViewClicked'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLanguage, "method 'onViewClicked'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_login_out, "method 'onViewClicked'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TennisMeFragment target = this.target;
    // Clearing target first makes any repeat call throw. The fragment's text view field is then
    // set to null, and the four listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_banben = null;

    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
  }
}
