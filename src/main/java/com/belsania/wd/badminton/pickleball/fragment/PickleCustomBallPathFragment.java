/*
 * Lets the user build a custom serve sequence on a court grid and send it to the ball machine over
 * Bluetooth. initData sets up five parts in order: the area grid (ballAdapter), the strip of
 * numbered balls for the active area (ballHorizonAdapter), the road list for the active ball
 * (roadListAdapter), the four parameter wheels, and the cycle and frequency wheels. Long-pressing
 * an area adds a globally numbered ball that holds its own copy of that area's roads, which are
 * read from asset JSON and cached in regionMap. Wheels, arrow buttons and text boxes all write
 * into the road selected in roadListAdapter, and start, try and save read those roads back from
 * every selected area.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.pickleball.adapter.PickleBallAdapter;
import com.belsania.wd.badminton.pickleball.adapter.PickleBallHorizonAdapter;
import com.belsania.wd.badminton.pickleball.adapter.PickleRoadListAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.pop.PickleSavePopup;
import com.belsania.wd.utils.BallNumberComparator;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.GridSpacingItemDecoration;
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

/**
 * Fragment hosted by PickleManActivity: the start, try and serve-lock paths cast getActivity() to
 * that class. It receives MessageEvent on the main thread to reset itself after an order is sent
 * or finished.
 */
public class PickleCustomBallPathFragment extends BaseFragment {

    private String mTitle;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;//训练球
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;

    /**
     * tv_gun1 is marked selected while the horizontal option of rg_group2 is checked, and tv_gun2
     * while the vertical one is; both are cleared for speed and spin.
     */
    @BindView(R.id.tv_gun1)
    AppCompatTextView tv_gun1;
    @BindView(R.id.tv_gun2)
    AppCompatTextView tv_gun2;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;//参数设置
    @BindView(R.id.tv_di)
    AppCompatTextView tv_di;//底线
    @BindView(R.id.tv_zhong)
    AppCompatTextView tv_zhong;//中线


    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;

