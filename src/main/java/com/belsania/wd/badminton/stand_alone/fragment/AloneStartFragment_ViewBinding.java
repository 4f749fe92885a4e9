/*
 * Binds AloneStartFragment's views. The constructor assigns nine target fields and attaches click
 * listeners to eight views, and every click goes to target.onClick, which branches on the view id.
 * unbind clears the nine fields, detaches the eight listeners and drops the stored views. It must
 * run at most once, because a second call throws.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneStartFragment_ViewBinding implements Unbinder {
    private AloneStartFragment target;

    private View tvBallRoadNameView;
    private View tvJianshaoView;
    private View tvZengjiaView;
    private View llSuspendBallView;
    private View llFinishBallView;
    private View btLitreView;
    private View btStopView;
    private View btDropView;

    public AloneStartFragment_ViewBinding(final AloneStartFragment target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and kept for unbind. castView fails with a message naming the field if
        // the view type does not match.
        view = Utils.findRequiredView(source, R.id.tv_ball_road_name, "field 'tvBallRoadName' and method 'onClick'");
        target.tvBallRoadName = Utils.castView(view, R.id.tv_ball_road_name, "field 'tvBallRoadName'", AppCompatTextView.class);
        tvBallRoadNameView = view;
        // Each listener suppresses rapid repeat clicks before forwarding to onClick. This is
        // separate from the isFastClick checks inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_set_dev is only assigned here; its visibility is toggled by the fragment.
        target.ll_set_dev = Utils.findRequiredViewAsType(source, R.id.ll_set_dev, "field 'll_set_dev'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jianshao, "field 'tv_jianshao' and method 'onClick'");
        target.tv_jianshao = Utils.castView(view, R.id.tv_jianshao, "field 'tv_jianshao'", AppCompatTextView.class);
        tvJianshaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zengjia, "field 'tv_zengjia' and method 'onClick'");
        target.tv_zengjia = Utils.castView(view, R.id.tv_zengjia, "field 'tv_zengjia'", AppCompatTextView.class);
        tvZengjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are display-only, so they are bound without listeners.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", AppCompatTextView.class);
        target.ll_12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayoutCompat.class);
        target.tv_12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv_12'", AppCompatTextView.class);
        target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", AppCompatTextView.class);
        target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", AppCompatImageView.class);
        // Click-only views are not stored on the target, only in this binding, so unbind can
        // detach them.
        view = Utils.findRequiredView(source, R.id.ll_suspend_ball, "method 'onClick'");
        llSuspendBallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_finish_ball, "method 'onClick'");
        llFinishBallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bt_litre, bt_stop and bt_drop reach onClick's lever branches, which send a command only
        // when connected.
        view = Utils.findRequiredView(source, R.id.bt_litre, "method 'onClick'");
        btLitreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onClick'");
        btStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_drop, "method 'onClick'");
        btDropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AloneStartFragment target = this.target;
        // A null target shows unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field that was assigned in the constructor is cleared here.
        target.tvBallRoadName = null;
        target.ll_set_dev = null;
        target.tv_jianshao = null;
        target.tv_zengjia = null;
        target.tv_1 = null;
        target.ll_12 = null;
        target.tv_12 = null;
        target.tv_ps = null;
        target.iv_11 = null;

        // Detaching all eight listeners drops the references to the fragment that each anonymous
        // listener holds.
        tvBallRoadNameView.setOnClickListener(null);
        tvBallRoadNameView = null;
        tvJianshaoView.setOnClickListener(null);
        tvJianshaoView = null;
        tvZengjiaView.setOnClickListener(null);
        tvZengjiaView = null;
        llSuspendBallView.setOnClickListener(null);
        llSuspendBallView = null;
        llFinishBallView.setOnClickListener(null);
        llFinishBallView = null;
        btLitreView.setOnClickListener(null);
        btLitreView = null;
        btStopView.setOnClickListener(null);
        btStopView = null;
        btDropView.setOnClickListener(null);
        btDropView = null;
    }
}
