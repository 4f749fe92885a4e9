/*
 * Hosts three tabs (preset, custom and saved ball paths) in a ViewPager whose labels are shown by
 * a SlidingTabLayout. The titles are built in onCreate and the child fragments are created in
 * initData. The pager adapter reads both by the same position, so the two orders must match. When
 * the fragment is shown again after being hidden, it reapplies transparent status-bar styling and
 * hides the navigation bar.
 */
package com.belsania.wd.badminton.pickleball.fragment;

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

/**
 * 遥控Fragment
 */
public class PickleOperationFragment extends BaseFragment {
  /**
   * These tab labels line up by index with mFragments: there are three labels for three pages.
   */
  private String[] mTitles;
  /**
   * initData must run once per instance, because each call appends three more fragments while
   * mTitles stays at three entries.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  @BindView(R.id.slid_tabLayout)
  SlidingTabLayout slid_tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  private String mTitle;

  public static PickleOperationFragment getInstance(String title) {
    PickleOperationFragment pickOperationFragment = new PickleOperationFragment();
    pickOperationFragment.mTitle = title;
    return pickOperationFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.pickle_fr_operation;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent messageEvent) {
    if (messageEvent.getDataType().equals("over_ball")) {

    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getResources needs the fragment attached to a context, which is true by onCreate.
    mTitles = new String[]{getResources().getString(R.string.operation_yushexunlian), getResources().getString(R.string.operation_zidingyi), getResources().getString(R.string.operation_wodecundang)};
  }

  @Override
  protected void initData() {
    //添加切换的Fragment
    mFragments.add(PicklePresetBallPathFragment.getInstance(getResources().getString(R.string.operation_yushexunlian)));
    mFragments.add(PickleCustomBallPathFragment.getInstance(getResources().getString(R.string.operation_zidingyi)));
    mFragments.add(PickleMyBallPathFragment.getInstance(getResources().getString(R.string.operation_wodecundang)));
    // With this behaviour, only the visible tab reaches the resumed state, so a child's onResume
    // runs on each tab switch.
    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    viewPager.setAdapter(myPagerAdapter);
    // A limit of 2 on each side keeps all three pages alive, so switching tabs never destroys one.
    viewPager.setOffscreenPageLimit(2);
    // The tab layout is attached after the adapter is set so it can read the page titles and
    // count.
    slid_tabLayout.setViewPager(viewPager);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // This runs when a fragment transaction shows or hides this fragment, and the bar styling is
    // reapplied only on showing.
    if (!hidden) {//不隐藏
      ImmersionBar.with(this)
          .transparentStatusBar()
          .statusBarDarkFont(true)
          .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
          .init();
    }
    super.onHiddenChanged(hidden);
  }

  /**
   * Returns the prebuilt instances; FragmentPagerAdapter calls getItem only when its fragment
   * manager holds no fragment yet for that position.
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
