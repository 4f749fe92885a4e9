/*
 * Builds a custom serve sequence for a tennis machine. A court is loaded from JSON assets, either
 * the baseline file set "A" or the center-line set "B", and shown as a grid of areas.
 * Long-pressing an area adds a numbered ball that carries its own copy of that area's candidate
 * paths. The user then tunes left/right, up/down, speed and spin for the chosen path through
 * wheels, text fields and step buttons, and the balls are sorted and sent over Bluetooth, tried
 * one at a time, or handed to a save popup. Handlers share the running ball count, the focused
 * area index `ps`, the ball being edited, the area-to-paths map and four value-range lists.
 * Parameter editing only works after `setBallParameter` has filled that shared state.
 */
package com.belsania.wd.tennis.fragment;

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
import androidx.annotation.Nullable;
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
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.pop.TennisSavePopup;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.tennis.adapter.TennisBallAdapter;
import com.belsania.wd.tennis.adapter.TennisBallHorizonAdapter;
import com.belsania.wd.tennis.adapter.TennisRoadListAdapter;
import com.belsania.wd.utils.BallNumberComparator;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.KeybordUtil;
import com.belsania.wd.view.BatteryView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TennisCustomBallPathFragment extends BaseFragment {
    /**
     * Static, so the random-order choice outlives this fragment instance. `setEvent` copies it
     * back into the checkbox and `MyApp.random`, and an "order_over" event clears it.
     */
    public static boolean isRandom = false;
    private String mTitle;
    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.cb_random)
    CheckBox cb_random;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.et_frequency)
    EditText et_frequency;
    /**
     * Becomes true once `setBallData` parses a non-empty area map. `onResume` loads the court only
     * while it is still false, so the load happens once per instance unless the court radio or an
     * event reloads it.
     */
    private boolean isFirst = false;
    @BindView(R.id.rg_group_weizhi)
    RadioLayoutGroup rg_group_weizhi;
    @BindView(R.id.rl_di)
    RadioLayout rl_di;
    @BindView(R.id.tv_di)
    AppCompatTextView tv_di;
    @BindView(R.id.tv_gun1)
    AppCompatTextView tv_gun1;
    @BindView(R.id.tv_gun2)
    AppCompatTextView tv_gun2;
    @BindView(R.id.tv_zhong)
    AppCompatTextView tv_zhong;
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    private TennisBallAdapter ballAdapter;
    private TennisBallHorizonAdapter ballHorizonAdapter;
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;
    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    @BindView(R.id.rl_xuanqiu)
    RadioLayout rl_xuanqiu;
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.view_intensity)
    View view_intensity;
    @BindView(R.id.view_xuanqiu)
    View view_xuanqiu;
    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    /**
     * Holds both the total number of balls across all areas and the number given to the newest
     * ball. The long-press handler caps it at 46, deletion decrements it, and clear, court switch
     * and "order_success" reset it to 0.
     */
    private int ball_num = 0;
    /**
     * Index in `ballAdapter` of the area whose balls fill the horizontal strip, or -1 when no area
     * has been focused. The strip's click and delete handlers read
     * `ballAdapter.getData().get(ps)`, so they expect a click or long-press to have set it first.
     */
    private int ps = -1;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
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
    @BindView(R.id.wheel_xuanqiu)
    WheelPicker wheel_xuanqiu;
    @BindView(R.id.et_xuanqiu)
    EditText et_xuanqiu;
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    private TennisRoadListAdapter roadListAdapter;
    /**
     * Maps an area id to the paths read from that area's road file. Only areas whose file exists
     * and holds at least one path get an entry, and the long-press handler refuses to add a ball
     * to an area with no entry. `setBallData` rebuilds it on every court load.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();//关联集合
    @BindView(R.id.sb_xuanqiu)
    CheckBox sb_xuanqiu;
    @BindView(R.id.rl_zhong)
    RadioLayout rl_zhong;
    @BindView(R.id.ll_xuanzhuan)
    LinearLayoutCompat ll_xuanzhuan;

    /**
     * Creates the fragment and assigns `mTitle` directly on the new instance, not through an
     * arguments bundle.
     */
    public static TennisCustomBallPathFragment getInstance(String title) {
        TennisCustomBallPathFragment sf = new TennisCustomBallPathFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * EventBus subscriber that runs on the main thread and branches on the event's data-type
     * string. Only "order_success" and "order_over" change fragment state. The other listed types
     * run no code except "over_ball", which reads `MyApp.isTry` into a local.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("order_success")) {
            //开启训练
            List<BallModel.DataBean> lists = ballAdapter.getData();
            // The reset and the device-card refresh below run only when the court grid holds
            // areas. With an empty grid, an "order_success" event leaves the screen as it was.
            if (lists.size() > 0) {
                for (BallModel.DataBean dataBean : lists) {
                    dataBean.setSelect(false);
                    dataBean.getBallNumList().clear();
                }

                // Together with the flag and list clears above, this restores the same empty state
                // as the clear button: no balls, no focused area, the parameter panel hidden, and
                // the displayed total at 0.
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));

                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.GONE);

                // Reloads whichever court the position radio currently shows. The reload replaces
                // the grid data and rebuilds `regionMap` from the assets.
                if (rl_di.isChecked()) {
                    setBallData("A");
                } else {
                    setBallData("B");
                }
                // The device card appears only while Bluetooth reports a connection. It shows a
                // fixed model label and the machine code held in `MyApp.DEVICE_CODE`.
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    ll_card_bo.setVisibility(View.VISIBLE);
                    tv_title_tips.setText("T500");
                    tv_number.setText(String.format(getString(R.string.service_machine_coding), MyApp.DEVICE_CODE + ""));
                } else {
                    ll_card_bo.setVisibility(View.GONE);
                }


            }
        } else if (event.getDataType().equals("order_over")) {
            //发球中
            ll_card_bo.setVisibility(View.GONE);
            // Unchecking the box fires its listener, which also sets `isRandom`. The static field
            // and `MyApp.random` are still set explicitly so both flags agree.
            cb_random.setChecked(false);
            isRandom = false;
            MyApp.random = false;
        } else if (event.getDataType().equals("heartbeat_battery_data")) {
            //心跳包返回监听
        } else if (event.getDataType().equals("not_enough_power")) {
            //电量不足
        } else if (event.getDataType().equals("completed_normally")) {
            //正常完成发球
        } else if (event.getDataType().equals("over_ball")) {
            //发球取球中
            boolean isTry = MyApp.isTry;
        }
    }

    /**
     * 字符串转十六进制
     */
    private String stringToHex(String str) {
        // Appends each character's code point in hex, with no padding or separator. For example,
        // "A" (65) becomes "41", and a newline (10) becomes just "a", so output widths vary per
        // character.
        char[] chars = str.toCharArray();

        StringBuilder hex = new StringBuilder();
        for (char ch : chars) {
            hex.append(Integer.toHexString((int) ch));
        }
        return hex.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化列表
     */
    @Override
    protected void initData() {
        // The order matters. The two grid setups create `ballAdapter` and `ballHorizonAdapter`,
        // which `setEvent` and the court radio listener read. `setTranData` runs last and builds
        // `cyclesList`, which `setBallParameter` needs later. The initial total shows 0 because no
        // balls exist yet.
        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), 0 + ""));
        //初始化球场信息列表
        setPlayfieldDetection();
        //横坐标球
        setHorizontalBall();
        //初始化事件处理
        setEvent();
        //初始化设置轮盘
        setRadioLayoutGroupData();
        //初始化 输入显示
        setInputDisplay();
        //轮盘
        setTranData();
    }

    /**
     * Repeat-count values 0..999, with each value equal to its wheel position. A value of 0 shows
     * the total as just `ball_num`, and start and save send it as 999.
     */
    private List<Integer> cyclesList;
    /**
     * Frequency values 0..99, also equal to their wheel positions, so position 3 is the default
     * value 3.
     */
    private List<Integer> frequencyList;

    /**
     * 轮盘
     */
    private void setTranData() {
        // Empties any previous list before a new one replaces it, so setting up again starts the
        // wheel from a fresh 0..999 range.
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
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
        // The default frequency is read from index 3, which is the value 3 because every entry
        // equals its index.
        et_frequency.setText(frequencyList.get(3) + "");
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(3, false);

        // Keeps the text field and the displayed total in step with the wheel. For example, with 4
        // balls and 3 cycles the total shows 12. At 0 cycles it shows 4, not 0.
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                String cy = String.valueOf(data);
                et_cycles.setText(cy);

                // The wheel data are Integers, so this parse of their string form cannot meet
                // non-digits.
                int ball_training_cycles = Integer.parseInt(cy);
                if (ball_training_cycles == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_training_cycles * ball_num + ""));
                }
            }
        });
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                String cy = String.valueOf(data);
                et_frequency.setText(cy);
            }
        });

        //循环
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's Done action, and returning true consumes it.
                // Empty, too-small and too-large entries are clamped to the list ends with a
                // toast. Any in-range value moves the wheel to the matching entry and recomputes
                // the total.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String cycles_pyn = v.getText().toString();
                    // The bounds are read from the list ends, 0 and 999, rather than written as
                    // constants, so they follow any change to how `cyclesList` is filled.
                    int min_cycles = cyclesList.get(0);
                    int max_cycles = cyclesList.get(cyclesList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(cycles_pyn)) {
                        et_cycles.setText(min_cycles + "");
                        wheel_cycles.setSelectedItemPosition(0, false);

                        if (min_cycles == 0){
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num+""));
                        }else{
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num*min_cycles+""));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_cycles).show();
                        return true;
                    } else {
                        // For example, typing 1500 writes "999" back into the field, moves the
                        // wheel to its last position, shows `ball_num * 999` and toasts the
                        // maximum.
                        if (Integer.parseInt(cycles_pyn) < min_cycles) {
                            et_cycles.setText(min_cycles + "");
                            wheel_cycles.setSelectedItemPosition(0, false);
                            if (min_cycles == 0){
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num+""));
                            }else{
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num*min_cycles+""));
                            }
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_cycles).show();
                            return true;
                        } else if (Integer.parseInt(cycles_pyn) > max_cycles) {
                            et_cycles.setText(max_cycles + "");
                            wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                            if (max_cycles == 0){
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num+""));
                            }else{
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num*max_cycles+""));
                            }
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_cycles).show();
                            return true;
                        }

                        // A linear search for the entered value. Because each entry equals its
                        // index, typing 25 selects wheel position 25 and shows `25 * ball_num`.
                        for (int i = 0; i < cyclesList.size(); i++) {
                            if (cyclesList.get(i) == Integer.parseInt(cycles_pyn)) {
                                wheel_cycles.setSelectedItemPosition(i, false);
                                int ball_training_cycles = Integer.parseInt(cycles_pyn);
                                if (ball_training_cycles == 0) {
                                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                                } else {
                                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_training_cycles * ball_num + ""));
                                }
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        //频率
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same Done-key clamping as the cycles field, limited to 0..99. No total is
                // recomputed, since frequency does not change the ball count.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String cycles_pyn = v.getText().toString();
                    int min_cycles = frequencyList.get(0);
                    int max_cycles = frequencyList.get(frequencyList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(cycles_pyn)) {
                        et_frequency.setText(min_cycles + "");
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_cycles).show();
                        return true;
                    } else {
                        if (Integer.parseInt(cycles_pyn) < min_cycles) {
                            et_frequency.setText(min_cycles + "");
                            wheel_frequency.setSelectedItemPosition(0, false);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_cycles).show();
                            return true;
                        } else if (Integer.parseInt(cycles_pyn) > max_cycles) {
                            et_frequency.setText(max_cycles + "");
                            wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_cycles).show();
                            return true;
                        }

                        for (int i = 0; i < frequencyList.size(); i++) {
                            if (frequencyList.get(i) == Integer.parseInt(cycles_pyn)) {
                                wheel_frequency.setSelectedItemPosition(i, false);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化 输入显示
     */
    private void setInputDisplay() {
        // Each of the four parameter fields clamps a typed value to its wheel's list and writes it
        // into the selected path through `setMeiBallData`. Type codes are 0 for left/right, 1 for
        // up/down, 2 for speed and 3 for spin. The lists are built in `setSelectBallarameters`, so
        // these fields rely on a ball's path having been loaded first.
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tran_pyn = v.getText().toString();
                    // The bounds come from the focused area's horizontal start and end, as rebuilt
                    // for the current path. For example, an area range of 10..30 turns an entry of
                    // 45 into 30.
                    int min_tran = horizontalList.get(0);
                    int max_tran = horizontalList.get(horizontalList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(tran_pyn)) {
                        et_leftAndRight.setText(min_tran + "");
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, min_tran);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                        return true;
                    } else {
                        if (Integer.parseInt(tran_pyn) < min_tran) {
                            et_leftAndRight.setText(min_tran + "");
                            wheel_leftAndRight.setSelectedItemPosition(0, false);
                            setMeiBallData(0, min_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                            return true;
                        } else if (Integer.parseInt(tran_pyn) > max_tran) {
                            et_leftAndRight.setText(max_tran + "");
                            wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                            // A clamped value is still written into the selected path, so the
                            // stored parameter always matches what the field shows.
                            setMeiBallData(0, max_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_tran).show();
                            return true;
                        }

                        for (int i = 0; i < horizontalList.size(); i++) {
                            if (horizontalList.get(i) == Integer.parseInt(tran_pyn)) {
                                wheel_leftAndRight.setSelectedItemPosition(i, false);
                                setMeiBallData(0, Integer.parseInt(tran_pyn));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // Same clamping for the vertical value against `verticalList`, stored with type code 1.
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tran_pyn = v.getText().toString();
                    int min_tran = verticalList.get(0);
                    int max_tran = verticalList.get(verticalList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(tran_pyn)) {
                        et_highOrLow.setText(min_tran + "");
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, min_tran);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                        return true;
                    } else {
                        if (Integer.parseInt(tran_pyn) < min_tran) {
                            et_highOrLow.setText(min_tran + "");
                            wheel_highOrLow.setSelectedItemPosition(0, false);
                            setMeiBallData(1, min_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                            return true;
                        } else if (Integer.parseInt(tran_pyn) > max_tran) {
                            et_highOrLow.setText(max_tran + "");
                            wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                            setMeiBallData(1, max_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_tran).show();
                            return true;
                        }

                        for (int i = 0; i < verticalList.size(); i++) {
                            if (verticalList.get(i) == Integer.parseInt(tran_pyn)) {
                                wheel_highOrLow.setSelectedItemPosition(i, false);
                                setMeiBallData(1, Integer.parseInt(tran_pyn));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // Speed uses type code 2. Through `setMeiBallData` this also rebuilds the spin range for
        // the new speed and may reset the path's spin to 0.
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tran_pyn = v.getText().toString();
                    int min_tran = speedList.get(0);
                    int max_tran = speedList.get(speedList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(tran_pyn)) {
                        et_intensity.setText(min_tran + "");
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, min_tran);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                        return true;
                    } else {
                        if (Integer.parseInt(tran_pyn) < min_tran) {
                            et_intensity.setText(min_tran + "");
                            wheel_intensity.setSelectedItemPosition(0, false);
                            setMeiBallData(2, min_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                            return true;
                        } else if (Integer.parseInt(tran_pyn) > max_tran) {
                            et_intensity.setText(max_tran + "");
                            wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                            setMeiBallData(2, max_tran);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_tran).show();
                            return true;
                        }

                        for (int i = 0; i < speedList.size(); i++) {
                            if (speedList.get(i) == Integer.parseInt(tran_pyn)) {
                                wheel_intensity.setSelectedItemPosition(i, false);
                                setMeiBallData(2, Integer.parseInt(tran_pyn));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Spin uses type code 3 against `xuanzhuanList`, whose bounds depend on the current speed
        // rather than on the area.
        et_xuanqiu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tran_pyn = v.getText().toString();
                    int min_tran = xuanzhuanList.get(0);
                    int max_tran = xuanzhuanList.get(xuanzhuanList.size() - 1);

                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(tran_pyn)) {
                        et_xuanqiu.setText(min_tran + "");
                        wheel_xuanqiu.setSelectedItemPosition(0, false);

                        setMeiBallData(3, min_tran);

                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                        return true;
                    } else {
                        if (Integer.parseInt(tran_pyn) < min_tran) {
                            et_xuanqiu.setText(min_tran + "");
                            wheel_xuanqiu.setSelectedItemPosition(0, false);

                            setMeiBallData(3, min_tran);

                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + min_tran).show();
                            return true;
                        } else if (Integer.parseInt(tran_pyn) > max_tran) {
                            et_xuanqiu.setText(max_tran + "");
                            wheel_xuanqiu.setSelectedItemPosition(xuanzhuanList.size() - 1, false);

                            setMeiBallData(3, max_tran);

                            Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + max_tran).show();
                            return true;
                        }

                        for (int i = 0; i < xuanzhuanList.size(); i++) {
                            if (xuanzhuanList.get(i) == Integer.parseInt(tran_pyn)) {
                                wheel_xuanqiu.setSelectedItemPosition(i, false);

                                setMeiBallData(3, Integer.parseInt(tran_pyn));

                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Speed range for the loaded path, rebuilt from the area's speed start and end each time a
     * path is loaded.
     */
    private List<Integer> speedList;//速度
    /**
     * Spin range, derived from the current speed as 10 - speed up to 100 - speed, and rebuilt
     * whenever the speed changes.
     */
    private List<Integer> xuanzhuanList;//旋转
    /**
     * Left/right range, from the area's horizontal start to horizontal end inclusive.
     */
    private List<Integer> horizontalList;//横轴 左右
    /**
     * Up/down range, from the area's vertical start to vertical end inclusive.
     */
    private List<Integer> verticalList;// 竖轴 上 下

    /**
     * Wires the four parameter wheels to the selected path, sets up switching of the active
     * parameter panel, and sets up court switching. It ends by checking the baseline option.
     */
    private void setRadioLayoutGroupData() {
        // Starts in the same state the left/right case of `rg_group2` produces: that panel is
        // checked and its overlay view hidden.
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                // Null selections are skipped before parsing, so `Integer.parseInt` only ever
                // receives an Integer's text.
                if (data == null) {
                    return;
                }
                et_leftAndRight.setText(String.valueOf(data));
                String htr = String.valueOf(data);
                setMeiBallData(0, Integer.parseInt(htr));
            }
        });
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                if (data == null) {
                    return;
                }
                et_highOrLow.setText(String.valueOf(data));
                String vtr = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(vtr));
            }
        });
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                if (data == null) {
                    return;
                }
                et_intensity.setText(String.valueOf(data));
                String str = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(str));
            }
        });

        wheel_xuanqiu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull WheelPicker picker, @Nullable Object data, int position) {
                if (data == null) {
                    return;
                }
                et_xuanqiu.setText(String.valueOf(data));
                String str = String.valueOf(data);

                setMeiBallData(3, Integer.parseInt(str));

            }
        });
        // Shows which parameter is active. The checked panel's overlay view is hidden and the
        // other three are shown, and `tv_gun1`/`tv_gun2` get selected only for left/right and
        // up/down respectively.
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull RadioLayoutGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_leftAndRight:
                        view_leftAndRight.setVisibility(View.GONE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.VISIBLE);
                        view_xuanqiu.setVisibility(View.VISIBLE);
                        tv_gun1.setSelected(true);
                        tv_gun2.setSelected(false);
                        break;
                    case R.id.rl_highOrLow:
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.GONE);
                        view_intensity.setVisibility(View.VISIBLE);
                        view_xuanqiu.setVisibility(View.VISIBLE);
                        tv_gun1.setSelected(false);
                        tv_gun2.setSelected(true);
                        break;
                    case R.id.rl_intensity:
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.GONE);
                        view_xuanqiu.setVisibility(View.VISIBLE);
                        tv_gun1.setSelected(false);
                        tv_gun2.setSelected(false);
                        break;

                    case R.id.rl_xuanqiu:
                        view_leftAndRight.setVisibility(View.VISIBLE);
                        view_highOrLow.setVisibility(View.VISIBLE);
                        view_intensity.setVisibility(View.VISIBLE);
                        view_xuanqiu.setVisibility(View.GONE);
                        tv_gun1.setSelected(false);
                        tv_gun2.setSelected(false);
                        break;
                }
            }
        });

        // Switching court recolors the two labels. When the grid has data, it also wipes every
        // ball, resets the count and focus, turns the spin switch off and loads the other asset
        // set. With an empty grid, only the colors change.
        rg_group_weizhi.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull RadioLayoutGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_di:
                        tv_di.setTextColor(getResources().getColor(R.color.white));
                        tv_zhong.setTextColor(getResources().getColor(R.color.tennis_man));
                        List<BallModel.DataBean> lists3 = ballAdapter.getData();
                        if (lists3.size() > 0) {
                            for (BallModel.DataBean dataBean : lists3) {
                                dataBean.setSelect(false);
                                dataBean.getBallNumList().clear();
                            }

                            ball_num = 0;
                            ps = -1;
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));

                            ballHorizonAdapter.getData().clear();
                            ll_parameter.setVisibility(View.GONE);
                            ballAdapter.notifyDataSetChanged();
                            ballHorizonAdapter.notifyDataSetChanged();
                            tv_clear.setVisibility(View.GONE);

                            // Unchecking the switch fires its listener, which hides the spin
                            // controls and clears the setting flag on the paths still listed in
                            // `roadListAdapter`.
                            sb_xuanqiu.setChecked(false);

                            setBallData("A");
                        }
                        break;
                    case R.id.rl_zhong:
                        tv_di.setTextColor(getResources().getColor(R.color.tennis_man));
                        tv_zhong.setTextColor(getResources().getColor(R.color.white));
                        List<BallModel.DataBean> lists2 = ballAdapter.getData();
                        if (lists2.size() > 0) {
                            for (BallModel.DataBean dataBean : lists2) {
                                dataBean.setSelect(false);
                                dataBean.getBallNumList().clear();
                            }


                            ball_num = 0;
                            ps = -1;
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));

                            ballHorizonAdapter.getData().clear();
                            ll_parameter.setVisibility(View.GONE);
                            ballAdapter.notifyDataSetChanged();
                            ballHorizonAdapter.notifyDataSetChanged();
                            tv_clear.setVisibility(View.GONE);

                            sb_xuanqiu.setChecked(false);

                            setBallData("B");
                        }
                        break;
                }
            }
        });
        // Selects the baseline court as the initial choice. The first asset load itself happens in
        // `onResume` through `isFirst`.
        rl_di.setChecked(true);
    }

    /**
     * The ball whose parameters the panel shows. `setSelectBallarameters` records the chosen path
     * index into it through `setMark`.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;

    /**
     * 初始化事件处理
     */
    private void setEvent() {
        // Restores the random choice kept in the static field, so a recreated fragment shows the
        // last setting.
        cb_random.setChecked(isRandom);
        MyApp.random = isRandom;

        // Spin controls start hidden with the switch off. The switch's listener is attached only
        // afterwards, so this initial uncheck does not touch any path.
        sb_xuanqiu.setChecked(false);
        rl_xuanqiu.setVisibility(View.GONE);
        ll_xuanzhuan.setVisibility(View.GONE);
        // Updates only the static flag and rebinds both ball grids. `MyApp.random` is set from the
        // checkbox later, when start or try sends a command.
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });
        // Shows or hides the spin row and panel, and sets the setting flag on every path in
        // `roadListAdapter`, which holds the focused ball's own path copies. That flag travels
        // with each ball as `setSetting` when the sequence is sent.
        sb_xuanqiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rl_xuanqiu.setVisibility(View.VISIBLE);
                    ll_xuanzhuan.setVisibility(View.VISIBLE);

                    List<RoadPathModel.Data> roadPathModel = roadListAdapter.getData();
                    if (roadPathModel.size() > 0) {
                        for (RoadPathModel.Data data : roadPathModel) {
                            data.setSetting(true);
                        }
                    }
                } else {
                    rl_xuanqiu.setVisibility(View.GONE);
                    ll_xuanzhuan.setVisibility(View.GONE);

                    List<RoadPathModel.Data> roadPathModel = roadListAdapter.getData();
                    if (roadPathModel.size() > 0) {
                        for (RoadPathModel.Data data : roadPathModel) {
                            data.setSetting(false);
                        }
                    }
                }
            }
        });
        //路径列表 参数设置
        XLinearBuilder xLinearBuilder = new XLinearBuilder(getActivity())
                .setSpacing(10f);
        // A single horizontal row of path choices with vertical scrolling turned off, spaced by
        // the 10f divider decoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_roadList_view.addItemDecoration(xLinearBuilder.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new TennisRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        // Single-select over the ball's paths. Tapping an unselected path selects it, clears the
        // rest and loads its values into the wheels. Tapping the already selected path only
        // refreshes the row.
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<RoadPathModel.Data> lists = roadListAdapter.getData();
                if (lists.get(position).isSelect() == false) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (i == position) {
                            lists.get(position).setSelect(true);

                            setSelectBallarameters(i);
                        } else {
                            lists.get(i).setSelect(false);
                        }
                    }
                }
                roadListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The focused ball's path list, the same list object that `setBallParameter` hands to
     * `roadListAdapter`. It is indexed by `setSelectBallarameters`.
     */
    private List<RoadPathModel.Data> select_dataList;
    /**
     * The area that owns the focused ball. Its start and end values bound the left/right, up/down
     * and speed wheels.
     */
    private BallModel.DataBean select_dataBean;

    /**
     * 初始化球场位置和数据列表
     */
    private void setPlayfieldDetection() {
        // Five-column area grid with vertical scrolling disabled, so the whole court is laid out
        // at once.
        rv_ball.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ballAdapter = new TennisBallAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);

        // Long-press adds a ball to the pressed area. It does so only when fewer than 46 balls
        // exist and the area has paths in `regionMap`.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The check is on the running total across all areas, so the 46th ball is accepted
                // and the 47th refused.
                if (ball_num >= 46) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.chaoguole)).show();
                    return false;
                }
                // When focus moves from another area, that area's highlight flags are cleared. If
                // the new area has no balls yet, the strip is emptied before this press adds one.
                if (ps != position && ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballBeans_select = ballAdapter.getData().get(ps).getBallNumList();
                    if (ballBeans_select.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean selectBallBean : ballBeans_select) {
                            selectBallBean.setOk(false);
                        }
                    }
                    List<BallModel.DataBean.SelectBallBean> ballBeans_select_next = ballAdapter.getData().get(position).getBallNumList();
                    if (ballBeans_select_next.size() <= 0) {
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                //关联路线
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // Focus moves to the area and the area is marked selected only when it has paths.
                // Otherwise only the toast shows and `ps` keeps its old value.
                if (regionMap.get(dataBean.getId()) != null && regionMap.get(dataBean.getId()).size() > 0) {
                    ps = position;
                    dataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> ballBeans = dataBean.getBallNumList();
                    // Numbering is global, not per area. For example, two balls in one area and
                    // one in another give the next ball the number 4, whichever area it goes to.
                    ball_num += 1;
                    BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                    selectBallBean.setNumber(ball_num);
                    //深拷贝
                    List<RoadPathModel.Data> roadList = new ArrayList<>();
                    List<RoadPathModel.Data> datas = regionMap.get(dataBean.getId());
                    for (RoadPathModel.Data data : datas) {
                        RoadPathModel.Data data2 = new RoadPathModel.Data();
                        data2.setHorizontal(data.getHorizontal());
                        data2.setVertical(data.getVertical());
                        data2.setSpeed(data.getSpeed());
                        data2.setAreaId(data.getAreaId());
                        data2.setCreateid(data.getCreateid());
                        data2.setCreatetime(data.getCreatetime());
                        data2.setAreaName(data.getAreaName());
                        data2.setCreateType(data.getCreateType());
                        data2.setDeviceType(data.getDeviceType());
                        data2.setDisplayorder(data.getDisplayorder());
                        data2.setId(data.getId());
                        data2.setName(data.getName());
                        data2.setTenantId(data.getTenantId());
                        data2.setType(data.getType());
                        data2.setXuan(data.getXuan());
                        roadList.add(data2);
                    }
                    selectBallBean.setDataList(roadList);
                    ballBeans.add(selectBallBean);

                    // Highlights only the ball just added and loads its parameters, so the panel
                    // always shows the newest ball after a long-press.
                    for (BallModel.DataBean.SelectBallBean selectBallBean1 : ballBeans) {
                        if (selectBallBean1.getNumber() == ball_num) {
                            selectBallBean1.setOk(true);
                            setBallParameter(selectBallBean1, ball_num, dataBean);
                        } else {
                            selectBallBean1.setOk(false);
                        }
                    }
                    //横坐标
                    ballHorizonAdapter.setList(ballBeans);
                    ballAdapter.notifyDataSetChanged();
                    tv_clear.setVisibility(View.VISIBLE);
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                }
                return false;
            }
        });

        // Tapping an area focuses it and loads its first ball. An area with no balls updates ps and
        // empties the strip.
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the previous area's highlight flags, so only the tapped area's first ball
                // stays highlighted.
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballBeans_select = ballAdapter.getData().get(ps).getBallNumList();
                    if (ballBeans_select.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean selectBallBean : ballBeans_select) {
                            selectBallBean.setOk(false);
                        }
                    }
                }
                ps = position;
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                List<BallModel.DataBean.SelectBallBean> ballBeans = dataBean.getBallNumList();
                // The first ball in the area, not the most recent one, becomes the one being
                // edited.
                if (ballBeans.size() > 0) {
                    for (int s = 0; s < ballBeans.size(); s++) {
                        if (s == 0) {
                            ballBeans.get(s).setOk(true);

                            setBallParameter(ballBeans.get(s), ballBeans.get(s).getNumber(), dataBean);
                        } else {
                            ballBeans.get(s).setOk(false);
                        }
                    }
                    ballAdapter.notifyDataSetChanged();
                    //横坐标
                    ballHorizonAdapter.setList(ballBeans);

                } else {
                    ballHorizonAdapter.getData().clear();
                    ballHorizonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 球参数
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean selectBallBean, int number, BallModel.DataBean dataBean) {
        // Makes this ball the target of all parameter edits by storing it, its path list and its
        // area in shared fields. It then shows the panel and titles it with the ball number.
        mySelectBallBean = selectBallBean;
        List<RoadPathModel.Data> select_dataLists = selectBallBean.getDataList();
        select_dataList = select_dataLists;
        select_dataBean = dataBean;
        ll_parameter.setVisibility(View.VISIBLE);

        // The row adapter receives the ball's own list, so row flags and parameter edits land
        // directly on that ball's path copies.
        roadListAdapter.setList(select_dataLists);

        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));


        // The wheel position indexes `cyclesList`. For example, position 2 is the value 2, and the
        // total shows `ball_num * 2`.
        int picher_pyn = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (picher_pyn == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num * picher_pyn + ""));
        }

        //选中已记录的路线
        List<RoadPathModel.Data> roadPathModel = roadListAdapter.getData();
        // Reselects the path index stored as the ball's mark and loads its values. If the mark
        // matches no index, no path is selected and the wheels keep their previous ranges.
        for (int i = 0; i < roadPathModel.size(); i++) {
            int index_mark = selectBallBean.getMark();
            if (i == index_mark) {
                roadPathModel.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                roadPathModel.get(i).setSelect(false);
            }
        }
    }

    //修改参数
    private void setMeiBallData(int type, int pyn) {
        // Writes into every path currently flagged selected. The row click keeps that to one, so
        // normally only the chosen path of the focused ball changes. Unknown type codes change
        // nothing.
        List<RoadPathModel.Data> datas = roadListAdapter.getData();
        for (RoadPathModel.Data data : datas) {
            if (data.isSelect()) {
                if (type == 0) {
                    //左右
                    data.setHorizontal(pyn);
                } else if (type == 1) {
                    //上下
                    data.setVertical(pyn);
                } else if (type == 2) {
                    //速度
                    data.setSpeed(pyn);
                    // A speed change moves the allowed spin range, so the spin wheel is rebuilt
                    // and the stored spin checked against the new range.
                    setXuanzhuan(data, pyn);
                } else if (type == 3) {
                    //旋转
                    data.setXuan(pyn);
                }
            }
        }
    }

    /**
     * Loads path `index` of the focused ball into the four wheels. Each range is rebuilt from the
     * area's start..end inclusive and positioned on the path's stored value. For example, a
     * horizontal start of 5 and end of 9 give [5,6,7,8,9], and a stored 7 selects position 2.
     */
    private void setSelectBallarameters(int index) {
        mySelectBallBean.setMark(index);
        // Matches the switch to this path's setting flag. The switch listener then writes that
        // same flag onto every path in the list.
        if (select_dataList.get(index).isSetting()) {
            sb_xuanqiu.setChecked(true);
        } else {
            sb_xuanqiu.setChecked(false);
        }
        int hmini = select_dataBean.getHorizontalStart();
        int hmax = select_dataBean.getHorizontalEnd();
        int vmini = select_dataBean.getVerticalStart();
        int vmax = select_dataBean.getVerticalEnd();
        int smini = select_dataBean.getSpeedStart();
        int smax = select_dataBean.getSpeedEnd();
        //左右坐标
        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        horizontalList = new ArrayList<>();
        for (int i = hmini; i <= hmax; i++) {
            horizontalList.add(i);
        }

        // Falls back to position 0 when the stored value is outside the range. The field then
        // shows the range start while the path keeps its stored value until it is edited.
        int hs = 0;
        for (int i = 0; i < horizontalList.size(); i++) {
            if (horizontalList.get(i) == select_dataList.get(index).getHorizontal()) {
                hs = i;
            }
        }
        et_leftAndRight.setText(horizontalList.get(hs) + "");
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(hs, false);

        //上下坐标
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int i = vmini; i <= vmax; i++) {
            verticalList.add(i);
        }
        // Same lookup for the vertical value, again defaulting to the first position when no entry
        // matches.
        int vs = 0;
        for (int i = 0; i < verticalList.size(); i++) {
            if (verticalList.get(i) == select_dataList.get(index).getVertical()) {
                vs = i;
            }
        }
        et_highOrLow.setText(verticalList.get(vs) + "");
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(vs, false);

        //强度
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int i = smini; i <= smax; i++) {
            speedList.add(i);
        }
        // Same lookup for speed. The speed found here also sets the spin range below.
        int ss = 0;
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i) == select_dataList.get(index).getSpeed()) {
                ss = i;
            }
        }
        et_intensity.setText(speedList.get(ss) + "");
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(ss, false);

        //旋球范围 (10 - 速度) 到 (100 - 速度)
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        int xu = 0;

        int speed = speedList.get(ss);
        // Works out to 10 - speed for the minimum. For example, speed 30 gives spin -20..70, and
        // speed 60 gives -50..40.
        int xuanzhuan_min = (speed + 10) - speed * 2;
        int xuanzhuan_max = 100 - speed;
        for (int i = xuanzhuan_min; i <= xuanzhuan_max; i++) {
            xuanzhuanList.add(i);
        }
        for (int i = 0; i < xuanzhuanList.size(); i++) {
            if (xuanzhuanList.get(i) == select_dataList.get(index).getXuan()) {
                xu = i;
            }
        }
        et_xuanqiu.setText(xuanzhuanList.get(xu) + "");
        wheel_xuanqiu.setData(xuanzhuanList);
        wheel_xuanqiu.setSelectedItemPosition(xu, false);
    }

    //修改参数 旋转
    private void setXuanzhuan(RoadPathModel.Data data, int pyn) {
        //旋球范围 (10 - 速度) 到 (100 - 速度)
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        int xu = 0;
        int xuanzhuan_min = (pyn + 10) - pyn * 2;
        int xuanzhuan_max = 100 - pyn;
        for (int i = xuanzhuan_min; i <= xuanzhuan_max; i++) {
            xuanzhuanList.add(i);
        }

        if (data.getXuan() >= xuanzhuan_min && data.getXuan() <= xuanzhuan_max) {
            //在范围内
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                if (xuanzhuanList.get(i) == data.getXuan()) {
                    xu = i;
                }
            }
            et_xuanqiu.setText(xuanzhuanList.get(xu) + "");
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(xu, false);
        } else {
            //不在范围内
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                // For speeds 10 to 100 the range contains 0, so the wheel lands on it. Below speed
                // 10 the range starts above 0, so the wheel shows its first value while the stored
                // spin is 0.
                if (xuanzhuanList.get(i) == 0) {
                    xu = i;
                }
            }
            data.setXuan(0);
            et_xuanqiu.setText(xuanzhuanList.get(xu) + "");
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(xu, false);
        }
    }

    /**
     * 横坐标 球
     */
    private void setHorizontalBall() {
        // Eight-column strip of the focused area's balls, not vertically scrollable.
        rv_horizontal_ball.setLayoutManager(new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ballHorizonAdapter = new TennisBallHorizonAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        // Tapping a strip position edits the ball at the same index in the focused area's list.
        // This relies on the strip showing that area's list in the same order.
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选中
                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> ballBeans = dataBean.getBallNumList();
                for (int v = 0; v < ballBeans.size(); v++) {
                    if (v == position) {
                        ballBeans.get(v).setOk(true);

                        setBallParameter(ballBeans.get(v), ballBeans.get(v).getNumber(), dataBean);
                    } else {
                        ballBeans.get(v).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });

        // Long-pressing a strip ball asks for confirmation and then deletes it. The deletion
        // shifts focus, updates the total and renumbers the remaining balls.
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The count drops first, so the total and the empty check below
                                // already reflect the deletion.
                                ball_num -= 1;
                                // The number is captured before removal, because it decides which
                                // balls across all areas get renumbered.
                                int ball_number = ballHorizonAdapter.getData().get(position).getNumber();

                                ballHorizonAdapter.removeAt(position);

                                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                                List<BallModel.DataBean.SelectBallBean> ballBeans = dataBean.getBallNumList();
                                // When the deleted ball was the one being edited, focus moves to
                                // the previous ball. When it was the first, focus moves to the
                                // next one, whose title number is passed minus 1 because
                                // renumbering happens afterwards. For example, deleting ball 1 of
                                // [1,2] shows the remaining ball as ball 1.
                                if (ballBeans.get(position).isOk()) {
                                    if (position > 0) {
                                        ballBeans.get(position - 1).setOk(true);

                                        setBallParameter(ballBeans.get(position - 1), ballBeans.get(position - 1).getNumber(), dataBean);
                                    } else {
                                        if (ballBeans.size() > 1) {
                                            ballBeans.get(position + 1).setOk(true);

                                            setBallParameter(ballBeans.get(position + 1), ballBeans.get(position + 1).getNumber() - 1, dataBean);
                                        }
                                    }
                                }
                                ballBeans.remove(position);
                                // Same total rule as elsewhere: 0 cycles shows `ball_num`,
                                // anything else shows `ball_num` times cycles.
                                int cycles_pyn = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                int train_balls = cycles_pyn == 0 ? ball_num : ball_num * cycles_pyn;
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), train_balls + ""));
                                // An area left with no balls is unmarked, so start and try skip
                                // it, and the parameter panel is hidden.
                                if (ballBeans.size() <= 0) {
                                    dataBean.setSelect(false);

                                    ll_parameter.setVisibility(View.GONE);
                                }
                                // Keeps numbers contiguous from 1 to `ball_num` across all areas.
                                // For example, deleting ball 3 of 5 turns 4 and 5 into 3 and 4.
                                for (BallModel.DataBean dataBean1 : ballAdapter.getData()) {
                                    List<BallModel.DataBean.SelectBallBean> ballBeans1 = dataBean1.getBallNumList();
                                    for (BallModel.DataBean.SelectBallBean selectBallBean : ballBeans1) {
                                        if (selectBallBean.getNumber() > ball_number) {
                                            selectBallBean.setNumber(selectBallBean.getNumber() - 1);
                                        }
                                    }
                                }
                                ballAdapter.notifyDataSetChanged();

                                // Refills the strip from the focused area when it still has balls.
                                List<BallModel.DataBean.SelectBallBean> ballBeanList = ballAdapter.getData().get(ps).getBallNumList();
                                if (ballBeanList.size() > 0) {//重新
                                    ballHorizonAdapter.setList(ballBeanList);
                                }
                                // With no balls left anywhere, every area is unmarked and the
                                // strip, panel and clear button are hidden. `ps` keeps its value.
                                if (ball_num == 0) {
                                    for (BallModel.DataBean dataBean1 : ballAdapter.getData()) {
                                        dataBean1.setSelect(false);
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
     * Returns true only when no area holds a ball, and false as soon as any area has one.
     */
    private boolean isClear() {
        boolean isClear = false;
        List<BallModel.DataBean> lists = ballAdapter.getData();
        for (BallModel.DataBean dataBean : lists) {
            if (dataBean.getBallNumList().size() > 0) {
                isClear = true;
            }
        }
        if (isClear) {
            return false;
        } else {
            return true;
        }
    }

    //获取球数据 (A底线 B中心线)
    private void setBallData(String type) {
        // The asset file name ends with the court type, "A" or "B". A file with no data returns
        // early and leaves the current grid and `regionMap` as they were.
        String ball_Json = "网球/tennis_area_info_tennis" + type + ".json";

        String url = JsonUtils.getJson(getActivity(), ball_Json);
        BallModel model = JsonUtils.JsonToObject(url, BallModel.class);
        if (model.getData() == null) {
            return;
        }
        HashMap<String, List<BallModel.DataBean>> hashMap = model.getData();
        if (hashMap.size() > 0) {
            isFirst = true;

            for (Map.Entry<String, List<BallModel.DataBean>> next : hashMap.entrySet()) {
                String key = next.getKey();
                List<BallModel.DataBean> datas = next.getValue();
                // Only the map entry keyed "tennis" plus the type fills the grid. Any other keys
                // in the file are ignored.
                if (key.equals("tennis" + type)) {
                    ballAdapter.setList(datas);
                }
            }
            //关联路线
            regionMap.clear();
            List<BallModel.DataBean> dataBeanList = ballAdapter.getData();
            for (BallModel.DataBean dataBean : dataBeanList) {
                int tennis_id = dataBean.getId();

                getRoad(tennis_id, type);
            }
        }
    }

    /**
     * 获取路径数据
     */
    private void getRoad(int id, String type) {
        // Builds a per-area file name from the type and id; for example, type "B" and id 3 end in
        // "road_tennisB_3.json". A missing or empty file, or one with no paths, leaves the area
        // out of `regionMap`.
        String tenniss_id_json = "网球/Tennis" + type + "/road_tennis" + type + "_" + id + ".json";

        String url = JsonUtils.getJson(getActivity(), tenniss_id_json);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RoadPathModel pathModel = JsonUtils.JsonToObject(url, RoadPathModel.class);
        if (pathModel.getData() == null || pathModel.getData().size() <= 0) {
            return;
        }
        regionMap.put(id, pathModel.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_customball;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the court only until a load has succeeded, picking the set that matches the
        // position radio. After that, resuming keeps the balls already placed.
        if (isFirst == false) {
            if (rl_di.isChecked() == true) {
                setBallData("A");
            } else {
                setBallData("B");
            }
        }
        // Refreshed on every resume, so the device card follows connection changes made while the
        // fragment was hidden.
        if (BluetoothManager.getInstance().bleIsConnect()) {
            ll_card_bo.setVisibility(View.VISIBLE);
            tv_title_tips.setText("T500");
            tv_number.setText(String.format(getString(R.string.service_machine_coding), MyApp.DEVICE_CODE + ""));
        } else {
            ll_card_bo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One ButterKnife handler for all action and step buttons. The step buttons move a wheel by
     * one position and write the new value into the field and, for path parameters, into the
     * selected path.
     */
    @OnClick({R.id.tv_highOrLow_top, R.id.tv_leftAndRight_top, R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity, R.id.view_xuanqiu
            , R.id.tv_leftAndRight_bottom, R.id.tv_highOrLow_bottom, R.id.tv_intensity_bottom, R.id.tv_xiaxuan
            , R.id.tv_shangxuan, R.id.tv_sava, R.id.tv_try, R.id.bt_start, R.id.tv_jian
            , R.id.tv_jia, R.id.tv_intensity_top, R.id.tv_clear, R.id.tv_man, R.id.tv_kuai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start:
                // While `MyApp.isServe` is set, a start tap sends nothing and only schedules the
                // flag to clear after 3000 ms, so a later tap can proceed.
                if (MyApp.isServe == true) {
                    TennisManActivity activity = (TennisManActivity) getActivity();
                    activity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    int cyclesPosition = wheel_cycles.getCurrentItemPosition();
                    int frequencyPosition = wheel_frequency.getCurrentItemPosition();
                    // A cycle value of 0 is sent as 999.
                    int index = cyclesList.get(cyclesPosition);//循环
                    if (index <= 0) {
                        index = 999;
                    }
                    int frequency = frequencyList.get(frequencyPosition);//频率
                    List tennisSets = new ArrayList<>();
                    List<BallModel.DataBean> dataList = ballAdapter.getData();
                    // Visits areas in grid order and takes every ball of each selected area. For
                    // each ball, the selected path (the last one flagged, if several) is stamped
                    // with the ball number and converted to a `RoadListBean`. Display order is
                    // sent as a string.
                    for (BallModel.DataBean dataBean : dataList) {
                        if (dataBean.isSelect()) {
                            List<BallModel.DataBean.SelectBallBean> ballBeanList = dataBean.getBallNumList();
                            for (BallModel.DataBean.SelectBallBean selectBallBean : ballBeanList) {
                                RoadPathModel.Data data_set = null;
                                List<RoadPathModel.Data> dataList_road = selectBallBean.getDataList();
                                for (RoadPathModel.Data data : dataList_road) {
                                    if (data.isSelect()) {
                                        data.setNumber(selectBallBean.getNumber());
                                        data_set = data;
                                    }
                                }
                                RoadDetailsModel.DataBean.RoadListBean roadList = new RoadDetailsModel.DataBean.RoadListBean();
                                roadList.setHorizontal(data_set.getHorizontal());
                                roadList.setVertical(data_set.getVertical());
                                roadList.setSpeed(data_set.getSpeed());
                                roadList.setAreaId(data_set.getAreaId());
                                roadList.setCreateid(data_set.getCreateid());
                                roadList.setCreatetime(data_set.getCreatetime());
                                roadList.setAreaName(data_set.getAreaName());
                                roadList.setCreateType(data_set.getCreateType());
                                roadList.setDeviceType(data_set.getDeviceType());
                                roadList.setDisplayorder(data_set.getDisplayorder() + "");
                                roadList.setId(data_set.getId());
                                roadList.setName(data_set.getName());
                                roadList.setTenantId(data_set.getTenantId());
                                roadList.setType(data_set.getType());
                                roadList.setXuan(data_set.getXuan());
                                roadList.setSetting(data_set.isSetting());
                                roadList.setNumber(data_set.getNumber());

                                tennisSets.add(roadList);
                            }
                        }
                    }
                    // Areas are collected in grid order, not ball order, so the list is reordered
                    // with `BallNumberComparator` before it is sent.
                    Collections.sort(tennisSets, new BallNumberComparator());

                    // Marks this as a full run; the try button sets it to true instead.
                    MyApp.isTry = false;
                    TennisManActivity activity = (TennisManActivity) getActivity();

                    // The checkbox picks the command. Both commands get cycles, frequency and ball
                    // count as strings plus the list, and `MyApp.random` records which one was
                    // used.
                    if (cb_random.isChecked()) {
                        MyApp.random = true;
                        BluetoothManager.getInstance().tennisRandomServeCommand(index + "", frequency + "", tennisSets.size() + "", tennisSets);
                    } else {
                        MyApp.random = false;
                        BluetoothManager.getInstance().tennisServeCommand(index + "", frequency + "", tennisSets.size() + "", tennisSets);
                    }
                    // Hands the run details to the host activity with a court label chosen from
                    // the position radio and the random flag.
                    activity.frmShow(getActivity().getString(R.string.operation_zidingyi), rl_di.isChecked() ? "底线" : "中线", 0, index, frequency, tennisSets, dataList, 0, cb_random.isChecked());
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
            // Unlike start, this checks the ball count before the `isServe` flag, and it always
            // sends one cycle.
            case R.id.tv_try:
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isServe == true) {
                    TennisManActivity activity = (TennisManActivity) getActivity();
                    activity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    int frequencyPosition = wheel_frequency.getCurrentItemPosition();
                    int index = 1;//试发只循环一次
                    int frequency = frequencyList.get(frequencyPosition);//频率

                    List tennisSets = new ArrayList<>();
                    List<BallModel.DataBean> dataList = ballAdapter.getData();
                    for (BallModel.DataBean dataBean : dataList) {
                        if (dataBean.isSelect()) {
                            List<BallModel.DataBean.SelectBallBean> ballBeanList = dataBean.getBallNumList();
                            for (BallModel.DataBean.SelectBallBean selectBallBean : ballBeanList) {
                                // Only balls whose ok flag is set are sent; the selection handlers
                                // keep that flag on the highlighted ball.
                                if (selectBallBean.isOk()) {
                                    RoadPathModel.Data data_set = null;
                                    List<RoadPathModel.Data> dataList_road = selectBallBean.getDataList();
                                    for (RoadPathModel.Data data : dataList_road) {
                                        if (data.isSelect()) {
                                            data.setNumber(selectBallBean.getNumber());
                                            data_set = data;
                                        }
                                    }
                                    RoadDetailsModel.DataBean.RoadListBean roadList = new RoadDetailsModel.DataBean.RoadListBean();
                                    roadList.setHorizontal(data_set.getHorizontal());
                                    roadList.setVertical(data_set.getVertical());
                                    roadList.setSpeed(data_set.getSpeed());
                                    roadList.setAreaId(data_set.getAreaId());
                                    roadList.setCreateid(data_set.getCreateid());
                                    roadList.setCreatetime(data_set.getCreatetime());
                                    roadList.setAreaName(data_set.getAreaName());
                                    roadList.setCreateType(data_set.getCreateType());
                                    roadList.setDeviceType(data_set.getDeviceType());
                                    roadList.setDisplayorder(data_set.getDisplayorder() + "");
                                    roadList.setId(data_set.getId());
                                    roadList.setName(data_set.getName());
                                    roadList.setTenantId(data_set.getTenantId());
                                    roadList.setType(data_set.getType());
                                    roadList.setXuan(data_set.getXuan());
                                    roadList.setSetting(data_set.isSetting());
                                    roadList.setNumber(data_set.getNumber());

                                    tennisSets.add(roadList);
                                }
                            }
                        }
                    }

                    Collections.sort(tennisSets, new BallNumberComparator());

                    // Flags the run as a try, which the "over_ball" branch reads back from
                    // `MyApp`.
                    MyApp.isTry = true;
                    if (cb_random.isChecked()) {
                        MyApp.random = true;
                        BluetoothManager.getInstance().tennisRandomServeCommand(index + "", frequency + "", tennisSets.size() + "", tennisSets);
                    } else {
                        MyApp.random = false;
                        BluetoothManager.getInstance().tennisServeCommand(index + "", frequency + "", tennisSets.size() + "", tennisSets);
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
            // Resets to no balls and no focused area, but only when the grid has areas. The random
            // and spin switches are left alone.
            case R.id.tv_clear:
                List<BallModel.DataBean> lists = ballAdapter.getData();
                if (lists.size() > 0) {
                    for (BallModel.DataBean dataBean : lists) {
                        dataBean.setSelect(false);
                        dataBean.getBallNumList().clear();
                    }

                    ball_num = 0;
                    ps = -1;
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));

                    ballHorizonAdapter.getData().clear();
                    ll_parameter.setVisibility(View.GONE);
                    ballAdapter.notifyDataSetChanged();
                    ballHorizonAdapter.notifyDataSetChanged();
                    tv_clear.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sava:
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int cyclesPosition = wheel_cycles.getCurrentItemPosition();
                int index = cyclesList.get(cyclesPosition);//循环
                // Save uses the same 0-to-999 cycle rule as start before building the save popup.
                if (index <= 0) {
                    index = 999;
                }

                // The popup receives every area with its balls, not only the selected ones, along
                // with the count, the court label and the random flag. The popup stays open when
                // touched outside.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new TennisSavePopup(getContext(), index, frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData(), ball_num, 0, "", rl_di.isChecked() ? "底线" : "中线", cb_random.isChecked()))
                        .show();
                break;

            case R.id.tv_man:
                // Each step runs only when `ButtonDelayUtil.isFastClick()` returns true.
                if (ButtonDelayUtil.isFastClick()) {
                    int pyn = wheel_frequency.getCurrentItemPosition();
                    // Moves the frequency wheel one position up, so the value rises by 1 because
                    // values equal positions. It stops at 99.
                    if (pyn + 1 < frequencyList.size()) {
                        et_frequency.setText(String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_kuai:
                if (ButtonDelayUtil.isFastClick()) {
                    // Moves the frequency wheel one position down and stops at 0.
                    if (wheel_frequency.getCurrentItemPosition() > 0) {
                        et_frequency.setText(String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_jia:
                if (ButtonDelayUtil.isFastClick()) {
                    int pyn = wheel_cycles.getCurrentItemPosition();
                    // Moves cycles up by one and recomputes the total. For example, going from 2
                    // to 3 with 4 balls shows 12.
                    if (pyn + 1 < cyclesList.size()) {
                        et_cycles.setText(String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));
                        int valueq = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                        if (valueq == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num * valueq + ""));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_jian:
                if (ButtonDelayUtil.isFastClick()) {
                    // Moves cycles down by one. Reaching 0 shows the plain ball count as the
                    // total.
                    if (wheel_cycles.getCurrentItemPosition() > 0) {
                        et_cycles.setText(String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));
                        int valueq = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                        if (valueq == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num + ""));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), ball_num * valueq + ""));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                    }
                }
                break;

            // Tapping an overlay view checks its own parameter panel and unchecks the other three.
            // `rg_group2`'s listener then updates which overlays are visible.
            case R.id.view_leftAndRight:
                rl_leftAndRight.setChecked(true);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(false);
                rl_xuanqiu.setChecked(false);
                break;
            case R.id.view_highOrLow:
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(true);
                rl_intensity.setChecked(false);
                rl_xuanqiu.setChecked(false);
                break;
            case R.id.view_intensity:
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(true);
                rl_xuanqiu.setChecked(false);
                break;
            case R.id.view_xuanqiu:
                rl_leftAndRight.setChecked(false);
                rl_highOrLow.setChecked(false);
                rl_intensity.setChecked(false);
                rl_xuanqiu.setChecked(true);
                break;

            // The value is stored before the wheel moves, so the speed change also rebuilds the
            // spin wheel through `setXuanzhuan`.
            case R.id.tv_intensity_top:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_intensity.getCurrentItemPosition() + 1 < speedList.size()) {
                        et_intensity.setText(String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));

                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));

                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                    }
                }

                break;
            case R.id.tv_shangxuan:
                if (ButtonDelayUtil.isFastClick()) {
                    // Steps spin within the current speed-dependent range, writing each value into
                    // the selected path.
                    if (wheel_xuanqiu.getCurrentItemPosition() + 1 < xuanzhuanList.size()) {
                        et_xuanqiu.setText(String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() + 1, false);
                    }
                }

                break;
            case R.id.tv_xiaxuan:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_xuanqiu.getCurrentItemPosition() > 0) {
                        et_xuanqiu.setText(String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_leftAndRight_top:
                if (ButtonDelayUtil.isFastClick()) {
                    // Steps left/right within the area's horizontal range and stores each value
                    // through type code 0.
                    if (wheel_leftAndRight.getCurrentItemPosition() + 1 < horizontalList.size()) {
                        et_leftAndRight.setText(String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));

                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));

                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                    }
                }

                break;
            case R.id.tv_leftAndRight_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_leftAndRight.getCurrentItemPosition() > 0) {
                        et_leftAndRight.setText(String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_top:
                if (ButtonDelayUtil.isFastClick()) {
                    // Steps up/down within the area's vertical range and stores each value through
                    // type code 1.
                    if (wheel_highOrLow.getCurrentItemPosition() + 1 < verticalList.size()) {
                        et_highOrLow.setText(String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));

                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));

                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                    }
                }

                break;
            case R.id.tv_highOrLow_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_highOrLow.getCurrentItemPosition() > 0) {
                        et_highOrLow.setText(String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_intensity_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    // Steps speed down. Like the up step, this rebuilds the spin range and may
                    // reset the stored spin to 0.
                    if (wheel_intensity.getCurrentItemPosition() > 0) {
                        et_intensity.setText(String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() - 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
        }
    }

}
