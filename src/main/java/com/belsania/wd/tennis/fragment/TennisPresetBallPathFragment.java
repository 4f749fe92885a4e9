/*
 * Shows tennis training plans in two lists: a horizontal row of categories read from a bundled
 * JSON asset, and a vertical list of plans for the selected category, each read from its own asset
 * file. setData selects the first category and fills the plan list through setDataList. Category
 * taps reselect and refill it, and the random-training category gets fresh road values on every
 * load. Taps inside a plan row either open a video, start the plan over Bluetooth and report it to
 * TennisManActivity, or open TennisDetailsActivity. isFirst stops onResume from reloading once a
 * plan list has loaded, while an order_success event reloads regardless.
 */
package com.belsania.wd.tennis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.VideoPlayActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.tennis.adapter.TennisCategoryAdapter;
import com.belsania.wd.tennis.adapter.TennisPresetBallAdapter;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TennisPresetBallPathFragment extends BaseFragment {

    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_presetBall)
    RecyclerView rv_presetBall;
    @BindView(R.id.ll_sjt)
    LinearLayoutCompat ll_sjt;
    private TennisCategoryAdapter categoryAdapter;
    private TennisPresetBallAdapter presetBallAdapter;
    private String mTitle;
    /**
     * Becomes true the first time setDataList parses a plan file. onResume checks it so that
     * returning to this screen keeps the current selection instead of resetting to the first
     * category. Nothing here sets it back to false.
     */
    private boolean isFirst = false;

    /**
     * Stores the title in a plain field; nothing is put in the fragment's arguments bundle.
     */
    public static TennisPresetBallPathFragment getInstance(String title) {
        TennisPresetBallPathFragment sf = new TennisPresetBallPathFragment();
        sf.mTitle = title;
        return sf;
    }

    @OnClick({R.id.bt_litre, R.id.bt_drop, R.id.bt_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_stop:
                break;
            case R.id.bt_litre:

                break;
            case R.id.bt_drop:

                break;
        }
    }

    /**
     * Runs on the main thread because setData touches both adapters. An event whose data type is
     * order_success rebuilds both lists from the assets whatever isFirst holds, so the selection
     * goes back to the first category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getDataType().equals("order_success")) {
            setData();
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_category.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new TennisCategoryAdapter();
        rv_category.setAdapter(categoryAdapter);
        // Marks every category whose id equals the tapped one as selected and all others as
        // unselected. It reloads the plan list for each match, so unique ids mean exactly one
        // reload. The whole row is then redrawn so the old highlight clears.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<CategoryModel.Data> data1 = categoryAdapter.getData();
                CategoryModel.Data data = data1.get(position);
                for (CategoryModel.Data data2 : data1) {
                    if (data2.getId() == data.getId()) {
                        data2.setSel(true);
                        setDataList(data2.getId());
                    } else {
                        data2.setSel(false);
                    }
                }
                categoryAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_presetBall.setLayoutManager(layoutManager);
        presetBallAdapter = new TennisPresetBallAdapter();
        //给子条目设置监听
        presetBallAdapter.addChildClickViewIds(R.id.iv_head, R.id.ll_details, R.id.bt_start);
        rv_presetBall.setAdapter(presetBallAdapter);
        // Shown while the plan list is empty, for example after setDataList has cleared it for a
        // category id that has no plan file.
        presetBallAdapter.setEmptyView(R.layout.layout_empty);
        presetBallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RoadDetailsModel.DataBean dataBean = (RoadDetailsModel.DataBean) presetBallAdapter.getData()
                        .get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // With no video URL a toast is shown instead of the player; otherwise the
                        // cover, name and URL are passed as intent extras.
                        if (TextUtils.isEmpty(dataBean.getPlan().getVideoUrl())) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.ship_empy)).show();
                        } else {
                            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                            intent.putExtra("coverUrl",dataBean.getPlan().getCoverUrl());
                            intent.putExtra("name",dataBean.getPlan().getName());
                            intent.putExtra("videoUrl",dataBean.getPlan().getVideoUrl());
                            startActivity(intent);
                        }
                        break;
                    case R.id.bt_start:
                        // A tap rejected by ButtonDelayUtil.isFastClick3 is dropped before any
                        // state changes.
                        if (!ButtonDelayUtil.isFastClick3()) {
                            return;
                        }
                        // While MyApp.isServe is set, the tap sends nothing. It only schedules the
                        // flag to be cleared after 3000 ms through the host activity, so a later
                        // tap can start a plan. getActivity() must be a TennisManActivity here or
                        // the cast throws.
                        if (MyApp.isServe) {
                            ((TennisManActivity) getActivity()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyApp.isServe = false;
                                }
                            }, 3000);
                            return;
                        }
                        // Without a BLE connection, only the connect-device toast is shown.
                        boolean connect = BluetoothManager.getInstance().bleIsConnect();
                        if (connect) {
                            RoadDetailsModel.DataBean dataBean1 = (RoadDetailsModel.DataBean) presetBallAdapter.getData()
                                    .get(position);
                            RoadDetailsModel.DataBean.PlanBean planBean = dataBean1.getPlan();
                            List<RoadDetailsModel.DataBean.RoadListBean> list = dataBean1.getRoadList();
                            // Both branches clear MyApp.isTry and set MyApp.random to the command
                            // sent, so the start panel resumes the same way. The repeat count,
                            // frequency and number of roads go out as decimal strings, e.g.
                            // num 3, frequency 2, three roads become "3", "2", "3".
                            if (planBean.isRandom()) {
                                MyApp.random = true;
                                MyApp.isTry = false;
                                BluetoothManager.getInstance()
                                        .tennisRandomServeCommand(planBean.getNum() + "",
                                                "" + planBean.getFrequency(), "" + list.size(), list);
                            } else {
                                MyApp.random = false;
                                MyApp.isTry = false;
                                BluetoothManager.getInstance()
                                        .tennisServeCommand(planBean.getNum() + "",
                                                planBean.getFrequency() + "", "" + list.size(),
                                                list);
                            }
                            // After the command has been sent, the host activity gets the running
                            // plan: its localized name, device position, id, repeat count,
                            // frequency and roads, then null, 1 and the random flag.
                            TennisManActivity tennisManActivity = (TennisManActivity) getActivity();
                            // Maps the language code to a localized plan name, for example "fr"
                            // picks getName_fr. Any code not listed falls back to getName.
                            String language = ToolUtlis.setLanguage(getContext());
                            tennisManActivity.frmShow(language.equals("en") ? planBean.getName_en() :
                                    language.equals("zh-tw") ? planBean.getName_tw() :
                                            language.equals("de") ? planBean.getName_de() :
                                                    language.equals("ja") ? planBean.getName_ja() :
                                                            language.equals("ko") ? planBean.getName_ko() :
                                                                    language.equals("fr") ? planBean.getName_fr() :
                                                                            language.equals("es") ? planBean.getName_es() :
                                                                                    planBean.getName(),
                                    planBean.getDevicePosition(), planBean.getId(),
                                    planBean.getNum(), planBean.getFrequency(), list, null, 1, planBean.isRandom());
                        } else {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        }
                        break;
                    case R.id.ll_details:
                        // Gathers the same plan fields as the start branch and passes them to
                        // TennisDetailsActivity. The road list travels in a Bundle, and the cast
                        // requires the list instance itself to implement Serializable.
                        List<RoadDetailsModel.DataBean> data2 = presetBallAdapter.getData();
                        RoadDetailsModel.DataBean.PlanBean planBean = data2.get(position).getPlan();
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = data2.get(position).getRoadList();
                        String title = "";
                        String language = ToolUtlis.setLanguage(getContext());
                        title = language.equals("en") ? planBean.getName_en() :
                                language.equals("zh-tw") ? planBean.getName_tw() :
                                        language.equals("de") ? planBean.getName_de() :
                                                language.equals("ja") ? planBean.getName_ja() :
                                                        language.equals("ko") ? planBean.getName_ko() :
                                                                language.equals("fr") ? planBean.getName_fr() :
                                                                        language.equals("es") ? planBean.getName_es() :
                                                                                planBean.getName();
                        Intent intent = new Intent(getActivity(), TennisDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("roadList", (Serializable) roadList);
                        intent.putExtra("title", title);
                        intent.putExtra("cycles", planBean.getNum());
                        intent.putExtra("isRandom", planBean.isRandom());
                        intent.putExtra("frequency", planBean.getFrequency());
                        intent.putExtra("devicePosition", planBean.getDevicePosition());
                        intent.putExtra("id", planBean.getId());
                        intent.putExtra("inx", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Parses the category asset; a null result leaves both lists unchanged. Only index 0 is
     * selected and loaded, so an empty category list leaves the plan list as it was and highlights
     * nothing. setList runs last, after the first category's plans have already been loaded.
     */
    private void setData() {
        CategoryModel categoryModel = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), "网球/预设训练/tennis_category_info.json"), CategoryModel.class);
        if (categoryModel != null) {
            List<CategoryModel.Data> data = categoryModel.getData();
            for (int j = 0; j < data.size(); j++) {
                if (j == 0) {
                    data.get(j).setSel(true);
                    setDataList(data.get(j).getId());
                }
            }
            categoryAdapter.setList(data);
        }
    }


    /**
     * Empties the plan list first, then loads the asset for category id 3, 4, 8 or 5. Any other
     * id, an empty file or a failed parse leaves the list empty, so the empty view shows, and
     * leaves isFirst unchanged.
     */
    private void setDataList(int id) {
        presetBallAdapter.getData().clear();
        presetBallAdapter.notifyDataSetChanged();
        if (id == 3) {
            String json = JsonUtils.getJson(getActivity(), "网球/预设训练/定点训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean aloneMyBallBean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (aloneMyBallBean != null) {
                    isFirst = true;
                    List<RoadDetailsModel.DataBean> data1 = aloneMyBallBean.getData();
                    presetBallAdapter.setList(data1);
                }
            }
        } else if (id == 4) {
            String json = JsonUtils.getJson(getActivity(), "网球/预设训练/组合训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean aloneMyBallBean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (aloneMyBallBean != null) {
                    isFirst = true;
                    List<RoadDetailsModel.DataBean> data1 = aloneMyBallBean.getData();
                    presetBallAdapter.setList(data1);
                }
            }
        } else if (id == 8) {
            String json = JsonUtils.getJson(getActivity(), "网球/预设训练/明星挑战/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean aloneMyBallBean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (aloneMyBallBean != null) {
                    isFirst = true;
                    List<RoadDetailsModel.DataBean> data1 = aloneMyBallBean.getData();
                    presetBallAdapter.setList(data1);
                }
            }
        } else if (id == 5) {
            String json = JsonUtils.getJson(getActivity(), "网球/预设训练/随机训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean aloneMyBallBean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (aloneMyBallBean != null) {
                    isFirst = true;
                    List<RoadDetailsModel.DataBean> data1 = aloneMyBallBean.getData();
                    // random plans get freshly randomized road values
                    for (RoadDetailsModel.DataBean datum : data1) {
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = datum.getRoadList();
                        // Each road is rerolled using its plan's id, so this category shows
                        // different values on every load. Plan ids outside 1 to 9 get zeros.
                        int id1 = datum.getPlan().getId();
                        for (RoadDetailsModel.DataBean.RoadListBean roadListBean : roadList) {
                            setRoadListData(roadListBean, id1);
                        }
                    }
                    presetBallAdapter.setList(data1);
                }
            }
        }
    }

    /**
     * Returns the name of the first selected category, or an empty string when none is selected.
     */
    private String getCategory() {
        List<CategoryModel.Data> data1 = categoryAdapter.getData();
        String category = "";
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isSel()) {
                category = data1.get(i).getName();
                break;
            }
        }
        return category;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_presetball;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads the lists on each resume until a plan file has loaded once; the device type is
        // logged on every resume.
        if (!isFirst) {
            setData();
        }
        Log.d("TAG", "设备类型是：" + MyApp.DEVICE_TYPE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Picks horizontal, vertical, speed and level values for one road from ranges keyed by plan
     * id, then writes them into the bean. For ids 1 to 7, level copies the rolled speed. Id 8
     * fixes everything except horizontal, and id 9 rolls level and speed separately. An id outside
     * 1 to 9 leaves all four at 0, and those zeros are written.
     */
    private void setRoadListData(RoadDetailsModel.DataBean.RoadListBean roadListBean, int id) {
        int level = 0;
        int horizontal = 0;
        int vertical = 0;
        int speed = 0;
        switch (id) {
            case 9:
                horizontal = setRandom(35, 85);
                level = setRandom(50, 70);
                speed = setRandom(50, 70);
                vertical = 30;
                break;
            case 8:
                horizontal = setRandom(35, 85);
                level = 70;
                speed = 70;
                vertical = 29;
                break;
            case 1:
                horizontal = setRandom(35, 85);
                vertical = setRandom(30, 33);
                speed = setRandom(55, 65);
                level = speed;
                break;
            case 2:
                horizontal = setRandom(35, 85);
                vertical = setRandom(28, 30);
                speed = setRandom(65, 75);
                level = speed;
                break;
            case 3:
                horizontal = setRandom(35, 85);
                vertical = setRandom(28, 30);
                speed = setRandom(58, 75);
                level = speed;
                break;
            case 4:
                horizontal = setRandom(35, 85);
                speed = setRandom(45, 49);
                vertical = 56;
                level = speed;
                break;
            case 5:
                horizontal = setRandom(35, 85);
                speed = setRandom(53, 56);
                vertical = 56;
                level = speed;
                break;
            case 6:
                horizontal = setRandom(35, 85);
                speed = setRandom(46, 55);
                vertical = 56;
                level = speed;
                break;
            case 7:
                horizontal = setRandom(35, 85);
                vertical = setRandom(29, 30);
                speed = setRandom(65, 75);
                level = speed;
                break;
        }
        roadListBean.setHorizontal(horizontal);
        roadListBean.setVertical(vertical);
        roadListBean.setSpeed(speed);
        roadListBean.setHorizontal(level);
    }

    /**
     * Returns a value from min to max inclusive. nextInt(max) gives 0 to max-1, the modulo by the
     * range width folds that to 0 to max-min, and adding min shifts it up. For (35, 85) the width
     * is 51, and a roll of 84 gives 84 % 51 = 33, plus 35 is 68. Requires max > 0 and max >= min;
     * a new Random is made on each call.
     */
    private int setRandom(int min, int max) {
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

}
