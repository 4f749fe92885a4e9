/*
 * Shows the running-serve screen for a pickleball program and drives the machine over Bluetooth
 * while it runs. The hosting PickleManActivity calls setData with the chosen program, which resets
 * the flags and puts the UI in the playing state. The pause/resume button then alternates between
 * a stop command and a random or ordered serve command built from cycles, the adjustable fre and
 * roadList. EventBus messages from the device side update the same flags: isPush gates each press
 * until the device answers, isOk blocks commands after a power or completion message, and isPlay
 * records whether the screen shows the paused state. Finishing, by button or by a serve_completed
 * message, sets MyApp.isPause, posts over_ball and hides this fragment.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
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

public class PickleStartFragment extends BaseFragment {

    @BindView(R.id.tv_ball_road_name)
    AppCompatTextView tvBallRoadName;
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
     * Roads of the running program, set by setData; both serve commands send its size and entries,
     * and the whole list is passed to the details screen.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList;

    private List<BallModel.DataBean> baList;

    /**
     * True while the screen shows the paused state (start icon, ll_12 and tv_12 visible); the
     * pause/resume button reads it to choose between resuming and stopping.
     */
    private boolean isPlay = false;


    private String title;
    private String devicePosition;
    private int id;
    private int cycles;
    private int frequency;
    /**
     * Working frequency: copied from frequency in setData, stepped within 0..99 by tv_jianshao and
     * tv_zengjia, and sent on the next resume; changing it does not itself send a command.
     */
    private int fre = 0;
    private int inx = 0;

    /**
     * Set by the not_enough_power and completed_normally messages and cleared by
     * bluetooth_connect_back or setData; while set, the pause/resume button only shows the
     * connect-device toast.
     */
    private boolean isOk = false;

    private boolean isRandom;

    /**
     * Cleared when the pause/resume button sends a command and set again by
     * successfully_received_serve, stop_received or setData, so a second press is ignored until
     * the device answers.
     */
    private boolean isPush = true;

    private String mTitle;

    public static PickleStartFragment getInstance(String title) {
        PickleStartFragment fragment = new PickleStartFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_start_layout;
    }

    @Override
    protected void initData() {


    }


    /**
     * EventBus 消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean bean) {
    }

    /**
     * Dispatches on the message type, and unknown types are ignored. Only the suspension and
     * stop_received branches touch the views, switching them to the paused state; the suspension
     * branch also sends a stop command, while stop_received only records the acknowledgement and
     * re-enables the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent userMessageEvent) {
        if (userMessageEvent.getDataType().equals("not_enough_power")) {
            isOk = true;
        } else if (userMessageEvent.getDataType().equals("completed_normally")) {
            isOk = true;
        } else if (userMessageEvent.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
        } else if (userMessageEvent.getDataType().equals("details_received_suspension")) {
            // 接收到暂停信号
            isPlay = true;
            MyApp.isPause = true;
            iv_11.setImageResource(R.mipmap.icon_start_playing);
            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
            ll_12.setVisibility(View.VISIBLE);
            tv_12.setVisibility(View.VISIBLE);
            BluetoothManager.getInstance().tennisStopCommand();
        } else if (userMessageEvent.getDataType().equals("serve_completed")) {
            // 接收到结束信号
            PickleManActivity activity = (PickleManActivity) getActivity();
            activity.isHide = false;
            MyApp.isPause = true;
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .hide(PickleStartFragment.this)
                    .commit();
        } else if (userMessageEvent.getDataType().equals("successfully_received_serve")){
            isPush = true;
        } else if (userMessageEvent.getDataType().equals("stop_received")) {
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
     * Loads a program and puts the screen into the playing state. It must be called while the
     * fragment is attached to a PickleManActivity and its views are bound, since it casts
     * getActivity() and writes to the views. It resets isOk and isPush, sets the activity's
     * isHide, clears MyApp.isPause and shows the frequency padded to two digits; no serve command
     * is sent here.
     */
    public void setData(String title, String devicePosition, int id, int cycles, int frequency,
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList, List<BallModel.DataBean> baList, int inx, boolean isRandom) {
        this.title = title;
        this.cycles = cycles;
        this.frequency = frequency;
        this.devicePosition = devicePosition;
        this.id = id;
        this.roadList = roadList;
        this.baList = baList;
        this.inx = inx;
        isOk = false;
        isPush = true;
        this.isRandom = isRandom;
        PickleManActivity activity = (PickleManActivity) getActivity();
        activity.isHide = true;
        MyApp.isPause = false;
        tvBallRoadName.setText(title);
        fre = frequency;
        tv_1.setText(getStr(frequency));

        ll_12.setVisibility(View.GONE);
        tv_12.setVisibility(View.GONE);
        initStartData();
        Log.d("TAG", "打开了进行中");
    }

    /**
     * Pads to at least two digits: 5 gives "05", 12 gives "12", and 100 would give "100"; the
     * minus and plus buttons parse this text back with Integer.valueOf.
     */
    private String getStr(int is) {
        DecimalFormat format = new DecimalFormat("00");
        return format.format(is);
    }

    /**
     * Shows the pause icon and label so the button offers to pause; setData calls it after hiding
     * ll_12 and tv_12.
     */
    private void initStartData() {
        isPlay = false;
        iv_11.setImageResource(R.mipmap.icon_pause_playback);
        tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));
    }


    /**
     * Hiding sets a white status bar and showing sets the orange "#FFB505" one; both keep dark
     * status-bar text and hide the navigation bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarColor(R.color.white)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarColor("#FFB505")
                    .init();
        }
    }

    @OnClick({R.id.ll_finish_ball, R.id.ll_suspend_ball, R.id.tv_ball_road_name, R.id.tv_jianshao, R.id.tv_zengjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish_ball:
                // 结束
                if (ButtonDelayUtil.isFastClick2()) {
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    // Clears the activity's isHide and sets MyApp.isPause before the stop command;
                    // the over_ball event and the hide are posted through the activity to run 600
                    // ms later.
                    PickleManActivity activity = (PickleManActivity) getActivity();
                    activity.isHide = false;
                    MyApp.isPause = true;

                    BluetoothManager.getInstance().tennisStopCommand();
                    activity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent("over_ball", ""));
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .hide(PickleStartFragment.this)
                                    .commit();
                        }
                    }, 600);
                }
                break;
            case R.id.ll_suspend_ball:
                // 开始或者暂停
                if (ButtonDelayUtil.isFastClick2()) {
                    // isPlay true means the screen is paused, so this branch resumes: it needs a
                    // live connection, isOk clear and isPush set, then clears isPush, restores the
                    // playing UI and sends a serve command using the current fre.
                    if (isPlay) {
                        if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        } else {
                            if (!isPush){
                                return;
                            }
                            isPush = false;
                            isPlay = false;
                            MyApp.isPause = false;
                            iv_11.setImageResource(R.mipmap.icon_pause_playback);
                            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));
                            ll_12.setVisibility(View.GONE);
                            tv_12.setVisibility(View.GONE);
                            // Random or ordered serve follows the running program's isRandom.
                            // Numbers go out as decimal strings, e.g. cycles 3, fre 12, 4 roads
                            // -> "3", "12", "4".
                            if (isRandom) {
                                BluetoothManager.getInstance().tennisRandomServeCommand(cycles + "", fre + "", roadList.size() + "", roadList);
                            } else {
                                BluetoothManager.getInstance().tennisServeCommand(cycles + "", fre + "", roadList.size() + "", roadList);
                            }
                        }
                    } else {
                        // Pausing uses the same checks, then clears isPush, shows the paused UI
                        // and sends the stop command; a later stop_received message sets isPush
                        // again.
                        if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        } else {
                            if (!isPush){
                                return;
                            }
                            isPush = false;
                            isPlay = true;
                            MyApp.isPause = true;
                            iv_11.setImageResource(R.mipmap.icon_start_playing);
                            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
                            ll_12.setVisibility(View.VISIBLE);
                            tv_12.setVisibility(View.VISIBLE);
                            BluetoothManager.getInstance().tennisStopCommand();
                        }
                    }
                }
                break;
            case R.id.tv_ball_road_name:
                // 打开线路详情

                Intent intent = new Intent(getActivity(), PickleDetailsActivity.class);
                // The current fre is passed rather than the original frequency, so the details
                // screen sees any change made with the minus and plus buttons.
                intent.putExtra("title", title);
                intent.putExtra("cycles", cycles);
                intent.putExtra("frequency", fre);
                intent.putExtra("isRandom", isRandom);
                intent.putExtra("devicePosition", devicePosition);
                intent.putExtra("id", id);
                intent.putExtra("inx", inx);
                intent.putExtra("roadList", (Serializable) roadList);
                startActivity(intent);

                break;
            case R.id.tv_jianshao:
                // Decrease reads the shown text: "05" becomes 4 and is shown as "04"; at 0 nothing
                // changes, and empty text is left as it is.
                String fr = tv_1.getText().toString();
                if (!TextUtils.isEmpty(fr)) {
                    int x = Integer.valueOf(fr);
                    if (x > 0) {
                        x -= 1;
                        fre = x;
                        tv_1.setText(getStr(x));
                    }
                }

                break;
            case R.id.tv_zengjia:
                // Increase works the same way upward: "98" becomes "99", at 99 nothing changes,
                // and empty text starts the count at 1.
                String fre1 = tv_1.getText().toString();
                if (!TextUtils.isEmpty(fre1)) {
                    int x = Integer.valueOf(fre1);
                    if (x < 99) {
                        x += 1;
                        fre = x;
                        tv_1.setText(getStr(x));
                    }
                } else {
                    fre = 1;
                    tv_1.setText(getStr(1));
                }
                break;
            default:
                break;

        }
    }
}
