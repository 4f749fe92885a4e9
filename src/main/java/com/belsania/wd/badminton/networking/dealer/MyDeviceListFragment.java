/*
 * Shows a paged, swipe-refreshable list of the devices that getCommissionDevice returns for the
 * type given to getInstance. initData builds the RecyclerView and adapter and then wires the
 * refresh and load-more listeners, and all of them lead into setData. setData requests the current
 * page; on success it replaces or appends rows and advances page. Every caller shares page, so a
 * refresh must reset it to 0 first. onResume starts the first load, and isFirst stops later
 * resumes from reloading once any request has finished.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.MyDeviceListAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.model.MyDeviceListModel;
import com.belsania.wd.rertofit.ApiCallback;

import java.util.List;

/**
 * Lists devices from getCommissionDevice(page, type) with swipe-to-refresh and paging. A page shorter
 * than 10 rows stops further loading.
 */
public class MyDeviceListFragment extends BaseFragment {

    @BindView(R.id.rv_basic)
    RecyclerView rvInProgress;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Filter value sent as the second argument of every getCommissionDevice request; it is
     * assigned only in getInstance.
     */
    private int type;
    private MyDeviceListAdapter myDeviceListAdapter;
    /**
     * Set to true in onFinish of the first request, whether it succeeded or failed; until then
     * each onResume starts another load.
     */
    private boolean isFirst = false;
    /**
     * Zero-based index of the next page to fetch; a value of 0 also makes onSuccess replace the
     * list instead of appending to it.
     */
    private int page = 0;

    public static MyDeviceListFragment getInstance(int type) {
        MyDeviceListFragment myDeviceListFragment = new MyDeviceListFragment();
        myDeviceListFragment.type = type;
        return myDeviceListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_inprogress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvInProgress.setLayoutManager(layoutManager);
        myDeviceListAdapter = new MyDeviceListAdapter();
        rvInProgress.setAdapter(myDeviceListAdapter);
        myDeviceListAdapter.setEmptyView(R.layout.layout_empty);
        // The adapter must exist before refresh and initLoadMore run, since both call its
        // getLoadMoreModule.
        refresh();
        initLoadMore();
    }

    private void setData() {
        showProgressDialog(getContext().getString(R.string.loadings));
        addSubscription(apiStores().getCommissionDevice(page, type), new ApiCallback<MyDeviceListModel>() {
            @Override
            public void onSuccess(MyDeviceListModel model) {
                if (model.getCode() == 200) {
                    List<MyDeviceListModel.DataBean> data = model.getData();
                    // Page 0 means a first load or a refresh, so the whole list is replaced; later
                    // pages are appended row by row.
                    if (page == 0) {
                        myDeviceListAdapter.setList(data);
                    } else {
                        for (MyDeviceListModel.DataBean dataBean : data) {
                            myDeviceListAdapter.addData(dataBean);
                        }
                    }
                    // Example: a response of 10 rows keeps load-more open and page moves from 0 to
                    // 1; a following response of 4 rows is appended, ends loading, and page
                    // becomes 2.
                    if (data.size() < 10) {
                        myDeviceListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        myDeviceListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Only a 200 response advances page; any other code leaves both the list and
                    // page as they were.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // page is not advanced here, so the next load asks for the same page again.
                myDeviceListAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, so it also stops the swipe spinner and
                // turns load-more back on after refresh() switched it off.
                isFirst = true;
                dismissProgressDialog();
                refreshLayout.setRefreshing(false);
                myDeviceListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        });
    }

    private void refresh() {
        // Load-more stays off until the first request finishes, so the load-more listener does not
        // fire before page 0 has arrived.
        myDeviceListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes setData replace the list instead of adding the fresh page
                // after the old rows.
                page = 0;
                setData();
            }
        });
    }

    private void initLoadMore() {
        BaseLoadMoreModule loadMoreModule = myDeviceListAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setData();
            }
        });

        // With auto load-more on, reaching the end of the list requests the next page through the
        // listener above.
        loadMoreModule.setAutoLoadMore(true);
        //当不满一页时是否打开 LoadMore
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            setData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
