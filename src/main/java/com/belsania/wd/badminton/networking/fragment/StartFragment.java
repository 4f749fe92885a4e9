/*
 * Runs the in-progress screen of a serving run. setData loads a route's parameters, resets the
 * flags and starts a countdown from the server's order end time. Taps then start or pause serving
 * over Bluetooth, change the count shown in tv_1, raise, lower or halt the pole, or end the run.
 * Device replies arrive as EventBus MessageEvents and move the same flags (isPlay, isPush, isOk)
 * and the shared statics MyApp.isPause and MainActivity.isHide. The exit paths post "over_ball"
 * and hide this fragment rather than remove it, so setData must run again before the fragment is
 * reused.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.DetailsActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.URegex;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is reused by hiding it, and its fields are reset only in setData, so values from
 * the previous run stay until setData is called.
 */
public class StartFragment extends BaseFragment {

    @BindView(R.id.tv_ball_road_name)
    AppCompatTextView tvBallRoadName;
    @BindView(R.id.ll_set_dev)
    LinearLayout ll_set_dev;
    @BindView(R.id.cv_remaining_duration)
    CountdownView cv_remaining_duration;
    @BindView(R.id.tv_jianshao)
    AppCompatTextView tv_jianshao;
    @BindView(R.id.tv_zengjia)
    AppCompatTextView tv_zengjia;
    @BindView(R.id.tv_1)
    AppCompatTextView tv_1;
    @BindView(R.id.tv_ps)
    AppCompatTextView tv_ps;
    @BindView(R.id.ll_12)
    LinearLayoutCompat ll_12;
    @BindView(R.id.tv_12)
    AppCompatTextView tv_12;
    @BindView(R.id.iv_11)
    AppCompatImageView iv_11;

    /**
     * Set by getInstance; the heading shown on screen is written from title, not from this field.
     */
    private String mTitle;
    private String title;
    /**
     * devicePosition, id and inx are not used here beyond being forwarded to DetailsActivity.
     */
    private String devicePosition;
    private int id;
    /**
     * Sent unchanged as the first argument of every serve command.
     */
    private int cycles;//循环次数
    /**
     * Only the starting value for fre; later taps change fre, not this field.
     */
    private int frequency;//频率
    /**
     * True while serving is stopped, so the next suspend tap sends a serve command; false while
     * serving, so the tap sends a stop.
     */
    private boolean isPlay = false;
    /**
     * Count shown in tv_1, kept between 0 and 99 by the buttons; this value, not frequency, goes
     * into serve commands and DetailsActivity.
     */
    private int fre = 0;
    /**
     * Route steps whose size and contents make up the serve command; it is cast to Serializable
     * for DetailsActivity, so the list passed in must be serializable or the cast throws.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList;
    private int inx = 0;
    private List<BallModel.DataBean> baList;
    /**
     * Set by not_enough_power or completed_normally and cleared by bluetooth_connect_back or
     * setData; in most click handlers the please-connect toast blocks an action only when the link
     * is down and this is true.
     */
    private boolean isOk = false;
    /**
     * Blocks a second serve or stop until the device acknowledges the last one; it starts true so
     * the first tap goes through.
     */
    private boolean isPush = true;
    /**
     * Forwarded to DetailsActivity only.
     */
    private boolean isRandom = false;