    /**
     * Each text box mirrors the wheel of the same suffix. Its IME Done handler clamps the typed
     * value into that wheel's current list, moves the wheel, and for the four parameter boxes also
     * writes the value into the selected road.
     */
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.et_frequency)
    EditText et_frequency;
    @BindView(R.id.et_leftAndRight)
    EditText et_leftAndRight;
    @BindView(R.id.et_highOrLow)
    EditText et_highOrLow;
    @BindView(R.id.et_intensity)
    EditText et_intensity;
    @BindView(R.id.et_xuanqiu)
    EditText et_xuanqiu;

    /**
     * The cycle and frequency wheels hold fixed lists of 0..999 and 0..99. The four parameter
     * wheels get new lists each time a road is selected, because their ranges depend on the area
     * and, for spin, on the road's speed.
     */
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;//循环
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;//频率
    @BindView(R.id.wheel_leftAndRight)
    WheelPicker wheel_leftAndRight;//水平
    @BindView(R.id.wheel_highOrLow)
    WheelPicker wheel_highOrLow;//垂直
    @BindView(R.id.wheel_intensity)
    WheelPicker wheel_intensity;//速度
    @BindView(R.id.wheel_xuanqiu)
    WheelPicker wheel_xuanqiu;//旋转


    /**
     * Chooses which of the four parameter wheels is active. The chosen option's view_* cover is
     * hidden and the other three covers stay visible, so tapping a cover switches the option
     * through onViewClicked.
     */
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;
    @BindView(R.id.rg_group_weizhi)
    RadioLayoutGroup rg_group_weizhi;//底线，中线
    @BindView(R.id.rl_di)
    RadioLayout rl_di;//底线
    @BindView(R.id.rl_zhong)
    RadioLayout rl_zhong;//中线

    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;//水平
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;//垂直
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;//速度
    @BindView(R.id.rl_xuanqiu)
    RadioLayout rl_xuanqiu;//旋转


    /**
     * Covers over the four parameter options. Tapping one checks the matching RadioLayout and
     * unchecks the other three, which then runs rg_group2's listener.
     */
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.view_intensity)
    View view_intensity;
    @BindView(R.id.view_xuanqiu)
    View view_xuanqiu;


    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;//球场检测


    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;//球滚动

    /**
     * Horizontal list of the active ball's roads. The row marked selected receives every parameter
     * edit, and it is also the row that start and try send for that ball.
     */
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;

    /**
     * Checking it shows the spin option and spin panel and sets isSetting on every road of the
     * active ball. Its checked state is reloaded from the selected road each time a road is
     * loaded.
     */
    @BindView(R.id.sb_xuanqiu)
    CheckBox sb_xuanqiu;//高级设置

    /**
     * Device card. It is shown only while BluetoothManager reports a connection, with the model
     * label and MyApp.DEVICE_CODE.
     */
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;

    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;//参数设置
    @BindView(R.id.ll_xuanzhuan)
    LinearLayoutCompat ll_xuanzhuan;//旋转

    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;//清空

    /**
     * Court background. Device type 8 gets pickle_bg and any other type gets pick_p700.
     */
    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;


    /**
     * Becomes true once setBallData finds a non-empty area map. From then on onResume stops
     * reloading the grid, so placed balls survive a pause and resume.
     */
    private boolean isFirst = false;

    /**
     * Court areas. Each DataBean carries its select flag, its list of numbered balls, and the
     * horizontal, vertical and speed ranges that the parameter wheels use.
     */
    private PickleBallAdapter ballAdapter;
    /**
     * Shows the ball list of the area at position ps. Its click and delete handlers index back
     * into that area with ps.
     */
    private PickleBallHorizonAdapter ballHorizonAdapter;

    /**
     * Backing lists for the wheels. A wheel position is an index into its list, so each list and
     * its wheel's data are replaced together, and the step buttons read the value at position plus
     * or minus one from the list.
     */
    private List<Integer> cyclesList;//循环
    private List<Integer> frequencyList;//频率
    private List<Integer> horizontalList;//水平
    private List<Integer> verticalList;//垂直
    private List<Integer> speedList;//速度
    private List<Integer> xuanzhuanList;//旋转

    /**
     * Count of balls placed across all areas. Deleting a ball renumbers the higher ones, so ball
     * numbers run from 1 to ball_num without gaps. It also feeds the total shown in tv_train_ball.
     */
    private int ball_num = 0;//球号
    /**
     * Adapter position of the active area in ballAdapter, or -1 when no area is active. The
     * strip's click and delete handlers read the area at this position.
     */
    private int ps = -1;//球号位置
    /**
     * These three are set by setBallParameter. setSelectBallarameters writes the selected road
     * index into mySelectBallBean as its mark and reads select_dataList and select_dataBean, so it
     * only works after setBallParameter has run.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;//路径参数
    private List<RoadPathModel.Data> select_dataList;//路径参数
    private BallModel.DataBean select_dataBean;//路径参数

    /**
     * Holds the road rows of the ball most recently passed to setBallParameter. setMeiBallData
     * edits whichever of these rows is selected.
     */
    private PickleRoadListAdapter roadListAdapter;

    /**
     * Random-order switch. When it is checked, start and try use the random serve command instead
     * of the ordered one.
     */
    @BindView(R.id.cb_random)
    CheckBox cb_random;

    /**
     * Static, so the choice outlives this fragment instance. setEvent restores cb_random from it,
     * and order_over clears it along with MyApp.random.
     */
    public static boolean isRandom = false;

    /**
     * The spacing decoration is added only for device types other than 8 and removed again for
     * type 8, so at most one is attached.
     */
    private GridSpacingItemDecoration ballGridSpacingDecoration;

    /**
     * Device type the rv_ball layout was last set for. The initial -1 matches no type, so the
     * first call always applies margins.
     */
    private int currentBallLayoutType = -1;



    /**
     * The title is stored straight into the new instance's field rather than passed in an
     * arguments Bundle.
     */
    public static PickleCustomBallPathFragment getInstance(String title) {
        PickleCustomBallPathFragment sf = new PickleCustomBallPathFragment();
        sf.mTitle = title;
        return sf;
    }
    /**
     * Runs on the main thread for order_success, order_over and over_ball. The first two reset
     * parts of the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // order_success: every area loses its balls, the counters reset, the panel and strip
        // empty, and the area file for the current rl_di/rl_zhong choice is reloaded. The
        // background, grid layout and device card are then refreshed the same way onResume does
        // it.
        if (event.getDataType().equals("order_success")) {
            //发单成功 恢复球场图
            List<BallModel.DataBean> data = ballAdapter.getData();
            // An empty grid means no area file is loaded yet, so the handler leaves before
            // resetting or reloading anything.
            if (data.size() <= 0) {
                return;
            }
            for (BallModel.DataBean datum : data) {
                datum.setSelect(false);
                datum.getBallNumList().clear();
            }

            // ps goes back to -1 so the strip handlers no longer point at an area whose balls were
            // just cleared.
            ball_num = 0;
            ps = -1;
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));

            //恢复默认 清空横向球列表
            ballHorizonAdapter.getData().clear();
            ll_parameter.setVisibility(View.GONE);
            ballAdapter.notifyDataSetChanged();

            ballHorizonAdapter.notifyDataSetChanged();


            //清空全部
            tv_clear.setVisibility(View.GONE);

            if (rl_di.isChecked()) {
                setBallData("A");
            } else {
                setBallData("B");
            }

            // Device type 8 gets pickle_bg and any other type gets pick_p700, matching onResume.
            if (MyApp.DEVICE_TYPE == 8) {
                iv_bg.setImageResource(R.drawable.pickle_bg);
            } else {
                iv_bg.setImageResource(R.drawable.pick_p700);
            }
            // Applies margins and spacing for the current device type. It does nothing when that
            // type is already applied.
            setBallLayoutParams(MyApp.DEVICE_TYPE);

            // The card shows "P800" for device type 8 and "P700" otherwise, along with
            // MyApp.DEVICE_CODE.
            if (BluetoothManager.getInstance().bleIsConnect()) {
                ll_card_bo.setVisibility(View.VISIBLE);
                if (MyApp.DEVICE_TYPE == 8) {
                    tv_title_tips.setText("P800");
                } else {
                    tv_title_tips.setText("P700");
                }
                tv_number.setText(String.format(getString(R.string.service_machine_coding), "" + MyApp.DEVICE_CODE));
            } else {
                ll_card_bo.setVisibility(View.GONE);
            }

        } else if (event.getDataType().equals("order_over")) {
            // order_over hides the device card and clears the random choice in the checkbox, in
            // the static flag and in MyApp.
            ll_card_bo.setVisibility(View.GONE);
            cb_random.setChecked(false);
            isRandom = false;
            MyApp.random = false;
        } else if (event.getDataType().equals("over_ball")) {
            boolean isTry = MyApp.isTry;
        }

    }
    /**
     * Appends each char's code in hex with no padding. "A1" gives "4131", while a char below 0x10
     * contributes a single digit, so the output length is not fixed per char.
     */
    private String stringToHex(String string) {
        char[] chars = string.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (char aChar : chars) {
            hex.append(Integer.toHexString(aChar));
        }
        return hex.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_customball;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters. ballAdapter and ballHorizonAdapter are created before setEvent and
     * setRadioLayoutGroupData install listeners that touch them, and roadListAdapter exists before
     * any ball can be shown. The area file itself is not loaded here; onResume loads it.
     */
    @Override
    protected void initData() {
        // The total starts at 0 because no ball is placed yet.
        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "0"));
        setPlayfieldDetection();//球场检测数据
        setHorizontalBall();//横向滚动球列表
        setEvent();//监听事件
        setRadioLayoutGroupData();//参数展示（左右，高低，速度，旋转）
        setInputDisplay();//设置输入框事件
        setTranData();//默认展示数据（圈数，频率）


    }
    /**
     * Positions the area grid over the court image for the device type. currentBallLayoutType is
     * kept so that the repeated calls from onResume and order_success do nothing when the type is
     * unchanged.
     */
    private void setBallLayoutParams(int type) {
        if (currentBallLayoutType == type) return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)rv_ball.getLayoutParams();
        // Margins are given in dp and multiplied by the screen density. At density 3, 78.5 becomes
        // 235.5 and the int cast makes it 235 px.
        float density = rv_ball.getResources().getDisplayMetrics().density;
        // Type 8 uses larger top and side margins and no spacing decoration; every other type uses
        // smaller margins plus the 5-column GridSpacingItemDecoration.
        if (type == 8) {
            layoutParams.topMargin = (int) (78.5f * density);
            layoutParams.setMarginStart((int) (40.5f * density));
            layoutParams.setMarginEnd((int) (29 * density));
            if (ballGridSpacingDecoration != null) {
                rv_ball.removeItemDecoration(ballGridSpacingDecoration);
                ballGridSpacingDecoration = null;
            }
        } else {
            layoutParams.topMargin = (int) (63f * density);
            layoutParams.setMarginStart((int) (13f * density));
            layoutParams.setMarginEnd((int) (8 * density));

            // The null check stops a second decoration from being stacked when the same non-8 path
            // runs again after a type change.
            if(ballGridSpacingDecoration==null){
                // 设置列数
                ballGridSpacingDecoration = new GridSpacingItemDecoration(getActivity(),  5, 23f, 21f);
                rv_ball.addItemDecoration( ballGridSpacingDecoration);
            }
        }
        rv_ball.setLayoutParams(layoutParams);
        currentBallLayoutType = type;
    }
    /**
     * Fills the cycle and frequency wheels, sets their defaults, and installs their wheel
     * listeners and Done listeners. cyclesList must exist before setBallParameter runs, because
     * that method reads it.
     */
    private void setTranData() {
        //设置循环次数 和滚轮展示
        if (cyclesList != null && cyclesList.size() > 0) {
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        // Cycles 0..999 gives 1000 entries in which position equals value. Position 0 (value 0) is
        // the default; start and save send 0 as 999.
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }


        et_cycles.setText("" + String.valueOf(cyclesList.get(0)));
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(0, false);

        //设置频率次数 和滚轮展示
        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        frequencyList = new ArrayList<>();
        // Frequency 0..99, where position again equals value. The default is position 3, value 3.
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }

        // The box text and the wheel position are set from the same index so they agree from the
        // start.
        et_frequency.setText("" + String.valueOf(frequencyList.get(3)));
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(3, false);

        //循环次数监听
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String value = String.valueOf(data);
                et_cycles.setText(value);

                // The total shown is ball_num × cycles, or just ball_num when cycles is 0. With 4
                // balls at 5 cycles it shows 20, and at 0 cycles it shows 4.
                int t = Integer.parseInt(value);

                if (t == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * t)));

                }
            }
        });
        //频率次数监听
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String value = String.valueOf(data);
                et_frequency.setText(value);
            }
        });


        //监听输入框
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is handled. Returning false for other actions leaves them to the
                // EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    // The bounds come from the list ends (0 and 999 here), so the clamping follows
                    // the list if its range changes.
                    int leftValue = cyclesList.get(0);//最小值
                    int rightValue = cyclesList.get(cyclesList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    // Empty input is treated like a value below the minimum: box and wheel reset
                    // to the first entry, the total is recomputed and a "not less than" toast is
                    // shown.
                    if (TextUtils.isEmpty(value)) {
                        et_cycles.setText("" + leftValue);
                        wheel_cycles.setSelectedItemPosition(0, false);

                        if (leftValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * leftValue)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        // A value below the minimum snaps to the minimum and the total is
                        // recomputed with it.
                        et_cycles.setText("" + leftValue);
                        wheel_cycles.setSelectedItemPosition(0, false);

                        if (leftValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * leftValue)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        // A value above the maximum snaps to the last entry, 999 here, and a "not
                        // greater than" toast is shown. The total is then ball_num × 999.
                        et_cycles.setText("" + rightValue);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);

                        if (rightValue == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * rightValue)));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
                        return true;
                    }

                    // For a value inside the bounds, the loop finds the position whose value
                    // matches. With 0..999 that position is the value itself, and the total is
                    // refreshed.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(value)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            int t = Integer.parseInt(value);
                            if (t == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * t)));
                            }
                        }
                    }
                    return true;
                }

                return false;
            }
        });
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int leftValue = frequencyList.get(0);//最小值
                    int rightValue = frequencyList.get(frequencyList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    // Same clamping as the cycles box but with no total, because frequency does
                    // not change the ball count.
                    if (TextUtils.isEmpty(value)) {
                        et_frequency.setText("" + leftValue);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        et_frequency.setText("" + leftValue);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        et_frequency.setText("" + rightValue);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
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
     * Done handlers for the four parameter boxes. Each clamps to its wheel's current list, moves
     * the wheel and writes the value into the selected road with setMeiBallData, using type 0 for
     * horizontal, 1 for vertical, 2 for speed and 3 for spin.
     */
    private void setInputDisplay() {
        //监听输入框
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    // horizontalList is built by setSelectBallarameters. Until a road has been
                    // loaded the field is null.
                    int leftValue = horizontalList.get(0);//最小值
                    int rightValue = horizontalList.get(horizontalList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    // Empty input sets the minimum, and that minimum is also written into the
                    // selected road, not just displayed.
                    if (TextUtils.isEmpty(value)) {
                        et_leftAndRight.setText("" + leftValue);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        // 选中参数修改
                        setMeiBallData(0, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        et_leftAndRight.setText("" + leftValue);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        et_leftAndRight.setText("" + rightValue);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, rightValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
                        return true;
                    }

                    // A value inside the bounds is matched to its wheel position. With a -5..5
                    // list, the value 2 sits at position 7.
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(value)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            // 选中参数修改
                            setMeiBallData(0, Integer.parseInt(value));
                        }
                    }
                    return true;
                }

                return false;
            }
        });
        // Vertical uses the same clamp and write pattern, with type 1 and verticalList.
        et_highOrLow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int leftValue = verticalList.get(0);//最小值
                    int rightValue = verticalList.get(verticalList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    if (TextUtils.isEmpty(value)) {
                        et_highOrLow.setText("" + leftValue);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        et_highOrLow.setText("" + leftValue);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        et_highOrLow.setText("" + rightValue);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, rightValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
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
        // Speed uses type 2. Through setMeiBallData this also rebuilds the spin wheel for the new
        // speed.
        et_intensity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    int leftValue = speedList.get(0);//最小值
                    int rightValue = speedList.get(speedList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    if (TextUtils.isEmpty(value)) {
                        et_intensity.setText("" + leftValue);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        et_intensity.setText("" + leftValue);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        // Writing speed, even a clamped one, can change the stored spin:
                        // setXuanzhuan resets it to 0 when it falls outside the new spin range.
                        setMeiBallData(2, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        et_intensity.setText("" + rightValue);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, rightValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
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
        // Spin uses type 3 and xuanzhuanList, whose bounds depend on the speed most recently
        // loaded or written.
        et_xuanqiu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = v.getText().toString();
                    // With speed 30 the spin list is -20..70, so typing 80 snaps to 70 and typing
                    // -25 snaps to -20.
                    int leftValue = xuanzhuanList.get(0);//最小值
                    int rightValue = xuanzhuanList.get(xuanzhuanList.size() - 1);//最大值
                    //输入框回车关闭键盘
                    KeybordUtil.closeKeybord(getActivity());

                    if (TextUtils.isEmpty(value)) {
                        et_xuanqiu.setText("" + leftValue);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //小于最小值
                    if (Integer.parseInt(value) < leftValue) {
                        et_xuanqiu.setText("" + leftValue);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, leftValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + leftValue).show();
                        return true;
                    }
                    //大于最大值
                    if (Integer.parseInt(value) > rightValue) {
                        et_xuanqiu.setText("" + rightValue);
                        wheel_xuanqiu.setSelectedItemPosition(xuanzhuanList.size() - 1, false);
                        setMeiBallData(3, rightValue);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + rightValue).show();
                        return true;
                    }

                    for (int i = 0; i < xuanzhuanList.size(); i++) {
                        if (xuanzhuanList.get(i) == Integer.parseInt(value)) {
                            wheel_xuanqiu.setSelectedItemPosition(i, false);
                            setMeiBallData(3, Integer.parseInt(value));
                        }
                    }
                    return true;
                }

                return false;
            }
        });
    }
    /**
     * Connects the four parameter wheels to the selected road, sets up rg_group2's switching
     * between them, and sets up the baseline/midline switch that discards all balls and reloads
     * the grid.
     */
    private void setRadioLayoutGroupData() {
        //隐藏水平
        view_leftAndRight.setVisibility(View.GONE);
        // Horizontal is the starting parameter, so its cover is hidden and its option checked
        // before any listener runs.
        rl_leftAndRight.setChecked(true);

        //水平监听
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, @Nullable Object i, int position) {
                // A null item is ignored. Otherwise the value goes to the box and to the selected
                // road. The text is parsed back to int because the lists hold Integers.
                if (i == null) {
                    return;
                }
                et_leftAndRight.setText(String.valueOf(i));
                String value = String.valueOf(i);
                // 选中参数修改
                setMeiBallData(0, Integer.parseInt(value));
            }
        });
        //垂直监听
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, @Nullable Object i, int position) {
                if (i == null) {
                    return;
                }
                et_highOrLow.setText(String.valueOf(i));
                String value = String.valueOf(i);
                // 选中参数修改
                setMeiBallData(1, Integer.parseInt(value));
            }
        });
        //速度监听
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, @Nullable Object i, int position) {
                if (i == null) {
                    return;
                }
                et_intensity.setText(String.valueOf(i));
                String value = String.valueOf(i);
                // 选中参数修改
                setMeiBallData(2, Integer.parseInt(value));
            }
        });
        //旋球监听
        wheel_xuanqiu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, @Nullable Object i, int position) {
                if (i == null) {
                    return;
                }
                et_xuanqiu.setText(String.valueOf(i));
                String value = String.valueOf(i);
                // 选中参数修改
                setMeiBallData(3, Integer.parseInt(value));
            }
        });

        // Keeps exactly one cover hidden, the one over the checked option, and updates the
        // tv_gun1/tv_gun2 highlight.
        rg_group2.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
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

        //底线，中线切换
        rg_group_weizhi.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
                // Switching between rl_di and rl_zhong discards every placed ball and reloads the
                // areas from file A for rl_di or file B for rl_zhong. The label colours change
                // before the empty check, so they update even when nothing is loaded.
                switch (checkedId) {
                    case R.id.rl_di:
                        tv_di.setTextColor(getResources().getColor(R.color.white));
                        tv_zhong.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));

                        List<BallModel.DataBean> data1 = ballAdapter.getData();
                        // During initData the grid is still empty, so even if
                        // rl_di.setChecked(true) runs this listener, nothing loads. The first load
                        // happens in onResume because isFirst is still false.
                        if (data1.size() <= 0) {
                            return;
                        }
                        for (BallModel.DataBean datum : data1) {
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
                        // Unchecking sb_xuanqiu runs its listener, which hides the spin controls
                        // and clears isSetting on the rows roadListAdapter still holds.
                        sb_xuanqiu.setChecked(false);

                        setBallData("A");

                        break;
                    case R.id.rl_zhong:
                        tv_di.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));
                        tv_zhong.setTextColor(getResources().getColor(R.color.white));

                        List<BallModel.DataBean> data = ballAdapter.getData();
                        if (data.size() <= 0) {
                            return;
                        }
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
                        sb_xuanqiu.setChecked(false);

                        setBallData("B");
                        break;
                }
            }
        });

        // Checked last, so the baseline/midline listener is already installed when the state
        // changes.
        rl_di.setChecked(true);
    }
    /**
     * Restores the random switch, starts with the spin controls hidden, and builds the road list
     * with its row-selection handling.
     */
    private void setEvent() {

        cb_random.setChecked(isRandom);
        // MyApp.random starts equal to the static flag. Start and try set it again at send time
        // from the checkbox.
        MyApp.random = isRandom;

        sb_xuanqiu.setChecked(false);
        rl_xuanqiu.setVisibility(View.GONE);
        ll_xuanzhuan.setVisibility(View.GONE);
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Only the static flag changes here; MyApp.random follows when start or try sends.
                // Both adapters are refreshed after the change.
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();

            }
        });

        sb_xuanqiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //是否旋转
                if (isChecked) {
                    rl_xuanqiu.setVisibility(View.VISIBLE);
                    ll_xuanzhuan.setVisibility(View.VISIBLE);

                    // isSetting is applied to every road of the active ball, not only the selected
                    // one, so the spin choice is shared by all of that ball's roads.
                    List<RoadPathModel.Data> data = roadListAdapter.getData();
                    if (data.size() > 0) {
                        for (RoadPathModel.Data datum : data) {
                            datum.setSetting(true);
                        }
                    }
                } else {
                    rl_xuanqiu.setVisibility(View.GONE);
                    ll_xuanzhuan.setVisibility(View.GONE);
                    List<RoadPathModel.Data> data = roadListAdapter.getData();
                    if (data.size() > 0) {
                        for (RoadPathModel.Data datum : data) {
                            datum.setSetting(false);
                        }
                    }
                }

            }
        });

        // Rows are spaced by 10 units. The layout manager refuses vertical scrolling, which leaves
        // only horizontal scrolling for the row list.
        XLinearBuilder builder = new XLinearBuilder(getActivity())
                .setSpacing(10f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        rl_roadList_view.addItemDecoration(builder.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new PickleRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);


        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Tapping an unselected row makes it the only selected row and loads its values
                // into the wheels through setSelectBallarameters. Tapping the row that is already
                // selected changes nothing apart from the refresh.
                List<RoadPathModel.Data> data1 = roadListAdapter.getData();
                boolean select = data1.get(position).isSelect();
                //是否选中
                if (!select) {
                    for (int i = 0; i < data1.size(); i++) {
                        if (i == position) {
                            data1.get(i).setSelect(true);
                            setSelectBallarameters(i);
                        }else{
                            data1.get(i).setSelect(false);
                        }
                    }
                }


                roadListAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Builds the 5-column, non-scrolling area grid. A long press adds a ball to an area and a tap
     * makes an area active.
     */
    private void setPlayfieldDetection() {

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rv_ball.setLayoutManager(manager);
        ballAdapter = new PickleBallAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);


        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // At most 46 balls in total: when ball_num is already 46, the next long press is
                // refused with a toast.
                if (ball_num >= 46) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.chaoguole)).show();
                    return false;
                }
                //切换到其他球位时 取消上一个球位的选中球号
                if (ps != position) {
                    if (ps != -1) {
                        List<BallModel.DataBean.SelectBallBean> ballNumList = ballAdapter.getData().get(ps).getBallNumList();
                        if (ballNumList.size() > 0) {
                            for (BallModel.DataBean.SelectBallBean s : ballNumList) {
                                s.setOk(false);
                            }
                        }

                        //切换上一个球位的时候判断是否有球号
                        if (ballAdapter.getData().get(position).getBallNumList().size() <= 0) {
                            ballHorizonAdapter.getData().clear();
                            ballHorizonAdapter.notifyDataSetChanged();
                        }
                    }
                }


                BallModel.DataBean dataBean = ballAdapter.getData().get(position);

                // An area whose road file was missing or empty has no regionMap entry, so it can't
                // take a ball and the same toast is shown.
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }

                if (regionMap.get(dataBean.getId()) == null || regionMap.get(dataBean.getId()).size() <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // ps is updated only after the checks, so a refused press leaves the active area
                // where it was.
                ps = position;

                dataBean.setSelect(true);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                // Numbers are global across areas. Long-pressing X, then Y, then X again gives X
                // the balls 1 and 3 and Y the ball 2.
                ball_num += 1;

                BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                selectBallBean.setNumber(ball_num);

                List<RoadPathModel.Data> dataList = new ArrayList<>();
                // Each ball gets fresh Data objects copied field by field from the area's
                // template, so editing one ball's roads leaves regionMap and the other balls
                // untouched. The select and setting flags are not copied.
                for (RoadPathModel.Data data : regionMap.get(dataBean.getId())) {
                    RoadPathModel.Data data1 = new RoadPathModel.Data();

                    data1.setHorizontal(data.getHorizontal());
                    data1.setVertical(data.getVertical());
                    data1.setSpeed(data.getSpeed());

                    data1.setAreaId(data.getAreaId());
                    data1.setCreateid(data.getCreateid());
                    data1.setCreatetime(data.getCreatetime());

                    data1.setAreaName(data.getAreaName());
                    data1.setCreateType(data.getCreateType());
                    data1.setDeviceType(data.getDeviceType());

                    data1.setDisplayorder(data.getDisplayorder());
                    data1.setId(data.getId());
                    data1.setName(data.getName());

                    data1.setTenantId(data.getTenantId());
                    data1.setType(data.getType());
                    data1.setXuan(data.getXuan());
                    dataList.add(data1);
                }

                selectBallBean.setDataList(dataList);
                ballNumList.add(selectBallBean);


                // The ball just added becomes the highlighted one and its roads are loaded into
                // the panel. Every other ball of this area loses its highlight.
                for (BallModel.DataBean.SelectBallBean bean : ballNumList) {
                    if (bean.getNumber() == ball_num) {
                        bean.setOk(true);

                        setBallParameter(bean, ball_num, dataBean);
                    } else {
                        bean.setOk(false);
                    }
                }

                // The strip is filled with this area's own ball list so it shows the new ball next
                // to the earlier ones.
                ballHorizonAdapter.setList(ballNumList);
                ballAdapter.notifyDataSetChanged();

                //显示清空
                tv_clear.setVisibility(View.VISIBLE);
                return false;
            }
        });

        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The previously active area loses its highlight before switching. ps moves even
                // when the tapped area is empty; in that case the panel keeps its old content and
                // the strip is emptied.
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballNumList = ballAdapter.getData().get(ps).getBallNumList();
                    if (ballNumList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean s : ballNumList) {
                            s.setOk(false);
                        }
                    }
                }
                ps = position;
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                // The area's first ball is highlighted and loaded. Numbers are appended in rising
                // order and renumbering keeps that order, so this is the area's lowest-numbered
                // ball.
                if (ballNumList.size() > 0) {
                    for (int j = 0; j < ballNumList.size(); j++) {
                        if (j == 0) {
                            ballNumList.get(j).setOk(true);
                            setBallParameter(ballNumList.get(j), ballNumList.get(j).getNumber(), dataBean);
                        } else {
                            ballNumList.get(j).setOk(false);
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

    //路径次点击，展示该次点击的参数设置
    private void setBallParameter(BallModel.DataBean.SelectBallBean selectBallBean, int number, BallModel.DataBean dataBean) {
        // Makes a ball current for editing. It caches the ball, its roads and its area for
        // setSelectBallarameters, shows the panel titled with the given number, refreshes the
        // total, and reselects the road index stored as the ball's mark.
        mySelectBallBean = selectBallBean;
        select_dataList = selectBallBean.getDataList();
        select_dataBean = dataBean;
        ll_parameter.setVisibility(View.VISIBLE);
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // The total uses the cycle wheel's position as an index into cyclesList, with the same
        // 0-means-ball_num rule as elsewhere.
        int number1 = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (number1 == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * number1)));

        }

        List<RoadPathModel.Data> data1 = roadListAdapter.getData();
        for (int j = 0; j < data1.size(); j++) {
            // Only the row at mark is selected and loaded into the wheels. If mark is past the end
            // of the list, no row is selected and the wheels keep their previous content.
            if (j == selectBallBean.getMark()) {
                data1.get(j).setSelect(true);
                setSelectBallarameters(j);
            } else {
                data1.get(j).setSelect(false);
            }
        }


    }

    // 修改选中参数
    private void setMeiBallData(int type, int cyclesTime) {
        // Writes the value into every selected row of the road list by type: 0 horizontal, 1
        // vertical, 2 speed (which also rebuilds the spin range), 3 spin. With no selected row
        // nothing changes.
        List<RoadPathModel.Data> data = roadListAdapter.getData();
        for (RoadPathModel.Data datum : data) {
            if (datum.isSelect()) {
                if (type == 0) {
                    datum.setHorizontal(cyclesTime);
                } else if (type == 1) {
                    datum.setVertical(cyclesTime);
                } else if (type == 2) {
                    datum.setSpeed(cyclesTime);
                    setXuanzhuan(datum, cyclesTime);
                } else if (type == 3) {
                    datum.setXuan(cyclesTime);
                }
            }
        }
    }

    //切换参数 要重新置换滚动值
    private void setSelectBallarameters(int i) {
        // Loads road i of the current ball into the four wheels and boxes. Recording i as the mark
        // lets setBallParameter reselect this road when the ball is shown again.
        mySelectBallBean.setMark(i);
        //旋转参数
        if (select_dataList.get(i).isSetting()) {
            // Changing sb_xuanqiu here runs its listener, which copies this road's isSetting onto
            // all roads of the ball and shows or hides the spin controls.
            sb_xuanqiu.setChecked(true);
        } else {
            sb_xuanqiu.setChecked(false);
        }
        // Horizontal, vertical and speed ranges come from the area. The spin range is derived
        // below from the road's speed.
        int horizontalStart = select_dataBean.getHorizontalStart();
        int horizontalEnd = select_dataBean.getHorizontalEnd();
        int verticalStart = select_dataBean.getVerticalStart();
        int verticalEnd = select_dataBean.getVerticalEnd();
        int speedStart = select_dataBean.getSpeedStart();
        int speedEnd = select_dataBean.getSpeedEnd();

        //水平次数 和滚轮展示
        int leftAndRight = 0;
        if (horizontalList != null && horizontalList.size() > 0) {
            horizontalList.clear();
        }
        horizontalList = new ArrayList<>();
        // The range is inclusive: start -5 and end 5 give 11 entries.
        for (int j = horizontalStart; j <= horizontalEnd; j++) {
            horizontalList.add(j);
        }
        // Matched by value rather than used as an index, because the list may not start at 0. If
        // the stored value is not in the range, position 0 is used and the box shows the range's
        // first value.
        for (int j = 0; j < horizontalList.size(); j++) {
            if (horizontalList.get(j) == select_dataList.get(i).getHorizontal()) {
                leftAndRight = j;
            }
        }

        // Box text, wheel data and wheel position are all set from the same list and index, so the
        // step buttons continue from the displayed value.
        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(leftAndRight)));
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(leftAndRight, false);

        //垂直次数 和滚轮展示
        int highOrLow = 0;
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int j = verticalStart; j <= verticalEnd; j++) {
            verticalList.add(j);
        }
        for (int j = 0; j < verticalList.size(); j++) {
            if (verticalList.get(j) == select_dataList.get(i).getVertical()) {
                highOrLow = j;
            }
        }

        et_highOrLow.setText("" + String.valueOf(verticalList.get(highOrLow)));
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(highOrLow, false);

        //速度次数 和滚轮展示
        int intensity = 0;
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int j = speedStart; j <= speedEnd; j++) {
            speedList.add(j);
        }
        for (int j = 0; j < speedList.size(); j++) {
            if (speedList.get(j) == select_dataList.get(i).getSpeed()) {
                intensity = j;
            }
        }

        et_intensity.setText("" + String.valueOf(speedList.get(intensity)));
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(intensity, false);

        //旋转次数 和滚轮展示
        int xuanqiu = 0;
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        // The spin range runs from 10 - speed up to 100 - speed. Speed 30 gives -20..70, which is
        // 91 values.
        int startXuanqiu = speedList.get(intensity) + 10 - speedList.get(intensity) * 2;
        int endXuanqiu = 100 - speedList.get(intensity);
        for (int j = startXuanqiu; j <= endXuanqiu; j++) {
            xuanzhuanList.add(j);
        }
        // The road's stored spin picks the wheel position. A spin outside the range leaves
        // position 0 on display while the stored value stays as it is.
        for (int j = 0; j < xuanzhuanList.size(); j++) {
            if (xuanzhuanList.get(j) == select_dataList.get(i).getXuan()) {
                xuanqiu = j;
            }
        }

        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(xuanqiu)));
        wheel_xuanqiu.setData(xuanzhuanList);
        wheel_xuanqiu.setSelectedItemPosition(xuanqiu, false);
    }
    //监听速度 改变旋转范围  当调节速度时，重置旋转值
    private void setXuanzhuan(RoadPathModel.Data data, int speed) {
        //旋转次数 和滚轮展示
        int xuanqiu = 0;
        // Rebuilds the spin wheel for a new speed using the same 10 - speed .. 100 - speed range.
        // The road keeps its spin if it is still inside; otherwise its spin is set to 0 and the
        // wheel moves to the entry 0.
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        int startXuanqiu = speed + 10 - speed * 2;
        int endXuanqiu = 100 - speed;
        for (int i = startXuanqiu; i <= endXuanqiu; i++) {
            xuanzhuanList.add(i);
        }

        // Example: speed 40 gives -30..60. A spin of 20 is kept at position 50, while a spin of 65
        // falls outside the range and takes the other branch.
        if (data.getXuan() >= startXuanqiu && data.getXuan() <= endXuanqiu) {
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                if (xuanzhuanList.get(i) == data.getXuan()) {
                    xuanqiu = i;
                }
            }

            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(xuanqiu)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(xuanqiu, false);
        } else {
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                if (xuanzhuanList.get(i) == 0) {
                    xuanqiu = i;
                }
            }
            // The out-of-range spin is overwritten in the road itself, so start and try send 0
            // from then on.
            data.setXuan(0);

            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(xuanqiu)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(xuanqiu, false);
        }
    }

    /**
     * 8-column strip showing the active area's balls. A tap makes a ball the highlighted one and a
     * long press deletes it after confirmation.
     */
    private void setHorizontalBall() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rv_horizontal_ball.setLayoutManager(manager);
        ballHorizonAdapter = new PickleBallHorizonAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The area is read through ps, so the strip must have been filled from the area at
                // ps.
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
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {


                // The confirm dialog can't be closed by touching outside it, and nothing changes
                // unless the confirm button is pressed.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info),
                                getString(R.string.other_cancel), getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The counter drops first. i keeps the deleted ball's
                                        // number for the renumbering below.
                                        ball_num = ball_num - 1;
                                        int i = ballHorizonAdapter.getData().get(position).getNumber();

                                        ballHorizonAdapter.removeAt(position);

                                        BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                                        List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                                        if (ballNumList.get(position).isOk()) {
                                            // When the deleted ball was the highlighted one, the
                                            // highlight moves to the previous ball in this area,
                                            // or to the next one when the deleted ball was first.
                                            if (position > 0) {
                                                ballNumList.get(position - 1).setOk(true);
                                                setBallParameter(ballNumList.get(position - 1), ballNumList.get(position - 1).getNumber(), dataBean);

                                            } else {
                                                if (ballNumList.size() > 1) {
                                                    ballNumList.get(position + 1).setOk(true);
                                                    // The number shown is one less because the
                                                    // renumbering below lowers every number above the
                                                    // deleted one, and a later ball in this area always
                                                    // has a higher number than the deleted ball.
                                                    setBallParameter(ballNumList.get(position + 1), ballNumList.get(position + 1).getNumber() - 1, dataBean);

                                                }
                                            }

                                        }
                                        // With no balls left, the area loses its selection and the
                                        // panel closes.
                                        ballNumList.remove(position);

                                        if (ballNumList.size() <= 0) {
                                            dataBean.setSelect(false);
                                            ll_parameter.setVisibility(View.GONE);

                                        }
                                        // The total is recomputed with the reduced count, using
                                        // the same 0-means-ball_num rule.
                                        int cycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (cycles == 0 ? ball_num : ball_num * cycles)));
                                        //号排序要修改 比删除球号大的 通通-1
                                        List<BallModel.DataBean> data = ballAdapter.getData();
                                        // Renumbering keeps numbers 1..ball_num without gaps. With
                                        // balls 1..5 and ball 3 deleted, 4 and 5 become 3 and 4,
                                        // in whichever areas they sit.
                                        for (BallModel.DataBean datum : data) {
                                            List<BallModel.DataBean.SelectBallBean> ballNum1List = datum.getBallNumList();
                                            for (BallModel.DataBean.SelectBallBean selectBallBean : ballNum1List) {
                                                if (selectBallBean.getNumber() > i) {
                                                    selectBallBean.setNumber(selectBallBean.getNumber() - 1);
                                                }
                                            }
                                        }
                                        ballAdapter.notifyDataSetChanged();

                                        // The strip is refilled only when the active area still
                                        // has balls.
                                        List<BallModel.DataBean.SelectBallBean> ballNum2List = ballAdapter.getData().get(ps).getBallNumList();
                                        if (ballNum2List.size() > 0) {
                                            ballHorizonAdapter.setList(ballNum2List);
                                        }

                                        //查询是否还有其他球位选中 如果没有 则重置全部 移除下方路线集合
                                        if (ball_num == 0) {
                                            // When the last ball overall is gone, everything
                                            // resets as tv_clear does, except that ps keeps its
                                            // value.
                                            for (BallModel.DataBean datum : ballAdapter.getData()) {
                                                datum.setSelect(false);
                                            }
                                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                                            ll_parameter.setVisibility(View.GONE);
                                            ballHorizonAdapter.getData().clear();
                                            ballHorizonAdapter.notifyDataSetChanged();
                                            tv_clear.setVisibility(View.GONE);
                                        }
                                        ballAdapter.notifyDataSetChanged();
                                        return;

                                    }
                                }, null, false)
                        .show();

                return false;
            }
        });

    }

    //判断路线是否清空
    private boolean isClear() {
        // Returns true when no area holds any ball, and false as soon as one area holds at least
        // one.
        boolean isClear = false;
        for (BallModel.DataBean datum : ballAdapter.getData()) {
            if (datum.getBallNumList().size() > 0) {
                isClear = true;
            }
        }
        if (isClear) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Loads the areas for file type A or B from the assets path through JsonUtils, keeps the entry
     * under key "tennis" + type, and caches each area's roads in regionMap.
     */
    private void setBallData(String type) {
        String path = "网球/pick_area_info_tennis" + type + ".json";
        String json = JsonUtils.getJson(getActivity(), path);
        BallModel ballModel = JsonUtils.JsonToObject(json, BallModel.class);
        // With no data, the grid, regionMap and isFirst stay as they were.
        if (ballModel.getData() == null) {
            return;
        }
        HashMap<String, List<BallModel.DataBean>> map = ballModel.getData();
        if (map.size() > 0) {
            isFirst = true;
            for (Map.Entry<String, List<BallModel.DataBean>> entry : map.entrySet()) {
                if (entry.getKey().equals("tennis" + type)) {
                    List<BallModel.DataBean> dataBeans = entry.getValue();
                    // Device type 7 shows only the first 15 areas, which is three rows of the
                    // 5-column grid.
                    if (MyApp.DEVICE_TYPE == 7) {
                        dataBeans = dataBeans.subList(0, 15);
                    }
                    ballAdapter.setList(dataBeans);
                }
            }

            // regionMap is rebuilt for the new set of areas, so long presses look up roads that
            // match the file just loaded.
            regionMap.clear();
            for (BallModel.DataBean bean : ballAdapter.getData()) {
                getRoad(bean.getId(), type);
            }
        }
    }

    /**
     * Maps an area id to its template roads. Areas whose road file is missing or empty have no
     * entry and refuse new balls.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();

    /**
     * The file name joins the type and the area id: type A with id 3 gives road_tennisA_3.json
     * under PickA.
     */
    private void getRoad(int id, String type) {
        String path = "网球/Pick" + type + "/road_tennis" + type + "_" + id + ".json";
        String json = JsonUtils.getJson(getActivity(), path);
        // An empty read or an empty data list leaves the area out of regionMap.
        if (!TextUtils.isEmpty(json)) {
            RoadPathModel roadPathModel = JsonUtils.JsonToObject(json, RoadPathModel.class);
            if (roadPathModel.getData() != null && roadPathModel.getData().size() > 0) {
                regionMap.put(id, roadPathModel.getData());
            }
        }

    }

    /**
     * Loads the grid only the first time. The background, grid layout and device card are
     * reapplied on every resume, so they follow MyApp.DEVICE_TYPE and the current connection.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The file follows the rl_di/rl_zhong choice: A when rl_di is checked, otherwise B.
        if (!isFirst) {
            if (rl_di.isChecked()) {
                setBallData("A");
            } else {
                setBallData("B");
            }
        }

        if (MyApp.DEVICE_TYPE == 8) {
            iv_bg.setImageResource(R.drawable.pickle_bg);
        } else {
            iv_bg.setImageResource(R.drawable.pick_p700);
        }

        setBallLayoutParams(MyApp.DEVICE_TYPE);


        if (BluetoothManager.getInstance().bleIsConnect()) {
            ll_card_bo.setVisibility(View.VISIBLE);
            if(MyApp.DEVICE_TYPE==8) {
                tv_title_tips.setText("P800");
            } else {
                tv_title_tips.setText("P700");
            }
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
     * One handler for the covers, the step buttons, clear, start, try and save. Step buttons act
     * only when ButtonDelayUtil.isFastClick() returns true, move one position, and never go past
     * either end of their list.
     */
    @OnClick({R.id.tv_leftAndRight_top, R.id.tv_leftAndRight_bottom,
            R.id.tv_intensity_top, R.id.tv_intensity_bottom, R.id.tv_shangxuan, R.id.tv_xiaxuan,
            R.id.tv_jia, R.id.tv_jian, R.id.tv_man, R.id.tv_kuai, R.id.tv_highOrLow_top, R.id.tv_highOrLow_bottom,
            R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity, R.id.view_xuanqiu,
            R.id.tv_clear, R.id.bt_start, R.id.tv_try, R.id.tv_sava})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each cover checks its own option and unchecks the other three, which runs
            // rg_group2's listener.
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
            case R.id.tv_leftAndRight_top:

                if (ButtonDelayUtil.isFastClick()) {

                    // The value is read from position+1 before the wheel moves, so the box, the
                    // selected road and the wheel all get the same value.
                    if (wheel_leftAndRight.getCurrentItemPosition() + 1 < horizontalList.size()) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));

                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                    }
                }


                break;
            case R.id.tv_leftAndRight_bottom:

                if (ButtonDelayUtil.isFastClick()) {

                    // At position 0 the down button does nothing.
                    if (wheel_leftAndRight.getCurrentItemPosition() > 0) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_top:

                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_highOrLow.getCurrentItemPosition() + 1 < verticalList.size()) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                    }
                }


                break;
            case R.id.tv_highOrLow_bottom:

                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_highOrLow.getCurrentItemPosition() > 0) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                    }
                }


                break;
            case R.id.tv_intensity_top:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_intensity.getCurrentItemPosition() + 1 < speedList.size()) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));

                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                    }
                }


                break;
            case R.id.tv_intensity_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_intensity.getCurrentItemPosition() > 0) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() - 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));

                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                    }
                }


                break;
            case R.id.tv_shangxuan:
                if (ButtonDelayUtil.isFastClick()) {

                    if (wheel_xuanqiu.getCurrentItemPosition() + 1 < xuanzhuanList.size()) {
                        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() + 1, false);
                    }
                }


                break;
            case R.id.tv_xiaxuan:
                if (ButtonDelayUtil.isFastClick()) {

                    if (wheel_xuanqiu.getCurrentItemPosition() > 0) {
                        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() - 1, false);
                    }
                }


                break;
            case R.id.tv_jia:
                if (ButtonDelayUtil.isFastClick()) {

                    // Stepping the cycles also refreshes the total: going from 4 to 5 cycles with
                    // 3 balls shows 15.
                    if (wheel_cycles.getCurrentItemPosition() + 1 < cyclesList.size()) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));

                        int t = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);

                        if (t == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * t)));

                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                    }
                }


                break;
            case R.id.tv_jian:
                if (ButtonDelayUtil.isFastClick()) {

                    if (wheel_cycles.getCurrentItemPosition() > 0) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));

                        int t = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);

                        if (t == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (ball_num * t)));

                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                    }
                }


                break;
            case R.id.tv_man:
                if (ButtonDelayUtil.isFastClick()) {

                    // tv_man moves the frequency wheel up one value and tv_kuai moves it down one.
                    // Neither changes the total.
                    if (wheel_frequency.getCurrentItemPosition() + 1 < frequencyList.size()) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);

                    }
                }


                break;
            case R.id.tv_kuai:
                if (ButtonDelayUtil.isFastClick()) {

                    if (wheel_frequency.getCurrentItemPosition() > 0) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));

                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                    }
                }


                break;

            case R.id.bt_start: {
                // While MyApp.isServe is set, the press only schedules the flag to be cleared
                // after 3000 ms on the activity and then returns, so a press after that delay goes
                // ahead.
                if (MyApp.isServe) {
                    ((PickleManActivity) getActivity()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                // Needs at least one ball and a Bluetooth connection before building the list.
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (!(BluetoothManager.getInstance().bleIsConnect())) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }

                //循环次数
                int t = wheel_cycles.getCurrentItemPosition();
                //频率
                int p = wheel_frequency.getCurrentItemPosition();
                //循环次数为0时 按999次发送
                int cycleIndex = cyclesList.get(t);
                // A cycle count of 0 is sent as 999.
                if (cycleIndex <= 0) {
                    cycleIndex = 999;
                }

                // Frequency is the wheel's value; with 0..99 it equals the wheel position.
                int commentTime = frequencyList.get(p);


                List<RoadDetailsModel.DataBean.RoadListBean> selectBallList = new ArrayList<>();
                List<BallModel.DataBean> data = ballAdapter.getData();
                // Each ball of every selected area adds one entry, built from its selected road
                // and stamped with the ball's number. If several rows were selected, the last one
                // wins.
                for (BallModel.DataBean datum : data) {
                    if (datum.isSelect()) {
                        List<BallModel.DataBean.SelectBallBean> ballNumList = datum.getBallNumList();
                        for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                            List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                            RoadPathModel.Data s = null;
                            for (RoadPathModel.Data data1 : dataList) {
                                if (data1.isSelect()) {
                                    data1.setNumber(selectBallBean.getNumber());
                                    s = data1;
                                }
                            }

                            RoadDetailsModel.DataBean.RoadListBean roadListBean = new RoadDetailsModel.DataBean.RoadListBean();

                            roadListBean.setHorizontal(s.getHorizontal());
                            roadListBean.setVertical(s.getVertical());
                            roadListBean.setSpeed(s.getSpeed());

                            roadListBean.setAreaId(s.getAreaId());
                            roadListBean.setCreateid(s.getCreateid());
                            roadListBean.setCreatetime(s.getCreatetime());

                            roadListBean.setAreaName(s.getAreaName());
                            roadListBean.setCreateType(s.getCreateType());
                            roadListBean.setDeviceType(s.getDeviceType());

                            // displayorder is sent as a string. The other fields are copied from
                            // the road as they are, including isSetting.
                            roadListBean.setDisplayorder(s.getDisplayorder() + "");
                            roadListBean.setId(s.getId());
                            roadListBean.setName(s.getName());

                            roadListBean.setTenantId(s.getTenantId());
                            roadListBean.setType(s.getType());
                            roadListBean.setXuan(s.getXuan());
                            roadListBean.setSetting(s.isSetting());
                            roadListBean.setNumber(s.getNumber());
                            selectBallList.add(roadListBean);
                        }
                    }
                }


                // The list is sorted with BallNumberComparator before sending.
                Collections.sort(selectBallList, new BallNumberComparator());


                MyApp.isTry = false;
                PickleManActivity activity = (PickleManActivity) getActivity();
                // Cycles, frequency and entry count are passed as strings, and the random checkbox
                // picks between the random and the ordered command.
                if (cb_random.isChecked()) {
                    MyApp.random = true;
                    BluetoothManager.getInstance().tennisRandomServeCommand(cycleIndex + "", commentTime + "", selectBallList.size() + "", selectBallList);
                } else {
                    MyApp.random = false;
                    BluetoothManager.getInstance().tennisServeCommand(cycleIndex + "", commentTime + "", selectBallList.size() + "", selectBallList);
                }

                // Then the activity is given the running plan: the mode label from rl_di, the
                // cycles, the frequency, the list that was sent, the full area list and the random
                // flag.
                activity.frmShow(getActivity().getString(R.string.operation_zidingyi),
                        rl_di.isChecked() ? "底线" : "中线", 0, cycleIndex, commentTime, selectBallList, data, 0,
                        cb_random.isChecked());

                break;
            }

            case R.id.tv_try:
                // Sends one cycle of the highlighted ball of each selected area and sets
                // MyApp.isTry. Unlike start, its checks run ball count first, then serve lock,
                // then connection, and it does not call frmShow.
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isServe) {
                    ((PickleManActivity) getActivity()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (!(BluetoothManager.getInstance().bleIsConnect())) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    return;
                }

                //循环次数
                int t = wheel_cycles.getCurrentItemPosition();
                //频率
                int p = wheel_frequency.getCurrentItemPosition();
                //试发 循环为1
                int cycleIndex = cyclesList.get(t);


                // The cycle value read here is not what gets sent: the command below always uses
                // "1".
                int commentTime = frequencyList.get(p);


                List<RoadDetailsModel.DataBean.RoadListBean> selectBallList = new ArrayList<>();
                List<BallModel.DataBean> data = ballAdapter.getData();
                for (BallModel.DataBean datum : data) {
                    if (datum.isSelect()) {
                        List<BallModel.DataBean.SelectBallBean> ballNumList = datum.getBallNumList();
                        for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                            // Only balls with isOk, the highlighted ones, are sent, each with its
                            // selected road.
                            if(selectBallBean.isOk()){
                                List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                                RoadPathModel.Data s = null;
                                for (RoadPathModel.Data data1 : dataList) {
                                    if (data1.isSelect()) {
                                        data1.setNumber(selectBallBean.getNumber());
                                        s = data1;
                                    }
                                }

                                RoadDetailsModel.DataBean.RoadListBean roadListBean = new RoadDetailsModel.DataBean.RoadListBean();

                                roadListBean.setHorizontal(s.getHorizontal());
                                roadListBean.setVertical(s.getVertical());
                                roadListBean.setSpeed(s.getSpeed());

                                roadListBean.setAreaId(s.getAreaId());
                                roadListBean.setCreateid(s.getCreateid());
                                roadListBean.setCreatetime(s.getCreatetime());

                                roadListBean.setAreaName(s.getAreaName());
                                roadListBean.setCreateType(s.getCreateType());
                                roadListBean.setDeviceType(s.getDeviceType());

                                roadListBean.setDisplayorder(s.getDisplayorder() + "");
                                roadListBean.setId(s.getId());
                                roadListBean.setName(s.getName());

                                roadListBean.setTenantId(s.getTenantId());
                                roadListBean.setType(s.getType());
                                roadListBean.setXuan(s.getXuan());
                                roadListBean.setSetting(s.isSetting());
                                roadListBean.setNumber(s.getNumber());
                                selectBallList.add(roadListBean);
                            }
                        }
                    }
                }


                Collections.sort(selectBallList, new BallNumberComparator());


                // MyApp.isTry marks this send as a trial, while start sets it to false.
                MyApp.isTry = true;
                PickleManActivity activity = (PickleManActivity) getActivity();
                if (cb_random.isChecked()) {
                    MyApp.random = true;
                    BluetoothManager.getInstance().tennisRandomServeCommand(1 + "", commentTime + "", selectBallList.size() + "", selectBallList);
                } else {
                    MyApp.random = false;
                    BluetoothManager.getInstance().tennisServeCommand(1 + "", commentTime + "", selectBallList.size() + "", selectBallList);
                }

                break;
            // Discards every ball and resets the counter, the panel, the strip and the active
            // area. It does nothing when no area file is loaded.
            case R.id.tv_clear:
                List<BallModel.DataBean> data1 = ballAdapter.getData();
                if (data1.size() <= 0) {
                    return;
                }
                for (BallModel.DataBean datum : data1) {
                    datum.setSelect(false);
                    datum.getBallNumList().clear();
                }
                // ps goes back to -1 along with the count, so the strip handlers no longer refer
                // to an area.
                ball_num = 0;
                ps = -1;
                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));

                //恢复默认 清空横向球列表
                ballHorizonAdapter.getData().clear();
                ll_parameter.setVisibility(View.GONE);
                ballAdapter.notifyDataSetChanged();

                ballHorizonAdapter.notifyDataSetChanged();


                //清空全部
                tv_clear.setVisibility(View.GONE);
                break;
            // Hands the plan to PickleSavePopup: cycles (0 becomes 999), frequency, the full area
            // list, the ball count, the mode label from rl_di and the random flag. Needs at least
            // one ball.
            case R.id.tv_sava:
                if (ball_num <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int t1 = wheel_cycles.getCurrentItemPosition();
                // Uses the same 0-to-999 rule as start, so a saved plan and a started plan carry
                // the same cycle count.
                int cycleIndex1 = cyclesList.get(t1) <= 0 ? 999 : cyclesList.get(t1);
                int commentTime1 = frequencyList.get(wheel_frequency.getCurrentItemPosition());
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new PickleSavePopup(getContext(), cycleIndex1, commentTime1, ballAdapter.getData(), ball_num, 0, "",  rl_di.isChecked() ? "底线" : "中线", cb_random.isChecked()))
                        .show();
                break;
        }

    }

}
