/*
 * Hosts the standalone badminton mode. A four-tab bar swaps fragments in fl_change, while a
 * separate start panel fragment from the layout sits above them and is shown only on tab 2 when
 * isHide is true. Device and serve status arrive on the main thread as EventBus MessageEvents and
 * KaishiBean start requests, which update MyApp's shared flags and the start panel. A Bluetooth
 * state receiver registered in initView asks for a reconnect when the adapter turns on, and
 * onDestroy unregisters it and tears down BLE. Leaving takes two back presses within two seconds.
 */
package com.belsania.wd.badminton.stand_alone.activity;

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
import com.belsania.wd.badminton.stand_alone.fragment.AloneHomeFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneMeFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneOperationFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneStartFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneTrainFragment;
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

public class AloneManActivity extends BaseActivity {


    @BindView(R.id.ct_tabLayout)
    CommonTabLayout ct_tabLayout;
    @BindView(R.id.fl_change)
    FrameLayout fl_change;
    @BindView(R.id.status_bar_view)
    View view;
    private String[] mTitles;
    /**
     * Icons, titles and fragments are paired by index in initView, so all four arrays and lists
     * must keep the same length and order.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_sel_icon_1, R.mipmap.tab_order_sel_icon_1,
            R.mipmap.tab_operation_sel_icon_1, R.mipmap.tab_me_sel_icon_1};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_sel_icon, R.mipmap.tab_order_sel_icon,
            R.mipmap.tab_operation_sel_icon, R.mipmap.tab_me_sel_icon};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private AloneStartFragment startfragment;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long clickTime = 0;
    private boolean isOrder = false;
    /**
     * Public flag read here to decide whether the start panel is visible on tab 2. The handlers
     * below reset it to false when serving completes or the order ends.
     */
    public boolean isHide = false;

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // order_success jumps to tab 2. power_switch_turned_successfully and add_time are accepted
        // but have empty branches.
        if (event.getDataType().equals("order_success")) {
            isOrder = true;
            ct_tabLayout.setCurrentTab(2);
        } else if (event.getDataType().equals("power_switch_turned_successfully")) {//电源开关打开成功
        } else if (event.getDataType().equals("successfully_received_serve")) {//发球成功
            MyApp.isServe = true;
            Toasty.normal(this, getString(R.string.faqiucg)).show();
        } else if (event.getDataType().equals("received_suspension")) {//发球暂停
            Toasty.normal(this, getString(R.string.faqiuzan)).show();
        } else if (event.getDataType().equals("stop_received")) {//停止发球
            MyApp.isServe = false;
            Toasty.normal(this, getString(R.string.faqiuting)).show();
        } else if (event.getDataType().equals("add_time")) {//增加时间
        } else if (event.getDataType().equals("not_enough_power")) {//电量不足
            // When MyApp.isZhu is set, this event shows no progress dialog.
            if (MyApp.isZhu) {
                return;
            }
            showProgressDialog(getActivity().getString(R.string.lianjieing));
        } else if (event.getDataType().equals("completed_normally")) {//发球顺利完成
            if (MyApp.isZhu) {
                return;
            }
            showProgressDialog(getActivity().getString(R.string.lianjieing));
        } else if (event.getDataType().equals("bluetooth_connect_back")) {//蓝牙重连返回
            // Closes the dialog opened by not_enough_power or completed_normally.
            dismissProgressDialog();
        } else if (event.getDataType().equals("serve_completed")) {//发送球完成

            // serve_completed and order_over leave the same state: panel hidden, isHide false,
            // MyApp.isServe false and MyApp.isPause true. Only the position of the hide call
            // differs.
            isHide = false;
            MyApp.isServe = false;
            MyApp.isPause = true;
            frmHide();
        } else if (event.getDataType().equals("order_over")) {//订单结束

            frmHide();
            isHide = false;
            MyApp.isServe = false;
            MyApp.isPause = true;
        }

    }

    //接收开始发球参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean kaishiBean) {
        // A null bean is ignored. Otherwise every field is handed to frmShow, which loads the
        // start panel and shows it.
        if (kaishiBean != null) {
            frmShow(kaishiBean.getTitle(), kaishiBean.getDevicePosition(), kaishiBean.getId(), kaishiBean.getCycles(), kaishiBean.getFrequency()
                    , kaishiBean.getRoadList(), kaishiBean.getBaList(), kaishiBean.getInx(), kaishiBean.isRandom());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alone_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies panel visibility on return, because the panel is not one of the tab fragments
        // and only follows isHide while tab 2 is current.
        if (ct_tabLayout.getCurrentTab() == 2) {
            if (isHide) {
                frmShow2();
            } else {
                frmHide();
            }
        }

        // MyApp.isServe is reset from isHide on every resume, whichever tab is shown.
        if (isHide) {
            MyApp.isServe = true;
        } else {
            MyApp.isServe = false;
        }


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Records standalone badminton as the chosen device. AloneSelectDeviceActivity reads this
        // "1" on later launches and comes straight here.
        MMKV.defaultMMKV().encode("select_device", "1");
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        mTitles = new String[]{getString(R.string.tabbar_shouye)
                , getString(R.string.tabbar_dingdan)
                , getString(R.string.tabbar_caozuo)
                , getString(R.string.tabbar_wode)};
        BluetoothManager.getInstance().setContext("ADALONE", this);
        //注册蓝牙状态广播
        register();
        mFragments.add(AloneHomeFragment.getInstance(getString(R.string.tabbar_shouye)));
        mFragments.add(AloneTrainFragment.getInstance(getString(R.string.tabbar_dingdan)));
        mFragments.add(AloneOperationFragment.getInstance(getString(R.string.tabbar_caozuo)));
        mFragments.add(AloneMeFragment.getInstance(getString(R.string.tabbar_wode)));
        // Loops over mTitles.length and indexes both icon arrays, so the icon arrays must be at
        // least as long as mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        ct_tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // The start panel is declared in the layout rather than added by the tab bar. It is looked
        // up by id and hidden before the tab listener is attached.
        startfragment = (AloneStartFragment) getSupportFragmentManager().findFragmentById(R.id.start_fragment);
        frmHide();
        ct_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only tab 2 may show the panel, and only when isHide is true; every other tab
                // hides it.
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
            // When the activity was started without extras, getExtras() returns null; the
            // exception is caught and no event is posted. A non-empty "ok" extra posts
            // order_success 50 ms later, so the event reaches onEvent after initView has returned
            // and switches to tab 2.
            String ok = getIntent().getExtras().getString("ok");
            if (!TextUtils.isEmpty(ok)) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //发送消息
                        EventBus.getDefault().post(new MessageEvent("order_success", ""));
                    }
                }, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commitAllowingStateLoss lets the hide go through even after the activity state has been
     * saved, since event handlers and onResume call this.
     */
    public void frmHide() {
        getSupportFragmentManager().beginTransaction()
                .hide(startfragment).commitAllowingStateLoss();

    }


    public void frmShow(String title, String devicePosition, int id, int cycles, int frequency, List<RoadDetailsModel.DataBean.RoadListBean> roadList
            , List<BallModel.DataBean> baList, final int inx, final boolean isRandom) {
        // Data is passed to the panel before the show transaction, so the panel appears with the
        // new values.
        startfragment.setData(title, devicePosition, id, cycles, frequency, roadList, baList, inx, isRandom);
        getSupportFragmentManager().beginTransaction()
                .show(startfragment).commit();
    }

    /**
     * Shows the panel with whatever data it last received; used when returning to tab 2.
     */
    public void frmShow2() {
        getSupportFragmentManager().beginTransaction()
                .show(startfragment).commit();
    }

    //注册蓝牙广播
    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Listens only for adapter state changes; the receiver is unregistered in onDestroy.
        registerReceiver(bleChangedReceiver, filter);
    }

    protected BroadcastReceiver bleChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The default of 0 matches none of the handled states, so such broadcasts are
                // ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON://蓝牙正在打开
                        break;
                    case BluetoothAdapter.STATE_ON://蓝牙已经打开
                        // Turning Bluetooth on triggers a reconnect only when no device is
                        // connected. It sets the reconnect flag, marks MyApp.isBlesh and posts
                        // ble_hui for listeners.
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
        // unregisterReceiver throws if the receiver is not registered, so the failure is caught
        // and printed instead of interrupting the teardown below.
        try {
            if (bleChangedReceiver != null) {
                unregisterReceiver(bleChangedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the current device and releases every BLE connection when this screen is
        // destroyed.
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
        // The back key is routed through onBackPressed and consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500, 1500 ms
        // later, finishes the activity. A press at 12500 would instead show the hint again and
        // restart the window.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toasty.normal(this, getString(R.string.press_again_to_exit)).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();

        }
    }

}