    /**
     * Only the title is set here; the views are not bound yet, so setData must wait until the view
     * exists.
     */
    public static StartFragment getInstance(String title) {
        StartFragment sf = new StartFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Runs on the main thread because most branches write views and call getActivity(); a data
     * type not matched below does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Either event arms isOk, so later taps can warn when the Bluetooth link is down.
        if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            isOk = true;
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
        } else if (event.getDataType().equals("details_received_suspension")) {//状态反馈给服务器
            // The device paused on its own: show the paused state, send a stop to the machine and
            // report status 9.
            isPlay = true;
            MyApp.isPause = true;
            iv_11.setImageResource(R.mipmap.icon_start_playing);
            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
            ll_12.setVisibility(View.VISIBLE);
            tv_12.setVisibility(View.VISIBLE);
            // ll_set_dev is shown only for these DEVICE_TYPE values; the same test appears in
            // stop_received and the pause tap and all three must stay in step.
            if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
                ll_set_dev.setVisibility(View.VISIBLE);
            } else {
                ll_set_dev.setVisibility(View.GONE);
            }
            BluetoothManager.getInstance().stopCommand();
            APIUtils.equipmentStatusFeedback((MainActivity) getActivity(), 9);
        } else if (event.getDataType().equals("successfully_received_serve")) {//成功收到发球指令
            // The acknowledgement unlocks the suspend button for the next tap.
            isPush = true;
        } else if (event.getDataType().equals("stop_received")) {//成功收到停止指令
            // Shows the same paused state as details_received_suspension but neither sends a stop
            // command nor reports a status.
            isPush = true;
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
        } else if (event.getDataType().equals("serve_completed")) {//球发完
            ((MainActivity) getActivity()).isHide = false;
            // Unlike TIME_OVER, no stop command or status report is sent before over_ball is
            // posted.
            MyApp.isPause = true;
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));

            // Hides rather than removes the fragment, so its fields survive until the next
            // setData.
            final FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(StartFragment.this).commit();
        } else if (event.getDataType().equals("TIME_OVER")) {
            // The order's time ran out: halt the countdown and the machine, report status 11, then
            // leave the screen the same way as serve_completed.
            cv_remaining_duration.stop();
            ((MainActivity) getActivity()).isHide = false;
            MyApp.isPause = true;
            BluetoothManager.getInstance().stopCommand();
            APIUtils.equipmentStatusFeedback((MainActivity) getActivity(), 11);
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));

            final FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(StartFragment.this).commit();
        } else if (event.getDataType().equals("order_over")) {
            // Ends the run like TIME_OVER but sends no stop command and no status report.
            cv_remaining_duration.stop();
            ((MainActivity) getActivity()).isHide = false;
            MyApp.isPause = true;
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));

            final FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(StartFragment.this).commit();
        }

        // Checked apart from the chain above; after a 500 ms delay it asks the server for the
        // order again and restarts the countdown from the new end time.
        if (event.getDataType().equals("order_success")) {//订单创建的回调
            ((MainActivity) getActivity()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    APIUtils.isThereOrder2((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean ordert, List<InProgressModel.DataBean> inProgressList) {
                            if (ordert) {
                                // Stopped first so the old countdown does not keep running when
                                // the new end time is already past.
                                cv_remaining_duration.stop();
                                //获取结束时间
                                InProgressModel.DataBean bean = inProgressList.get(0);
                                long currentTime = System.currentTimeMillis();
                                // The end time is read as seconds and scaled to milliseconds; an
                                // end time 90 s ahead of now gives finishTime - currentTime =
                                // 90000 ms on the countdown.
                                long finishTime = URegex.convertLong(bean.getEndTime() + "") * 1000;
                                // If the end time has already passed, the countdown is not
                                // restarted.
                                if (finishTime > currentTime) {
                                    cv_remaining_duration.start(finishTime - currentTime);
                                    cv_remaining_duration.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                        @Override
                                        public void onEnd(CountdownView cv) {
                                        }
                                    });
                                }
                            }

                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * Must be called after the view is bound and while attached to MainActivity, since it writes
     * views and casts getActivity(). It stores the run's parameters, resets isOk and isPush,
     * copies frequency into fre, hides the paused panels and then starts the countdown through
     * initStartData.
     */
    public void setData(String title, String devicePosition, int id, int cycles, int frequency, List<RoadDetailsModel.DataBean.RoadListBean> roadList, List<BallModel.DataBean> baList, int inx, boolean isRandom) {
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
        ((MainActivity) getActivity()).isHide = true;
        MyApp.isPause = false;
        tvBallRoadName.setText(title);
        fre = frequency;
        tv_1.setText(getStr(frequency));
        ll_12.setVisibility(View.GONE);
        tv_12.setVisibility(View.GONE);
        ll_set_dev.setVisibility(View.GONE);

        initStartData();
        Log.d("TAG", "打开了进行中");
    }

    /**
     * Pads to at least two digits: 5 gives "05", 12 gives "12", and a value above 99 is printed in
     * full.
     */
    private String getStr(int fre) {
        return new DecimalFormat("00").format(fre);
    }

    /**
     * Puts the screen into the serving state (isPlay false, pause icon) and asks the server for
     * the current order. If one exists and its end time is still ahead, the countdown starts from
     * the remaining milliseconds; otherwise the countdown is left as it was.
     */
    private void initStartData() {
        isPlay = false;
        iv_11.setImageResource(R.mipmap.icon_pause_playback);
        tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));

        APIUtils.isThereOrder2((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
            @Override
            public void isOrdert(boolean ordert, List<InProgressModel.DataBean> inProgressList) {
                if (ordert) {
                    //获取结束时间
                    InProgressModel.DataBean bean = inProgressList.get(0);
                    long currentTime = System.currentTimeMillis();
                    long finishTime = URegex.convertLong(bean.getEndTime() + "") * 1000;
                    if (finishTime > currentTime) {
                        cv_remaining_duration.start(finishTime - currentTime);
                        cv_remaining_duration.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_start_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Receives taps from the eight views wired in StartFragment_ViewBinding; the ButtonDelayUtil
     * checks add a further guard against quick repeat taps.
     */
    @OnClick({R.id.tv_ball_road_name, R.id.tv_jianshao, R.id.tv_zengjia, R.id.ll_suspend_ball, R.id.ll_finish_ball, R.id.bt_litre, R.id.bt_stop, R.id.bt_drop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ball_road_name://跳转到球路详情
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("cycles", cycles);
                // Passes fre rather than frequency, so DetailsActivity sees any count changed on
                // this screen.
                intent.putExtra("frequency", fre);
                intent.putExtra("devicePosition", devicePosition);
                intent.putExtra("isRandom", isRandom);
                intent.putExtra("id", id);
                intent.putExtra("inx", inx);
                intent.putExtra("roadList", (Serializable) roadList);
                startActivity(intent);
                break;
            case R.id.tv_jianshao://减少次数
                // The count is parsed back from the text: "05" becomes 5, then 4, shown as "04";
                // at 0 nothing changes, so fre never goes negative.
                String str1 = tv_1.getText().toString();
                if (!TextUtils.isEmpty(str1)) {
                    int fr = Integer.valueOf(str1);
                    if (fr > 0) {
                        fre = fr - 1;
                        tv_1.setText(getStr(fre));
                    }
                }
                break;
            case R.id.tv_zengjia://增加发球次数
                String str2 = tv_1.getText().toString();
                if (!TextUtils.isEmpty(str2)) {
                    int fr = Integer.valueOf(str2);
                    // Capped at 99 so the text stays two digits; empty text starts the count again
                    // at 1.
                    if (fr < 99) {
                        fre = fr + 1;
                        tv_1.setText(getStr(fre));
                    }
                } else {
                    fre = 1;
                    tv_1.setText(getStr(fre));
                }
                break;
            case R.id.ll_finish_ball://点击结束球路
                // The stop command and status 11 go out at once, but over_ball is posted and the
                // fragment hidden only after 600 ms.
                if (ButtonDelayUtil.isFastClick2()) {
                    // With isOk false the action goes ahead even when the link is down.
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    MainActivity ma = (MainActivity) getActivity();
                    ma.isHide = false;
                    MyApp.isPause = true;
                    BluetoothManager.getInstance().stopCommand();
                    APIUtils.equipmentStatusFeedback((MainActivity) getActivity(), 11);
                    ma.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent("over_ball", ""));

                            final FragmentManager fm = getActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.hide(StartFragment.this).commit();
                        }
                    }, 600);

                }
                break;
            case R.id.ll_suspend_ball://暂停
                // A fast repeat tap is ignored outright.
                if (!ButtonDelayUtil.isFastClick2()) {
                    break;
                }
                if (isPlay) {//已暂停,点击就是执行器发球
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    // isPush is cleared before each command and set again by
                    // successfully_received_serve or stop_received, so a tap before that reply
                    // does nothing.
                    if (!isPush) {
                        return;
                    }
                    isPush = false;
                    isPlay = false;
                    MyApp.isPause = false;
                    iv_11.setImageResource(R.mipmap.icon_pause_playback);
                    tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));
                    ll_12.setVisibility(View.GONE);
                    tv_12.setVisibility(View.GONE);
                    ll_set_dev.setVisibility(View.GONE);
                    // The serve command takes cycles, the current fre and the number of route
                    // steps as strings, plus the steps; cycles 3, fre 5 and four steps send "3",
                    // "5", "4".
                    BluetoothManager.getInstance().serveCommand(cycles + "", fre + "", roadList.size() + "", roadList);
                    APIUtils.equipmentStatusFeedback((MainActivity) getActivity(), 10);
                } else {//发球中,点击就是执行器暂停
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    if (!isPush) {
                        return;
                    }
                    isPush = false;
                    // Switches to the paused state before any reply arrives; stop_received later
                    // repeats the same view changes.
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
                    APIUtils.equipmentStatusFeedback((MainActivity) getActivity(), 9);
                }
                break;
            case R.id.bt_drop:
                // The three pole buttons use isFastClick rather than isFastClick2, and send a
                // command only when the server reports an order in progress.
                if (ButtonDelayUtil.isFastClick()) {
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean ordert, List<InProgressModel.DataBean> inProgressList) {
                            if (ordert) {
                                // The command goes to the device first, then the server gets the
                                // code for this button (53 here, 51 for raising, 55 for halting)
                                // against the first in-progress order's id.
                                BluetoothManager.getInstance().electricLeverLoweringCommand();
                                APIUtils.updateDeviceType((MainActivity) getActivity(), inProgressList.get(0).getId() + "", "53");
                            }
                        }
                    });
                }
                break;
            case R.id.bt_litre:
                if (ButtonDelayUtil.isFastClick()) {
                    // Unlike the other buttons, this check ignores isOk, so raising is refused
                    // whenever the link is down.
                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean ordert, List<InProgressModel.DataBean> inProgressList) {
                            if (ordert) {
                                BluetoothManager.getInstance().electricPoleRaisingCommand();
                                APIUtils.updateDeviceType((MainActivity) getActivity(), inProgressList.get(0).getId() + "", "51");
                            }
                        }
                    });
                }
                break;
            case R.id.bt_stop:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean ordert, List<InProgressModel.DataBean> inProgressList) {
                            if (ordert) {
                                BluetoothManager.getInstance().electricLeverPauseCommand();
                                APIUtils.updateDeviceType((MainActivity) getActivity(), inProgressList.get(0).getId() + "", "55");
                            }
                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean bean) {
    }
}
