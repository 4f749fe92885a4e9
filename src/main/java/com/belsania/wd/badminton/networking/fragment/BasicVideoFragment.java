/*
 * Shows a two-column grid of training videos fetched from the server and opens a player screen for
 * the tapped one. initData builds the grid, the adapter, the click handler and the pull-to-refresh
 * listener, but it fetches nothing itself. Loading is done by setData. onResume calls it until one
 * request has finished, and every swipe calls it. setData fills the adapter from the map entry
 * under one fixed category key. Its finish callback sets isFirst, hides the refresh spinner and
 * closes the progress dialog.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.littlejerk.rvdivider.builder.XGridBuilder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.VideoPlayActivity;
import com.belsania.wd.badminton.networking.adapter.BasicVideoAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.model.VideoListModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;

import java.util.HashMap;
import java.util.List;

/**
 * 基础训练
 */
public class BasicVideoFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_basic)
    RecyclerView rv_basic;
    private String mTitle;
    private BasicVideoAdapter basicVideoAdapter;

    /**
     * Factory used instead of a constructor argument; the title is written straight onto the new
     * instance's field.
     */
    public static BasicVideoFragment getInstance(String title) {
        BasicVideoFragment fragment = new BasicVideoFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_basicvideo;
    }

    @Override
    protected void initData() {
        // Adds spacing of 15 between rows, with dividers drawn on the outer edges too and not only
        // between cells.
        XGridBuilder builder = new XGridBuilder(getActivity()).setVLineSpacing(15).setIncludeEdge(true).setVerticalIncludeEdge(true);
        GridLayoutManager mManager1 = new GridLayoutManager(getActivity(), 2);
        rv_basic.addItemDecoration(builder.build());
        rv_basic.setLayoutManager(mManager1);
        basicVideoAdapter = new BasicVideoAdapter();
        rv_basic.setAdapter(basicVideoAdapter);
        // The adapter's list is empty until the first response arrives, so the empty layout is
        // what shows at first.
        basicVideoAdapter.setEmptyView(R.layout.layout_empty);
        // Only installs the swipe listener and turns paging off; the first load comes from
        // onResume, not from here.
        refresh();
        basicVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped item by position from the adapter's current list, so it is the
                // item the latest setList put in that slot.
                VideoListModel.DataBean.VideoBean bean = basicVideoAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                // The receiving activity must read these values under the same three keys;
                // renaming a key on one side only loses that value.
                intent.putExtra("coverUrl", bean.getCoverUrl());
                intent.putExtra("name", bean.getTransName());
                intent.putExtra("videoUrl", bean.getVideoUrl());
                startActivity(intent);
            }
        });
    }

    private void setData() {
        // Opened on every call, swipe refreshes included; onFinish is where it is closed again.
        showProgressDialog(getContext().getString(R.string.loadings));
        // The request carries only the value ToolUtlis.setLanguage gives for this activity, with
        // no page argument. That is why load-more is switched off in refresh.
        addSubscription(apiStores().getVideoList(ToolUtlis.setLanguage(getActivity())), new ApiCallback<VideoListModel>() {
            @Override
            public void onSuccess(VideoListModel model) {
                // Any other code is ignored, and the list already on screen stays unchanged.
                if (model.getCode() == 200) {
                    try {
                        List<String> category = model.getData().getCategory();
                        HashMap<String, List<VideoListModel.DataBean.VideoBean>> video = model.getData().getVideo();
                        // The basic-training list is used when at least one category comes back.
                        // A malformed response that throws here is caught, so the list stays as it
                        // was.
                        if (category != null && !category.isEmpty()) {
                            // Only the list under this one key is shown, whatever other entries
                            // the map holds. For example, a category list ["x"] with the map
                            // holding this key shows that key's videos, while an empty category
                            // list keeps the old items.
                            basicVideoAdapter.setList(video.get("基础训练"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                // After the first completed request, later onResume calls skip loading, so
                // returning to this screen keeps the old list and only a swipe reloads it. If the
                // user leaves and returns before that first request finishes, onResume starts a
                // second one.
                isFirst = true;
                // Also runs for loads started by onResume, when no swipe spinner was showing.
                refreshLayout.setRefreshing(false);
                BasicVideoFragment.this.dismissProgressDialog();
            }
        });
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

    /**
     * 刷新
     */
    private void refresh() {
        // Each request returns the whole list, so the adapter's load-more footer is turned off.
        basicVideoAdapter.getLoadMoreModule().setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    /**
     * False until the first request's finish callback runs; only onResume reads it.
     */
    private boolean isFirst = false;
}
