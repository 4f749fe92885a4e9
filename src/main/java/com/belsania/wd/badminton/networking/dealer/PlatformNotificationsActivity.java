/*
 * Shows a pull-to-refresh list of platform notices and opens a detail screen for the notice the
 * user taps. initView sets up the status bar, the list with its adapter and empty layout, the
 * swipe listener and the item click handler. initData calls setData, which requests the notices
 * and replaces the adapter's list when the reply code is 200. The same setData runs on every
 * swipe-down, and its onFinish stops the refresh spinner. The adapter field is created in initView
 * and is read by both the click handler and the request callback.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.PlatformNotifiAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.PlaNotifiModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;

/*
 * 描    述:  平台通知
 */
public class PlatformNotificationsActivity extends BaseActivity {

    /**
     * Passed to ImmersionBar in initView as the view that stands for the status bar.
     */
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_ping)
    RecyclerView rv_ping;

    private PlatformNotifiAdapter platformNotifiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_notifications;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_ping.setLayoutManager(layoutManager);
        platformNotifiAdapter = new PlatformNotifiAdapter();
        rv_ping.setAdapter(platformNotifiAdapter);
        // Shows layout_empty while the adapter holds no items, including before the first reply
        // arrives.
        platformNotifiAdapter.setEmptyView(R.layout.layout_empty);
        // Only installs the swipe listener and loads nothing itself; the first load comes from
        // initData.
        refresh();
        platformNotifiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row maps to the
                // notice shown there; the id is sent as a string under the key "id", e.g. 42
                // becomes "42".
                PlaNotifiModel.DataBean dataBean = platformNotifiAdapter.getData().get(position);
                Intent intent = new Intent(PlatformNotificationsActivity.this, NotificationDetailsActivity.class);
                intent.putExtra("id", dataBean.getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // Called from initData and from every pull-to-refresh; the request carries the value
        // ToolUtlis.setLanguage returns for this activity.
        addSubscription(apiStores().getNotice(ToolUtlis.setLanguage(this)), new ApiCallback<PlaNotifiModel>() {
            @Override
            public void onSuccess(PlaNotifiModel model) {
                // Any other code leaves the current list as it was, and so does a failure, so the
                // screen keeps its old items.
                if (200 == model.getCode()) {
                    platformNotifiAdapter.setList(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                // Stops the spinner a swipe started; on the first load it is already off, so this
                // call has no visible effect.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    /**
     * iv_back is the only id listed, so the switch has a single case and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
