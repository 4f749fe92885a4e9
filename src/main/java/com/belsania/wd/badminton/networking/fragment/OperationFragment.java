/*
 * Hosts three ball-path pages, the preset, custom and MyBallPathFragment lists, in a ViewPager
 * that a SlidingTabLayout drives. onCreate fills mTitles from string resources, and initData
 * creates the child fragments in the same order, so MyPagerAdapter pairs titles and pages by
 * index.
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
import com.belsania.wd.man.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationFragment extends BaseFragment {
    private String mTitle;
    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public static OperationFragment getInstance(String title) {
        OperationFragment operationFragment = new OperationFragment();
        operationFragment.mTitle = title;
        return operationFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String dateType = messageEvent.getDataType();
        if (dateType.equals("over_ball")){   //已完成
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order must match the fragments added in initData, since getPageTitle indexes this
        // array by page position.
        mTitles = new String[]{getResources().getString(R.string.operation_yushexunlian), getResources().getString(R.string.operation_zidingyi), getResources().getString(R.string.operation_wodecundang)};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_operation;
    }

    @Override
    protected void initData() {
        mFragments.add(PresetBallPathFragment.getInstance(getResources().getString(R.string.operation_yushexunlian)));
        mFragments.add(CustomBallPathFragment.getInstance(getResources().getString(R.string.operation_zidingyi)));
        mFragments.add(MyBallPathFragment.getInstance(getResources().getString(R.string.operation_wodecundang)));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so
        // MyBallPathFragment reloads its list whenever its tab becomes current.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        slid_tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns the pre-built fragments from mFragments; mTitles holds three entries, so it must
     * grow whenever mFragments does.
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

}
