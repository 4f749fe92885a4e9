/*
 * Hosts the TennisPresetBallPathFragment, TennisCustomBallPathFragment and
 * TennisMyBallPathFragment pages in a ViewPager driven by a SlidingTabLayout. onCreate builds the
 * tab titles from string resources, and initData creates the three child fragments in the same
 * order. MyPagerAdapter serves both lists by position, so the two orders must match. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the tab on screen is resumed, which is when
 * TennisMyBallPathFragment reloads its list. Becoming visible again reapplies the immersive status
 * and navigation bar settings.
 */
package com.belsania.wd.tennis.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TennisOperationFragment extends BaseFragment {
    private String mTitle;
    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    public static TennisOperationFragment getInstance(String title) {
        TennisOperationFragment sf = new TennisOperationFragment();
        sf.mTitle = title;
        return sf;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        String dataType = event.getDataType();
        if (dataType.equals("over_ball")) {
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Index i here is the title for mFragments index i, since getPageTitle and getItem share
        // the position.
        mTitles=new String[]{  getResources().getString(R.string.operation_yushexunlian)
                                ,getResources().getString(R.string.operation_zidingyi)
                                ,getResources().getString(R.string.operation_wodecundang)};
    }
    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_operation;
    }

    @Override
    protected void initData() {
        mFragments.add(TennisPresetBallPathFragment.getInstance(getResources().getString(R.string.operation_yushexunlian )));
        mFragments.add(TennisCustomBallPathFragment.getInstance(getResources().getString(R.string.operation_zidingyi)));
        mFragments.add(TennisMyBallPathFragment.getInstance(getResources().getString(R.string.operation_wodecundang)));
        // Pages that are not current are held at STARTED, so their onResume runs only when they
        // are shown.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive, whichever one is current.
        viewPager.setOffscreenPageLimit(2);
        // The tab layout reads titles and count from the adapter, so it is attached after
        // setAdapter.
        slid_tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Bar flags are reapplied only when this fragment becomes visible; hiding leaves them as
        // they are.
        if (!hidden) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
        super.onHiddenChanged(hidden);
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm,int behavior) {
            super(fm,behavior);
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
}
