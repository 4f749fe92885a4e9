/*
 * Binds PickleCustomBallPathFragment to its inflated layout. The constructor looks up each
 * required view in the source root, stores it in a field of the fragment, and gives the clickable
 * ones a debouncing listener. That listener forwards every tap to target.onViewClicked, so one
 * method handles all clicks by view id. unbind reverses this by clearing the fragment's fields and
 * detaching every listener. It must be called exactly once, after the view exists and before it is
 * discarded; a second call throws.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.belsania.wd.R;
import com.belsania.wd.view.BatteryView;

/**
 * The target reference is the marker for live bindings: it is non-null from construction until
 * unbind, and unbind checks it.
 */
public class PickleCustomBallPathFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is cleared first in unbind, which is how a
   * repeated unbind is detected.
   */
  private PickleCustomBallPathFragment target;

  /**
   * This field and the ones below keep each view that received a click listener, so unbind can
   * detach it. Some of these views, such as tv_try or bt_start, are stored only here and not in
   * any fragment field.
   */
  private View tvClearView;
  private View viewLeftAndRightView;
  private View viewHighOrLowView;
  private View viewIntensityView;
  private View viewXuanqiuView;
  private View tvTryView;
  private View tvSavaView;
  private View tvLeftAndRightTopView;
  private View tvLeftAndRightBottomView;
  private View tvHighOrLowTopView;
  private View tvHighOrLowBottomView;
  private View btStartView;
  private View tvIntensityTopView;
  private View tvIntensityBottomView;
  private View tvJiaView;
  private View tvJianView;
  private View tvManView;
  private View tvKuaiView;
  private View tvShangxuanView;
  private View tvXiaxuanView;

  /**
   * Every findRequiredView call throws if the id is missing from source, and every AsType or
   * castView call throws if the view has another type. A layout lacking one of these views
   * therefore fails here, not later with a null field.
   */
  public PickleCustomBallPathFragment_ViewBinding(final PickleCustomBallPathFragment target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, both to store it and to attach its
    // listener.
    View view;
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
    // The description string names both the field and the handler method. It appears only in the
    // exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    // The view is looked up first as a plain View, so the same reference can get a listener. It is
    // then cast with a type check before being stored in the fragment.
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", AppCompatTextView.class);
    tvClearView = view;
    // Each listener is an anonymous class that holds the final target parameter. Until unbind
    // clears it, the view therefore keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views forward to this one method, which must tell them apart by the id of
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The lookups from here to the next listener only assign fields; these views get no click
    // handling from this binding.
    target.cb_random = Utils.findRequiredViewAsType(source, R.id.cb_random, "field 'cb_random'", CheckBox.class);
    target.rl_roadList_view = Utils.findRequiredViewAsType(source, R.id.rl_roadList_view, "field 'rl_roadList_view'", RecyclerView.class);
    target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayoutCompat.class);
    target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", AppCompatTextView.class);
    target.rg_group_weizhi = Utils.findRequiredViewAsType(source, R.id.rg_group_weizhi, "field 'rg_group_weizhi'", RadioLayoutGroup.class);
    target.rl_di = Utils.findRequiredViewAsType(source, R.id.rl_di, "field 'rl_di'", RadioLayout.class);
    target.rl_zhong = Utils.findRequiredViewAsType(source, R.id.rl_zhong, "field 'rl_zhong'", RadioLayout.class);
    target.tv_di = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tv_di'", AppCompatTextView.class);
    target.tv_zhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tv_zhong'", AppCompatTextView.class);
    target.rg_group2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rg_group2'", RadioLayoutGroup.class);
    target.rl_leftAndRight = Utils.findRequiredViewAsType(source, R.id.rl_leftAndRight, "field 'rl_leftAndRight'", RadioLayout.class);
    target.wheel_leftAndRight = Utils.findRequiredViewAsType(source, R.id.wheel_leftAndRight, "field 'wheel_leftAndRight'", WheelPicker.class);
    // view_leftAndRight is stored in the fragment as a plain View and also kept here for
    // unbinding, because the fragment both reads it and receives its clicks.
    view = Utils.findRequiredView(source, R.id.view_leftAndRight, "field 'view_leftAndRight' and method 'onViewClicked'");
    target.view_leftAndRight = view;
    viewLeftAndRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_leftAndRight = Utils.findRequiredViewAsType(source, R.id.et_leftAndRight, "field 'et_leftAndRight'", EditText.class);
    target.rl_highOrLow = Utils.findRequiredViewAsType(source, R.id.rl_highOrLow, "field 'rl_highOrLow'", RadioLayout.class);
    target.wheel_highOrLow = Utils.findRequiredViewAsType(source, R.id.wheel_highOrLow, "field 'wheel_highOrLow'", WheelPicker.class);
    // Same pattern as view_leftAndRight: a fragment field plus a private copy for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_highOrLow, "field 'view_highOrLow' and method 'onViewClicked'");
    target.view_highOrLow = view;
    viewHighOrLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_highOrLow = Utils.findRequiredViewAsType(source, R.id.et_highOrLow, "field 'et_highOrLow'", EditText.class);
    target.rl_intensity = Utils.findRequiredViewAsType(source, R.id.rl_intensity, "field 'rl_intensity'", RadioLayout.class);
    target.wheel_intensity = Utils.findRequiredViewAsType(source, R.id.wheel_intensity, "field 'wheel_intensity'", WheelPicker.class);
    // view_intensity follows the same stored-and-clicked pattern.
    view = Utils.findRequiredView(source, R.id.view_intensity, "field 'view_intensity' and method 'onViewClicked'");
    target.view_intensity = view;
    viewIntensityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_intensity = Utils.findRequiredViewAsType(source, R.id.et_intensity, "field 'et_intensity'", EditText.class);
    target.tv_train_ball = Utils.findRequiredViewAsType(source, R.id.tv_train_ball, "field 'tv_train_ball'", AppCompatTextView.class);
    target.wheel_cycles = Utils.findRequiredViewAsType(source, R.id.wheel_cycles, "field 'wheel_cycles'", WheelPicker.class);
    target.et_cycles = Utils.findRequiredViewAsType(source, R.id.et_cycles, "field 'et_cycles'", EditText.class);
    target.wheel_frequency = Utils.findRequiredViewAsType(source, R.id.wheel_frequency, "field 'wheel_frequency'", WheelPicker.class);
    target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
    target.ll_card_bo = Utils.findRequiredViewAsType(source, R.id.ll_card_bo, "field 'll_card_bo'", CardView.class);
    target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", AppCompatTextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.mBatteryText, "field 'mBatteryText'", AppCompatTextView.class);
    // BatteryView is a custom view of this app, so the type check here protects against a layout
    // that uses another view under this id.
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.rl_xuanqiu = Utils.findRequiredViewAsType(source, R.id.rl_xuanqiu, "field 'rl_xuanqiu'", RadioLayout.class);
    target.ll_xuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_xuanzhuan, "field 'll_xuanzhuan'", LinearLayoutCompat.class);
    target.wheel_xuanqiu = Utils.findRequiredViewAsType(source, R.id.wheel_xuanqiu, "field 'wheel_xuanqiu'", WheelPicker.class);
    // view_xuanqiu is the last view that is both a fragment field and a click source; it is bound
    // the same way as the other three.
    view = Utils.findRequiredView(source, R.id.view_xuanqiu, "field 'view_xuanqiu' and method 'onViewClicked'");
    target.view_xuanqiu = view;
    viewXuanqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_xuanqiu = Utils.findRequiredViewAsType(source, R.id.et_xuanqiu, "field 'et_xuanqiu'", EditText.class);
    // sb_xuanqiu is bound as a CheckBox field only; any reaction to its checked state is not set
    // up here.
    target.sb_xuanqiu = Utils.findRequiredViewAsType(source, R.id.sb_xuanqiu, "field 'sb_xuanqiu'", CheckBox.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
    target.tv_gun1 = Utils.findRequiredViewAsType(source, R.id.tv_gun1, "field 'tv_gun1'", AppCompatTextView.class);
    target.tv_gun2 = Utils.findRequiredViewAsType(source, R.id.tv_gun2, "field 'tv_gun2'", AppCompatTextView.class);
    // From here on, views get only a listener and no fragment field. The fragment sees them only
    // as the argument passed to onViewClicked, and the private field here is the sole reference
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'onViewClicked'");
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sava is bound exactly like tv_try; its handling lives entirely in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sava, "method 'onViewClicked'");
    tvSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_top, "method 'onViewClicked'");
    tvLeftAndRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_bottom, "method 'onViewClicked'");
    tvLeftAndRightBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_top, "method 'onViewClicked'");
    tvHighOrLowTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_bottom, "method 'onViewClicked'");
    tvHighOrLowBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_start follows the listener-only pattern, so the fragment cannot reach this view except
    // through a click.
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_top, "method 'onViewClicked'");
    tvIntensityTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_bottom, "method 'onViewClicked'");
    tvIntensityBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jia and tv_jian, and tv_man and tv_kuai below, are separate views, each with its own
    // listener, all forwarding to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'onViewClicked'");
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai, "method 'onViewClicked'");
    tvKuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shangxuan and tv_xiaxuan complete the listener-only views; each must exist in the layout
    // or construction fails.
    view = Utils.findRequiredView(source, R.id.tv_shangxuan, "method 'onViewClicked'");
    tvShangxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaxuan, "method 'onViewClicked'");
    tvXiaxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the view hierarchy: it clears the stored target, nulls every bound field in the
   * fragment, then detaches and drops each listener view kept here.
   */
  @Override
  public void unbind() {
    PickleCustomBallPathFragment target = this.target;
    // A second unbind, or one after the constructor failed to assign target, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a reentrant or repeated call reaches the guard
    // and throws.
    this.target = null;

    // After this point, any fragment code that still touches these fields will read null, so such
    // code must run only while bindings are live.
    target.rv_ball = null;
    target.rv_horizontal_ball = null;
    target.tv_clear = null;
    target.cb_random = null;
    target.rl_roadList_view = null;
    target.ll_parameter = null;
    target.tv_parameter = null;
    target.rg_group_weizhi = null;
    target.rl_di = null;
    target.rl_zhong = null;
    target.tv_di = null;
    target.tv_zhong = null;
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
    target.tv_train_ball = null;
    target.wheel_cycles = null;
    target.et_cycles = null;
    target.wheel_frequency = null;
    target.et_frequency = null;
    target.ll_card_bo = null;
    target.tv_title_tips = null;
    target.tv_number = null;
    target.mBatteryText = null;
    target.mBatteryView = null;
    target.rl_xuanqiu = null;
    target.ll_xuanzhuan = null;
    target.wheel_xuanqiu = null;
    target.view_xuanqiu = null;
    target.et_xuanqiu = null;
    target.sb_xuanqiu = null;
    target.iv_bg = null;
    target.tv_gun1 = null;
    target.tv_gun2 = null;

    // Each listener is detached before its reference is dropped. This breaks the link from the
    // view to the anonymous listener, and through it to the fragment.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    viewLeftAndRightView.setOnClickListener(null);
    viewLeftAndRightView = null;
    viewHighOrLowView.setOnClickListener(null);
    viewHighOrLowView = null;
    viewIntensityView.setOnClickListener(null);
    viewIntensityView = null;
    viewXuanqiuView.setOnClickListener(null);
    viewXuanqiuView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    tvSavaView.setOnClickListener(null);
    tvSavaView = null;
    tvLeftAndRightTopView.setOnClickListener(null);
    tvLeftAndRightTopView = null;
    tvLeftAndRightBottomView.setOnClickListener(null);
    tvLeftAndRightBottomView = null;
    tvHighOrLowTopView.setOnClickListener(null);
    tvHighOrLowTopView = null;
    tvHighOrLowBottomView.setOnClickListener(null);
    tvHighOrLowBottomView = null;
    // bt_start's listener is cleared like the rest; because no fragment field names this view,
    // this is the only place it is released.
    btStartView.setOnClickListener(null);
    btStartView = null;
    tvIntensityTopView.setOnClickListener(null);
    tvIntensityTopView = null;
    tvIntensityBottomView.setOnClickListener(null);
    tvIntensityBottomView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvKuaiView.setOnClickListener(null);
    tvKuaiView = null;
    tvShangxuanView.setOnClickListener(null);
    tvShangxuanView = null;
    // tv_xiaxuan is the last view; every view that got a listener in the constructor has a
    // matching detach here.
    tvXiaxuanView.setOnClickListener(null);
    tvXiaxuanView = null;
  }
}
