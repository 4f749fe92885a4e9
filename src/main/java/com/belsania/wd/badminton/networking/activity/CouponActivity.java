/*
 * Shows coupons in a vertical list filled by one request, which runs when the screen starts and
 * again on each pull to refresh. The chosen coupon goes out through EventBus rather than as an
 * activity result, so any screen subscribed to its type receives it before this one closes. The
 * refresh spinner is turned off in onFinish, and onSuccess never touches it.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.CouponAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.rertofit.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券: the user's coupons (api/v1/coupon). A tap posts the chosen CouponModel.DataBean, which
 * the order screen (StartTrainOrderActivity) takes as its discount, and closes the list.
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private CouponAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        rv_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponAdapter = new CouponAdapter();
        rv_coupon.setAdapter(couponAdapter);
        // The empty layout shows whenever the adapter holds no items.
        couponAdapter.setEmptyView(R.layout.layout_empty);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bare item is posted, so subscribers pick it up by its type.
                EventBus.getDefault().post(couponAdapter.getItem(position));
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull fetches the whole list again, and it replaces the rows rather than adding
                // to them.
                setData();
            }
        });
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        addSubscription(apiStores().getCouponList(), new ApiCallback<CouponModel>() {
            @Override
            public void onSuccess(CouponModel model) {
                if (model.getCode() == 200) {
                    // Only a 200 reply replaces the rows; any other code keeps the old ones.
                    couponAdapter.setList(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                // This stops the pull-to-refresh spinner when the request ends, including after a
                // non-200 reply.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
