/*
 * Builds a custom serve plan for a standalone ball machine: long-pressing a court position in a
 * five-column grid adds a numbered ball that carries its own copy of that position's roads, one
 * road per ball is picked, and its horizontal, vertical and speed values are tuned with wheels,
 * text fields and step buttons. Positions and roads come from bundled JSON assets for the current
 * device type and are held in the grid adapter and regionMap. The fields ps, ball_num,
 * mySelectBallBean, select_dataBean and select_dataList link the grid, the per-position ball strip
 * and the road list, so setBallParameter has to run before any road is edited. Start, try and save
 * gather each ball's selected road, sort the list and pass it to BluetoothManager or a save popup,
 * while EventBus messages reset the plan when a connection order succeeds.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.adapter.AloneBallAdapter;
import com.belsania.wd.badminton.stand_alone.adapter.AloneBallHorizonAdapter;
import com.belsania.wd.badminton.stand_alone.adapter.AloneRoadListAdapter;
import com.belsania.wd.base.BaseFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Title:单机发球</p>
 */
public class AloneCustomBallPathFragment extends BaseFragment {
    private String mTitle;
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;
    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.et_leftAndRight)
    EditText et_leftAndRight;
    @BindView(R.id.wheel_leftAndRight)
    WheelPicker wheel_leftAndRight;
    @BindView(R.id.et_highOrLow)
    EditText et_highOrLow;
    @BindView(R.id.wheel_highOrLow)
    WheelPicker wheel_highOrLow;
    @BindView(R.id.et_intensity)
    EditText et_intensity;
    @BindView(R.id.wheel_intensity)
    WheelPicker wheel_intensity;
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.et_frequency)
    EditText et_frequency;

    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;
    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.ll_set_dev)
    LinearLayoutCompat ll_set_dev;

    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.view_intensity)
    View view_intensity;
    @BindView(R.id.cb_random)
    CheckBox cb_random;
    /**
     * Static, so it is shared by every instance and outlives this fragment; setEvent copies it
     * into the checkbox, the checkbox listener writes it back, and the order_over event clears it.
     */
    public static boolean isRandom;//是否随机
    private AloneRoadListAdapter roadListAdapter;// 球路adapter
    private AloneBallAdapter ballAdapter;// 球位adapter
    private AloneBallHorizonAdapter ballHorizonAdapter;// 单个球具多次
    /**
     * Set to true by setBallData once the asset map holds any entry, even if no key matches the
     * device type; onResume reloads positions only while it is still false.
     */
    private boolean isFirst = false;
    private List<Integer> cyclesList;// 循环次数
    private List<Integer> frequencyList;// 频率
    private List<Integer> horizontalList;// 左右
    private List<Integer> verticalList;// 高低
    private List<Integer> speedList;// 强度
    /**
     * Running count of balls across all positions and also the highest ball number in use:
     * long-press numbers each new ball ball_num + 1, and deletion renumbers the others so that
     * numbers stay 1..ball_num.
     */
    private int ball_num = 0;// 球具总数
    /**
     * Adapter index of the position whose balls are shown in the horizontal strip, or -1 when none
     * has been touched since the last clear; the strip listeners index the grid with it without
     * checking.
     */
    private int ps = -1;// 标记球具
    /**
     * The ball whose roads are being edited, set only by setBallParameter; setSelectBallarameters
     * stores the chosen road index in it through setMark.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;// 当前选中球具
    /**
     * Position that owns mySelectBallBean; its start and end values give the wheel ranges built in
     * setSelectBallarameters.
     */
    private BallModel.DataBean select_dataBean;// 当前选中球位
    /**
     * Road list of mySelectBallBean; setSelectBallarameters reads the starting wheel values from
     * the entry at the chosen index.
     */
    private List<RoadPathModel.Data> select_dataList;// 当前球具的球路
    /**
     * Maps a position id to the roads read from its asset file; getRoad adds only non-empty lists,
     * so a missing key means the position has no roads and long-press refuses it.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();// 球位id对应球路
    /**
     * Only the title is stored; the view setup happens later in initData, after the layout from
     * getLayoutId has been inflated.
     */
    public static AloneCustomBallPathFragment getInstance(String title) {
        AloneCustomBallPathFragment sf = new AloneCustomBallPathFragment();
        sf.mTitle = title;
        return sf;
    }
    /**
     * EventBus calls this on the main thread, so the view changes below are allowed; the event's
     * data type string chooses the branch, and types with no match do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A machine was just connected: all ball items are cleared as the clear button does, then
        // the positions and roads of its device type are loaded and the device card refreshed.
        if (event.getDataType().equals("order_success")) {
            // 一键清空
            List<BallModel.DataBean> data_list = ballAdapter.getData();
            // Deselects every position and drops all its balls, so nothing from the previous
            // device stays in the plan.
            for (BallModel.DataBean data : data_list) {
                data.setSelect(false);
                data.getBallNumList().clear();
            }
            // Resetting the counter and ps together keeps numbering starting again at 1 and stops
            // the strip listeners from indexing a stale position.
            ball_num = 0;
            ps = -1;
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
            ballHorizonAdapter.getData().clear();
            ll_parameter.setVisibility(View.GONE);
            ballAdapter.notifyDataSetChanged();
            ballHorizonAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.GONE);
            // Runs after the clear because it replaces the grid list and rebuilds regionMap for
            // the device type now stored in MyApp.
            setBallData();
            // The device set row is shown only for types 2, 3, 4 and 7; INVISIBLE keeps its space
            // in the layout for the other types, so the layout does not shift.
            if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
                ll_set_dev.setVisibility(View.VISIBLE);
            } else {
                ll_set_dev.setVisibility(View.INVISIBLE);
            }
            if (MyApp.DEVICE_TYPE == 1) {
                iv_bg.setImageResource(R.drawable.wuxiank);
            } else {
                iv_bg.setImageResource(R.drawable.icon_opera_qiuchang_bg);
            }
            // The card with the device name and code appears only while BluetoothManager reports a
            // live link.
            if (BluetoothManager.getInstance().bleIsConnect()) {
                ll_card_bo.setVisibility(View.VISIBLE);
                // The asset path is built from the device type's name and number, the same folder
                // that getRoad reads road files from.
                String roadDetailsJson = "球路json/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/device_" + MyApp.DEVICE_TYPE + ".json";
                QGBean qgBean = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), roadDetailsJson), QGBean.class);
                tv_title_tips.setText(ToolUtlis.equipmentType2(MyApp.DEVICE_TYPE));
                tv_number.setText(String.format(getString(R.string.service_machine_coding), "" + MyApp.DEVICE_CODE));
            } else {
                ll_card_bo.setVisibility(View.GONE);
            }
        } else if (event.getDataType().equals("order_over")) {
            // When an order ends, the device card is hidden and random mode is switched off in
            // both the checkbox and the static flag, so the next plan starts out non-random.
            ll_card_bo.setVisibility(View.GONE);

            cb_random.setChecked(false);
            isRandom = false;
        } else if (event.getDataType().equals("heartbeat_battery_data")) {
        } else if (event.getDataType().equals("not_enough_power")) {
        } else if (event.getDataType().equals("completed_normally")) {
        } else if (event.getDataType().equals("over_ball")) {
            if (MyApp.isTry) {
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_customball;
    }
    /**
     * The order matters: setPlayfieldDetection and setHorizontalBall create the two ball adapters
     * that the checkbox listener in setEvent redraws, setEvent creates roadListAdapter, which
     * setMeiBallData reads, and setTranData fills cyclesList, which setBallParameter reads.
     */
    @Override
    protected void initData() {
        // Starts the training total at zero, since no ball exists yet.
        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "0"));
        setPlayfieldDetection();// 球位状态
        setHorizontalBall();// 水平多个球具
        setEvent();
        setRadioLayoutGroupData();
        setInputDisplay();
        setTranData();
    }
    /**
     * 设置选择器数据
     */
    private void setTranData() {
        // 循环次数
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        // A fresh list replaces any previous one, so the wheel and the editor listeners always see
        // the same contents.
        this.cyclesList = new ArrayList<>();
        // The values run 0..999, so in this list an index always equals its value; a value of 0 is
        // treated later as 999 cycles when a plan is started or saved.
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        // The text field starts at the first entry, 0, matching the wheel position set below.
        et_cycles.setText("" + String.valueOf(cyclesList.get(0)));
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(0, false);
        // 频率
        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        this.frequencyList = new ArrayList<>();
        // Frequency values run 0..99, so the index again equals the value.
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        // Index 3 holds the value 3, which becomes the default frequency in both the field and the
        // wheel.
        et_frequency.setText("" + String.valueOf(frequencyList.get(3)));
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(3, false);
        // Scrolling the cycle wheel mirrors the value into the text field and recomputes the
        // total, e.g. 4 cycles with 3 balls shows 12, while 0 cycles shows just the ball count of
        // 3.
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String value = String.valueOf(data);
                et_cycles.setText(value);
                // 训练球具数量
                int cycles = Integer.parseInt(value);
                if (cycles == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles * ball_num)));
                }
            }
        });
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String value = String.valueOf(data);
                et_frequency.setText(value);
            }
        });
        // Acts only on the keyboard's Done action and clamps the typed number to the first and
        // last entries of cyclesList before moving the wheel.
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int minValue = cyclesList.get(0);
                    int maxValue = cyclesList.get(cyclesList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    // Empty input is replaced by the minimum, the wheel goes to index 0 and a
                    // toast states the lower bound; returning true consumes the action.
                    if (TextUtils.isEmpty(value)) {
                        et_cycles.setText("" + minValue);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        // 训练球具数量
                        if (minValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (minValue * ball_num)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    // A value under the minimum is raised to it, with the same wheel move, total
                    // and toast as the empty case.
                    if (Integer.parseInt(value) < minValue) {
                        et_cycles.setText("" + minValue);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        // 训练球具数量
                        if (minValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (minValue * ball_num)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    // A value over the maximum is lowered to 999 at the last index, e.g. typing
                    // 1500 shows 999 and a total of 999 × ball_num.
                    if (Integer.parseInt(value) > maxValue) {
                        et_cycles.setText("" + maxValue);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        // 训练球具数量
                        if (maxValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (maxValue * ball_num)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxValue).show();
                        return true;
                    }
                    // For an in-range value the loop finds the matching index, which equals the
                    // value here, moves the wheel and recomputes the total.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(value)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            // 训练球具数量
                            int cycles = Integer.parseInt(value);
                            if (cycles == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles * ball_num)));
                            }
                        }
                    }
                    return true;
                }
                // Any action other than Done returns false, so the system handles it as usual.
                return false;
            }
        });
        // Same clamping as the cycle field but against frequencyList, and with no total to
        // recompute, since frequency does not change the ball count.
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int minValue = frequencyList.get(0);
                    int maxValue = frequencyList.get(frequencyList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(value)) {
                        et_frequency.setText("" + minValue);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) < minValue) {
                        et_frequency.setText("" + minValue);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) > maxValue) {
                        et_frequency.setText("" + maxValue);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxValue).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(value)) {
                            wheel_frequency.setSelectedItemPosition(i, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 输入框监听事件
     */
    private void setInputDisplay() {
        // 左右
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    // The bounds are the position's start and end values, since that list is
                    // filled from start to end inclusive.
                    int minValue = horizontalList.get(0);
                    int maxValue = horizontalList.get(horizontalList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(value)) {
                        et_leftAndRight.setText("" + minValue);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        // Type 0 writes the horizontal value, so the road matches what the field
                        // and wheel now show.
                        setMeiBallData(0, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) < minValue) {
                        et_leftAndRight.setText("" + minValue);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) > maxValue) {
                        et_leftAndRight.setText("" + maxValue);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, maxValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxValue).show();
                        return true;
                    }
                    // The loop has to search, because these lists start at the position's start
                    // value and the index is not the value, e.g. with a start of 5 the value 8 is
                    // at index 3.
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(value)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(value));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // 高低
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int minValue = verticalList.get(0);
                    int maxValue = verticalList.get(verticalList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(value)) {
                        et_highOrLow.setText("" + minValue);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) < minValue) {
                        et_highOrLow.setText("" + minValue);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) > maxValue) {
                        et_highOrLow.setText("" + maxValue);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, maxValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxValue).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(value)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(value));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // 强度
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int minValue = speedList.get(0);
                    int maxValue = speedList.get(speedList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(value)) {
                        et_intensity.setText("" + minValue);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) < minValue) {
                        et_intensity.setText("" + minValue);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, minValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minValue).show();
                        return true;
                    }
                    if (Integer.parseInt(value) > maxValue) {
                        et_intensity.setText("" + maxValue);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, maxValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxValue).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(value)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(value));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 设置radiogroup
     */
    private void setRadioLayoutGroupData() {
        // The horizontal row starts checked, so its view is hidden, while the other two stay
        // visible; tapping a visible one checks its row in onViewClicked.
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        // Every wheel change mirrors the value into its text field and stores it on the selected
        // road, so wheel and field never disagree about the road's value.
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_leftAndRight.setText(String.valueOf(data));
                String value = String.valueOf(data);
                setMeiBallData(0, Integer.parseInt(value));
            }
        });
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_highOrLow.setText(String.valueOf(data));
                String value = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(value));
            }
        });
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_intensity.setText(String.valueOf(data));
                String value = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(value));
            }
        });

        // The view of the checked row is hidden and the views of the other two rows are shown, so
        // exactly one row at a time lacks its view.
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_leftAndRight:
                        // 左右
                        view_leftAndRight.setVisibility(View.GONE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rl_highOrLow:
                        // 高低
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.GONE);
                        view_intensity.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rl_intensity:
                        // 强度
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }
    /**
     * 设置基本事件
     */
    private void setEvent() {
        // Restores the shared static flag, which may have been set by an earlier instance.
        cb_random.setChecked(isRandom);
        // After the static flag changes, both ball adapters are redrawn so their rows are rebuilt
        // under the new mode.
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AloneCustomBallPathFragment.isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });
        // Horizontal road list with 22-unit spacing between the road items.
        XLinearBuilder spacingBuilder = new XLinearBuilder(getActivity()).setSpacing(22);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_roadList_view.addItemDecoration(spacingBuilder.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new AloneRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        // Tapping a road that is not yet selected makes it the only selected one and reloads the
        // wheels with its values; tapping the selected road changes nothing but still redraws the
        // list.
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<RoadPathModel.Data> datas = (List<RoadPathModel.Data>) roadListAdapter.getData();
                if (!datas.get(position).isSelect()) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (i == position) {
                            datas.get(i).setSelect(true);
                            // Also saves the index as the ball's mark, so setBallParameter selects
                            // this road again when the ball is reopened.
                            setSelectBallarameters(i);
                        } else {
                            datas.get(i).setSelect(false);
                        }
                    }
                }
                roadListAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 设置球位状态
     */
    private void setPlayfieldDetection() {
        // Five-column grid with vertical scrolling turned off, so every position stays in a fixed
        // cell.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        rv_ball.setLayoutManager(manager);
        ballAdapter = new AloneBallAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);
        // Long-press adds a new ball to the pressed position, provided that position has roads in
        // regionMap.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // For device type 1 the grid is split into indices 0–4 and 5 and up; once ps is on
                // one side, a press on the other side shows a toast and adds nothing, e.g. ps 2
                // with a press on 7 is refused.
                if (ps > -1) {
                    if (MyApp.DEVICE_TYPE == 1) {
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
                }
                // On moving to another position, the previous position's balls lose their ok flag,
                // and if the new position has no balls yet the strip is emptied before the new one
                // is added.
                if (ps != position) {
                    if (ps != -1) {
                        List<BallModel.DataBean.SelectBallBean> ballList = ballAdapter.getData().get(ps).getBallNumList(); //上次集合
                        if (ballList.size() > 0) {
                            for (BallModel.DataBean.SelectBallBean data : ballList) {
                                data.setOk(false);
                            }
                        }
                        if (ballAdapter.getData().get(position).getBallNumList().size() <= 0) {
                            ballHorizonAdapter.getData().clear();
                            ballHorizonAdapter.notifyDataSetChanged();
                        }
                    }
                }
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // Only positions with a non-empty road list in regionMap get balls; any other
                // position shows the same toast as a null entry.
                if (regionMap.get(dataBean.getId()) != null && regionMap.get(dataBean.getId()).size() > 0) {
                    ps = position;
                    dataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> ballList = dataBean.getBallNumList();
                    // Numbers are global across positions, e.g. two balls on one position followed
                    // by a long-press on another gives the new ball number 3.
                    ball_num = ball_num + 1;
                    BallModel.DataBean.SelectBallBean data = new BallModel.DataBean.SelectBallBean();
                    data.setNumber(ball_num);
                    // Each field is copied into a new road object, so tuning one ball's roads
                    // leaves regionMap and the position's other balls unchanged.
                    List<RoadPathModel.Data> datas = new ArrayList<>();
                    for (RoadPathModel.Data data2 : regionMap.get(dataBean.getId())) {
                        RoadPathModel.Data dataa = new RoadPathModel.Data();
                        dataa.setHorizontal(data2.getHorizontal());
                        dataa.setVertical(data2.getVertical());
                        dataa.setSpeed(data2.getSpeed());
                        dataa.setAreaId(data2.getAreaId());
                        dataa.setCreateid(data2.getCreateid());
                        dataa.setCreatetime(data2.getCreatetime());
                        dataa.setAreaName(data2.getAreaName());
                        dataa.setCreateType(data2.getCreateType());
                        dataa.setDeviceType(data2.getDeviceType());
                        dataa.setDisplayorder(data2.getDisplayorder());
                        dataa.setId(data2.getId());
                        dataa.setName(data2.getName());
                        dataa.setTenantId(data2.getTenantId());
                        dataa.setType(data2.getType());
                        datas.add(dataa);
                    }
                    data.setDataList(datas);
                    ballList.add(data);
                    // Exactly the new ball becomes current: its ok flag is set, setBallParameter
                    // loads its roads into the editor, and the position's older balls are cleared.
                    for (BallModel.DataBean.SelectBallBean dataa : ballList) {
                        if (dataa.getNumber() == ball_num) {
                            dataa.setOk(true);
                            setBallParameter(dataa, ball_num, dataBean);
                        } else {
                            dataa.setOk(false);
                        }
                    }
                    // The strip then shows all balls of this position, with the new one last.
                    ballHorizonAdapter.setList(ballList);
                    ballAdapter.notifyDataSetChanged();
                    tv_clear.setVisibility(View.VISIBLE);
                    // Returns false whether or not a ball was added.
                    return false;
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                }
                return false;
            }
        });
        // A short tap opens a position that already has balls, making it ps and showing its first
        // ball; it never adds balls.
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same device type 1 half-grid rule as the long-press, except that a refused tap
                // returns without a toast.
                if (ps > -1) {
                    if (MyApp.DEVICE_TYPE == 1) {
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
                }
                // Before switching, the ok flags of the old position's balls are cleared so that
                // only one position has a current ball.
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballList = ballAdapter.getData().get(ps).getBallNumList(); //上次集合
                    if (ballList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean data : ballList) {
                            data.setOk(false);
                        }
                    }
                }
                // ps changes even when the tapped position has no balls; in that case nothing else
                // is updated.
                ps = position;
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                List<BallModel.DataBean.SelectBallBean> ballList = dataBean.getBallNumList();
                if (ballList.size() > 0) {
                    for (int i = 0; i < ballList.size(); i++) {
                        // The first ball, index 0, becomes current and is loaded into the editor;
                        // the rest are cleared.
                        if (i == 0) {
                            ballList.get(i).setOk(true);
                            setBallParameter(ballList.get(i), ballList.get(i).getNumber(), dataBean);

                        } else {
                            ballList.get(i).setOk(false);
                        }
                    }
                    ballAdapter.notifyDataSetChanged();
                    ballHorizonAdapter.setList(ballList);
                }
            }
        });
    }
    /**
     * Makes a ball current for editing: it stores the ball, its road list and its position for
     * setSelectBallarameters and setMeiBallData, shows the parameter panel with its number and
     * refreshes the road list and total.
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean data, int number, BallModel.DataBean dataBean) {
        mySelectBallBean = data;
        select_dataList = mySelectBallBean.getDataList();
        select_dataBean = dataBean;
        ll_parameter.setVisibility(View.VISIBLE);
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // 训练球具数量
        int cycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (cycles == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles * ball_num)));
        }
        // Reselects the road saved as the ball's mark; if the mark matches no index, no road is
        // selected and the wheels keep their previous ranges.
        List<RoadPathModel.Data> datas = roadListAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (i == mySelectBallBean.getMark()) {
                datas.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                datas.get(i).setSelect(false);
            }
        }
    }
    /**
     * 修改数据
     *
     * @param type 0 左右，1 高低，2 强度
     * @param pos  数值
     */
    private void setMeiBallData(int type, int pos) {
        List<RoadPathModel.Data> values = roadListAdapter.getData();
        for (RoadPathModel.Data data1 : values) {
            if (data1.isSelect()) {
                if (type == 0) {//左右
                    data1.setHorizontal(pos);
                } else if (type == 1) {//高低
                    data1.setVertical(pos);
                } else if (type == 2) {//强度
                    data1.setSpeed(pos);
                }
            }
        }
    }
    /**
     * 设置选中球具参数
     *
     * @param pos 标记
     */
    private void setSelectBallarameters(int pos) {
        // Relies on mySelectBallBean, select_dataBean and select_dataList having been set by
        // setBallParameter; the index is remembered on the ball before the wheels are rebuilt.
        mySelectBallBean.setMark(pos);// 记住上次选中球路
        // 球路最大最小值
        int horizontalStart = select_dataBean.getHorizontalStart();
        int horizontalEnd = select_dataBean.getHorizontalEnd();
        int verticalStart = select_dataBean.getVerticalStart();
        int verticalEnd = select_dataBean.getVerticalEnd();
        int speedStart = select_dataBean.getSpeedStart();
        int speedEnd = select_dataBean.getSpeedEnd();
        // 新增选择器左右
        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        // Fills start..end inclusive, e.g. a start of 10 and an end of 20 gives 11 entries with 10
        // at index 0.
        this.horizontalList = new ArrayList<>();
        for (int i = horizontalStart; i <= horizontalEnd; i++) {
            horizontalList.add(i);
        }
        // Falls back to index 0 when the road's value lies outside the range, so the field and
        // wheel then show the start value while the road itself keeps its own value until it is
        // edited.
        int item = 0;
        for (int i = 0; i < horizontalList.size(); i++) {
            if (horizontalList.get(i).intValue() == select_dataList.get(pos).getHorizontal()) {
                item = i;
            }
        }
        // The field, the wheel data and the wheel position are set together so that the three
        // agree.
        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(item)));
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(item, false);
        // 新增选择器高低
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        // Vertical wheel range from the position's vertical start and end, searched the same way
        // as the horizontal one.
        this.verticalList = new ArrayList<>();
        for (int i = verticalStart; i <= verticalEnd; i++) {
            verticalList.add(i);
        }
        int item2 = 0;
        for (int i = 0; i < verticalList.size(); i++) {
            if (verticalList.get(i).intValue() == select_dataList.get(pos).getVertical()) {
                item2 = i;
            }
        }
        et_highOrLow.setText("" + String.valueOf(verticalList.get(item2)));
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(item2, false);
        // 新增选择器强度
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        // Speed wheel range from the position's speed start and end, searched the same way.
        this.speedList = new ArrayList<>();
        for (int i = speedStart; i <= speedEnd; i++) {
            speedList.add(i);
        }
        int item3 = 0;
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i).intValue() == select_dataList.get(pos).getSpeed()) {
                item3 = i;
            }
        }
        et_intensity.setText("" + String.valueOf(speedList.get(item3)));
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(item3, false);
    }
    /**
     * 水平多个球具
     */
    private void setHorizontalBall() {
        // Eight-column grid for the balls of the current position, with vertical scrolling turned
        // off.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        rv_horizontal_ball.setLayoutManager(manager);
        ballHorizonAdapter = new AloneBallHorizonAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        // Tapping a ball in the strip makes it current, using ps to find the owning position; ps
        // therefore has to point at the position whose balls the strip shows.
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> ballList = dataBean.getBallNumList();
                for (int i = 0; i < ballList.size(); i++) {
                    if (i == position) {
                        ballList.get(i).setOk(true);
                        setBallParameter(ballList.get(i), ballList.get(i).getNumber(), dataBean);
                    } else {
                        ballList.get(i).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });
        // A long-press on a ball asks for confirmation in a popup that ignores outside taps; the
        // deletion runs only in onConfirm.
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                XPopup.Builder builder = new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800);
                builder.asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // ps is set to the position whose list contains the pressed ball,
                                // so deletion works even if ps had moved elsewhere.
                                BallModel.DataBean.SelectBallBean shown = ballHorizonAdapter.getData().get(position);
                                for (int i = 0; i < ballAdapter.getData().size(); i++) {
                                    if (ballAdapter.getData().get(i).getBallNumList().contains(shown)) {
                                        ps = i;
                                    }
                                }
                                ball_num = ball_num - 1;
                                // The deleted number is read before removal, so later numbers can
                                // be shifted down below.
                                int value = ballHorizonAdapter.getData().get(position).getNumber();
                                ballHorizonAdapter.removeAt(position);

                                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                                List<BallModel.DataBean.SelectBallBean> ballList = dataBean.getBallNumList();
                                // If the ball being deleted was current, the current ball moves to
                                // its left neighbour, or to its right neighbour when it was first
                                // and others remain.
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
                                // The total uses the already decremented count, e.g. 5 balls at 2
                                // cycles dropping to 4 balls shows 8.
                                int roundCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (roundCycles == 0 ? ball_num : ball_num * roundCycles)));
                                // A position left without balls is deselected and the panel
                                // hidden, so start and try skip it.
                                if (ballList.size() <= 0) {
                                    dataBean.setSelect(false);
                                    ll_parameter.setVisibility(View.GONE);
                                }
                                // 后面的球具编号前移
                                for (BallModel.DataBean data_1 : ballAdapter.getData()) {
                                    for (BallModel.DataBean.SelectBallBean data : data_1.getBallNumList()) {
                                        if (data.getNumber() > value) {
                                            data.setNumber(data.getNumber() - 1);
                                        }
                                    }
                                }
                                ballAdapter.notifyDataSetChanged();
                                // The strip is reloaded from the owning position's list only when
                                // balls remain there.
                                List<BallModel.DataBean.SelectBallBean> ballList2 = ballAdapter.getData().get(ps).getBallNumList();
                                if (ballList2.size() > 0) {
                                    ballHorizonAdapter.setList(ballList2);
                                }
                                // With no balls left anywhere, every position is deselected and
                                // the plan view returns to its empty state, as the clear button
                                // leaves it.
                                if (ball_num == 0) {
                                    for (BallModel.DataBean data : ballAdapter.getData()) {
                                        data.setSelect(false);
                                    }
                                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                                    ll_parameter.setVisibility(View.GONE);
                                    ballHorizonAdapter.getData().clear();
                                    ballHorizonAdapter.notifyDataSetChanged();
                                    tv_clear.setVisibility(View.GONE);
                                }
                                ballAdapter.notifyDataSetChanged();
                            }
                        }, null, false).show();
                // Returns false after showing the popup; whether anything is deleted depends only
                // on the confirmation.
                return false;
            }
        });
    }
    /**
     * True when no position holds any ball; count acts as a flag and never goes above 1.
     */
    private boolean isClear() {
        int count = 0;
        for (BallModel.DataBean dataBean : ballAdapter.getData()) {
            if (dataBean.getBallNumList().size() > 0) {
                count = 1;
            }
        }
        return count == 0;
    }
    /**
     * 加载当前设备的球位及球路数据
     */
    private void setBallData() {
        BallModel ballModel = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), "预设训练json/area_info.json"), BallModel.class);
        if (ballModel.getData() == null) {
            return;
        }
        HashMap<String, List<BallModel.DataBean>> map = ballModel.getData();
        if (map.size() > 0) {
            // Marked loaded as soon as the map has entries, which stops onResume from reloading,
            // even when none of the keys matches this device type.
            isFirst = true;
            for (Map.Entry<String, List<BallModel.DataBean>> entry : map.entrySet()) {
                if (entry.getKey().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                    List<BallModel.DataBean> value = entry.getValue();
                    // Reverses the parsed list in place before it becomes the grid's data, so the
                    // grid shows the file's positions in reverse order.
                    Collections.reverse(value);
                    ballAdapter.setList(value);
                }
            }
            // regionMap is rebuilt from scratch for the positions now in the grid, so roads of a
            // previous device type do not remain.
            regionMap.clear();
            for (BallModel.DataBean dataBean : ballAdapter.getData()) {
                getRoad(dataBean.getId());
            }
        }
    }
    /**
     * 读取球位对应的球路
     *
     * @param areaId 球位id
     */
    private void getRoad(int areaId) {
        String roadJson = "球路json/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/road_" + MyApp.DEVICE_TYPE + "_" + areaId + ".json";
        String json = JsonUtils.getJson(getActivity(), roadJson);
        if (!TextUtils.isEmpty(json)) {
            RoadPathModel roadPathModel = JsonUtils.JsonToObject(json, RoadPathModel.class);
            if (roadPathModel.getData() != null && roadPathModel.getData().size() > 0) {
                regionMap.put(areaId, roadPathModel.getData());
            }
        }
    }
    /**
     * Loads positions on each resume until one load succeeds, then refreshes the device-dependent
     * views with the same rules as the order_success event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            setBallData();
        }
        if (MyApp.DEVICE_TYPE == 2 || MyApp.DEVICE_TYPE == 3 || MyApp.DEVICE_TYPE == 4 || MyApp.DEVICE_TYPE == 7) {
            ll_set_dev.setVisibility(View.VISIBLE);
        } else {
            ll_set_dev.setVisibility(View.INVISIBLE);
        }
        if (MyApp.DEVICE_TYPE == 1) {
            iv_bg.setImageResource(R.drawable.wuxiank);
        } else {
            iv_bg.setImageResource(R.drawable.icon_opera_qiuchang_bg);
        }
        if (BluetoothManager.getInstance().bleIsConnect()) {
            ll_card_bo.setVisibility(View.VISIBLE);
            String roadDetailsJson = "球路json/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/device_" + MyApp.DEVICE_TYPE + ".json";
            QGBean qgBean = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), roadDetailsJson), QGBean.class);
            tv_title_tips.setText(ToolUtlis.equipmentType2(MyApp.DEVICE_TYPE));
            tv_number.setText(String.format(getString(R.string.service_machine_coding), "" + MyApp.DEVICE_CODE));
        } else {
            ll_card_bo.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * One handler for all buttons; the view id picks the action.
     */
    @OnClick({R.id.bt_start, R.id.bt_stop, R.id.bt_drop, R.id.bt_litre, R.id.tv_try,
            R.id.tv_jian, R.id.tv_jia, R.id.tv_man, R.id.tv_kuai,
            R.id.tv_leftAndRight_bottom, R.id.tv_leftAndRight_top,
            R.id.tv_highOrLow_bottom, R.id.tv_highOrLow_top,
            R.id.tv_intensity_bottom, R.id.tv_intensity_top,
            R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity,
            R.id.tv_sava, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear: {// 一键清空
                List<BallModel.DataBean> data_list = ballAdapter.getData();
                // With no positions loaded there is nothing to clear, so the button does nothing.
                if (data_list.size() <= 0) {
                    return;
                }
                for (BallModel.DataBean data : data_list) {
                    data.setSelect(false);
                    data.getBallNumList().clear();
                }
                // Same reset as the order_success event, without reloading positions.
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.GONE);
                break;
            }
            // These views check their own row and uncheck the other two; the group listener then
            // updates which views are visible.
            case R.id.view_leftAndRight:// 左右
                rl_leftAndRight.setChecked(true);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(false);
                break;
            case R.id.view_highOrLow:// 高低
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(true);
                rl_intensity.setChecked(false);
                break;
            case R.id.view_intensity:// 强度
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(true);
                break;
            // Start sends the full plan: every ball of every selected position with its selected
            // road, the chosen cycles and frequency.
            case R.id.bt_start:
                // While MyApp.isServe is set, start only schedules the flag to be cleared after
                // 3000 ms through the activity and returns, so a later tap can go through.
                if (MyApp.isServe) {
                    ((AloneManActivity) getActivity()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                // A plan needs at least one ball; otherwise a toast is shown and nothing is sent.
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    try {
                        int cyclesPos = wheel_cycles.getCurrentItemPosition();
                        int frequencyPos = wheel_frequency.getCurrentItemPosition();

                        int cycles = cyclesList.get(cyclesPos);// 循环次数
                        // 0 cycles is sent as 999, e.g. a wheel at 0 sends 999, a wheel at 5 sends
                        // 5.
                        if (cycles <= 0) {
                            cycles = 999;
                        }
                        int frequen = frequencyList.get(frequencyPos);// 频率

                        List<RoadDetailsModel.DataBean.RoadListBean> list = new ArrayList<>();// 球路集合
                        List<BallModel.DataBean> data_list = ballAdapter.getData();
                        for (BallModel.DataBean data : data_list) {
                            if (data.isSelect()) {
                                List<BallModel.DataBean.SelectBallBean> ballList = data.getBallNumList();
                                for (BallModel.DataBean.SelectBallBean data1 : ballList) {
                                    RoadPathModel.Data data_path = null;
                                    // The ball takes the last selected road in its list, which is
                                    // also stamped with the ball's number so the entry can be
                                    // sorted.
                                    for (RoadPathModel.Data dataa : data1.getDataList()) {
                                        if (dataa.isSelect()) {
                                            dataa.setNumber(data1.getNumber());
                                            data_path = dataa;
                                        }
                                    }
                                    // Copies the road into the bean type the command expects, with
                                    // displayorder turned into a string.
                                    RoadDetailsModel.DataBean.RoadListBean datas = new RoadDetailsModel.DataBean.RoadListBean();
                                    datas.setHorizontal(data_path.getHorizontal());
                                    datas.setVertical(data_path.getVertical());
                                    datas.setSpeed(data_path.getSpeed());
                                    datas.setAreaId(data_path.getAreaId());
                                    datas.setCreateid(data_path.getCreateid());
                                    datas.setCreatetime(data_path.getCreatetime());
                                    datas.setAreaName(data_path.getAreaName());
                                    datas.setCreateType(data_path.getCreateType());
                                    datas.setDeviceType(data_path.getDeviceType());
                                    datas.setDisplayorder("" + data_path.getDisplayorder());
                                    datas.setId(data_path.getId());
                                    datas.setName(data_path.getName());
                                    datas.setTenantId(data_path.getTenantId());
                                    datas.setType(data_path.getType());
                                    datas.setNumber(data_path.getNumber());
                                    list.add(datas);
                                }
                            }
                        }
                        // Sorted with BallNumberComparator before sending, so the order sent does
                        // not follow the grid order in which positions were collected.
                        Collections.sort(list, new BallNumberComparator());
                        // isTry false marks a full run; the try button sets it to true, and the
                        // over_ball branch of onEvent reads it.
                        MyApp.isTry = false;

                        // 点击开始
                        AloneManActivity aloneManActivity = ((AloneManActivity) getActivity());
                        // The random checkbox chooses between the random and the ordered serve
                        // command; both get cycles, frequency, entry count and the list as strings
                        // and the bean list.
                        if (cb_random.isChecked()) {
                            MyApp.random = true;
                            BluetoothManager.getInstance().serveRandomServeCommand("" + cycles, "" + frequen, "" + list.size(), list);
                        } else {
                            MyApp.random = false;
                            BluetoothManager.getInstance().serveCommand("" + cycles, "" + frequen, "" + list.size(), list);
                        }
                        // The activity gets the same plan, together with the grid data and the
                        // random flag, to show the running state.
                        aloneManActivity.frmShow(getActivity().getString(R.string.operation_zidingyi), "", 0,
                                cycles, frequen, list, data_list, 0, cb_random.isChecked());
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
            case R.id.bt_stop:
                // Each device command runs only when ButtonDelayUtil.isFastClick returns true, and
                // only while the link is up; otherwise a connect toast is shown.
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverPauseCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.bt_drop:
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverLoweringCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            case R.id.bt_litre:
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricPoleRaisingCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            // Steps cycles down one index, updating the field and total from the target value
            // before moving the wheel, and does nothing at index 0.
            case R.id.tv_jian:// 减
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_cycles.getCurrentItemPosition() > 0) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));
                        // 训练球具数量
                        int cycles1 = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                        if (cycles1 == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles1 * ball_num)));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            // Steps cycles up one index, stopping at the last entry, 999.
            case R.id.tv_jia:// 加
                if (ButtonDelayUtil.isFastClick()) {
                    if ((wheel_cycles.getCurrentItemPosition() + 1) < cyclesList.size()) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));
                        // 训练球具数量
                        int cycles2 = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                        if (cycles2 == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles2 * ball_num)));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // Moves frequency one index up, stopping at the last entry.
            case R.id.tv_man:
                if (ButtonDelayUtil.isFastClick()) {
                    if ((wheel_frequency.getCurrentItemPosition() + 1) < frequencyList.size()) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // Moves frequency one index down, stopping at index 0.
            case R.id.tv_kuai:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_frequency.getCurrentItemPosition() > 0) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            // Road steppers also store the new value on the selected road through setMeiBallData,
            // which the wheel move itself does not do here, since it is made with its listener out
            // of the picture.
            case R.id.tv_leftAndRight_bottom:// 左右选择器-
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_leftAndRight.getCurrentItemPosition() > 0) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_leftAndRight_top:// 左右选择器+
                if (ButtonDelayUtil.isFastClick()) {
                    if ((wheel_leftAndRight.getCurrentItemPosition() + 1) < horizontalList.size()) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_bottom:// 高低选择器-
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_highOrLow.getCurrentItemPosition() > 0) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_top:// 高低选择器+
                if (ButtonDelayUtil.isFastClick()) {
                    if ((wheel_highOrLow.getCurrentItemPosition() + 1) < verticalList.size()) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_intensity_bottom:// 强度选择器-
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_intensity.getCurrentItemPosition() > 0) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() - 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_intensity_top:// 强度选择器+
                if (ButtonDelayUtil.isFastClick()) {
                    if ((wheel_intensity.getCurrentItemPosition() + 1) < speedList.size()) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // Try sends only the current ball, the one whose ok flag is set, of each selected
            // position, with cycles fixed to 1, so a single road can be checked before a full run.
            case R.id.tv_try:// 试打
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // Unlike start, try checks the ball count before the isServe guard; the guard then
                // clears the flag after 3000 ms the same way.
                if (MyApp.isServe) {
                    ((AloneManActivity) getActivity()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    try {
                        int cyclesPos = wheel_cycles.getCurrentItemPosition();
                        int frequencyPos = wheel_frequency.getCurrentItemPosition();

                        int cycles = cyclesList.get(cyclesPos);// 循环次数
                        int frequen = frequencyList.get(frequencyPos);// 频率

                        List<RoadDetailsModel.DataBean.RoadListBean> list = new ArrayList<>();// 球路集合
                        List<BallModel.DataBean> data_list = ballAdapter.getData();
                        for (BallModel.DataBean data : data_list) {
                            if (data.isSelect()) {
                                List<BallModel.DataBean.SelectBallBean> ballList = data.getBallNumList();
                                for (BallModel.DataBean.SelectBallBean data1 : ballList) {
                                    // Only the ok ball is sent; after a grid or strip selection
                                    // that is one ball on the position at ps.
                                    if (data1.isOk()) {
                                        RoadPathModel.Data data_path = null;
                                        for (RoadPathModel.Data dataa : data1.getDataList()) {
                                            if (dataa.isSelect()) {
                                                dataa.setNumber(data1.getNumber());
                                                data_path = dataa;
                                            }
                                        }
                                        RoadDetailsModel.DataBean.RoadListBean datas = new RoadDetailsModel.DataBean.RoadListBean();
                                        datas.setHorizontal(data_path.getHorizontal());
                                        datas.setVertical(data_path.getVertical());
                                        datas.setSpeed(data_path.getSpeed());
                                        datas.setAreaId(data_path.getAreaId());
                                        datas.setCreateid(data_path.getCreateid());
                                        datas.setCreatetime(data_path.getCreatetime());
                                        datas.setAreaName(data_path.getAreaName());
                                        datas.setCreateType(data_path.getCreateType());
                                        datas.setDeviceType(data_path.getDeviceType());
                                        datas.setDisplayorder("" + data_path.getDisplayorder());
                                        datas.setId(data_path.getId());
                                        datas.setName(data_path.getName());
                                        datas.setTenantId(data_path.getTenantId());
                                        datas.setType(data_path.getType());
                                        datas.setNumber(data_path.getNumber());
                                        list.add(datas);
                                    }
                                }
                            }
                        }
                        Collections.sort(list, new BallNumberComparator());
                        // Marks the run as a try, which the over_ball branch of onEvent checks.
                        MyApp.isTry = true;
                        AloneManActivity aloneManActivity = ((AloneManActivity) getActivity());
                        if (cb_random.isChecked()) {
                            MyApp.random = true;
                            BluetoothManager.getInstance().serveRandomServeCommand("1", "" + frequen, "" + list.size(), list);
                        } else {
                            MyApp.random = false;
                            BluetoothManager.getInstance().serveCommand("1", "" + frequen, "" + list.size(), list);
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
            // Save passes the cycles, with 0 as 999, the frequency, all grid data, the ball count
            // and the random flag to the save popup, which shows as a view without closing on
            // outside taps.
            case R.id.tv_sava: {// 保存自定义

                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int cyclesPos = wheel_cycles.getCurrentItemPosition();
                int cycles = cyclesList.get(cyclesPos);// 循环次数
                if (cycles <= 0) {
                    cycles = 999;
                }
                int frequen = frequencyList.get(wheel_frequency.getCurrentItemPosition());// 频率
                XPopup.Builder builder = new XPopup.Builder(getContext()).dismissOnTouchOutside(false).isViewMode(true);
                AloneSavePopup aloneSavePopup = new AloneSavePopup(getContext(), cycles, frequen, ballAdapter.getData(), ball_num, 0, "", "", cb_random.isChecked());
                builder.asCustom(aloneSavePopup).show();
                break;
            }
        }
    }
}
