/*
 * Wires MyEarningsActivity to its views. The constructor finds each required view by id and
 * assigns it to the activity's field. It also gives the five clickable views a listener that
 * forwards to onViewClicked. Each clickable view is kept in a field of its own so unbind can
 * detach its listener after the activity's fields are set to null. The one-argument constructor
 * uses the activity window's decor view as the search root, and unbind may run only once because a
 * second call throws.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
    private MyEarningsActivity target;

    /**
     * Held only so unbind can remove the click listener set on this view; each of the five
     * clickable views has one such field.
     */
    private View view2131361936;

    private View view2131362211;

    private View view2131362231;

    private View view2131362774;

    private View view2131362840;

    @UiThread
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
        this.target = target;

        // Reused for each view that serves both as a field and as a click target.
        View view;
        // findRequiredView throws if the id is not found under source, and the quoted description
        // names the field in the message.
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", AppCompatTextView.class);
        target.tvCashCanWithdrawn = Utils.findRequiredViewAsType(source, R.id.tv_cash_can_withdrawn, "field 'tvCashCanWithdrawn'", AppCompatTextView.class);
        target.tvTodayEarnings = Utils.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tvTodayEarnings'", AppCompatTextView.class);
        // The description names both the field and onViewClicked because this one view serves
        // both; castView then checks that it is an AppCompatTextView before the assignment.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
        view2131362774 = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled. Otherwise it passes the view to onViewClicked, which chooses its branch by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
        view2131362231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
        view2131362211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWithdrawCash, "field 'btnWithdrawCash' and method 'onViewClicked'");
        // btnWithdrawCash is declared as a plain View, so the view is assigned without a cast.
        target.btnWithdrawCash = view;
        view2131361936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_shouyi = Utils.findRequiredViewAsType(source, R.id.rv_shouyi, "field 'rv_shouyi'", RecyclerView.class);
        // iv_back has no field in the activity; only its click listener is bound, and
        // view2131362840 is the only reference kept to it here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEarningsActivity target = this.target;
        // target is cleared before the fields, so any later unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tvTotalIncome = null;
        target.tvCashCanWithdrawn = null;
        target.tvTodayEarnings = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivSearch = null;
        target.btnWithdrawCash = null;
        target.refreshLayout = null;
        target.rv_shouyi = null;

        // Detaching the listeners releases the anonymous listener objects, which hold the activity
        // through the captured target.
        view2131362774.setOnClickListener(null);
        view2131362774 = null;
        view2131362231.setOnClickListener(null);
        view2131362231 = null;
        view2131362211.setOnClickListener(null);
        view2131362211 = null;
        view2131361936.setOnClickListener(null);
        view2131361936 = null;
        view2131362840.setOnClickListener(null);
        view2131362840 = null;
    }
}
