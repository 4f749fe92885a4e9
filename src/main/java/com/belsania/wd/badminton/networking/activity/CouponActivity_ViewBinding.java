/*
 * Fills the status bar placeholder, the coupon list and the refresh layout of a CouponActivity and
 * connects only the back icon to onViewClicked, because taps on list rows go through the adapter.
 * unbind clears all of this and may be called only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

/**
 * Binds the views of CouponActivity and sends the clicks of iv_back to onViewClicked.
 */
public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    private View view_iv_back;

    public CouponActivity_ViewBinding(CouponActivity target) {
        // This form searches the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
        // Each lookup fails at once if the id is absent or the view is of another type, and names
        // the field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // Setting target to null marks the binding as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.rv_coupon = null;
        target.refreshLayout = null;

        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
    }
}
