/*
 * Edits and runs one saved pickleball serving scheme on a Bluetooth ball machine. The scheme
 * arrives as intent extras. The court grid of areas is built from bundled JSON assets, and each
 * saved road is restored as a numbered ball inside its area. Tapping an area or a ball in the
 * horizontal strip makes that ball active through setBallParameter, which loads its road list and
 * the four parameter wheels; wheel, editor and arrow input then all reach setMeiBallData, which
 * writes into the selected road of the active ball. The handlers share ps, ball_num, regionMap,
 * roadDataBean and the select_ fields, and ball numbers are kept at 1..ball_num across all areas.
 * Start, try and save turn the chosen roads into RoadListBean lists for BluetoothManager commands
 * or the save popup, with MyApp flags holding pause and serve state.
 */
package com.belsania.wd.badminton.pickleball.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.belsania.wd.badminton.pickleball.adapter.PickleBallDerailsAdapter;
import com.belsania.wd.badminton.pickleball.adapter.PickleBallHorizonDetailsAdapter;
import com.belsania.wd.badminton.pickleball.adapter.PickleRoadListAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.KaishiBean;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>匹克球定制方案编辑详情</p>
 */
public class PickleDetailsActivity extends BaseActivity {

    @BindView(R.id.bt_start)
    AppCompatButton bt_start;

    @BindView(R.id.status_bar_view)
    View view;

    @BindView(R.id.rl_roadList_view)
    RecyclerView rl_roadList_view;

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

    @BindView(R.id.et_xuanqiu)
    EditText et_xuanqiu;

    @BindView(R.id.wheel_xuanqiu)
    WheelPicker wheel_xuanqiu;

    @BindView(R.id.et_cycles)
    EditText et_cycles;

    @BindView(R.id.wheel_cycles)
    WheelPicker wheel_cycles;

    @BindView(R.id.et_frequency)
    EditText et_frequency;

    @BindView(R.id.wheel_frequency)
    WheelPicker wheel_frequency;

    @BindView(R.id.rv_horizontal_ball)
    RecyclerView rv_horizontal_ball;

    @BindView(R.id.ll_parameter)
    LinearLayoutCompat ll_parameter;

    @BindView(R.id.tv_parameter)
    AppCompatTextView tv_parameter;

    @BindView(R.id.tv_train_ball)
    AppCompatTextView tv_train_ball;

    @BindView(R.id.tv_clear)
    AppCompatTextView tv_clear;

    @BindView(R.id.ll_card_bo)
    CardView ll_card_bo;

    @BindView(R.id.tv_title_tips)
    AppCompatTextView tv_title_tips;

    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;

    @BindView(R.id.mBatteryView)
    BatteryView mBatteryView;

    @BindView(R.id.mBatteryText)
    AppCompatTextView mBatteryText;

    /**
     * Radio group that picks which of the four parameter wheels is the checked one; its listener
     * swaps the overlay views and the two tv_gun labels so only the checked wheel is directly
     * usable.
     */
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

    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;

    @BindView(R.id.cb_random)
    CheckBox cb_random;

    /**
     * Overlay over the left/right wheel. It is hidden while that wheel is checked; while shown, a
     * tap on it lands in onViewClicked and checks that wheel's radio instead of moving the wheel.
     */
    @BindView(R.id.view_leftAndRight)
    View view_leftAndRight;

    @BindView(R.id.view_highOrLow)
    View view_highOrLow;

    @BindView(R.id.view_intensity)
    View view_intensity;

    @BindView(R.id.view_xuanqiu)
    View view_xuanqiu;

    /**
     * Radio group for the machine position. Switching it wipes every placed ball and reloads the
     * grid for the other position, so the saved balls are not carried over.
     */
    @BindView(R.id.rg_group_weizhi)
    RadioLayoutGroup rg_group_weizhi;

    @BindView(R.id.rl_di)
    RadioLayout rl_di;

    @BindView(R.id.rl_zhong)
    RadioLayout rl_zhong;

    @BindView(R.id.tv_di)
    AppCompatTextView tv_di;

    @BindView(R.id.tv_zhong)
    AppCompatTextView tv_zhong;

    @BindView(R.id.sb_xuanqiu)
    CheckBox sb_xuanqiu;

    @BindView(R.id.ll_xuanzhuan)
    LinearLayoutCompat ll_xuanzhuan;

    @BindView(R.id.ll_etCycles)
    LinearLayoutCompat ll_etCycles;

    @BindView(R.id.ll_dzxian)
    LinearLayoutCompat ll_dzxian;

    @BindView(R.id.ll_zhong)
    LinearLayoutCompat ll_zhong;

    @BindView(R.id.ll_cycles)
    LinearLayoutCompat ll_cycles;

    @BindView(R.id.tv_gun1)
    AppCompatTextView tv_gun1;

    @BindView(R.id.tv_gun2)
    AppCompatTextView tv_gun2;

    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;

    private boolean isFirst = false;

    private String title;
    /**
     * Compared against "中线": that value selects asset letter "B" and rl_zhong, and any other value
     * selects "A" and rl_di. The value is also passed on unchanged when starting or saving.
     */
    private String devicePosition;
    /**
     * Initial cycle count from the intent. setTranData uses it directly as a wheel position, which
     * works because the cycle list holds 0..999 with position equal to value.
     */
    private int cycles;
    /**
     * Initial frequency from the intent, used the same way as cycles on the 0..99 frequency list,
     * where position equals value.
     */
    private int frequency;
    private int id;
    /**
     * Ball made active by the latest setBallParameter call. setSelectBallarameters writes the
     * index of the chosen road into its mark, so the ball reopens on that road.
     */
    BallModel.DataBean.SelectBallBean mySelectBallBean;
    /**
     * Static, so the value outlives this screen. It is set from the intent, then by cb_random, and
     * both ball adapters are redrawn whenever it changes.
     */
    public static boolean isRandom = false;

    private PickleRoadListAdapter roadListAdapter;

    /**
     * Road list passed in the intent. When no saved road matches a grid area (roadDataBean stays
     * null), start and try send this list as it is instead of building one from the grid.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList_des;

    private PickleBallDerailsAdapter ballAdapter;//球位集合

    private PickleBallHorizonDetailsAdapter ballHorizonAdapter;//横排球位集合

    /**
     * The first four ranges are rebuilt for every activated road by setSelectBallarameters from
     * the area's start and end values. Each holds consecutive integers, so value = first value +
     * wheel position.
     */
    private List<Integer> horizontalList;//左右
    private List<Integer> verticalList;//高低
    private List<Integer> speedList;//强度
    /**
     * Spin range. It depends on the current speed and is rebuilt by setSelectBallarameters and by
     * setXuanzhuan after each speed change.
     */
    private List<Integer> xuanzhuanList;//旋球
    /**
     * Fixed ranges filled once in setTranData: cycles 0..999 and frequency 0..99.
     */
    private List<Integer> cyclesList;//轮次
    private List<Integer> frequencyList;//球频

    /**
     * Road list of the active ball, handed to roadListAdapter. setMeiBallData edits the selected
     * item of that adapter, and setSelectBallarameters reads the current values from here.
     */
    private List<RoadPathModel.Data> select_dataList;
    /**
     * Area that owns the active ball. Its horizontal, vertical and speed start/end fields bound
     * the parameter wheels.
     */
    private BallModel.DataBean select_dataBean;

    /**
     * Index of this scheme, read from the intent and passed through unchanged to KaishiBean and
     * the save popup.
     */
    private int inx;

    /**
     * Intent roads converted to RoadPathModel.Data. setDefaultBallPath matches them to grid areas
     * by areaId and to the area's road templates by name.
     */
    private List<RoadPathModel.Data> newDataList;

    /**
     * Area id to that area's road templates, loaded from the asset files. setBallData clears and
     * refills it on every grid load, and an area missing here cannot receive balls.
     */
    private HashMap<Integer, List<RoadPathModel.Data>> regionMap = new HashMap<>();

    /**
     * Set only by setDefaultBallPath, to the last area that matched a saved road. Null means the
     * scheme matched no area: grid taps are ignored, the no-ball checks are skipped, and start/try
     * send roadList_des directly.
     */
    private BallModel.DataBean roadDataBean;
    /**
     * Total balls across all areas and the number given to the next added ball. Deletion renumbers
     * the rest so numbers always run 1..ball_num with no gaps.
     */
    private int ball_num = 0;//首页添加的球数

