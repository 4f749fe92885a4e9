/*
 * Connects a DetailsActivity to the widgets in its layout and sends their clicks to it, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id and
 * stores it in the activity's matching field. It also registers one debouncing click listener per
 * clickable view, and every listener forwards the clicked View to the single target.onViewClicked
 * method. The raw clickable views are kept in this object's own fields so that unbind can later
 * detach those listeners. Bind once after the layout exists, and call unbind exactly once when the
 * activity no longer needs its views.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.belsania.wd.R;
import com.belsania.wd.view.BatteryView;

/**
 * Owns the binding between one DetailsActivity and its view tree, from construction until unbind.
 * Creating an instance binds immediately, and unbind ends the binding; there is no way to bind
 * again on the same instance.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind clears it, and unbind uses that null as its
   * marker that the bindings are already cleared.
   */
  private DetailsActivity target;

  /**
   * Each of the 21 view fields from here down holds one view that received a click listener in the
   * constructor. unbind uses them to remove those listeners. Several of these views, such as
   * iv_back, tv_try and bt_litre, have no field on the activity, so this object holds the only
   * reference that can reach them.
   */
  private View view7f0a03bf;

  private View view7f0a0449;

  private View view7f0a0447;

  private View view7f0a0448;

  private View view7f0a0089;

  private View view7f0a01a3;

  private View view7f0a042c;

  private View view7f0a040e;

  private View view7f0a03f0;

  private View view7f0a03ef;

  private View view7f0a03de;

  private View view7f0a03dd;

  private View view7f0a03e5;

  private View view7f0a03e4;

  private View view7f0a03e7;

  private View view7f0a03e8;

  private View view7f0a03f3;

  private View view7f0a03ee;

  private View view7f0a0086;

  private View view7f0a0083;

  private View view7f0a008a;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the status bar view. The activity's content must already be set when this runs; otherwise the
   * required lookups find nothing and throw.
   */
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all the listed ids, which lets the same binding run
   * against a root other than the decor view. Every lookup is required, so the first missing id or
   * wrong widget type throws IllegalStateException, and the fields bound before it stay assigned.
   */
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view. It keeps the uncast View, so the same
    // object can be stored in the activity field, saved for unbind, and given its listener.
    View view;
    // The description string only goes into the exception message when the lookup fails, so a
    // missing status_bar_view is reported as "field 'view'".
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
    // For a view that is both a field and a click source, the uncast view is found first and then
    // cast separately with castView. The field gets the typed AppCompatTextView, while the
    // listener and the unbind record use the plain View.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", AppCompatTextView.class);
    // Saving the view here is what lets unbind detach the anonymous listener below. That listener
    // captures target, so leaving it attached would keep the activity reachable from the view.
    view7f0a03bf = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only when no other debounced click is
    // still pending. This stops a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked has to tell them apart
        // using the id of the View it receives.
        target.onViewClicked(p0);
      }
    });
    // Widgets without a click listener are looked up and cast in a single step. A view with the
    // wrong class fails here, and the error names the field.
    target.cb_random = Utils.findRequiredViewAsType(source, R.id.cb_random, "field 'cb_random'", CheckBox.class);
    target.rl_roadList_view = Utils.findRequiredViewAsType(source, R.id.rl_roadList_view, "field 'rl_roadList_view'", RecyclerView.class);
    target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayoutCompat.class);
    target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", AppCompatTextView.class);
    target.rg_group2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rg_group2'", RadioLayoutGroup.class);
    target.rl_leftAndRight = Utils.findRequiredViewAsType(source, R.id.rl_leftAndRight, "field 'rl_leftAndRight'", RadioLayout.class);
    target.wheel_leftAndRight = Utils.findRequiredViewAsType(source, R.id.wheel_leftAndRight, "field 'wheel_leftAndRight'", WheelPicker.class);
    // view_leftAndRight, view_highOrLow and view_intensity are stored on the activity as plain
    // View objects with no cast. Any widget type at these ids is accepted, as long as it exists.
    view = Utils.findRequiredView(source, R.id.view_leftAndRight, "field 'view_leftAndRight' and method 'onViewClicked'");
    target.view_leftAndRight = view;
    view7f0a0449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_leftAndRight = Utils.findRequiredViewAsType(source, R.id.et_leftAndRight, "field 'et_leftAndRight'", EditText.class);
    target.rl_highOrLow = Utils.findRequiredViewAsType(source, R.id.rl_highOrLow, "field 'rl_highOrLow'", RadioLayout.class);
    target.wheel_highOrLow = Utils.findRequiredViewAsType(source, R.id.wheel_highOrLow, "field 'wheel_highOrLow'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.view_highOrLow, "field 'view_highOrLow' and method 'onViewClicked'");
    target.view_highOrLow = view;
    view7f0a0447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_highOrLow = Utils.findRequiredViewAsType(source, R.id.et_highOrLow, "field 'et_highOrLow'", EditText.class);
    target.rl_intensity = Utils.findRequiredViewAsType(source, R.id.rl_intensity, "field 'rl_intensity'", RadioLayout.class);
    target.wheel_intensity = Utils.findRequiredViewAsType(source, R.id.wheel_intensity, "field 'wheel_intensity'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.view_intensity, "field 'view_intensity' and method 'onViewClicked'");
    target.view_intensity = view;
    view7f0a0448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_intensity = Utils.findRequiredViewAsType(source, R.id.et_intensity, "field 'et_intensity'", EditText.class);
    target.ll_set_dev = Utils.findRequiredViewAsType(source, R.id.ll_set_dev, "field 'll_set_dev'", LinearLayoutCompat.class);
    target.tv_train_ball = Utils.findRequiredViewAsType(source, R.id.tv_train_ball, "field 'tv_train_ball'", AppCompatTextView.class);
    target.ll_cycles = Utils.findRequiredViewAsType(source, R.id.ll_cycles, "field 'll_cycles'", LinearLayoutCompat.class);
    target.ll_zhong = Utils.findRequiredViewAsType(source, R.id.ll_zhong, "field 'll_zhong'", LinearLayoutCompat.class);
    target.ll_etCycles = Utils.findRequiredViewAsType(source, R.id.ll_etCycles, "field 'll_etCycles'", LinearLayoutCompat.class);
    target.wheel_cycles = Utils.findRequiredViewAsType(source, R.id.wheel_cycles, "field 'wheel_cycles'", WheelPicker.class);
    target.et_cycles = Utils.findRequiredViewAsType(source, R.id.et_cycles, "field 'et_cycles'", EditText.class);
    target.wheel_frequency = Utils.findRequiredViewAsType(source, R.id.wheel_frequency, "field 'wheel_frequency'", WheelPicker.class);
    target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
    target.ll_card_bo = Utils.findRequiredViewAsType(source, R.id.ll_card_bo, "field 'll_card_bo'", CardView.class);
    target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", AppCompatTextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.mBatteryText, "field 'mBatteryText'", AppCompatTextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.cv_remaining_duration = Utils.findRequiredViewAsType(source, R.id.cv_remaining_duration, "field 'cv_remaining_duration'", CountdownView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
    // bt_start follows the same pattern as tv_clear: the activity field gets the cast
    // AppCompatButton, and the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onViewClicked'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", AppCompatButton.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, clickable views are looked up only for their listener; the message names just
    // the method. Any of these ids missing from the layout still aborts binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'onViewClicked'");
    view7f0a042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sava, "method 'onViewClicked'");
    view7f0a040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top and bottom text views for left-and-right, high-or-low and intensity each register
    // separately. Each press arrives at onViewClicked as a distinct View, with no built-in
    // pairing.
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_top, "method 'onViewClicked'");
    view7f0a03f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_bottom, "method 'onViewClicked'");
    view7f0a03ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_top, "method 'onViewClicked'");
    view7f0a03de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_bottom, "method 'onViewClicked'");
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_top, "method 'onViewClicked'");
    view7f0a03e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_bottom, "method 'onViewClicked'");
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jia, tv_jian, tv_man and tv_kuai are bound in the same way. Whatever they change is
    // decided in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
    view7f0a03e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    view7f0a03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'onViewClicked'");
    view7f0a03f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai, "method 'onViewClicked'");
    view7f0a03ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_litre, bt_drop and bt_stop also share the one handler. A click on bt_stop therefore goes
    // through the same debouncing as every other button in this binding.
    view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If it throws, all the earlier listeners are already attached, but
    // the binding object is never returned, so no caller can unbind them.
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's references to its views and detaches every listener set in the
   * constructor. The target is read and cleared first, so a second call throws at once instead of
   * clearing fields on a null activity.
   */
  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // Calling unbind twice is treated as a caller error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the activity's fields, so this object stops referencing
    // the activity even though the listener views are detached afterwards.
    this.target = null;

    // Each activity field set in the constructor is nulled so the activity no longer holds views
    // from a hierarchy that may be torn down. The views themselves are not modified here.
    target.view = null;
    target.rv_ball = null;
    target.rv_horizontal_ball = null;
    target.tv_clear = null;
    target.cb_random = null;
    target.rl_roadList_view = null;
    target.ll_parameter = null;
    target.tv_parameter = null;
    target.rg_group2 = null;
    target.rl_leftAndRight = null;
    target.wheel_leftAndRight = null;
    target.view_leftAndRight = null;
    target.et_leftAndRight = null;
    target.rl_highOrLow = null;
    target.wheel_highOrLow = null;
    target.view_highOrLow = null;
    target.et_highOrLow = null;
    target.rl_intensity = null;
    target.wheel_intensity = null;
    target.view_intensity = null;
    target.et_intensity = null;
    target.ll_set_dev = null;
    target.tv_train_ball = null;
    target.ll_cycles = null;
    target.ll_zhong = null;
    target.ll_etCycles = null;
    target.wheel_cycles = null;
    target.et_cycles = null;
    target.wheel_frequency = null;
    target.et_frequency = null;
    target.ll_card_bo = null;
    target.tv_title_tips = null;
    target.tv_number = null;
    target.mBatteryText = null;
    target.mBatteryView = null;
    target.cv_remaining_duration = null;
    target.iv_bg = null;
    // bt_start is the last of the 38 activity fields. Click-only views such as iv_back never had
    // activity fields, so they are handled only in the listener block below.
    target.bt_start = null;

    // Setting each listener to null breaks the link from the view to the anonymous listener, and
    // through it to the activity. Nulling the stored field afterwards drops this object's own
    // reference to the view.
    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
    view7f0a0449.setOnClickListener(null);
    view7f0a0449 = null;
    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
    view7f0a0448.setOnClickListener(null);
    view7f0a0448 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a042c.setOnClickListener(null);
    view7f0a042c = null;
    view7f0a040e.setOnClickListener(null);
    view7f0a040e = null;
    view7f0a03f0.setOnClickListener(null);
    view7f0a03f0 = null;
    view7f0a03ef.setOnClickListener(null);
    view7f0a03ef = null;
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
    view7f0a03e7.setOnClickListener(null);
    view7f0a03e7 = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a03f3.setOnClickListener(null);
    view7f0a03f3 = null;
    view7f0a03ee.setOnClickListener(null);
    view7f0a03ee = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    // The order of listener removal does not matter, but every saved view has to appear here. A
    // clickable view added to the constructor without a matching line would keep forwarding clicks
    // to the activity after unbind.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
