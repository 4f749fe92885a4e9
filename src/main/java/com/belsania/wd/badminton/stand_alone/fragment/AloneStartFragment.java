/*
 * Screen shown while a serve sequence runs on the connected machine. setData loads the sequence
 * (title, cycles, frequency, shot list) and puts the UI into the serving state. onClick pauses or
 * resumes by sending stop or serve commands through BluetoothManager, edits the frequency, raises,
 * lowers or pauses the lever, and finishes the run. onEvent updates the same state from EventBus
 * device messages. The flags isPlay, isPush and isOk, together with the shared MyApp.isPause and
 * the activity's isHide, decide which commands may go out. setData needs the views already bound
 * and a host of type AloneManActivity.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ButtonDelayUtil;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始进行中
 */
public class AloneStartFragment extends BaseFragment {

    @BindView(R.id.tv_ball_road_name)
    AppCompatTextView tvBallRoadName;
    @BindView(R.id.ll_set_dev)
    LinearLayout ll_set_dev;
    @BindView(R.id.tv_jianshao)
    AppCompatTextView tv_jianshao;
    @BindView(R.id.tv_zengjia)
    AppCompatTextView tv_zengjia;
    @BindView(R.id.tv_1)
    AppCompatTextView tv_1;
    @BindView(R.id.ll_12)
    LinearLayoutCompat ll_12;
    @BindView(R.id.tv_12)
    AppCompatTextView tv_12;
    @BindView(R.id.tv_ps)
    AppCompatTextView tv_ps;
    @BindView(R.id.iv_11)
    AppCompatImageView iv_11;

    /**
     * True means the run is paused and the button offers start (start icon, ll_12 and tv_12
     * shown). False means serving (pause icon).
     */
    private boolean isPlay = false;

    private String title;
    private int cycles; //次数
    private int frequency; //频率
    private String devicePosition;
    private int id;
    /**
     * Frequency currently shown in tv_1. It is seeded from setData, changed by the +/- buttons,
     * and sent to the device only on the next resume. It is also the value passed to the details
     * screen.
     */
    private int fre = 0;
    /**
     * Passed through unchanged to the details screen.
     */
    private int inx = 0;

    private List<RoadDetailsModel.DataBean.RoadListBean> roadList;
    private List<BallModel.DataBean> baList;
    private String mTitle;
    /**
     * Set by the not_enough_power and completed_normally events. Cleared by bluetooth_connect_back
     * and setData. While true, pause/resume only shows the connect toast, and finish proceeds only
     * when still connected.
     */
    private  boolean isOk = false;

    private boolean isRandom;
    /**
     * Gate for pause/resume. Each toggle clears it before sending its command, and only the
     * successfully_received_serve or stop_received event sets it again, so taps in between are
     * ignored.
     */
    private boolean isPush = true;

