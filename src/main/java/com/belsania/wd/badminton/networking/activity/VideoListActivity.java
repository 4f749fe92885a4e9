/*
 * Shows a two-tab video list. In initView a title array and a fragment list are built in the same
 * order, one basic-training fragment and one usage-video fragment. These are handed to a ViewPager
 * through an inner adapter, and the sliding tab layout is then attached to the pager. initData
 * does nothing, and the back button closes the screen.
 */
package com.belsania.wd.badminton.networking.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.fragment.BasicVideoFragment;
import com.belsania.wd.badminton.networking.fragment.UseVideoFragment;
import com.belsania.wd.base.BaseActivity;

import java.util.ArrayList;

/**
 * 视频教学列表页
 */
public class VideoListActivity extends BaseActivity {

    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are matched to fragments by position, so both must have the same length and order.
     * getPageTitle reads mTitles at an index that comes from the size of mFragments.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_video_list;
    }

    /**
     * Only calls the superclass method and adds no behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        //设置初始化tab条目
        mTitles = new String[]{getResources().getString(R.string.home_video_jichuxunlian), getResources().getString(R.string.home_video_shiyongshipin)};
        // Each fragment receives the same string used for its tab title, so index 0 is basic
        // training and index 1 is usage videos.
        mFragments.add(BasicVideoFragment.getInstance(getResources().getString(R.string.home_video_jichuxunlian)));
        mFragments.add(UseVideoFragment.getInstance(getResources().getString(R.string.home_video_shiyongshipin)));
        // With this behaviour only the page on screen reaches the resumed state. The off-screen
        // page is held at started and does not receive onResume until it becomes visible.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // A limit of 2 is more than the one other page, so neither fragment's view is destroyed
        // when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // The tab layout reads its titles and page count from the pager's adapter, so the adapter
        // is set first.
        slid_tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }


    /**
     * Returns fragments from the activity's list instead of creating new ones, so each position
     * always maps to the same instance.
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

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * The back view is the only view bound to this handler.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
