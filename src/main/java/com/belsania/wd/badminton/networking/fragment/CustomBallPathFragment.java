/*
 * Lets the user build a custom serving plan on a court grid and send it to a ball machine over
 * Bluetooth. setBallData loads the court regions, and getRoad fills regionMap with each region's
 * road templates. A long press on a region copies those templates into a new numbered ball. Taps
 * on the grid and on the horizontal strip choose which ball's selected road is shown, and its
 * horizontal, vertical and speed values are edited through wheels, text fields and stepper
 * buttons. The selection lives in ball_num, ps, mySelectBallBean, select_dataList and
 * select_dataBean, and setBallParameter must run before setSelectBallarameters or setMeiBallData
 * can act on a ball. Start, try and save gather the selected roads with the cycle and frequency
 * values for BluetoothManager or a save popup, while EventBus messages reset the plan and refresh
 * the order countdown and battery display.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.os.Bundle;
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
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.BallAdapter;
import com.belsania.wd.badminton.networking.adapter.BallHorizonAdapter;
import com.belsania.wd.badminton.networking.adapter.RoadListAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomBallPathFragment extends BaseFragment {
    /**
     * Grid of court regions; each item is a BallModel.DataBean whose ballNumList holds the balls
     * the user has placed in that region.
     */
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    /**
     * Strip listing the balls of the region at position ps; a tap focuses a ball and a long press
     * offers to delete it.
     */
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    /**
     * Random-order switch; its state is mirrored into the static isRandom and decides whether
     * start and try shuffle or sort the roads.
     */
    @BindView(R.id.cb_random)
    CheckBox cb_random;
    /**
     * Shows the planned ball total, which is ball_num times the cycle count, or just ball_num when
     * the cycle count is 0.
     */
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    /**
     * Parameter panel for the focused ball; hidden whenever no ball is focused or every ball has
     * been removed.
     */
    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
    /**
     * Its check listener hides the overlay view of the checked RadioLayout and shows the overlays
     * of the other two.
     */
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;
    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    @BindView(R.id.view_intensity)
    View view_intensity;
    /**
     * Lists the road copies of the focused ball; exactly one is marked selected after a tap or
     * after setBallParameter finds the ball's mark.
     */
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    /**
     * Cycle wheel; its current position indexes cyclesList, and et_cycles below mirrors its value.
     */
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.et_frequency)
    EditText et_frequency;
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
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    /**
     * Order card, visible only while an open order is reported; it holds the countdown, the device
     * code and the title text.
     */
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;
    @BindView(R.id.cv_remaining_duration)
    CountdownView cv_remaining_duration;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;
    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.ll_set_dev)
    LinearLayoutCompat ll_set_dev;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;
    /**
     * Stored by getInstance only.
     */
    private String mTitle;
    /**
     * Filled by setTranData with 0 to 999, so each position equals its value; the wheel position
     * is read back through this list.
     */
    private List<Integer> cyclesList;
    /**
     * Filled by setTranData with 0 to 99; the default position and value are both 3.
     */
    private List<Integer> frequencyList;
    /**
     * Rebuilt by setSelectBallarameters from the focused region's horizontal range, and null until
     * the first road is selected, so the horizontal editor and steppers rely on a road having been
     * chosen first.
     */
    private List<Integer> horizontalList;
    private List<Integer> verticalList;
    private List<Integer> speedList;
    /**
     * Static, so the random choice outlives this fragment instance; setEvent restores the checkbox
     * from it when the view is built again.
     */
    public static boolean isRandom = false;

    private BallAdapter ballAdapter;
    private BallHorizonAdapter ballHorizonAdapter;
    private RoadListAdapter roadListAdapter;
    /**
     * Ball whose road and values the panel edits; its mark records which road index is selected.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;
    /**
     * Road copies of mySelectBallBean, handed to roadListAdapter by setBallParameter.
     */
    private List<RoadPathModel.Data> select_dataList;
    /**
     * Region that owns mySelectBallBean; its start and end fields bound the three parameter
     * wheels.
     */
    private BallModel.DataBean select_dataBean;
    /**
     * Set to true only after a 200 response with a non-empty region map, so onResume stops calling
     * setBallData from then on.
     */
    private boolean isFirst = false;//防止重复接口调用

    /**
     * Also the highest ball number in use: new balls take ball_num after the increment, and
     * deletion renumbers the rest, so the numbers stay 1 to ball_num.
     */
    private int ball_num = 0;// 所选球数
    /**
     * Grid position of the region in focus; -1 means none, and the strip handlers index
     * ballAdapter with it directly.
     */
    private int ps = -1;// 记录当前选择球号

    // key-球号id  value -所选球号对应路数
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();

    /**
     * 对外提供Fragment初始化介绍
     */
    public static CustomBallPathFragment getInstance(String title) {
        // Sets mTitle on the new instance directly instead of passing it through a Bundle.
        CustomBallPathFragment sf = new CustomBallPathFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Runs on the main thread, so each branch can touch views directly; the branches are chosen by
     * the message's data type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // After a successful order every region loses its balls and selection, the counters return
        // to their start values, and the regions and road templates are fetched again.
        if (event.getDataType().equals("order_success")) {
            List<BallModel.DataBean> data = ballAdapter.getData();
            for (BallModel.DataBean datum : data) {
                datum.setSelect(false);
                datum.getBallNumList().clear();
            }
            ball_num = 0;
            ps = -1;
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
            ballHorizonAdapter.getData().clear();
            ll_parameter.setVisibility(View.GONE);
            ballAdapter.notifyDataSetChanged();
            ballHorizonAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.GONE);
            // Reloads the regions even though isFirst is already true; setBallData clears
            // regionMap and requests the roads again.
            setBallData();
            // Device types 2, 3, 4 and 7 show ll_set_dev; every other type keeps its space but
            // hides it.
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
            // The order check decides whether the card is shown, and only the first entry of
            // inProgress fills the card.
            APIUtils.isThereOrder2((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                @Override
                public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                    if (isOrdert) {
                        ll_card_bo.setVisibility(View.VISIBLE);
                        InProgressModel.DataBean dataBean = inProgress.get(0);
                        tv_number.setText(String.format(getString(R.string.service_machine_coding), dataBean.getDeviceCode() + ""));
                        tv_title_tips.setText(dataBean.getTransStoreTitle());
                        long currentTimeMillis = System.currentTimeMillis();
                        // The end time is read as seconds and turned into milliseconds; an end 90
                        // seconds ahead of now starts the countdown at 90000 ms.
                        long endTimee = URegex.convertLong(dataBean.getEndTime() + "") * 1000L;
                        // When the end time has already passed, the card stays visible but no
                        // countdown is started.
                        if (endTimee > currentTimeMillis) {
                            long date = endTimee - currentTimeMillis;
                            cv_remaining_duration.start(date);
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
        } else if (event.getDataType().equals("order_over")) {
            // Also unchecks random mode; isRandom is set again below because the checkbox listener
            // only fires when the checked state actually changes.
            ll_card_bo.setVisibility(View.GONE);
            cv_remaining_duration.stop();
            cb_random.setChecked(false);
            isRandom = false;
        } else if (event.getDataType().equals("heartbeat_battery_data")) {
            // Takes the two characters at index 4 and 5 of the message as a hex byte; for example
            // "5A" gives 90, which goes to the battery view, the label as "90%" and MyApp.battery.
            String data = event.getData();
            try {
                mBatteryText.setVisibility(View.VISIBLE);
                String substring = data.substring(4, 6); // 从十六进制转成十进制
                mBatteryView.setPower(Integer.parseInt(substring,16));
                mBatteryText.setText(Integer.parseInt(substring, 16) + "%");
                MyApp.battery = Integer.parseInt(substring, 16);
            } catch (Exception e) {
                mBatteryText.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        } else if (event.getDataType().equals("not_enough_power")) {
            // Pausing, unlike stop, leaves the card visible with the remaining time frozen.
            cv_remaining_duration.pause();
        } else if (event.getDataType().equals("completed_normally")) {
            cv_remaining_duration.pause();
        } else if (event.getDataType().equals("TIME_OVER")) {
            ll_card_bo.setVisibility(View.GONE);
            cv_remaining_duration.stop();
        } else if (event.getDataType().equals("bluetooth_connect_back")) {
            // Refreshes the order card the same way as after an order succeeds, but without
            // clearing the plan.
            APIUtils.isThereOrder2((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                @Override
                public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                    if (isOrdert) {
                        ll_card_bo.setVisibility(View.VISIBLE);
                        InProgressModel.DataBean dataBean = inProgress.get(0);
                        tv_number.setText(String.format(getString(R.string.service_machine_coding), dataBean.getDeviceCode() + ""));
                        tv_title_tips.setText(dataBean.getTransStoreTitle());
                        long currentTimeMillis = System.currentTimeMillis();
                        long endTimee = URegex.convertLong(dataBean.getEndTime() + "") * 1000L;
                        if (endTimee > currentTimeMillis) {// 结束时间大于当前时间
                            long date = endTimee - currentTimeMillis;
                            cv_remaining_duration.start(date);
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
        } else if (event.getDataType().equals("over_ball")) {
            boolean isTry = MyApp.isTry;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_customball;
    }

    /**
     * Order matters: setPlayfieldDetection and setHorizontalBall create the two ball adapters that
     * setEvent's checkbox listener refreshes, and setEvent creates roadListAdapter before any ball
     * can be focused.
     */
    @Override
    protected void initData() {
        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "0"));
        setPlayfieldDetection();
        setHorizontalBall();
        setEvent();
        setRadioLayoutGroupData();
        setInputDisplay();
        setTranData();
    }


    /**
     * Builds the cycle and frequency wheels and wires their text fields, so the wheel and the text
     * always show the same value.
     */
    private void setTranData() {
        // Any earlier list is emptied and then replaced by a fresh one.
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        // Cycle 0 is the default; the total label then shows ball_num alone, and start and save
        // send 999 in its place.
        et_cycles.setText(cyclesList.get(0) + "");
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(0, false);

        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        frequencyList = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        // Frequency starts at value 3, which is also position 3 because the list starts at 0.
        et_frequency.setText(frequencyList.get(3) + "");
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(3, false);

        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String cycle = String.valueOf(data);
                et_cycles.setText(cycle);
                int cyc = Integer.parseInt(cycle);
                // With 4 balls, picking 5 shows 20 and picking 0 shows 4.
                if (cyc == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cyc * ball_num)));
                }
            }
        });
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_frequency.setText(String.valueOf(data));
            }
        });
        // On Done the typed cycle count is clamped to the list range, copied to the wheel and used
        // for the total label; other editor actions return false and are left to the default
        // handling.
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String cycles = v.getText().toString();
                    // The bounds come from the list ends, 0 and 999, rather than from constants.
                    int minYear = cyclesList.get(0);
                    int maxYear = cyclesList.get(cyclesList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    // An empty field falls back to the minimum and tells the user the value may
                    // not be less than it.
                    if (TextUtils.isEmpty(cycles)) {
                        et_cycles.setText("" + minYear);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (minYear == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * minYear)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minYear).show();
                        return true;
                    }
                    if (Integer.parseInt(cycles) < minYear) {
                        et_cycles.setText("" + minYear);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (minYear == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * minYear)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minYear).show();
                        return true;
                    }
                    // Typing 1200 lands here: the field becomes 999, the wheel moves to its last
                    // position and a toast names the maximum.
                    if (Integer.parseInt(cycles) > maxYear) {
                        et_cycles.setText("" + maxYear);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        if (maxYear == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * maxYear)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxYear).show();
                        return true;
                    }
                    // Values in range are found by scanning; because position equals value here,
                    // typing 12 moves the wheel to position 12 and, with 3 balls, the total
                    // becomes 36.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(cycles)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            int yea = Integer.parseInt(cycles);
                            if (yea == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (yea * ball_num)));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Same clamping as the cycle field for 0 to 99, but frequency does not change the total
        // label.
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String minute = v.getText().toString();
                    int minFrequency = frequencyList.get(0);
                    int maxFrequency = frequencyList.get(frequencyList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(minute)) {
                        et_frequency.setText("" + minFrequency);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minFrequency).show();
                        return true;
                    }
                    if (Integer.parseInt(minute) < minFrequency) {
                        et_frequency.setText("" + minFrequency);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minFrequency).show();
                        return true;
                    }
                    if (Integer.parseInt(minute) > maxFrequency) {
                        et_frequency.setText("" + maxFrequency);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxFrequency).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(minute)) {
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
     * Wires the three parameter text fields: a Done value is clamped to the focused road's range,
     * moved onto the wheel and written into the selected road through setMeiBallData.
     */
    private void setInputDisplay() {
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String second = v.getText().toString();

                    // Both bounds come from the list built for the current road, so they follow
                    // the focused region's horizontal start and end.
                    int minSecond = horizontalList.get(0);
                    int maxSecond = horizontalList.get(horizontalList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(second)) {
                        et_leftAndRight.setText("" + minSecond);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        // Even the fallback value is written into the road, so this path only
                        // stores values inside the region's range.
                        setMeiBallData(0, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) < minSecond) {
                        et_leftAndRight.setText("" + minSecond);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) > maxSecond) {
                        et_leftAndRight.setText("" + maxSecond);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, maxSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxSecond).show();
                        return true;
                    }
                    // The matching index is the typed value minus the range start; with a range 10
                    // to 20, typing 15 selects position 5 and stores 15 as the road's horizontal
                    // value.
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(second)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(second));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String second = v.getText().toString();

                    // Same clamping for the vertical value; type 1 in setMeiBallData targets the
                    // vertical field.
                    int minSecond = verticalList.get(0);
                    int maxSecond = verticalList.get(verticalList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(second)) {
                        et_highOrLow.setText("" + minSecond);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) < minSecond) {
                        et_highOrLow.setText("" + minSecond);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) > maxSecond) {
                        et_highOrLow.setText("" + maxSecond);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, maxSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxSecond).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(second)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(second));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String second = v.getText().toString();

                    // Same clamping for speed; type 2 in setMeiBallData targets the speed field.
                    int minSecond = speedList.get(0);
                    int maxSecond = speedList.get(speedList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(second)) {
                        et_intensity.setText("" + minSecond);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) < minSecond) {
                        et_intensity.setText("" + minSecond);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, minSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSecond).show();
                        return true;
                    }
                    if (Integer.parseInt(second) > maxSecond) {
                        et_intensity.setText("" + maxSecond);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, maxSecond);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxSecond).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(second)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(second));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts with the horizontal layout checked and its overlay hidden, and makes each parameter
     * wheel write its value into the text field and the selected road.
     */
    private void setRadioLayoutGroupData() {
        view_leftAndRight.setVisibility(View.GONE);
        //默认选中左右
        rl_leftAndRight.setChecked(true);
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_leftAndRight.setText(String.valueOf(data));
                String s = String.valueOf(data);
                // Wheel data are Integers from horizontalList, so the text round trip through
                // parseInt gives back the same number.
                setMeiBallData(0, Integer.parseInt(s));
            }
        });
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_highOrLow.setText(String.valueOf(data));
                String s = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(s));
            }
        });
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                et_intensity.setText(String.valueOf(data));
                String s = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(s));
            }
        });
        // Only the checked layout hides its overlay; the other overlays stay visible and catch
        // taps in onViewClicked, which checks the tapped layout.
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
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

    /**
     * Wires the random checkbox and the horizontal road list; picking a road there makes it the
     * only selected road of the focused ball.
     */
    private void setEvent() {
        cb_random.setChecked(isRandom);
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both grids are redrawn after the flag changes so their rows are rebuilt with the
                // new mode.
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });
        // Adds 22 units of spacing between the road items of the horizontal list.
        XLinearBuilder float_build = new XLinearBuilder(getActivity()).setSpacing(22);//设置间距
        //创建水平方向的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_roadList_view.addItemDecoration(float_build.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new RoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<RoadPathModel.Data> data = roadListAdapter.getData();
                // Tapping the road that is already selected changes nothing apart from the redraw.
                if (!data.get(position).isSelect()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelect(true);
                            // Records the new index as the ball's mark and reloads the three
                            // wheels with this road's values and its region's ranges.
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

    /**
     * 球场检测
     */
    private void setPlayfieldDetection() {
        // Lays the regions out five per row with vertical scrolling turned off, so positions 0 to
        // 4 are the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() { // 禁止滑动
                return false;
            }
        };
        rv_ball.setLayoutManager(gridLayoutManager);
        ballAdapter = new BallAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);
        // A long press adds a new ball to the pressed region, using copies of that region's road
        // templates.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // For device type 1 a plan stays on one side of position 5: with ps at 2, a long
                // press at 7 only shows the zhike toast and returns true.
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
                // Moving to another region drops the highlight on the old region's balls; if the
                // new region has no balls yet, the strip is emptied.
                if (ps != position && ps != -1) {// 点击同一颗球不需要清除
                    List<BallModel.DataBean.SelectBallBean> ballNumList = ((BallModel.DataBean) ballAdapter.getData().get(ps)).getBallNumList();
                    if (ballNumList.size() > 0) {// 橘色选中变为非 选中状态
                        for (BallModel.DataBean.SelectBallBean datum : ballNumList) {
                            datum.setOk(false);
                        }
                    }
                    List<BallModel.DataBean.SelectBallBean> ballNumList2 = ((BallModel.DataBean) ballAdapter.getData().get(position)).getBallNumList();
                    if (ballNumList2.size() <= 0) { //当前球没有路时清空列表
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                BallModel.DataBean dataBean = (BallModel.DataBean) ballAdapter.getData().get(position);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // Regions whose roads have not arrived, or came back empty, are absent from
                // regionMap and cannot take a ball.
                if (regionMap.get(dataBean.getId()) == null || regionMap.get(dataBean.getId()).size() <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // ps and the region's select flag are only changed once the region is known to
                // have roads.
                ps = position;
                dataBean.setSelect(true);// 代表有数据 不能清除
                // 默认加时路数据
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                // The new ball takes the next number, so with two balls placed, this one becomes
                // number 3.
                ball_num += 1; // 球的数量累加
                BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                selectBallBean.setNumber(ball_num);
                List<RoadPathModel.Data> myDataList = new ArrayList<>();
                // Each template is copied field by field into a new Data object, so later edits
                // through setMeiBallData change only this ball and leave regionMap and other balls
                // untouched.
                for (RoadPathModel.Data data : regionMap.get(dataBean.getId())) {
                    RoadPathModel.Data myDataBean = new RoadPathModel.Data();
                    myDataBean.setHorizontal(data.getHorizontal());
                    myDataBean.setVertical(data.getVertical());
                    myDataBean.setSpeed(data.getSpeed());
                    myDataBean.setAreaId(data.getAreaId());
                    myDataBean.setCreateid(data.getCreateid());
                    myDataBean.setCreatetime(data.getCreatetime());
                    myDataBean.setAreaName(data.getAreaName());
                    myDataBean.setCreateType(data.getCreateType());
                    myDataBean.setDeviceType(data.getDeviceType());
                    myDataBean.setDisplayorder(data.getDisplayorder());
                    myDataBean.setId(data.getId());
                    myDataBean.setName(data.getName());
                    myDataBean.setTransName(data.getTransName());
                    myDataBean.setTenantId(data.getTenantId());
                    myDataBean.setType(data.getType());
                    myDataList.add(myDataBean);
                }
                selectBallBean.setDataList(myDataList);
                ballNumList.add(selectBallBean);
                // 设置选中
                for (BallModel.DataBean.SelectBallBean ballBean : ballNumList) {
                    if (ballBean.getNumber() == ball_num) {
                        ballBean.setOk(true);
                        setBallParameter(ballBean, ball_num, dataBean);
                    } else {
                        ballBean.setOk(false);
                    }
                }
                // Each added ball resets the frequency to 3 on both the field and the wheel.
                et_frequency.setText("3");
                wheel_frequency.setSelectedItemPosition(3, false);
                ballHorizonAdapter.setList(ballNumList);
                ballAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // A plain tap shows a region: its first ball becomes ok and is loaded into the panel. For
        // a region without balls, ps moves and the strip is emptied.
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same one-side rule as the long press for device type 1, but a plain tap on the
                // other side is ignored without a toast.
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
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballNumList = ((BallModel.DataBean) ballAdapter.getData().get(ps)).getBallNumList();
                    if (ballNumList.size() > 0) {// 橘色选中变为非 选中状态
                        for (BallModel.DataBean.SelectBallBean datum : ballNumList) {
                            datum.setOk(false);
                        }
                    }
                }
                // ps moves even to a region without balls, so the strip handlers then act on that
                // empty region.
                ps = position;
                BallModel.DataBean dataBean = (BallModel.DataBean) ballAdapter.getData().get(position);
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
     * Makes the given ball the one being edited: stores it, its road copies and its region, shows
     * the panel with the given number in its title, refreshes the total label and reselects the
     * road at the ball's mark.
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean dataBean, int number, BallModel.DataBean dataBean1) {
        mySelectBallBean = dataBean;
        select_dataList = dataBean.getDataList();
        select_dataBean = dataBean1;
        ll_parameter.setVisibility(View.VISIBLE);
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // The cycle value is read through the wheel position, so the label agrees with the wheel
        // rather than with the text field.
        int cyc_ist = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (cyc_ist == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * cyc_ist)));
        }
        List<RoadPathModel.Data> data = roadListAdapter.getData();
        // If the mark matches no index, every road is unselected and the wheels keep the values of
        // the previous road.
        for (int i = 0; i < data.size(); i++) {
            if (i == mySelectBallBean.getMark()) {
                data.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                data.get(i).setSelect(false);
            }

        }
    }

    // 给点中的球号设置参数
    private void setMeiBallData(int type, int value) {
        // Type 0 writes the horizontal value, 1 the vertical value and 2 the speed, into every
        // road of the current list whose select flag is set.
        List<RoadPathModel.Data> data = roadListAdapter.getData();
        for (RoadPathModel.Data datum : data) {
            if (datum.isSelect()) {
                if (type == 0) {
                    datum.setHorizontal(value);
                } else if (type == 1) {
                    datum.setVertical(value);
                } else if (type == 2) {
                    datum.setSpeed(value);
                }
            }
        }
    }

    /**
     * Stores se as the ball's mark, then rebuilds each parameter wheel from the region's start to
     * end and moves it to the road's current value.
     */
    private void setSelectBallarameters(int se) {
        mySelectBallBean.setMark(se);
        // The six bounds come from the region, not the road, so every road of a region shares the
        // same ranges.
        int hor_starst = select_dataBean.getHorizontalStart(); //左右开始
        int hor_end = select_dataBean.getHorizontalEnd();//左右结束
        int ver_start = select_dataBean.getVerticalStart();//高低开始
        int ver_end = select_dataBean.getVerticalEnd();//高低结束
        int speed_start = select_dataBean.getSpeedStart();//强度开始
        int speed_end = select_dataBean.getSpeedEnd();//强度结束
        // 左右
        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        horizontalList = new ArrayList<>();
        // The range is inclusive and needs start no greater than end; an empty list would make the
        // get call below throw.
        for (int i = hor_starst; i <= hor_end; i++) {
            horizontalList.add(i);
        }
        int hor = 0;
        // The position defaults to 0 when the road's value is outside the range; with range 10 to
        // 20 and a stored value of 25, the wheel and field show 10 while the road still holds 25.
        for (int i = 0; i < horizontalList.size(); i++) {
            if (horizontalList.get(i) == select_dataList.get(se).getHorizontal()) {
                hor = i;
            }
        }
        et_leftAndRight.setText(horizontalList.get(hor) + "");
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(hor, false);
        // 高低
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int i = ver_start; i <= ver_end; i++) {
            verticalList.add(i);
        }
        int ver = 0;
        for (int i = 0; i < verticalList.size(); i++) {
            if (verticalList.get(i) == select_dataList.get(se).getVertical()) {
                ver = i;
            }
        }
        et_highOrLow.setText(verticalList.get(ver) + "");
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(ver, false);
        // 强度
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int i = speed_start; i <= speed_end; i++) {
            speedList.add(i);
        }
        int spd = 0;
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i) == select_dataList.get(se).getSpeed()) {
                spd = i;
            }
        }
        et_intensity.setText(speedList.get(spd) + "");
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(spd, false);
    }

    /**
     * Shows the focused region's balls eight per row with vertical scrolling turned off; a tap
     * highlights one ball and a long press offers to delete it.
     */
    private void setHorizontalBall() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() { // 禁止滑动
                return false;
            }
        };
        rv_horizontal_ball.setLayoutManager(gridLayoutManager);
        ballHorizonAdapter = new BallHorizonAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // ps is set by the grid handlers before the strip gets any items, so it points at
                // the region whose balls are listed.
                BallModel.DataBean dataBean = (BallModel.DataBean) ballAdapter.getData().get(ps);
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
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Deletion only happens after the user confirms; tapping outside does not close
                // the dialog.
                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800)
                        .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The count drops by one for the deleted ball; the label
                                        // is refreshed below with the cycle count applied.
                                        ball_num -= 1;// 球的数量累减
                                        // The deleted ball's number is kept so that higher numbers
                                        // can be moved down once it is gone.
                                        int num = ((BallModel.DataBean.SelectBallBean) ballHorizonAdapter.getData().get(position)).getNumber();
                                        ballHorizonAdapter.removeAt(position);
                                        BallModel.DataBean dataBean = (BallModel.DataBean) ballAdapter.getData().get(ps);
                                        List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                                        // The model list still holds the deleted ball here, so
                                        // position - 1 and position + 1 are its neighbours; when
                                        // the first ball is deleted, the next one is shown with
                                        // its number minus one, so deleting ball 3 before ball 5
                                        // titles the panel 4.
                                        if (ballNumList.get(position).isOk()) {
                                            if (position > 0) {//默认选择三角 向前一位选择
                                                ballNumList.get(position - 1).setOk(true);
                                                setBallParameter(ballNumList.get(position - 1), ballNumList.get(position - 1).getNumber(), dataBean);
                                            } else {// 删除还有  向后一位选择
                                                if (ballNumList.size() > 1) {
                                                    ballNumList.get(position + 1).setOk(true);
                                                    setBallParameter(ballNumList.get(position + 1), ballNumList.get(position + 1).getNumber() - 1, dataBean);
                                                }

                                            }
                                        }
                                        // Removed only after the neighbour has been chosen, since
                                        // the indexes above depend on the old order.
                                        ballNumList.remove(position);
                                        // Cycle 0 again shows the count alone, and any other cycle
                                        // multiplies it.
                                        int cyc_ist = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cyc_ist == 0 ? ball_num : ball_num * cyc_ist)));
                                        // A region with no balls left loses its select flag, so
                                        // start no longer collects it.
                                        if (ballNumList.size() <= 0) { //删除完毕
                                            dataBean.setSelect(false);
                                            ll_parameter.setVisibility(View.GONE);
                                        }
                                        // Every region is renumbered, not just this one: with
                                        // balls 1 to 5 and ball 3 deleted, 4 and 5 become 3 and 4,
                                        // matching the reduced ball_num.
                                        for (BallModel.DataBean data : ballAdapter.getData()) {
                                            for (BallModel.DataBean.SelectBallBean selectBallBean : data.getBallNumList()) {
                                                if (selectBallBean.getNumber() > num)
                                                    selectBallBean.setNumber(selectBallBean.getNumber() - 1);
                                            }
                                        }
                                        ballAdapter.notifyDataSetChanged();
                                        // The strip is only reloaded while the region still has
                                        // balls; otherwise it keeps the result of removeAt.
                                        List<BallModel.DataBean.SelectBallBean> ballNumList2 = ((BallModel.DataBean) ballAdapter.getData().get(ps)).getBallNumList();
                                        if (ballNumList2.size() > 0) {
                                            ballHorizonAdapter.setList(ballNumList2);
                                        }
                                        // With the last ball gone, everything is reset as the
                                        // clear button does, except ps, which keeps its value.
                                        if (ball_num == 0) {// 清除所有选择路
                                            List<BallModel.DataBean> data = ballAdapter.getData();
                                            for (BallModel.DataBean datum : data) {
                                                datum.setSelect(false);
                                            }
                                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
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

    // 判断是否可以清除
    private boolean isClear() {
        // Returns true only when no region holds a ball; a single ball anywhere makes it false.
        List<BallModel.DataBean> data = ballAdapter.getData();
        boolean is = false;
        for (BallModel.DataBean datum : data) {
            if (datum.getBallNumList().size() > 0) {
                is = true;
            }
        }
        return is ? false : true;
    }

    /**
     * 获取球场数据
     */
    private void setBallData() {
        // Shows a progress dialog while the regions load; onFinish dismisses it, and a failure
        // leaves the grid unchanged.
        showProgressDialog(getContext().getString(R.string.loadings));
        addSubscription(apiStores().getPlanArea(), new ApiCallback<BallModel>() {
            @Override
            public void onSuccess(BallModel model) {
                // Only code 200 is handled; any other code leaves the grid, regionMap and isFirst
                // as they were.
                if (model.getCode() == 200) {
                    HashMap<String, List<BallModel.DataBean>> data = model.getData();
                    if (model.getData() == null) return;
                    // isFirst is set as soon as the map has entries, even if none of them matches
                    // the current device type.
                    if (data.size() > 0) {
                        isFirst = true;
                        for (Map.Entry<String, List<BallModel.DataBean>> entry : data.entrySet()) {
                            String key = entry.getKey();
                            // Only the list stored under the current device type's EquipmentType
                            // key is shown, in reverse of the order it arrived in.
                            if (key.equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                List<BallModel.DataBean> value = entry.getValue();
                                Collections.reverse(value);
                                ballAdapter.setList(value);
                            }
                        }
                        // Each region gets its own road request, and regionMap is filled as the
                        // answers arrive, so a region can be long-pressed only after its answer is
                        // in.
                        regionMap.clear();
                        List<BallModel.DataBean> ballList = ballAdapter.getData();
                        for (BallModel.DataBean ballBean : ballList) {
                            getRoad(ballBean.getId(), MyApp.DEVICE_TYPE + "");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取球路
     */
    private void getRoad(int id, String deviceType) {
        // Requests the roads for one region and device type in the language from
        // ToolUtlis.setLanguage, and stores them under the region id.
        addSubscription(apiStores().getAreaRoadPath(id + "", deviceType, ToolUtlis.setLanguage(getActivity())), new ApiCallback<RoadPathModel>() {
            @Override
            public void onSuccess(RoadPathModel model) {
                if (model.getCode() == 200) {
                    // Empty or missing road lists are not stored, so that region stays out of
                    // regionMap.
                    if (model.getData() != null && model.getData().size() > 0) {
                        regionMap.put(id, model.getData());
                    }
                }
            }

            // A failed request leaves the region without an entry, so it refuses long presses.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the regions if no load has succeeded yet, then applies the device-type panel and
     * background and refreshes the order card the same way as onEvent does.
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
        APIUtils.isThereOrder2((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
            @Override
            public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                if (isOrdert) {
                    ll_card_bo.setVisibility(View.VISIBLE);
                    InProgressModel.DataBean dataBean = inProgress.get(0);
                    tv_number.setText(String.format(getString(R.string.service_machine_coding), dataBean.getDeviceCode() + ""));
                    tv_title_tips.setText(dataBean.getTransStoreTitle());
                    long currentTimeMillis = System.currentTimeMillis();
                    // Seconds times 1000 as in onEvent; an end 90 seconds ahead starts the
                    // countdown at 90000 ms.
                    long endTimee = URegex.convertLong(dataBean.getEndTime() + "") * 1000L;


                    if (endTimee > currentTimeMillis) {// 结束时间大于当前时间
                        long date = endTimee - currentTimeMillis;
                        cv_remaining_duration.start(date);
                        cv_remaining_duration.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                Log.d("TAG", "记时结束了：：");
                                ll_card_bo.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {
                    ll_card_bo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One handler for all listed ids, told apart by view id; the hardware buttons are debounced,
     * need a Bluetooth link and an open order before a command is sent.
     */
    @OnClick({R.id.tv_sava, R.id.tv_try, R.id.tv_clear, R.id.bt_start, R.id.bt_stop, R.id.bt_drop, R.id.bt_litre, R.id.tv_leftAndRight_top, R.id.tv_jia, R.id.tv_jian, R.id.tv_kuai, R.id.tv_man, R.id.tv_leftAndRight_bottom,
            R.id.view_leftAndRight, R.id.tv_highOrLow_top, R.id.tv_highOrLow_bottom, R.id.view_highOrLow, R.id.tv_intensity_top, R.id.tv_intensity_bottom, R.id.view_intensity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears every region's balls and select flags and resets ball_num and ps; nothing
            // happens when no regions have loaded.
            case R.id.tv_clear:// 清除
                List<BallModel.DataBean> data = ballAdapter.getData();
                if (data.size() <= 0) return;
                for (BallModel.DataBean datum : data) {
                    datum.setSelect(false);
                    datum.getBallNumList().clear();
                }
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.GONE);
                break;
            // Each overlay checks its own layout and unchecks the other two.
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
            // Proceeds only when ButtonDelayUtil.isFastClick() returns true and a device is
            // connected; with an open order the command is sent and "53" is reported for the first
            // order's id.
            case R.id.bt_drop:// 球柄落杆
                if (!ButtonDelayUtil.isFastClick()) return;
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                        if (isOrdert) {
                            BluetoothManager.getInstance().electricLeverLoweringCommand();
                            APIUtils.updateDeviceType((MainActivity) getActivity(), inProgress.get(0).getId() + "", "53");
                        }
                    }
                });
                break;
            case R.id.tv_highOrLow_top:// 高低加

                if (!ButtonDelayUtil.isFastClick()) return;
                // Each stepper reads the wheel position before moving it, so the field, the road
                // model and the wheel all get the next value; at the top of the list the press
                // does nothing.
                if (wheel_highOrLow.getCurrentItemPosition() + 1 < verticalList.size()) {
                    et_highOrLow.setText(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1) + "");
                    setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                    wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                }

                break;
            case R.id.tv_highOrLow_bottom:// 高低减

                if (!ButtonDelayUtil.isFastClick()) return;
                // At position 0 the press does nothing, so the value cannot go below the region's
                // start.
                if (wheel_highOrLow.getCurrentItemPosition() > 0) {
                    et_highOrLow.setText(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1) + "");
                    setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                    wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                }


                break;
            case R.id.tv_intensity_top:// 强度加

                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_intensity.getCurrentItemPosition() + 1 < speedList.size()) {
                    et_intensity.setText(speedList.get(wheel_intensity.getCurrentItemPosition() + 1) + "");
                    setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));
                    wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_intensity_bottom:// 强度减

                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_intensity.getCurrentItemPosition() > 0) {
                    et_intensity.setText(speedList.get(wheel_intensity.getCurrentItemPosition() - 1) + "");
                    setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));
                    wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                }
                break;
            case R.id.tv_leftAndRight_top:// 左右加
                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_leftAndRight.getCurrentItemPosition() + 1 < horizontalList.size()) {
                    et_leftAndRight.setText(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1) + "");
                    setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));
                    wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_leftAndRight_bottom:// 左右减

                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_leftAndRight.getCurrentItemPosition() > 0) {
                    et_leftAndRight.setText(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1) + "");
                    setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                    wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                }
                break;
            // The cycle steppers also refresh the total label; going from 2 to 3 cycles with 4
            // balls shows 12.
            case R.id.tv_jia:// 组数加
                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_cycles.getCurrentItemPosition() + 1 < cyclesList.size()) {
                    et_cycles.setText(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1) + "");
                    int cyc_ist = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                    if (cyc_ist == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cyc_ist * ball_num)));
                    }
                    wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                }
                break;
            case R.id.tv_jian:// 组数减
                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_cycles.getCurrentItemPosition() > 0) {
                    et_cycles.setText(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1) + "");
                    int cyc_ist = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                    if (cyc_ist == 0) {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                    } else {
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cyc_ist * ball_num)));
                    }
                    wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                }
                break;
            // Frequency steppers change only the field and the wheel; nothing is written into the
            // roads.
            case R.id.tv_kuai:// 频率减

                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_frequency.getCurrentItemPosition() > 0) {
                    et_frequency.setText(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1) + "");
                    wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                }
                break;
            case R.id.tv_man:// 频率加

                if (!ButtonDelayUtil.isFastClick()) return;
                if (wheel_frequency.getCurrentItemPosition() + 1 < frequencyList.size()) {
                    et_frequency.setText(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1) + "");
                    wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                }
                break;
            // Same checks as the drop button; this one sends the raising command and reports "51".
            case R.id.bt_litre:// 球柄升杆
                if (!ButtonDelayUtil.isFastClick()) return;
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                        if (isOrdert) {
                            BluetoothManager.getInstance().electricPoleRaisingCommand();
                            APIUtils.updateDeviceType((MainActivity) getActivity(), inProgress.get(0).getId() + "", "51");
                        }
                    }
                });
                break;
            // Sends the whole plan: each selected region contributes one road entry per ball,
            // ordered by the random setting.
            case R.id.bt_start:// 开始
                // While MyApp.isServe is true the press is dropped and the flag is cleared three
                // seconds later, so a later press can go through.
                if (MyApp.isServe) {
                    ((MainActivity) getActivity()).postDelayed(new Runnable() {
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
                // A plan needs at least one ball before anything is sent.
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                        if (isOrdert) {
                            int cyc_sg = wheel_cycles.getCurrentItemPosition();
                            int cyc_fre = wheel_frequency.getCurrentItemPosition();
                            // A cycle count of 0 is sent as 999; any other wheel value is sent as
                            // it is.
                            int cycle_st = cyclesList.get(cyc_sg) > 0 ? cyclesList.get(cyc_sg) : 999;
                            int frequency_st = frequencyList.get(cyc_fre);
                            List<RoadDetailsModel.DataBean.RoadListBean> newList = new ArrayList<>();
                            List<BallModel.DataBean> ball_list = ballAdapter.getData();
                            for (BallModel.DataBean ballBean : ball_list) {
                                if (ballBean.isSelect()) {
                                    List<BallModel.DataBean.SelectBallBean> ballNumList = ballBean.getBallNumList();
                                    for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                                        List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                                        RoadPathModel.Data mySelectRoadBean = null;
                                        // The last selected road of the ball wins and is stamped
                                        // with the ball's number, which the sort below orders by.
                                        for (RoadPathModel.Data data : dataList) {
                                            if (data.isSelect()) {
                                                data.setNumber(selectBallBean.getNumber());
                                                mySelectRoadBean = data;
                                            }
                                        }
                                        RoadDetailsModel.DataBean.RoadListBean roadListVo = new RoadDetailsModel.DataBean.RoadListBean();
                                        roadListVo.setHorizontal(mySelectRoadBean.getHorizontal());
                                        roadListVo.setVertical(mySelectRoadBean.getVertical());
                                        roadListVo.setSpeed(mySelectRoadBean.getSpeed());
                                        roadListVo.setAreaId(mySelectRoadBean.getAreaId());
                                        roadListVo.setCreateid(mySelectRoadBean.getCreateid());
                                        roadListVo.setCreatetime(mySelectRoadBean.getCreatetime());
                                        roadListVo.setAreaName(mySelectRoadBean.getAreaName());
                                        roadListVo.setCreateType(mySelectRoadBean.getCreateType());
                                        roadListVo.setDeviceType(mySelectRoadBean.getDeviceType());
                                        roadListVo.setDisplayorder(mySelectRoadBean.getDisplayorder() + "");
                                        roadListVo.setId(mySelectRoadBean.getId());
                                        roadListVo.setName(mySelectRoadBean.getName());
                                        roadListVo.setTransName(mySelectRoadBean.getTransName());
                                        roadListVo.setTenantId(mySelectRoadBean.getTenantId());
                                        roadListVo.setType(mySelectRoadBean.getType());
                                        roadListVo.setNumber(mySelectRoadBean.getNumber());
                                        newList.add(roadListVo);
                                    }
                                }
                            }
                            // The first two characters of MyApp.DEVICE_CODE must be digits, or
                            // parseInt throws here.
                            String code_type = MyApp.DEVICE_CODE.substring(0, 2);
                            int code = Integer.parseInt(code_type);
                            // Cleared here and set by the try button, so later code can tell a
                            // full run from a try.
                            MyApp.isTry = false;

                            if (cb_random.isChecked()){
                                // Codes 26 and up get the random serve command with the list in
                                // ball order; lower codes get the list shuffled here and sent with
                                // the normal serve command.
                                if (code >= 26) { //26以上数据不用排序
                                    BluetoothManager.getInstance().serveRandomServeCommand(cycle_st + "", frequency_st + "", newList.size() + "", newList);
                                    ((MainActivity) getActivity()).frmShow(getActivity().getString(R.string.operation_zidingyi), "", 0, cycle_st, frequency_st, newList, ball_list, 0,cb_random.isChecked());

                                }else {
                                    Collections.shuffle(newList);
                                    BluetoothManager.getInstance().serveCommand(cycle_st + "", frequency_st + "", newList.size() + "", newList);
                                    ((MainActivity) getActivity()).frmShow(getActivity().getString(R.string.operation_zidingyi), "", 0, cycle_st, frequency_st, newList, ball_list, 0,cb_random.isChecked());
                                }

                            }else {
                                // Without random mode the list is sorted with BallNumberComparator
                                // before sending, and frmShow gets the same values as in the
                                // random cases.
                                Collections.sort(newList, new BallNumberComparator());
                                BluetoothManager.getInstance().serveCommand(cycle_st + "", frequency_st + "", newList.size() + "", newList);
                                ((MainActivity) getActivity()).frmShow(getActivity().getString(R.string.operation_zidingyi), "", 0, cycle_st, frequency_st, newList, ball_list, 0,cb_random.isChecked());

                            }
                        }
                    }
                });

                break;
            // Same checks as drop and raise; this one sends the pause command and reports "55".
            case R.id.bt_stop:// 停止
                if (!ButtonDelayUtil.isFastClick()) return;
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                        if (isOrdert) {
                            BluetoothManager.getInstance().electricLeverPauseCommand();
                            APIUtils.updateDeviceType((MainActivity) getActivity(), inProgress.get(0).getId() + "", "55");
                        }
                    }
                });
                break;
            // Opens the save popup with the current plan, using the same 0-to-999 cycle rule as
            // start and the frequency at the wheel's position.
            case R.id.tv_sava:// 保存
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int cyc_sg = wheel_cycles.getCurrentItemPosition();
                int cycle_st = cyclesList.get(cyc_sg) > 0 ? cyclesList.get(cyc_sg) : 999;
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new SavePopup(getContext(), (MainActivity) getActivity(), cycle_st, frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData(), ball_num, 0, "", "",0,cb_random.isChecked()))
                        .show();

                break;
            // Sends a one-cycle test with only the balls flagged ok instead of the whole plan.
            case R.id.tv_try:// 试打
                if (!BluetoothManager.getInstance().bleIsConnect()) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // Unlike start, the connection and ball count are checked before MyApp.isServe
                // here.
                if (MyApp.isServe) {
                    ((MainActivity) getActivity()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOrdert, List<InProgressModel.DataBean> inProgress) {
                        if (isOrdert) {
                            int cyc_sg = wheel_cycles.getCurrentItemPosition();
                            int cyc_fre = wheel_frequency.getCurrentItemPosition();
                            int cycle_st = cyclesList.get(cyc_sg);
                            List<RoadDetailsModel.DataBean.RoadListBean> newList = new ArrayList<>();
                            List<BallModel.DataBean> ball_list = ballAdapter.getData();
                            for (BallModel.DataBean ballBean : ball_list) {
                                if (ballBean.isSelect()) {
                                    List<BallModel.DataBean.SelectBallBean> ballNumList = ballBean.getBallNumList();
                                    for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                                        // Only balls whose ok flag is set are sent, which are the
                                        // balls highlighted by the grid and strip handlers.
                                        if (selectBallBean.isOk()) {
                                            List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                                            RoadPathModel.Data mySelectRoadBean = null;
                                            for (RoadPathModel.Data data : dataList) {
                                                if (data.isSelect()) {
                                                    data.setNumber(selectBallBean.getNumber());
                                                    mySelectRoadBean = data;
                                                }
                                            }
                                            RoadDetailsModel.DataBean.RoadListBean roadListVo = new RoadDetailsModel.DataBean.RoadListBean();
                                            roadListVo.setHorizontal(mySelectRoadBean.getHorizontal());
                                            roadListVo.setVertical(mySelectRoadBean.getVertical());
                                            roadListVo.setSpeed(mySelectRoadBean.getSpeed());
                                            roadListVo.setAreaId(mySelectRoadBean.getAreaId());
                                            roadListVo.setCreateid(mySelectRoadBean.getCreateid());
                                            roadListVo.setCreatetime(mySelectRoadBean.getCreatetime());
                                            roadListVo.setAreaName(mySelectRoadBean.getAreaName());
                                            roadListVo.setCreateType(mySelectRoadBean.getCreateType());
                                            roadListVo.setDeviceType(mySelectRoadBean.getDeviceType());
                                            roadListVo.setDisplayorder(mySelectRoadBean.getDisplayorder() + "");
                                            roadListVo.setId(mySelectRoadBean.getId());
                                            roadListVo.setName(mySelectRoadBean.getName());
                                            roadListVo.setTransName(mySelectRoadBean.getTransName());
                                            roadListVo.setTenantId(mySelectRoadBean.getTenantId());
                                            roadListVo.setType(mySelectRoadBean.getType());
                                            roadListVo.setNumber(mySelectRoadBean.getNumber());
                                            newList.add(roadListVo);
                                        }
                                    }
                                }
                            }
                            // Random mode shuffles the list here for every device code; otherwise
                            // it is sorted like a full run.
                            if (cb_random.isChecked()) {
                                Collections.shuffle(newList);
                            } else {
                                Collections.sort(newList, new BallNumberComparator());
                            }
                            // Marks the run as a try, and the command always asks for one cycle
                            // whatever the wheel shows.
                            MyApp.isTry = true;
                            BluetoothManager.getInstance().serveCommand("1", frequencyList.get(cyc_fre) + "", newList.size() + "", newList);


                        }
                    }
                });
                break;
        }
    }


}
