/*
 * Connects an AloneCustomBallPathFragment to its inflated layout and releases those links
 * afterwards. The constructor looks up each required view under the source root and writes most of
 * them into the fragment's fields. For every clickable view it installs a debounced listener that
 * forwards the click to target.onViewClicked, keeping a private reference to that view. unbind
 * nulls the fragment's view fields and detaches all twenty listeners; it may be called once, and a
 * second call throws.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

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

public class AloneCustomBallPathFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Setting it to null there is also the marker that unbind
   * uses to reject a second call.
   */
  private AloneCustomBallPathFragment target;

  /**
   * Each of these click views is kept only so that unbind can remove its listener. Several of
   * them, such as the try, save, start and stop buttons, have no matching field on the fragment,
   * so this binder holds the only reference it uses.
   */
  private View clearClickView;
  private View leftAndRightClickView;
  private View highOrLowClickView;
  private View intensityClickView;
  private View tryView;
  private View savaView;
  private View leftAndRightTopView;
  private View leftAndRightBottomView;
  private View highOrLowTopView;
  private View highOrLowBottomView;
  private View startView;
  private View intensityTopView;
  private View intensityBottomView;
  private View jiaView;
  private View jianView;
  private View manView;
  private View kuaiView;
  private View litreView;
  private View dropView;
  private View stopView;

  /**
   * Every id looked up here is required. If an id is missing from the source layout, or a view has
   * a different type than requested, Butter Knife's Utils throws. The quoted description strings
   * exist only to name the field or method in that error message.
   */
  public AloneCustomBallPathFragment_ViewBinding(AloneCustomBallPathFragment target,
      View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable view. It is needed because such a view
    // must be both stored in a click field and given a listener.
    View view;
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    // tv_clear is both a field and a click target, so it is found as a plain View first and then
    // cast. That way the same instance goes into the fragment field and into clearClickView.
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", AppCompatTextView.class);
    clearClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled. This guard is shared across these listeners, so two
    // near-simultaneous taps on different buttons produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method. onViewClicked therefore has to
        // tell the buttons apart by the clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.cb_random = Utils.findRequiredViewAsType(source, R.id.cb_random, "field 'cb_random'", CheckBox.class);
    target.rl_roadList_view = Utils.findRequiredViewAsType(source, R.id.rl_roadList_view, "field 'rl_roadList_view'", RecyclerView.class);
    target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayoutCompat.class);
    target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", AppCompatTextView.class);
    target.rg_group2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rg_group2'", RadioLayoutGroup.class);
    target.rl_leftAndRight = Utils.findRequiredViewAsType(source, R.id.rl_leftAndRight, "field 'rl_leftAndRight'", RadioLayout.class);
    target.wheel_leftAndRight = Utils.findRequiredViewAsType(source, R.id.wheel_leftAndRight, "field 'wheel_leftAndRight'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.view_leftAndRight, "field 'view_leftAndRight' and method 'onViewClicked'");
    // view_leftAndRight is stored as a plain View, so unlike tv_clear no cast is needed before
    // assigning it.
    target.view_leftAndRight = view;
    leftAndRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wheel, the click overlay and the edit field for left-and-right are bound separately. The
    // fragment decides how they interact, and this binder only supplies the references.
    target.et_leftAndRight = Utils.findRequiredViewAsType(source, R.id.et_leftAndRight, "field 'et_leftAndRight'", EditText.class);
    target.rl_highOrLow = Utils.findRequiredViewAsType(source, R.id.rl_highOrLow, "field 'rl_highOrLow'", RadioLayout.class);
    target.wheel_highOrLow = Utils.findRequiredViewAsType(source, R.id.wheel_highOrLow, "field 'wheel_highOrLow'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.view_highOrLow, "field 'view_highOrLow' and method 'onViewClicked'");
    target.view_highOrLow = view;
    highOrLowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_highOrLow = Utils.findRequiredViewAsType(source, R.id.et_highOrLow, "field 'et_highOrLow'", EditText.class);
    target.rl_intensity = Utils.findRequiredViewAsType(source, R.id.rl_intensity, "field 'rl_intensity'", RadioLayout.class);
    target.wheel_intensity = Utils.findRequiredViewAsType(source, R.id.wheel_intensity, "field 'wheel_intensity'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.view_intensity, "field 'view_intensity' and method 'onViewClicked'");
    target.view_intensity = view;
    intensityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_intensity = Utils.findRequiredViewAsType(source, R.id.et_intensity, "field 'et_intensity'", EditText.class);
    // The views from here to iv_bg are bound for reading or updating only and get no listener.
    // That is why unbind only nulls them and never touches their listeners.
    target.ll_set_dev = Utils.findRequiredViewAsType(source, R.id.ll_set_dev, "field 'll_set_dev'", LinearLayoutCompat.class);
    target.tv_train_ball = Utils.findRequiredViewAsType(source, R.id.tv_train_ball, "field 'tv_train_ball'", AppCompatTextView.class);
    target.wheel_cycles = Utils.findRequiredViewAsType(source, R.id.wheel_cycles, "field 'wheel_cycles'", WheelPicker.class);
    target.et_cycles = Utils.findRequiredViewAsType(source, R.id.et_cycles, "field 'et_cycles'", EditText.class);
    target.wheel_frequency = Utils.findRequiredViewAsType(source, R.id.wheel_frequency, "field 'wheel_frequency'", WheelPicker.class);
    target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
    target.ll_card_bo = Utils.findRequiredViewAsType(source, R.id.ll_card_bo, "field 'll_card_bo'", CardView.class);
    target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", AppCompatTextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.mBatteryText, "field 'mBatteryText'", AppCompatTextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
    // From here on, each view is looked up only to attach a listener. None of them is written into
    // the fragment, so the fragment can react to these clicks but cannot reach the views through
    // its own fields.
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'onViewClicked'");
    tryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sava, "method 'onViewClicked'");
    savaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_top, "method 'onViewClicked'");
    leftAndRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftAndRight_bottom, "method 'onViewClicked'");
    leftAndRightBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_top, "method 'onViewClicked'");
    highOrLowTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highOrLow_bottom, "method 'onViewClicked'");
    highOrLowBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_start is wired exactly like the text buttons. The debounce guard and the single
    // onViewClicked dispatch apply to it too.
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_top, "method 'onViewClicked'");
    intensityTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intensity_bottom, "method 'onViewClicked'");
    intensityBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_jia, tv_jian, tv_man and tv_kuai follow the same listener-only pattern. If an id is added
    // or removed here, the matching field and the null-out step in unbind must change with it.
    view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'onViewClicked'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai, "method 'onViewClicked'");
    kuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
    litreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
    dropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_stop is the last binding. If the constructor throws earlier because a view is missing,
    // the remaining listeners are never installed and no binder object is returned.
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AloneCustomBallPathFragment target = this.target;
    // this.target is read and nulled before any other work. A repeated call therefore fails at
    // once with IllegalStateException instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views, so the fragment no
    // longer holds that view tree after unbind.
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
    target.wheel_cycles = null;
    target.et_cycles = null;
    target.wheel_frequency = null;
    target.et_frequency = null;
    target.ll_card_bo = null;
    target.tv_title_tips = null;
    target.tv_number = null;
    target.mBatteryText = null;
    target.mBatteryView = null;
    target.iv_bg = null;

    // Each anonymous listener captures target. Removing the listeners means a view that outlives
    // this binding can no longer call onViewClicked on the fragment or keep the fragment reachable
    // through that listener.
    clearClickView.setOnClickListener(null);
    // The binder's own click-view references are cleared as well, so it keeps no view alive once
    // unbind finishes.
    clearClickView = null;
    leftAndRightClickView.setOnClickListener(null);
    leftAndRightClickView = null;
    highOrLowClickView.setOnClickListener(null);
    highOrLowClickView = null;
    intensityClickView.setOnClickListener(null);
    intensityClickView = null;
    tryView.setOnClickListener(null);
    tryView = null;
    savaView.setOnClickListener(null);
    savaView = null;
    leftAndRightTopView.setOnClickListener(null);
    leftAndRightTopView = null;
    leftAndRightBottomView.setOnClickListener(null);
    leftAndRightBottomView = null;
    highOrLowTopView.setOnClickListener(null);
    highOrLowTopView = null;
    highOrLowBottomView.setOnClickListener(null);
    highOrLowBottomView = null;
    startView.setOnClickListener(null);
    startView = null;
    intensityTopView.setOnClickListener(null);
    intensityTopView = null;
    intensityBottomView.setOnClickListener(null);
    intensityBottomView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    manView.setOnClickListener(null);
    manView = null;
    kuaiView.setOnClickListener(null);
    kuaiView = null;
    litreView.setOnClickListener(null);
    litreView = null;
    dropView.setOnClickListener(null);
    dropView = null;
    // stopView is handled last. All twenty listener fields set in the constructor have a matching
    // clear-and-null pair in this sequence.
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
