/*
 * Hosts four tab pages in fl_change and a serving panel (startfragment) that appears only over tab
 * 2, the operation tab, and only while isHide is true. EventBus events switch the tab, toast serve
 * states, show or dismiss a progress dialog, and feed start parameters (KaishiBean) to the panel
 * through frmShow. initView restores the stored machine and device type into BluetoothManager and
 * MyApp and registers a Bluetooth state receiver. onDestroy removes that receiver and then tears
 * down the BLE connections.
 */
package com.belsania.wd.man;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.fragment.HomeFragment;
import com.belsania.wd.badminton.networking.fragment.MeFragment;
import com.belsania.wd.badminton.networking.fragment.OperationFragment;
import com.belsania.wd.badminton.networking.fragment.StartFragment;
import com.belsania.wd.badminton.networking.fragment.TrainFragment;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.entity.TabEntity;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen of networked (rental) badminton mode: four tabs (home, orders, operation, me) and
 * the serving panel (startfragment) laid over the operation tab.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.ct_tabLayout)
    CommonTabLayout ct_tabLayout;
    @BindView(R.id.fl_change)
    FrameLayout fl_change;
    @BindView(R.id.status_bar_view)
    View view;
    /**
     * Filled in initView. Its length drives the tab loop, so both icon arrays and mFragments need
     * at least as many entries, in the same order.
     */
    private String[] mTitles;
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_sel_icon_1, R.mipmap.tab_order_sel_icon_1,
            R.mipmap.tab_operation_sel_icon_1, R.mipmap.tab_me_sel_icon_1};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_sel_icon, R.mipmap.tab_order_sel_icon,
            R.mipmap.tab_operation_sel_icon, R.mipmap.tab_me_sel_icon};
    /**
     * Parallel to mFragments: entry i is the tab whose page is entry i of mFragments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Not one of the tab pages. It is found in the layout by R.id.start_fragment and is shown or
     * hidden on its own.
     */
    private StartFragment startfragment;
    /**
     * This is 0 until the first back press, so the first press always takes the toast branch of
     * exit.
     */
    private long clickTime = 0;
    /**
     * True while the serving panel holds a running plan; StartFragment sets and clears it.
     */
    public boolean isHide = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Index 2 is the operation tab, the only tab where the serving panel appears.
        if (event.getDataType().equals("order_success")) {
            ct_tabLayout.setCurrentTab(2);
        } else if (event.getDataType().equals("successfully_received_serve")) {//发球成功
            // MyApp.isServe is shared state, and onResume overwrites it with isHide.
            MyApp.isServe = true;
            Toasty.normal(this, getString(R.string.faqiucg)).show();
        } else if (event.getDataType().equals("received_suspension")) {//发球暂停
            Toasty.normal(this, getString(R.string.faqiuzan)).show();
        } else if (event.getDataType().equals("stop_received")) {//停止发球
            MyApp.isServe = false;
            Toasty.normal(this, getString(R.string.faqiuting)).show();
        } else if (event.getDataType().equals("add_time")) {//增加时间
            // The duration for the extra time is picked on the home tab.
            ct_tabLayout.setCurrentTab(0);
        } else if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            // While MyApp.isZhu is true, these two events are ignored and no dialog is shown.
            if (MyApp.isZhu) {
                return;
            }
            // The dialog stays up until a bluetooth_connect_back event dismisses it.
            showProgressDialog(getActivity().getString(R.string.lianjieing));
        } else if (event.getDataType().equals("bluetooth_connect_back")) {//蓝牙重连返回
            dismissProgressDialog();
        } else if (event.getDataType().equals("serve_completed") || event.getDataType().equals("order_over")) {
            // Ending a serve or an order hides the panel and resets the shared flags, so a later
            // onResume or tab switch keeps the panel hidden until isHide is set again.
            frmHide();
            isHide = false;
            MyApp.isServe = false;
            MyApp.isPause = true;
        } else if (event.getDataType().equals("close_application")) {
            // Posted by DealerActivity on exit, so the app closes with it.
            finish();
        }
    }

    //接收开始发球参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean kaishiBean) {
        // A null event is dropped. Otherwise its nine values go to the panel, which is then shown
        // whatever tab is current.
        if (kaishiBean != null) {
            frmShow(kaishiBean.getTitle(), kaishiBean.getDevicePosition(), kaishiBean.getId(), kaishiBean.getCycles(), kaishiBean.getFrequency()
                    , kaishiBean.getRoadList(), kaishiBean.getBaList(), kaishiBean.getInx(), kaishiBean.isRandom());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A tab chosen while another screen covered this one (order_success) shows its page now.
        ct_tabLayout.setCurrentTab(ct_tabLayout.getCurrentTab());
        // On tab 2 the panel follows isHide, as it does in the tab listener. On other tabs the
        // panel is left as it is.
        if (ct_tabLayout.getCurrentTab() == 2) {
            if (isHide) {
                frmShow2();
            } else {
                frmHide();
            }
        }
        // MyApp.isServe mirrors isHide on every resume, overriding what serve events set while
        // this screen was covered.
        MyApp.isServe = isHide;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Records networked mode, so the device-selection screen opens this screen (or login)
        // directly next time.
        MMKV.defaultMMKV().encode("select_device", "3");
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        mTitles = new String[]{getString(R.string.tabbar_shouye)
                , getString(R.string.tabbar_dingdan)
                , getString(R.string.tabbar_caozuo)
                , getString(R.string.tabbar_wode)};
        // The same "ADIBO" string is stripped from the restored device's name below.
        BluetoothManager.getInstance().setContext("ADIBO", this);
        // The machine and device type of a running order, as the order screen stored them; the
        // machine's code is its name after "ADIBO", as the order screen scanned for it.
        BleDevice bleDevice = MMKV.defaultMMKV().decodeParcelable("bleDevice", BleDevice.class);
        // With no stored device, BluetoothManager and MyApp.DEVICE_CODE stay untouched. Example:
        // for the name "ADIBO12345678", substring(5) gives "12345678".
        if (bleDevice != null) {
            BluetoothManager.getInstance().setBleDevice(bleDevice);
            MyApp.DEVICE_CODE = bleDevice.getName().substring("ADIBO".length());
        }
        // The current DEVICE_TYPE is passed as the default, so a missing key keeps its value.
        MyApp.DEVICE_TYPE = MMKV.defaultMMKV().decodeInt("device_type", MyApp.DEVICE_TYPE);
        //注册蓝牙状态广播
        register();
        mFragments.add(HomeFragment.getInstance(getString(R.string.tabbar_shouye)));
        mFragments.add(TrainFragment.getInstance(getString(R.string.tabbar_dingdan)));
        mFragments.add(OperationFragment.getInstance(getString(R.string.tabbar_caozuo)));
        mFragments.add(MeFragment.getInstance(getString(R.string.tabbar_wode)));
        // Titles, icons and pages are matched by the same index i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Page i of mFragments is shown in fl_change whenever tab i is selected.
        ct_tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // This lookup must happen before frmHide below, which hides the panel so the screen starts
        // with it hidden.
        startfragment = (StartFragment) getSupportFragmentManager().findFragmentById(R.id.start_fragment);
        frmHide();
        // The panel is shown only on tab 2 and only while isHide is true. Any other tab hides it,
        // and its data is kept.
        ct_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
    }

    /**
     * commitAllowingStateLoss lets this run from events or from onResume without throwing once the
     * state has been saved.
     */
    public void frmHide() {
        getSupportFragmentManager().beginTransaction()
                .hide(startfragment).commitAllowingStateLoss();
    }

    /**
     * Hands the plan to the panel first and then shows it. commit() throws if the activity's state
     * is already saved, so this needs to run before that point.
     */
    public void frmShow(String title, String devicePosition, int id, int cycles, int frequency, List<RoadDetailsModel.DataBean.RoadListBean> roadList
            , List<BallModel.DataBean> baList, final int inx, final boolean isRandom) {
        startfragment.setData(title, devicePosition, id, cycles, frequency, roadList, baList, inx, isRandom);
        getSupportFragmentManager().beginTransaction()
                .show(startfragment).commit();
    }

    /**
     * Shows the panel with whatever data it last received, for a return to tab 2.
     */
    public void frmShow2() {
        getSupportFragmentManager().beginTransaction()
                .show(startfragment).commit();
    }

    //注册蓝牙广播
    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bleChangedReceiver, filter);
    }

    protected BroadcastReceiver bleChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra reads as 0, which matches neither case below. Intermediate
                // states, such as turning on or turning off, are ignored too.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON://蓝牙已经打开
                        // Reconnection is requested only when no device is connected. ble_hui
                        // tells subscribers that Bluetooth is back.
                        if (!BluetoothManager.getInstance().bleIsConnect()) {
                            BluetoothManager.getInstance().setRecon(true);
                            MyApp.isBlesh = true;
                            EventBus.getDefault().post(new MessageEvent("ble_hui", ""));
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF://蓝牙已经关闭
                        MyApp.isBlesh = false;
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. The exception is only
        // logged, so teardown continues.
        try {
            if (bleChangedReceiver != null) {
                unregisterReceiver(bleChangedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the stored device and closes every BLE connection when this screen is destroyed.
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
        // The back key is consumed here and routed through onBackPressed, so super.onKeyDown never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms close the app.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            // Example: with clickTime 0, a press at time t gives t - 0 > 2000, so the toast shows
            // and clickTime becomes t. A press at t + 1500 gives 1500, not over 2000, so finish
            // runs. A press at t + 2500 would show the toast again and restart the window.
            Toasty.normal(this, getString(R.string.press_again_to_exit)).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

}
