/*
 * Acts as the device picker. On start it either forwards at once to the screen for a device type
 * stored in MMKV under "select_device", or builds a list that a Bluetooth scan fills with named
 * devices. initView chooses between the two paths. initData, which is skipped once the activity is
 * finishing, shows the login entry only in Chinese and then checks permissions; setPermissions
 * leads to startScan once the permissions are granted. Tapping a row's connect button connects
 * through the BluetoothManager singleton, records the device type and code in MyApp and the device
 * in MMKV, sends a power-on command and opens the matching sport screen. The scan button rescans,
 * and the language button switches the app locale and relaunches it.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.language.MultiLanguages;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.EquipmentAdapter;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.BleDeviceBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

public class EquipmentSelectionActivity extends BaseActivity {

    /**
     * Vertical list of scanned devices; it is only set up when no device type is stored.
     */
    @BindView(R.id.rv_sheb)
    RecyclerView rv_sheb;

    /**
     * Entry to the login screen, visible only when the app language code is zh.
     */
    @BindView(R.id.lianwang)
    AppCompatTextView lianwang;

    @BindView(R.id.tv_yuyan)
    AppCompatTextView tv_yuyan;

    /**
     * Placeholder that ImmersionBar sizes to the status bar height, so the content starts below
     * it.
     */
    @BindView(R.id.status_bar_view)
    View view;
    /**
     * Stays null when initView forwarded to another screen; startScan, onScanning and onDestroy
     * check for that before using it.
     */
    private EquipmentAdapter equipmentAdapter;

    /**
     * Prompt that leads to the system settings page after a permission denial; once built it is
     * kept for the life of the activity.
     */
    private BasePopupView xpop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_selection;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(EquipmentSelectionActivity.this).statusBarView(view).init();
        // A key that was never written gives null, which TextUtils.isEmpty accepts, so a first
        // launch builds the device list.
        String select_device = MMKV.defaultMMKV().decodeString("select_device");
        if (!TextUtils.isEmpty(select_device)){
            // 1 opens AloneManActivity, 2 TennisManActivity, 3 MainActivity or LoginActivity, and
            // 4 PickleManActivity; finish() drops the picker so Back does not return to it. Any
            // other non-empty value forwards nowhere and leaves the list unbuilt, with
            // equipmentAdapter null.
            if (select_device.equals("1")){
                Intent intent = new Intent(EquipmentSelectionActivity.this, AloneManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            }else if (select_device.equals("2")){
                Intent intent = new Intent(EquipmentSelectionActivity.this, TennisManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            }else if (select_device.equals("3")){
                // With a stored token the user goes straight to MainActivity; without one the user
                // logs in first.
                if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token"))){
                    Intent intent = new Intent(EquipmentSelectionActivity.this, MainActivity.class);
                    overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(EquipmentSelectionActivity.this, LoginActivity.class);
                    overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                    startActivity(intent);
                    finish();
                }
            }else if (select_device.equals("4")){
                Intent intent = new Intent(EquipmentSelectionActivity.this, PickleManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            }
        }else{
            // Only the iv_lianjie child of each row reports clicks, and the empty layout shows
            // until the scan adds a device.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EquipmentSelectionActivity.this, LinearLayoutManager.VERTICAL, false);
            rv_sheb.setLayoutManager(linearLayoutManager);
            equipmentAdapter = new EquipmentAdapter();
            rv_sheb.setAdapter(equipmentAdapter);
            equipmentAdapter.addChildClickViewIds(R.id.iv_lianjie);
            equipmentAdapter.setEmptyView(R.layout.layout_empty22);
            // Gives the BluetoothManager singleton this activity before any connection is started
            // from the list.
            BluetoothManager.getInstance().setContext("", EquipmentSelectionActivity.this);
            equipmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //连接蓝牙

                    BleDeviceBean bleDeviceBean = equipmentAdapter.getData().get(position);
                    // The name is never empty here because onScanning adds only devices that have
                    // a name.
                    String name = bleDeviceBean.getBleDevice().getName();
                    // The name decides the family, checked in this order: ADALONE leads to the
                    // stand-alone screen, ATALONE to tennis and APALONE to pickleball. A name
                    // containing none of them ignores the tap.
                    if (name.contains("ADALONE")) {
                        showProgressDialog(getString(R.string.lianjieing));
                        // The device is set on the manager before setConnect, so the connection
                        // targets this row's device, and the listener receives the result.
                        BluetoothManager.getInstance().setBleDevice(bleDeviceBean.getBleDevice());
                        BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                            @Override
                            public void isConnection(boolean is) {
                                //连接回调
                                if (is) {
                                    dismissProgressDialog();
                                    MyApp.DEVICE_TYPE = bleDeviceBean.getDeviceType();
                                    String name = bleDeviceBean.getBleDevice().getName();
                                    // Keeps the last eight characters of the name; for a
                                    // 15-character name this is substring(7, 15).
                                    MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                    // Each family stores its device under its own MMKV key:
                                    // alone_bleDevice, tennis_bleDevice or pickle_bleDevice.
                                    MMKV.defaultMMKV().encode("alone_bleDevice", BluetoothManager.getInstance().getBleDevice());

                                    Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                    // Power-on for the stand-alone family with two fixed
                                    // arguments; the tennis and pickleball branches call
                                    // tennisPowerOnCommand with other values.
                                    BluetoothManager.getInstance().powerOnCommand("63384", "600");
                                    Intent intent = new Intent(EquipmentSelectionActivity.this, AloneManActivity.class);
                                    overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                                    // The "ok" extra is set only on this connect path and not on
                                    // the stored-type forwards in initView, so the target screen
                                    // can tell the two apart.
                                    intent.putExtra("ok", "ok");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    dismissProgressDialog();

                                    // On failure the list and the picker stay open, so the same
                                    // row or another one can be tried again.
                                    Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                                }
                            }
                        });
                    } else if (name.contains("ATALONE")) {
                        showProgressDialog(getString(R.string.lianjieing));
                        BluetoothManager.getInstance().setBleDevice(bleDeviceBean.getBleDevice());
                        BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                            @Override
                            public void isConnection(boolean is) {
                                //连接回调
                                if (is) {
                                    dismissProgressDialog();
                                    // Unlike the stand-alone branch, any exception from here on is
                                    // only printed. This screen then stays open with the progress
                                    // dialog already dismissed.
                                    try {
                                        MyApp.DEVICE_TYPE = bleDeviceBean.getDeviceType();
                                        String name = bleDeviceBean.getBleDevice().getName();
                                        MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                        MMKV.defaultMMKV().encode("tennis_bleDevice", BluetoothManager.getInstance().getBleDevice());

                                        Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                        BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                                        Intent intent = new Intent(EquipmentSelectionActivity.this, TennisManActivity.class);
                                        overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                                        intent.putExtra("ok", "ok");
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dismissProgressDialog();

                                    Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                                }
                            }
                        });
                    } else if (name.contains("APALONE")) {
                        showProgressDialog(getString(R.string.lianjieing));
                        BluetoothManager.getInstance().setBleDevice(bleDeviceBean.getBleDevice());
                        BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                            @Override
                            public void isConnection(boolean is) {
                                //连接回调
                                if (is) {
                                    dismissProgressDialog();
                                    try {
                                        MyApp.DEVICE_TYPE = bleDeviceBean.getDeviceType();
                                        String name = bleDeviceBean.getBleDevice().getName();
                                        MyApp.DEVICE_CODE = name.substring(name.length() - 8, name.length());
                                        MMKV.defaultMMKV().encode("pickle_bleDevice", BluetoothManager.getInstance().getBleDevice());

                                        Toasty.normal(getActivity(), getString(R.string.ble_succeeded)).show();
                                        // Pickleball sends the same tennis power-on call, with the
                                        // same arguments, as the ATALONE branch.
                                        BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                                        Intent intent = new Intent(EquipmentSelectionActivity.this, PickleManActivity.class);
                                        overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);
                                        intent.putExtra("ok", "ok");
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dismissProgressDialog();

                                    Toasty.normal(getActivity(), getString(R.string.home_home_create_order_blu_message)).show();
                                }
                            }
                        });
                    }
                }
            });
        }


    }

    @Override
    protected void initData() {
        // A stored device type has already opened its screen; a scan here would hold the
        // scanner that screen's home tab needs.
        if (isFinishing()) return;
        // Both Chinese choices in the language menu, Locale.CHINA and Locale.TAIWAN, have language
        // code zh, so either one shows lianwang.
        if (MultiLanguages.getAppLanguage(EquipmentSelectionActivity.this).getLanguage().equals("zh")) {
            lianwang.setVisibility(View.VISIBLE);
        } else {
            lianwang.setVisibility(View.GONE);
        }

        setPermissions();
    }

    /**
     * Scans at once when all five location and Bluetooth permissions are already granted.
     * Otherwise it first shows a dialog that explains why they are needed. Cancelling that dialog
     * does nothing, so no scan runs until the scan button calls this method again.
     */
    private void setPermissions() {
        if (XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_ADVERTISE,
                Permission.BLUETOOTH_CONNECT)) {
            //已经同意权限
            BluetoothManager.getInstance().setConfigureAllScanningRules();
            startScan(false);
        } else {
            new XPopup.Builder(getActivity())
                    .isViewMode(true)
                    .maxWidth(800)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianxinxi),
                            getString(R.string.other_cancel), getString(R.string.other_sure),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The request adds the Bluetooth permission group to the five
                                    // permissions checked above.
                                    XXPermissions.with(getActivity())
                                            .permission(Permission.Group.BLUETOOTH)
                                            .permission(Permission.ACCESS_COARSE_LOCATION)
                                            .permission(Permission.ACCESS_FINE_LOCATION)
                                            .permission(Permission.BLUETOOTH_SCAN)
                                            .permission(Permission.BLUETOOTH_ADVERTISE)
                                            .permission(Permission.BLUETOOTH_CONNECT)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    // A partial grant starts no scan; only a full grant
                                                    // configures the rules and scans.
                                                    if (all) {
                                                        BluetoothManager.getInstance().setConfigureAllScanningRules();
                                                        startScan(false);
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    // The settings prompt is built and shown only on the
                                                    // first denial. Because xpop is never reset, later
                                                    // denials show no new prompt.
                                                    if (EquipmentSelectionActivity.this.xpop == null) {
                                                        // This prompt cannot be closed by touch, by Back or
                                                        // by its own button, since autoDismiss is off and
                                                        // cancel is hidden. It stays until the settings page
                                                        // reports the permissions granted.
                                                        EquipmentSelectionActivity.this.xpop = new XPopup.Builder(getActivity())
                                                                .isViewMode(true)
                                                                .maxWidth(800)
                                                                .dismissOnTouchOutside(false)
                                                                .dismissOnBackPressed(false)
                                                                .autoDismiss(false)
                                                                .asConfirm("", getString(R.string.plshouquan), "", getString(R.string.other_sure),
                                                                        new OnConfirmListener() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                // Opens the system settings for the permissions just
                                                                                // denied; coming back with them granted closes the
                                                                                // prompt and starts the scan.
                                                                                XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                                                                    @Override
                                                                                    public void onGranted() {
                                                                                        if (EquipmentSelectionActivity.this.xpop != null)
                                                                                            EquipmentSelectionActivity.this.xpop.dismiss();
                                                                                        BluetoothManager.getInstance().setConfigureAllScanningRules();
                                                                                        startScan(false);
                                                                                    }
                                                                                });
                                                                            }
                                                                        }, null, true);
                                                        EquipmentSelectionActivity.this.xpop.show();
                                                    }
                                                }
                                            });
                                }
                            }, null, false)
                    .show();
        }
    }

    /**
     * Clears the list and runs one BleManager scan that adds each named device as it is found.
     * isRefresh is true only for the scan button and adds a progress dialog; the scans started
     * after a permission check run without one. With Bluetooth off it only shows a toast and keeps
     * the old list.
     */
    private void startScan(boolean isRefresh) {
        if (!BluetoothManager.getInstance().bleIsOpen()) {

            Toasty.normal(getActivity(), getActivity().getString(R.string.please_open_ble)).show();
            return;
        }
        // Clearing first keeps devices from an earlier scan from showing up a second time.
        if (equipmentAdapter != null) {
            equipmentAdapter.getData().clear();
            equipmentAdapter.notifyDataSetChanged();
        }
        //开始搜索
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.d("TAG", "开始搜索设备了：");
                if (isRefresh)
                    showProgressDialog(getString(R.string.ble_scan));
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.d("TAG", "搜到的设备：" + result.getName() + "__" + result.getMac());
                // Devices without a name are skipped; the connect handler relies on this when it
                // reads the name.
                if (!TextUtils.isEmpty(result.getName())) {
                    if (equipmentAdapter != null)
                        equipmentAdapter.addData(new BleDeviceBean(false, 0, result));
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Runs for every scan, including the ones that never showed the dialog.
                dismissProgressDialog();
                try {
                    // An empty list after the scan shows a notice whose only button just closes
                    // it. The try also covers a null equipmentAdapter, whose NullPointerException
                    // is only printed.
                    if (equipmentAdapter.getData().size() <= 0) {
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .maxWidth(800)
                                .asConfirm("", getString(R.string.meiylanyatishi), getString(R.string.other_cancel), getString(R.string.other_sure),
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, null, true)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops an ongoing scan so its callbacks do not reach this finished activity. A
            // failure here is only logged. Without the list, this screen forwarded at once and
            // the scan running now is the next screen's.
            if (equipmentAdapter != null) BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.lianwang, R.id.saomiao, R.id.tv_yuyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianwang:
                // Leaves the picker for login, and finish() drops it from the back stack.
                this.startActivity(LoginActivity.class);
                this.finish();
                break;
            case R.id.saomiao:
                // Rules are reset before every manual scan. Without all five permissions, the
                // explanation dialog is shown instead of scanning.
                if (!XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.BLUETOOTH_SCAN,
                        Permission.BLUETOOTH_ADVERTISE,
                        Permission.BLUETOOTH_CONNECT)) {
                    setPermissions();
                    break;
                }
                BluetoothManager.getInstance().setConfigureAllScanningRules();
                startScan(true);
                break;
            case R.id.tv_yuyan:
                // Menu anchored to tv_yuyan with eight languages; the tapped position picks the
                // locale in the switch below, in the same order.
                new XPopup.Builder(this)
                        .atView(tv_yuyan)
                        .isDarkTheme(true)
                        .isViewMode(true)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asAttachList(new String[]{"简体中文", "繁體中文", "English", "Deutsch", "日本語", "한국어", "Français", "Español"}, null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        boolean result;
                                        switch (position) {
                                            case 0:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.CHINA);
                                                break;
                                            case 1:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.TAIWAN);
                                                break;
                                            case 2:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.ENGLISH);
                                                break;
                                            case 3:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.GERMANY);
                                                break;
                                            case 4:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.JAPAN);
                                                break;
                                            case 5:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.KOREA);
                                                break;
                                            case 6:
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, Locale.FRANCE);
                                                break;
                                            case 7:
                                                // Locale has no constant for Spain, so Spanish is
                                                // set by language code alone.
                                                result = MultiLanguages.setAppLanguage(EquipmentSelectionActivity.this, new Locale("es"));
                                                break;
                                            default:
                                                // Not reachable with eight items; false skips the
                                                // restart.
                                                result = false;
                                                break;
                                        }
                                        // Only when setAppLanguage returns true does the app's
                                        // launch intent with CLEAR_TOP restart the task, so its
                                        // screens are rebuilt in the new locale.
                                        if (result){
                                            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                            startActivity(intent);
                                        }
                                    }
                                })
                        .show();
                break;
            default:
                break;
        }
    }
}
