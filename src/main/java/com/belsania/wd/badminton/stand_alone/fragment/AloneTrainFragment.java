/*
 * Training screen with two actions. "End" asks for confirmation, sends stop, then 600 ms later
 * sends power-off and posts order_over. "Power on" needs a saved device in MMKV: if the link is up
 * it sends powerOnCommand, otherwise it asks the host to reconnect via a ble_chong event, unless a
 * reconnect is already in progress. onEvent keeps isOk in step with device reports and repeats the
 * power-on after a reconnect unless MyApp.isBlesh is set.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正常培训
 */
public class AloneTrainFragment extends BaseFragment  {
    private String mTitle;
    /**
     * Set by not_enough_power or completed_normally and cleared on reconnect. While true, power-on
     * only shows the connecting toast.
     */
    private boolean isOk = false;

    public static AloneTrainFragment getInstance(String Title) {
        AloneTrainFragment sf = new AloneTrainFragment();
        sf.mTitle = Title;
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_train;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // After a reconnect, power-on is re-sent only when MyApp.isBlesh is false. isBlesh is
        // cleared in both cases, so it suppresses just one reconnect.
        if (event.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
           if (!MyApp.isBlesh) {
                // Uses the same arguments as the tv_kaiji branch and likewise clears MyApp.isServe
                // afterwards.
                BluetoothManager.getInstance().powerOnCommand("63384", "600");
               MyApp.isServe = false;
            }
            MyApp.isBlesh = false;
        } else if (event.getDataType().equals("not_enough_power")) {
            isOk = true;
        } else if (event.getDataType().equals("completed_normally")) {
            isOk = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_jieshu, R.id.tv_kaiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jieshu: //结束
                // A touch outside cannot dismiss the dialog, so the user must pick cancel or
                // confirm. The cancel listener is null, so cancel only closes the dialog.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getContext().getString(R.string.order_ongoing_order_cell_end_time_button) + "?", getString(R.string.other_cancel), getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        MyApp.isZhu = true;
                                        AloneManActivity activity = (AloneManActivity) getActivity();
                                        // Stop goes first. Power-off and order_over follow 600 ms
                                        // later, so the two commands are not sent back to back.
                                        BluetoothManager.getInstance().stopCommand();
                                        activity.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BluetoothManager.getInstance().powerOffCommand();
                                                EventBus.getDefault().post(new MessageEvent("order_over", ""));
                                            }
                                        }, 600);
                                    }
                                }, null, false)
                        .show();
                break;
            case R.id.tv_kaiji: //开机
                if (isOk){
                    Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                    return;
                }
                // A device saved under "alone_bleDevice" is required. Without one, the user is
                // told to connect.
                BleDevice bleDevice1 = MMKV.defaultMMKV().decodeParcelable("alone_bleDevice", BleDevice.class);

                if (bleDevice1 != null) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().powerOnCommand("63384", "600");
                        MyApp.isServe = false;
                    } else {
                        // isRecon() true means a reconnect is already running, so only a toast is
                        // shown instead of a second ble_chong request.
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

}
