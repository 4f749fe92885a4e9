/*
 * Runs the in-progress serving screen. The user can pause, resume or finish the session, change a
 * two-digit frequency, and open the details screen. setData loads the session parameters and sets
 * the screen to the running state. onClick then sends serve or stop commands through the
 * BluetoothManager singleton, while MessageEvents arriving on EventBus update the gating flags.
 * isPlay, isOk and isPush decide whether a tap is acted on. The static MyApp.isPause mirrors the
 * pause state for other code. Ending the session means posting "over_ball" and hiding this
 * fragment.
 */
package com.belsania.wd.tennis.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.utils.ButtonDelayUtil;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TennisStartFragment extends BaseFragment {

    private String mTitle;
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
     * Creates the fragment and keeps the given title in mTitle on the new instance.
     */
    public static TennisStartFragment getInstance(String title) {
        TennisStartFragment ss = new TennisStartFragment();
        ss.mTitle = title;
        return ss;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaishiBean event) {
    }

    /**
     * @param event 接收到event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // "not_enough_power" and "completed_normally" set isOk, which makes the pause/resume
        // button show the connect-device toast instead of sending anything;
        // "bluetooth_connect_back" clears it.
        if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            isOk = true;
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            isOk = false;
        } else if (event.getDataType().equals("details_received_suspension")) {
            isPlay = true;
            MyApp.isPause = true;
            iv_11.setImageResource(R.mipmap.icon_start_playing);
            tv_ps.setText(getActivity().getString(R.string.operation_ongoing_kaishi));
            ll_12.setVisibility(View.VISIBLE);
            tv_12.setVisibility(View.VISIBLE);
            BluetoothManager.getInstance().tennisStopCommand();
        } else if (event.getDataType().equals("serve_completed")) {
            TennisManActivity tennisManActivity = (TennisManActivity) getActivity();
            tennisManActivity.isHide = false;
            MyApp.isPause = true;
            EventBus.getDefault().post(new MessageEvent("over_ball", ""));
            getActivity().getSupportFragmentManager().beginTransaction().hide(TennisStartFragment.this).commit();
        } else if (event.getDataType().equals("successfully_received_serve")) {
            isPush = true;
        } else if (event.getDataType().equals("stop_received")) {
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
     * True while paused, meaning the next pause/resume tap resumes serving.
     */
    private boolean isPlay = false;
    private int cycles;
    private int frequency;
    private String devicePosition;
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList;
    private List<BallModel.DataBean> baList;
    private int id;
    private String title;
    /**
     * Frequency shown in tv_1 and sent with serve commands; it starts as the frequency given to
     * setData and then follows the minus/plus buttons.
     */
    private int fre = 0;
    private int inx = 0;
    private boolean isRandom;
    private boolean isOk = false;
    /**
     * False from the moment a serve or stop command is sent until "successfully_received_serve" or
     * "stop_received" arrives; while false, pause/resume taps are ignored.
     */
    private boolean isPush = true;

    /**
     * Must be called once views are bound and while attached to a TennisManActivity, because it
     * casts getActivity() and writes to the views. ms becomes cycles, cx becomes frequency and
     * fre, and isSj becomes isRandom. It resets isOk and isPush for a new session, sets the
     * activity's isHide, unpauses MyApp, and hides the paused-only views. initStartData then shows
     * the running state.
     */
    public void setData(String nTitle, String m_position, int nId, int ms, int cx, List<RoadDetailsModel.DataBean.RoadListBean> nList, List<BallModel.DataBean> bList, int iInx, boolean isSj) {
        title = nTitle;
        cycles = ms;
        frequency = cx;
        devicePosition = m_position;
        id = nId;
        roadList = nList;
        baList = bList;
        inx = iInx;
        isOk = false;
        isPush = true;
        isRandom = isSj;
        TennisManActivity tennisManActivity = (TennisManActivity) getActivity();
        tennisManActivity.isHide = true;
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
     * Pads to at least two digits: 5 gives "05" and 12 gives "12"; larger values keep all digits,
     * so 123 gives "123".
     */
    private String getStr(int i) {
        DecimalFormat f = new DecimalFormat("00");
        return f.format(i);
    }

    /**
     * Shows the running state: pause icon and pause label, with isPlay false so the next tap
     * pauses.
     */
    private void initStartData() {
        isPlay = false;
        iv_11.setImageResource(R.mipmap.icon_pause_playback);
        tv_ps.setText(getActivity().getString(R.string.operation_ongoing_zanting));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_start_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_ball_road_name, R.id.tv_jianshao, R.id.tv_zengjia, R.id.ll_suspend_ball, R.id.ll_finish_ball})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_suspend_ball://暂停 开始
                // The branch body runs only when isFastClick2 returns true, throttling rapid taps.
                if (ButtonDelayUtil.isFastClick2()) {
                    if (isPlay) {
                        // Resume path: refused with a toast when the link is down or the session
                        // has already ended (isOk).
                        if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                            return;
                        }
                        // A previous command is still unacknowledged; isPush is cleared just below
                        // and restored only by an acknowledgement event.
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
                        // The choice comes from the global MyApp.random, not the isRandom field.
                        // Both commands send cycles, the current fre and the road count as
                        // strings, plus the list itself, so roadList must be non-null here.
                        if (MyApp.random) {
                            BluetoothManager.getInstance().tennisRandomServeCommand("" + cycles, "" + fre, "" + roadList.size(), roadList);
                        } else {
                            BluetoothManager.getInstance().tennisServeCommand("" + cycles, "" + fre, "" + roadList.size(), roadList);
                        }
                    } else {
                        // Pause path, with the same connection, isOk and isPush gates as resume;
                        // it switches to the paused layout before sending the stop command.
                        if (!BluetoothManager.getInstance().bleIsConnect() || isOk) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                            return;
                        }
                        if (!isPush) {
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
                break;
            case R.id.ll_finish_ball: //结束
                if (ButtonDelayUtil.isFastClick2()) {
                    // The toast blocks finishing only when the link is down and isOk is set at the
                    // same time.
                    if (!BluetoothManager.getInstance().bleIsConnect() && isOk) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    TennisManActivity tennisManActivity = (TennisManActivity) getActivity();
                    tennisManActivity.isHide = false;
                    MyApp.isPause = true;
                    // The stop command goes out first; 600 ms later "over_ball" is posted and the
                    // fragment hides. The runnable calls getActivity() again, so it relies on the
                    // fragment still being attached then.
                    BluetoothManager.getInstance().tennisStopCommand();
                    tennisManActivity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent("over_ball", ""));
                            getActivity().getSupportFragmentManager().beginTransaction().hide(TennisStartFragment.this).commit();
                        }
                    }, 600);
                }
                break;
            case R.id.tv_ball_road_name: //详情
                // Passes fre, the possibly adjusted frequency, rather than the original one;
                // roadList is cast to Serializable for the extra.
                Intent intent = new Intent(getActivity(), TennisDetailsActivity.class);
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
                // Reads the current value back from tv_1 and steps it down, never below 0: "01"
                // gives fre 0 shown as "00"; at "00" nothing changes.
                String s = tv_1.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    int i = Integer.valueOf(s);
                    if (i > 0) {
                        fre = i - 1;
                        tv_1.setText(getStr(fre));
                    }
                }

                break;
            case R.id.tv_zengjia:
                // Steps up to at most 99: "98" gives "99", and "99" stays. Empty text restarts at
                // 1, shown as "01".
                String s1 = tv_1.getText().toString();
                if (!TextUtils.isEmpty(s1)) {
                    int i1 = Integer.valueOf(s1);
                    if (i1 < 99) {
                        fre = i1 + 1;
                        tv_1.setText(getStr(fre));
                    }
                } else {
                    fre = 1;
                    tv_1.setText(getStr(fre));
                }
                break;
        }
    }
}
