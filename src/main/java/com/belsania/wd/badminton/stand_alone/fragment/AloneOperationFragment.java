/*
 * Hosts three page fragments in a ViewPager that is tied to a SlidingTabLayout. onCreate builds
 * the tab titles from string resources, and initData later creates the pages and the adapter.
 * MyPagerAdapter reads mTitles and mFragments by the same index, so both must keep the same order
 * and length. The child FragmentManager scopes the pages to this fragment, and only the current
 * page is resumed.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AloneOperationFragment extends BaseFragment {
    private String mTitle;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout slid_tabLayout;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static AloneOperationFragment getInstance(String title) {
        AloneOperationFragment fragment = new AloneOperationFragment();
        fragment.mTitle = title;
        return fragment;
    }

    /**
     * Runs on the main thread for each delivered MessageEvent; a null data type would make equals
     * throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String dataType = event.getDataType();
        if (dataType.equals("over_ball")) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index i here must name the page added at index i in initData.
        mTitles = new String[]{getResources().getString(R.string.operation_yushexunlian), getResources().getString(R.string.operation_zidingyi), getResources().getString(R.string.operation_wodecundang)};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_operation;
    }

    @Override
    protected void initData() {
        // Add order sets tab order and must match the title order in mTitles.
        mFragments.add(AlonePresetBallPathFragment.getInstance(getResources().getString(R.string.operation_yushexunlian)));
        mFragments.add(AloneCustomBallPathFragment.getInstance(getResources().getString(R.string.operation_zidingyi)));
        mFragments.add(AloneMyBallPathFragment.getInstance(getResources().getString(R.string.operation_wodecundang)));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so
        // AloneMyBallPathFragment reloads its list when its tab is selected.
        AloneOperationFragment.MyPagerAdapter mAdapter = new AloneOperationFragment.MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps the views of all three pages alive whichever tab is current.
        viewPager.setOffscreenPageLimit(2);
        slid_tabLayout.setViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm, int behavior) {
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
}
