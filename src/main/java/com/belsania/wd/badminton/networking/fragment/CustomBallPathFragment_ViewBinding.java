/*
 * Connects CustomBallPathFragment's 33 view fields to the views with matching ids under a root
 * view. It also routes clicks on 20 views to the fragment's single onViewClicked(View) method.
 * Four of these, tv_clear and the three view_* rows, are both fields and click targets; the other
 * 16 clickable views are held only by this object's own references. Every click listener captures
 * the fragment. For that reason unbind clears the fragment's fields and then detaches every
 * listener, so views that outlive the fragment let go of it.
 */
package com.belsania.wd.badminton.networking.fragment;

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

import cn.iwgang.countdownview.CountdownView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.belsania.wd.R;
import com.belsania.wd.view.BatteryView;

public class CustomBallPathFragment_ViewBinding implements Unbinder {
    private CustomBallPathFragment target;

    /**
     * References to the clickable views, kept so unbind can remove their listeners; each is set
     * just before its listener is attached.
     */
    private View view7f0a03bf;
    private View view7f0a0449;
    private View view7f0a0447;
    private View view7f0a0448;
    private View view7f0a042c;
    private View view7f0a040e;
    private View view7f0a03f0;
    private View view7f0a03ef;
    private View view7f0a03de;
    private View view7f0a03dd;
    private View view7f0a0089;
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
     * Looks up every view by id under source and fails fast. If a view is missing or of another
     * type, the library throws, and the quoted description naming the field or method appears in
     * the message. Fields assigned before such a failure stay set on the fragment, and listeners
     * already attached stay in place.
     */
    public CustomBallPathFragment_ViewBinding(final CustomBallPathFragment target, View source) {
        this.target = target;

        View view;
        // Both RecyclerViews must be present in the layout, or construction stops at the missing
        // one.
        target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
        target.rv_horizontal_ball = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_ball, "field 'rv_horizontal_ball'", RecyclerView.class);
        // findRequiredView followed by castView keeps the plain View for the listener, while the
        // fragment's field gets the typed AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
        target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", AppCompatTextView.class);
        view7f0a03bf = view;
        // DebouncingOnClickListener filters out clicks that follow one another too quickly, so a
        // fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. Since every listener here calls this same method, the
                // fragment has to tell the buttons apart by their id.
                target.onViewClicked(p0);
            }
        });
        target.cb_random = Utils.findRequiredViewAsType(source, R.id.cb_random, "field 'cb_random'", CheckBox.class);
        target.rl_roadList_view = Utils.findRequiredViewAsType(source, R.id.rl_roadList_view, "field 'rl_roadList_view'", RecyclerView.class);
        target.ll_parameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'll_parameter'", LinearLayoutCompat.class);
        target.tv_parameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tv_parameter'", AppCompatTextView.class);
        // The parameter section follows: a radio group and three rows, leftAndRight, highOrLow and
        // intensity. Each row is bound as a RadioLayout, a WheelPicker, a clickable plain View and
        // an EditText.
        target.rg_group2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rg_group2'", RadioLayoutGroup.class);
        target.rl_leftAndRight = Utils.findRequiredViewAsType(source, R.id.rl_leftAndRight, "field 'rl_leftAndRight'", RadioLayout.class);
        target.wheel_leftAndRight = Utils.findRequiredViewAsType(source, R.id.wheel_leftAndRight, "field 'wheel_leftAndRight'", WheelPicker.class);
        // Kept as a plain View, so no cast is needed; it is also a click target.
        view = Utils.findRequiredView(source, R.id.view_leftAndRight, "field 'view_leftAndRight' and method 'onViewClicked'");
        target.view_leftAndRight = view;
        view7f0a0449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The binding does not link the EditText to its wheel; keeping the two in step is left to
        // the fragment.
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
        // Two more WheelPicker and EditText pairs follow, for cycles and frequency.
        target.ll_set_dev = Utils.findRequiredViewAsType(source, R.id.ll_set_dev, "field 'll_set_dev'", LinearLayoutCompat.class);
        target.tv_train_ball = Utils.findRequiredViewAsType(source, R.id.tv_train_ball, "field 'tv_train_ball'", AppCompatTextView.class);
        target.wheel_cycles = Utils.findRequiredViewAsType(source, R.id.wheel_cycles, "field 'wheel_cycles'", WheelPicker.class);
        target.et_cycles = Utils.findRequiredViewAsType(source, R.id.et_cycles, "field 'et_cycles'", EditText.class);
        target.wheel_frequency = Utils.findRequiredViewAsType(source, R.id.wheel_frequency, "field 'wheel_frequency'", WheelPicker.class);
        target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
        // The remaining typed fields are display views, among them a BatteryView and a
        // CountdownView; none of them gets a listener.
        target.ll_card_bo = Utils.findRequiredViewAsType(source, R.id.ll_card_bo, "field 'll_card_bo'", CardView.class);
        target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", AppCompatTextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
        target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.mBatteryText, "field 'mBatteryText'", AppCompatTextView.class);
        target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.mBatteryView, "field 'mBatteryView'", BatteryView.class);
        target.cv_remaining_duration = Utils.findRequiredViewAsType(source, R.id.cv_remaining_duration, "field 'cv_remaining_duration'", CountdownView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
        // From here on, each view is bound for its click only. The fragment has no field for it,
        // so view7f0a042c and the references after it are the only ones this binding keeps.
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
        // Each of the three parameter rows has a top and a bottom view, and all of them report to
        // onViewClicked like the rest.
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
        view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
        view7f0a0089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The intensity row's top and bottom views, bound the same way as the leftAndRight and
        // highOrLow pairs above.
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
        // tv_jia and tv_jian, then tv_man and tv_kuai, then bt_litre and bt_drop are bound in
        // pairs the same way. Which action each one triggers is decided inside onViewClicked.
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
        // bt_stop is the last of the 20 listeners. Adding a clickable view means adding a
        // reference field above, a block here and a pair of lines in unbind.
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
     * May be called once per binding; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // The local copy lets the rest of the method keep using the fragment after this.target is
        // cleared.
        CustomBallPathFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else is what makes the repeat check above work.
        this.target = null;

        // Drops the fragment's references to its views; after this, all 33 fields read as null
        // from inside the fragment.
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
        target.cv_remaining_duration = null;
        target.iv_bg = null;

        // Each listener captured the fragment, so a view that outlives it would otherwise keep it
        // reachable and could still call onViewClicked.
        view7f0a03bf.setOnClickListener(null);
        view7f0a03bf = null;
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a0447.setOnClickListener(null);
        view7f0a0447 = null;
        view7f0a0448.setOnClickListener(null);
        view7f0a0448 = null;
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
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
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
        // Each pair reads one reference, removes its listener and nulls it, so the pairs do not
        // depend on each other's order.
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
