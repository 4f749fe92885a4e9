/*
 * Shows preset pickleball training plans in two lists: a horizontal category strip and a vertical
 * plan list beneath it. setData parses the category JSON, selects the first entry and asks
 * setDataList to fill the plan list from the file for that category id. Tapping another category
 * repeats that load. Each plan row can open a video, open a details screen, or send a serve
 * command over Bluetooth and hand the plan to the host PickleManActivity. The isFirst flag is set
 * once a plan list loads and stops onResume from reloading, while an "order_success" event always
 * reloads.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.pickleball.adapter.PickleCategoryAdapter;
import com.belsania.wd.badminton.pickleball.adapter.PicklePresetBallAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicklePresetBallPathFragment extends BaseFragment {
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_presetBall)
    RecyclerView rv_presetBall;
    @BindView(R.id.ll_sjt)
    LinearLayoutCompat ll_sjt;
    private String mTitle;
    private PickleCategoryAdapter categoryAdapter;
    private PicklePresetBallAdapter presetBallAdapter;
    /**
     * Stores the title in mTitle on the new instance and returns it.
     */
    public static PicklePresetBallPathFragment getInstance(String title) {
        PicklePresetBallPathFragment sf = new PicklePresetBallPathFragment();
        sf.mTitle = title;
        return sf;
    }
    /**
     * Becomes true once setDataList sets a plan list from a parsed file, and while false each
     * onResume reruns setData. Selecting a category whose id has no file (anything but 3, 4, 5 or
     * 8) leaves it unchanged.
     */
    private boolean isFirst = false;

    /**
     * Runs on the main thread. An event whose data type is "order_success" reloads the categories
     * and the first category's plans, whatever isFirst holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getDataType().equals("order_success")) {
            setData();
        }
    }
    @Override
    protected void initData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_category.setLayoutManager(layoutManager1);
        categoryAdapter = new PickleCategoryAdapter();
        rv_category.setAdapter(categoryAdapter);
        // Selection is kept in the data items themselves. Every item whose id matches the tapped
        // one is marked selected and triggers setDataList, all others are cleared, and then the
        // whole strip is redrawn.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<CategoryModel.Data> data = categoryAdapter.getData();
                CategoryModel.Data data1 = data.get(position);
                for (CategoryModel.Data datum : data) {
                    if (datum.getId() == data1.getId()) {
                        datum.setSel(true);
                        setDataList(datum.getId());
                    } else {
                        datum.setSel(false);
                    }
                }
                categoryAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_presetBall.setLayoutManager(layoutManager3);
        presetBallAdapter = new PicklePresetBallAdapter();
        // Only these three child views report clicks to the child listener below, so taps
        // elsewhere on a row are not handled here.
        presetBallAdapter.addChildClickViewIds(R.id.iv_head, R.id.ll_details, R.id.bt_start);
        rv_presetBall.setAdapter(presetBallAdapter);
        // Shown whenever the plan list is empty, for example after setDataList clears it for a
        // category with no plan file.
        presetBallAdapter.setEmptyView(R.layout.layout_empty);
        presetBallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is fetched by adapter position before the switch, so every branch works
                // on the plan that was tapped.
                RoadDetailsModel.DataBean dataBean = presetBallAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head://视频教程
                        // A plan without a video URL only gets a toast, and the player starts only
                        // when a URL exists.
                        if (TextUtils.isEmpty(dataBean.getPlan().getVideoUrl())) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.ship_empy)).show();
                            return;
                        }
                        Intent intent1 = new Intent(getActivity(), VideoPlayActivity.class);
                        intent1.putExtra("coverUrl", dataBean.getPlan().getCoverUrl());
                        intent1.putExtra("name", dataBean.getPlan().getName());
                        intent1.putExtra("videoUrl", dataBean.getPlan().getVideoUrl());
                        startActivity(intent1);
                        break;
                    case R.id.ll_details://详情
                        List<RoadDetailsModel.DataBean> data = presetBallAdapter.getData();
                        RoadDetailsModel.DataBean.PlanBean planBean = data.get(position).getPlan();
                        List<RoadDetailsModel.DataBean.RoadListBean> roadListBeans = data.get(position).getRoadList();
                        // Picks the plan name for the app language code. "en", "zh-tw", "de",
                        // "ja", "ko", "fr" and "es" map to their own fields, and any other code
                        // falls back to getName. The same chain is repeated for the start button.
                        String language = ToolUtlis.setLanguage(getContext());
                        String title = "";
                        if (language.equals("en")) {
                            title = planBean.getName_en();
                        } else if (language.equals("zh-tw")) {
                            title = planBean.getName_tw();
                        }else if(language.equals("de")){
                            title = planBean.getName_de();
                        }else if(language.equals("ja")){
                            title = planBean.getName_ja();
                        }else if(language.equals("ko")){
                            title = planBean.getName_ko();
                        }else if(language.equals("fr")){
                            title = planBean.getName_fr();
                        }else if(language.equals("es")){
                            title = planBean.getName_es();
                        } else {
                            title = planBean.getName();
                        }
                        // The road list travels as a Serializable in a Bundle, so the list and its
                        // elements must be serializable at runtime. The plan settings go as
                        // separate extras.
                        Intent intent = new Intent(getActivity(), PickleDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("roadList", (Serializable) roadListBeans);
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
                    case R.id.bt_start:
                        // Taps that isFastClick3 rejects are dropped before any state is touched.
                        if (!ButtonDelayUtil.isFastClick3()) {
                            return;
                        }
                        // While MyApp.isServe is set, the tap sends nothing and instead schedules
                        // the flag to be cleared 3000 ms later on the host, so a later tap can
                        // serve. The cast requires the host to be a PickleManActivity.
                        if (MyApp.isServe) {
                            ((PickleManActivity) getActivity()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyApp.isServe = false;
                                }
                            }, 3000);
                            return;
                        }
                        // No command is built unless the Bluetooth link reports connected; the
                        // user gets a toast instead.
                        if (BluetoothManager.getInstance().bleIsConnect() != true) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                            return;
                        }
                        RoadDetailsModel.DataBean dataBean2 = presetBallAdapter.getData().get(position);
                        RoadDetailsModel.DataBean.PlanBean planBean2 = dataBean2.getPlan();
                        List<RoadDetailsModel.DataBean.RoadListBean> roadListBeanList = dataBean2.getRoadList();
                        // Both global flags are cleared before each preset serve command is sent.
                        MyApp.random = false;
                        MyApp.isTry = false;
                        // Random plans use the random serve command and others use the ordered
                        // one. Both get the cycle count, frequency and road count as strings; for
                        // example, num 3, frequency 2 and four roads give "3", "2" and "4".
                        if (planBean2.isRandom()) {
                            BluetoothManager.getInstance().tennisRandomServeCommand("" + planBean2.getNum(), "" + planBean2.getFrequency(), roadListBeanList.size() + "", roadListBeanList);
                        } else {
                            BluetoothManager.getInstance().tennisServeCommand("" + planBean2.getNum(), "" + planBean2.getFrequency(), roadListBeanList.size() + "", roadListBeanList);
                        }
                        PickleManActivity activity1 = (PickleManActivity) getActivity();
                        String language1 = ToolUtlis.setLanguage(getContext());
                        String title1 = "";
                        if (language1.equals("en")) {
                            title1 = planBean2.getName_en();
                        } else if (language1.equals("zh-tw")) {
                            title1 = planBean2.getName_tw();
                        }else if(language1.equals("de")){
                            title1 = planBean2.getName_de();
                        }else if(language1.equals("ja")){
                            title1 = planBean2.getName_ja();
                        }else if(language1.equals("ko")){
                            title1 = planBean2.getName_ko();
                        }else if(language1.equals("fr")){
                            title1 = planBean2.getName_fr();
                        }else if(language1.equals("es")){
                            title1 = planBean2.getName_es();
                        }else {
                            title1 = planBean2.getName();
                        }
                        // After the command is sent, the host receives the localized title, device
                        // position, id, cycles, frequency, road list and random flag, with null
                        // and 1 for its two other parameters.
                        activity1.frmShow(title1,
                                planBean2.getDevicePosition(), planBean2.getId(), planBean2.getNum(), planBean2.getFrequency(), roadListBeanList, null, 1,planBean2.isRandom());

                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_presetball;
    }

    private void setData() {
        // Reads and parses the category list. If parsing gives null, nothing changes and the plan
        // list keeps what it had.
        CategoryModel model = JsonUtils.JsonToObject(JsonUtils.getJson(getActivity(), "网球/Pick预设训练/tennis_category_info.json"), CategoryModel.class);
        if (model != null) {
            List<CategoryModel.Data> list = model.getData();
            // Only index 0 is marked selected and loaded, and this happens before the adapter gets
            // the list. An empty list selects nothing and loads no plans.
            for (int i = 0; i < list.size(); i++) {
                if (0 == i) {
                    list.get(i).setSel(true);
                    setDataList(list.get(i).getId());
                }
            }
            categoryAdapter.setList(list);
        }
    }

    private void setDataList(int id) {
        // Because the list is cleared first, an id without a matching branch, or a file that is
        // empty or fails to parse, leaves the plan list empty and shows the empty view.
        presetBallAdapter.getData().clear();
        presetBallAdapter.notifyDataSetChanged();
        // Ids 3, 4 and 8 load their plan file unchanged, while id 5 rewrites every road's values
        // before display.
        if (id == 3) {
            String json = JsonUtils.getJson(getActivity(), "网球/Pick预设训练/定点训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean data = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (data != null) {
                    isFirst = true;
                    presetBallAdapter.setList(data.getData());
                }
            }
        } else if (id == 4) {
            String json = JsonUtils.getJson(getActivity(), "网球/Pick预设训练/组合训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean data = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (data != null) {
                    isFirst = true;
                    presetBallAdapter.setList(data.getData());
                }
            }
        }else if (id==8){
            String json = JsonUtils.getJson(getActivity(), "网球/Pick预设训练/明星挑战/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean data = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (data != null) {
                    isFirst = true;
                    presetBallAdapter.setList(data.getData());
                }
            }
        } else if (id == 5) {
            String json = JsonUtils.getJson(getActivity(), "网球/Pick预设训练/随机训练/plan_tennis.json");
            if (!TextUtils.isEmpty(json)) {
                AloneMyBallBean data = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
                if (data != null) {
                    isFirst = true;
                    // Each road in each random plan gets fresh values chosen by its plan id, so
                    // the values change every time this category is loaded.
                    for (RoadDetailsModel.DataBean datum : data.getData()) {
                        List<RoadDetailsModel.DataBean.RoadListBean> listBeans = datum.getRoadList();
                        for (RoadDetailsModel.DataBean.RoadListBean listBean : listBeans) {
                            setRoadListData(listBean, datum.getPlan().getId());
                        }
                    }
                    presetBallAdapter.setList(data.getData());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped after a plan list has loaded, so returning to the fragment keeps the current
        // category and plans.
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
     * Returns the name of the first selected category, or an empty string when none is selected.
     */
    private String getCategory() {
        String title = "";
        List<CategoryModel.Data> data = categoryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSel()) {
                title = data.get(i).getName();
                break;
            }
        }
        return title;
    }
    @OnClick({R.id.bt_litre, R.id.bt_drop, R.id.bt_stop})
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Fills one road with horizontal, vertical and speed values from ranges fixed per plan id. Ids
     * outside 1 to 9 leave all three at 0.
     */
    private void setRoadListData(RoadDetailsModel.DataBean.RoadListBean bean, int id) {
        int vertical = 0, horizontal = 0, speed = 0;
        // value finally written as horizontal, overriding the first one
        int lastHorizontal = 0;
        // Every id from 1 to 9 draws its first horizontal value from 35 to 85. Vertical and speed
        // are either drawn from a range or fixed.
        if (id == 1) {
            horizontal = setRandom(35, 85);
            vertical = setRandom(30, 33);
            speed = setRandom(55, 65);
        } else if (id == 2) {
            horizontal = setRandom(35, 85);
            vertical = setRandom(28, 30);
            speed = setRandom(65, 75);
        } else if (id == 3) {
            horizontal = setRandom(35, 85);
            vertical = setRandom(28, 30);
            speed = setRandom(58, 75);
        } else if (id == 4) {
            horizontal = setRandom(35, 85);
            speed =setRandom(45, 49);
            vertical = 56;
        } else if (id == 5) {
            horizontal = setRandom(35, 85);
            speed = setRandom(53, 56);
            vertical = 56;
        } else if (id == 6) {
            horizontal = setRandom(35, 85);
            speed = setRandom(46, 55);
            vertical = 56;
        } else if (id == 7) {
            horizontal = setRandom(35, 85);
            vertical = setRandom(29, 30);
            speed = setRandom(65, 75);
        } else if (id == 8) {
            horizontal = setRandom(35, 85);
            vertical = 29;
            speed = 70;
            lastHorizontal = 70;
        } else if (id == 9) {
            horizontal = setRandom(35, 85);
            speed =setRandom(50, 70);
            lastHorizontal = setRandom(50, 70);
            vertical = 30;
        }
        // For ids 1 to 7 the final horizontal equals the speed; for example, id 4 with speed 47
        // ends with horizontal 47 and vertical 56. Id 8 ends with horizontal 70, and id 9 with its
        // own draw from 50 to 70.
        if (id >= 1 && id <= 7) {
            lastHorizontal = speed;
        }
        bean.setHorizontal(horizontal);
        bean.setVertical(vertical);
        bean.setSpeed(speed);
        bean.setHorizontal(lastHorizontal);
    }


    /**
     * Returns a value from min to max inclusive. For 35 and 85, nextInt(85) gives 0 to 84, modulo
     * 51 gives 0 to 50, and adding 35 gives 35 to 85. max must be positive for nextInt, and a new
     * Random is made on each call.
     */
    private int setRandom(int min, int max) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
