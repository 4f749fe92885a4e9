/*
 * Drives a screen for editing a saved tennis serving plan and sending it to a connected machine
 * over Bluetooth. initData reads the plan from the intent and copies its paths into newDataList.
 * setBallData then loads the court areas for side "A" or "B" from bundled JSON, and getRoad loads
 * each area's candidate paths into regionMap. Once 25 areas are stored, setDefaultBallPath
 * rebuilds the plan as numbered balls. The ball grid, chip strip, path list, wheels and text
 * fields all edit the same shared state: ps, ball_num, roadDataBean, mySelectBallBean and
 * select_dataList. Start and try turn that state into RoadListBean lists for BluetoothManager.
 */
package com.belsania.wd.tennis.activity;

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
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.pop.TennisSavePopup;
import com.belsania.wd.tennis.adapter.TennisBallDerailsAdapter;
import com.belsania.wd.tennis.adapter.TennisBallHorizonDetailsAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：网球参数  详情页面
 */
public class TennisDetailsActivity extends BaseActivity {

    /**
     * Placeholder view that ImmersionBar sizes to the status bar in initView.
     */
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;
    /**
     * Radio option for the non-"中线" device position; checking it reloads the areas from the "A"
     * files.
     */
    @BindView(R.id.rl_di)
    RadioLayout rl_di;
    /**
     * Radio option for the "中线" device position; checking it reloads the areas from the "B" files.
     */
    @BindView(R.id.rl_zhong)
    RadioLayout rl_zhong;
    @BindView(R.id.tv_di)
    AppCompatTextView tv_di;
    @BindView(R.id.tv_zhong)
    AppCompatTextView tv_zhong;
    /**
     * Group holding rl_di and rl_zhong; its listener wipes every ball and reloads the areas
     * whenever the position changes.
     */
    @BindView(R.id.rg_group_weizhi)
    RadioLayoutGroup rg_group_weizhi;
    /**
     * Five-column grid of court areas, backed by ballAdapter; a long press adds a ball to an area
     * and a tap makes the area current.
     */
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    @BindView(R.id.et_cycles)
    EditText et_cycles;
    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;
    @BindView(R.id.et_frequency)
    EditText et_frequency;
    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;
    @BindView(R.id.rl_leftAndRight)
    RadioLayout rl_leftAndRight;
    @BindView(R.id.et_leftAndRight)
    EditText et_leftAndRight;
    @BindView(R.id.wheel_leftAndRight)
    WheelPicker wheel_leftAndRight;
    @BindView(R.id.rl_highOrLow)
    RadioLayout rl_highOrLow;
    @BindView(R.id.et_highOrLow)
    EditText et_highOrLow;
    @BindView(R.id.view_highOrLow)
    View view_highOrLow;
    @BindView(R.id.wheel_highOrLow)
    WheelPicker wheel_highOrLow;
    @BindView(R.id.rl_intensity)
    RadioLayout rl_intensity;
    @BindView(R.id.et_intensity)
    EditText et_intensity;
    @BindView(R.id.view_intensity)
    View view_intensity;
    @BindView(R.id.wheel_intensity)
    WheelPicker wheel_intensity;
    /**
     * Group of the four parameter selectors (left/right, high/low, intensity, spin); the checked
     * one has its overlay view hidden.
     */
    @BindView(R.id.rg_group2)
    RadioLayoutGroup rg_group2;
    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;
    @BindView(R.id.tv_gun1)
    AppCompatTextView tv_gun1;
    @BindView(R.id.tv_gun2)
    AppCompatTextView tv_gun2;
    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;
    @BindView(R.id.bt_start)
    AppCompatButton bt_start;
    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;
    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;
    @BindView(R.id.ll_cycles)
    LinearLayoutCompat ll_cycles;
    @BindView(R.id.ll_zhong)
    LinearLayoutCompat ll_zhong;
    @BindView(R.id.ll_etCycles)
    LinearLayoutCompat ll_etCycles;
    @BindView(R.id.ll_dzxian)
    LinearLayoutCompat ll_dzxian;
    /**
     * Card with the device name and code; it is shown in initData only while Bluetooth is
     * connected and hidden again on an "order_over" event.
     */
    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;
    /**
     * Spin switch; it shows the spin controls and copies its state into the setting flag of every
     * path in the road list.
     */
    @BindView(R.id.sb_xuanqiu)
    CheckBox sb_xuanqiu;
    /**
     * Random-order switch; its state picks the random or ordered serve command and is passed to
     * the save popup and KaishiBean.
     */
    @BindView(R.id.cb_random)
    CheckBox cb_random;
    @BindView(R.id.et_xuanqiu)
    EditText et_xuanqiu;
    @BindView(R.id.wheel_xuanqiu)
    WheelPicker wheel_xuanqiu;
    @BindView(R.id.rl_xuanqiu)
    RadioLayout rl_xuanqiu;
    @BindView(R.id.ll_xuanzhuan)
    LinearLayoutCompat ll_xuanzhuan;
    @BindView(R.id.view_xuanqiu)
    View view_xuanqiu;
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;
    /**
     * Horizontal list of the candidate paths of the active ball; the flagged one is what the
     * wheels edit.
     */
    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;
    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;
    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;


