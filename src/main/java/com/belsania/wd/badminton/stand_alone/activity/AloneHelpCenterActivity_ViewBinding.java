/*
 * Binds AloneHelpCenterActivity's status bar view, refresh layout and list to its fields, and
 * routes debounced iv_back clicks to onViewClicked. unbind clears those fields and the listener,
 * and throws if called a second time.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneHelpCenterActivity_ViewBinding implements Unbinder {
    private AloneHelpCenterActivity target;

    private View view7f0a01a3;

    public AloneHelpCenterActivity_ViewBinding(AloneHelpCenterActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AloneHelpCenterActivity_ViewBinding(final AloneHelpCenterActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_help = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rv_help'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01a3 = view;
        // The listener holds the activity through the final parameter. That is why unbind removes
        // it from view7f0a01a3 rather than only clearing target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AloneHelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeat call fails on the check above.
        this.target = null;

        target.view = null;
        target.refreshLayout = null;
        target.rv_help = null;

        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
    }
}
