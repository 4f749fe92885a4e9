/*
 * Shows a dealer's home screen with two switchable panels: a pull-to-refresh, paged list of
 * commission records for the current date, and a tabbed pager holding two device list pages.
 * initData wires everything in a fixed order. It captures today's date, hooks the radio group that
 * swaps the panels, builds the list adapter and installs the refresh and load-more listeners. It
 * then attaches the pager and finally fires the summary request (setCom) and the first page
 * request (setData). The page counter is shared by both listeners and by setData's callback: a
 * refresh resets it, and each successful response advances it.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.MyEarningsAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.model.CommissonListModel;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.rertofit.ApiCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DealerHomeFragment extends BaseFragment {
    /**
     * The views below are assigned by DealerHomeFragment_ViewBinding from the layout named in
     * getLayoutId, and are set back to null when that binding is unbound.
     */
    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_jinri)
    RecyclerView rv_jinri;
    @BindView(R.id.ll_shebei)
    LinearLayoutCompat ll_shebei;
    @BindView(R.id.ll_jinri)
    LinearLayoutCompat ll_jinri;
    @BindView(R.id.rg_group)
    RadioLayoutGroup rg_group;
    @BindView(R.id.rl_left)
    RadioLayout rl_left;
    @BindView(R.id.tv_today_earnings)
    AppCompatTextView tv_today_earnings;
    @BindView(R.id.iv_income)
    AppCompatImageView iv_income;
    @BindView(R.id.rl_right)
    RadioLayout rl_right;
    @BindView(R.id.tv_my_equipment)
    AppCompatTextView tv_my_equipment;
    @BindView(R.id.iv_equipment)
    AppCompatImageView iv_equipment;
    /**
     * Child pages for the pager; MyPagerAdapter reads its count and items straight from this list,
     * so it is filled before the adapter is set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles indexed by pager position; there must be one entry for every fragment in
     * mFragments, or getPageTitle goes out of bounds.
     */
    private String[] mTitles;
    private String mTitle;

    /**
     * The title is stored only on the instance, not in the arguments bundle, so a fragment
     * recreated by the system through its no-argument constructor has no title.
     */
    public static DealerHomeFragment getInstance(String title) {
        DealerHomeFragment homeFragment = new DealerHomeFragment();
        homeFragment.mTitle = title;
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here so both titles exist before the pager first asks for page titles.
        mTitles = new String[]{getResources().getString(R.string.home_home_device_all), getResources().getString(R.string.home_home_device_use)};
    }

    private MyEarningsAdapter myEarningsAdapter;
    /**
     * Index of the next page to request; starts at 0, is reset to 0 by pull-to-refresh, and is
     * incremented only after a response with code 200.
     */
    private int page = 0;
    private String currentDate;
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd date is taken once, so every later page or refresh asks for this same
        // day, even after the clock passes midnight.
        currentDate = formatter.format(calendar.getTime());

        rg_group.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull RadioLayoutGroup group, int checkedId) {
                // The left option shows the ll_jinri panel with iv_income's arrow pointing down;
                // the right option shows ll_shebei with the arrows swapped. Exactly one panel is
                // visible after either case.
                switch (checkedId) {
                    case R.id.rl_left:
                        iv_income.setImageResource(R.mipmap.icon_home_arrow_down);
                        iv_equipment.setImageResource(R.mipmap.icon_home_arrow_up);
                        ll_jinri.setVisibility(View.VISIBLE);
                        ll_shebei.setVisibility(View.GONE);
                        break;
                    case R.id.rl_right:
                        iv_income.setImageResource(R.mipmap.icon_home_arrow_up);
                        iv_equipment.setImageResource(R.mipmap.icon_home_arrow_down);
                        ll_jinri.setVisibility(View.GONE);
                        ll_shebei.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        rv_jinri.setLayoutManager(manager);
        myEarningsAdapter = new MyEarningsAdapter();
        //设置adapter
        rv_jinri.setAdapter(myEarningsAdapter);
        // Displayed by the adapter whenever its list is empty, for example when the first page
        // returns no records.
        myEarningsAdapter.setEmptyView(R.layout.layout_empty);

        // Both listeners are installed before setData runs, because the callbacks of the first
        // response drive the load-more module.
        refresh();
        initLoadMore();

        //添加子页面
        mFragments.add(MyDeviceListFragment.getInstance(0));
        mFragments.add(MyDeviceListFragment.getInstance(1));
        //viewPager
        MyPagerAdapter homepage_viewpage_adapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Two pages with an offscreen limit of 2 keeps both device lists alive while switching
        // tabs.
        viewPager.setAdapter(homepage_viewpage_adapter);
        // 设置缓存页数
        viewPager.setOffscreenPageLimit(2);
        // bindTabLayout
        slid_tabLayout.setViewPager(viewPager);

        // The summary and the first list page are requested independently, and their responses may
        // arrive in either order.
        setCom();
        setData();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more stays off until setData's onFinish turns it on, so the footer can't start a
        // second request while the first page is still loading.
        myEarningsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the next successful response replace the list instead
                // of appending to it.
                page = 0;
                setData();
            }
        });
    }

    /**
     * 加载更多
     */
    private void initLoadMore() {
        myEarningsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever index page holds, which the previous successful response has
                // already advanced.
                setData();
            }
        });
        myEarningsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more does not trigger while the loaded items don't fill the screen.
        myEarningsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void setData() {
        showProgressDialog(getContext().getString(R.string.loadings));
        // Fetches one page for currentDate, passed as both date arguments. Trace: page 0 returns
        // 10 items, so the list is replaced, loadMoreComplete is called and page becomes 1.
        // Scrolling then loads page 1 with 4 items, which are appended; since 4 < 10, loadMoreEnd
        // stops further loads and page becomes 2.
        addSubscription(apiStores().getCommissionList(page, currentDate, currentDate), new ApiCallback<CommissonListModel>() {
            @Override
            public void onSuccess(CommissonListModel model) {
                if (model.getCode() == 200) {
                    List<CommissonListModel.DataBean> data_list = model.getData();
                    if (page == 0) {
                        myEarningsAdapter.setList(data_list);
                    } else {
                        for (CommissonListModel.DataBean dataBean : data_list) {
                            myEarningsAdapter.addData(dataBean);
                        }
                    }

                    // A page with fewer than 10 items is treated as the last one.
                    if (data_list.size() < 10) {
                        myEarningsAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        myEarningsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Puts the footer into its failed state; page is unchanged, so a retry asks for
                // the same page again.
                myEarningsAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Clears the progress dialog and the refresh spinner, and re-enables the load-more
                // that refresh() turned off.
                dismissProgressDialog();
                refreshLayout.setRefreshing(false);
                myEarningsAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        });
    }

    /**
     * Loads the header summary: the amount, shown after the ￥ sign, and the device count.
     */
    private void setCom() {
        addSubscription(apiStores().getCommission(), new ApiCallback<CommissonModel>() {
            @Override
            public void onSuccess(CommissonModel model) {
                if (model.getCode() == 200) {
                    CommissonModel.DataBean dataBean = model.getData();
                    tv_today_earnings.setText("￥" + dataBean.getAmount());
                    // Appending "" turns the count into text, so setText receives a string
                    // whatever type the count has.
                    tv_my_equipment.setText(dataBean.getDeviceNum()+"");
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Serves pages and titles directly from mFragments and mTitles. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other page is
     * held at started.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dealer_fr_home;
    }
}