    /**
     * Adapter for the area grid; each area's ball list is the main record of the plan.
     */
    private TennisBallDerailsAdapter ballAdapter;
    /**
     * Adapter for the chip strip, which lists the balls of the current area ps.
     */
    private TennisBallHorizonDetailsAdapter ballHorizonAdapter;
    /**
     * ps is the index of the current area in ballAdapter, with -1 for none. ball_num counts balls
     * across all areas and is also the highest ball number. cycles and frequency are wheel indices
     * from the intent. id and inx are only passed on to KaishiBean and TennisSavePopup.
     */
    private int ps = -1, ball_num = 0, cycles, frequency, id, inx;
    private String title, devicePosition;
    private boolean isFirst = false;
    /**
     * Static and public, so its value outlives this activity; it starts from the intent and
     * follows cb_random, and each change refreshes both adapters.
     */
    public static boolean isRandom;
    /**
     * roadDataBean is set only by setDefaultBallPath to the last area that matched a passed path.
     * While it is null, grid taps are ignored and start or try send roadList_des unchanged.
     * select_dataBean is the area whose ranges build the parameter wheels.
     */
    private BallModel.DataBean roadDataBean, select_dataBean;
    /**
     * Area id mapped to that area's template paths from JSON; only non-empty lists are stored, and
     * new balls copy from them.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();
    /**
     * Values behind the six wheels. cyclesList and frequencyList are fixed ranges; the other four
     * are rebuilt from the current area and path in setSelectBallarameters and setXuanzhuan.
     */
    private List<Integer> cyclesList, frequencyList,
            horizontalList, verticalList, speedList, xuanzhuanList;
    /**
     * select_dataList is the path list of the active ball, and setBallParameter hands it to
     * roadListAdapter; newDataList holds the intent's paths converted to RoadPathModel.Data.
     */
    private List<RoadPathModel.Data> select_dataList, newDataList;
    /**
     * The path list exactly as received in the intent; start and try send it as-is when
     * roadDataBean is null.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList_des;
    private TennisRoadListAdapter roadListAdapter;
    /**
     * Active ball; its mark is the index of its flagged path and is updated whenever another path
     * is chosen.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;
    private HashMap<Integer, HashMap<Integer, List<RoadPathModel.Data>>> roadListMap = new HashMap<>();

    //蓝牙命令的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread. "order_over" hides the device card and "serve_completed" resets
        // the button to its start label; the other listed types are accepted and ignored.
        if (event.getDataType().equals("order_over")) {
            ll_card_bo.setVisibility(View.GONE);
        } else if (event.getDataType().equals("heartbeat_battery_data")) {
        } else if (event.getDataType().equals("not_enough_power")) {
        } else if (event.getDataType().equals("completed_normally")) {
        } else if (event.getDataType().equals("serve_completed")) { //走完所有路径
            bt_start.setText(getString(R.string.operation_archive_kaishi));
        }
    }

    /**
     * 功能：字符串转十六进制
     */
    private String stringToHex(String string) {
        // Each char becomes Integer.toHexString of its code with no padding. "AB" gives "4142",
        // but a tab (9) gives the single digit "9", so the output width per char varies.
        char[] chars = string.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : chars) {
            stringBuilder.append(Integer.toHexString(c));
        }
        return stringBuilder.toString();
    }

    /**
     * The white status bar is drawn through the placeholder view, so the layout must contain
     * status_bar_view.
     */
    @Override
    protected void initView() {
        //调整状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
    }

    /**
     * The order below matters. Extras are read first, the adapters are created next, and
     * setTranData builds cyclesList before setBallData. setBallData can reach setBallParameter,
     * which reads cyclesList and wheel_cycles.
     */
    @Override
    protected void initData() {

        //获取传过来的数据
        Intent intent = getIntent();
        // Any exception while reading extras or converting paths is only logged, and
        // initialisation goes on with the fields still at their defaults.
        try {
            //是否暂停 传递过来时 名字
            if (MyApp.isPause) {
                // The label shows the start text when MyApp.isPause is set and the pause text
                // otherwise, matching what bt_start will do on tap.
                bt_start.setText(getString(R.string.operation_archive_kaishi));
            } else {
                bt_start.setText(getString(R.string.operation_archive_zanting));
            }
            title = intent.getExtras().getString("title");
            // Bundle.getInt returns 0 for a missing key, so an absent cycles or frequency selects
            // the first wheel entry.
            cycles = intent.getExtras().getInt("cycles");
            frequency = intent.getExtras().getInt("frequency");
            id = intent.getExtras().getInt("id");
            inx = intent.getExtras().getInt("inx");
            devicePosition = intent.getExtras().getString("devicePosition");
            isRandom = intent.getExtras().getBoolean("isRandom");
            cb_random.setChecked(isRandom);
            // Unchecked cast of the serialized path list; the loop below iterates it, so a missing
            // extra ends up in the catch above.
            roadList_des = (List<RoadDetailsModel.DataBean.RoadListBean>) intent.getSerializableExtra("roadList");
            // Each passed path becomes a new RoadPathModel.Data with the same field values; the
            // select flag is left at its default so setDefaultBallPath can set it.
            newDataList = new ArrayList<>();
            for (RoadDetailsModel.DataBean.RoadListBean bean : roadList_des) {
                RoadPathModel.Data data = new RoadPathModel.Data();
                data.setHorizontal(bean.getHorizontal());
                data.setVertical(bean.getVertical());
                data.setSpeed(bean.getSpeed());
                data.setAreaId(bean.getAreaId());
                data.setCreateid(bean.getCreateid());
                data.setCreatetime(bean.getCreatetime());
                data.setAreaName(bean.getAreaName());
                data.setCreateType(bean.getCreateType());
                data.setDeviceType(bean.getDeviceType());
                data.setDisplayorder(bean.getDisplayorder());
                data.setId(bean.getId());
                data.setXuan(bean.getXuan());
                data.setSetting(bean.isSetting());
                data.setName(bean.getName());
                data.setTenantId(bean.getTenantId());
                data.setType(bean.getType());
                newDataList.add(data);
            }
        } catch (Exception e) {
            Log.d("TAG", "初始化失败：" + e);
            e.printStackTrace();
        }
        // The device card appears only when BluetoothManager reports a connection, and shows the
        // code from MyApp.DEVICE_CODE.
        if (BluetoothManager.getInstance().bleIsConnect()) {
            ll_card_bo.setVisibility(View.VISIBLE);
            tv_title_tips.setText("T500");
            tv_number.setText(String.format(getString(R.string.service_machine_coding), "" + MyApp.DEVICE_CODE));
        } else {
            ll_card_bo.setVisibility(View.GONE);
        }
        // Only the exact string "中线" selects the centre option; any other position, even an
        // unknown one, is treated as the other option.
        if (devicePosition.equals("中线")) {
            rl_zhong.setChecked(true);
            tv_di.setTextColor(getResources().getColor(R.color.tennis_man));
            tv_zhong.setTextColor(getResources().getColor(R.color.white));
        } else {
            rl_di.setChecked(true);
            tv_di.setTextColor(getResources().getColor(R.color.white));
            tv_zhong.setTextColor(getResources().getColor(R.color.tennis_man));
        }
        // Battery view and text both come from the last value cached in MyApp.battery.
        mBatteryView.setPower(MyApp.battery);
        mBatteryText.setText(MyApp.battery + "%");
        // Creates ballAdapter and its listeners; must run before setBallData fills it and before
        // setDefaultBallPath reads it.
        setPlayfieldDetection();
        setHorizontalBall();
        // Creates roadListAdapter, which setBallParameter and setMeiBallData use.
        setEvent();
        setRadioLayoutGroupData();
        setInputDisplay();
        // Builds cyclesList and frequencyList and selects the passed indices; setDefaultBallPath
        // relies on them through setBallParameter.
        setTranData();
        // isDefault true means the passed plan is rebuilt once all areas' paths are loaded;
        // position "中线" reads the "B" files and everything else reads the "A" files.
        if (devicePosition.equals("中线")) setBallData("B", true);
        else setBallData("A", true);
    }

    /**
     * Rebuilds the passed plan. Each passed path j whose area id matches a grid area becomes a new
     * ball in that area, numbered ball_num + 1. For example, paths in areas 5, 5 and 9 give area 5
     * balls 1 and 2 and area 9 ball 3, and ps and roadDataBean end on area 9. Paths whose area id
     * matches no grid area are skipped.
     */
    private void setDefaultBallPath() {
        for (int j = 0; j < newDataList.size(); j++) {
            List<BallModel.DataBean> ballDataBeanList = ballAdapter.getData();
            for (int i = 0; i < ballDataBeanList.size(); i++) {
                if (newDataList.get(j).getAreaId() == ballDataBeanList.get(i).getId()) {
                    roadDataBean = ballDataBeanList.get(i);
                    ps = i;
                    roadDataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> ballNumList = roadDataBean.getBallNumList();
                    // Numbers come from the shared counter, so they run 1..n in the order of
                    // newDataList across all areas.
                    ball_num += 1;
                    BallModel.DataBean.SelectBallBean ballBean = new BallModel.DataBean.SelectBallBean();
                    ballBean.setNumber(ball_num);
                    List<RoadPathModel.Data> list = new ArrayList<>();
                    // The ball's path list is a fresh copy of the area's templates, so edits to it
                    // never touch regionMap.
                    List<RoadPathModel.Data> list2 = regionMap.get(newDataList.get(j).getAreaId());
                    for (int k = 0; k < list2.size(); k++) {
                        // The template whose name equals the passed path's name is replaced by the
                        // passed values, flagged select, and its index stored as the ball's mark.
                        if (list2.get(k).getName().equals(newDataList.get(j).getName())) {
                            ballBean.setMark(k);
                            RoadPathModel.Data data = new RoadPathModel.Data();
                            data.setSelect(true);
                            data.setHorizontal(newDataList.get(j).getHorizontal());
                            data.setVertical(newDataList.get(j).getVertical());
                            data.setSpeed(newDataList.get(j).getSpeed());
                            data.setAreaId(newDataList.get(j).getAreaId());
                            data.setCreateid(newDataList.get(j).getCreateid());
                            data.setCreatetime(newDataList.get(j).getCreatetime());
                            data.setAreaName(newDataList.get(j).getAreaName());
                            data.setCreateType(newDataList.get(j).getCreateType());
                            data.setDeviceType(newDataList.get(j).getDeviceType());
                            data.setDisplayorder(newDataList.get(j).getDisplayorder());
                            data.setId(newDataList.get(j).getId());
                            data.setName(newDataList.get(j).getName());
                            data.setTenantId(newDataList.get(j).getTenantId());
                            data.setType(newDataList.get(j).getType());
                            data.setXuan(newDataList.get(j).getXuan());
                            data.setSetting(newDataList.get(j).isSetting());
                            list.add(data);
                        } else {
                            RoadPathModel.Data data = new RoadPathModel.Data();
                            // A non-matching template is flagged select only when it is first, so
                            // when the match is not at index 0 two paths carry the flag until
                            // setBallParameter re-flags by mark.
                            if (k == 0) data.setSelect(true);
                            data.setHorizontal(list2.get(k).getHorizontal());
                            data.setVertical(list2.get(k).getVertical());
                            data.setSpeed(list2.get(k).getSpeed());
                            data.setAreaId(list2.get(k).getAreaId());
                            data.setCreateid(list2.get(k).getCreateid());
                            data.setCreatetime(list2.get(k).getCreatetime());
                            data.setAreaName(list2.get(k).getAreaName());
                            data.setCreateType(list2.get(k).getCreateType());
                            data.setDeviceType(list2.get(k).getDeviceType());
                            data.setDisplayorder(list2.get(k).getDisplayorder());
                            data.setId(list2.get(k).getId());
                            data.setName(list2.get(k).getName());
                            data.setTenantId(list2.get(k).getTenantId());
                            data.setType(list2.get(k).getType());
                            data.setXuan(list2.get(k).getXuan());
                            // Every copy takes the spin setting of the passed path, not of its own
                            // template.
                            data.setSetting(newDataList.get(j).isSetting());
                            list.add(data);
                        }
                    }
                    ballBean.setDataList(list);
                    ballNumList.add(ballBean);
                }
            }
        }
        // The last added ball (number == ball_num) in the last matched area becomes active and
        // loads the editor; the others in that area get ok cleared.
        if (roadDataBean != null) {
            List<BallModel.DataBean.SelectBallBean> ballNumList = roadDataBean.getBallNumList();
            for (BallModel.DataBean.SelectBallBean bean : ballNumList) {
                if (bean.getNumber() == ball_num) {
                    bean.setOk(true);
                    setBallParameter(bean, ball_num, roadDataBean);
                } else {
                    bean.setOk(false);
                }
            }
            // The chip strip shows only the balls of roadDataBean's area, and the clear button
            // appears because the plan has balls.
            ballHorizonAdapter.setList(ballNumList);
            ballAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            ll_cycles.setVisibility(View.GONE);
            ll_zhong.setVisibility(View.GONE);
            ll_etCycles.setVisibility(View.GONE);
            ll_dzxian.setVisibility(View.GONE);
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + newDataList.size()));
        }
    }


    /**
     * Fills the cycle wheel with 0..999 and the frequency wheel with 0..99. The passed cycles and
     * frequency are used as list indices, which equal their values because both lists start at 0,
     * so they must lie in those ranges.
     */
    private void setTranData() {
        //数据
        if (cyclesList != null && cyclesList.size() > 0) cyclesList.clear();
        cyclesList = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        // The edit field shows the value at the passed index, for example cycles 3 shows "3".
        et_cycles.setText("" + String.valueOf(cyclesList.get(cycles)));
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(cycles, false);

        if (frequencyList != null && frequencyList.size() > 0) frequencyList.clear();
        frequencyList = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        et_frequency.setText("" + frequency);
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(frequency, false);
        // Scrolling the cycle wheel updates the field and the ball count. Zero cycles counts one
        // round: with 4 balls, 0 shows 4 and 3 shows 12.
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String cycles = String.valueOf(data);
                et_cycles.setText(cycles);
                String substring2 = cycles;
                int intCycles = Integer.parseInt(substring2);
                if (intCycles == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + intCycles * ball_num));
                }
            }
        });
        // The frequency wheel only mirrors its value into the field; no count depends on it.
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String frequency = String.valueOf(data);
                et_frequency.setText(frequency);
            }
        });

        // On the Done key, the typed cycle count is clamped to 0..999. Empty or below the minimum
        // resets to the first entry, above the maximum goes to the last entry with a toast (typing
        // 1200 gives 999), and an in-range value selects its wheel position. Returning true
        // consumes the action.
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String speed = v.getText().toString();
                    // The bounds are read from the list ends rather than fixed constants, so they
                    // follow cyclesList if its range changes.
                    int startCycles = cyclesList.get(0);
                    int endCycles = cyclesList.get(cyclesList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_cycles.setText("" + startCycles);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (startCycles == 0)
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        else
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num * startCycles));
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_cycles.setText("" + startCycles);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (startCycles == 0)
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        else
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num * startCycles));
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) > endCycles) {
                        et_cycles.setText("" + endCycles);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        if (endCycles == 0)
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        else
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num * endCycles));
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    // A linear search finds the wheel position of the typed value; since values
                    // equal indices here, it lands on that same index.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(speed)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            String cycles = String.valueOf(Integer.parseInt(speed));
                            int intCycles = Integer.parseInt(cycles);
                            if (intCycles == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + intCycles * ball_num));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }

        });

        // Same clamp-or-select handling for the frequency field on Done, within 0..99, without any
        // ball-count update.
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String speed = v.getText().toString();
                    int startCycles = frequencyList.get(0);
                    int endCycles = frequencyList.get(frequencyList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_frequency.setText("" + startCycles);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_frequency.setText("" + startCycles);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) > endCycles) {
                        et_frequency.setText("" + endCycles);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(speed)) {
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
     * Adds Done-key handlers to the four parameter fields. Each one clamps the typed value to its
     * wheel list, moves the wheel, and writes the value into the flagged path through
     * setMeiBallData with state 0, 1, 2 or 3. The lists are built by setSelectBallarameters, so a
     * path must have been loaded first.
     */
    private void setInputDisplay() {
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String speed = v.getText().toString();
                    int startCycles = horizontalList.get(0);
                    int endCycles = horizontalList.get(horizontalList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_leftAndRight.setText("" + startCycles);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        // Writes the clamped value, not the typed one, so the path never holds a
                        // value outside the current area's range.
                        setMeiBallData(0, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_leftAndRight.setText("" + startCycles);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    // Above the range, for example 25 when the area allows 10..20, the field and
                    // path both get 20 and a toast shows the limit.
                    if (Integer.parseInt(speed) > endCycles) {
                        et_leftAndRight.setText("" + endCycles);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, endCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(speed)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(speed));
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
                    String speed = v.getText().toString();
                    int startCycles = verticalList.get(0);
                    int endCycles = verticalList.get(verticalList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_highOrLow.setText("" + startCycles);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_highOrLow.setText("" + startCycles);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) > endCycles) {
                        et_highOrLow.setText("" + endCycles);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, endCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(speed)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(speed));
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
                    String speed = v.getText().toString();
                    int startCycles = speedList.get(0);
                    int endCycles = speedList.get(speedList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_intensity.setText("" + startCycles);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        // State 2 is speed, so setMeiBallData also rebuilds the spin range from
                        // the new value and may reset the path's spin to 0.
                        setMeiBallData(2, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_intensity.setText("" + startCycles);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) > endCycles) {
                        et_intensity.setText("" + endCycles);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, endCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(speed)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(speed));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        et_xuanqiu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String speed = v.getText().toString();
                    // The spin bounds come from xuanzhuanList, which depends on the current speed:
                    // 10 - speed up to 100 - speed.
                    int startCycles = xuanzhuanList.get(0);
                    int endCycles = xuanzhuanList.get(xuanzhuanList.size() - 1);
                    //收起软键盘
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(speed)) {
                        et_xuanqiu.setText("" + startCycles);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) < startCycles) {
                        et_xuanqiu.setText("" + startCycles);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, startCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + startCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(speed) > endCycles) {
                        et_xuanqiu.setText("" + endCycles);
                        wheel_xuanqiu.setSelectedItemPosition(xuanzhuanList.size() - 1, false);
                        setMeiBallData(3, endCycles);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + endCycles).show();
                        return true;
                    }
                    for (int i = 0; i < xuanzhuanList.size(); i++) {
                        if (xuanzhuanList.get(i) == Integer.parseInt(speed)) {
                            wheel_xuanqiu.setSelectedItemPosition(i, false);
                            setMeiBallData(3, Integer.parseInt(speed));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts with left/right as the selected parameter, its overlay hidden. Each wheel listener
     * mirrors its value into its field and into the flagged path; null data is ignored.
     */
    private void setRadioLayoutGroupData() {
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_leftAndRight.setText(String.valueOf(data));
                String lr = String.valueOf(data);
                // State 0 edits horizontal, 1 vertical, 2 speed and 3 spin in setMeiBallData.
                setMeiBallData(0, Integer.parseInt(lr));
            }
        });

        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_highOrLow.setText(String.valueOf(data));
                String lr = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(lr));
            }
        });
        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_intensity.setText(String.valueOf(data));
                String lr = String.valueOf(data);

                setMeiBallData(2, Integer.parseInt(lr));
            }
        });
        wheel_xuanqiu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_xuanqiu.setText(String.valueOf(data));
                String lr = String.valueOf(data);
                setMeiBallData(3, Integer.parseInt(lr));
            }
        });

        // Hides the overlay of the chosen parameter and shows the other three, so tapping an
        // overlay (handled in onViewClicked) selects that parameter. tv_gun1 and tv_gun2 are
        // highlighted only for the first two options.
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

        // Changing the device position throws away the whole plan. Counters reset so numbering
        // restarts at 1, all three lists are emptied and the editor is hidden, then areas for the
        // new side load with isDefault false, so the passed plan is not rebuilt.
        rg_group_weizhi.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_di:
                        Log.d("TAG", "详情点击了底线");
                        tv_di.setTextColor(getResources().getColor(R.color.white));
                        tv_zhong.setTextColor(getResources().getColor(R.color.tennis_man));
                        ball_num = 0;
                        ps = -1;
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        roadListAdapter.getData().clear();
                        ballAdapter.getData().clear();
                        ballHorizonAdapter.getData().clear();
                        ll_parameter.setVisibility(View.GONE);
                        roadListAdapter.notifyDataSetChanged();
                        ballAdapter.notifyDataSetChanged();
                        ballHorizonAdapter.notifyDataSetChanged();
                        tv_clear.setVisibility(View.GONE);
                        // devicePosition is kept in step with the choice because save and start
                        // pass it on.
                        devicePosition = "底线";
                        setBallData("A", false);
                        break;
                    case R.id.rl_zhong:
                        Log.d("TAG", "详情点击了中线");
                        tv_di.setTextColor(getResources().getColor(R.color.tennis_man));
                        tv_zhong.setTextColor(getResources().getColor(R.color.white));
                        ball_num = 0;
                        ps = -1;
                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        roadListAdapter.getData().clear();
                        ballAdapter.getData().clear();
                        ballHorizonAdapter.getData().clear();
                        ll_parameter.setVisibility(View.GONE);
                        roadListAdapter.notifyDataSetChanged();
                        ballAdapter.notifyDataSetChanged();
                        ballHorizonAdapter.notifyDataSetChanged();
                        tv_clear.setVisibility(View.GONE);
                        devicePosition = "中线";
                        setBallData("B", false);
                        break;
                }
            }
        });

    }

    /**
     * Sets up the spin and random switches and the road list. The spin controls start hidden, and
     * sb_xuanqiu is unchecked before its listener is attached, so that call triggers nothing.
     */
    private void setEvent() {
        sb_xuanqiu.setChecked(false);
        rl_xuanqiu.setVisibility(View.GONE);
        ll_xuanzhuan.setVisibility(View.GONE);
        // Updates the static isRandom and redraws both adapters so their items can reflect the
        // random state.
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();

            }
        });
        // Checking or unchecking copies the state into the setting flag of every candidate path of
        // the active ball, not just the flagged one. setSelectBallarameters also calls setChecked,
        // so loading a path can rewrite its siblings' flags when the state changes.
        sb_xuanqiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rl_xuanqiu.setVisibility(View.VISIBLE);
                    ll_xuanzhuan.setVisibility(View.VISIBLE);
                    List<RoadPathModel.Data> list = roadListAdapter.getData();
                    if (list.size() > 0) {
                        for (RoadPathModel.Data data : list) {
                            data.setSetting(true);
                        }
                    }
                } else {
                    rl_xuanqiu.setVisibility(View.GONE);
                    ll_xuanzhuan.setVisibility(View.GONE);
                    List<RoadPathModel.Data> list = roadListAdapter.getData();
                    if (list.size() > 0) {
                        for (RoadPathModel.Data data : list) {
                            data.setSetting(false);
                        }
                    }
                }
            }
        });

        XLinearBuilder xLinearBuilder = new XLinearBuilder(getActivity()).setSpacing(10);
        // Horizontal path list with vertical scrolling turned off and 10 of spacing between items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        };

        rl_roadList_view.addItemDecoration(xLinearBuilder.build());
        rl_roadList_view.setLayoutManager(layoutManager);
        roadListAdapter = new TennisRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        // Tapping an unflagged path makes it the only flagged one and loads it into the wheels,
        // which also stores it as the ball's mark. Tapping the already flagged path only redraws.
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                List<RoadPathModel.Data> list = roadListAdapter.getData();
                if (!list.get(i).isSelect()) {
                    for (int j = 0; j < list.size(); j++) {
                        if (j == i) {
                            list.get(j).setSelect(true);
                            setSelectBallarameters(j);
                        } else {
                            list.get(j).setSelect(false);
                        }
                    }
                }
                roadListAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Sets up the five-column area grid with vertical scrolling off. A long press adds a ball and
     * a tap changes the current area; both do nothing until roadDataBean is set.
     */
    private void setPlayfieldDetection() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        };
        rv_ball.setLayoutManager(layoutManager);
        ballAdapter = new TennisBallDerailsAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                // Until setDefaultBallPath has mapped a passed path, roadDataBean is null and long
                // presses are swallowed, so the plan cannot be edited.
                if (roadDataBean == null) return true;
                // At most 46 balls: once ball_num reaches 46, a toast is shown and nothing is
                // added.
                if (ball_num >= 46) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.chaoguole)).show();
                    return false;
                }
                // Moving to another area clears the ok flags of the previous area's balls. If the
                // new area has no balls yet, the chip strip is emptied before the new ball is
                // shown.
                if (ps != i && ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballNumList = ballAdapter.getData().get(ps).getBallNumList();
                    if (ballNumList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean bean : ballNumList) {
                            bean.setOk(false);
                        }
                    }
                    if (ballAdapter.getData().get(i).getBallNumList().size() <= 0) {
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                BallModel.DataBean dataBean = ballAdapter.getData().get(i);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // Only areas with loaded paths in regionMap can take a ball; others show the
                // weiball toast.
                if (regionMap.get(dataBean.getId()) != null && regionMap.get(dataBean.getId()).size() > 0) {
                    ps = i;
                    dataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                    // The new ball gets the next global number; for example, with balls 1 to 3
                    // spread over areas, this one becomes 4 wherever it lands.
                    ball_num += 1;
                    BallModel.DataBean.SelectBallBean ballBean = new BallModel.DataBean.SelectBallBean();
                    ballBean.setNumber(ball_num);
                    List<RoadPathModel.Data> list = new ArrayList<>();
                    List<RoadPathModel.Data> list2 = regionMap.get(dataBean.getId());
                    // Each template is copied field by field with its select flag left at default,
                    // so the new ball's paths are independent of regionMap and of other balls.
                    // Setting and number are not copied.
                    for (RoadPathModel.Data data : list2) {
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
                        list.add(data2);
                    }
                    ballBean.setDataList(list);
                    ballNumList.add(ballBean);
                    // The new ball becomes active and loads the editor; every other ball of this
                    // area gets ok cleared.
                    for (BallModel.DataBean.SelectBallBean bean : ballNumList) {
                        if (bean.getNumber() == ball_num) {
                            bean.setOk(true);
                            setBallParameter(bean, ball_num, dataBean);
                        } else {
                            bean.setOk(false);
                        }
                    }
                    ballHorizonAdapter.setList(ballNumList);
                    ballAdapter.notifyDataSetChanged();
                    tv_clear.setVisibility(View.VISIBLE);
                } else
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                return false;
            }
        });
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Tapping an area makes it current and activates its first ball. An area with no
                // balls becomes current and empties the chip strip, but leaves the editor as it was.
                if (roadDataBean == null) return;
                // The previous current area loses all ok flags before ps moves, so only the new
                // area can show an active chip.
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> ballNumList = ballAdapter.getData().get(ps).getBallNumList();
                    if (ballNumList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean bean : ballNumList) {
                            bean.setOk(false);
                        }
                    }
                }
                ps = i;
                BallModel.DataBean dataBean = ballAdapter.getData().get(i);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                // The first ball of the area, which is the earliest added, becomes active and
                // loads the editor.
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


    /**
     * Makes bean the active ball. Its own path list goes to roadListAdapter, the title shows its
     * number, and the round count uses the current cycle wheel. Then only the path at the ball's
     * mark is flagged and loaded into the wheels. Callers must have built cyclesList first.
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean bean, int number, BallModel.DataBean data) {
        mySelectBallBean = bean;
        // select_dataList is the ball's own list, not a copy, so every wheel edit lands directly
        // in the ball.
        select_dataList = bean.getDataList();
        select_dataBean = data;
        ll_parameter.setVisibility(View.VISIBLE);
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));
        // The count uses the wheel's current value and ball_num over all areas; 0 cycles counts
        // one round.
        int nowCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (nowCycles == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + nowCycles * ball_num));
        }
        // Re-flagging by mark leaves exactly one flagged path in the active ball, even when the
        // list arrived with two flagged.
        List<RoadPathModel.Data> list = roadListAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == mySelectBallBean.getMark()) {
                list.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                list.get(i).setSelect(false);
            }
        }

    }

    /**
     * Writes number into every flagged path of the road list (normally one) under state 0
     * horizontal, 1 vertical, 2 speed or 3 spin. A speed change also recomputes the spin range,
     * which can reset spin to 0. With no flagged path nothing changes.
     */
    private void setMeiBallData(int state, int number) {
        List<RoadPathModel.Data> list = roadListAdapter.getData();
        for (RoadPathModel.Data data : list) {
            if (data.isSelect()) {
                if (state == 0) {
                    data.setHorizontal(number);
                } else if (state == 1) {
                    data.setVertical(number);
                } else if (state == 2) {
                    data.setSpeed(number);
                    setXuanzhuan(data, number);

                } else if (state == 3) data.setXuan(number);
            }
        }

    }

    /**
     * Loads path positon of the active ball into the editor. It stores positon as the ball's mark,
     * sets the spin switch from the path's setting, and rebuilds the left/right, high/low and
     * intensity wheels as inclusive ranges from select_dataBean's start and end values. Each wheel
     * is placed on the path's value.
     */
    private void setSelectBallarameters(int positon) {
        mySelectBallBean.setMark(positon);
        if (select_dataList.get(positon).isSetting()) {
            sb_xuanqiu.setChecked(true);
        } else {
            sb_xuanqiu.setChecked(false);
        }
        // The ranges belong to the area stored by setBallParameter, so that call must come first.
        int startHorizon = select_dataBean.getHorizontalStart();
        int endHorizon = select_dataBean.getHorizontalEnd();
        int startVertical = select_dataBean.getVerticalStart();
        int endVertical = select_dataBean.getVerticalEnd();
        int startIntensity = select_dataBean.getSpeedStart();
        int endIntensity = select_dataBean.getSpeedEnd();

        //左右
        if (horizontalList != null && horizontalList.size() > 0) horizontalList.clear();
        horizontalList = new ArrayList<>();
        for (int i = startHorizon; i <= endHorizon; i++) {
            horizontalList.add(i);
        }
        int mark = 0;
        // Finds the index of the path's value; for example, range 10..20 with horizontal 14 gives
        // mark 4. A value outside the range leaves mark 0, so the wheel shows the range start
        // while the path keeps its own value until edited.
        for (int i = 0; i < horizontalList.size(); i++) {
            if (horizontalList.get(i) == select_dataList.get(positon).getHorizontal()) {
                mark = i;
            }
        }

        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(mark)));
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(mark, false);

        //高低
        if (verticalList != null && verticalList.size() > 0) verticalList.clear();
        verticalList = new ArrayList<>();
        for (int i = startVertical; i <= endVertical; i++) {
            verticalList.add(i);
        }
        // mark is reused for each wheel, so it is reset to 0 before every search.
        mark = 0;
        for (int i = 0; i < verticalList.size(); i++) {
            if (verticalList.get(i) == select_dataList.get(positon).getVertical()) {
                mark = i;
            }
        }

        et_highOrLow.setText("" + String.valueOf(verticalList.get(mark)));
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(mark, false);

        //强度走
        if (speedList != null && speedList.size() > 0) speedList.clear();
        speedList = new ArrayList<>();
        for (int i = startIntensity; i <= endIntensity; i++) {
            speedList.add(i);
        }
        mark = 0;
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i) == select_dataList.get(positon).getSpeed()) {
                mark = i;
            }
        }

        et_intensity.setText("" + String.valueOf(speedList.get(mark)));
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(mark, false);

        //旋转走
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) xuanzhuanList.clear();
        xuanzhuanList = new ArrayList<>();
        // Spin range is 10 - speed up to 100 - speed, from the intensity just shown. Speed 30
        // gives -20..70 (91 values), speed 0 gives 10..100. The start never passes the end, so the
        // list is never empty.
        int start = speedList.get(mark) + 10 - speedList.get(mark) * 2;
        int end = 100 - speedList.get(mark);
        for (int i = start; i <= end; i++) {
            xuanzhuanList.add(i);
        }
        // Unlike setXuanzhuan, a spin outside the range is not reset here; the wheel just sits on
        // the first entry.
        mark = 0;
        for (int i = 0; i < xuanzhuanList.size(); i++) {
            if (xuanzhuanList.get(i) == select_dataList.get(positon).getXuan()) {
                mark = i;
            }
        }

        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(mark)));
        wheel_xuanqiu.setData(xuanzhuanList);
        wheel_xuanqiu.setSelectedItemPosition(mark, false);
    }

    /**
     * 显示 旋球 旋转走的数字
     */
    private void setXuanzhuan(RoadPathModel.Data data, int speed) {
        // Rebuilds the spin range for a new speed and places the wheel on the path's spin. If the
        // spin falls outside the new range, the path's spin is set to 0 and the wheel goes to 0's
        // position.
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) xuanzhuanList.clear();
        xuanzhuanList = new ArrayList<>();
        // Same bounds as setSelectBallarameters: 10 - speed to 100 - speed. Speed 30 gives
        // -20..70.
        int start = speed + 10 - speed * 2;
        int end = 100 - speed;
        for (int i = start; i <= end; i++) {
            xuanzhuanList.add(i);
        }
        int mark = 0;
        // Example with speed 30: spin 50 stays and selects index 70, while spin 80 is out of range
        // and becomes 0.
        if (data.getXuan() >= start && data.getXuan() <= end) {
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                if (xuanzhuanList.get(i) == data.getXuan()) {
                    mark = i;
                }
            }
            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(mark)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(mark, false);
        } else {
            // 0 lies inside the range whenever speed is between 10 and 100; otherwise the search
            // finds nothing and mark stays at the first entry.
            for (int i = 0; i < xuanzhuanList.size(); i++) {
                if (xuanzhuanList.get(i) == 0) {
                    mark = i;
                }
            }
            data.setXuan(0);
            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(mark)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(mark, false);
        }
    }

    /**
     * Sets up the eight-column chip strip for the current area's balls, with vertical scrolling
     * off. A tap activates a chip and a long press asks before deleting the ball.
     */
    private void setHorizontalBall() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        };
        rv_horizontal_ball.setLayoutManager(layoutManager);
        ballHorizonAdapter = new TennisBallHorizonDetailsAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);
        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Chips always belong to area ps, so chip i is ball i of that area; the tapped one
                // becomes active and the rest lose ok.
                BallModel.DataBean data = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> ballNumList = data.getBallNumList();
                for (int j = 0; j < ballNumList.size(); j++) {
                    if (j == i) {
                        ballNumList.get(j).setOk(true);
                        setBallParameter(ballNumList.get(j), ballNumList.get(j).getNumber(), data);
                    } else {
                        ballNumList.get(j).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                // The confirm dialog cannot be closed by tapping outside, so a delete happens only
                // through its confirm button.
                new XPopup.Builder(TennisDetailsActivity.this)
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // ball_num drops first and the deleted number is kept for the
                                // renumbering further down.
                                ball_num -= 1;
                                int number = ballHorizonAdapter.getData().get(i).getNumber();
                                ballHorizonAdapter.removeAt(i);
                                BallModel.DataBean data = ballAdapter.getData().get(ps);
                                List<BallModel.DataBean.SelectBallBean> ballNumList = data.getBallNumList();
                                // If the deleted ball was active, the previous chip takes over, or
                                // the next one when the first chip was deleted. The next one is
                                // passed its number minus one, the value it will have after the
                                // renumbering below.
                                if (ballNumList.get(i).isOk()) {
                                    if (i > 0) {
                                        ballNumList.get(i - 1).setOk(true);
                                        setBallParameter(ballNumList.get(i - 1), ballNumList.get(i - 1).getNumber(), data);

                                    } else {
                                        if (ballNumList.size() > 1) {
                                            ballNumList.get(i + 1).setOk(true);
                                            setBallParameter(ballNumList.get(i + 1), ballNumList.get(i + 1).getNumber() - 1, data);

                                        }
                                    }
                                }
                                ballNumList.remove(i);
                                // The round count uses the reduced ball_num; 0 cycles counts one
                                // round.
                                int roundCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (roundCycles == 0 ? ball_num : ball_num * roundCycles)));
                                // An area left with no balls is unselected and the editor is
                                // hidden.
                                if (ballNumList.size() <= 0) {
                                    data.setSelect(false);
                                    ll_parameter.setVisibility(View.GONE);
                                }
                                // Every ball in every area numbered above the deleted one moves
                                // down by one, so numbers stay 1..ball_num. For example, deleting
                                // 3 from balls 1 to 5 turns 4 and 5 into 3 and 4.
                                List<BallModel.DataBean> ballList = ballAdapter.getData();
                                for (BallModel.DataBean dataBean : ballList) {
                                    for (BallModel.DataBean.SelectBallBean ball : dataBean.getBallNumList()) {
                                        if (ball.getNumber() > number) {
                                            ball.setNumber(ball.getNumber() - 1);
                                        }
                                    }
                                }
                                ballAdapter.notifyDataSetChanged();
                                // The strip is refilled only when the area still has balls; an
                                // emptied area's strip already lost its chip through removeAt.
                                List<BallModel.DataBean.SelectBallBean> ballDataListNumList = ballAdapter.getData().get(ps).getBallNumList();
                                if (ballDataListNumList.size() > 0) {
                                    ballHorizonAdapter.setList(ballDataListNumList);
                                }
                                // With no balls left anywhere, every area is unselected and the
                                // strip, editor and clear button are reset.
                                if (ball_num == 0) {
                                    List<BallModel.DataBean> ballDataList = ballAdapter.getData();
                                    for (BallModel.DataBean dataBean : ballDataList) {
                                        dataBean.setSelect(false);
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

    /**
     * Returns true when no area holds any ball; count only ever becomes 1, so it reports presence,
     * not a number.
     */
    private boolean isClear() {
        int count = 0;
        for (BallModel.DataBean bean : ballAdapter.getData()) {
            if (bean.getBallNumList().size() > 0) {
                count = 1;
            }
        }
        return count == 0;
    }

    /**
     * 读取场地区域数据，再逐个区域读取路径
     */
    private void setBallData(String position, boolean isDefault) {
        // Reads the area JSON for the given side, "A" or "B". It fills the grid from the entry
        // keyed "tennis" plus the side, then loads paths for each area in grid order. Returns
        // early when the file has no data map.
        BallModel ballModel = JsonUtils.JsonToObject(JsonUtils.getJson(this,
                "网球/tennis_area_info_tennis" + position + ".json"), BallModel.class);
        if (ballModel.getData() == null) return;
        HashMap<String, List<BallModel.DataBean>> map = ballModel.getData();
        if (map.size() > 0) {
            isFirst = true;
            // Only the matching key is used; other entries in the map are ignored.
            for (Map.Entry<String, List<BallModel.DataBean>> entry : map.entrySet()) {
                if (entry.getKey().equals("tennis" + position)) {
                    ballAdapter.setList(entry.getValue());
                }
            }
            // regionMap is cleared before loading, so paths from the other side never remain.
            regionMap.clear();
            for (BallModel.DataBean bean : ballAdapter.getData()) {
                getRoad(bean.getId(), position, isDefault);
            }
        }
    }

    /**
     * Loads the path file for one area and side into regionMap; empty or missing data is skipped,
     * which leaves the area unable to take balls.
     */
    private void getRoad(int areaId, String position, boolean isDefault) {
        String fileName = "网球/Tennis" + position + "/road_tennis" + position + "_" + areaId + ".json";
        RoadPathModel roadPathModel = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), fileName), RoadPathModel.class);
        if (roadPathModel.getData() != null && roadPathModel.getData().size() > 0) {
            regionMap.put(areaId, roadPathModel.getData());
            //所有区域的路径读取完后 显示传过来的路径
            if (isDefault && regionMap.size() == 25) {
                setDefaultBallPath();
            }
        }
    }

    /**
     * One handler for every tappable control. Step buttons go ahead only when
     * ButtonDelayUtil.isFastClick() returns true. Each moves its wheel one place within bounds and
     * writes the new value to the field and, for the parameters, to the flagged path.
     */
    @OnClick({R.id.tv_sava, R.id.iv_back, R.id.tv_jian,
            R.id.tv_jia, R.id.tv_man, R.id.tv_kuai,
            R.id.tv_clear, R.id.bt_start,
            R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity, R.id.view_xuanqiu,
            R.id.tv_leftAndRight_top, R.id.tv_leftAndRight_bottom,
            R.id.tv_highOrLow_top, R.id.tv_highOrLow_bottom,
            R.id.tv_intensity_top, R.id.tv_intensity_bottom,
            R.id.tv_try,
            R.id.tv_shangxuan, R.id.tv_xiaxuan
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_shangxuan:
                if (ButtonDelayUtil.isFastClick()) {
                    int xz = wheel_xuanqiu.getCurrentItemPosition();
                    // Steps spin up one entry only while a next entry exists; the value is read
                    // before the wheel moves.
                    if (xz + 1 < xuanzhuanList.size()) {
                        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() + 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_xiaxuan:
                if (ButtonDelayUtil.isFastClick()) {
                    int xz = wheel_xuanqiu.getCurrentItemPosition();
                    if (xz > 0) {
                        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1)));
                        setMeiBallData(3, xuanzhuanList.get(wheel_xuanqiu.getCurrentItemPosition() - 1));
                        wheel_xuanqiu.setSelectedItemPosition(wheel_xuanqiu.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_leftAndRight_top:
                if (ButtonDelayUtil.isFastClick()) {
                    int leftAndRight = wheel_leftAndRight.getCurrentItemPosition();
                    if (leftAndRight + 1 < horizontalList.size()) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_leftAndRight_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    int leftAndRight = wheel_leftAndRight.getCurrentItemPosition();
                    if (leftAndRight > 0) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_top:
                if (ButtonDelayUtil.isFastClick()) {
                    int highOrLow = wheel_highOrLow.getCurrentItemPosition();
                    if (highOrLow + 1 < verticalList.size()) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_highOrLow_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    int highOrLow = wheel_highOrLow.getCurrentItemPosition();
                    if (highOrLow > 0) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() - 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_intensity_top:
                if (ButtonDelayUtil.isFastClick()) {
                    int intensity = wheel_intensity.getCurrentItemPosition();
                    if (intensity + 1 < speedList.size()) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_intensity_bottom:
                if (ButtonDelayUtil.isFastClick()) {
                    int intensity = wheel_intensity.getCurrentItemPosition();
                    if (intensity > 0) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() - 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() - 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            // The overlays check their radio layouts directly, one on and three off, each time.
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
            case R.id.iv_back:
                finish();
                break;
            // Opens the save popup. Saving is refused only when the plan was edited (roadDataBean
            // set) and now has no balls. A cycle value of 0 is passed as 999. The popup receives
            // the frequency value, all areas with their balls, ball_num, inx, title,
            // devicePosition and the random switch.
            case R.id.tv_sava: {
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                int currentItemPosition = wheel_cycles.getCurrentItemPosition();
                int nowCycles = cyclesList.get(currentItemPosition);
                if (nowCycles <= 0) {
                    nowCycles = 999;
                }
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(new TennisSavePopup(this, nowCycles,
                                frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData(), ball_num, inx, title, devicePosition, cb_random.isChecked()))
                        .show();
                break;
            }
            // When paused, builds the path list and starts serving; when running, posts
            // "details_received_suspension" and marks paused. Starting needs a connection and is
            // refused for an edited plan with no balls. A cycle value of 0 is sent as 999.
            case R.id.bt_start:
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isPause) {
                    // While MyApp.isServe is set, this tap does nothing but schedule the flag to
                    // clear after 3000 ms, so a later tap can go through.
                    if (MyApp.isServe) {
                        postDelayed(() -> MyApp.isServe = false, 3000);
                        return;
                    }
                    //发送开球命令
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        //获取 圈数
                        int currentPosition1 = wheel_cycles.getCurrentItemPosition();
                        //获取 频率
                        int currentPosition2 = wheel_frequency.getCurrentItemPosition();
                        //获取 具体的圈数
                        int cycles = cyclesList.get(currentPosition1);
                        if (cycles <= 0) //循环圈数
                            cycles = 999;
                        //获取频率秒
                        int cyclesFRequency = frequencyList.get(currentPosition2);//获取频率具体秒数
                        //得到集合 roadList
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = new ArrayList<>();
                        // With an unedited plan, the passed paths go out unchanged through the
                        // random command whatever the random switch shows.
                        if (roadDataBean == null) {//没有进行修改
                            roadList.addAll(roadList_des);
                            MyApp.isPause = false;
                            bt_start.setText(getString(R.string.operation_archive_zanting));
                            MyApp.isTry = false;
                            MyApp.random = true;
                            //获取圈数圈 频率秒  路径个数，路径（按球个数）
                            BluetoothManager.getInstance().tennisRandomServeCommand("" + cycles, "" + cyclesFRequency, "" + roadList.size(), roadList);
                        } else {
                            // Each ball of every selected area contributes one path, stamped with
                            // its ball number. If several paths of a ball are flagged, the last
                            // flagged one wins.
                            for (BallModel.DataBean dataBean : ballAdapter.getData()) {//球个数
                                if (dataBean.isSelect()) {
                                    for (BallModel.DataBean.SelectBallBean ball : dataBean.getBallNumList()) {//第一球
                                        RoadPathModel.Data data = null;
                                        for (RoadPathModel.Data road : ball.getDataList()) {//第一排
                                            if (road.isSelect()) {
                                                road.setNumber(ball.getNumber());
                                                data = road;
                                            }
                                        }
                                        RoadDetailsModel.DataBean.RoadListBean roadListBean = new RoadDetailsModel.DataBean.RoadListBean();
                                        roadListBean.setHorizontal(data.getHorizontal());
                                        roadListBean.setVertical(data.getVertical());
                                        roadListBean.setSpeed(data.getSpeed());
                                        roadListBean.setAreaId(data.getAreaId());
                                        roadListBean.setCreateid(data.getCreateid());
                                        roadListBean.setCreatetime(data.getCreatetime());
                                        roadListBean.setAreaName(data.getAreaName());
                                        roadListBean.setCreateType(data.getCreateType());
                                        roadListBean.setDeviceType(data.getDeviceType());
                                        roadListBean.setDisplayorder("" + data.getDisplayorder());
                                        roadListBean.setId(data.getId());
                                        roadListBean.setName(data.getName());
                                        roadListBean.setTenantId(data.getTenantId());
                                        roadListBean.setType(data.getType());
                                        roadListBean.setXuan(data.getXuan());
                                        roadListBean.setSetting(data.isSetting());
                                        roadListBean.setNumber(data.getNumber());
                                        roadList.add(roadListBean);
                                    }
                                }
                            }
                            // Sorted with BallNumberComparator so paths gathered area by area go
                            // out ordered by ball number; for example, areas holding 2,5 and 1,3,4
                            // give 1..5.
                            Collections.sort(roadList, new BallNumberComparator());
                            MyApp.isPause = false;
                            bt_start.setText(getString(R.string.operation_archive_zanting));
                            MyApp.isTry = false;
                            // The random switch picks between the random and the ordered serve
                            // command; MyApp.random records which was used.
                            if (cb_random.isChecked()) {
                                MyApp.random = true;
                                BluetoothManager.getInstance().tennisRandomServeCommand("" + cycles, "" + cyclesFRequency, "" + roadList.size(), roadList);
                            } else {
                                MyApp.random = false;
                                BluetoothManager.getInstance().tennisServeCommand("" + cycles, "" + cyclesFRequency, "" + roadList.size(), roadList);
                            }

                        }
                        // KaishiBean carries the sent list and settings to subscribers, and the
                        // screen closes 300 ms later.
                        EventBus.getDefault().post(new KaishiBean(title, devicePosition, id, cycles, cyclesFRequency, roadList, null, inx, cb_random.isChecked()));
                        postDelayed(() -> finish(), 300);//延迟关闭界面
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent("details_received_suspension", ""));
                    MyApp.isPause = true;
                    bt_start.setText(getString(R.string.operation_archive_kaishi));
                }
                break;
            // Removes every ball from every area and resets the counters and editor; with an empty
            // grid it returns at once.
            case R.id.tv_clear:
                List<BallModel.DataBean> dataList = ballAdapter.getData();
                if (dataList.size() <= 0) return;
                for (BallModel.DataBean bean : dataList) {
                    bean.setSelect(false);
                    bean.getBallNumList().clear();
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
            // Sends a one-cycle test of the plan. It needs a connection and works only while
            // paused. Unlike start, it keeps MyApp.isPause and stays on this screen.
            case R.id.tv_try:
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isServe) {
                    postDelayed(() -> MyApp.isServe = false, 3000);
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {

                    if (MyApp.isPause) {
                        int currentPosition1 = wheel_cycles.getCurrentItemPosition();
                        //获取 频率
                        int currentPosition2 = wheel_frequency.getCurrentItemPosition();
                        //获取 具体的圈数
                        int cycles = cyclesList.get(currentPosition1);
                        //获取频率秒
                        int cyclesFRequency = frequencyList.get(currentPosition2);//获取频率具体秒数
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = new ArrayList<>();
                        if (roadDataBean == null) {//没有进行修改
                            roadList.addAll(roadList_des);
                            MyApp.isTry = true;
                            MyApp.random = true;
                            //获取圈数圈 频率秒  路径个数，路径（按球个数）
                            BluetoothManager.getInstance().tennisRandomServeCommand("" + 1, "" + cyclesFRequency, "" + roadList.size(), roadList);
                        } else {
                            for (BallModel.DataBean dataBean : ballAdapter.getData()) {//球个数
                                if (dataBean.isSelect()) {
                                    for (BallModel.DataBean.SelectBallBean ball : dataBean.getBallNumList()) {//第一球
                                        // Only balls whose ok flag is set are tested, which the
                                        // selection handlers keep to the active ball of the
                                        // current area.
                                        if (ball.isOk()) {
                                            RoadPathModel.Data data = null;
                                            for (RoadPathModel.Data road : ball.getDataList()) {//第一排
                                                if (road.isSelect()) {
                                                    road.setNumber(ball.getNumber());
                                                    data = road;
                                                }
                                            }
                                            RoadDetailsModel.DataBean.RoadListBean roadListBean = new RoadDetailsModel.DataBean.RoadListBean();
                                            roadListBean.setHorizontal(data.getHorizontal());
                                            roadListBean.setVertical(data.getVertical());
                                            roadListBean.setSpeed(data.getSpeed());
                                            roadListBean.setAreaId(data.getAreaId());
                                            roadListBean.setCreateid(data.getCreateid());
                                            roadListBean.setCreatetime(data.getCreatetime());
                                            roadListBean.setAreaName(data.getAreaName());
                                            roadListBean.setCreateType(data.getCreateType());
                                            roadListBean.setDeviceType(data.getDeviceType());
                                            roadListBean.setDisplayorder("" + data.getDisplayorder());
                                            roadListBean.setId(data.getId());
                                            roadListBean.setName(data.getName());
                                            roadListBean.setTenantId(data.getTenantId());
                                            roadListBean.setType(data.getType());
                                            roadListBean.setXuan(data.getXuan());
                                            roadListBean.setSetting(data.isSetting());
                                            roadListBean.setNumber(data.getNumber());
                                            roadList.add(roadListBean);
                                        }
                                    }
                                }
                            }
                            Collections.sort(roadList, new BallNumberComparator());

                            MyApp.isTry = true;
                            if (cb_random.isChecked()) {
                                MyApp.random = true;
                                BluetoothManager.getInstance().tennisRandomServeCommand("" + 1, "" + cyclesFRequency, "" + roadList.size(), roadList);
                            } else {
                                MyApp.random = false;
                                BluetoothManager.getInstance().tennisServeCommand("" + 1, "" + cyclesFRequency, "" + roadList.size(), roadList);
                            }
                        }
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.qiulu_yunxing)).show();
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }

                break;
            // Steps the cycle wheel down one place and updates the round count from the new value,
            // 0 counting one round.
            case R.id.tv_jian:
                if (ButtonDelayUtil.isFastClick()) {
                    int current = wheel_cycles.getCurrentItemPosition();
                    if (current > 0) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));
                        int nowCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                        if (nowCycles == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + nowCycles * ball_num));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_jia:
                if (ButtonDelayUtil.isFastClick()) {
                    int current = wheel_cycles.getCurrentItemPosition();
                    if (current + 1 < cyclesList.size()) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));
                        int nowCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                        if (nowCycles == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + nowCycles * ball_num));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // tv_man moves the frequency wheel up one entry and tv_kuai moves it down one, each
            // within 0..99.
            case R.id.tv_man:
                if (ButtonDelayUtil.isFastClick()) {
                    int current = wheel_frequency.getCurrentItemPosition();
                    if (current + 1 < frequencyList.size()) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            case R.id.tv_kuai:
                if (ButtonDelayUtil.isFastClick()) {
                    int current = wheel_frequency.getCurrentItemPosition();
                    if (current > 0) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; every @BindView id above must exist in it.
        return R.layout.tennis_activity_details;
    }

    @Override
    public void onResume() {
        // No work of its own beyond the base class.
        super.onResume();
    }

    @Override
    public void onPause() {
        // Leaves the plan and Bluetooth state as they are; only the base class runs.
        super.onPause();

    }

}
