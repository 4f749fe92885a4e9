/*
 * Hosts four tab fragments in one container and lays a separate start fragment over them that can
 * appear only on the third tab. initView builds the tab data, sets up Bluetooth and a receiver for
 * Bluetooth on/off broadcasts, and handles an optional launch extra. Events from EventBus then
 * arrive on the main thread and set flags in MyApp, show toasts, open or close a connection
 * progress dialog, and show or hide the start fragment. isHide decides whether the start fragment
 * reappears when the third tab is selected or the screen resumes. onDestroy unregisters the
 * receiver and tears down BLE connections.
 */
package com.belsania.wd.tennis.activity;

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
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.entity.TabEntity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.tennis.fragment.TennisHomeFragment;
import com.belsania.wd.tennis.fragment.TennisMeFragment;
import com.belsania.wd.tennis.fragment.TennisOperationFragment;
import com.belsania.wd.tennis.fragment.TennisStartFragment;
import com.belsania.wd.tennis.fragment.TennisTrainFragment;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部tabLayout替换碎片
 */
public class TennisManActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.ct_tabLayout)
    CommonTabLayout ct_tabLayout;
    @BindView(R.id.fl_change)
    FrameLayout fl_change;
    private TennisStartFragment startfragment;

    private String[] mTitles ;
    /**
     * The two icon arrays are indexed in step with mTitles and mFragments, so all four must keep
     * four entries in the same order.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tennis_home_no,R.mipmap.tennis_xunlian_no,
            R.mipmap.tennis_caozuo_no, R.mipmap.tennis_me_no};
    private int[] mIconSelectIds = {
            R.mipmap.tennis_home_pre,R.mipmap.tennis_xunlian_pre,
            R.mipmap.tennis_caozuo_pre, R.mipmap.tennis_me_pre};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means there has been no such
     * press yet.
     */
    private long clickTime = 0; //记录第一次点击的时间


    @Override
    protected int getLayoutId() {
        return R.layout.tennis_activity_main;
    }

    @Override
    protected void initData() {



    }

    /**
     * Dispatches on the event's data type string. order_success switches to the third tab. The two
     * end-of-run types both clear serving and isHide, set MyApp.isPause and hide the start
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        if (messageEvent.getDataType().equals("order_success")){
            isOrder = true;
            ct_tabLayout.setCurrentTab(2);
        } else if (messageEvent.getDataType().equals("successfully_received_serve")){
            MyApp.isServe = true;
            Toasty.normal(this, getString(R.string.faqiucg)).show();
        } else if (messageEvent.getDataType().equals("received_suspension")){
            Toasty.normal(this, getString(R.string.faqiuzan)).show();
        } else if (messageEvent.getDataType().equals("stop_received")){
            MyApp.isServe = false;
            Toasty.normal(this, getString(R.string.faqiuting)).show();
        } else if (messageEvent.getDataType().equals("not_enough_power") || messageEvent.getDataType().equals("completed_normally")){//开始连接
            // While MyApp.isZhu is set, these events do not open the progress dialog.
            if (MyApp.isZhu){
                return;
            }
            showProgressDialog(getActivity().getString(R.string.lianjieing));

        } else if (messageEvent.getDataType().equals("bluetooth_connect_back")){//连接成功之后消失
            dismissProgressDialog();
        } else if (messageEvent.getDataType().equals("serve_completed")){

            // With isHide false, the start fragment stays hidden on later visits to the third tab
            // and in onResume.
            MyApp.isServe = false;
            isHide = false;
            MyApp.isPause = true;
            frmHide();
        } else if (messageEvent.getDataType().equals("order_over")){

            frmHide();
            MyApp.isServe = false;
            isHide = false;
            MyApp.isPause = true;
        }



    }

    private boolean isOrder = false;
    public boolean isHide = false;


    /**
     * Each field of the event is passed straight to frmShow, which loads the values into the start
     * fragment and then shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean kaishiBean){
        if (kaishiBean != null ){
            frmShow(kaishiBean.getTitle(),kaishiBean.getDevicePosition(),kaishiBean.getId(),kaishiBean.getCycles(),kaishiBean.getFrequency(),
                    kaishiBean.getRoadList(),kaishiBean.getBaList(),kaishiBean.getInx(),kaishiBean.isRandom());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the third tab the start fragment follows isHide, and on other tabs it is left as it
        // is. MyApp.isServe is then set to match isHide.
        if (ct_tabLayout.getCurrentTab() == 2){
            if (isHide){
                frmShow2();
            }else {
                frmHide();
            }
        }
        if (isHide){

            MyApp.isServe = true;
        }else {
            MyApp.isServe = false;
        }

    }

    @Override
    protected void initView() {
        MMKV.defaultMMKV().encode("select_device","2");
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        mTitles= new String[]{
                getString(R.string.tabbar_shouye),
                getString(R.string.tabbar_dingdan),
                getString(R.string.tabbar_caozuo),
                getString(R.string.tabbar_wode)
        };

        BluetoothManager.getInstance().setContext("ATALONE", this);//初始化蓝牙数据
        // Registers for Bluetooth on/off broadcasts, and onDestroy unregisters them.
        register();

        mFragments.add(TennisHomeFragment.getInstance(getString(R.string.tabbar_shouye)));
        mFragments.add(TennisTrainFragment.getInstance(getString(R.string.tabbar_dingdan)));
        mFragments.add(TennisOperationFragment.getInstance(getString(R.string.tabbar_caozuo)));
        mFragments.add(TennisMeFragment.getInstance(getString(R.string.tabbar_wode)));

        // Creates one TabEntity per title, paired with the selected and unselected icons at the
        // same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]  ));
        }


        // The tab layout swaps the fragments in mFragments inside fl_change as the selected tab
        // changes.
        ct_tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

        // The start fragment is declared in the layout, not in mFragments. It must be found here
        // before frmHide runs, because every show and hide method uses it.
        startfragment =  (TennisStartFragment)this.getSupportFragmentManager()
                .findFragmentById(R.id.start_fragment);
        frmHide();

        ct_tabLayout.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                // Only the third tab can show the start fragment, and only when isHide is set.
                // Selecting any other tab hides it.
                if(position == 2)
                {
                    if(isHide)
                    {
                        frmShow2();
                    }
                    else
                    {
                        frmHide();
                    }
                }
                else
                {
                    frmHide();
                }
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });
        try{
            // getExtras() returns null when the activity was started without extras, and the catch
            // absorbs the resulting exception. A non-empty ok extra posts order_success 50 ms
            // later, so onEvent switches to the third tab after initView has returned.
            String ok = getIntent().getExtras().getString("ok");
            if (!TextUtils.isEmpty(ok)){
                postDelayed(() -> EventBus.getDefault().post(new MessageEvent("order_success","")),50);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public void frmHide()
    {
        // commitAllowingStateLoss lets the hide go through even if the activity state has already
        // been saved.
        this.getSupportFragmentManager().beginTransaction().hide(startfragment).commitAllowingStateLoss();
    }

    public void frmShow(String str,String devicePosition,int xuanzhier,int huihe,int xunqiu,
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList,
                        List<BallModel.DataBean> baList,int shpin,boolean isSui)
                        {

        // The start fragment receives its data before it is made visible.
        startfragment.setData(str,devicePosition,xuanzhier,huihe,xunqiu,roadList,baList,shpin,isSui);
        this.getSupportFragmentManager().beginTransaction().show(startfragment).commit();
    }

    public void frmShow2()
    {
        this.getSupportFragmentManager().beginTransaction().show(startfragment).commit();
    }


    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bleChangedReceiver, filter);
    }

    /**
     * 蓝牙开关
     */
    protected BroadcastReceiver bleChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Defaults to 0, which matches neither handled state, so a missing extra does
                // nothing.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    //10关闭
                    case BluetoothAdapter.STATE_OFF:
                        //蓝牙关闭了
                        MyApp.isBlesh = false;
                        break;
                    //12开启
                    case BluetoothAdapter.STATE_ON:
                        //蓝牙打开了，未连接时重新连接
                        if(!BluetoothManager.getInstance().bleIsConnect())
                        {
                            // Only when no device is connected, reconnection is enabled,
                            // MyApp.isBlesh is set and ble_hui is posted to subscribers.
                            BluetoothManager.getInstance().setRecon(true);
                            MyApp.isBlesh = true;
                            EventBus.getDefault().post(new MessageEvent("ble_hui",""));
                        }
                        break;
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            // Wrapped in a try because unregisterReceiver throws if the receiver is not
            // registered.
            if (bleChangedReceiver != null)
                unregisterReceiver(bleChangedReceiver);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Clears the saved device, then disconnects all BLE devices before destroying BleManager.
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
        // The back key is consumed here and routed through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监听返回键
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    private void exit() {
        // A press at t=0 shows the toast and stores the time. A second press at t=1500 finishes
        // the activity, while one at t=2500 shows the toast again and starts a new window.
        if ((System.currentTimeMillis() - clickTime) > 2000) {  //判断两次点击时间间隔
            Toasty.normal(this, getString(R.string.press_again_to_exit)).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }


}