    /**
     * The title goes into a plain field, not fragment arguments, so it is not restored if the
     * system recreates the fragment.
     */
    public static AloneStartFragment getInstance(String title) {
        AloneStartFragment sf = new AloneStartFragment();
        sf.mTitle = title;
        return sf;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_start_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean name) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Each branch compares the event type string exactly; unknown types leave the state
        // unchanged.
        if (event.getDataType().equals("not_enough_power")) {
            isOk = true;
        } else if (event.getDataType().equals("completed_normally")) {
            isOk = true;
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
        } else if (event.getDataType().equals("details_received_suspension")) { //接收到详情暂停指令
            isPlay = true;
            MyApp.isPause = true;
            iv_11.setImageResource(R.mipmap.icon_start_playing);
            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
            ll_12.setVisibility(View.VISIBLE);
            tv_12.setVisibility(View.VISIBLE);

            // The lever controls in ll_set_dev are shown only when MyApp.DEVICE_TYPE is 2, 3, 4 or
            // 7.
            if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
                ll_set_dev.setVisibility(View.VISIBLE);
            } else {
                ll_set_dev.setVisibility(View.GONE);
            }
            BluetoothManager.getInstance().stopCommand();
        } else if (event.getDataType().equals("serve_completed")) {
            // The sequence ended on the device. Control returns to the host (isHide false,
            // over_ball posted) and this fragment hides itself. Unlike finish, no stop command is
            // sent.
            AloneManActivity activity = (AloneManActivity) getActivity();

            activity.isHide = false;
            MyApp.isPause = true;
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();

        } else if (event.getDataType().equals("successfully_received_serve")) { //发球成功回馈
            isPush = true;
        } else if (event.getDataType().equals("stop_received")) { //停止指令
            // Device acknowledged a stop. This switches to the paused UI and reopens the
            // pause/resume gate, but does not change ll_set_dev visibility.
            isPush = true;
            isPlay = true;
            MyApp.isPause = true;
            iv_11.setImageResource(R.mipmap.icon_start_playing);
            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
            ll_12.setVisibility(View.VISIBLE);
            tv_12.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 赋值
     */
    public void setData(String title, String devicePosition, int id, int cycles, int frequency, List<RoadDetailsModel.DataBean.RoadListBean> roadList, List<BallModel.DataBean> baList, int inx,boolean isRandom) {
        this.title = title;
        this.cycles = cycles;
        this.frequency = frequency;
        this.devicePosition = devicePosition;
        this.id = id;
        this.roadList = roadList;//发球数据
        this.baList = baList;
        this.inx = inx;
        isOk = false;
        isPush = true;
        this.isRandom = isRandom;
        AloneManActivity activity = (AloneManActivity) getActivity();

        activity.isHide = true;
        MyApp.isPause = false;
        tvBallRoadName.setText(title);
        fre = frequency;
        // Shown two-digit. For example, frequency 5 is shown as "05".
        tv_1.setText(getStr(frequency));
        ll_12.setVisibility(View.GONE);
        tv_12.setVisibility(View.GONE);
        ll_set_dev.setVisibility(View.GONE);

        // Enters the serving state: isPlay false, pause icon and pause label.
        initStartData();

        Log.d("TAG","打开了进行中");
        // Logging only; it has no effect on state.
        if (roadList != null && roadList.size()>0){
            Log.d("TAG","发球数据长度"+ roadList.size());
            for (RoadDetailsModel.DataBean.RoadListBean bean :roadList){
                Log.d("TAG","发球数据："+bean.toString());
            }
        }

    }

    /**
     * The "00" pattern pads to at least two digits: 7 gives "07", 12 gives "12" and 100 gives
     * "100".
     */
    private String getStr(int num) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(num);
    }

    /**
     * 初始化进行中
     */
    private void initStartData() {
        isPlay = false;
        iv_11.setImageResource(R.mipmap.icon_pause_playback);
        tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @OnClick({R.id.ll_suspend_ball, R.id.bt_litre, R.id.bt_stop, R.id.bt_drop, R.id.tv_jianshao, R.id.tv_zengjia, R.id.ll_finish_ball, R.id.tv_ball_road_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens details with the current fre rather than the original frequency. The
            // Serializable cast succeeds only if the runtime list type implements it, as ArrayList
            // does.
            case R.id.tv_ball_road_name: //详情
                Intent intent = new Intent(getActivity(), AloneDetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("cycles", cycles);
                intent.putExtra("frequency", fre);
                intent.putExtra("devicePosition", devicePosition);
                intent.putExtra("isRandom", isRandom);
                intent.putExtra("id", id);
                intent.putExtra("inx", inx);
                intent.putExtra("roadList", (Serializable) roadList); //发球数据
                startActivity(intent);
                break;
            case R.id.bt_drop: //降
                // The lever commands go out only when isFastClick() returns true and the BLE link
                // is up; otherwise a connect prompt is shown.
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverLoweringCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.bt_litre: //升
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricPoleRaisingCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.bt_stop://暂停
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverPauseCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.ll_finish_ball: //停止
                // Finish runs when connected, or when disconnected but isOk is still false. It
                // sends stop, then 600 ms later posts over_ball and hides this fragment, so the
                // stop command goes out before the host reacts.
                if (ButtonDelayUtil.isFastClick2()) {
                    if (BluetoothManager.getInstance().bleIsConnect() || !isOk) {
                        AloneManActivity activity = (AloneManActivity) getActivity();
                        activity.isHide = false;
                        MyApp.isPause = true;
                        BluetoothManager.getInstance().stopCommand();
                        activity.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MessageEvent("over_ball", ""));
                                getActivity().getSupportFragmentManager().beginTransaction().hide(AloneStartFragment.this).commit();
                            }
                        }, 600);

                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.tv_jianshao://-
                // The value is read back from tv_1, not from fre. For example, "05" parses to 5
                // and becomes 4, shown as "04". At 0 nothing changes, and empty text is ignored.
                String num_1 = tv_1.getText().toString();
                if (!TextUtils.isEmpty(num_1)) {
                    int n = Integer.valueOf(num_1);
                    if (n > 0) {
                        fre = n - 1;
                        tv_1.setText(getStr(fre));
                    }
                }

                break;
            case R.id.tv_zengjia: //+
                // The upper bound is 99, so "99" stays. Empty text starts at 1, shown as "01".
                String num = tv_1.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    int num1 = Integer.valueOf(num);

                    if (num1 < 99) {
                        fre = num1 + 1;
                        tv_1.setText(getStr(fre));
                    }
                } else {
                    fre = 1;
                    tv_1.setText(getStr(fre));
                }
                break;
            case R.id.ll_suspend_ball://暂停进行
            if (ButtonDelayUtil.isFastClick2()) {
                // Paused, so this resumes. It requires a live link, isOk false and an open isPush
                // gate. Each refusal returns out of onClick directly.
                if (isPlay) {
                    if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    if(!isPush){
                        return;
                    }
                    // The gate is closed before sending, so a second tap before the device answers
                    // is ignored.
                    isPush = false;
                    isPlay = false;
                    MyApp.isPause = false;
                    iv_11.setImageResource(R.mipmap.icon_pause_playback);
                    tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));
                    ll_12.setVisibility(View.GONE);
                    tv_12.setVisibility(View.GONE);
                    ll_set_dev.setVisibility(View.GONE);
                    // Random mode is chosen by the global MyApp.random; the isRandom field only
                    // reaches the details screen. For example, with cycles 3, fre 12 and 8 shots
                    // the call is serveCommand("3", "12", "8", roadList).
                    if (MyApp.random) {
                        BluetoothManager.getInstance().serveRandomServeCommand("" + cycles, "" + fre, "" + roadList.size(), roadList);
                    } else {
                        //第三个值为一个循环中包括的发球数
                        BluetoothManager.getInstance().serveCommand("" + cycles, "" + fre, "" + roadList.size(), roadList);
                    }
                } else {
                    // Serving, so this pauses. It applies the same link, isOk and gate checks,
                    // shows the paused UI and sends stop.
                    if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    if(!isPush){
                        return;
                    }
                    isPush = false;
                    isPlay = true;
                    MyApp.isPause = true;
                    iv_11.setImageResource(R.mipmap.icon_start_playing);
                    tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
                    ll_12.setVisibility(View.VISIBLE);
                    tv_12.setVisibility(View.VISIBLE);
                    if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
                        ll_set_dev.setVisibility(View.VISIBLE);
                    } else {
                        ll_set_dev.setVisibility(View.GONE);
                    }

                    BluetoothManager.getInstance().stopCommand();
                }
            }


                break;
        }
    }
}
