/*
 * Lists nearby Bluetooth handles for pickleball in a RecyclerView and connects to the one the user
 * picks, or reconnects by itself to the handle saved in MMKV under "pickle_bleDevice". Each scan
 * goes through startScan, which empties the list, appends every found device whose name contains
 * "APALONE", and when the scan ends marks the saved device as selected. A type code picks what
 * follows: "1" reconnects quietly, "2" reconnects and reports success, and "0" or "3" only fill
 * the list. EventBus messages, the refresh button, and the permission flow in initData start these
 * scans. A successful connect sets MyApp.DEVICE_TYPE and DEVICE_CODE, saves the device, sends the
 * power-on command and posts "order_success".
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.Manifest;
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
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.adapter.PickleHomeAdapter;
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

public class PickleHomeFragment extends BaseFragment {

    @BindView(R.id.rv_deves)
    RecyclerView rv_deves;
    private String mTitle;
    private BasePopupView xpop;
    private boolean isScan = false;//蓝牙是否扫描完成


    public static PickleHomeFragment getInstance(String title) {
        PickleHomeFragment fragment = new PickleHomeFragment();
        fragment.mTitle = title;
        return fragment;
    }

    private PickleHomeAdapter aloneHomeAdapter;// 蓝牙设备列表
    /**
     * Set by the confirm button to the selected list entry. The connection callback reads it
     * later, so it must stay set until that callback runs.
     */
    private BleDeviceBean bleBean = null;// 点击选中的蓝牙设备

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_home;
    }


    /**
     * Handles messages on the main thread. Only "ble_chong", "ble_hui" and "order_over" do
     * anything here; the other types listed are matched and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("scancode_success")) {
        } else if (event.getDataType().equals("order_success")) {
        }
        //---------------手柄充电--------------
        else if (event.getDataType().equals("ble_chong")) {//手柄充电
            // Scan rules are set again before scanning. Type "2" shows a connecting dialog and
            // reconnects to the saved handle when the scan finishes.
            BluetoothManager.getInstance().setConfigureScanningRulesPickle();
            startScan(true, "2");
        }
        else if (event.getDataType().equals("not_enough_power")) {

        } else if (event.getDataType().equals("completed_normally")) {
        }
        //------------手柄开机----------------
        else if (event.getDataType().equals("ble_hui")) {  //搜索蓝牙不显示弹框，找到已保存的设备时自动回蓝牙
            // Type "1" with typeBoole false shows no dialog. It still reconnects to the saved
            // handle if the scan finds it, but the connect result is discarded.
            startScan(false, "1");
        }
        //---------------蓝牙断连不主动回蓝牙-----------------
        else if (event.getDataType().equals("bluetooth_connect_back")) {

        }
        //---------------订单结束--------------
        else if (event.getDataType().equals("order_over")) {
            // Drops every connection and clears the current device before rescanning. The scan
            // with type "3" shows no dialog and only refills the list.
            BleManager.getInstance().disconnectAllDevice();
            BluetoothManager.getInstance().setBleDevice(null);
            startScan(true, "3");
        }
    }

    /**
     * 初始化一些数据
     */
    @Override
    protected void initData() {
        // 初始化设备列表
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_deves.setLayoutManager(manager);
        aloneHomeAdapter = new PickleHomeAdapter();
        rv_deves.setAdapter(aloneHomeAdapter);
        //设备列表选中
        aloneHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps a single selection. Tapping the entry that is already selected returns
                // early, with no redraw; any other tap selects that entry and clears all the rest.
                List<BleDeviceBean> bList = aloneHomeAdapter.getData();
                if (bList.get(position).isSelect()) {
                    return;
                }
                for (int i = 0; i < bList.size(); i++) {
                    if (i == position) {
                        bList.get(i).setSelect(true);
                    } else {
                        bList.get(i).setSelect(false);
                    }
                }
                aloneHomeAdapter.notifyDataSetChanged();
            }
        });
        // Runs before the connected device is added below. If permissions are already granted,
        // startScan empties the list at once, so the entry added next survives until the next
        // scan.
        setPermissions();
        //-------------已连接的蓝牙--------------
        if (BluetoothManager.getInstance().bleIsConnect()) {
            BleDevice bleDevice = BluetoothManager.getInstance().getBleDevice();
            // The current connection is shown as a selected entry that carries MyApp.DEVICE_TYPE,
            // while scanned entries carry 0.
            aloneHomeAdapter.addData(new BleDeviceBean(true, MyApp.DEVICE_TYPE, bleDevice));
        }
    }

    //设置权限
    private void setPermissions() {
        // With all five location and Bluetooth permissions granted, a silent scan of type "0"
        // starts at once. Otherwise an explanation dialog comes first, and the request is made
        // only after the user confirms.
        if (XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.BLUETOOTH_SCAN
                , Manifest.permission.BLUETOOTH_ADVERTISE
                , Manifest.permission.BLUETOOTH_CONNECT)) {//判断是否有权限，有继续下面操作
            BluetoothManager.getInstance().setConfigureScanningRulesPickle();
            startScan(false, "0");
        } else {
            new XPopup.Builder(getActivity()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianxinxi), getString(R.string.other_cancel), getString(R.string.other_sure),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //申请权限
                                    XXPermissions.with(getActivity())
                                            .permission(Permission.Group.BLUETOOTH)
                                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .permission(Manifest.permission.BLUETOOTH_SCAN)
                                            .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                                            .permission(Manifest.permission.BLUETOOTH_CONNECT)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean b) {
                                                    // The scan starts only when the flag reports that
                                                    // all requested permissions were granted. A partial
                                                    // grant does nothing here.
                                                    if (b) {
                                                        BluetoothManager.getInstance().setConfigureScanningRulesPickle();
                                                        startScan(false, "0");
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    // The settings popup is built and shown only while
                                                    // xpop is null, so it appears once per fragment
                                                    // instance. It cannot be closed by back or by
                                                    // tapping outside, and autoDismiss(false) keeps it
                                                    // open after confirm.
                                                    if (xpop == null) {
                                                        xpop = new XPopup.Builder(getActivity()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false)
                                                                .dismissOnBackPressed(false).autoDismiss(false)
                                                                .asConfirm("", getString(R.string.plshouquan), "", getString(R.string.other_sure),
                                                                        new OnConfirmListener() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                // Opens the system permission page for the denied
                                                                                // permissions. The popup is closed and the scan
                                                                                // starts only if they come back granted.
                                                                                XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                                                                    @Override
                                                                                    public void onGranted() {
                                                                                        if (xpop != null) {
                                                                                            xpop.dismiss();
                                                                                        }
                                                                                        BluetoothManager.getInstance().setConfigureScanningRulesPickle();
                                                                                        startScan(false, "0");
                                                                                    }
                                                                                });
                                                                            }
                                                                        }, null, true);
                                                        xpop.show();
                                                    }
                                                }
                                            });

                                }
                            }
                            , null, false).show();
        }
    }


    /**
     * typeBoole decides whether a progress dialog may appear, and type picks the dialog and what
     * happens to the saved device after the scan. With Bluetooth off it only shows a toast and
     * returns, so the list keeps its old entries.
     */
    private void startScan(boolean typeBoole, String type) {
        if (!BluetoothManager.getInstance().bleIsOpen()) {
            Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
            return;
        }
        // The list is emptied before scanning, so entries from an earlier scan or the connected
        // device from initData are dropped.
        aloneHomeAdapter.getData().clear();
        aloneHomeAdapter.notifyDataSetChanged();
        // The saved handle is read once, before the scan. The finish callback compares against
        // this captured value, not against any device found during the scan.
        BleDevice bleDevice = MMKV.defaultMMKV().decodeParcelable("pickle_bleDevice", BleDevice.class);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                isScan = false;
                if (typeBoole) {
                    // "2" shows the connecting text and "3" shows nothing. Any other type, such as
                    // "0" from the refresh button, shows the scanning text.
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

            /**
             * 搜索到的设备
             */
            @Override
            public void onScanning(BleDevice result) {
                Log.d("TAG", "搜到的设备：" + result.getName() + "__" + result.getMac());
                // Only devices with a non-empty name containing "APALONE" are listed. They are
                // added unselected with type 0, and duplicates are not filtered.
                if (!TextUtils.isEmpty(result.getName()) && result.getName().contains("APALONE")) {
                    aloneHomeAdapter.addData(new BleDeviceBean(false, 0, result));
                }
            }

            /**
             * 搜索结束
             */
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The dialog is dismissed even if none was shown, for example with typeBoole false
                // or type "3".
                isScan = true;
                dismissProgressDialog();
                boolean isAdd = false;
                // Entries are matched to the saved device by name only, and every entry with the
                // same name is selected. Any exception while checking one entry is printed, and
                // the loop moves on to the next entry.
                if (bleDevice != null) {
                    List<BleDeviceBean> bleList = aloneHomeAdapter.getData();
                    if (bleList != null && bleList.size() > 0) {
                        for (BleDeviceBean bleBean : bleList) {
                            try {
                                if (bleBean.getBleDevice() != null && !TextUtils.isEmpty(bleBean.getBleDevice().getName())) {
                                    if (bleDevice.getName().equals(bleBean.getBleDevice().getName())) {
                                        isAdd = true;
                                        bleBean.setSelect(true);
                                        // With type "1" the connection is started, but the result
                                        // is ignored: no toast, no saved state and no event.
                                        if (type.equals("1")) {
                                            BluetoothManager.getInstance().setBleDevice(bleBean.getBleDevice());
                                            BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                                @Override
                                                public void isConnection(boolean isSuccess) {
                                                }
                                            });
                                        } else if (type.equals("2")) {
                                            // With type "2" a successful connect repeats the steps
                                            // of the confirm button. It also derives the device
                                            // type from the name, for example "APALONE1280ABCD"
                                            // gives 8, and posts "order_success" 500 ms later
                                            // instead of at once.
                                            BluetoothManager.getInstance().setBleDevice(bleBean.getBleDevice());
                                            BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                                @Override
                                                public void isConnection(boolean isSuccess) {
                                                    if (isSuccess) {
                                                        MyApp.DEVICE_TYPE = setDeviceType(BluetoothManager.getInstance().getBleDevice().getName());
                                                        String name = BluetoothManager.getInstance().getBleDevice().getName();
                                                        // DEVICE_CODE is the last eight characters of the
                                                        // name. For example, "APALONE1270ABCDEFGH" gives
                                                        // "ABCDEFGH".
                                                        MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                                        MMKV.defaultMMKV().encode("pickle_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                        Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                                        BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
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
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // If the saved handle was not found in this scan, it is appended as a selected
                    // entry with type 0. The user can then still confirm it.
                    if (!isAdd) {
                        aloneHomeAdapter.addData(new BleDeviceBean(true, 0, bleDevice));
                    }
                    aloneHomeAdapter.notifyDataSetChanged();
                } else {
                    // With nothing saved and nothing found, a confirm dialog is shown whose
                    // buttons only close it. Failures while building that dialog are printed, not
                    // thrown.
                    if (aloneHomeAdapter.getData().size() <= 0) {
                        try {
                            new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false).maxWidth(800)
                                    .asConfirm("", getString(R.string.suosqr), getString(R.string.other_cancel), getString(R.string.other_sure),
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                }
                                            }, null, true).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.bt_home_confirm, R.id.iv_shuaxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shuaxin:
                // A manual refresh always shows the scanning dialog and only fills the list; it
                // never connects by itself.
                startScan(true, "0");
                break;
            case R.id.bt_home_confirm:
                // Connecting is refused while Bluetooth is off or a handle is already connected,
                // each with its own toast.
                if (!BluetoothManager.getInstance().bleIsOpen()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
                    return;
                } else if (BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.ble_Connect)).show();
                    return;
                }
                boolean isChoose = false;
                List<BleDeviceBean> bList = aloneHomeAdapter.getData();
                // If more than one entry were selected, the last one would win. The item click
                // handler keeps this to at most one.
                for (BleDeviceBean b : bList) {
                    if (b.isSelect()) {
                        isChoose = true;
                        bleBean = b;
                    }
                }
                if (isChoose) {
                    showProgressDialog(getString(R.string.lianjieing));
                    BluetoothManager.getInstance().setBleDevice(bleBean.getBleDevice());
                    BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                        @Override
                        public void isConnection(boolean isSuccess) {
                            if (isSuccess) {
                                dismissProgressDialog();
                                try {
                                    // The device type comes from the selected bean. It is 0 for
                                    // entries found by scanning or added from the saved device,
                                    // and MyApp.DEVICE_TYPE for the connected entry from initData.
                                    MyApp.DEVICE_TYPE = bleBean.getDeviceType();
                                    String name = bleBean.getBleDevice().getName();
                                    MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                    // The connected device is saved so that later "ble_hui" and
                                    // "ble_chong" scans can find and reconnect it. "order_success"
                                    // is posted right after the power-on command, with no delay.
                                    MMKV.defaultMMKV().encode("pickle_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                    Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                    BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                                    EventBus.getDefault().post(new MessageEvent("order_success", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                dismissProgressDialog();
                                Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                            }
                        }
                    });
                } else {
                    Toasty.normal(getActivity(), getString(R.string.qingxuanz_sheb)).show();
                }
                break;
        }
    }


    /*根据蓝牙名称判断设备类型：70 -> 7、80 -> 8，默认 7*/
    private int setDeviceType(String bleName) {
        // Returns 7 unless the name contains "APALONE" and has "80" as the 3rd and 4th characters
        // after the first seven.
        int deviceType = 7;
        if (!TextUtils.isEmpty(bleName)) {
            if (bleName.contains("APALONE")) {
                // Drops the first seven characters, whether or not the name starts with "APALONE".
                // For example, "APALONE1270ABCD" becomes "1270ABCD", and type becomes "70".
                String name = bleName.substring(7, bleName.length());
                String type = name.substring(2, 4);
                switch (type) {
                    case "70": {
                        deviceType = 7;
                        break;
                    }
                    case "80": {
                        deviceType = 8;
                        break;
                    }
                }
            }
        }
        return deviceType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The status bar is styled and the navigation bar hidden only when the fragment becomes
        // visible again.
        if (!hidden) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
        super.onHiddenChanged(hidden);
    }


}
