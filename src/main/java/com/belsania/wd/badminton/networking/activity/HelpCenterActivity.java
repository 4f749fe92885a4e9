/*
 * Shows a help list fetched from the server for the current language in a vertical RecyclerView,
 * with an empty-state layout when the list is empty. Pull-to-refresh runs the same request again.
 * The success handler writes into helpCenterAdapter, which initView creates, and the refresh
 * indicator is stopped in onFinish.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.HelpCenterAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.HelpCenterModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_help)
    RecyclerView rv_help;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private HelpCenterAdapter helpCenterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
        setData();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_help.setLayoutManager(manager);
        helpCenterAdapter = new HelpCenterAdapter();
        rv_help.setAdapter(helpCenterAdapter);
        // This layout is shown whenever the adapter has no items, including before the first
        // response arrives.
        helpCenterAdapter.setEmptyView(R.layout.layout_empty);
        // Only installs the pull-to-refresh listener. The first load comes from initData.
        refresh();
    }


    private void setData() {
        // The language argument comes from ToolUtlis.setLanguage(this), so the list follows the
        // current language.
        addSubscription(apiStores().getHelCenterList(ToolUtlis.setLanguage(this)), new ApiCallback<HelpCenterModel>() {
            @Override
            public void onSuccess(HelpCenterModel model) {
                // A reply with any other code leaves the current list unchanged.
                if (model.getCode() == 200) {
                    helpCenterAdapter.setList(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                // The spinner is stopped here rather than in onSuccess, so stopping it does not
                // depend on the response code.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only id handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
