/*
 * Connects BasicVideoFragment's two view fields to the views with matching ids under a root view,
 * and throws if either view is missing or of the wrong type. unbind clears both fields again. It
 * may run once per binding, and a second call throws IllegalStateException.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class BasicVideoFragment_ViewBinding implements Unbinder {
    private BasicVideoFragment target;

    public BasicVideoFragment_ViewBinding(BasicVideoFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_basic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rv_basic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BasicVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later call fail the check above.
        this.target = null;

        target.refreshLayout = null;
        target.rv_basic = null;
    }
}
