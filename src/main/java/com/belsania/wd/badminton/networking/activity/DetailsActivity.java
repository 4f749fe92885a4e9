/*
 * Shows one saved serve plan for a ball machine and lets the user rebuild, edit, save or send it.
 * initData reads the plan from the intent, copies its balls into newDataList and calls
 * setBallData. setBallData fetches the court areas, then getRoad fetches each area's candidate
 * paths into regionMap. When the last path request finishes, setDefaultBallPath turns the plan's
 * balls into numbered SelectBallBean entries under their areas. The two grids, the path list and
 * the pickers then share ball_num, ps and the current-ball fields. onViewClicked sends the
 * assembled list over BLE through BluetoothManager, or hands it to SavePopup.
 */
package com.belsania.wd.badminton.networking.activity;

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

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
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

import cn.iwgang.countdownview.CountdownView;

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
import com.belsania.wd.badminton.networking.adapter.BallDetailsAdapter;
import com.belsania.wd.badminton.networking.adapter.BallHorizonDetailsAdapter;
import com.belsania.wd.badminton.networking.adapter.RoadListAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.BallModel.DataBean;
import com.belsania.wd.model.BallModel.DataBean.SelectBallBean;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.model.RoadPathModel.Data;
import com.belsania.wd.pop.SavePopup;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.BallNumberComparator;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.KeybordUtil;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.utils.URegex;
import com.belsania.wd.view.BatteryView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 编排详情
 */
