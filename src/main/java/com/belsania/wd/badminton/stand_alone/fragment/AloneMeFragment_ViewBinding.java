/*
 * Wires AloneMeFragment to its inflated layout. The constructor finds the version text view and
 * the four clickable rows by id with ButterKnife's required-view lookup. Each row gets a
 * debouncing listener that forwards to onViewClicked, which chooses the action by view id. unbind
 * clears the text view field, detaches every listener and drops the view references. A second call
 * throws IllegalStateException.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneMeFragment_ViewBinding implements Unbinder {
  private AloneMeFragment target;

  private View clHelpCenterView;

  private View clAboutUsView;

  private View clLanguageView;

  private View clLoginOutView;

  public AloneMeFragment_ViewBinding(final AloneMeFragment target, View source) {
    this.target = target;

    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_help_center, "method 'onViewClicked'");
    clHelpCenterView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    clAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLanguage, "method 'onViewClicked'");
    clLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_login_out, "method 'onViewClicked'");
    clLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AloneMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above instead of clearing
    // views twice.
    this.target = null;

    target.tv_banben = null;

    clHelpCenterView.setOnClickListener(null);
    clHelpCenterView = null;
    clAboutUsView.setOnClickListener(null);
    clAboutUsView = null;
    clLanguageView.setOnClickListener(null);
    clLanguageView = null;
    clLoginOutView.setOnClickListener(null);
    clLoginOutView = null;
  }
}
