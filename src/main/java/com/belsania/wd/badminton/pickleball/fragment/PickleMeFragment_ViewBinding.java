/*
 * Wires a PickleMeFragment to its layout. The constructor looks up one text view into the
 * fragment's tv_banben field. It also attaches a click listener to eight views, and every listener
 * forwards the click to the fragment's single onViewClicked handler, so that handler must tell the
 * views apart by the clicked view's id. unbind reverses all of this once: it detaches every
 * listener and clears every reference so the fragment and its views can be released.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleMeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null; a null value means the bindings
   * are already gone.
   */
  private PickleMeFragment target;

  /**
   * Each of the eight view fields keeps a clicked view only so that unbind can remove its listener
   * later.
   */
  private View view7f0902ab;

  private View view7f090150;

  private View view7f09027b;

  private View view7f090284;

  private View view7f090347;

  private View view7f0903ef;

  private View view7f0903bb;

  private View view7f0903e6;

  public PickleMeFragment_ViewBinding(final PickleMeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not an AppCompatTextView; the
    // quoted text only names the field in that error message.
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_help_center, "method 'onViewClicked'");
    view7f0902ab = view;
    // Wrapping the listener in DebouncingOnClickListener filters rapid repeated taps before they
    // reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view p0, so the fragment
        // branches on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLanguage, "method 'onViewClicked'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_login_out, "method 'onViewClicked'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianx, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenti, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goumai, "method 'onViewClicked'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuanz, "method 'onViewClicked'");
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleMeFragment target = this.target;
    // A second call to unbind throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_banben = null;

    // The listeners are detached before the fields are cleared because the calls need the views;
    // detaching also drops the anonymous listeners that capture the fragment.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
