/*
 * Connects TennisPresetBallPathFragment to its inflated layout. The constructor finds the two
 * RecyclerViews and the LinearLayoutCompat by id and stores them in the fragment's fields. It also
 * wires three buttons so each click calls onViewClicked with the clicked view. unbind is meant to
 * run once, after the view is gone, and clears those fields and listeners.
 */
package com.belsania.wd.tennis.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisPresetBallPathFragment_ViewBinding implements Unbinder {
    private TennisPresetBallPathFragment target;

    /**
     * Button views kept so unbind can remove the listeners set in the constructor.
     */
    private View view7f0a0086;
    private View view7f0a0083;
    private View view7f0a008a;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here rather than later
     * when the view is used. Each listener is debounced and forwards to the same onViewClicked,
     * which switches on the view id.
     */
    @UiThread
    public TennisPresetBallPathFragment_ViewBinding(final TennisPresetBallPathFragment target, View source) {
        this.target = target;

        View view;
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.rv_presetBall = Utils.findRequiredViewAsType(source, R.id.rv_presetBall, "field 'rv_presetBall'", RecyclerView.class);
        target.ll_sjt = Utils.findRequiredViewAsType(source, R.id.ll_sjt, "field 'll_sjt'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
        view7f0a0083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
        view7f0a008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * A second call finds target null and throws. The fragment's view fields are nulled before the
     * button listeners are detached.
     */
    @CallSuper
    @Override
    public void unbind() {
        TennisPresetBallPathFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_category = null;
        target.rv_presetBall = null;
        target.ll_sjt = null;

        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
        view7f0a0083.setOnClickListener(null);
        view7f0a0083 = null;
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
