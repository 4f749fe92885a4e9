/*
 * Lists nearby tennis devices found over Bluetooth LE and connects the one the user picks. Scans
 * start from the permission check in initData, from the refresh button and from EventBus messages.
 * Each scan that starts clears the list, appends devices whose name contains "ATALONE", and on
 * finish marks entries whose name matches the device saved under the MMKV key "tennis_bleDevice".
 * The type string passed to startScan picks the finish step: "1" and "2" also reconnect to that
 * saved device, while "0" and "3" only mark it. A successful connect from the confirm button or
 * from type "2" stores the device type and code in MyApp, saves the device and sends a power-on
 * command.
 */
package com.belsania.wd.tennis.fragment;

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
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.BleDeviceBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.tennis.adapter.TennisHomeAdapter;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网球主界面
 */
public class TennisHomeFragment extends BaseFragment {

    /**
     * Bound by TennisHomeFragment_ViewBinding; shows one row per entry in aloneHomeAdapter.
     */
    @BindView(R.id.rv_deves)
    RecyclerView rv_deves;
    private String mTitle;
    /**
     * Its data list holds every device entry: startScan clears and refills it, the item click
     * listener flips selection flags in it, and the confirm button reads the selected entry from
     * it.
     */
    private TennisHomeAdapter aloneHomeAdapter;
    /**
     * Holds the denied-permission popup. It is assigned once and never reset to null, so that
     * popup is built at most once per fragment instance, and it closes only after the settings
     * page reports a grant.
     */
    private BasePopupView xpop;
    /**
     * False while a scan runs and true once onScanFinished has fired.
     */
    private boolean isScan = false;
    /**
     * The entry picked by the last confirm click; the connect callback reads it later, after the
     * click handler has returned.
     */
    private BleDeviceBean bleBean = null;

