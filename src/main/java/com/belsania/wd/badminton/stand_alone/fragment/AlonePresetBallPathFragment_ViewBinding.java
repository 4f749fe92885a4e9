/*
 * Binds the preset ball-path fragment's views. The constructor looks up two RecyclerViews and a
 * LinearLayoutCompat by id and writes them into the target's fields. It then wires the bt_litre,
 * bt_drop and bt_stop views so that each click goes to target.onViewClicked. unbind reverses this:
 * it clears the target fields, detaches the three listeners and drops the view references. Each
 * instance must be unbound at most once, because a second call throws.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AlonePresetBallPathFragment_ViewBinding implements Unbinder {
    private AlonePresetBallPathFragment target;

    private View btLitreView;
    private View btDropView;
    private View btStopView;

    /**
     * Every findRequired* lookup fails with an exception if the id is absent from source. The
     * quoted description names the field or method in that error message.
     */
    public AlonePresetBallPathFragment_ViewBinding(final AlonePresetBallPathFragment target, View source) {
        this.target = target;

        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.rv_presetBall = Utils.findRequiredViewAsType(source, R.id.rv_presetBall, "field 'rv_presetBall'", RecyclerView.class);
        target.ll_sjt = Utils.findRequiredViewAsType(source, R.id.ll_sjt, "field 'll_sjt'", LinearLayoutCompat.class);
        View view;
        // The clickable view is kept in a field only so unbind can detach its listener later; the
        // target itself gets no field for it.
        view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onViewClicked'");
        btLitreView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked
        // is not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onViewClicked'");
        btDropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
        btStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlonePresetBallPathFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_category = null;
        target.rv_presetBall = null;
        target.ll_sjt = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so the
        // views no longer keep it reachable.
        btLitreView.setOnClickListener(null);
        btLitreView = null;
        btDropView.setOnClickListener(null);
        btDropView = null;
        btStopView.setOnClickListener(null);
        btStopView = null;
    }
}
