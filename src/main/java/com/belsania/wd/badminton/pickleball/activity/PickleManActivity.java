/*
 * Main pickleball screen with four tab fragments in a CommonTabLayout, plus a start fragment from
 * the layout that is shown or hidden over them. EventBus messages drive it. MessageEvent type
 * strings update static serve flags in MyApp, show toasts, and open or close a progress dialog. A
 * KaishiBean fills the start fragment and shows it. isHide decides whether the start fragment
 * reappears on the operation tab (index 2), both on tab change and in onResume. A receiver tracks
 * Bluetooth on and off, and onDestroy disconnects and destroys BleManager. Back needs two presses
 * within two seconds to leave.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.fragment.PickleHomeFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleMeFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleOperationFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleStartFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleTrainFragment;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.entity.TabEntity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickleManActivity extends BaseActivity {
    @BindView(R.id.fl_change)
    FrameLayout fl_change;
    @BindView(R.id.ct_tabLayout)
    CommonTabLayout ct_tabLayout;
    @BindView(R.id.status_bar_view)
    View view;
    private String[] mTitles;
    /**
     * The unselected and selected icon arrays run parallel to mTitles by index, so all three need
     * the same four entries.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.pickle_home_no, R.mipmap.pickle_xunlian_no,
            R.mipmap.pickle_caozuo_no, R.mipmap.pickle_me_no};
    private int[] mIconSelectIds = {
            R.mipmap.pickle_home_pre,R.mipmap.pickle_xunlian_pre,
            R.mipmap.pickle_caozuo_pre, R.mipmap.pickle_me_pre};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Time of the last Back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long clickTime = 0;
    private boolean isOrder = false;
    private PickleStartFragment startfragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // getDataType() is compared with equals, so a null type would throw here.
        if (event.getDataType().equals("order_success")) {
            isOrder = true;
            ct_tabLayout.setCurrentTab(2);
        } else if (event.getDataType().equals("power_switch_turned_successfully")) {
        } else if (event.getDataType().equals("successfully_received_serve")) {
            MyApp.isServe = true;
            Toasty.normal(this, getString(R.string.faqiucg)).show();
        } else if (event.getDataType().equals("received_suspension")) {
            Toasty.normal(this, getString(R.string.faqiuzan)).show();
        } else if (event.getDataType().equals("stop_received")) {
            MyApp.isServe = false;
            Toasty.normal(this, getString(R.string.faqiuting)).show();
        } else if (event.getDataType().equals("add_time")) {
        } else if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            // When MyApp.isZhu is set, the progress dialog is skipped.
            if (MyApp.isZhu) return;
            showProgressDialog(getActivity().getString(R.string.lianjieing));
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            dismissProgressDialog();
        } else if (event.getDataType().equals("serve_completed")) {
            MyApp.isServe = false;
            // "serve_completed" and "order_over" reach the same end state: serving stopped,
            // MyApp.isPause set, isHide cleared, and the start fragment hidden.
            isHide = false;
            MyApp.isPause = true;
            frmHide();
        } else if (event.getDataType().equals("order_over")) {
            frmHide();
            MyApp.isServe = false;
            isHide = false;
            MyApp.isPause = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean msg) {
        // All fields of the bean go to frmShow, which loads them into the start fragment before
        // showing it.
        if (msg != null)
            frmShow(msg.getTitle(), msg.getDevicePosition(), msg.getId(), msg.getCycles(), msg.getFrequency(), msg.getRoadList(), msg.getBaList(), msg.getInx(), msg.isRandom());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_activity_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start fragment's visibility is reapplied only when the operation tab is current.
        // MyApp.isServe then mirrors isHide on any tab.
        if (ct_tabLayout.getCurrentTab() == 2) {
            if (isHide) {
                frmShow2();
            } else {
                frmHide();
            }
        }
        if (isHide) {
            MyApp.isServe = true;
        } else {
            MyApp.isServe = false;
        }
    }

    public boolean isHide = false;

    @Override
    protected void initView() {
        // The value under the "select_device" key is rewritten each time this screen is created.
        MMKV.defaultMMKV().encode("select_device", "4");
        ImmersionBar.with(this).statusBarView(view).init();
        mTitles = new String[]{getString(R.string.tabbar_shouye), getString(R.string.tabbar_dingdan), getString(R.string.tabbar_caozuo), getString(R.string.tabbar_wode)};
        BluetoothManager.getInstance().setContext("APALONE", PickleManActivity.this);
        register();
        //添加fragment
        mFragments.add(PickleHomeFragment.getInstance(getString(R.string.tabbar_shouye)));
        mFragments.add(PickleTrainFragment.getInstance(getString(R.string.tabbar_dingdan)));
        mFragments.add(PickleOperationFragment.getInstance(getString(R.string.tabbar_caozuo)));
        mFragments.add(PickleMeFragment.getInstance(getString(R.string.tabbar_wode)));
        // Builds one tab entity per title, using the same index into both icon arrays.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout swaps these four fragments inside fl_change as tabs are selected.
        ct_tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // The start fragment comes from the layout, not from the tab list. It is hidden at once,
        // so only tab content shows at first.
        startfragment = (PickleStartFragment) getSupportFragmentManager().findFragmentById(R.id.start_fragment);
        frmHide();
        ct_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The start fragment can only appear on tab 2, and only when isHide is true. Any
                // other tab hides it.
                if (position == 2) {
                    if (isHide) {
                        frmShow2();
                    } else {
                        frmHide();
                    }
                } else {
                    frmHide();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        try {
            // If the intent carries no extras, getExtras() returns null and the exception is
            // caught, so the step is skipped. The 50 ms delay posts "order_success" after initView
            // has returned.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("ok"))) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent("order_success", ""));
                    }
                }, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The commit only schedules the transaction; the fragment is hidden on a later main-thread pass.
     * It may run while another screen covers this one, after the state was saved.
     */
    public void frmHide() {
        getSupportFragmentManager().beginTransaction().hide(startfragment).commitAllowingStateLoss();
    }

    /**
     * setData runs before show, so the fragment already holds the values when it becomes visible.
     */
    public void frmShow(String title, String devicePosition, int id, int cycles, int frequency, List<RoadDetailsModel.DataBean.RoadListBean> roadList, List<BallModel.DataBean> baList, int inx, boolean random) {
        startfragment.setData(title, devicePosition, id, cycles, frequency, roadList, baList, inx, random);
        // Unlike frmHide, this uses commit(), which throws if the activity's state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().show(startfragment).commit();
    }

    public void frmShow2() {
        getSupportFragmentManager().beginTransaction().show(startfragment).commit();
    }

    protected BroadcastReceiver bleChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing EXTRA_STATE defaults to 0, which matches neither case.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:

                        MyApp.isBlesh = false;
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // When Bluetooth turns on and no device is connected, reconnecting is
                        // enabled, MyApp.isBlesh is set, and "ble_hui" is posted to subscribers.
                        if (!BluetoothManager.getInstance().bleIsConnect()) {
                            BluetoothManager.getInstance().setRecon(true);
                            MyApp.isBlesh = true;
                            EventBus.getDefault().post(new MessageEvent("ble_hui", ""));
                        }
                        break;
                }

            }
        }
    };

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bleChangedReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // call is guarded.
        try {
            if (bleChangedReceiver != null) {
                unregisterReceiver(bleChangedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the stored device, then disconnects every BLE device and destroys BleManager when
        // this screen goes away.
        BluetoothManager.getInstance().setBleDevice(null);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void onBackPressedSupport() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware Back key is consumed here and sent through onBackPressed, which
                // leads to the two-press exit.
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2000 ms after the last one shows the toast and restarts the window.
        // For example, presses at 0 ms and 1500 ms finish the screen, while 0 ms and 2500 ms show
        // the toast twice.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toasty.normal(this, getString(R.string.press_again_to_exit)).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

}