    /**
     * Grid position of the area whose balls fill the horizontal strip; -1 when no area is chosen,
     * which the long-press and click handlers check before touching the old area.
     */
    private int ps = -1;//选择的球位

    private HashMap<Integer, HashMap<Integer, List<RoadPathModel.Data>>> roadListMap = new HashMap<>();//球场路径map

    /**
     * Handles posted MessageEvents on the main thread. Only "order_over", which hides the device
     * card, and "serve_completed", which restores the start label, have an effect; the other
     * listed types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getDataType().equals("order_over")) {
            ll_card_bo.setVisibility(View.GONE);
        } else if (messageEvent.getDataType().equals("heartbeat_battery_data")) {

        } else if (messageEvent.getDataType().equals("not_enough_power")) {

        } else if (messageEvent.getDataType().equals("completed_normally")) {

        } else if (messageEvent.getDataType().equals("serve_completed")) {
            //硬件服务端服务完成
            bt_start.setText(getString(R.string.operation_archive_kaishi));
        }
    }

    /**
     * 将字符串转为16进制字符串
     */
    private String stringToHex(String str) {
        // Each char is written as its hex code without padding or separator, so "AB" becomes
        // "4142".
        char[] chars = str.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (char ch : chars) {
            hex.append(Integer.toHexString((int) ch));
        }
        return hex.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_activity_details;
    }

    @Override
    protected void initView() {
        // Paints the status bar white and hands the bound spacer view to ImmersionBar as the
        // status bar view.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
    }