public class DetailsActivity extends BaseActivity {
    /**
     * Status bar placeholder that initView hands to ImmersionBar, which colours the bar white.
     */
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    /**
     * Picker over cyclesList. Start, try, save and the count label all read the selected position
     * here, not the text in et_cycles.
     */
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    /**
     * Picker over frequencyList (0..99). Its selected position gives the frequency that start, try
     * and save send.
     */
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    /**
     * Text mirror of wheel_frequency. Its Done handler clamps the typed value into frequencyList
     * and moves the wheel to match.
     */
    @BindView(R.id.et_frequency)
    EditText et_frequency;
    /**
     * Text mirror of wheel_cycles. Its Done handler clamps the typed value into 0..999 and
     * refreshes the ball count label.
     */
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.bt_start)
    AppCompatButton bt_start;
    @BindView(R.id.et_leftAndRight)
    EditText et_leftAndRight;
    @BindView(R.id.et_highOrLow)
    EditText et_highOrLow;
    @BindView(R.id.et_intensity)
    EditText et_intensity;
    /**
     * Picker over horizontalList. setSelectBallarameters rebuilds it from the current area's range
     * each time a ball or path becomes current.
     */
    @BindView(R.id.wheel_leftAndRight)
    WheelPicker wheel_leftAndRight;
    @BindView(R.id.wheel_highOrLow)
    WheelPicker wheel_highOrLow;
    @BindView(R.id.wheel_intensity)
    WheelPicker wheel_intensity;
    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;

    /**
     * Overlay over the horizontal radio layout. Clicking it checks rl_leftAndRight, and the group
     * listener hides it while that layout is checked.
     */
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.view_intensity)
    View view_intensity;
    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    /**
     * Horizontal list of the current ball's candidate paths. The selected item is the one whose
     * values the pickers edit, and its index is kept as the ball's Mark.
     */
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;

    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;
    @BindView(R.id.cv_remaining_duration)
    CountdownView cv_remaining_duration;

    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;
    @BindView(R.id.ll_set_dev)
    LinearLayoutCompat ll_set_dev;
    /**
     * Random-order switch. Its state is copied into isRandom, and start and try read it to shuffle
     * the list or sort it with BallNumberComparator.
     */
    @BindView(R.id.cb_random)
    CheckBox cb_random;
    @BindView(R.id.ll_etCycles)
    LinearLayoutCompat ll_etCycles;
    @BindView(R.id.ll_cycles)
    LinearLayoutCompat ll_cycles;
    @BindView(R.id.ll_zhong)
    LinearLayoutCompat ll_zhong;
    private RoadListAdapter roadListAdapter;
    private BallDetailsAdapter ballAdapter;
    private BallHorizonDetailsAdapter ballHorizonAdapter;
    private String title;
    /**
     * Index into cyclesList taken from the intent. Because that list holds 0..999 in order, the
     * index is also the cycle count.
     */
    private int cycles;
    private List<Integer> cyclesList;
    /**
     * Frequency from the intent. It is used both as the text value and as the wheel position,
     * which match because frequencyList holds 0..99.
     */
    private int frequency;
    private List<Integer> frequencyList;
    /**
     * The plan's balls as received. When no default ball could be placed (roadDataBean null),
     * start and try send this list unchanged.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList_des;
    /**
     * Passed through untouched to SavePopup and KaishiBean.
     */
    private String devicePosition;
    /**
     * Value ranges of the current area for horizontal, vertical and speed. They are null until
     * setSelectBallarameters first runs, and every editor and step button indexes into them.
     */
    private List<Integer> horizontalList, verticalList, speedList;
    private boolean isFirst = false;
    /**
     * ball_num counts the numbered balls across all areas, and their numbers run 1..ball_num. ps
     * is the grid position of the area whose balls fill the strip, with -1 meaning none.
     */
    private int ball_num = 0, ps = -1;
    /**
     * Area id mapped to the paths returned by getRoad. An area with no entry here cannot take
     * balls.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();
    /**
     * Area of the current ball. Its Start/End getters give the picker ranges in
     * setSelectBallarameters.
     */
    private BallModel.DataBean select_dataBean;
    /**
     * Path list of the current ball. setSelectBallarameters indexes it to find the values to
     * preselect on the wheels.
     */
    private List<RoadPathModel.Data> select_dataList;
    /**
     * The current ball. Its Mark records which of its paths is selected.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;
    /**
     * The plan's balls converted to RoadPathModel.Data, so setDefaultBallPath can match them
     * against regionMap entries of the same type.
     */
    private List<RoadPathModel.Data> newDataList;
    /**
     * Plan id, passed through to SavePopup and KaishiBean.
     */
    private int id;
    /**
     * Static copy of the random switch, readable without an instance. The checkbox listener
     * updates it and then redraws both ball adapters.
     */
    public static boolean isRandom;


    private HashMap<Integer, HashMap<Integer, List<RoadPathModel.Data>>> roadListMap = new HashMap<>();
    /**
     * Last area that setDefaultBallPath placed a ball in. While it is null, grid clicks do
     * nothing, and start and try send roadList_des as received.
     */
    private BallModel.DataBean roadDataBean;
    /**
     * Passed through untouched to SavePopup and KaishiBean.
     */
    private int inx = 0;
    /**
     * Number of route requests of the current load that have not yet finished.
     */
    private int roadPending = 0;

    /**
     * Runs on the main thread for each MessageEvent and branches on its data type. Types not
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The order time ran out, so the order card is hidden and the countdown stopped.
        if (event.getDataType().equals("TIME_OVER")) {
            ll_card_bo.setVisibility(View.GONE);
            cv_remaining_duration.stop();
        } else if (event.getDataType().equals("heartbeat_battery_data")) {
            String str = event.getData();
            try {
                mBatteryText.setVisibility(View.VISIBLE);
                // Characters 4 and 5 of the heartbeat string are read as a hex byte, so "5A" in
                // that slot shows 90 on the gauge and as "90%". A short string or non-hex text
                // throws, and the catch hides the percentage text.
                String battery = str.substring(4, 6);
                mBatteryView.setPower(Integer.parseInt(battery, 16));
                mBatteryText.setText(Integer.parseInt(battery, 16) + "%");
            } catch (Exception e) {
                mBatteryText.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        } else if (event.getDataType().equals("not_enough_power") || event.getDataType().equals("completed_normally")) {
            cv_remaining_duration.pause();
        } else if (event.getDataType().equals("serve_completed")) {
            // 完成后点击
            bt_start.setText(getString(R.string.operation_archive_kaishi));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If any extra is missing, the exception is logged and the remaining fields keep their
        // defaults. newDataList may then be null or only partly filled.
        try {
            // The button label follows the global pause flag: paused shows the start text, running
            // shows the pause text.
            if (MyApp.isPause) {
                bt_start.setText(getString(R.string.operation_archive_kaishi));
            } else {
                bt_start.setText(getString(R.string.operation_archive_zanting));
            }
            // getExtras() returning null throws here, and the catch below handles it.
            title = intent.getExtras().getString("title");
            cycles = intent.getExtras().getInt("cycles");
            frequency = intent.getExtras().getInt("frequency");
            id = intent.getExtras().getInt("id");
            inx = intent.getExtras().getInt("inx");
            devicePosition = intent.getExtras().getString("devicePosition");
            // The checkbox listener is attached later in setEvent, so this setChecked does not
            // fire it.
            isRandom = intent.getExtras().getBoolean("isRandom");
            cb_random.setChecked(isRandom);
            // Unchecked cast of the serialized list. A null list makes the loop below throw, and
            // the catch handles it.
            roadList_des = (List<RoadDetailsModel.DataBean.RoadListBean>) intent.getSerializableExtra("roadList");
            newDataList = new ArrayList<>();
            // Each plan ball is copied field by field into a new RoadPathModel.Data, in plan
            // order.
            for (int i = 0; i < roadList_des.size(); i++) {
                RoadPathModel.Data data = new RoadPathModel.Data();
                data.setHorizontal(roadList_des.get(i).getHorizontal());
                data.setVertical(roadList_des.get(i).getVertical());
                data.setSpeed(roadList_des.get(i).getSpeed());
                data.setAreaId(roadList_des.get(i).getAreaId());
                data.setCreateid(roadList_des.get(i).getCreateid());
                data.setCreatetime(roadList_des.get(i).getCreatetime());
                data.setAreaName(roadList_des.get(i).getAreaName());
                data.setCreateType(roadList_des.get(i).getCreateType());
                data.setDeviceType(roadList_des.get(i).getDeviceType());
                data.setDisplayorder(roadList_des.get(i).getDisplayorder());
                data.setId(roadList_des.get(i).getId());
                data.setName(roadList_des.get(i).getName());
                data.setTransName(roadList_des.get(i).getTransName());
                data.setTenantId(roadList_des.get(i).getTenantId());
                data.setType(roadList_des.get(i).getType());
                newDataList.add(data);
            }
        } catch (Exception e) {
            Log.d("TAG", "初始化失败：" + e);
            e.printStackTrace();
        }


        setBallData();

        // The device settings panel shows only for device types 2, 3, 4 and 7. INVISIBLE keeps its
        // space in the layout.
        if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
            ll_set_dev.setVisibility(View.VISIBLE);
        } else {
            ll_set_dev.setVisibility(View.INVISIBLE);

        }

        // Device type 1 gets its own court background. The grid handlers also limit that type to
        // one half of the grid.
        if (MyApp.DEVICE_TYPE == 1) {
            iv_bg.setImageResource(R.drawable.wuxiank);
        } else {
            iv_bg.setImageResource(R.drawable.icon_opera_qiuchang_bg);
        }


        // Asynchronously asks for an in-progress order. When one exists, the first entry fills the
        // order card and starts the countdown.
        APIUtils.isThereOrder2(this, new APIUtils.OnIsOrdertListener() {
            @Override
            public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                if (isOrder) {
                    ll_card_bo.setVisibility(View.VISIBLE);
                    // Relies on the list being non-empty whenever isOrder is true.
                    InProgressModel.DataBean dataBean = inProgress.get(0);
                    tv_number.setText(String.format(getString(R.string.service_machine_coding), dataBean.getDeviceCode() + ""));
                    tv_title_tips.setText(dataBean.getTransStoreTitle());

                    long currentTimeMillis = System.currentTimeMillis();
                    // End time is treated as seconds and scaled to milliseconds. For an end 120 s
                    // after now, the countdown starts with 120000 ms.
                    long endTimeStamp = URegex.convertLong(dataBean.getEndTime() + "") * 1000L;
                    // An end time already in the past starts no countdown and leaves the card
                    // visible.
                    if (endTimeStamp > currentTimeMillis) {
                        long time = endTimeStamp - currentTimeMillis;
                        cv_remaining_duration.start(time); // 开始倒计时
                        cv_remaining_duration.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                ll_card_bo.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    ll_card_bo.setVisibility(View.GONE);
                }
            }
        });


        // Shows the last known battery level right away. Later heartbeat events overwrite it.
        mBatteryView.setPower(MyApp.battery);
        mBatteryText.setText(MyApp.battery + "%");

        // Creates the area grid adapter and its click handlers. setDefaultBallPath uses this
        // adapter later.
        setPlayfieldDetection();
        setHorizontalBall();

        // The path list adapter is created here. setBallParameter and setDefaultBallPath need it
        // before they run.
        setEvent();
        setRadioLayoutGroupData();
        setInputDisplay();
        // Builds cyclesList and frequencyList. The pickers' values must lie in 0..999 and 0..99,
        // or the get and position calls fail.
        setTranData();
    }

    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     设置默认
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setDefaultBallPath() {
        // Runs once, after all path requests finish. Each plan ball, in plan order, whose area is
        // in the grid and has loaded paths gets a new number and becomes a SelectBallBean under
        // that area. Other balls are dropped. For example, a plan of 3 balls in areas A, B, A
        // gives A balls 1 and 3 and B ball 2.
        for (int i = 0; i < newDataList.size(); i++) {
            List<BallModel.DataBean> ballData = ballAdapter.getData();
            for (int j = 0; j < ballData.size(); j++) {
                // Both checks are needed: the area must be in the grid, and getRoad must have
                // stored its paths.
                if (newDataList.get(i).getAreaId() == ballData.get(j).getId() && regionMap.get(newDataList.get(i).getAreaId()) != null) {
                    roadDataBean = ballData.get(j);
                    // ps and roadDataBean end on the area of the last ball placed.
                    ps = j;
                    roadDataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> ballNumList = roadDataBean.getBallNumList();
                    // Incremented before use, so the first ball is number 1.
                    ball_num++;
                    BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                    selectBallBean.setNumber(ball_num);
                    List<RoadPathModel.Data> mList = new ArrayList<>();
                    List<RoadPathModel.Data> dataList = regionMap.get(newDataList.get(i).getAreaId());
                    // Copies every path of the area. The path whose TransName equals the plan
                    // ball's takes the plan's horizontal, vertical and speed values, and its index
                    // becomes the Mark. The other paths keep the area's values.
                    for (int k = 0; k < dataList.size(); k++) {
                        if (dataList.get(k).getTransName().equals(newDataList.get(i).getTransName())) {
                            selectBallBean.setMark(k);
                            RoadPathModel.Data date = new RoadPathModel.Data();
                            date.setSelect(true);
                            date.setHorizontal(newDataList.get(i).getHorizontal());
                            date.setVertical(newDataList.get(i).getVertical());
                            date.setSpeed(newDataList.get(i).getSpeed());
                            date.setAreaId(newDataList.get(i).getAreaId());
                            date.setCreateid(newDataList.get(i).getCreateid());
                            date.setCreatetime(newDataList.get(i).getCreatetime());
                            date.setAreaName(newDataList.get(i).getAreaName());
                            date.setCreateType(newDataList.get(i).getCreateType());
                            date.setDeviceType(newDataList.get(i).getDeviceType());
                            date.setDisplayorder(newDataList.get(i).getDisplayorder());
                            date.setId(newDataList.get(i).getId());
                            date.setName(newDataList.get(i).getName());
                            date.setTransName(newDataList.get(i).getTransName());
                            date.setTenantId(newDataList.get(i).getTenantId());
                            date.setType(newDataList.get(i).getType());
                            mList.add(date);
                        } else {
                            RoadPathModel.Data date = new RoadPathModel.Data();
                            // Index 0 is also flagged selected. The start and try loops keep the
                            // last selected path, which is the matched one when it comes after
                            // index 0.
                            if (k == 0) {
                                date.setSelect(true);
                            }
                            date.setHorizontal(dataList.get(k).getHorizontal());
                            date.setVertical(dataList.get(k).getVertical());
                            date.setSpeed(dataList.get(k).getSpeed());
                            date.setAreaId(dataList.get(k).getAreaId());
                            date.setCreateid(dataList.get(k).getCreateid());
                            date.setCreatetime(dataList.get(k).getCreatetime());
                            date.setAreaName(dataList.get(k).getAreaName());
                            date.setCreateType(dataList.get(k).getCreateType());
                            date.setDeviceType(dataList.get(k).getDeviceType());
                            date.setDisplayorder(dataList.get(k).getDisplayorder());
                            date.setId(dataList.get(k).getId());
                            date.setName(dataList.get(k).getName());
                            date.setTransName(dataList.get(k).getTransName());
                            date.setTenantId(dataList.get(k).getTenantId());
                            date.setType(dataList.get(k).getType());
                            mList.add(date);
                        }
                    }
                    selectBallBean.setDataList(mList);
                    ballNumList.add(selectBallBean);
                }
            }
        }

        // Non-null means at least one ball was placed. The area of the last ball is then shown,
        // with ball number ball_num made current.
        if (roadDataBean != null) {
            List<BallModel.DataBean.SelectBallBean> ballNumList = roadDataBean.getBallNumList();
            for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                // The ball numbered ball_num was added to roadDataBean in the same pass that last
                // set it, so exactly one entry matches and mySelectBallBean gets set.
                if (ballBean.getNumber() == ball_num) {
                    ballBean.setOk(true);
                    setBallParameter(ballBean, ball_num, roadDataBean);
                } else {
                    ballBean.setOk(false);
                }
            }
            ballHorizonAdapter.setList(roadDataBean.getBallNumList());
            ballAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
            // Marks only the Mark path selected in the list and reloads the pickers from it.
            // setBallParameter does the same step.
            List<RoadPathModel.Data> data = roadListAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == mySelectBallBean.getMark()) {
                    data.get(i).setSelect(true);
                    setSelectBallarameters(i);
                } else {
                    data.get(i).setSelect(false);
                }
            }
        } else {
            // No ball matched. The cycle controls are hidden, and the label shows the plan's own
            // ball count, since start and try will send roadList_des as it is.
            ll_cycles.setVisibility(View.GONE);
            ll_zhong.setVisibility(View.GONE);
            ll_etCycles.setVisibility(View.GONE);
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), newDataList.size() + ""));
        }

    }


    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     设置次数和频率
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setTranData() {
        // The lists are rebuilt on each call. The old list is cleared before a new one replaces
        // it.
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        // Values 0..999 in order, so a position and its value are equal.
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        // cycles is used as an index. A value outside 0..999 throws here.
        et_cycles.setText(cyclesList.get(cycles) + "");
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(cycles, false);

        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        frequencyList = new ArrayList<>();
        // Values 0..99 in order, so a position and its value are equal.
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        et_frequency.setText(frequency + "");
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(frequency, false);

        // 选择次数操作
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // 方式一：position 为当前选中的位置
                // 方式二：data 转化为 String 即为当前选中的文本内容
                String str = String.valueOf(data);
                et_cycles.setText(str);
                // Label is cycles × ball_num, and 0 shows ball_num alone. For example, 3 cycles of
                // 4 balls shows 12. Start and save send 0 cycles as 999.
                int i1 = Integer.parseInt(str);
                if (i1 == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), i1 * ball_num + ""));
                }

            }
        });

        // 选择频率操作
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Only the text is synced. Frequency affects nothing else on screen.
                et_frequency.setText(String.valueOf(data));
            }
        });

        // 输入次数监听
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, empty or too-small input snaps to the minimum and too-large input to
                // the maximum, each with a toast. For example, typing 1500 becomes 999. Every Done
                // action is consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = v.getText().toString();
                    // Bounds come from the list ends, 0 and 999.
                    int cyMin = cyclesList.get(0);
                    int cyMax = cyclesList.get(cyclesList.size() - 1);
                    KeybordUtil.closeKeybord(DetailsActivity.this.getActivity());
                    if (TextUtils.isEmpty(content)) {
                        et_cycles.setText(cyMin + "");
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (cyMin == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), cyMin * ball_num + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) < cyMin) {
                        et_cycles.setText(cyMin + "");
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (cyMin == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), cyMin * ball_num + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) > cyMax) {
                        et_cycles.setText(cyMax + "");
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        if (cyMax == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), cyMax * ball_num + ""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + cyMax).show();
                        return true;
                    }
                    // The list is contiguous, so exactly one entry matches an in-range value. The
                    // wheel moves there and the label is recomputed.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(content)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            int i1 = Integer.parseInt(content);
                            if (i1 == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), i1 * ball_num + ""));
                            }


                        }
                    }
                    return true;
                }
                // Other IME actions are not consumed, so the default handling runs.
                return false;
            }
        });

        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same clamping as the cycles editor, over 0..99, but with no ball count to
                // refresh.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = v.getText().toString();
                    int cyMin = frequencyList.get(0);
                    int cyMax = frequencyList.get(frequencyList.size() - 1);
                    KeybordUtil.closeKeybord(DetailsActivity.this.getActivity());
                    if (TextUtils.isEmpty(content)) {
                        et_frequency.setText(cyMin + "");
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) < cyMin) {
                        et_frequency.setText(cyMin + "");
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) > cyMax) {
                        et_frequency.setText(cyMax + "");
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + cyMax).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(content)) {
                            wheel_frequency.setSelectedItemPosition(i, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     输入框显示
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setInputDisplay() {
        // The three editors share one pattern: clamp to the current area's range, move the wheel,
        // and write the value into the selected path through setMeiBallData. Type codes are 0
        // horizontal, 1 vertical, 2 speed.
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = v.getText().toString();
                    // horizontalList is null until a ball has been made current.
                    int cyMin = horizontalList.get(0);
                    int cyMax = horizontalList.get(horizontalList.size() - 1);
                    KeybordUtil.closeKeybord(DetailsActivity.this.getActivity());
                    if (TextUtils.isEmpty(content)) {
                        et_leftAndRight.setText(cyMin + "");
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        // The clamped value is stored too, not only shown.
                        setMeiBallData(0, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) < cyMin) {
                        et_leftAndRight.setText(cyMin + "");
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) > cyMax) {
                        et_leftAndRight.setText(cyMax + "");
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, cyMax);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + cyMax).show();
                        return true;
                    }
                    // An in-range value matches exactly one entry. The wheel moves to it and the
                    // value is written to the selected path.
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(content)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(content));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Vertical editor: the same flow over verticalList, writing type 1.
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = v.getText().toString();
                    int cyMin = verticalList.get(0);
                    int cyMax = verticalList.get(verticalList.size() - 1);
                    KeybordUtil.closeKeybord(DetailsActivity.this.getActivity());
                    if (TextUtils.isEmpty(content)) {
                        et_highOrLow.setText(cyMin + "");
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) < cyMin) {
                        et_highOrLow.setText(cyMin + "");
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) > cyMax) {
                        et_highOrLow.setText(cyMax + "");
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, cyMax);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + cyMax).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(content)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(content));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Speed editor: the same flow over speedList, writing type 2.
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = v.getText().toString();
                    int cyMin = speedList.get(0);
                    int cyMax = speedList.get(speedList.size() - 1);
                    KeybordUtil.closeKeybord(DetailsActivity.this.getActivity());
                    if (TextUtils.isEmpty(content)) {
                        et_intensity.setText(cyMin + "");
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) < cyMin) {
                        et_intensity.setText(cyMin + "");
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, cyMin);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + cyMin).show();
                        return true;
                    }
                    if (Integer.parseInt(content) > cyMax) {
                        et_intensity.setText(cyMax + "");
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, cyMax);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + cyMax).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(content)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(content));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Wires the three value wheels to the selected path, and ties the overlays to the radio group.
     * The initial state hides the horizontal overlay with its layout checked.
     */
    private void setRadioLayoutGroupData() {
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        // 监听
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            // Scrolling the wheel writes straight into the selected path; no separate confirm step
            // is needed.
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_leftAndRight.setText(String.valueOf(data));
                String s = String.valueOf(data);
                setMeiBallData(0, Integer.parseInt(s));
            }
        });

        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            // Vertical wheel: writes type 1 into the selected path.
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_highOrLow.setText(String.valueOf(data));
                String s = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(s));
            }
        });

        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            // Speed wheel: writes type 2 into the selected path.
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_intensity.setText(String.valueOf(data));
                String s = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(s));
            }
        });

        // 选项花框滑动设置数据
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            // The overlay of the checked layout is hidden and the other two are shown. Clicking a
            // visible overlay checks its layout in onViewClicked.
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, @IdRes int checkedId) {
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

    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     单击事件
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setEvent() {
        // Keeps the static isRandom in step with the switch. Both adapters are redrawn because
        // their items depend on it.
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });

        // Horizontal list with 22 spacing between path items.
        XLinearBuilder build = new XLinearBuilder(getActivity())
                .setSpacing(22);
        LinearLayoutManager horizontalBar = new LinearLayoutManager(getActivity());
        horizontalBar.setOrientation(RecyclerView.HORIZONTAL);

        rl_roadList_view.addItemDecoration(build.build());
        rl_roadList_view.setLayoutManager(horizontalBar);
        roadListAdapter = new RoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        // Choosing an unselected path makes it the only selected one, and setSelectBallarameters
        // records its index as the Mark and reloads the pickers. Tapping the selected path only
        // redraws.
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<RoadPathModel.Data> data = roadListAdapter.getData();
                if (!data.get(position).isSelect()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelect(true);
                            setSelectBallarameters(i);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }

                }
                roadListAdapter.notifyDataSetChanged();
            }
        });

    }


    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     主打球场检测
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setPlayfieldDetection() {
        // Five-column grid of areas with vertical scrolling turned off. For device type 1,
        // positions 0..4 and 5..9 are treated as two halves that cannot be mixed.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                //返回true表示可以上下滚动
                //false则反之
                return false;
            }
        };
        rv_ball.setLayoutManager(gridLayoutManager2);
        ballAdapter = new BallDetailsAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);
        // A long press adds a new ball to the pressed area, numbered ball_num + 1, and makes it
        // current.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignored until setDefaultBallPath has placed at least one ball.
                if (roadDataBean == null) {
                    return true;
                }
                // For device type 1, once an area is chosen, new balls must stay in the same half.
                // For example, with ps = 2, a long press on 7 shows a toast and adds nothing.
                if (ps > -1 && MyApp.DEVICE_TYPE == 1) {
                    if (ps < 5) {
                        if (position >= 5) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.zhike)).show();
                            return true;
                        }
                    } else {
                        if (position < 5) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.zhike)).show();
                            return true;
                        }
                    }
                }
                // When moving to another area, the previous area's balls lose their current flag.
                // The strip is cleared if the new area has no balls yet.
                if (ps != position && ps != -1) {
                    List<DataBean> allData = ballAdapter.getData();
                    List<BallModel.DataBean.SelectBallBean> ballNumList = allData.get(ps).getBallNumList();
                    if (ballNumList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                            ballBean.setOk(false);
                        }
                    }
                    if (allData.get(position).getBallNumList().size() <= 0) {
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                DataBean dataBean = ballAdapter.getData().get(position);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // An area whose paths never loaded cannot take balls. The old area's flags were
                // already cleared above.
                if (regionMap.get(dataBean.getId()) == null || regionMap.get(dataBean.getId()).size() <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                ps = position;
                dataBean.setSelect(true);

                List<SelectBallBean> ballNumList = dataBean.getBallNumList();
                // A new ball always gets the next global number, even in a different area.
                ball_num++;
                SelectBallBean selectBallBean = new SelectBallBean();
                selectBallBean.setNumber(ball_num);
                List<RoadPathModel.Data> mList = new ArrayList<>();
                List<Data> dataList = regionMap.get(dataBean.getId());
                // The new ball gets copies of all the area's paths with the area's values and no
                // selected flag. setBallParameter then selects the path at the ball's Mark.
                for (RoadPathModel.Data data : dataList) {
                    RoadPathModel.Data date = new RoadPathModel.Data();
                    date.setHorizontal(data.getHorizontal());
                    date.setVertical(data.getVertical());
                    date.setSpeed(data.getSpeed());
                    date.setAreaId(data.getAreaId());
                    date.setCreateid(data.getCreateid());
                    date.setCreatetime(data.getCreatetime());
                    date.setAreaName(data.getAreaName());
                    date.setCreateType(data.getCreateType());
                    date.setDeviceType(data.getDeviceType());
                    date.setDisplayorder(data.getDisplayorder());
                    date.setId(data.getId());
                    date.setName(data.getName());
                    date.setTransName(data.getTransName());
                    date.setTenantId(data.getTenantId());
                    date.setType(data.getType());
                    mList.add(date);
                }
                selectBallBean.setDataList(mList);
                ballNumList.add(selectBallBean);
                // Only the new ball is flagged current, and setBallParameter loads it into the
                // panel.
                for (SelectBallBean ballBean : ballNumList) {
                    if (ballBean.getNumber() == ball_num) {
                        ballBean.setOk(true);
                        setBallParameter(ballBean, ball_num, dataBean);
                    } else {
                        ballBean.setOk(false);
                    }
                }
                ballHorizonAdapter.setList(ballNumList);
                ballAdapter.notifyDataSetChanged();

                tv_clear.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // A short tap shows the tapped area's balls and makes its first ball current. Taps are
        // ignored before defaults exist, or across the halves for device type 1.
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (roadDataBean == null) {
                    return;
                }
                if (ps > -1 && MyApp.DEVICE_TYPE == 1) {
                    if (ps < 5) {
                        if (position >= 5) {
                            return;
                        }
                    } else {
                        if (position < 5) {
                            return;
                        }
                    }
                }
                // The previous area's balls are unflagged, including when the same area is tapped
                // again; its first ball is then re-flagged below.
                if (ps != -1) {
                    List<DataBean> allData = ballAdapter.getData();
                    List<BallModel.DataBean.SelectBallBean> ballNumList = allData.get(ps).getBallNumList();
                    if (ballNumList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                            ballBean.setOk(false);
                        }
                    }
                }
                // ps moves even to an area with no balls, and the strip is then emptied.
                ps = position;
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                if (ballNumList.size() > 0) {
                    for (int i = 0; i < ballNumList.size(); i++) {
                        if (i == 0) {
                            ballNumList.get(i).setOk(true);
                            setBallParameter(ballNumList.get(i), ballNumList.get(i).getNumber(), dataBean);
                        } else {
                            ballNumList.get(i).setOk(false);
                        }
                    }
                    ballAdapter.notifyDataSetChanged();
                    ballHorizonAdapter.setList(ballNumList);
                } else {
                    ballHorizonAdapter.getData().clear();
                    ballHorizonAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Makes a ball current. It records the ball and its area, shows the panel titled with number,
     * refreshes the count label, and selects the path at the ball's Mark. number is used only for
     * the title.
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean dataBean, int number, BallModel.DataBean ballBean) {
        mySelectBallBean = dataBean;
        select_dataList = dataBean.getDataList();

        select_dataBean = ballBean;
        ll_parameter.setVisibility(View.VISIBLE);

        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // Reads the cycles wheel through cyclesList, so setTranData must have run.
        int i = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (i == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), i * ball_num + ""));
        }


        // Exactly one path, the one at the Mark, is left selected, and the pickers are rebuilt for
        // it.
        List<RoadPathModel.Data> data = roadListAdapter.getData();
        for (int i1 = 0; i1 < data.size(); i1++) {
            if (i1 == mySelectBallBean.getMark()) {
                data.get(i1).setSelect(true);
                setSelectBallarameters(i1);
            } else {
                data.get(i1).setSelect(false);
            }
        }


    }

    /**
     * Writes a value into every path flagged selected in the list. Type 0 sets horizontal, 1
     * vertical, 2 speed, and other types change nothing. The list handlers normally leave a single
     * path selected.
     */
    private void setMeiBallData(int type, int data) {
        List<RoadPathModel.Data> data1 = roadListAdapter.getData();
        for (RoadPathModel.Data data2 : data1) {
            if (data2.isSelect()) {
                if (type == 0) {
                    data2.setHorizontal(data);
                } else if (type == 1) {
                    data2.setVertical(data);
                } else if (type == 2) {
                    data2.setSpeed(data);
                }
            }
        }
    }

    // 设置底部详情
    private void setSelectBallarameters(int i) {
        // Stores the path index as the Mark, then builds each range inclusively from the area's
        // Start to End. The wheel is placed on the path's value. For example, range -5..5 with
        // value 2 gives 11 entries and position 7. A value outside the range falls back to
        // position 0.
        mySelectBallBean.setMark(i);
        int horizontalStart = select_dataBean.getHorizontalStart();
        int horizontalEnd = select_dataBean.getHorizontalEnd();

        int verticalStart = select_dataBean.getVerticalStart();
        int verticalEnd = select_dataBean.getVerticalEnd();

        int speedStart = select_dataBean.getSpeedStart();
        int speedEnd = select_dataBean.getSpeedEnd();

        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        horizontalList = new ArrayList<>();
        for (int i1 = horizontalStart; i1 <= horizontalEnd; i1++) {
            horizontalList.add(i1);
        }
        // If no entry equals the path's value, select stays 0. An empty range (Start > End) would
        // make the get below throw.
        int select = 0;
        for (int j = 0; j < horizontalList.size(); j++) {
            if (horizontalList.get(j) == select_dataList.get(i).getHorizontal()) {
                select = j;
            }
        }
        et_leftAndRight.setText(horizontalList.get(select) + "");
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(select, false);


        // Vertical range, built the same way.
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int i1 = verticalStart; i1 <= verticalEnd; i1++) {
            verticalList.add(i1);
        }
        int select2 = 0;
        for (int j = 0; j < verticalList.size(); j++) {
            if (verticalList.get(j) == select_dataList.get(i).getVertical()) {
                select2 = j;
            }
        }
        et_highOrLow.setText(verticalList.get(select2) + "");
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(select2, false);

        // Speed range, built the same way.
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int i1 = speedStart; i1 <= speedEnd; i1++) {
            speedList.add(i1);
        }
        int select3 = 0;
        for (int j = 0; j < speedList.size(); j++) {
            if (speedList.get(j) == select_dataList.get(i).getSpeed()) {
                select3 = j;
            }
        }
        et_intensity.setText(speedList.get(select3) + "");
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(select3, false);
    }


    //////////////////////////////////////////////////////////////////////////////
    //    *****************************************************
    //     水平球场检测
    //    *****************************************************
    //////////////////////////////////////////////////////////////////////////////
    private void setHorizontalBall() {
        // Eight-column strip of the balls in area ps, with vertical scrolling turned off.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_horizontal_ball.setLayoutManager(gridLayoutManager2);
        ballHorizonAdapter = new BallHorizonDetailsAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // ps points at the area whose balls fill the strip.
                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                for (int i = 0; i < ballNumList.size(); i++) {
                    if (i == position) {
                        ballNumList.get(i).setOk(true);
                        setBallParameter(ballNumList.get(i), ballNumList.get(i).getNumber(), dataBean);
                    } else {
                        ballNumList.get(i).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });
        // A long press asks for confirmation, then deletes the ball, renumbers the rest and picks
        // a new current ball.
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                new XPopup.Builder(DetailsActivity.this)
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getString(R.string.operation_sure_delete_road_info),
                                getString(R.string.other_cancel),
                                getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The total drops first, so the label and the empty check
                                        // below use the new count.
                                        ball_num = ball_num - 1;
                                        // The deleted ball's number is read before removal. The
                                        // renumbering loop below needs it.
                                        int number = ballHorizonAdapter.getData().get(position).getNumber();
                                        ballHorizonAdapter.removeAt(position);
                                        DataBean dataBean = ballAdapter.getData().get(ps);
                                        List<SelectBallBean> ballList = dataBean.getBallNumList();
                                        // If the deleted ball was current, the previous ball takes
                                        // over. If it was the first, the next one does, titled
                                        // with number − 1 because renumbering follows. For
                                        // example, deleting ball 3 with ball 5 next shows 4.
                                        if (ballList.get(position).isOk()) {
                                            if (position > 0) {
                                                ballList.get(position - 1).setOk(true);
                                                setBallParameter(ballList.get(position - 1), ballList.get(position - 1).getNumber(), dataBean);
                                            } else {
                                                if (ballList.size() > 1) {
                                                    ballList.get(position + 1).setOk(true);
                                                    setBallParameter(ballList.get(position + 1), ballList.get(position + 1).getNumber() - 1, dataBean);
                                                }
                                            }
                                        }
                                        ballList.remove(position);
                                        // The count label is recomputed, with 0 cycles shown as
                                        // ball_num alone.
                                        int roundCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), (roundCycles == 0 ? ball_num : ball_num * roundCycles) + ""));

                                        // An area left with no balls is deselected and the panel
                                        // hidden.
                                        if (ballList.size() <= 0) {
                                            dataBean.setSelect(false);
                                            ll_parameter.setVisibility(View.GONE);
                                        }
                                        // Every ball above the deleted number moves down one, so
                                        // numbers stay 1..ball_num. For example, deleting 3 of
                                        // 1..5 turns 4 into 3 and 5 into 4.
                                        List<DataBean> allData = ballAdapter.getData();
                                        for (DataBean data : allData) {
                                            List<SelectBallBean> ballBean = data.getBallNumList();
                                            for (SelectBallBean ballList1 : ballBean) {
                                                if (ballList1.getNumber() > number) {
                                                    ballList1.setNumber(ballList1.getNumber() - 1);
                                                }
                                            }
                                        }
                                        ballAdapter.notifyDataSetChanged();
                                        // The strip is refilled only while the area still has
                                        // balls.
                                        List<SelectBallBean> ballNumList = ballAdapter.getData().get(ps).getBallNumList();
                                        if (ballNumList.size() > 0) {
                                            ballHorizonAdapter.setList(ballNumList);
                                        }

                                        // With no balls left anywhere, every area, the panel, the
                                        // strip and the clear button are reset.
                                        if (ball_num == 0) {
                                            for (DataBean data : ballAdapter.getData()) {
                                                data.setSelect(false);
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
                // Returns false after only showing the dialog; the deletion runs when the user
                // confirms.
                return false;
            }
        });
    }


    /**
     * One dispatcher for all bound clicks. Most step buttons are throttled through
     * ButtonDelayUtil. The serve and lever commands need a BLE connection and an in-progress
     * order.
     */
    @OnClick({R.id.iv_back, R.id.tv_jian, R.id.tv_jia, R.id.tv_kuai, R.id.tv_man, R.id.tv_sava, R.id.tv_try
            , R.id.tv_leftAndRight_bottom, R.id.tv_leftAndRight_top, R.id.tv_highOrLow_bottom, R.id.tv_highOrLow_top,
            R.id.tv_intensity_bottom, R.id.tv_intensity_top
            , R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity
            , R.id.tv_clear, R.id.bt_start, R.id.bt_drop, R.id.bt_litre, R.id.bt_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Removes every ball and resets the count and ps. roadDataBean stays set, so start,
            // try and save then refuse with the no-road toast.
            case R.id.tv_clear:
                List<BallModel.DataBean> data = ballAdapter.getData();
                if (data.size() <= 0) {
                    return;
                }
                for (BallModel.DataBean ballBean : data) {
                    ballBean.setSelect(false);
                    ballBean.getBallNumList().clear();
                }
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.GONE);
                break;
            case R.id.tv_try:
                // Try sends a trial run without changing the pause state.
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                // The empty check applies only when defaults were placed. Otherwise the raw plan
                // is sent.
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // While isServe is set, a click only schedules clearing it after 3000 ms, so a
                // click after that can proceed.
                if (MyApp.isServe) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                APIUtils.isThereOrder(this, new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                        if (isOrder) {
                            // Only allowed while paused. A running serve shows a toast instead.
                            if (!MyApp.isPause) {
                                Toasty.normal(DetailsActivity.this.getActivity(), DetailsActivity.this.getActivity().getString(R.string.qiulu_yunxing)).show();
                                return;
                            }
                            int i = wheel_cycles.getCurrentItemPosition();
                            int i1 = wheel_frequency.getCurrentItemPosition();
                            int i2 = cyclesList.get(i);
                            int i3 = frequencyList.get(i1);
                            List<RoadDetailsModel.DataBean.RoadListBean> mRoadList = new ArrayList<>();
                            // Collects only balls flagged current. The click handlers set that
                            // flag on the current ball and clear it on the others they visit.
                            if (roadDataBean == null) {
                                mRoadList.addAll(roadList_des);
                            } else {
                                List<BallModel.DataBean> allData = ballAdapter.getData();
                                for (BallModel.DataBean dataBean : allData) {
                                    if (dataBean.isSelect()) {
                                        List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                                        for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                                            if (ballBean.isOk()) {
                                                List<RoadPathModel.Data> dataList = ballBean.getDataList();
                                                // dd ends as the last selected path, and the ball's
                                                // number is stamped onto it.
                                                Data dd = null;
                                                for (RoadPathModel.Data data1 : dataList) {
                                                    if (data1.isSelect()) {
                                                        data1.setNumber(ballBean.getNumber());
                                                        dd = data1;
                                                    }
                                                }
                                                // Converted back to the plan's bean type.
                                                // displayorder becomes a string and the number is
                                                // carried over for sorting.
                                                RoadDetailsModel.DataBean.RoadListBean data2 = new RoadDetailsModel.DataBean.RoadListBean();
                                                data2.setHorizontal(dd.getHorizontal());
                                                data2.setVertical(dd.getVertical());
                                                data2.setSpeed(dd.getSpeed());
                                                data2.setAreaId(dd.getAreaId());
                                                data2.setCreateid(dd.getCreateid());
                                                data2.setCreatetime(dd.getCreatetime());
                                                data2.setAreaName(dd.getAreaName());
                                                data2.setCreateType(dd.getCreateType());
                                                data2.setDeviceType(dd.getDeviceType());
                                                data2.setDisplayorder(dd.getDisplayorder() + "");
                                                data2.setId(dd.getId());
                                                data2.setName(dd.getName());
                                                data2.setTransName(dd.getTransName());
                                                data2.setTenantId(dd.getTenantId());
                                                data2.setType(dd.getType());
                                                data2.setNumber(dd.getNumber());
                                                mRoadList.add(data2);
                                            }
                                        }
                                    }
                                }
                                if (cb_random.isChecked()) {
                                    Collections.shuffle(mRoadList);
                                } else {
                                    Collections.sort(mRoadList, new BallNumberComparator());
                                }
                            }
                            MyApp.isTry = true;
                            // Passes "1" where start passes the cycle count, with the current
                            // frequency and list size.
                            BluetoothManager.getInstance().serveCommand("1", i3 + "", mRoadList.size() + "", mRoadList);
                        }
                    }
                });
                break;
            case R.id.tv_sava:
                // Saving an empty defaults-based plan is refused. A cycle value of 0 is saved as
                // 999.
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int i = wheel_cycles.getCurrentItemPosition();
                int s = cyclesList.get(i);
                if (s <= 0) {
                    s = 999;
                }
                // The popup gets the whole area list with its balls, plus the settings and
                // pass-through fields.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new SavePopup(DetailsActivity.this, (DetailsActivity) DetailsActivity.this.getActivity()
                                , s, frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData()
                                , ball_num, inx, title, devicePosition, id, cb_random.isChecked()))
                        .show();
                break;
            case R.id.tv_man:
                // A click is ignored when isFastClick returns false.
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Moves the frequency wheel one position up, to a larger value, and stops at the
                // end of the list.
                int position = wheel_frequency.getCurrentItemPosition();
                if (position + 1 < frequencyList.size()) {
                    et_frequency.setText(String.valueOf(frequencyList.get(position + 1)));
                    wheel_frequency.setSelectedItemPosition(position + 1, false);
                }
                break;
            case R.id.tv_kuai:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Moves the frequency wheel one position down and stops at 0.
                int position2 = wheel_frequency.getCurrentItemPosition();
                if (position2 > 0) {
                    et_frequency.setText(String.valueOf(frequencyList.get(position2 - 1)));
                    wheel_frequency.setSelectedItemPosition(position2 - 1, false);
                }
                break;
            case R.id.tv_jian:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // One cycle down, with the count label updated the same way as the wheel listener.
                int position3 = wheel_cycles.getCurrentItemPosition();
                if (position3 > 0) {
                    et_cycles.setText(String.valueOf(cyclesList.get(position3 - 1)));
                    int i2 = cyclesList.get(position3 - 1);
                    if (i2 == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), i2 * ball_num + ""));
                    }
                    wheel_cycles.setSelectedItemPosition(position3 - 1, false);
                }
                break;
            case R.id.tv_jia:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // One cycle up, stopping at 999.
                int position4 = wheel_cycles.getCurrentItemPosition();
                if (position4 + 1 < cyclesList.size()) {
                    et_cycles.setText(String.valueOf(cyclesList.get(position4 + 1)));
                    int i2 = cyclesList.get(position4 + 1);
                    if (i2 == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), i2 * ball_num + ""));
                    }
                    wheel_cycles.setSelectedItemPosition(position4 + 1, false);
                }
                break;
            case R.id.tv_leftAndRight_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                // Steps through the range and writes each step into the selected path. The same
                // holds for the five cases below.
                int position5 = wheel_leftAndRight.getCurrentItemPosition();
                if (position5 > 0) {
                    et_leftAndRight.setText(String.valueOf(horizontalList.get(position5 - 1)));
                    setMeiBallData(0, horizontalList.get(position5 - 1));
                    wheel_leftAndRight.setSelectedItemPosition(position5 - 1, false);
                }
                break;
            case R.id.tv_leftAndRight_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int position6 = wheel_leftAndRight.getCurrentItemPosition();
                if (position6 + 1 < horizontalList.size()) {
                    et_leftAndRight.setText(String.valueOf(horizontalList.get(position6 + 1)));
                    setMeiBallData(0, horizontalList.get(position6 + 1));
                    wheel_leftAndRight.setSelectedItemPosition(position6 + 1, false);
                }
                break;
            case R.id.tv_highOrLow_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int position7 = wheel_highOrLow.getCurrentItemPosition();
                if (position7 > 0) {
                    et_highOrLow.setText(String.valueOf(verticalList.get(position7 - 1)));
                    setMeiBallData(1, verticalList.get(position7 - 1));
                    wheel_highOrLow.setSelectedItemPosition(position7 - 1, false);
                }
                break;
            case R.id.tv_highOrLow_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int position8 = wheel_highOrLow.getCurrentItemPosition();
                if (position8 + 1 < verticalList.size()) {
                    et_highOrLow.setText(String.valueOf(verticalList.get(position8 + 1)));
                    setMeiBallData(1, verticalList.get(position8 + 1));
                    wheel_highOrLow.setSelectedItemPosition(position8 + 1, false);
                }
                break;
            case R.id.tv_intensity_bottom:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int position9 = wheel_intensity.getCurrentItemPosition();
                if (position9 > 0) {
                    et_intensity.setText(String.valueOf(speedList.get(position9 - 1)));
                    setMeiBallData(2, speedList.get(position9 - 1));
                    wheel_intensity.setSelectedItemPosition(position9 - 1, false);
                }
                break;
            case R.id.tv_intensity_top:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                int position10 = wheel_intensity.getCurrentItemPosition();
                if (position10 + 1 < speedList.size()) {
                    et_intensity.setText(String.valueOf(speedList.get(position10 + 1)));
                    setMeiBallData(2, speedList.get(position10 + 1));
                    wheel_intensity.setSelectedItemPosition(position10 + 1, false);
                }
                break;
            // Overlay clicks check one layout and uncheck the other two, which fires the group
            // listener that toggles the overlays.
            case R.id.view_leftAndRight:
                rl_leftAndRight.setChecked(true);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(false);
                break;
            case R.id.view_highOrLow:
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(true);
                rl_intensity.setChecked(false);
                break;
            case R.id.view_intensity:
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(true);
                break;
            // Toggles serving. While paused, it checks the order, assembles the list and starts.
            // While running, it posts a pause event and marks the app paused.
            case R.id.bt_start:
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isPause) {
                    if (MyApp.isServe) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MyApp.isServe = false;
                            }
                        }, 3000);
                        return;
                    }
                    APIUtils.isThereOrder(this, new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                            if (isOrder) {
                                int i = wheel_cycles.getCurrentItemPosition();
                                int i1 = wheel_frequency.getCurrentItemPosition();
                                // A cycle value of 0 is sent as 999.
                                int i2 = cyclesList.get(i) <= 0 ? 999 : cyclesList.get(i);
                                int i3 = frequencyList.get(i1);
                                List<RoadDetailsModel.DataBean.RoadListBean> mRoadList = new ArrayList<>();
                                if (roadDataBean == null) {
                                    mRoadList.addAll(roadList_des);
                                } else {
                                    // Unlike try, every ball of every selected area is sent, not
                                    // only the current one.
                                    List<BallModel.DataBean> data1 = ballAdapter.getData();
                                    for (BallModel.DataBean dataBean : data1) {
                                        if (dataBean.isSelect()) {
                                            List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                                            for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                                                List<RoadPathModel.Data> dataList = ballBean.getDataList();
                                                RoadPathModel.Data dd = null;
                                                for (RoadPathModel.Data data : dataList) {
                                                    if (data.isSelect()) {
                                                        data.setNumber(ballBean.getNumber());
                                                        dd = data;
                                                    }
                                                }
                                                RoadDetailsModel.DataBean.RoadListBean data2 = new RoadDetailsModel.DataBean.RoadListBean();

                                                data2.setHorizontal(dd.getHorizontal());
                                                data2.setVertical(dd.getVertical());
                                                data2.setSpeed(dd.getSpeed());
                                                data2.setAreaId(dd.getAreaId());
                                                data2.setCreateid(dd.getCreateid());
                                                data2.setCreatetime(dd.getCreatetime());
                                                data2.setAreaName(dd.getAreaName());
                                                data2.setCreateType(dd.getCreateType());
                                                data2.setDeviceType(dd.getDeviceType());
                                                data2.setDisplayorder(dd.getDisplayorder() + "");
                                                data2.setId(dd.getId());
                                                data2.setName(dd.getName());
                                                data2.setTransName(dd.getTransName());
                                                data2.setTenantId(dd.getTenantId());
                                                data2.setType(dd.getType());
                                                data2.setNumber(dd.getNumber());

                                                mRoadList.add(data2);
                                            }
                                        }
                                    }

                                    if (cb_random.isChecked()) {
                                        // The first two characters of DEVICE_CODE are read as a
                                        // decimal number. Codes of 26 or more get the random
                                        // command with the unshuffled list. Lower codes fall
                                        // through to a local shuffle and the ordinary serve
                                        // command. This early return skips the updates below, so
                                        // it sets MyApp.isPause and the button text itself.
                                        if (Integer.parseInt(MyApp.DEVICE_CODE.substring(0, 2)) >= 26) {
                                            MyApp.isPause = false;
                                            MyApp.isTry = false;
                                            bt_start.setText(getString(R.string.operation_archive_zanting));
                                            BluetoothManager.getInstance().serveRandomServeCommand(i2 + "", i3 + "", mRoadList.size() + "", mRoadList);
                                            EventBus.getDefault().post(new KaishiBean(title, devicePosition, id, i2, i3, mRoadList, null, inx, cb_random.isChecked()));
                                            postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DetailsActivity.this.finish();
                                                }
                                            },300);
                                            return;
                                        }
                                        Collections.shuffle(mRoadList);
                                    } else {
                                        Collections.sort(mRoadList, new BallNumberComparator());
                                    }
                                }
                                MyApp.isPause = false;
                                MyApp.isTry = false;
                                bt_start.setText(getString(R.string.operation_archive_zanting));
                                // Reached for non-random lists, for random lists shuffled locally,
                                // and for the raw plan when roadDataBean is null. In that last
                                // case, a random plan on a code of 26 or more still takes the
                                // random command, unshuffled.
                                if (cb_random.isChecked()) {
                                    if (Integer.parseInt(MyApp.DEVICE_CODE.substring(0, 2)) >= 26) {
                                        BluetoothManager.getInstance().serveRandomServeCommand(i2 + "", i3 + "", mRoadList.size() + "", mRoadList);
                                        EventBus.getDefault().post(new KaishiBean(title, devicePosition, id, i2, i3, mRoadList, null, inx, cb_random.isChecked()));
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                DetailsActivity.this.finish();
                                            }
                                        },300);
                                        return;
                                    } else {
                                        BluetoothManager.getInstance().serveCommand(i2 + "", i3 + "", mRoadList.size() + "", mRoadList);
                                    }
                                } else {
                                    BluetoothManager.getInstance().serveCommand(i2 + "", i3 + "", mRoadList.size() + "", mRoadList);
                                }
                                // Publishes the run settings and list as a KaishiBean, then closes
                                // the screen after 300 ms.
                                EventBus.getDefault().post(new KaishiBean(title, devicePosition, id, i2, i3, mRoadList, null, inx, cb_random.isChecked()));
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DetailsActivity.this.finish();
                                    }
                                },300);

                            }
                        }
                    });
                } else {
                    // Pause only posts an event and flips the flag. The device is not contacted
                    // from here.
                    EventBus.getDefault().post(new MessageEvent("details_received_suspension", ""));
                    MyApp.isPause = true;
                    bt_start.setText(getString(R.string.operation_archive_kaishi));
                }
                break;
            case R.id.bt_drop:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(DetailsActivity.this.getActivity(), DetailsActivity.this.getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                // Lowering command. The order id and the literal "53" are then reported through
                // updateDeviceType.
                APIUtils.isThereOrder(this, new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                        if (isOrder) {
                            BluetoothManager.getInstance().electricLeverLoweringCommand();
                            APIUtils.updateDeviceType(DetailsActivity.this, inProgress.get(0).getId() + "", "53");
                        }
                    }
                });
                break;
            case R.id.bt_litre:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(DetailsActivity.this.getActivity(), DetailsActivity.this.getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                // Raising command, reported with "51".
                APIUtils.isThereOrder(this, new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                        if (isOrder) {
                            BluetoothManager.getInstance().electricPoleRaisingCommand();
                            APIUtils.updateDeviceType(DetailsActivity.this, inProgress.get(0).getId() + "", "51");
                        }
                    }
                });
                break;
            case R.id.bt_stop:
                if (!ButtonDelayUtil.isFastClick()) {
                    return;
                }
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(DetailsActivity.this.getActivity(), DetailsActivity.this.getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                // Lever pause command, reported with "55".
                APIUtils.isThereOrder(this, new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> inProgress) {
                        if (isOrder) {
                            BluetoothManager.getInstance().electricLeverPauseCommand();
                            APIUtils.updateDeviceType(DetailsActivity.this, inProgress.get(0).getId() + "", "55");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns true when no area holds any ball, including when the grid is empty.
     */
    private boolean isClear() {
        boolean flat = false;
        List<DataBean> data = ballAdapter.getData();
        for (DataBean dataBean : data) {
            if (dataBean.getBallNumList().size() > 0) {
                flat = true;
            }
        }
        return !flat;
    }


    //**************************************************************
    //  球场数据
    //**************************************************************
    private void setBallData() {
        // Loads the areas for the current device type into the grid, then starts one path request
        // per area. The progress dialog closes in onFinish.
        showProgressDialog(getString(R.string.loadings));
        addSubscription(apiStores().getPlanArea(), new ApiCallback<BallModel>() {
            @Override
            public void onSuccess(BallModel model) {
                // Any code other than 200 leaves the grid empty.
                if (model.getCode() == 200) {
                    HashMap<String, List<DataBean>> data = model.getData();
                    if (model.getData() == null) {
                        return;
                    }
                    if (data.size() > 0) {
                        isFirst = true;
                        Set<Map.Entry<String, List<DataBean>>> entries = data.entrySet();
                        for (Map.Entry<String, List<DataBean>> entry : entries) {
                            // Only the entry whose key matches the device type is shown, reversed.
                            // With no match, the grid stays empty, no path requests start and
                            // setDefaultBallPath never runs.
                            if (entry.getKey().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                List<DataBean> value = entry.getValue();
                                Collections.reverse(value);
                                ballAdapter.setList(value);
                            }
                        }
                        // Cleared before the new requests, so the map only holds responses from
                        // this load.
                        regionMap.clear();
                        List<DataBean> ballData = ballAdapter.getData();
                        // One pending count per area. setDefaultBallPath runs when all of them
                        // have finished.
                        roadPending = ballData.size();
                        for (DataBean ballBean : ballData) {
                            getRoad(ballBean.getId(), MyApp.DEVICE_TYPE + "");
                        }
                    }
                }
            }

            // A failure only dismisses the dialog in onFinish. The grid stays empty.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches one area's paths in the app language and stores them under the area id. The id
     * parameter shadows the plan id field.
     */
    private void getRoad(int id, String type) {
        addSubscription(apiStores().getAreaRoadPath(id + "", type, ToolUtlis.setLanguage(this)), new ApiCallback<RoadPathModel>() {
            @Override
            public void onSuccess(RoadPathModel model) {
                if (model.getCode() == 200) {
                    if (model.getData() == null) {
                        return;
                    }
                    // Stored by area id, so a repeated id overwrites its entry instead of adding
                    // one. The default path runs once, in onFinish, after every requested area
                    // has answered. A failed response, a non-200 code or null data adds nothing.
                    regionMap.put(id, model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                // Counts down once per finished request, success or not. For example, with 3
                // areas, defaults are built on the third finish.
                roadPending--;
                // 全部区域的球路加载完成后再设置默认
                if (roadPending == 0) {
                    setDefaultBallPath();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
