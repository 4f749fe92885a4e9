/*
 * Offers power-on and end-of-session controls for the pickleball machine and reacts to connection
 * messages. A reconnect message powers the motor on automatically unless MyApp.isBlesh was set,
 * and the power and completion messages set isOk, which makes the power-on button only show a
 * toast. Power-on first needs a device saved in MMKV under "pickle_bleDevice", then either sends
 * the power-on command or asks for a reconnect through an EventBus message. Ending asks for
 * confirmation, then sends stop, then power-off and an order_over event, in that order.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickleTrainFragment extends BaseFragment {




    private String mTitle;

    /**
     * Set by not_enough_power and completed_normally and cleared by bluetooth_connect_back; while
     * set, tv_kaiji only shows the lianjieing toast.
     */
    private boolean isOk = false;

    public static PickleTrainFragment getInstance(String title) {
        PickleTrainFragment sf = new PickleTrainFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * On bluetooth_connect_back the motor is powered on with the same arguments as tv_kaiji unless
     * MyApp.isBlesh is set; isBlesh is then cleared in either case, so it suppresses only one
     * automatic power-on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent userMessageEvent) {
        if (userMessageEvent.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
            if (!MyApp.isBlesh) {
                BluetoothManager.getInstance().tennisPowerOnCommand("39052","600");
                MyApp.isServe = false;
            }
            MyApp.isBlesh = false;
        } else if (userMessageEvent.getDataType().equals("not_enough_power")) {
            isOk = true;
        } else if (userMessageEvent.getDataType().equals("completed_normally")) {
            isOk = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_train;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_jieshu, R.id.tv_kaiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jieshu:

                // The cancel button is given no listener, so only confirming sends any command.
                new XPopup.Builder(
                                getContext())
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getContext().getString(R.string.order_ongoing_order_cell_end_time_button) + "?",
                                getString(R.string.other_cancel),
                                getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // MyApp.isZhu is set before the commands; the power-off
                                        // and order_over event are posted through the activity,
                                        // which must be a PickleManActivity, to run 600 ms after
                                        // the stop command.
                                        MyApp.isZhu = true;
                                        PickleManActivity activity = (PickleManActivity) getActivity();
                                        // 先发停止命令，延时后关机
                                        BluetoothManager.getInstance().tennisStopCommand();
                                        activity.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BluetoothManager.getInstance().tennisPowerOffCommand();
                                                EventBus.getDefault().post(new MessageEvent("order_over", ""));
                                            }
                                        }, 600);
                                    }
                                }, null, false)
                        .show();
                break;
            case R.id.tv_kaiji:
                if (isOk){
                    Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                    return;
                }
                // A saved device is required before any command: without one the connect-device
                // toast shows, and with one the current connection decides between powering on and
                // reconnecting.
                BleDevice bleDevice = MMKV.defaultMMKV().decodeParcelable("pickle_bleDevice", BleDevice.class);
                if (bleDevice != null) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        // 开电机
                        BluetoothManager.getInstance().tennisPowerOnCommand("39052","600");
                        MyApp.isServe = false;
                    } else {
                        // 蓝牙连接断开， 重新连接
                        if (!BluetoothManager.getInstance().isRecon()) {
                            EventBus.getDefault().post(new MessageEvent("ble_chong", ""));
                        } else {
                            Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                        }
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
        }
    }


    /**
     * Status-bar setup runs only when the fragment becomes visible, and unlike PickleStartFragment
     * no status-bar color is set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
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
