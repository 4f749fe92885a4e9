/*
 * Hosts two child pages in a ViewPager driven by a SlidingTabLayout: onCreate builds the tab
 * titles from string resources, and initData creates the two child fragments in the same order and
 * wires an adapter that reads both lists by position. The titles array and the fragment list must
 * keep the same length and order, because getPageTitle and getItem share the page index.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseFragment;

import java.util.ArrayList;

public class TrainFragment extends BaseFragment {
    private String mTitle;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    public static TrainFragment getInstance(String title) {
        TrainFragment sf = new TrainFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitles = new String[]{getResources().getString(R.string.order_status_jinxingzhong), getResources().getString(R.string.order_status_yijieshu)};
    }


    @Override
    protected void initData() {
        mFragments.add(InProgressFragment.getInstance(getResources().getString(R.string.order_status_jinxingzhong)));
        mFragments.add(EndedFragment.getInstance(getResources().getString(R.string.order_status_yijieshu)));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other is held at started, so its onResume runs when its tab is selected.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 2 exceeds the page count minus one, so with two pages neither page is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
        slid_tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_train;
    }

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
            // Position is below getCount, which is mFragments.size(), so a fragment added without
            // a matching title would throw ArrayIndexOutOfBoundsException here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
