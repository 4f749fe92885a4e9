/*
 * Shows a stand-alone training plan passed in by intent, lets the user edit it and sends it as
 * serve commands through BluetoothManager. initData reads the extras, builds the cycle and
 * frequency ranges and loads the area grid and each area's road templates from JSON assets; once
 * fifteen areas have roads, the plan's roads are rebuilt as numbered balls on their areas. Users
 * add, pick and delete balls and tune the chosen road's horizontal, vertical and speed values.
 * Start, try and save turn the balls into serve commands, a KaishiBean event or a save popup;
 * ball_num, ps, roadDataBean and the select_ fields carry the selection between handlers.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.adapter.AloneBallDetailsAdapter;
import com.belsania.wd.badminton.stand_alone.adapter.AloneBallHorizonDetailsAdapter;
import com.belsania.wd.badminton.stand_alone.adapter.AloneRoadListAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.bean.QGBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.pop.AloneSavePopup;
import com.belsania.wd.utils.BallNumberComparator;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.KeybordUtil;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.view.BatteryView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AloneDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;


    /**
     * Mirrors the random checkbox: initData sets it from the isRandom extra and the checkbox
     * listener updates it on every toggle. Being static, its value is shared by every instance and
     * stays set after this screen closes.
     */
    public static boolean isRandom;

    /**
     * Set to true by setBallData once the area asset holds at least one entry; nothing in this
     * class reads it back.
     */
    private boolean isFirst = false;
    @BindView(R.id.bt_start)
    AppCompatButton bt_start;
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.et_frequency)
    EditText et_frequency;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;

    @BindView(R.id.ll_set_dev)
    LinearLayoutCompat ll_set_dev;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;

    /**
     * Maps an area id to the road templates loaded for that area by getRoad. Balls never hold
     * these objects directly: each new ball gets its own copies, so editing a ball leaves the
     * templates unchanged.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();
    private HashMap<Integer, HashMap<Integer, List<RoadPathModel.Data>>> roadListMap = new HashMap<>();
    /**
     * The plan's roads exactly as received in the roadList extra. When no road matches a grid area
     * (roadDataBean is null), start and try send this list unchanged.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList_des;
    /**
     * RoadPathModel copies of roadList_des built in initData; setDefaultBallPath walks it in order
     * to recreate the plan as numbered balls.
     */
    private List<RoadPathModel.Data> newDataList;
    @BindView(R.id.wheel_leftAndRight)
    WheelPicker wheel_leftAndRight;
    @BindView(R.id.et_leftAndRight)
    EditText et_leftAndRight;
    @BindView(R.id.wheel_highOrLow)
    WheelPicker wheel_highOrLow;
    @BindView(R.id.et_highOrLow)
    EditText et_highOrLow;
    @BindView(R.id.wheel_intensity)
    WheelPicker wheel_intensity;
    @BindView(R.id.et_intensity)
    EditText et_intensity;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    @BindView(R.id.cb_random)
    CheckBox cb_random;

    @BindView(R.id.status_bar_view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.alone_activity_details;
    }



    /**
     * Runs on the main thread for each MessageEvent. "order_over" hides the device card and
     * "serve_completed" puts the start button back to its start label; the battery, power and
     * normal-completion types are matched but change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String type = messageEvent.getDataType();
        if (type.equals("order_over")) {
            ll_card_bo.setVisibility(View.GONE);
        } else if (type.equals("heartbeat_battery_data")) {

        }else if (type.equals("not_enough_power")) {

        }else if (type.equals("completed_normally")) {

        }else if (type.equals("serve_completed")) {
           bt_start.setText(getString(R.string.operation_archive_kaishi));
        }
    }

    /**
     * Single click handler for every bound button; it dispatches on the view id. Most step and
     * device buttons first pass through ButtonDelayUtil.isFastClick and do nothing when it returns
     * false.
     */
    @OnClick({R.id.iv_back, R.id.bt_start, R.id.tv_clear, R.id.bt_litre, R.id.bt_stop, R.id.bt_drop, R.id.tv_jian, R.id.tv_jia, R.id.tv_man, R.id.tv_kuai, R.id.tv_leftAndRight_bottom, R.id.tv_leftAndRight_top, R.id.tv_highOrLow_bottom, R.id.tv_highOrLow_top, R.id.tv_intensity_bottom, R.id.tv_intensity_top, R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity, R.id.tv_try,R.id.tv_sava})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing deselects every area and empties every ball list, so the next
                // long-press starts numbering again from 1. With no areas loaded there is nothing
                // to reset and the click is ignored.
                List<BallModel.DataBean> ballList = ballAdapter.getData();
                if (ballList.size() <= 0) {
                    return;
                }
                for (BallModel.DataBean bean : ballList) {
                    bean.setSelect(false);
                    bean.getBallNumList().clear();
                }
                // ps of -1 means no area is current, which the grid click handlers treat as
                // nothing to deselect.
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.GONE);
                break;
            case R.id.tv_jian:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Steps the cycles wheel one entry down. Because cyclesList holds 0..999, the
                // value equals the index: at position 3 with ball_num 4 the field shows 2 and the
                // total becomes 4 * 2 = 8. A value of 0 shows ball_num itself. Text and total are
                // set from the old position before the wheel moves.
                int cjian = wheel_cycles.getCurrentItemPosition();
                if(cjian>0){

                    et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));
                    int jiancc = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                    if (jiancc == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * jiancc) + ""));
                    }
                    wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                }
                break;
            case R.id.tv_jia:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Same as the step down, but one entry up; the bound stops at the last index, 999.
                int jia = wheel_cycles.getCurrentItemPosition();
                if((jia+1)<cyclesList.size()){
                    et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));
                    int jiacc = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                    if (jiacc == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * jiacc) + ""));
                    }
                    wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_man:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Moves the frequency wheel one entry up (towards larger values); frequencyList
                // holds 0..99 so value equals index. Frequency does not enter the ball total, so
                // only the text field and wheel change.
                int man = wheel_frequency.getCurrentItemPosition();
                if((man+1)<frequencyList.size()){
                    et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                    wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_kuai:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Moves the frequency wheel one entry down, stopping at index 0.
                int kuai = wheel_frequency.getCurrentItemPosition();
                if(kuai>0){
                    et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));
                    wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                }

                break;
            case R.id.bt_start:
                // In area mode there must be at least one ball to send. When roadDataBean is null
                // the screen sends the whole received plan, so an empty ball count is allowed
                // there.
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }


                // MyApp.isPause true means nothing is running, so this branch starts the plan;
                // otherwise the else branch pauses. The button label follows MyApp.isPause on both
                // paths.
                if(MyApp.isPause){
                    // While MyApp.isServe is set the tap is dropped and the flag is cleared 3000
                    // ms later, so a tap after that delay can go through.
                    if (MyApp.isServe) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MyApp.isServe = false;
                            }
                        }, 3000);
                        return;
                    }
                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    int ct = wheel_cycles.getCurrentItemPosition();
                    int fr = wheel_frequency.getCurrentItemPosition();
                    // A cycles value of 0 is sent as 999. Example: wheel at position 0 gives cc 0,
                    // which becomes 999; position 12 sends 12.
                    int cc = cyclesList.get(ct);
                    if (cc <= 0) {
                        cc = 999;
                    }
                    int ff = frequencyList.get(fr);
                    List mData = new ArrayList<>();
                    // Whole-plan mode: the received roads are sent as they are through
                    // tennisRandomServeCommand, whatever the random checkbox says, though the
                    // box's state still goes into the KaishiBean.
                    if (roadDataBean == null) {
                        mData.addAll(roadList_des);
                        MyApp.isPause = false;
                        MyApp.isTry=false;
                        bt_start.setText(getString(R.string.operation_archive_zanting));
                        BluetoothManager.getInstance().tennisRandomServeCommand(cc + "", ff + "", mData.size() + "", mData);
                        EventBus.getDefault().post(new KaishiBean(AloneDetailsActivity.this.title,AloneDetailsActivity.this.devicePosition, AloneDetailsActivity.this.id, cc, ff, mData, null,inx,cb_random.isChecked()));
                    } else {
                        // Builds one RoadListBean per ball of every selected area, taking the road
                        // flagged as selected in that ball's copy of the area templates and
                        // stamping it with the ball's number.
                        for (BallModel.DataBean bean : ballAdapter.getData()) {
                            if (bean.isSelect()) {
                                for (BallModel.DataBean.SelectBallBean ballBean : bean.getBallNumList()) {
                                    // If more than one road in the list is flagged, the last
                                    // flagged one wins because the loop keeps overwriting myData.
                                    RoadPathModel.Data myData = null;
                                    for (RoadPathModel.Data data : ballBean.getDataList()) {
                                        if (data.isSelect()) {
                                            data.setNumber(ballBean.getNumber());
                                            myData = data;
                                        }
                                    }
                                    RoadDetailsModel.DataBean.RoadListBean myBallBean = new RoadDetailsModel.DataBean.RoadListBean();
                                    myBallBean.setHorizontal(myData.getHorizontal());
                                    myBallBean.setVertical(myData.getVertical());
                                    myBallBean.setSpeed(myData.getSpeed());
                                    myBallBean.setAreaId(myData.getAreaId());
                                    myBallBean.setCreateid(myData.getCreateid());
                                    myBallBean.setCreatetime(myData.getCreatetime());
                                    myBallBean.setAreaName(myData.getAreaName());
                                    myBallBean.setCreateType(myData.getCreateType());
                                    myBallBean.setDeviceType(myData.getDeviceType());
                                    myBallBean.setDisplayorder(myData.getDisplayorder() + "");
                                    myBallBean.setId(myData.getId());
                                    myBallBean.setName(myData.getName());
                                    myBallBean.setTenantId(myData.getTenantId());
                                    myBallBean.setType(myData.getType());
                                    myBallBean.setNumber(myData.getNumber());
                                    mData.add(myBallBean);
                                }
                            }
                        }
                        MyApp.isPause = false;
                        MyApp.isTry=false;
                        bt_start.setText(getString(R.string.operation_archive_zanting));
                        // Balls are collected area by area, so the list is sorted with
                        // BallNumberComparator before sending rather than left in grid order.
                        Collections.sort(mData, new BallNumberComparator());
                        // The checkbox picks the command and is also stored in MyApp.random.
                        // Counts and values are passed as decimal strings, with the list size as
                        // the road count.
                        if (cb_random.isChecked()) {
                            MyApp.random = true;
                            BluetoothManager.getInstance().serveRandomServeCommand(cc + "", ff + "", mData.size() + "", mData);
                        } else {
                            MyApp.random = false;
                            BluetoothManager.getInstance().serveCommand(cc + "", ff + "", mData.size() + "", mData);
                        }
                        EventBus.getDefault().post(new KaishiBean(AloneDetailsActivity.this.title,AloneDetailsActivity.this.devicePosition, AloneDetailsActivity.this.id,cc, ff, mData, null,inx,cb_random.isChecked()));
                    }

                    // The screen closes 300 ms after a start is sent; the KaishiBean already
                    // posted carries the plan to whoever listens.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                }else{
                    // Pausing only posts "details_received_suspension" and flips the shared flag;
                    // no Bluetooth command is sent from this screen for the pause.
                    EventBus.getDefault().post(new MessageEvent("details_received_suspension", ""));
                    MyApp.isPause=true;
                    bt_start.setText(getString(R.string.operation_archive_kaishi));
                }

                break;

            case R.id.tv_sava: {
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // Save uses the same cycle mapping as start (0 becomes 999) and hands the popup
                // the live area list, ball count and random state; it needs no device connection.
                int cx = wheel_cycles.getCurrentItemPosition();
                int cc = cyclesList.get(cx);
                if (cc <= 0) {
                    cc = 999;

                }
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new AloneSavePopup(this,cc, frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData(),ball_num,inx,title,devicePosition, cb_random.isChecked()))
                        .show();
                break;
            }
            case R.id.tv_try://试打
                // Try sends the roads once: cycles is always "1" and the cycles wheel is ignored.
                // It refuses to run while a plan is running (MyApp.isPause false).
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isServe) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                } else {
                    if(!MyApp.isPause){
                        Toasty.normal(getActivity(), getActivity().getString(R.string.qiulu_yunxing)).show();
                        return;
                    }

                    int ct = wheel_cycles.getCurrentItemPosition();
                    int fr = wheel_frequency.getCurrentItemPosition();
                    int cc = cyclesList.get(ct);
                    int ff = frequencyList.get(fr);
                    List mData = new ArrayList<>();
                    if (roadDataBean == null) {
                        mData.addAll(roadList_des);
                        BluetoothManager.getInstance().tennisRandomServeCommand("1", ff + "", mData.size() + "", mData);
                    } else {
                        for (BallModel.DataBean bean : ballAdapter.getData()) {
                            if (bean.isSelect()) {
                                for (BallModel.DataBean.SelectBallBean ballBean : bean.getBallNumList()) {
                                    // Only balls whose ok flag is set are sent; the selection
                                    // handlers set that flag on the ball being edited and clear it
                                    // on the others in its area and in the area left behind.
                                    if (ballBean.isOk()) {
                                        RoadPathModel.Data myData = null;
                                        for (RoadPathModel.Data data : ballBean.getDataList()) {
                                            if (data.isSelect()) {
                                                data.setNumber(ballBean.getNumber());
                                                myData = data;
                                            }
                                        }
                                        RoadDetailsModel.DataBean.RoadListBean myBallBean = new RoadDetailsModel.DataBean.RoadListBean();
                                        myBallBean.setHorizontal(myData.getHorizontal());
                                        myBallBean.setVertical(myData.getVertical());
                                        myBallBean.setSpeed(myData.getSpeed());
                                        myBallBean.setAreaId(myData.getAreaId());
                                        myBallBean.setCreateid(myData.getCreateid());
                                        myBallBean.setCreatetime(myData.getCreatetime());
                                        myBallBean.setAreaName(myData.getAreaName());
                                        myBallBean.setCreateType(myData.getCreateType());
                                        myBallBean.setDeviceType(myData.getDeviceType());
                                        myBallBean.setDisplayorder(myData.getDisplayorder()+"");
                                        myBallBean.setId(myData.getId());
                                        myBallBean.setName(myData.getName());
                                        myBallBean.setTenantId(myData.getTenantId());
                                        myBallBean.setType(myData.getType());
                                        myBallBean.setNumber(myData.getNumber());
                                        mData.add(myBallBean);
                                    }
                                }
                            }
                        }
                        // MyApp.isTry is set only in area mode; unlike start, neither
                        // MyApp.isPause nor the button label changes and the screen stays open.
                        MyApp.isTry=true;
                        Collections.sort(mData, new BallNumberComparator());
                        if(cb_random.isChecked()){
                            MyApp.random = true;
                            BluetoothManager.getInstance().serveRandomServeCommand( "1", ff + "", mData.size() + "", mData);
                        }else{
                            MyApp.random = false;
                            BluetoothManager.getInstance().serveCommand( "1", ff + "", mData.size() + "", mData);
                        }

                    }

                }
                break;
            case R.id.bt_litre:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // The three device buttons (raise, stop, lower) each send one Bluetooth command
                // after the click throttle and a connection check; no local state changes.
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                } else {
                    BluetoothManager.getInstance().electricPoleRaisingCommand();
                }
                break;
            case R.id.bt_stop:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                } else {
                    BluetoothManager.getInstance().electricLeverPauseCommand();
                }
                break;
            case R.id.bt_drop:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                } else {
                    BluetoothManager.getInstance().electricLeverLoweringCommand();
                }
                break;
            case R.id.tv_leftAndRight_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // The three parameter step buttons move a wheel by one entry and also write the
                // new value into the selected road through setMeiBallData (0 horizontal, 1
                // vertical, 2 speed). Each list runs from the area's start to its end, so index i
                // is start + i.
                int lr = wheel_leftAndRight.getCurrentItemPosition();
                if(lr>0){
                    et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                    setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                    wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                }

                break;
            case R.id.tv_leftAndRight_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int lrr = wheel_leftAndRight.getCurrentItemPosition();
                if ((lrr+1)<horizontalList.size()) {
                    et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));
                    setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));
                    wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_highOrLow_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int hl = wheel_highOrLow.getCurrentItemPosition();
                if (hl>0) {
                    et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1)));
                    setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                    wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                }
                break;
            case R.id.tv_highOrLow_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int hll = wheel_highOrLow.getCurrentItemPosition();
                if ((hll+1)<verticalList.size()) {
                    et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));
                    setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                    wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_intensity_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int jd = wheel_intensity.getCurrentItemPosition();
                if(jd>0){
                    et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() - 1)));
                    setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));
                    wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                }

                break;
            case R.id.tv_intensity_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int jdd = wheel_intensity.getCurrentItemPosition();
                if((jdd+1)<speedList.size()){
                    et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));
                    setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));
                    wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                }

                break;
            // Each cover view sits over an unchecked option; tapping it checks that RadioLayout
            // and unchecks the other two, after which the rg_group2 listener hides this cover and
            // shows the others.
            case R.id.view_leftAndRight://左右
                rl_leftAndRight.setChecked(true);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(false);

                break;
            case R.id.view_highOrLow://高低
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(true);
                rl_intensity.setChecked(false);
                break;
            case R.id.view_intensity://强度
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(true);
                break;
        }
    }

    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.view_intensity)
    View view_intensity;


    @Override
    protected void initView() {
        // Colors the status bar white and uses status_bar_view as its placeholder.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarView(view)
                .init();


    }


    @Override
    protected void initData() {

        Intent intent = getIntent();
        try {
            // The button label is taken from the shared pause flag, so reopening the screen while
            // a plan runs shows the pause label.
            if(MyApp.isPause){
                bt_start.setText(getString(R.string.operation_archive_kaishi));
            }else{
                bt_start.setText(getString(R.string.operation_archive_zanting));
            }

            // getExtras() is used without a check; any failure in this block is caught and logged,
            // and setup continues with whatever fields were already set, so newDataList may stay
            // null or be only partly filled.
            title = intent.getExtras().getString("title");
            cycles = intent.getExtras().getInt("cycles");
            frequency = intent.getExtras().getInt("frequency");
            id = intent.getExtras().getInt("id");
            inx = intent.getExtras().getInt("inx");
            devicePosition = intent.getExtras().getString("devicePosition");
            isRandom = intent.getExtras().getBoolean("isRandom");
            cb_random.setChecked(isRandom);

            // The roads arrive as a Serializable extra and are copied field by field into
            // RoadPathModel.Data so they can be compared with the area templates by area id and
            // name.
            roadList_des = (List<RoadDetailsModel.DataBean.RoadListBean>) intent.getSerializableExtra("roadList");
            newDataList = new ArrayList<>();
            for (RoadDetailsModel.DataBean.RoadListBean data : roadList_des) {
                RoadPathModel.Data myData = new RoadPathModel.Data();
                myData.setHorizontal(data.getHorizontal());
                myData.setVertical(data.getVertical());
                myData.setSpeed(data.getSpeed());
                myData.setAreaId(data.getAreaId());
                myData.setCreateid(data.getCreateid());
                myData.setCreatetime(data.getCreatetime());
                myData.setAreaName(data.getAreaName());
                myData.setCreateType(data.getCreateType());
                myData.setDeviceType(data.getDeviceType());
                myData.setDisplayorder(data.getDisplayorder());
                myData.setId(data.getId());
                myData.setName(data.getName());
                myData.setTenantId(data.getTenantId());
                myData.setType(data.getType());
                newDataList.add(myData);
            }
        } catch (Exception e) {
            Log.d("TAG", "初始化失败：" + e);
            e.printStackTrace();
        }
        // The device control row is shown only for device types 2, 3, 4 and 7; INVISIBLE rather
        // than GONE keeps its space in the layout for the others.
        if (MyApp.DEVICE_TYPE==2 || MyApp.DEVICE_TYPE==3|| MyApp.DEVICE_TYPE==4|| MyApp.DEVICE_TYPE==7) {
            ll_set_dev.setVisibility(View.VISIBLE);

        }else{
            ll_set_dev.setVisibility(View.INVISIBLE);
        }
        if (MyApp.DEVICE_TYPE==1) {
            iv_bg.setImageResource(R.drawable.wuxiank);
        }else{
            iv_bg.setImageResource(R.drawable.icon_opera_qiuchang_bg);
        }
        // The device card, type title and machine code appear only while Bluetooth is connected at
        // setup; an "order_over" event hides the card later.
        if (BluetoothManager.getInstance().bleIsConnect()) {
            ll_card_bo.setVisibility(View.VISIBLE);
            String uri = "球路json/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/device_" + MyApp.DEVICE_TYPE + ".json";
            QGBean mData = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), uri), QGBean.class);
            tv_title_tips.setText(ToolUtlis.equipmentType2(MyApp.DEVICE_TYPE));
            tv_number.setText(String.format(getString(R.string.service_machine_coding),MyApp.DEVICE_CODE+""));
        } else {
            ll_card_bo.setVisibility(View.GONE);
        }
        // Battery level comes from the shared MyApp.battery value captured at setup; the battery
        // heartbeat event does not refresh it here.
        mBatteryView.setPower(MyApp.battery);
        mBatteryText.setText(MyApp.battery + "%");

        // Order matters: the adapters and cyclesList must exist before setBallData, because
        // loading roads can reach setDefaultBallPath and setBallParameter, which use ballAdapter,
        // ballHorizonAdapter, roadListAdapter and cyclesList.
        setPlayfieldDetection();
        setHorizontalBall();
        setEvent();
        setRadioLayoutGroupData();
        setInputDisplay();
        setTranData();
        setBallData();

    }

    /**
     * Rebuilds the received plan as numbered balls. Each plan road whose area id matches a grid
     * area adds ball ball_num + 1 to that area and makes it the current area. Example: roads in
     * areas 5, 5 and 8 give balls 1 and 2 on area 5 and ball 3 on area 8, leaving ps and
     * roadDataBean on area 8.
     */
    private void setDefaultBallPath() {
        //设置默认球路
        for (int i = 0; i < newDataList.size(); i++) {
            List<BallModel.DataBean> mList = ballAdapter.getData();
            for (int j = 0; j < mList.size(); j++) {
                // Several plan roads may match; each match overwrites roadDataBean and ps, so the
                // last matched area becomes current.
                if (newDataList.get(i).getAreaId() == mList.get(j).getId()) {
                    roadDataBean = mList.get(j);
                    ps = j;
                    mList.get(j).setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> mBallList = roadDataBean.getBallNumList();
                    // The ball's road list is a fresh copy of the area's templates; the template
                    // whose name equals the plan road's name is replaced by the plan road's own
                    // values.
                    ball_num += 1;
                    BallModel.DataBean.SelectBallBean mBallBean = new BallModel.DataBean.SelectBallBean();
                    mBallBean.setNumber(ball_num);
                    List<RoadPathModel.Data> dataList2 = new ArrayList<>();
                    List<RoadPathModel.Data> dataList = regionMap.get(newDataList.get(i).getAreaId());
                    for (int x = 0; x < dataList.size(); x++) {
                        // mark records the index of the name match, which setBallParameter later
                        // uses to select that road; with no name match the mark is left unset
                        // here.
                        if (dataList.get(x).getName().equals(newDataList.get(i).getName())) {
                            mBallBean.setMark(x);
                            RoadPathModel.Data myData = new RoadPathModel.Data();
                            myData.setSelect(true);
                            myData.setHorizontal(newDataList.get(i).getHorizontal());
                            myData.setVertical(newDataList.get(i).getVertical());
                            myData.setSpeed(newDataList.get(i).getSpeed());
                            myData.setAreaId(newDataList.get(i).getAreaId());
                            myData.setCreateid(newDataList.get(i).getCreateid());
                            myData.setCreatetime(newDataList.get(i).getCreatetime());
                            myData.setAreaName(newDataList.get(i).getAreaName());
                            myData.setCreateType(newDataList.get(i).getCreateType());
                            myData.setDeviceType(newDataList.get(i).getDeviceType());
                            myData.setDisplayorder(newDataList.get(i).getDisplayorder());
                            myData.setId(newDataList.get(i).getId());
                            myData.setName(newDataList.get(i).getName());
                            myData.setTenantId(newDataList.get(i).getTenantId());
                            myData.setType(newDataList.get(i).getType());
                            dataList2.add(myData);
                        } else {
                            RoadPathModel.Data myData = new RoadPathModel.Data();
                            // The first template is also flagged selected when it is not the
                            // match, so a ball whose plan road sits at index 2 has both 0 and 2
                            // flagged; start and try take the last flagged road.
                            if (x == 0) {
                                myData.setSelect(true);
                            }
                            myData.setHorizontal(dataList.get(x).getHorizontal());
                            myData.setVertical(dataList.get(x).getVertical());
                            myData.setSpeed(dataList.get(x).getSpeed());
                            myData.setAreaId(dataList.get(x).getAreaId());
                            myData.setCreateid(dataList.get(x).getCreateid());
                            myData.setCreatetime(dataList.get(x).getCreatetime());
                            myData.setAreaName(dataList.get(x).getAreaName());
                            myData.setCreateType(dataList.get(x).getCreateType());
                            myData.setDeviceType(dataList.get(x).getDeviceType());
                            myData.setDisplayorder(dataList.get(x).getDisplayorder());
                            myData.setId(dataList.get(x).getId());
                            myData.setName(dataList.get(x).getName());
                            myData.setTenantId(dataList.get(x).getTenantId());
                            myData.setType(dataList.get(x).getType());
                            dataList2.add(myData);
                        }
                    }
                    mBallBean.setDataList(dataList2);
                    mBallList.add(mBallBean);
                }
            }
        }
        // Only balls on the last matched area take part here: the highest-numbered one becomes ok
        // and its parameters are loaded, and the strip shows that area's balls.
        if (roadDataBean != null) {
            for (BallModel.DataBean.SelectBallBean bean : roadDataBean.getBallNumList()) {
                if (bean.getNumber() == ball_num) {
                    bean.setOk(true);
                    setBallParameter(bean, ball_num, roadDataBean);
                } else {
                    bean.setOk(false);
                }
            }
            ballHorizonAdapter.setList(roadDataBean.getBallNumList());
            ballAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        }else{
            // No plan road matched an area, so the screen stays in whole-plan mode: cycle controls
            // are hidden and the count shows the number of received roads.
            ll_cycles.setVisibility(View.GONE);
            ll_zhong.setVisibility(View.GONE);
            ll_etCycles.setVisibility(View.GONE);
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), newDataList.size() + ""));
        }
    }

    private void setTranData() {
        // Cycle values run 0..999 and frequency 0..99, so each value equals its wheel index. That
        // lets the cycles and frequency extras be used directly as positions; they must lie in
        // those ranges or the lookups throw.
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        et_cycles.setText(""+String.valueOf(cyclesList.get(cycles)));

        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(cycles, false);
        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        frequencyList = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        // The frequency text takes the raw extra, while the cycles text above reads it back from
        // the list; for values in range both show the same number.
        et_frequency.setText(""+frequency);
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(frequency, false);
        // Picking a cycle updates the text and the total as ball_num times the cycle, with 0
        // showing ball_num alone; e.g. 3 balls at cycle 4 shows 12.
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String s = String.valueOf(data);
                et_cycles.setText(s);
                int cc = Integer.parseInt(s);
                if (cc == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * cc) + ""));
                }
            }
        });
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_frequency.setText(""+String.valueOf(data));
            }
        });

        // On the Done key the typed cycles are clamped to 0..999: empty or too small resets to the
        // minimum, too large sets the maximum, each with a toast. Example: typing 1500 shows 999
        // and a total of ball_num * 999. Returning true consumes Done; other actions return false
        // and keep default handling.
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//处于软键盘状态下点击了“完成”需要响应
                    String ss = textView.getText().toString();
                    int min = cyclesList.get(0);
                    int max = cyclesList.get(cyclesList.size() - 1);
                    // 隐藏软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    // An empty field is treated as the minimum and the wheel goes to position 0.
                    if (TextUtils.isEmpty(ss)) {
                        et_cycles.setText("" + min);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (min == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * min) + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) < min) {
                        et_cycles.setText("" + min);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (min == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * min) + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) > max) {
                        et_cycles.setText("" + max);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        if (max == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * max) + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max).show();
                        return true;
                    }
                    // An in-range value is located by scanning the list; with values 0..999 the
                    // match is at the index equal to the value.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(ss)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            int cc = Integer.parseInt(ss);
                            if (cc == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * cc) + ""));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Same clamp-on-Done handling for frequency, 0..99, without touching the ball total.
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//处于软键盘状态下点击了“完成”需要响应
                    String ss = textView.getText().toString();
                    int min = frequencyList.get(0);
                    int max = frequencyList.get(frequencyList.size() - 1);
                    // 隐藏软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(ss)) {
                        et_frequency.setText("" + min);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) < min) {
                        et_frequency.setText("" + min);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) > max) {
                        et_frequency.setText("" + max);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(ss)) {
                            wheel_frequency.setSelectedItemPosition(i, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setInputDisplay() {
        // Typed horizontal, vertical and speed values are clamped to the current area's range on
        // Done and written into the selected road. The range lists are built by
        // setSelectBallarameters, so these handlers depend on a ball having been selected first.
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//处于软键盘状态下点击了“完成”需要响应
                    String ss = textView.getText().toString();
                    // min and max are the area's start and end values. Example: a horizontal range
                    // of -10..10 turns a typed 25 into 10 with the too-large toast.
                    int min = horizontalList.get(0);
                    int max = horizontalList.get(horizontalList.size() - 1);
                    // 隐藏软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(ss)) {
                        et_leftAndRight.setText("" + min);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) < min) {
                        et_leftAndRight.setText("" + min);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) > max) {
                        et_leftAndRight.setText("" + max);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, max);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max).show();
                        return true;
                    }
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(ss)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(ss));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//处于软键盘状态下点击了“完成”需要响应
                    String ss = textView.getText().toString();
                    int min = verticalList.get(0);
                    int max = verticalList.get(verticalList.size() - 1);
                    // 隐藏软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(ss)) {
                        et_highOrLow.setText("" + min);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) < min) {
                        et_highOrLow.setText("" + min);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) > max) {
                        et_highOrLow.setText("" + max);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, max);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(ss)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(ss));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//处于软键盘状态下点击了“完成”需要响应
                    String ss = textView.getText().toString();
                    int min = speedList.get(0);
                    int max = speedList.get(speedList.size() - 1);
                    // 隐藏软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(ss)) {
                        et_intensity.setText("" + min);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) < min) {
                        et_intensity.setText("" + min);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, min);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min).show();
                        return true;
                    }
                    if (Integer.parseInt(ss) > max) {
                        et_intensity.setText("" + max);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, max);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(ss)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(ss));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setRadioLayoutGroupData() {
        // Starts with the horizontal option checked and its cover hidden, matching what the group
        // listener does for that option.
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Wheel selections are mirrored into the text field and the selected road; a null
                // item is ignored.
                if (data == null) {
                    return;
                }
                et_leftAndRight.setText(String.valueOf(data));
                String ss = String.valueOf(data);
                setMeiBallData(0, Integer.parseInt(ss));

            }
        });
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) {
                    return;
                }
                et_highOrLow.setText(String.valueOf(data));
                String ss = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(ss));
            }
        });
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) {
                    return;
                }
                et_intensity.setText(String.valueOf(data));
                String ss = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(ss));
            }
        });


        // Hides the cover of the checked option and shows the covers of the other two, so only
        // unchecked options can be tapped to switch.
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup radioLayoutGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_leftAndRight:
                        view_leftAndRight.setVisibility(View.GONE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rl_highOrLow:
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.GONE);
                        view_intensity.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rl_intensity:
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @BindView(R.id.ll_cycles)
    LinearLayoutCompat ll_cycles;
    @BindView(R.id.ll_zhong)
    LinearLayoutCompat ll_zhong;
    @BindView(R.id.ll_etCycles)
    LinearLayoutCompat ll_etCycles;
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;

    private void setEvent() {
        // Toggling random updates the static flag and redraws both ball lists; the serve command
        // choice itself is read from the checkbox at send time.
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });

        // The road list scrolls horizontally with 22.0 spacing between items.
        XLinearBuilder mSpaceBuilder = new XLinearBuilder(getActivity())
                .setSpacing(22.0f);
        //横向布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_roadList_view.addItemDecoration(mSpaceBuilder.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new AloneRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);


        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<RoadPathModel.Data> dataList = roadListAdapter.getData();
                // Tapping an unselected road makes it the only selected one and loads its ranges
                // into the wheels; tapping the already selected road only redraws.
                if (!dataList.get(position).isSelect()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            dataList.get(i).setSelect(true);
                            setSelectBallarameters(i);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                }
                roadListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the area definitions from the area_info asset. Only the list keyed by the current
     * device's equipment type is shown; if no key matches, the grid stays empty and no roads are
     * loaded.
     */
    private void setBallData() {
        String uri = "预设训练json/area_info.json";
        BallModel mData = JsonUtils.JsonToObject(JsonUtils.getJson(this, uri), BallModel.class);
        if (mData.getData() == null) {
            return;
        }
        HashMap<String, List<BallModel.DataBean>> dataMap = mData.getData();

        if (dataMap.size() > 0) {
            isFirst = true;
            for (Map.Entry<String, List<BallModel.DataBean>> entry : dataMap.entrySet()) {
                if (entry.getKey().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                    List<BallModel.DataBean> mList = entry.getValue();
                    // The list is reversed in place before it reaches the adapter, so grid
                    // positions run opposite to the asset order; the row checks on long-press and
                    // click depend on these positions.
                    Collections.reverse(mList);
                    ballAdapter.setList(mList);
                }
            }
            // regionMap is emptied first so getRoad's size check counts only areas loaded in this
            // pass.
            regionMap.clear();
            for (BallModel.DataBean bean : ballAdapter.getData()) {
                getRoad(bean.getId());
            }
        }
    }

    /**
     * Plan values copied from the intent extras in initData and passed on in KaishiBean and to the
     * save popup.
     */
    private int cycles;
    private int frequency;
    private int inx;
    private String devicePosition;
    private int id;
    private String title;

    /**
     * Loads one area's road templates from an asset path built from the device type and area id.
     */
    private void getRoad(int id) {
        String uri = "球路json/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/road_" + MyApp.DEVICE_TYPE + "_" + id + ".json";
        RoadPathModel mROA = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), uri), RoadPathModel.class);
        // Areas whose asset has no roads are not stored, so they cannot get balls: the long-press
        // handler finds no templates and shows the no-ball toast.
        if (mROA.getData() != null && mROA.getData().size() > 0) {
            regionMap.put(id, mROA.getData());
            // setDefaultBallPath runs only at the moment the map reaches exactly fifteen areas;
            // with fewer non-empty areas it is never called, and areas stored after that point are
            // not yet present when it runs.
            if (regionMap.size() == 15) {
                setDefaultBallPath();
            }
        }
    }

    /**
     * Writes one value into every road flagged as selected in the road list: itemType 0 sets
     * horizontal, 1 vertical and 2 speed, and any other type changes nothing. Example: (2, 40)
     * sets speed to 40.
     */
    private void setMeiBallData(int itemType, int tag) {
        for (int i = 0; i < roadListAdapter.getData().size(); i++) {
            RoadPathModel.Data bean = roadListAdapter.getData().get(i);
            if (bean.isSelect()) {
                //直接赋值
                if (itemType == 0) {
                    bean.setHorizontal(tag);
                } else if (itemType == 1) {
                    bean.setVertical(tag);
                } else if (itemType == 2) {
                    bean.setSpeed(tag);
                }
            }
        }
    }

    /**
     * Makes road index type the current ball's mark and rebuilds the three value ranges from the
     * area's start and end, then puts each wheel and text field on the road's current value.
     */
    private void setSelectBallarameters(int type) {
        mySelectBallBean.setMark(type);
        // Each range is inclusive; start must not exceed end, otherwise the list is empty and
        // get(pos) throws.
        int hs = select_dataBean.getHorizontalStart();
        int he = select_dataBean.getHorizontalEnd();
        int vs = select_dataBean.getVerticalStart();
        int ve = select_dataBean.getVerticalEnd();
        int ss = select_dataBean.getSpeedStart();
        int se = select_dataBean.getSpeedEnd();
        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        horizontalList = new ArrayList<>();
        for (int i = hs; i <= he; i++) {
            horizontalList.add(i);
        }
        int pos = 0;
        // Finds the wheel position of the road's value; if the value is outside the range pos
        // stays 0, so the start value is shown. Example: range -10..10 has 21 entries and value 3
        // sits at position 13.
        for (int j = 0; j < horizontalList.size(); j++) {
            if (horizontalList.get(j) == select_dataList.get(type).getHorizontal()) {
                pos = j;
            }
        }
        et_leftAndRight.setText(""+String.valueOf(horizontalList.get(pos)));
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(pos, false);


        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int k = vs; k <= ve; k++) {
            verticalList.add(k);

        }
        int pos2 = 0;
        for (int l = 0; l < verticalList.size(); l++) {
            if (verticalList.get(l) == select_dataList.get(type).getVertical()) {
                pos2 = l;
            }
        }
        et_highOrLow.setText(""+String.valueOf(verticalList.get(pos2)));
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(pos2, false);

        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int m = ss; m <= se; m++) {
            speedList.add(m);
        }
        int pos3 = 0;
        for (int n = 0; n < speedList.size(); n++) {
            if (speedList.get(n) == select_dataList.get(type).getSpeed()) {
                pos3 = n;
            }
        }
        et_intensity.setText(""+String.valueOf(speedList.get(pos3)));
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(pos3, false);


    }

    /**
     * Value ranges shown by the wheels: the first three come from the current area, the last two
     * are fixed in setTranData.
     */
    private List<Integer> horizontalList;
    private List<Integer> verticalList;
    private List<Integer> speedList;
    private List<Integer> cyclesList;
    private List<Integer> frequencyList;

    /**
     * The current ball's road list, its area and the ball itself, all set together by
     * setBallParameter.
     */
    private List<RoadPathModel.Data> select_dataList;
    private BallModel.DataBean select_dataBean;
    BallModel.DataBean.SelectBallBean mySelectBallBean;

    private AloneBallDetailsAdapter ballAdapter;


    private AloneBallHorizonDetailsAdapter ballHorizonAdapter;
    /**
     * Number of balls placed, which also serves as the next ball's number; deleting renumbers
     * balls so they stay 1..ball_num.
     */
    private int ball_num = 0;
    /**
     * Adapter position of the current area, or -1 when none is current.
     */
    private int ps = -1;
    private AloneRoadListAdapter roadListAdapter;

    private void setPlayfieldDetection() {
        // Five columns, so positions 0-4 form the first row and 5-9 the second.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                //不可竖直方向滑动
                return false;
            }
        };
        rv_ball.setLayoutManager(manager);
        ballAdapter = new AloneBallDetailsAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);
        // Long-press adds a new ball to the pressed area and makes it the ball being edited.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Balls can be added only in area mode, which is entered only when
                // setDefaultBallPath matched at least one plan road.
                if (roadDataBean == null) {
                    return true;
                }
                // For device type 1 a plan stays within one row: with ps at 2, pressing position 7
                // is refused with a toast, and likewise from row two to row one.
                if (ps > -1 && MyApp.DEVICE_TYPE == 1) {
                    if (ps < 5) {
                        if (position >= 5) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.zhike)).show();
                            return true;
                        }
                    }
                    if (ps >= 5) {
                        if (position < 5) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.zhike)).show();
                            return true;
                        }
                    }
                }

                // When moving to another area, the old area's ok flags are cleared; if the new
                // area has no balls the strip is emptied.
                if (ps != position && ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> bList = ballAdapter.getData().get(ps).getBallNumList();
                    if (bList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean bean : bList) {
                            bean.setOk(false);
                        }
                    }
                    List<BallModel.DataBean.SelectBallBean> raodList = ballAdapter.getData().get(position).getBallNumList();
                    if (raodList.size() <= 0) {
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                BallModel.DataBean newLevel1 = ballAdapter.getData().get(position);
                if (newLevel1 == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }

                List<RoadPathModel.Data> bList2;
                // An area without stored templates cannot take a ball, and the handler returns
                // before ps or ball_num change.
                if (regionMap.get(newLevel1.getId()) != null) {
                    bList2 = regionMap.get(newLevel1.getId());
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                if (bList2.size() <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                ps = position;
                newLevel1.setSelect(true);

                List<BallModel.DataBean.SelectBallBean> mBallList = newLevel1.getBallNumList();

                ball_num += 1;
                BallModel.DataBean.SelectBallBean mBallBean = new BallModel.DataBean.SelectBallBean();
                mBallBean.setNumber(ball_num);
                // The new ball gets its own copies of the area templates, so tuning it does not
                // affect other balls on the same area.
                List<RoadPathModel.Data> dataList = new ArrayList<>();
                for (RoadPathModel.Data data : regionMap.get(newLevel1.getId())) {
                    RoadPathModel.Data myData = new RoadPathModel.Data();
                    myData.setHorizontal(data.getHorizontal());
                    myData.setVertical(data.getVertical());
                    myData.setSpeed(data.getSpeed());
                    myData.setAreaId(data.getAreaId());
                    myData.setCreateid(data.getCreateid());
                    myData.setCreatetime(data.getCreatetime());
                    myData.setAreaName(data.getAreaName());
                    myData.setCreateType(data.getCreateType());
                    myData.setDeviceType(data.getDeviceType());
                    myData.setDisplayorder(data.getDisplayorder());
                    myData.setId(data.getId());
                    myData.setName(data.getName());
                    myData.setTenantId(data.getTenantId());
                    myData.setType(data.getType());
                    dataList.add(myData);
                }
                mBallBean.setDataList(dataList);
                mBallList.add(mBallBean);

                // The new ball is the only ok one in its area, and its parameters fill the panel.
                for (BallModel.DataBean.SelectBallBean bean : mBallList) {
                    if (bean.getNumber() == ball_num) {
                        bean.setOk(true);
                        setBallParameter(bean, ball_num, newLevel1);
                    } else {
                        bean.setOk(false);
                    }
                }
                ballHorizonAdapter.setList(mBallList);
                ballAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Tapping an area only switches to it: it shows its first ball and makes that ball ok,
        // adding nothing. For device type 1 the same row rule applies, silently. An area without
        // balls just becomes current.
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (roadDataBean == null) {
                    return;
                }
                if (ps > -1 && MyApp.DEVICE_TYPE == 1) {
                    if (ps < 5) {
                        if (position >= 5) {
                            return;
                        }
                    }
                    if (ps >= 5) {
                        if (position < 5) {
                            return;
                        }
                    }
                }
                    if (ps != -1) {
                        List<BallModel.DataBean.SelectBallBean> bList = ballAdapter.getData().get(ps).getBallNumList();
                        //上一个选中球号清空
                        if (bList.size() > 0) {
                            for (BallModel.DataBean.SelectBallBean bean : bList) {
                                bean.setOk(false);
                            }
                        }
                    }

                    ps = position;
                    BallModel.DataBean newLevel1 = ballAdapter.getData().get(position);
                    List<BallModel.DataBean.SelectBallBean> raodList = newLevel1.getBallNumList();
                    // The strip is refreshed only when the area has balls; otherwise it keeps
                    // showing the previous area's balls.
                    if (raodList.size() > 0) {
                        for (int i = 0; i < raodList.size(); i++) {
                            if (i == 0) {
                                raodList.get(i).setOk(true);
                                setBallParameter(raodList.get(i), raodList.get(i).getNumber(), newLevel1);
                            } else {
                                raodList.get(i).setOk(false);
                            }
                        }
                        ballAdapter.notifyDataSetChanged();
                        ballHorizonAdapter.setList(raodList);
                    }
            }
        });

    }

    /**
     * Makes bean the ball being edited: the panel is shown, the road list filled with the ball's
     * roads, the title uses number, the total is recomputed and the road at the ball's mark is
     * selected and loaded into the wheels.
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean bean, int number, BallModel.DataBean newLevel1) {
        mySelectBallBean = bean;
        select_dataList = bean.getDataList();
        select_dataBean = newLevel1;
        ll_parameter.setVisibility(View.VISIBLE);
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // The total counts all balls, not just this area's: ball_num 3 with cycle 5 shows 15, and
        // cycle 0 shows 3.
        int cc = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (cc == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (ball_num * cc) + ""));
        }
        List<RoadPathModel.Data> dataList = roadListAdapter.getData();
        // Exactly one road, the one at the ball's mark, ends up selected; if the mark is past the
        // list end none is selected and no ranges load.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == mySelectBallBean.getMark()) {
                dataList.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                dataList.get(i).setSelect(false);
            }
        }
    }

    private void setHorizontalBall() {
        // Eight columns for the numbered balls of the current area.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                //不可竖直方向滑动
                return false;
            }
        };
        rv_horizontal_ball.setLayoutManager(manager);
        ballHorizonAdapter = new AloneBallHorizonDetailsAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The strip always shows the balls of the area at ps, so the tapped position
                // indexes that area's ball list directly.
                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> raodList = dataBean.getBallNumList();
                for (int i = 0; i < raodList.size(); i++) {
                    if (i == position) {
                        raodList.get(i).setOk(true);
                        setBallParameter(raodList.get(i), raodList.get(i).getNumber(), dataBean);
                    } else {
                        raodList.get(i).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });
        // Long-press asks for confirmation before deleting the ball at that strip position.
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(AloneDetailsActivity.this)
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ball_num -= 1;
                                BallModel.DataBean.SelectBallBean delBean = ballHorizonAdapter.getData().get(position);
                                int ballNumber = delBean.getNumber();
                                ballHorizonAdapter.removeAt(position);
                                // The area holding the deleted ball is found by searching every
                                // area's list, falling back to ps.
                                int areaPs = ps;
                                for (int i = 0; i < ballAdapter.getData().size(); i++) {
                                    if (ballAdapter.getData().get(i).getBallNumList().contains(delBean)) {
                                        areaPs = i;
                                    }
                                }
                                BallModel.DataBean beanTop = ballAdapter.getData().get(areaPs);
                                List<BallModel.DataBean.SelectBallBean> mBean = beanTop.getBallNumList();
                                // If the deleted ball was being edited, editing moves to its
                                // neighbour: the previous one, or the next one when the first is
                                // deleted.
                                if (mBean.get(position).isOk()) {
                                    if (position > 0) {
                                        mBean.get(position - 1).setOk(true);
                                        setBallParameter(mBean.get(position - 1), mBean.get(position - 1).getNumber(), beanTop);
                                    } else if (mBean.size() > 1) {
                                        mBean.get(position + 1).setOk(true);
                                        // The next ball's number is shown minus one because
                                        // renumbering happens below. Example: balls 4, 5, 6 on an
                                        // area, deleting 4 selects ball 5 and labels it 4, which
                                        // it becomes.
                                        setBallParameter(mBean.get(position + 1), mBean.get(position + 1).getNumber() - 1, beanTop);
                                    }
                                }
                                mBean.remove(position);
                                int cc = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (cc == 0 ? ball_num : ball_num * cc) + ""));
                                if (mBean.size() <= 0) {
                                    beanTop.setSelect(false);
                                    ll_parameter.setVisibility(View.GONE);
                                }
                                // Every ball numbered above the deleted one moves down by one
                                // across all areas: deleting 3 of 1..5 turns 4 into 3 and 5 into
                                // 4.
                                for (BallModel.DataBean bean : ballAdapter.getData()) {
                                    for (BallModel.DataBean.SelectBallBean numBean : bean.getBallNumList()) {
                                        if (numBean.getNumber() > ballNumber) {
                                            numBean.setNumber(numBean.getNumber() - 1);
                                        }
                                    }
                                }
                                ballAdapter.notifyDataSetChanged();
                                BallModel.DataBean beanBottom = ballAdapter.getData().get(areaPs);
                                List<BallModel.DataBean.SelectBallBean> bList = beanBottom.getBallNumList();
                                if (bList.size() > 0) {
                                    ballHorizonAdapter.setList(bList);
                                }

                                // With no balls left everything returns to the cleared state, as
                                // the clear button does, except ps keeps its value.
                                if (ball_num == 0) {
                                    for (BallModel.DataBean bean : ballAdapter.getData()) {
                                        bean.setSelect(false);
                                    }
                                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                                    ll_parameter.setVisibility(View.GONE);
                                    ballHorizonAdapter.getData().clear();
                                    ballHorizonAdapter.notifyDataSetChanged();
                                    tv_clear.setVisibility(View.GONE);
                                }
                                ballAdapter.notifyDataSetChanged();
                            }
                        }, null, false)
                        .show();

                return false;
            }
        });
    }

    /**
     * Returns true when every area's ball list is empty and false once any area holds a ball.
     */
    private boolean isClear() {
        boolean isNull = false;
        for (BallModel.DataBean bean : ballAdapter.getData()) {
            if (bean.getBallNumList().size() > 0) {
                isNull = true;
            }
        }
        return !isNull;
    }

    /**
     * Area of the last plan road matched in setDefaultBallPath, the only place it is assigned;
     * null keeps the screen in whole-plan mode.
     */
    private BallModel.DataBean roadDataBean;


    /**
     * Delegates to the superclass only; the displayed state comes from initData and later events,
     * not from resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