    public static TennisHomeFragment getInstance(String title) {
        TennisHomeFragment sf = new TennisHomeFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Runs on the main thread because it touches the adapter and dialogs. "ble_chong" reapplies
     * the tennis scan rules and rescans with the connecting dialog and auto-reconnect. "ble_hui"
     * rescans with no dialog and reconnects without reporting the result. "order_over" disconnects
     * every device and clears the current one before a type "3" rescan, which shows no dialog and
     * connects nothing. The other listed types match here but do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("scancode_success") ||
                event.getDataType().equals("order_success")) {

        } else if (event.getDataType().equals("ble_chong")) {
            //开启重连
            BluetoothManager.getInstance().setConfigureScanningRulesTennis();
            startScan(true, "2");
        } else if (event.getDataType().equals("not_enough_power")) {

        } else if (event.getDataType().equals("completed_normally")) {

        } else if (event.getDataType().equals("ble_hui")) {//开启
            startScan(false, "1");
        } else if (event.getDataType().equals("bluetooth_connect_back")) {

        } else if (event.getDataType().equals("order_over")) {
            BleManager.getInstance().disconnectAllDevice();
            BluetoothManager.getInstance().setBleDevice(null);
            //解绑
            startScan(true, "3");
        }
    }

    /**
     * Sets up the list and its selection, runs the permission check (which may start the first
     * scan), then adds an entry for any device that is already connected. The permission step runs
     * first, so when permissions are already granted the list clear inside startScan happens
     * before that entry is added, and the entry stays until the next scan starts.
     */
    @Override
    protected void initData() {

        LinearLayoutManager sensorIdsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_deves.setLayoutManager(sensorIdsLayoutManager);
        aloneHomeAdapter = new TennisHomeAdapter();
        rv_deves.setAdapter(aloneHomeAdapter);
        // Makes selection exclusive: tapping an unselected entry selects it and clears every other
        // flag, while tapping the entry that is already selected changes nothing. For example,
        // with three entries and entry 0 selected, tapping entry 2 leaves the flags false, false,
        // true.
        aloneHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<BleDeviceBean> data = aloneHomeAdapter.getData();
                if (!data.get(position).isSelect()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelect(true);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }
                    aloneHomeAdapter.notifyDataSetChanged();
                }
            }
        });
        setPermissions();
        //默认连接
        if (BluetoothManager.getInstance().bleIsConnect()) {
            BleDevice bleDevice = BluetoothManager.getInstance().getBleDevice();
            aloneHomeAdapter.addData(new BleDeviceBean(true, MyApp.DEVICE_TYPE, bleDevice));
        }
    }

    /**
     * If all five location and Bluetooth permissions are already granted, it applies the tennis
     * scan rules and starts a type "0" scan with no dialog. Otherwise a confirm dialog explains
     * why they are needed. Cancelling it does nothing, and confirming requests the Bluetooth group
     * plus the same five permissions.
     */
    private void setPermissions() {
        if (XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION
                , Permission.ACCESS_FINE_LOCATION, Permission.BLUETOOTH_SCAN
                , Permission.BLUETOOTH_ADVERTISE, Permission.BLUETOOTH_CONNECT)) {
            BluetoothManager.getInstance().setConfigureScanningRulesTennis();
            startScan(false, "0");
        } else {
            new XPopup.Builder(getActivity())
                    .isViewMode(true)
                    .maxWidth(800)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianxinxi), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(getActivity()).permission(Permission.Group.BLUETOOTH).permission(Permission.ACCESS_COARSE_LOCATION)
                                    .permission(Permission.ACCESS_FINE_LOCATION)
                                    .permission(Permission.BLUETOOTH_SCAN)
                                    .permission(Permission.BLUETOOTH_ADVERTISE)
                                    .permission(Permission.BLUETOOTH_CONNECT)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant starts no scan; only a full grant
                                            // does.
                                            if (all) {
                                                BluetoothManager.getInstance().setConfigureScanningRulesTennis();
                                                startScan(false, "0");
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // After a denial, a popup that ignores outside touches
                                            // and back presses sends the user to the app's
                                            // permission settings with the denied list. When those
                                            // come back granted, the popup closes and the
                                            // no-dialog scan starts.
                                            if (xpop == null) {
                                                xpop = new XPopup.Builder(getActivity())
                                                        .isViewMode(true)
                                                        .maxWidth(800)
                                                        .dismissOnTouchOutside(false)
                                                        .dismissOnBackPressed(false)
                                                        .autoDismiss(false)
                                                        .asConfirm("", getString(R.string.plshouquan), "",
                                                                getString(R.string.other_sure), new OnConfirmListener() {
                                                                    @Override
                                                                    public void onConfirm() {
                                                                        XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                                                            @Override
                                                                            public void onGranted() {
                                                                                if (xpop != null)
                                                                                    xpop.dismiss();
                                                                                BluetoothManager.getInstance().setConfigureScanningRulesTennis();
                                                                                startScan(false, "0");
                                                                            }
                                                                        });
                                                                    }
                                                                }, null, true
                                                        ).show();
                                            }
                                        }
                                    });
                        }
                    }, null, false).show();
        }

    }

    /**
     * 蓝牙操作
     *
     * @param isRefresh
     */
    private void startScan(boolean isRefresh, String type) {
        // Stops with a toast when Bluetooth is off, leaving the current list untouched. isRefresh
        // only controls the progress dialog at scan start: type "2" shows the connecting text,
        // type "3" shows nothing, and any other type shows the scanning text.
        if (!BluetoothManager.getInstance().bleIsOpen()) {
            Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
            return;
        }
        // Without this clear, entries from an earlier scan would stay next to the new results,
        // since onScanning only appends.
        aloneHomeAdapter.getData().clear();
        aloneHomeAdapter.notifyDataSetChanged();
        // Read once before the scan starts. This is the device written on the last successful
        // connect, and only its name is compared with the results.
        BleDevice bDevice = MMKV.defaultMMKV().decodeParcelable("tennis_bleDevice", BleDevice.class);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                isScan = false;
                if (isRefresh) {
                    if (type.equals("2"))
                        showProgressDialog(getString(R.string.lianjieing));
                    else if (type.equals("3")) {

                    } else showProgressDialog(getString(R.string.ble_scan));
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.d("TAG", "搜到的设备：" + bleDevice.getName() + "__" + bleDevice.getMac());
                // Keeps only results whose name is non-empty and contains "ATALONE"; each one is
                // appended unselected with type 0.
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    if (bleDevice.getName().contains("ATALONE")) {
                        aloneHomeAdapter.addData(new BleDeviceBean(false, 0, bleDevice));

                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Closes any progress dialog opened at scan start, whatever the type.
                isScan = true;
                dismissProgressDialog();
                if (bDevice != null) {
                    List<BleDeviceBean> dataList = aloneHomeAdapter.getData();
                    if (dataList != null && dataList.size() > 0) {
                        for (BleDeviceBean bean : dataList) {
                            // An exception while checking one entry, for example from a saved
                            // device with a null name, is printed and the loop moves on to the
                            // next entry.
                            try {
                                if (bean.getBleDevice() != null && !TextUtils.isEmpty(bean.getBleDevice().getName()))
                                    if (bDevice.getName().equals(bean.getBleDevice().getName())) {
                                        bean.setSelect(true);
                                        // Type "1" points the manager at the matching device and
                                        // connects with a listener that ignores the result.
                                        if (type.equals("1")) {
                                            BluetoothManager.getInstance().setBleDevice(bean.getBleDevice());
                                            BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                                @Override
                                                public void isConnection(boolean isConnection) {

                                                }
                                            });
                                        } else if (type.equals("2")) {
                                            // Type "2" connects the same way. On success it takes
                                            // the device type from the name via setDeviceType and
                                            // the code from the last eight name characters, saves
                                            // the device, sends the power-on command and posts
                                            // "order_success" 500 ms later. On failure it shows
                                            // the connect-failed message.
                                            BluetoothManager.getInstance().setBleDevice(bean.getBleDevice());
                                            BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                                @Override
                                                public void isConnection(boolean isConnection) {
                                                    if (isConnection) {
                                                        MyApp.DEVICE_TYPE = setDeviceType(BluetoothManager.getInstance().getBleDevice().getName());
                                                        String name = BluetoothManager.getInstance().getBleDevice().getName();
                                                        // For example, the 13-character name "ATALONE1250XY"
                                                        // gives substring(5, 13), which is "NE1250XY".
                                                        MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                                        MMKV.defaultMMKV().encode("tennis_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                        Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                                        BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                                                        // Posted through a Handler after a delay, whereas
                                                        // the confirm-button path posts the same event
                                                        // straight after the command.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EventBus.getDefault().post(new MessageEvent("order_success", ""));
                                                            }
                                                        }, 500);
                                                    } else
                                                        Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                                                }
                                            });
                                        }
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // Redraws the list so the new selection flags show, even when no entry
                    // matched.
                    aloneHomeAdapter.notifyDataSetChanged();
                } else {
                    //没搜索到设备
                    if (aloneHomeAdapter.getData().size() <= 0) {
                        try {
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .maxWidth(800)
                                    .asConfirm("", getString(R.string.suosqr), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, true)
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirm connects the selected entry only when Bluetooth is on and nothing is connected yet.
     * Refresh runs a type "0" scan with the scanning dialog, which marks the saved device but
     * never connects.
     */
    @OnClick({R.id.bt_home_confirm, R.id.iv_shuaxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_home_confirm://确定
                if (!BluetoothManager.getInstance().bleIsOpen()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.ble_Connect)).show();
                    return;
                }

                boolean isSelect = false;
                List<BleDeviceBean> data = aloneHomeAdapter.getData();
                // If several entries are flagged, the loop keeps the last one; for flags false,
                // true, true, bleBean becomes entry 2.
                for (BleDeviceBean devec : data) {
                    if (devec.isSelect()) {
                        isSelect = true;
                        bleBean = devec;
                    }

                }
                if (isSelect) {
                    showProgressDialog(getString(R.string.lianjieing));
                    BluetoothManager.getInstance().setBleDevice(bleBean.getBleDevice());
                    BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                        @Override
                        public void isConnection(boolean isConnection) {
                            if (isConnection) {
                                dismissProgressDialog();
                                // On success, the type comes from the selected entry rather than
                                // from setDeviceType. Any exception in these steps, such as from a
                                // name shorter than eight characters in substring, is printed and
                                // skips the rest; the dialog is already closed by then.
                                try {
                                    MyApp.DEVICE_TYPE = bleBean.getDeviceType();
                                    String name = bleBean.getBleDevice().getName();
                                    MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                    MMKV.defaultMMKV().encode("tennis_bleDevice", BluetoothManager.getInstance().getBleDevice());
                                    Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                    BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                                    EventBus.getDefault().post(new MessageEvent("order_success", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Failure also closes the dialog before showing the connect-failed
                                // message.
                                dismissProgressDialog();
                                Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                            }
                        }
                    });
                } else {
                    // Shown when nothing is selected; no connection is attempted.
                    Toasty.normal(getActivity(), getString(R.string.qingxuanz_sheb)).show();
                }
                break;
            case R.id.iv_shuaxin://刷新

                startScan(true, "0");
                break;

        }
    }

    /**
     * Defaults to 3 unless the name contains "ATALONE". Assumes the seven-character prefix starts
     * the name and at least eleven characters in all. Drops the first seven characters, then maps
     * characters 2–3 of the rest as TennisHomeAdapter does. For example, "ATALONE1250XY" gives
     * "1250XY", then "50", then 1. The mapping is 40 or 50 to 1, 60 to 6, 26 to 5, 28 to 7, 35 to
     * 4, and anything else, including 30, to 3.
     */
    private int setDeviceType(String name) {
        int device_type = 3;
        if (!TextUtils.isEmpty(name))
            if (name.contains("ATALONE")) {
                name = name.substring(7, name.length());
                String type = name.substring(2, 4);
                switch (type) {
                    case "35":
                        device_type = 4;
                        break;
                    case "40":
                    case "50":
                        device_type = 1;
                        break;
                    case "26":
                        device_type = 5;
                        break;
                    case "28":
                        device_type = 7;
                        break;
                    case "30":
                        break;
                    case "60":
                        device_type = 6;
                        break;
                    default:
                        device_type = 3;
                        break;
                }
            }
        return device_type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_home;
    }

    /**
     * Reapplies a transparent status bar with dark icons and a hidden navigation bar each time the
     * fragment becomes visible again. Hiding the fragment leaves the bars as they are, and the
     * base call runs in both cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden)
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        super.onHiddenChanged(hidden);
    }
}
