/*
 * Links HelpCenterActivity's fields for the status bar view, the refresh layout and the list to
 * views under a root view. It adds a click listener on iv_back that forwards to onViewClicked.
 * unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    /**
     * Holds iv_back, which has no field on the activity, so unbind can remove its listener.
     */
    private View view7f0a01a3;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // The decor view is the lookup root, which requires the activity's content to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        // Fails with an error naming refreshLayout if the id is missing or the view is not a
        // SwipeRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_help = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rv_help'", RecyclerView.class);
        // iv_back is bound for clicks only, and onViewClicked then finishes the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.refreshLayout = null;
        target.rv_help = null;

        // Removing the listener drops its reference to the activity.
        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
    }
}
