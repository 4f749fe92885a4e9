/*
 * Binds the views of PickleDetailsActivity's layout to the activity's fields and sends the clicks
 * of twenty-one views to the activity's single onViewClicked method, as a ButterKnife Unbinder.
 * The constructor looks up every required view under a root view and assigns it to the matching
 * activity field. For each clickable view it also attaches a DebouncingOnClickListener and keeps
 * the view in a private field of this class. unbind reverses both steps: it nulls the activity's
 * fields, detaches each stored listener and drops the stored views. A binding can be unbound only
 * once, because unbind clears its activity reference and a second call throws.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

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

public class PickleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. Its being null afterwards is the only
   * signal unbind uses to reject a second call.
   */
  private PickleDetailsActivity target;

  /**
   * Each private View field from here down keeps one view that got a click listener, so unbind can
   * detach it later. Several of these views, such as ivBack, tvTry or tvJia, have no matching
   * field on the activity, so this class holds the only reference unbind can use.
   */
  private View tvClear;

  private View viewLeftAndRight;

  private View viewHighOrLow;

  private View viewIntensity;

  private View viewXuanqiu;

  private View btStart;

  private View ivBack;

  private View tvTry;

  private View tvSava;

  private View tvLeftAndRightTop;

  private View tvLeftAndRightBottom;

  private View tvHighOrLowTop;

  private View tvHighOrLowBottom;

  private View tvIntensityTop;

  private View tvIntensityBottom;

  private View tvJia;

  private View tvJian;

  private View tvMan;

  private View tvKuai;

  private View tvShangxuan;

  private View tvXiaxuan;

  /**
   * Uses the window's decor view as the lookup root, so it has to be called after the activity has
   * set its content view. Otherwise the first required lookup finds nothing and throws.
   */
  public PickleDetailsActivity_ViewBinding(PickleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout order, and each one throws IllegalStateException quoting its description
   * string when the id is absent. Any fields assigned before the failing lookup stay set on the
   * activity, so a failure leaves the activity only partly bound.
   */
  public PickleDetailsActivity_ViewBinding(final PickleDetailsActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that needs a click listener, whether or not it also needs a
    // field assignment.
    View view;
    // Found without a type check because the activity stores the status bar spacer as a plain
    // View.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    // findRequiredViewAsType both finds and casts in one call. A view of another class under this
    // id throws instead of being assigned.
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
    // tv_clear needs both a field and a click handler, so it is found once as a plain View and
    // then cast separately with castView, which throws on a wrong class. The description names
    // both uses, so an error message for a missing id covers the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", androidx.appcompat.widget.AppCompatTextView.class);
    tvClear = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. doClick forwards
    // the clicked view itself, so the one shared handler can tell the twenty-one sources apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes this same call, each passing its own clicked
        // view as the argument.
        target.onViewClicked(p0);
      }
    });
    target.cb_random = Utils.findRequiredViewAsType(source, R.id.cb_random, "field 'cb_random'", CheckBox.class);
    target.rl_roadList_view = Utils.findRequiredViewAsType(source, R.id.rl_roadList_view, "field 'rl_roadList_view'", RecyclerView.class);
    target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayoutCompat.class);
    target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", androidx.appcompat.widget.AppCompatTextView.class);
    target.rg_group_weizhi = Utils.findRequiredViewAsType(source, R.id.rg_group_weizhi, "field 'rg_group_weizhi'", RadioLayoutGroup.class);
    target.rl_di = Utils.findRequiredViewAsType(source, R.id.rl_di, "field 'rl_di'", RadioLayout.class);
    target.rl_zhong = Utils.findRequiredViewAsType(source, R.id.rl_zhong, "field 'rl_zhong'", RadioLayout.class);
    target.tv_di = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tv_di'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tv_zhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tv_zhong'", androidx.appcompat.widget.AppCompatTextView.class);
    target.rg_group2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rg_group2'", RadioLayoutGroup.class);
    // The leftAndRight, highOrLow and intensity groups each bind a RadioLayout, a WheelPicker, a
    // clickable view and an EditText in that order. The xuanqiu group further down adds a
    // LinearLayoutCompat and a CheckBox to the same pattern.
    target.rl_leftAndRight = Utils.findRequiredViewAsType(source, R.id.rl_leftAndRight, "field 'rl_leftAndRight'", RadioLayout.class);
    target.wheel_leftAndRight = Utils.findRequiredViewAsType(source, R.id.wheel_leftAndRight, "field 'wheel_leftAndRight'", WheelPicker.class);
    // view_leftAndRight is typed as a plain View on the activity, so unlike tv_clear it is
    // assigned without a cast.
    view = Utils.findRequiredView(source, R.id.view_leftAndRight, "field 'view_leftAndRight' and method 'onViewClicked'");
    target.view_leftAndRight = view;
    viewLeftAndRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener. In this group only view_leftAndRight receives
    // clicks.
    target.et_leftAndRight = Utils.findRequiredViewAsType(source, R.id.et_leftAndRight, "field 'et_leftAndRight'", EditText.class);
    target.rl_highOrLow = Utils.findRequiredViewAsType(source, R.id.rl_highOrLow, "field 'rl_highOrLow'", RadioLayout.class);
    target.wheel_highOrLow = Utils.findRequiredViewAsType(source, R.id.wheel_highOrLow, "field 'wheel_highOrLow'", WheelPicker.class);
    // Same pattern as view_leftAndRight: a plain View field plus a click handler.
    view = Utils.findRequiredView(source, R.id.view_highOrLow, "field 'view_highOrLow' and method 'onViewClicked'");
    target.view_highOrLow = view;
    viewHighOrLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_highOrLow = Utils.findRequiredViewAsType(source, R.id.et_highOrLow, "field 'et_highOrLow'", EditText.class);
    target.rl_intensity = Utils.findRequiredViewAsType(source, R.id.rl_intensity, "field 'rl_intensity'", RadioLayout.class);
    target.wheel_intensity = Utils.findRequiredViewAsType(source, R.id.wheel_intensity, "field 'wheel_intensity'", WheelPicker.class);
    // Same pattern as view_leftAndRight: a plain View field plus a click handler.
    view = Utils.findRequiredView(source, R.id.view_intensity, "field 'view_intensity' and method 'onViewClicked'");
    target.view_intensity = view;
    viewIntensity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_intensity = Utils.findRequiredViewAsType(source, R.id.et_intensity, "field 'et_intensity'", EditText.class);
    target.tv_train_ball = Utils.findRequiredViewAsType(source, R.id.tv_train_ball, "field 'tv_train_ball'", androidx.appcompat.widget.AppCompatTextView.class);
    target.ll_cycles = Utils.findRequiredViewAsType(source, R.id.ll_cycles, "field 'll_cycles'", LinearLayoutCompat.class);
    target.ll_zhong = Utils.findRequiredViewAsType(source, R.id.ll_zhong, "field 'll_zhong'", LinearLayoutCompat.class);
    target.ll_etCycles = Utils.findRequiredViewAsType(source, R.id.ll_etCycles, "field 'll_etCycles'", LinearLayoutCompat.class);
    target.wheel_cycles = Utils.findRequiredViewAsType(source, R.id.wheel_cycles, "field 'wheel_cycles'", WheelPicker.class);
    target.et_cycles = Utils.findRequiredViewAsType(source, R.id.et_cycles, "field 'et_cycles'", EditText.class);
    target.wheel_frequency = Utils.findRequiredViewAsType(source, R.id.wheel_frequency, "field 'wheel_frequency'", WheelPicker.class);
    target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
    target.ll_card_bo = Utils.findRequiredViewAsType(source, R.id.ll_card_bo, "field 'll_card_bo'", CardView.class);
    target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", androidx.appcompat.widget.AppCompatTextView.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.mBatteryText, "field 'mBatteryText'", androidx.appcompat.widget.AppCompatTextView.class);
    // The class check here requires the app's own BatteryView, so any other view class under
    // mBatteryView throws at bind time.
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.rl_xuanqiu = Utils.findRequiredViewAsType(source, R.id.rl_xuanqiu, "field 'rl_xuanqiu'", RadioLayout.class);
    target.ll_xuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_xuanzhuan, "field 'll_xuanzhuan'", LinearLayoutCompat.class);
    target.wheel_xuanqiu = Utils.findRequiredViewAsType(source, R.id.wheel_xuanqiu, "field 'wheel_xuanqiu'", WheelPicker.class);
    // Same pattern as view_leftAndRight: a plain View field plus a click handler.
    view = Utils.findRequiredView(source, R.id.view_xuanqiu, "field 'view_xuanqiu' and method 'onViewClicked'");
    target.view_xuanqiu = view;
    viewXuanqiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_xuanqiu = Utils.findRequiredViewAsType(source, R.id.et_xuanqiu, "field 'et_xuanqiu'", EditText.class);
    target.sb_xuanqiu = Utils.findRequiredViewAsType(source, R.id.sb_xuanqiu, "field 'sb_xuanqiu'", CheckBox.class);
    target.ll_dzxian = Utils.findRequiredViewAsType(source, R.id.ll_dzxian, "field 'll_dzxian'", LinearLayoutCompat.class);
    // bt_start follows the tv_clear pattern. It gets a raw lookup, then a cast to AppCompatButton,
    // so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onViewClicked'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", androidx.appcompat.widget.AppCompatButton.class);
    btStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gun1 = Utils.findRequiredViewAsType(source, R.id.tv_gun1, "field 'tv_gun1'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tv_gun2 = Utils.findRequiredViewAsType(source, R.id.tv_gun2, "field 'tv_gun2'", androidx.appcompat.widget.AppCompatTextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", androidx.appcompat.widget.AppCompatImageView.class);
    // From here on, each view is looked up only to attach its click listener. The activity keeps
    // no field for these views, so the description mentions just the method, and the reference
    // kept in this class is the one unbind later clears.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'onViewClicked'");
    tvTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sava, "method 'onViewClicked'");
    tvSava = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_top, "method 'onViewClicked'");
    tvLeftAndRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_bottom, "method 'onViewClicked'");
    tvLeftAndRightBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_top, "method 'onViewClicked'");
    tvHighOrLowTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_bottom, "method 'onViewClicked'");
    tvHighOrLowBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_top, "method 'onViewClicked'");
    tvIntensityTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_bottom, "method 'onViewClicked'");
    tvIntensityBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
    tvJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    tvJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'onViewClicked'");
    tvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai, "method 'onViewClicked'");
    tvKuai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangxuan, "method 'onViewClicked'");
    tvShangxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaxuan, "method 'onViewClicked'");
    tvXiaxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor, in the same order, so the activity no
    // longer holds the views after unbinding.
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
    target.iv_bg = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener captures
    // the activity, so a listener left on a view would keep the activity reachable through that
    // view.
    tvClear.setOnClickListener(null);
    tvClear = null;
    viewLeftAndRight.setOnClickListener(null);
    viewLeftAndRight = null;
    viewHighOrLow.setOnClickListener(null);
    viewHighOrLow = null;
    viewIntensity.setOnClickListener(null);
    viewIntensity = null;
    viewXuanqiu.setOnClickListener(null);
    viewXuanqiu = null;
    btStart.setOnClickListener(null);
    btStart = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvTry.setOnClickListener(null);
    tvTry = null;
    tvSava.setOnClickListener(null);
    tvSava = null;
    tvLeftAndRightTop.setOnClickListener(null);
    tvLeftAndRightTop = null;
    tvLeftAndRightBottom.setOnClickListener(null);
    tvLeftAndRightBottom = null;
    tvHighOrLowTop.setOnClickListener(null);
    tvHighOrLowTop = null;
    tvHighOrLowBottom.setOnClickListener(null);
    tvHighOrLowBottom = null;
    tvIntensityTop.setOnClickListener(null);
    tvIntensityTop = null;
    tvIntensityBottom.setOnClickListener(null);
    tvIntensityBottom = null;
    tvJia.setOnClickListener(null);
    tvJia = null;
    tvJian.setOnClickListener(null);
    tvJian = null;
    tvMan.setOnClickListener(null);
    tvMan = null;
    tvKuai.setOnClickListener(null);
    tvKuai = null;
    tvShangxuan.setOnClickListener(null);
    tvShangxuan = null;
    tvXiaxuan.setOnClickListener(null);
    tvXiaxuan = null;
  }
}
