/*
 * Binds the views of a TennisDetailsActivity layout to the activity's fields and sends taps on 21
 * of them to the activity's single onViewClicked(View) handler, following ButterKnife's Unbinder
 * contract. The constructor looks up every view by id under a source view and assigns most of them
 * to target fields. For each clickable view it installs a DebouncingOnClickListener and also keeps
 * the view in a private field of this binder. unbind() may be called only once after construction:
 * it nulls each field the constructor assigned, then detaches and drops each kept clickable view,
 * so no view keeps a listener that reaches the activity.
 */
package com.belsania.wd.tennis.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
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

public class TennisDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); a null value marks a binder that
   * has already been unbound.
   */
  private TennisDetailsActivity target;

  /**
   * One field per view that got a click listener, kept so unbind() can remove that listener. This
   * covers the views that have no field on the activity, and it still works after the activity's
   * fields are nulled.
   */
  private View tvClearView;
  private View viewLeftAndRightView;
  private View viewHighOrLowView;
  private View viewIntensityView;
  private View tvTryView;
  private View viewXuanqiuView;
  private View btStartView;
  private View ivBackView;
  private View tvSavaView;
  private View tvLeftAndRightTopView;
  private View tvLeftAndRightBottomView;
  private View tvHighOrLowTopView;
  private View tvHighOrLowBottomView;
  private View tvIntensityTopView;
  private View tvIntensityBottomView;
  private View tvJiaView;
  private View tvJianView;
  private View tvManView;
  private View tvKuaiView;
  private View tvShangxuanView;
  private View tvXiaxuanView;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole window. The
   * activity's layout must already be set, or the first required lookup throws.
   */
  public TennisDetailsActivity_ViewBinding(TennisDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass. If an id is missing from source, or a view is not of the
   * requested class, ButterKnife's Utils throws an IllegalStateException whose message uses the
   * description string to name the field or method.
   */
  public TennisDetailsActivity_ViewBinding(final TennisDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance feeds the target
    // field, the private listener field and setOnClickListener.
    View view;
    // status_bar_view is bound as a plain View, so no class check applies.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
    // tv_clear is both a field and a click source. It is found untyped first and then cast, and
    // the description names both uses, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", AppCompatTextView.class);
    tvClearView = view;
    // DebouncingOnClickListener calls doClick only while its shared debounce flag is clear, so a
    // second tap that lands before the flag resets is dropped. Every listener here passes the
    // tapped view to the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // No cast is needed here because the target field is a plain View; the same instance is also
    // kept in viewLeftAndRightView for unbind().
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
    // The lookup asks for the app's own BatteryView class, so the layout must declare that type,
    // or a subclass, at this id.
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.rl_xuanqiu = Utils.findRequiredViewAsType(source, R.id.rl_xuanqiu, "field 'rl_xuanqiu'", RadioLayout.class);
    target.ll_xuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_xuanzhuan, "field 'll_xuanzhuan'", LinearLayoutCompat.class);
    target.wheel_xuanqiu = Utils.findRequiredViewAsType(source, R.id.wheel_xuanqiu, "field 'wheel_xuanqiu'", WheelPicker.class);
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
    target.sb_xuanqiu = Utils.findRequiredViewAsType(source, R.id.sb_xuanqiu, "field 'sb_xuanqiu'", CheckBox.class);
    target.ll_dzxian = Utils.findRequiredViewAsType(source, R.id.ll_dzxian, "field 'll_dzxian'", LinearLayoutCompat.class);
    // bt_start is cast to AppCompatButton; if the layout uses an unrelated class at this id,
    // castView throws before the listener is set.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onViewClicked'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", AppCompatButton.class);
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gun1 = Utils.findRequiredViewAsType(source, R.id.tv_gun1, "field 'tv_gun1'", AppCompatTextView.class);
    target.tv_gun2 = Utils.findRequiredViewAsType(source, R.id.tv_gun2, "field 'tv_gun2'", AppCompatTextView.class);
    // From here on the views are bound only for clicks. The activity gets no field for them, so
    // the private field here is the only reference this binder keeps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'onViewClicked'");
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_shangxuan, "method 'onViewClicked'");
    tvShangxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding. A new clickable view needs its own private field and a matching clear in
    // unbind(); otherwise its listener still reaches the activity after unbinding.
    view = Utils.findRequiredView(source, R.id.tv_xiaxuan, "method 'onViewClicked'");
    tvXiaxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null the activity's fields.
    TennisDetailsActivity target = this.target;
    // A second unbind() finds target already null and stops here instead of touching views whose
    // private fields were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields in the same order they were assigned, so the activity stops
    // holding views from a layout that may be torn down.
    target.view = null;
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
    target.rl_xuanqiu = null;
    target.ll_xuanzhuan = null;
    target.wheel_xuanqiu = null;
    target.view_xuanqiu = null;
    target.et_xuanqiu = null;
    target.sb_xuanqiu = null;
    target.ll_dzxian = null;
    target.bt_start = null;
    target.tv_gun1 = null;
    target.tv_gun2 = null;

    // Each anonymous listener captures the final target, so removing the listener is what stops a
    // view that outlives the activity from keeping it reachable.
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
    btStartView.setOnClickListener(null);
    btStartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
    tvXiaxuanView.setOnClickListener(null);
    tvXiaxuanView = null;
  }
}
