/*
 * Shows a two-column grid of videos fetched from the server and opens a player screen when one is
 * tapped. initData sets up the grid, the adapter and the swipe-to-refresh listener. setData runs
 * the request and fills the adapter from one named category of the response. Loading starts from
 * onResume until the first request finishes; after that, only a pull-to-refresh reloads the list.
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

public class UseVideoFragment extends BaseFragment {
    private String mTitle;
    /**
     * Turned true in onFinish rather than onSuccess, so it records that a request completed, not
     * that data arrived.
     */
    private boolean isFirst = false;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_basic)
    RecyclerView rv_basic;

    private BasicVideoAdapter basicVideoAdapter;


    public static UseVideoFragment getInstance(String title) {
        UseVideoFragment sf = new UseVideoFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void initData() {

        XGridBuilder builder = new XGridBuilder(getActivity())
                .setVLineSpacing(15.0f)
                .setIncludeEdge(true)
                .setVerticalIncludeEdge(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        rv_basic.addItemDecoration(builder.build());
        rv_basic.setLayoutManager(gridLayoutManager);

        basicVideoAdapter = new BasicVideoAdapter();
        rv_basic.setAdapter(basicVideoAdapter);
        // The empty layout is shown while the adapter holds no items, such as before the first
        // response arrives.
        basicVideoAdapter.setEmptyView(R.layout.layout_empty);

        refresh();

        basicVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // position indexes the adapter's current data list, so the bean is the one drawn
                // in the tapped cell.
                VideoListModel.DataBean.VideoBean videoBean = basicVideoAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);

                intent.putExtra("coverUrl", videoBean.getCoverUrl());
                intent.putExtra("name", videoBean.getTransName());
                intent.putExtra("videoUrl", videoBean.getVideoUrl());

                startActivity(intent);

            }
        });


    }


    private void setData() {
        // The dialog opens on every call, including pull-to-refresh, and is closed in onFinish.
        showProgressDialog(getContext().getString(R.string.loadings));
        addSubscription(apiStores().getVideoList(ToolUtlis.setLanguage(getContext())
        ), new ApiCallback<VideoListModel>() {
            @Override
            public void onSuccess(VideoListModel model) {
                if (model.getCode() == 200) {
                    // Any exception while reading the response, such as a null data object, is
                    // caught and printed, and the list is left as it was.
                    try {
                        List<String> category = model.getData().getCategory();
                        HashMap<String, List<VideoListModel.DataBean.VideoBean>> videoBeans = model.getData().getVideo();

                        // The list is set only when at least one category exists, and the map key
                        // must match the server's exactly.
                        if (category != null && !category.isEmpty()) {
                            basicVideoAdapter.setList(videoBeans.get("使用视频"));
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
                // Once this runs, onResume no longer starts loads; reloads then come only from the
                // swipe listener.
                isFirst = true;
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }


    private void refresh() {
        // This method loads nothing itself: it turns off the adapter's load-more paging and
        // registers the swipe gesture that calls setData. The first load comes from onResume.
        basicVideoAdapter.getLoadMoreModule().setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume starts a load. Returning from the player resumes the fragment
        // again. If onFinish has run by then, isFirst is true and nothing reloads; if the first
        // request is still pending, a second one starts.
        if (!isFirst) {
            setData();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_usevideo;
    }
}
