/*
 * Hosts a two-tab screen whose tab layout swaps one of two fragments into the fl_change container,
 * and turns the back key into a press-twice-to-exit check. initView builds the titles, fragments
 * and tab entries in matching order and hands all three to the tab layout together. Back presses
 * go to exit, which posts a close_application event and finishes on a second press within two
 * seconds.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.entity.TabEntity;
import com.belsania.wd.man.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DealerActivity extends BaseActivity {

    @BindView(R.id.fl_change)
    FrameLayout fl_change;

    @BindView(R.id.ct_tabLayout)
    CommonTabLayout ct_tabLayout;

    @BindView(R.id.status_bar_view)
    View view;

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long clickTime = 0;

    private String[] mTitles;
    /**
     * Read in step with mTitles in initView, so each icon array needs one entry per title.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_sel_icon_1,
            R.mipmap.tab_me_sel_icon_1};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_sel_icon,
            R.mipmap.tab_me_sel_icon};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealer;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).
                statusBarView(view).init();
        mTitles = new String[]{getString(R.string.tabbar_shouye), getString(R.string.tabbar_wode)};
        mFragments.add(DealerHomeFragment.getInstance(getString(R.string.tabbar_shouye)));
        mFragments.add(DealerMeFragment.getInstance(getString(R.string.tabbar_wode)));
        for (int i = 0; i < mTitles.length; i++) {
            // The select array is passed before the unselect one, matching the TabEntity argument
            // order.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ct_tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onBackPressedSupport() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it to onBackPressed, so super never handles that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 两秒内再按一次返回键退出应用
     */
    private void exit() {
        // Example: with clickTime 10000, a press at 11500 gives 1500, not over 2000, so the app
        // closes; a press at 13000 gives 3000, so the toast shows and clickTime becomes 13000. A
        // gap of exactly 2000 also closes.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toasty.normal(this, getString(R.string.press_again_to_exit)).show();
            clickTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new MessageEvent("close_application", ""));
            finish();
        }
    }
}
