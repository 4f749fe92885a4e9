/*
 * Connects MyDeviceListFragment to its layout. The constructor finds the refresh layout and the
 * list by id under source and stores them in the fragment's fields, and unbind sets those fields
 * back to null. A lookup throws if a required view is missing, and a second unbind throws as well.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class MyDeviceListFragment_ViewBinding implements Unbinder {
    private MyDeviceListFragment target;

    @UiThread
    public MyDeviceListFragment_ViewBinding(MyDeviceListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvInProgress = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvInProgress'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDeviceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvInProgress = null;
    }
}
