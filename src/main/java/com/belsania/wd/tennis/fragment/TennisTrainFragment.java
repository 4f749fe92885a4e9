/*
 * Runs the waiting screen before training, with a power-on button and an end button. Power-on
 * sends the power-on command to the saved BLE device when connected, or posts a reconnection
 * request when not. End asks for confirmation, then sends stop, and 600 ms later powers off and
 * posts "order_over". EventBus events track isOk and, after a reconnect callback, send the
 * power-on command automatically unless MyApp.isBlesh is set. Static MyApp flags (isServe,
 * isBlesh, isZhu) are shared with other screens.
 */
package com.belsania.wd.tennis.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//训练等待
public class TennisTrainFragment extends BaseFragment {

    private String mTitle;

    public static TennisTrainFragment getInstance(String title) {
        TennisTrainFragment ss = new TennisTrainFragment();
        ss.mTitle = title;
        return ss;
    }

    /**
     * @param event 接收到event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The same "not_enough_power" and "completed_normally" events set isOk here too;
        // "bluetooth_connect_back" clears it.
        if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            isOk = true;
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
            //连接后回调
            if (!MyApp.isBlesh) {
                // After a reconnect, power-on is sent automatically unless isBlesh is set. isBlesh
                // is cleared on every callback, so one set flag skips only one automatic power-on.
                BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                MyApp.isServe = false;
            }
            MyApp.isBlesh = false;
        }
    }

    /**
     * Set by "not_enough_power" or "completed_normally" and cleared by "bluetooth_connect_back";
     * while true, the power-on button only shows the lianjieing toast.
     */
    private boolean isOk = false;//是否在连接中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_train;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the transparent status bar, dark status font and hidden navigation bar each
        // time the fragment becomes visible again.
        if (!hidden) {
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(true)
                    //隐藏导航栏
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_kaiji, R.id.tv_jieshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kaiji://开机
                if (isOk) {
                    Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                    return;
                }
                // The device saved under the MMKV key "tennis_bleDevice"; null means none is
                // stored, which leads to the connect-device toast.
                BleDevice mDevice1 = MMKV.defaultMMKV().decodeParcelable("tennis_bleDevice", BleDevice.class);
                if (mDevice1 != null) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().tennisPowerOnCommand("39052", "600");
                        MyApp.isServe = false;
                    } else {
                        // Not connected: if no reconnection is already running, "ble_chong" is
                        // posted for another subscriber to reconnect; otherwise the user sees the
                        // lianjieing toast.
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
            case R.id.tv_jieshu://结束
                // The dialog cannot be dismissed by touching outside it, and the cancel action has
                // no listener.
                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800).asConfirm("",  getContext().getString(R.string.order_ongoing_order_cell_end_time_button)+"?", getString(R.string.other_cancel), getString(R.string.other_sure),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // MyApp.isZhu is set before anything is sent. The 600 ms delay
                                // lets the stop command go out before power-off and the
                                // "order_over" event; getActivity() must be a TennisManActivity
                                // for the cast.
                                MyApp.isZhu = true;
                                TennisManActivity activity = (TennisManActivity) getActivity();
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
        }
    }
}