    @Override
    protected void initData() {
        // All extras are read inside one try block; any exception is only logged and setup
        // continues with whatever fields were read before it.
        Intent intent = getIntent();
        try {
            // The button label mirrors the global pause flag: paused shows the start text, serving
            // shows the pause text, and bt_start toggles between the two.
            if (MyApp.isPause) {
                bt_start.setText(getString(R.string.operation_archive_kaishi));
            } else {
                bt_start.setText(getString(R.string.operation_archive_zanting));
            }
            title = intent.getExtras().getString("title");
            cycles = intent.getExtras().getInt("cycles");
            frequency = intent.getExtras().getInt("frequency");
            id = intent.getExtras().getInt("id");
            inx = intent.getExtras().getInt("inx");
            devicePosition = intent.getExtras().getString("devicePosition");
            isRandom = intent.getExtras().getBoolean("isRandom");
            cb_random.setChecked(isRandom);
            roadList_des = (List<RoadDetailsModel.DataBean.RoadListBean>) intent.getSerializableExtra("roadList");
            newDataList = new ArrayList<>();
            // Each intent road is copied field by field into a RoadPathModel.Data so it can be
            // compared later with the area road templates, which use that type.
            for (RoadDetailsModel.DataBean.RoadListBean roadListBean : roadList_des) {
                RoadPathModel.Data data = new RoadPathModel.Data();
                data.setHorizontal(roadListBean.getHorizontal());
                data.setVertical(roadListBean.getVertical());
                data.setSpeed(roadListBean.getSpeed());
                data.setAreaId(roadListBean.getAreaId());
                data.setCreateid(roadListBean.getCreateid());
                data.setCreatetime(roadListBean.getCreatetime());
                data.setAreaName(roadListBean.getAreaName());
                data.setCreateType(roadListBean.getCreateType());
                data.setDeviceType(roadListBean.getDeviceType());
                data.setDisplayorder(roadListBean.getDisplayorder());
                data.setId(roadListBean.getId());
                data.setXuan(roadListBean.getXuan());
                data.setSetting(roadListBean.isSetting());
                data.setName(roadListBean.getName());
                data.setTenantId(roadListBean.getTenantId());
                data.setType(roadListBean.getType());
                newDataList.add(data);
            }

        } catch (Exception e) {
            Log.d("TAG", "初始化失败：" + e);
            e.printStackTrace();
        }

        // Device type 8 gets its own court image and grid margins; any other type uses the
        // alternative image and layout.
        if (MyApp.DEVICE_TYPE == 8) {
            iv_bg.setImageResource(R.drawable.pickle_bg);
        } else {
            iv_bg.setImageResource(R.drawable.pick_p700);
        }
        setBallLayoutParams(MyApp.DEVICE_TYPE);

        // The device card and its machine code are shown only while Bluetooth is connected;
        // onEvent hides the card again on "order_over".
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

        // The radio is checked here before setRadioLayoutGroupData attaches the position listener,
        // so this preset does not run the wipe-and-reload handler.
        if (devicePosition.equals("中线")) {
            rl_zhong.setChecked(true);
            tv_di.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));
            tv_zhong.setTextColor(getResources().getColor(R.color.white));
        } else {
            rl_di.setChecked(true);
            tv_di.setTextColor(getResources().getColor(R.color.white));
            tv_zhong.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));
        }

        mBatteryView.setPower(MyApp.battery);
        mBatteryText.setText(MyApp.battery + "%");

        // The call order matters: ballAdapter, ballHorizonAdapter, roadListAdapter and cyclesList
        // must all exist before setBallData, because loading with isOpenSetData true ends in
        // setDefaultBallPath and setBallParameter, which use every one of them.
        setPlayfieldDetection();//设置场地检测路径

        setHorizontalBall();//设置横排场址

        setEvent();//设置按钮监听

        setRadioLayoutGroupData();//设置滚轮数据

        setInputDisplay();//输入框出发

        setTranData();//设置轮次、频率数据

        //加载球位图
        if (devicePosition.equals("中线")) {
            //加载中场图
            setBallData("B", true);
        } else {
            //加载底线图
            setBallData("A", true);
        }
    }

    /**
     * 设置球位图
     */
    private void setBallLayoutParams(int deviceType) {
        // Margins are given in dp and scaled by the display density; for example at density 2.0
        // the type-8 top margin is 78.5 * 2 = 157 px.
        ViewGroup.MarginLayoutParams rvParams = (ViewGroup.MarginLayoutParams) rv_ball.getLayoutParams();
        float density = rv_ball.getResources().getDisplayMetrics().density;
        if (deviceType == 8) {
            rvParams.topMargin = (int) (78.5f * density);
            rvParams.setMarginStart((int) (40.5f * density));
            rvParams.setMarginEnd((int) (29f * density));

        } else {
            rvParams.topMargin = (int) (63f * density);
            rvParams.setMarginStart((int) (13f * density));
            rvParams.setMarginEnd((int) (8f * density));
            // Only the non-8 layout gets extra grid spacing. The method runs once from initData,
            // so the decoration is added once.
            rv_ball.addItemDecoration(new GridSpacingItemDecoration(getActivity(), 5, 23f, 21f));
        }

        rv_ball.setLayoutParams(rvParams);
    }

    //设置默认球位
    private void setDefaultBallPath() {
        // Rebuilds the saved balls in intent order. Each intent road whose areaId matches a grid
        // area becomes a new ball in that area, numbered 1, 2, 3 and so on through ball_num, so
        // the saved play order is kept. ps and roadDataBean end up pointing at the last matched
        // area.
        for (int k = 0; k < newDataList.size(); k++) {
            List<BallModel.DataBean> ballDataList = ballAdapter.getData();
            for (int i = 0; i < ballDataList.size(); i++) {
                if (newDataList.get(k).getAreaId() == ballDataList.get(i).getId()) {
                    roadDataBean = ballDataList.get(i);
                    ps = i;
                    roadDataBean.setSelect(true);
                    List<BallModel.DataBean.SelectBallBean> selectBallBeanList = roadDataBean.getBallNumList();
                    ball_num = ball_num + 1;
                    BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                    selectBallBean.setNumber(ball_num);
                    List<RoadPathModel.Data> dataList = new ArrayList<>();
                    // Road templates of the matched area. The saved road is found among them by
                    // name, and its index becomes the ball's mark so setBallParameter reopens that
                    // road.
                    List<RoadPathModel.Data> roadList = regionMap.get(newDataList.get(k).getAreaId());
                    for (int j = 0; j < roadList.size(); j++) {
                        // The matching template is replaced by the saved horizontal, vertical,
                        // speed and spin values and flagged selected, so the saved road is what
                        // this ball plays when sent.
                        if (roadList.get(j).getName().equals(newDataList.get(k).getName())) {
                            //选中的多球位
                            selectBallBean.setMark(j);
                            RoadPathModel.Data data = new RoadPathModel.Data();
                            data.setSelect(true);
                            data.setHorizontal(newDataList.get(k).getHorizontal());
                            data.setVertical(newDataList.get(k).getVertical());
                            data.setSpeed(newDataList.get(k).getSpeed());
                            data.setAreaId(newDataList.get(k).getAreaId());
                            data.setCreateid(newDataList.get(k).getCreateid());
                            data.setCreatetime(newDataList.get(k).getCreatetime());
                            data.setAreaName(newDataList.get(k).getAreaName());
                            data.setCreateType(newDataList.get(k).getCreateType());
                            data.setDeviceType(newDataList.get(k).getDeviceType());
                            data.setDisplayorder(newDataList.get(k).getDisplayorder());
                            data.setId(newDataList.get(k).getId());
                            data.setName(newDataList.get(k).getName());
                            data.setTenantId(newDataList.get(k).getTenantId());
                            data.setType(newDataList.get(k).getType());
                            data.setXuan(newDataList.get(k).getXuan());
                            data.setSetting(newDataList.get(k).isSetting());//旋转
                            dataList.add(data);
                        } else {
                            RoadPathModel.Data data = new RoadPathModel.Data();
                            if (j == 0) {
                                data.setSelect(true);
                            }
                            data.setHorizontal(roadList.get(j).getHorizontal());
                            data.setVertical(roadList.get(j).getVertical());
                            data.setSpeed(roadList.get(j).getSpeed());
                            data.setAreaId(roadList.get(j).getAreaId());
                            data.setCreateid(roadList.get(j).getCreateid());
                            data.setCreatetime(roadList.get(j).getCreatetime());
                            data.setAreaName(roadList.get(j).getAreaName());
                            data.setCreateType(roadList.get(j).getCreateType());
                            data.setDeviceType(roadList.get(j).getDeviceType());
                            data.setDisplayorder(roadList.get(j).getDisplayorder());
                            data.setId(roadList.get(j).getId());
                            data.setName(roadList.get(j).getName());
                            data.setTenantId(roadList.get(j).getTenantId());
                            data.setType(roadList.get(j).getType());
                            data.setXuan(roadList.get(j).getXuan());
                            // The rotation flag comes from the saved road, not from the template,
                            // so every road of this ball carries the saved setting.
                            data.setSetting(newDataList.get(k).isSetting());
                            dataList.add(data);
                        }
                    }
                    selectBallBean.setDataList(dataList);
                    selectBallBeanList.add(selectBallBean);
                }
            }
        }
        //循环选中当前球位
        if (roadDataBean != null) {
            // Activates the ball whose number equals ball_num, which is the last one restored, and
            // loads its roads and wheels; all other balls of that area are left inactive.
            List<BallModel.DataBean.SelectBallBean> selectBallBeans = roadDataBean.getBallNumList();
            for (BallModel.DataBean.SelectBallBean selectBallBean : selectBallBeans) {
                if (selectBallBean.getNumber() == ball_num) {
                    selectBallBean.setOk(true);
                    setBallParameter(selectBallBean, ball_num, roadDataBean);
                } else {
                    selectBallBean.setOk(false);
                }
            }
            ballHorizonAdapter.setList(roadDataBean.getBallNumList());
            ballAdapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            // No saved road matched an area, so the ball editing rows are hidden and the count
            // shows the intent road total, e.g. 6 roads show 6.
            ll_cycles.setVisibility(View.GONE);
            ll_zhong.setVisibility(View.GONE);
            ll_etCycles.setVisibility(View.GONE);
            ll_dzxian.setVisibility(View.GONE);
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + newDataList.size()));
        }
    }

    /**
     * 设置轮次、频率数据
     */
    private void setTranData() {
        //设置轮次
        if (cyclesList != null && cyclesList.size() > 0) {
            // Position equals value in both lists (0..999 and 0..99), so the intent's cycles and
            // frequency can be used directly as wheel positions. cycles must lie in 0..999 here
            // for get() to succeed.
            cyclesList.clear();
        }
        cyclesList = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            cyclesList.add(i);
        }
        et_cycles.setText("" + String.valueOf(cyclesList.get(cycles)));
        wheel_cycles.setData(cyclesList);
        wheel_cycles.setSelectedItemPosition(cycles, false);

        //设置频数
        if (frequencyList != null && frequencyList.size() > 0) {
            frequencyList.clear();
        }
        frequencyList = new ArrayList<>();
        for (int i = 0; i <= 99; i++) {
            frequencyList.add(i);
        }
        et_frequency.setText("" + frequency);
        wheel_frequency.setData(frequencyList);
        wheel_frequency.setSelectedItemPosition(frequency, false);

        //注册监听
        wheel_cycles.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String item = String.valueOf(data);
                et_cycles.setText(item);
                // Cycle 0 counts as one round for the displayed total: 4 balls at cycle 0 show 4,
                // at cycle 3 show 12.
                int cycle = Integer.parseInt(item);
                if (cycle == 0) {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                } else {
                    tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + cycle * ball_num));
                }
            }
        });
        wheel_frequency.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String item = String.valueOf(data);
                et_frequency.setText(item);
            }
        });
        // On Done, empty or out-of-range input is clamped to the first or last list value with a
        // toast; other input moves the wheel to the matching position. Returning true consumes the
        // action, anything else returns false.
        et_cycles.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String msg = v.getText().toString();
                    int minCycles = cyclesList.get(0);
                    int maxCycles = cyclesList.get(cyclesList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_cycles.setText("" + minCycles);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (minCycles == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + minCycles * ball_num));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minCycles) {
                        et_cycles.setText("" + minCycles);
                        wheel_cycles.setSelectedItemPosition(0, false);
                        if (minCycles == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + minCycles * ball_num));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minCycles).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxCycles) {
                        et_cycles.setText("" + maxCycles);
                        wheel_cycles.setSelectedItemPosition(cyclesList.size() - 1, false);
                        if (maxCycles == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + maxCycles * ball_num));
                        }
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxCycles).show();
                        return true;
                    }
                    // Because the list holds every integer from its first to last value, an
                    // in-range value always has exactly one matching position.
                    for (int i = 0; i < cyclesList.size(); i++) {
                        if (cyclesList.get(i) == Integer.parseInt(msg)) {
                            wheel_cycles.setSelectedItemPosition(i, false);
                            int cycle = Integer.parseInt(msg);
                            if (cycle == 0) {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                            } else {
                                tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + cycle * ball_num));
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Same clamping as the cycle editor, but frequency has no derived display, so only the
        // editor text and wheel are updated.
        et_frequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String msg = v.getText().toString();
                    int minFrequency = frequencyList.get(0);
                    int maxFrequency = frequencyList.get(frequencyList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_frequency.setText("" + minFrequency);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minFrequency).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minFrequency) {
                        et_frequency.setText("" + minFrequency);
                        wheel_frequency.setSelectedItemPosition(0, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minFrequency).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxFrequency) {
                        et_frequency.setText("" + maxFrequency);
                        wheel_frequency.setSelectedItemPosition(frequencyList.size() - 1, false);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxFrequency).show();
                        return true;
                    }
                    for (int i = 0; i < frequencyList.size(); i++) {
                        if (frequencyList.get(i) == Integer.parseInt(msg)) {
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
     * 输入框出发
     */
    private void setInputDisplay() {
        // The four parameter editors share one pattern: on Done, clamp to the current wheel list's
        // first and last value, move the wheel, and write the value through setMeiBallData with
        // mark 0 to 3 for horizontal, vertical, speed and spin.
        et_leftAndRight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String msg = v.getText().toString();
                    // These lists are rebuilt for each activated road, so the limits are those of
                    // the active ball's area, not fixed constants.
                    int minHorizontal = horizontalList.get(0);
                    int maxHorizontal = horizontalList.get(horizontalList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_leftAndRight.setText("" + minHorizontal);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, minHorizontal);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minHorizontal).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minHorizontal) {
                        et_leftAndRight.setText("" + minHorizontal);
                        wheel_leftAndRight.setSelectedItemPosition(0, false);
                        setMeiBallData(0, minHorizontal);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minHorizontal).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxHorizontal) {
                        et_leftAndRight.setText("" + maxHorizontal);
                        wheel_leftAndRight.setSelectedItemPosition(horizontalList.size() - 1, false);
                        setMeiBallData(0, maxHorizontal);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxHorizontal).show();
                        return true;
                    }
                    for (int i = 0; i < horizontalList.size(); i++) {
                        if (horizontalList.get(i) == Integer.parseInt(msg)) {
                            wheel_leftAndRight.setSelectedItemPosition(i, false);
                            setMeiBallData(0, Integer.parseInt(msg));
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
                    String msg = v.getText().toString();
                    int minVertical = verticalList.get(0);
                    int maxVertical = verticalList.get(verticalList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_highOrLow.setText("" + minVertical);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minVertical);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minVertical).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minVertical) {
                        et_highOrLow.setText("" + minVertical);
                        wheel_highOrLow.setSelectedItemPosition(0, false);
                        setMeiBallData(1, minVertical);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minVertical).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxVertical) {
                        et_highOrLow.setText("" + maxVertical);
                        wheel_highOrLow.setSelectedItemPosition(verticalList.size() - 1, false);
                        setMeiBallData(1, maxVertical);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxVertical).show();
                        return true;
                    }
                    for (int i = 0; i < verticalList.size(); i++) {
                        if (verticalList.get(i) == Integer.parseInt(msg)) {
                            wheel_highOrLow.setSelectedItemPosition(i, false);
                            setMeiBallData(1, Integer.parseInt(msg));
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
                    String msg = v.getText().toString();
                    int minSpeed = speedList.get(0);
                    int maxSpeed = speedList.get(speedList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_intensity.setText("" + minSpeed);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        // Speed uses mark 2, so setMeiBallData also rebuilds the spin range, which
                        // can reset the spin of the selected road to 0.
                        setMeiBallData(2, minSpeed);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSpeed).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minSpeed) {
                        et_intensity.setText("" + minSpeed);
                        wheel_intensity.setSelectedItemPosition(0, false);
                        setMeiBallData(2, minSpeed);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minSpeed).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxSpeed) {
                        et_intensity.setText("" + maxSpeed);
                        wheel_intensity.setSelectedItemPosition(speedList.size() - 1, false);
                        setMeiBallData(2, maxSpeed);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxSpeed).show();
                        return true;
                    }
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i) == Integer.parseInt(msg)) {
                            wheel_intensity.setSelectedItemPosition(i, false);
                            setMeiBallData(2, Integer.parseInt(msg));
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
                    String msg = v.getText().toString();
                    int minXuan = xuanzhuanList.get(0);
                    int maxXuan = xuanzhuanList.get(xuanzhuanList.size() - 1);
                    KeybordUtil.closeKeybord(getActivity());
                    if (TextUtils.isEmpty(msg)) {
                        et_xuanqiu.setText("" + minXuan);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, minXuan);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minXuan).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) < minXuan) {
                        et_xuanqiu.setText("" + minXuan);
                        wheel_xuanqiu.setSelectedItemPosition(0, false);
                        setMeiBallData(3, minXuan);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_xiaoyu) + minXuan).show();
                        return true;
                    }
                    if (Integer.parseInt(msg) > maxXuan) {
                        et_xuanqiu.setText("" + maxXuan);
                        wheel_xuanqiu.setSelectedItemPosition(xuanzhuanList.size() - 1, false);
                        setMeiBallData(3, maxXuan);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.bude_dayu) + maxXuan).show();
                        return true;
                    }
                    for (int i = 0; i < xuanzhuanList.size(); i++) {
                        if (xuanzhuanList.get(i) == Integer.parseInt(msg)) {
                            wheel_xuanqiu.setSelectedItemPosition(i, false);
                            setMeiBallData(3, Integer.parseInt(msg));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 设置滚轮
     */
    private void setRadioLayoutGroupData() {
        // rl_leftAndRight is checked before the group listener is set, so its overlay is hidden by
        // hand here and the listener's tv_gun updates do not run at startup.
        view_leftAndRight.setVisibility(View.GONE);
        rl_leftAndRight.setChecked(true);
        wheel_leftAndRight.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Null callbacks are skipped; otherwise the wheel value is mirrored into its
                // editor and written to the selected road of the active ball.
                if (data == null) return;
                et_leftAndRight.setText(String.valueOf(data));
                String item = String.valueOf(data);
                setMeiBallData(0, Integer.parseInt(item));
            }
        });
        wheel_highOrLow.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_highOrLow.setText(String.valueOf(data));
                String item = String.valueOf(data);
                setMeiBallData(1, Integer.parseInt(item));
            }
        });

        wheel_intensity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_intensity.setText(String.valueOf(data));
                String item = String.valueOf(data);
                setMeiBallData(2, Integer.parseInt(item));
            }
        });

        wheel_xuanqiu.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (data == null) return;
                et_xuanqiu.setText(String.valueOf(data));
                String item = String.valueOf(data);
                setMeiBallData(3, Integer.parseInt(item));
            }
        });

        // The checked wheel hides its own overlay and the other three show theirs, so a tap on an
        // unchecked wheel reaches its overlay and switches to it through onViewClicked. tv_gun1
        // and tv_gun2 are selected only for the first two wheels.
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

        // Switching position discards every ball: counters reset, all three adapters emptied, the
        // panel and clear button hidden, and the grid reloaded with isOpenSetData false, so saved
        // balls are not restored on the new side.
        rg_group_weizhi.setOnCheckedChangeListener(new RadioLayoutGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rl_di:
                        Log.d("TAG", "详情点击了底线");
                        tv_di.setTextColor(getResources().getColor(R.color.white));
                        tv_zhong.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));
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
                        devicePosition = "底线";
                        //加载底线
                        setBallData("A", false);
                        break;
                    case R.id.rl_zhong:
                        Log.d("TAG", "详情点击了中线");
                        tv_di.setTextColor(getResources().getColor(R.color.pickle_zidingy_no));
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
                        //加载中线
                        setBallData("B", false);
                        break;
                }
            }
        });

    }

    /**
     * 设置点击监听
     */
    private void setEvent() {
        // The spin wheel and its row start hidden and appear only while sb_xuanqiu is checked.
        sb_xuanqiu.setChecked(false);
        rl_xuanqiu.setVisibility(View.GONE);
        ll_xuanzhuan.setVisibility(View.GONE);
        cb_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice in the static flag and redraws both ball adapters; start and
                // try read cb_random directly to pick the random or ordered command.
                isRandom = isChecked;
                ballAdapter.notifyDataSetChanged();
                ballHorizonAdapter.notifyDataSetChanged();
            }
        });

        sb_xuanqiu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling writes the rotation flag to every road of the active ball, not only the
                // selected one. setSelectBallarameters sets the switch back from the selected road
                // whenever another road is chosen.
                if (isChecked) {
                    rl_xuanqiu.setVisibility(View.VISIBLE);
                    ll_xuanzhuan.setVisibility(View.VISIBLE);
                    List<RoadPathModel.Data> dataList = roadListAdapter.getData();
                    if (dataList.size() > 0) {
                        for (RoadPathModel.Data data : dataList) {
                            data.setSetting(true);
                        }
                    }
                } else {
                    rl_xuanqiu.setVisibility(View.GONE);
                    ll_xuanzhuan.setVisibility(View.GONE);
                    List<RoadPathModel.Data> dataList = roadListAdapter.getData();
                    if (dataList.size() > 0) {
                        for (RoadPathModel.Data data : dataList) {
                            data.setSetting(false);
                        }
                    }
                }
            }
        });
        // Horizontal list of the active ball's roads with 10 spacing between items; the layout
        // manager blocks vertical scrolling.
        XLinearBuilder builder = new XLinearBuilder(getActivity()).setSpacing(10f);
        //创建Horizontal-ListView
        LinearLayoutManager listViewLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滚动
                return false;
            }
        };
        rl_roadList_view.addItemDecoration(builder.build());
        rl_roadList_view.setLayoutManager(listViewLayoutManager);
        roadListAdapter = new PickleRoadListAdapter();
        rl_roadList_view.setAdapter(roadListAdapter);
        roadListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<RoadPathModel.Data> dataList = roadListAdapter.getData();
                // Tapping the road that is already selected only redraws; tapping another makes it
                // the only selected road and loads its values into the wheels.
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
     * 设置场地检测路径  创建Grid-RecyclerView
     */
    private void setPlayfieldDetection() {
        //创建Grid-RecyclerView
        GridLayoutManager gridViewLayoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滚动
                return false;
            }
        };
        // Area grid with 5 columns and vertical scrolling disabled; fl_ball is registered for
        // child clicks.
        rv_ball.setLayoutManager(gridViewLayoutManager);
        ballAdapter = new PickleBallDerailsAdapter();
        ballAdapter.addChildClickViewIds(R.id.fl_ball);
        rv_ball.setAdapter(ballAdapter);

        // Long-press adds a new ball to the pressed area and makes it the active one.
        ballAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Null roadDataBean means the scheme matched no area, and adding balls is blocked
                // entirely.
                if (roadDataBean == null) {
                    return true;
                }
                // Caps the total at 46 balls across all areas; the toast is shown and nothing is
                // added.
                if (ball_num >= 46) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.chaoguole)).show();
                    return false;
                }
                //如果选中球位不一致
                if (ps != position && ps != -1) {
                    // Moving to another area deactivates every ball of the previous area, and
                    // empties the strip when the new area has no balls yet.
                    List<BallModel.DataBean> ballList = ballAdapter.getData();
                    List<BallModel.DataBean.SelectBallBean> listBallList = ballList.get(ps).getBallNumList();
                    if (listBallList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean a : listBallList) {
                            a.setOk(false);
                        }
                    }
                    if (ballList.get(position).getBallNumList().size() <= 0) {
                        ballHorizonAdapter.getData().clear();
                        ballHorizonAdapter.notifyDataSetChanged();
                    }
                }
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                if (dataBean == null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                // Areas without loaded road templates cannot take balls, since the new ball's road
                // list is copied from them.
                if (regionMap.get(dataBean.getId()) == null || regionMap.get(dataBean.getId()).size() <= 0) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.weiball)).show();
                    return false;
                }
                ps = position;
                dataBean.setSelect(true);
                List<BallModel.DataBean.SelectBallBean> ballNumList = dataBean.getBallNumList();
                // The ball takes the next number: with 3 balls placed anywhere, this becomes ball
                // 4 and stays fourth in play order even if its area comes earlier in the grid.
                ball_num = ball_num + 1;
                BallModel.DataBean.SelectBallBean selectBallBean = new BallModel.DataBean.SelectBallBean();
                selectBallBean.setNumber(ball_num);
                List<RoadPathModel.Data> roadList = regionMap.get(dataBean.getId());
                List<RoadPathModel.Data> dataList = new ArrayList<>();
                // Each ball gets fresh Data objects copied from the templates, so editing one ball
                // never changes another ball or the templates in regionMap.
                for (RoadPathModel.Data road : roadList) {
                    RoadPathModel.Data data = new RoadPathModel.Data();
                    data.setHorizontal(road.getHorizontal());
                    data.setVertical(road.getVertical());
                    data.setSpeed(road.getSpeed());
                    data.setAreaId(road.getAreaId());
                    data.setCreateid(road.getCreateid());
                    data.setCreatetime(road.getCreatetime());
                    data.setAreaName(road.getAreaName());
                    data.setCreateType(road.getCreateType());
                    data.setDeviceType(road.getDeviceType());
                    data.setDisplayorder(road.getDisplayorder());
                    data.setId(road.getId());
                    data.setName(road.getName());
                    data.setTenantId(road.getTenantId());
                    data.setType(road.getType());
                    data.setXuan(road.getXuan());
                    dataList.add(data);
                }
                selectBallBean.setDataList(dataList);
                ballNumList.add(selectBallBean);
                //循环选中当前球位
                for (BallModel.DataBean.SelectBallBean a : ballNumList) {
                    if (a.getNumber() == ball_num) {
                        a.setOk(true);
                        setBallParameter(a, ball_num, dataBean);
                    } else {
                        a.setOk(false);
                    }
                }

                ballHorizonAdapter.setList(ballNumList);
                ballAdapter.notifyDataSetChanged();
                tv_clear.setVisibility(View.VISIBLE);

                return false;
            }
        });
        ballAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same guard as long-press: with no matched area the grid does not react to taps.
                if (roadDataBean == null) {
                    return;
                }
                // A plain tap activates the first ball of the tapped area and loads its
                // parameters. Tapping an area with no balls moves ps and empties the strip.
                if (ps != -1) {
                    List<BallModel.DataBean.SelectBallBean> pList = ballAdapter.getData().get(ps).getBallNumList();
                    if (pList.size() > 0) {
                        for (BallModel.DataBean.SelectBallBean a : pList) {
                            a.setOk(false);
                        }
                    }
                }
                ps = position;
                BallModel.DataBean dataBean = ballAdapter.getData().get(position);
                List<BallModel.DataBean.SelectBallBean> listBallList = dataBean.getBallNumList();
                if (listBallList.size() > 0) {
                    for (int i = 0; i < listBallList.size(); i++) {
                        if (i == 0) {
                            listBallList.get(i).setOk(true);
                            setBallParameter(listBallList.get(i), listBallList.get(i).getNumber(), dataBean);
                        } else {
                            listBallList.get(i).setOk(false);
                        }
                    }
                    ballAdapter.notifyDataSetChanged();
                    ballHorizonAdapter.setList(listBallList);
                } else {
                    ballHorizonAdapter.getData().clear();
                    ballHorizonAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 设置选中的球位数据
     */
    private void setBallParameter(BallModel.DataBean.SelectBallBean selectBallBean, int number, BallModel.DataBean dataBean) {
        // Stores the ball, its road list and its area in the shared fields that
        // setSelectBallarameters and setMeiBallData read afterwards; later parameter edits go to
        // this ball.
        mySelectBallBean = selectBallBean;
        select_dataList = selectBallBean.getDataList();
        select_dataBean = dataBean;
        ll_parameter.setVisibility(View.VISIBLE);//参数显示
        roadListAdapter.setList(select_dataList);
        tv_parameter.setText(String.format(getString(R.string.number_ball_parameter_setting), number));

        // The total shown is cycles times ball_num, with cycle 0 counted as one round: 5 balls at
        // cycle 2 show 10.
        int cycles_train = cyclesList.get(wheel_cycles.getCurrentItemPosition());
        if (cycles_train == 0) {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
        } else {
            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + cycles_train * ball_num));
        }

        // Reselects the road whose index is stored in the ball's mark and fills the wheels from
        // it, so each ball reopens on the road last chosen for it.
        List<RoadPathModel.Data> dataList = roadListAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (i == mySelectBallBean.getMark()) {
                dataList.get(i).setSelect(true);
                setSelectBallarameters(i);
            } else {
                dataList.get(i).setSelect(false);
            }
        }

    }

    /**
     * 输入数据后修改选中的球参数
     */
    private void setMeiBallData(int mark, int quantity) {
        // mark picks the field: 0 horizontal, 1 vertical, 2 speed, 3 spin. Every road flagged
        // selected in the active list is written.
        List<RoadPathModel.Data> dataList = roadListAdapter.getData();
        for (RoadPathModel.Data a : dataList) {
            if (a.isSelect()) {
                if (mark == 0) {
                    a.setHorizontal(quantity);
                } else if (mark == 1) {
                    a.setVertical(quantity);
                } else if (mark == 2) {
                    a.setSpeed(quantity);
                    // A speed change shifts the allowed spin range, so setXuanzhuan rebuilds it
                    // and may reset this road's spin.
                    setXuanzhuan(a, quantity);
                } else if (mark == 3) {
                    a.setXuan(quantity);
                }
            }
        }
    }

    /**
     * 设置选中球位的参数
     */
    private void setSelectBallarameters(int i) {

        // Saving the index in mark lets setBallParameter reselect this road when the ball is
        // activated again.
        mySelectBallBean.setMark(i);
        // Syncs the rotation switch with the chosen road; if the state changes, its listener
        // rewrites the setting on every road of the active ball.
        if (select_dataList.get(i).isSetting()) {
            sb_xuanqiu.setChecked(true);
        } else {
            sb_xuanqiu.setChecked(false);
        }
        //水平=======================================================================================================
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
        for (int k = horizontalStart; k <= horizontalEnd; k++) {
            horizontalList.add(k);
        }
        // If the road's value lies outside the range, position 0 stays, so the wheel and editor
        // show the start value while the road keeps its own value until edited.
        int primary1 = 0;//滚轮默认值
        for (int h = 0; h < horizontalList.size(); h++) {
            if (horizontalList.get(h) == select_dataList.get(i).getHorizontal()) {//更新
                primary1 = h;
            }
        }
        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(primary1)));
        wheel_leftAndRight.setData(horizontalList);
        wheel_leftAndRight.setSelectedItemPosition(primary1, false);
        //垂直=======================================================================================================
        if (verticalList != null && verticalList.size() > 0) {
            verticalList.clear();
        }
        verticalList = new ArrayList<>();
        for (int k = verticalStart; k <= verticalEnd; k++) {
            verticalList.add(k);
        }
        int primary2 = 0;//滚轮默认值
        for (int h = 0; h < verticalList.size(); h++) {
            if (verticalList.get(h) == select_dataList.get(i).getVertical()) {//更新
                primary2 = h;
            }
        }
        et_highOrLow.setText("" + String.valueOf(verticalList.get(primary2)));
        wheel_highOrLow.setData(verticalList);
        wheel_highOrLow.setSelectedItemPosition(primary2, false);
        //强度=======================================================================================================
        if (speedList != null && speedList.size() > 0) {
            speedList.clear();
        }
        speedList = new ArrayList<>();
        for (int k = speedStart; k <= speedEnd; k++) {
            speedList.add(k);
        }
        int primary3 = 0;//滚轮默认值
        for (int h = 0; h < speedList.size(); h++) {
            if (speedList.get(h) == select_dataList.get(i).getSpeed()) {//更新
                primary3 = h;
            }
        }
        et_intensity.setText("" + String.valueOf(speedList.get(primary3)));
        wheel_intensity.setData(speedList);
        wheel_intensity.setSelectedItemPosition(primary3, false);
        //旋转=======================================================================================================
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        // The spin range depends on the chosen speed: from 10 - speed to 100 - speed, always 91
        // values. Speed 30 gives -20..70.
        int xStart = speedList.get(primary3) + 10 - speedList.get(primary3) * 2;
        int xEnd = (100 - speedList.get(primary3));
        for (int h = xStart; h <= xEnd; h++) {
            xuanzhuanList.add(h);
        }
        int primary4 = 0;//滚轮默认值
        for (int h = 0; h < xuanzhuanList.size(); h++) {
            if (xuanzhuanList.get(h) == select_dataList.get(i).getXuan()) {//更新
                primary4 = h;
            }
        }
        et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(primary4)));
        wheel_xuanqiu.setData(xuanzhuanList);
        wheel_xuanqiu.setSelectedItemPosition(primary4, false);
    }

    /**
     * 设置旋转参数
     */
    private void setXuanzhuan(RoadPathModel.Data a, int quantity) {
        // Same range rule as in setSelectBallarameters: for speed 40 the range is -30..60.
        if (xuanzhuanList != null && xuanzhuanList.size() > 0) {
            xuanzhuanList.clear();
        }
        xuanzhuanList = new ArrayList<>();
        int xStart = quantity + 10 - quantity * 2;
        int xEnd = (100 - quantity);
        for (int h = xStart; h <= xEnd; h++) {
            xuanzhuanList.add(h);
        }
        // A spin still inside the new range is kept and shown; otherwise the road's spin is set to
        // 0 and the wheel is rebuilt, e.g. spin 65 with speed 40 becomes 0.
        if (a.getXuan() >= xStart && a.getXuan() <= xEnd) {
            int primary4 = 0;//滚轮默认值
            for (int h = 0; h < xuanzhuanList.size(); h++) {
                if (xuanzhuanList.get(h) == a.getXuan()) {//更新
                    primary4 = h;
                }
            }
            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(primary4)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(primary4, false);
        } else {
            int primary5 = 0;//滚轮默认值
            for (int h = 0; h < xuanzhuanList.size(); h++) {
                if (xuanzhuanList.get(h) == 0) {//更新
                    primary5 = h;
                }
            }
            a.setXuan(0);
            et_xuanqiu.setText("" + String.valueOf(xuanzhuanList.get(primary5)));
            wheel_xuanqiu.setData(xuanzhuanList);
            wheel_xuanqiu.setSelectedItemPosition(primary5, false);
        }

    }

    /**
     * 设置横排列球位
     */
    private void setHorizontalBall() {
        //创建Grid-RecyclerView
        GridLayoutManager gridViewLayoutManager = new GridLayoutManager(getActivity(), 8) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滚动
                return false;
            }
        };
        // Strip of the chosen area's balls, 8 per row, with vertical scrolling disabled.
        rv_horizontal_ball.setLayoutManager(gridViewLayoutManager);
        ballHorizonAdapter = new PickleBallHorizonDetailsAdapter();
        rv_horizontal_ball.setAdapter(ballHorizonAdapter);

        ballHorizonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a ball in the strip makes it the only active ball of the area at ps,
                // loads its parameters and redraws the grid.
                BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                List<BallModel.DataBean.SelectBallBean> listBallList = dataBean.getBallNumList();
                for (int i = 0; i < listBallList.size(); i++) {
                    if (i == position) {
                        listBallList.get(i).setOk(true);
                        setBallParameter(listBallList.get(i), listBallList.get(i).getNumber(), dataBean);
                    } else {
                        listBallList.get(i).setOk(false);
                    }
                }
                ballAdapter.notifyDataSetChanged();
            }
        });
        ballHorizonAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion waits for confirmation, and the dialog cannot be dismissed by tapping
                // outside it.
                new XPopup.Builder(PickleDetailsActivity.this)
                        .dismissOnTouchOutside(false)
                        .maxWidth(800)
                        .asConfirm("", getString(R.string.operation_sure_delete_road_info),
                                getString(R.string.other_cancel),
                                getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletion steps: drop the ball, hand the active mark to a
                                        // neighbour if needed, renumber the remaining balls, then
                                        // refresh the count and views.
                                        ball_num = ball_num - 1;
                                        int oldNumber = ballHorizonAdapter.getData().get(position).getNumber();//当前删除序号
                                        ballHorizonAdapter.removeAt(position);
                                        BallModel.DataBean dataBean = ballAdapter.getData().get(ps);
                                        List<BallModel.DataBean.SelectBallBean> listBallList = dataBean.getBallNumList();
                                        // If the deleted ball was active, the previous ball in the
                                        // strip takes over, or the next one when the deleted ball
                                        // was first.
                                        if (listBallList.get(position).isOk()) {
                                            if (position > 0) {
                                                listBallList.get(position - 1).setOk(true);
                                                setBallParameter(listBallList.get(position - 1), listBallList.get(position - 1).getNumber(), dataBean);
                                            } else {
                                                if (listBallList.size() > 1) {
                                                    listBallList.get(position + 1).setOk(true);
                                                    // The next ball is shown with its number minus one,
                                                    // the number it receives in the renumbering below.
                                                    setBallParameter(listBallList.get(position + 1), listBallList.get(position + 1).getNumber() - 1, dataBean);
                                                }
                                            }
                                        }
                                        listBallList.remove(position);
                                        // The count uses the current cycle, with 0 counted as one
                                        // round.
                                        int roundCycles = cyclesList.get(wheel_cycles.getCurrentItemPosition());
                                        tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + (roundCycles == 0 ? ball_num : ball_num * roundCycles)));
                                        if (listBallList.size() <= 0) {//没有选中球了
                                            dataBean.setSelect(false);
                                            ll_parameter.setVisibility(View.GONE);
                                        }
                                        List<BallModel.DataBean> mydList = ballAdapter.getData();
                                        for (BallModel.DataBean b : mydList) {
                                            List<BallModel.DataBean.SelectBallBean> selectBallBeanList = b.getBallNumList();
                                            for (BallModel.DataBean.SelectBallBean a : selectBallBeanList) {
                                                // Numbers above the deleted one drop by one in every
                                                // area, so they stay 1..ball_num; deleting 3 of
                                                // balls 1..5 turns 4 and 5 into 3 and 4.
                                                if (a.getNumber() > oldNumber) {
                                                    a.setNumber(a.getNumber() - 1);
                                                }
                                            }
                                        }
                                        ballAdapter.notifyDataSetChanged();
                                        List<BallModel.DataBean.SelectBallBean> sBallList = ballAdapter.getData().get(ps).getBallNumList();
                                        if (sBallList.size() > 0) {
                                            ballHorizonAdapter.setList(sBallList);
                                        }
                                        // Last ball gone: all areas are unselected and the
                                        // parameter panel, strip and clear button are hidden.
                                        if (ball_num == 0) {
                                            //没有选中球了，数量为0
                                            for (BallModel.DataBean b : ballAdapter.getData()) {
                                                b.setSelect(false);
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

    @OnClick({R.id.iv_back, R.id.tv_leftAndRight_bottom, R.id.tv_leftAndRight_top, R.id.tv_highOrLow_bottom,
            R.id.tv_highOrLow_top, R.id.tv_intensity_bottom, R.id.tv_intensity_top, R.id.tv_shangxuan,
            R.id.tv_xiaxuan, R.id.tv_jian, R.id.tv_jia, R.id.tv_kuai, R.id.tv_man, R.id.tv_sava, R.id.tv_clear,
            R.id.view_leftAndRight, R.id.view_highOrLow, R.id.view_intensity, R.id.view_xuanqiu, R.id.bt_start,
            R.id.tv_try})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_leftAndRight_bottom:
                // Arrow buttons step a wheel one position within its bounds, only when
                // ButtonDelayUtil.isFastClick() returns true. The editor, road and wheel all use
                // the old position plus or minus one, because the wheel moves last.
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_leftAndRight.getCurrentItemPosition() > 0) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() - 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_leftAndRight_top:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_leftAndRight.getCurrentItemPosition() + 1 < horizontalList.size()) {
                        et_leftAndRight.setText("" + String.valueOf(horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1)));
                        setMeiBallData(0, horizontalList.get(wheel_leftAndRight.getCurrentItemPosition() + 1));
                        wheel_leftAndRight.setSelectedItemPosition(wheel_leftAndRight.getCurrentItemPosition() + 1, false);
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
            case R.id.tv_highOrLow_top:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_highOrLow.getCurrentItemPosition() + 1 < verticalList.size()) {
                        et_highOrLow.setText("" + String.valueOf(verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1)));
                        setMeiBallData(1, verticalList.get(wheel_highOrLow.getCurrentItemPosition() + 1));
                        wheel_highOrLow.setSelectedItemPosition(wheel_highOrLow.getCurrentItemPosition() + 1, false);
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
            case R.id.tv_intensity_top:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_intensity.getCurrentItemPosition() + 1 < speedList.size()) {
                        et_intensity.setText("" + String.valueOf(speedList.get(wheel_intensity.getCurrentItemPosition() + 1)));
                        setMeiBallData(2, speedList.get(wheel_intensity.getCurrentItemPosition() + 1));
                        wheel_intensity.setSelectedItemPosition(wheel_intensity.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // tv_shangxuan steps spin up and tv_xiaxuan steps it down, within the current
            // speed-dependent range.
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
            // Cycle steps also refresh the displayed total, with cycle 0 counted as one round.
            case R.id.tv_jian:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_cycles.getCurrentItemPosition() > 0) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1)));
                        int cycles_train = cyclesList.get(wheel_cycles.getCurrentItemPosition() - 1);
                        if (cycles_train == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + cycles_train * ball_num));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_jia:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_cycles.getCurrentItemPosition() + 1 < cyclesList.size()) {
                        et_cycles.setText("" + String.valueOf(cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1)));
                        int cycles_train = cyclesList.get(wheel_cycles.getCurrentItemPosition() + 1);
                        if (cycles_train == 0) {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + ball_num));
                        } else {
                            tv_train_ball.setText(String.format(getString(R.string.round_training_ball_number), "" + cycles_train * ball_num));
                        }
                        wheel_cycles.setSelectedItemPosition(wheel_cycles.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // tv_kuai lowers the frequency position and tv_man raises it; frequency only changes
            // the editor and wheel here and is read when sending or saving.
            case R.id.tv_kuai:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_frequency.getCurrentItemPosition() > 0) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() - 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() - 1, false);
                    }
                }
                break;
            case R.id.tv_man:
                if (ButtonDelayUtil.isFastClick()) {
                    if (wheel_frequency.getCurrentItemPosition() + 1 < frequencyList.size()) {
                        et_frequency.setText("" + String.valueOf(frequencyList.get(wheel_frequency.getCurrentItemPosition() + 1)));
                        wheel_frequency.setSelectedItemPosition(wheel_frequency.getCurrentItemPosition() + 1, false);
                    }
                }
                break;
            // Overlay taps check one wheel radio and uncheck the other three, which fires the
            // group listener that swaps the overlays.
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
            case R.id.tv_clear:
                // Clears the balls of every area and resets the counters, panel and strip; nothing
                // happens when the grid is empty.
                List<BallModel.DataBean> bList = ballAdapter.getData();
                if (bList.size() <= 0) return;
                for (BallModel.DataBean b : bList) {
                    b.setSelect(false);
                    b.getBallNumList().clear();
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
            case R.id.bt_start:
                // Custom schemes need at least one ball before starting; schemes with null
                // roadDataBean skip this check.
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // MyApp.isPause true means nothing is serving, so this press starts; otherwise it
                // pauses.
                if (MyApp.isPause) {
                    // A serve already in flight blocks this press and clears MyApp.isServe after
                    // 3000 ms, so a later press can go through.
                    if (MyApp.isServe) {
                        //点击过快只处理第一次点击
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MyApp.isServe = false;
                            }
                        }, 3000);
                        return;
                    }
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        int cycl = wheel_cycles.getCurrentItemPosition();
                        int freq = wheel_frequency.getCurrentItemPosition();
                        // Cycle 0 is sent as 999: wheel value 0 sends "999", value 5 sends "5".
                        int cycles = cyclesList.get(cycl) == 0 ? 999 : cyclesList.get(cycl);
                        int frequency = frequencyList.get(freq);
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = new ArrayList<>();
                        // No matching area: the intent roads are sent as they came, always with
                        // the random command.
                        if (roadDataBean == null) {
                            //系统方案
                            roadList.addAll(roadList_des);
                            MyApp.isPause = false;
                            bt_start.setText(getString(R.string.operation_archive_zanting));
                            MyApp.isTry = false;
                            MyApp.random = true;
                            BluetoothManager.getInstance().tennisRandomServeCommand("" + cycles, "" + frequency, "" + roadList.size(), roadList);
                        } else {
                            List<BallModel.DataBean> dataBeanList = ballAdapter.getData();
                            // For every ball of every selected area, the road flagged selected is
                            // stamped with the ball's number and copied into a RoadListBean. Areas
                            // are walked in grid order, so the list is then sorted with
                            // BallNumberComparator before sending.
                            for (BallModel.DataBean dataBean : dataBeanList) {
                                if (dataBean.isSelect()) {
                                    List<BallModel.DataBean.SelectBallBean> selectBallBeanList = dataBean.getBallNumList();
                                    for (BallModel.DataBean.SelectBallBean selectBallBean : selectBallBeanList) {
                                        List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                                        RoadPathModel.Data roadSelectData = null;
                                        for (RoadPathModel.Data a : dataList) {
                                            if (a.isSelect()) {
                                                a.setNumber(selectBallBean.getNumber());
                                                roadSelectData = a;
                                            }
                                        }
                                        RoadDetailsModel.DataBean.RoadListBean data = new RoadDetailsModel.DataBean.RoadListBean();
                                        data.setHorizontal(roadSelectData.getHorizontal());
                                        data.setVertical(roadSelectData.getVertical());
                                        data.setSpeed(roadSelectData.getSpeed());
                                        data.setAreaId(roadSelectData.getAreaId());
                                        data.setCreateid(roadSelectData.getCreateid());
                                        data.setCreatetime(roadSelectData.getCreatetime());
                                        data.setAreaName(roadSelectData.getAreaName());
                                        data.setCreateType(roadSelectData.getCreateType());
                                        data.setDeviceType(roadSelectData.getDeviceType());
                                        data.setDisplayorder("" + roadSelectData.getDisplayorder());
                                        data.setId(roadSelectData.getId());
                                        data.setName(roadSelectData.getName());
                                        data.setTenantId(roadSelectData.getTenantId());
                                        data.setType(roadSelectData.getType());
                                        data.setXuan(roadSelectData.getXuan());
                                        data.setSetting(roadSelectData.isSetting());
                                        data.setNumber(roadSelectData.getNumber());
                                        roadList.add(data);
                                    }
                                }
                            }
                            //重新排序
                            Collections.sort(roadList, new BallNumberComparator());

                            MyApp.isPause = false;

                            bt_start.setText(getString(R.string.operation_archive_zanting));
                            MyApp.isTry = false;

                            // The checkbox decides between the random and ordered serve command
                            // and records the choice in MyApp.random.
                            if (cb_random.isChecked()) {
                                MyApp.random = true;
                                BluetoothManager.getInstance().tennisRandomServeCommand("" + cycles, "" + frequency, "" + roadList.size(), roadList);
                            } else {
                                MyApp.random = false;
                                BluetoothManager.getInstance().tennisServeCommand("" + cycles, "" + frequency, "" + roadList.size(), roadList);
                            }
                        }
                        // Posts the chosen settings with the sent cycle value, so other screens
                        // can track the running scheme; this screen closes 300 ms later.
                        EventBus.getDefault().post(new KaishiBean(title, devicePosition, id, cycles, frequency, roadList, null, inx, cb_random.isChecked()));

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);

                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                } else {
                    // Pausing only posts an event and flips the flag; no Bluetooth command is sent
                    // from here.
                    EventBus.getDefault().post(new MessageEvent("details_received_suspension", ""));
                    MyApp.isPause = true;
                    bt_start.setText(getString(R.string.operation_archive_kaishi));
                }
                break;
            case R.id.tv_try:
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                if (MyApp.isServe) {
                    //点击过快只处理第一次点击
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.isServe = false;
                        }
                    }, 3000);
                    return;
                }
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    // A trial runs only while paused and sends one cycle ("1") at the chosen
                    // frequency; MyApp.isPause is left unchanged.
                    if (MyApp.isPause) {
                        int cycl = wheel_cycles.getCurrentItemPosition();
                        int freq = wheel_frequency.getCurrentItemPosition();
                        int cycles = cyclesList.get(cycl);
                        int frequency = frequencyList.get(freq);
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = new ArrayList<>();
                        if (roadDataBean == null) {
                            roadList.addAll(roadList_des);
                            MyApp.isTry = true;
                            MyApp.random = true;
                            BluetoothManager.getInstance().tennisRandomServeCommand("1", "" + frequency, "" + roadList.size(), roadList);
                        } else {
                            List<BallModel.DataBean> dataBeanList = ballAdapter.getData();
                            for (BallModel.DataBean dataBean : dataBeanList) {
                                if (dataBean.isSelect()) {
                                    List<BallModel.DataBean.SelectBallBean> selectBallBeanList = dataBean.getBallNumList();
                                    for (BallModel.DataBean.SelectBallBean selectBallBean : selectBallBeanList) {
                                        // Only balls marked active are sent in a trial, so the
                                        // trial plays the currently selected ball's road.
                                        if (selectBallBean.isOk()) {
                                            List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                                            RoadPathModel.Data roadSelectData = null;
                                            for (RoadPathModel.Data a : dataList) {
                                                if (a.isSelect()) {
                                                    a.setNumber(selectBallBean.getNumber());
                                                    roadSelectData = a;
                                                }
                                            }
                                            RoadDetailsModel.DataBean.RoadListBean data = new RoadDetailsModel.DataBean.RoadListBean();
                                            data.setHorizontal(roadSelectData.getHorizontal());
                                            data.setVertical(roadSelectData.getVertical());
                                            data.setSpeed(roadSelectData.getSpeed());
                                            data.setAreaId(roadSelectData.getAreaId());
                                            data.setCreateid(roadSelectData.getCreateid());
                                            data.setCreatetime(roadSelectData.getCreatetime());
                                            data.setAreaName(roadSelectData.getAreaName());
                                            data.setCreateType(roadSelectData.getCreateType());
                                            data.setDeviceType(roadSelectData.getDeviceType());
                                            data.setDisplayorder("" + roadSelectData.getDisplayorder());
                                            data.setId(roadSelectData.getId());
                                            data.setName(roadSelectData.getName());
                                            data.setTenantId(roadSelectData.getTenantId());
                                            data.setType(roadSelectData.getType());
                                            data.setXuan(roadSelectData.getXuan());
                                            data.setSetting(roadSelectData.isSetting());
                                            data.setNumber(roadSelectData.getNumber());
                                            roadList.add(data);
                                        }
                                    }
                                }
                            }
                            //重新排序
                            Collections.sort(roadList, new BallNumberComparator());
                            MyApp.isTry = true;
                            if (cb_random.isChecked()) {
                                MyApp.random = true;
                                BluetoothManager.getInstance().tennisRandomServeCommand("1", "" + frequency, "" + roadList.size(), roadList);
                            } else {
                                MyApp.random = false;
                                BluetoothManager.getInstance().tennisServeCommand("1", "" + frequency, "" + roadList.size(), roadList);
                            }

                        }
                    } else {
                        // Shown when a trial is requested while serving.
                        Toasty.normal(getActivity(), getActivity().getString(R.string.qiulu_yunxing)).show();
                    }
                } else {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                }
                break;
            case R.id.tv_sava:
                if (ball_num <= 0 && roadDataBean != null) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_no_road)).show();
                    return;
                }
                // The save popup gets cycles with 0 mapped to 999, the frequency value, all area
                // data with their balls, the ball count and the scheme identity fields.
                int cycl = wheel_cycles.getCurrentItemPosition();
                int cycles = cyclesList.get(cycl) == 0 ? 999 : cyclesList.get(cycl);
                new XPopup.Builder(this).
                        dismissOnTouchOutside(false).
                        isViewMode(true)
                        .asCustom(new PickleSavePopup(this, cycles, frequencyList.get(wheel_frequency.getCurrentItemPosition()), ballAdapter.getData(), ball_num, inx, title, devicePosition, cb_random.isChecked()))
                        .show();
                break;
        }
    }

    private void setBallData(String position, boolean isOpenSetData) {
        // Loads the area list for the letter "A" or "B" from a bundled JSON asset, keeps the entry
        // keyed "tennis" plus that letter, then rebuilds regionMap by loading each area's road
        // file.
        String ballJson = JsonUtils.getJson(this, "网球/pick_area_info_tennis" + position + ".json");
        BallModel model = JsonUtils.JsonToObject(ballJson, BallModel.class);
        // A missing data map leaves the grid and regionMap unchanged.
        if (model.getData() == null) {
            return;
        }
        HashMap<String, List<BallModel.DataBean>> dataBeanList = model.getData();
        if (dataBeanList.size() > 0) {
            isFirst = true;
            Set set = dataBeanList.entrySet();
            for (Object o : set) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey().equals("tennis" + position)) {
                    List<BallModel.DataBean> list = (List<BallModel.DataBean>) entry.getValue();
                    ballAdapter.setList(list);
                }
            }
            // regionMap is cleared before the reload so road lists of the other position do not
            // linger.
            regionMap.clear();
            List<BallModel.DataBean> mList = ballAdapter.getData();
            for (BallModel.DataBean a : mList) {
                getRoad(a.getId(), position, isOpenSetData);
            }
        }
    }

    private void getRoad(int id, String position, boolean isOpenSetData) {
        // The file name combines the letter and area id; letter A with id 7 reads
        // road_tennisA_7.json.
        String roadData = "网球/Pick" + position + "/road_tennis" + position + "_" + id + ".json";
        String roadJson = JsonUtils.getJson(getActivity(), roadData);
        RoadPathModel roadPathModel = JsonUtils.JsonToObject(roadJson, RoadPathModel.class);
        // Areas with no road data are left out of regionMap and cannot take balls.
        if (roadPathModel.getData() == null) return;
        regionMap.put(id, roadPathModel.getData());
        if (isOpenSetData) {
            //所有区域路径加载完后设置默认球位
            if (regionMap.size() == 25) {
                // Restoring saved balls waits until 25 areas have road lists, so it runs once
                // after the last load; if any file lacks data the count is not reached and nothing
                // is restored.
                setDefaultBallPath();
            }
        }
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
