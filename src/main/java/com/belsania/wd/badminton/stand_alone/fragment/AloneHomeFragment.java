/*
 * Lists nearby Bluetooth LE devices whose advertised name contains "ADALONE", lets the user pick
 * one and connects to it through the BluetoothManager singleton. A scan starts once location and
 * Bluetooth permissions are granted, when the refresh icon is tapped, and on certain EventBus
 * messages. Each scan clears the list and refills it from scan results. When a device was saved in
 * MMKV under "alone_bleDevice", rows with the same name are preselected, and for some scan types a
 * connection starts on its own. A successful connection stores device type and code in MyApp
 * statics, saves the device back to MMKV, sends a power-on command and posts "order_success".
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.adapter.AloneHomeAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.BleDeviceBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AloneHomeFragment extends BaseFragment {

    //首页标题
    private String mTitle;
    @BindView(R.id.rv_deves)
    RecyclerView rv_deves;
    /**
     * Holds the BleDeviceBean rows; startScan clears and refills its data, and the confirm button
     * reads the select flags from it.
     */
    private AloneHomeAdapter aloneHomeAdapter;
    /**
     * False from onScanStarted until onScanFinished sets it true.
     */
    private  boolean isScan =false;
    /**
     * Holds the bean chosen at confirm time, so the asynchronous connection callback can still
     * read its device type and name after the click handler has returned.
     */
    private BleDeviceBean bleBean =null;
    /**
     * Permission-denied popup. It is built at most once, because onDenied only creates it while it
     * is null and nothing resets it.
     */
    private BasePopupView xpop;

    /**
     * The title is kept only in a field of the new instance, not in fragment arguments.
     */
    public static AloneHomeFragment getInstance(String title) {
        AloneHomeFragment sf = new AloneHomeFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Runs on the main thread, which the adapter and dialog calls below need. Event types with
     * empty branches, and any type not listed, leave the fragment unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("scancode_success") || event.getDataType().equals("order_success")) {
        } else if (event.getDataType().equals("ble_chong")) {
            // "ble_chong": rescan with the connecting dialog. Type "2" makes onScanFinished
            // connect to the saved device and then post "order_success".
            BluetoothManager.getInstance().setConfigureScanningRulesAlone();
            startScan(true, "2");
        } else if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {//电量不足

        } else if (event.getDataType().equals("ble_hui")) {//回收
            // "ble_hui": rescan with no dialog. Type "1" reconnects to the saved device, but its
            // listener ignores the outcome.
            startScan(false, "1");
        } else if (event.getDataType().equals("bluetooth_connect_back")) {

        } else if (event.getDataType().equals("order_over")) {
            //断开连接，清空数据后重新搜索
            BleManager.getInstance().disconnectAllDevice();
            BluetoothManager.getInstance().setBleDevice(null);
            // "order_over": after disconnecting, type "3" refreshes without a dialog and only
            // preselects the saved device; it does not connect.
            startScan(true, "3");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_home;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        rv_deves.setLayoutManager(layoutManager);
        aloneHomeAdapter=new AloneHomeAdapter();
        rv_deves.setAdapter(aloneHomeAdapter);
        // Single selection: tapping an unselected row selects it and clears every other row.
        // Tapping the row that is already selected changes nothing, so a row can never be
        // deselected.
        aloneHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<BleDeviceBean> data = aloneHomeAdapter.getData();
                if(!data.get(position).isSelect()) {
                    for (int i = 0; i < data.size(); i++) {
                        if(i==position){
                            data.get(i).setSelect(true);
                        }else{
                            data.get(i).setSelect(false);
                        }
                    }
                    aloneHomeAdapter.notifyDataSetChanged();
                }
            }
        });
        // When permissions are already granted, this calls startScan synchronously, and startScan
        // clears the list at once.
        setPermissions();

        // Runs after setPermissions, so an already connected device is added as a selected row
        // with MyApp.DEVICE_TYPE after that synchronous clear. The next startScan call removes the
        // row again.
        if(BluetoothManager.getInstance().bleIsConnect()){
            BleDevice bleDevice = BluetoothManager.getInstance().getBleDevice();
            aloneHomeAdapter.addData(new BleDeviceBean(true, MyApp.DEVICE_TYPE,bleDevice));
        }
    }

    /**
     * Checks the five location and Bluetooth permissions first. Only if one is missing does it
     * show an explanation popup, whose confirm button starts the runtime request.
     */
    private void setPermissions() {
        //判断是否有权限
        if (XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,Permission.BLUETOOTH_SCAN,Permission.BLUETOOTH_ADVERTISE,Permission.BLUETOOTH_CONNECT)) {
            //直接使用
            BluetoothManager.getInstance().setConfigureScanningRulesAlone();
            // Type "0" with isRefresh false shows no dialog, and onScanFinished only preselects
            // rows.
            startScan(false, "0");
            return;
        }

       //请求权限
        new XPopup.Builder(getActivity())
                                            .isViewMode(true)
                                            .maxWidth(800)
                                            .dismissOnTouchOutside(false)
                                            .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianxinxi), getString(R.string.other_cancel),  getString(R.string.other_sure),
                                                    new OnConfirmListener() {
                                                        public void onConfirm() {
                                                            // Requests the Bluetooth group together with the
                                                            // same individual permissions checked above.
                                                            XXPermissions.with(getActivity())
                                                                    .permission(Permission.Group.BLUETOOTH)
                                                                    // 申请多个权限
                                                                    .permission(Permission.ACCESS_COARSE_LOCATION)
                                                                    .permission(Permission.ACCESS_FINE_LOCATION)
                                                                    .permission(Permission.BLUETOOTH_SCAN)
                                                                    .permission(Permission.BLUETOOTH_ADVERTISE)
                                                                    .permission(Permission.BLUETOOTH_CONNECT)
                                                                    .request(new OnPermissionCallback() {

                                                                        @Override
                                                                        public void onGranted(List<String> permissions, boolean all) {
                                                                            // A partial grant does nothing here; the missing
                                                                            // permissions are delivered to onDenied.
                                                                            if (all) {
                                                                                BluetoothManager.getInstance().setConfigureScanningRulesAlone();
                                                                                startScan(false, "0");
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onDenied(List<String> permissions, boolean never) {
                                                                            if(xpop==null) {
                                                                                // Back press, outside touches and the confirm button
                                                                                // do not close this popup. It stays until the
                                                                                // settings page reports a grant.
                                                                                xpop = new XPopup.Builder(getActivity())
                                                                                        .isViewMode(true)
                                                                                        .maxWidth(800)
                                                                                        .dismissOnTouchOutside(false)
                                                                                        .dismissOnBackPressed(false)
                                                                                        .autoDismiss(false)
                                                                                        .asConfirm("", getString(R.string.plshouquan),
                                                                                                "",
                                                                                                getString(R.string.other_sure),
                                                                                                new OnConfirmListener() {
                                                                                                    public void onConfirm() {

                                                                                                        // Opens the system settings page for the denied
                                                                                                        // permissions. onGranted fires when the user returns
                                                                                                        // with them granted, and then the popup is closed
                                                                                                        // and a scan starts.
                                                                                                        XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                                                                                            @Override
                                                                                                            public void onGranted() {
                                                                                                                if (xpop != null) {
                                                                                                                    xpop.dismiss();
                                                                                                                }
                                                                                                                BluetoothManager.getInstance().setConfigureScanningRulesAlone();
                                                                                                                startScan(false, "0");
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                },
                                                                                                null,
                                                                                                true)
                                                                                        .show();
                                                                            }

                                                                        }
                                                                    });
                                                        }
                                                    },
                                                    null,
                                                    false).show();


    }

    //type 0第一次进入，1回收，2创排
    private void startScan(boolean isRefresh, String type) {
        // With Bluetooth off, only a toast is shown and the list is left untouched.
        if(!BluetoothManager.getInstance().bleIsOpen()){
            Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
            return;
        }
        // Rows from earlier scans, including a connected-device row added in initData, are dropped
        // here.
        aloneHomeAdapter.getData().clear();
        aloneHomeAdapter.notifyDataSetChanged();
        // Read once per scan and captured by the callbacks below; it is null when no device has
        // been saved yet.
        BleDevice bDevice = MMKV.defaultMMKV().decodeParcelable("alone_bleDevice",BleDevice.class);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A dialog appears only when isRefresh is true. Type "2" shows the connecting
                // text, type "3" shows nothing, and every other type shows the scanning text.
                // onScanFinished dismisses it.
                isScan=false;
                if (isRefresh) {
                    if (type.equals("2")) {
                        showProgressDialog(getString(R.string.lianjieing));
                    } else if (type.equals("3")) {

                    } else {
                        showProgressDialog(getString(R.string.ble_scan));
                    }
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.d("TAG","搜到的设备："+result.getName()+"__"+result.getMac());
                // Only devices with a non-empty name containing "ADALONE" are added, each
                // unselected and with device type 0.
                if (!TextUtils.isEmpty(result.getName())&&result.getName().contains("ADALONE")) {
                    aloneHomeAdapter.addData(new BleDeviceBean(false,0,result));
                }

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                isScan=true;
                dismissProgressDialog();
                // With a saved device, rows are matched by name, not MAC. Every row whose name
                // equals the saved name is selected, and for type "1" or "2" a connection is
                // started for each match.
                if(bDevice!=null){
                    List<BleDeviceBean> data = aloneHomeAdapter.getData();
                    if(data!=null&&data.size()>0) {
                        for (BleDeviceBean d : data) {
                            // Exceptions are caught per row, so one failing row does not stop the
                            // loop.
                            try {
                                if (d.getBleDevice() != null && !TextUtils.isEmpty(d.getBleDevice().getName()) && bDevice.getName().equals(d.getBleDevice().getName())) {
                                    d.setSelect(true);
                                    if (type.equals("1")) {
                                        BluetoothManager.getInstance().setBleDevice(d.getBleDevice());
                                        // Type "1" connects with an empty listener, so neither
                                        // success nor failure is reported.
                                        BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                            @Override
                                            public void isConnection(boolean isSuccess) {
                                            }
                                        });
                                    } else if (type.equals("2")) {
                                        BluetoothManager.getInstance().setBleDevice(d.getBleDevice());
                                        BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                            @Override
                                            public void isConnection(boolean isSuccess) {
                                                if (isSuccess) {
                                                    // In this path the device type is derived from the
                                                    // name by setDeviceType, not taken from the bean.
                                                    MyApp.DEVICE_TYPE = setDeviceType(BluetoothManager.getInstance().getBleDevice().getName());
                                                    String name = BluetoothManager.getInstance().getBleDevice().getName();
                                                    // The last eight characters of the name become the
                                                    // device code. For example, a 15-character name
                                                    // gives characters 7 through 14.
                                                    MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                                    // The connected device becomes the saved device that
                                                    // the next scan preselects.
                                                    MMKV.defaultMMKV().encode("alone_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                    Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                                    BluetoothManager.getInstance().powerOnCommand("63384", "600");
                                                    // Posted 500 ms later through a Handler bound to the
                                                    // current thread's looper; onEvent in this class
                                                    // does nothing for "order_success".
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EventBus.getDefault().post(new MessageEvent("order_success", ""));
                                                        }
                                                    }, 500);
                                                } else {
                                                    Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                                                }

                                            }
                                        });
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    aloneHomeAdapter.notifyDataSetChanged();
                }else{
                    // Without a saved device, a non-empty list needs no prompt. An empty list
                    // shows a popup whose confirm button does nothing.
                    if(aloneHomeAdapter.getData().size()>0){

                    }else {
                        try {
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .maxWidth(800)
                                    .asConfirm("", getString(R.string.suosqr),
getString(R.string.other_cancel),
                                            getString(R.string.other_sure),
                                            new OnConfirmListener() {
                                                public void onConfirm() {
                                                }
                                            },
                                            null,
                                            true)
                                    .show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_shuaxin,R.id.bt_home_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_shuaxin:
                // Manual refresh: the scanning dialog is shown and rows are only preselected, with
                // no automatic connection.
                startScan(true, "0");
                break;
            case R.id.bt_home_confirm:
                if(!BluetoothManager.getInstance().bleIsOpen()){
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
                    return;
                }
                // If a device is already connected, the user is told so and no second connection
                // starts.
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.ble_Connect)).show();
                    return;
                }
                boolean isselect = false;
                // If several rows are selected, the last one wins, because bleBean is overwritten
                // on each match.
                for (BleDeviceBean b : aloneHomeAdapter.getData()) {
                    if (b.isSelect()) {
                        isselect=true;
                        bleBean=b;
                    }
                }
                if (isselect) {
                    showProgressDialog(getString(R.string.lianjieing));
                    //在连接前注册监听
                    BluetoothManager.getInstance().setBleDevice(bleBean.getBleDevice());
                    BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                        @Override
                        public void isConnection(boolean isSuccess) {
                            if (isSuccess) {
                                dismissProgressDialog();
                                try {
                                    // For rows found by a scan this is 0, as set in onScanning.
                                    // The connected row added in initData carries
                                    // MyApp.DEVICE_TYPE.
                                    MyApp.DEVICE_TYPE = bleBean.getDeviceType();
                                    String name = bleBean.getBleDevice().getName();
                                    MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                    MMKV.defaultMMKV().encode("alone_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                    Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                    BluetoothManager.getInstance().powerOnCommand("63384", "600");
                                    // Unlike the "ble_chong" path, this event is posted
                                    // immediately after the power-on command.
                                    EventBus.getDefault().post(new MessageEvent("order_success", ""));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                // The dialog is dismissed on both outcomes.
                                dismissProgressDialog();
                                Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                            }
                        }
                    });
                }else{
                    Toasty.normal(getActivity(), getString(R.string.qingxuanz_sheb)).show();
                }
                break;
        }
    }

    //根据设备名中的型号码确定设备类型
    private int setDeviceType(String name) {
        // Stays 3 when the name is empty, lacks "ADALONE" or carries a code not listed below.
        int type=3;
        if(!TextUtils.isEmpty(name)&&name.contains("ADALONE")){
            // Drops the first seven characters, the length of "ADALONE", and then reads the two
            // characters at positions 2 and 3 of the rest. For example, "ADALONEXX21YYYY" becomes
            // "XX21YYYY", then "21", giving type 8.
            String n=name.substring(7,name.length());
            n=n.substring(2,4);
            switch (n){
                case "20":
                    type = 1;
                    break;
                case "21":
                    type = 8;
                    break;
                case "22":
                    type = 6;
                    break;
                case "26":
                    type = 5;
                    break;
                case "28":
                    type = 7;
                    break;
                case "35":
                    type = 4;
                    break;
            }
        }
        return type;
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
