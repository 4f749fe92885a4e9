/*
 * Shows preset training plans for the stand-alone device. It fills a horizontal category strip and
 * a vertical plan list from bundled JSON text read through JsonUtils.getJson. Selecting a category
 * clears the plan list and reloads it from a file keyed by that category's id and
 * MyApp.DEVICE_TYPE. A plan row can open a details screen, play a video, or start serving over
 * Bluetooth. The details and start actions both read a per-plan road file located by the selected
 * category's name and the plan id. The plan lists load on the first onResume and again on each
 * "order_success" event, which reselects the first category.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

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
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.adapter.AloneCategoryAdapter;
import com.belsania.wd.badminton.stand_alone.adapter.AlonePresetBallAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.model.RandomRoadDetailsModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses BaseFragment to bind views and call initData. The Bluetooth start path casts the host
 * activity to AloneManActivity, so this fragment must be hosted there.
 */
public class AlonePresetBallPathFragment extends BaseFragment {


    /**
     * Horizontal strip of categories; its selected entry decides which plan file setDataList loads
     * and which folder getCategory names.
     */
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_presetBall)
    RecyclerView rv_presetBall;
    @BindView(R.id.ll_sjt)
    LinearLayoutCompat ll_sjt;

    /**
     * Set by getInstance directly on the new instance rather than through fragment arguments.
     */
    private String mTitle;
    private AloneCategoryAdapter categoryAdapter;
    private AlonePresetBallAdapter presetBallAdapter;
    /**
     * False until setDataList parses a plan list; after that onResume stops reloading. Nothing in
     * this class sets it back to false.
     */
    private boolean isFirst = false;

    /**
     * Builds the fragment and stores the given title in the field.
     */
    public static AlonePresetBallPathFragment getInstance(String title) {
        AlonePresetBallPathFragment sf = new AlonePresetBallPathFragment();
        sf.mTitle = title;
        return sf;
    }
    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so setData can touch the adapters
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only an "order_success" event reloads; setData resets the selection to the first
        // category.
        if (event.getDataType().equals("order_success")) {
            setData();
        }

    }
    /**
     * Sets up both lists and their click handlers only; data is loaded later by onResume or
     * onEvent.
     */
    @Override
    protected void initData() {

        LinearLayoutManager manager=new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        rv_category.setLayoutManager(manager);
        categoryAdapter = new AloneCategoryAdapter();
        rv_category.setAdapter(categoryAdapter);
        // Single-select behaviour: the tapped category's sel flag becomes true, all others false,
        // and its plan list is loaded.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Items are compared by id rather than position, so every entry sharing the tapped
                // id is selected, and each match calls setDataList again.
                List<CategoryModel.Data> sArea = categoryAdapter.getData();
                CategoryModel.Data item = sArea.get(position);
                for (CategoryModel.Data model:sArea) {
                    if(model.getId()==item.getId()){
                        model.setSel(true);
                        setDataList(String.valueOf(model.getId()));
                    }else {
                        model.setSel(false);
                    }
                }
                // One full refresh redraws every chip after all sel flags have changed.
                categoryAdapter.notifyDataSetChanged();

            }
        });

        LinearLayoutManager manager1=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rv_presetBall.setLayoutManager(manager1);
        presetBallAdapter = new AlonePresetBallAdapter();
        // Only these three child views send clicks to the child listener below; taps elsewhere on
        // a row do nothing.
        presetBallAdapter.addChildClickViewIds(R.id.iv_head,R.id.ll_details,R.id.bt_start);
        rv_presetBall.setAdapter(presetBallAdapter);
        // Shown whenever the adapter list is empty, for example after setDataList cleared it and
        // found no plan file.
        presetBallAdapter.setEmptyView(R.layout.layout_empty);
        presetBallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The plan under the tapped row; all three branches read the plan id, names and
                // URLs from it.
                PlanModel.Data planItem = presetBallAdapter.getData().get(position);
                switch (view.getId()) {
                    // Opens the details screen with the plan's road list without sending anything
                    // to the device.
                    case R.id.ll_details:
                        // The road file sits under the equipment-type folder and the selected
                        // category's name, e.g. plan id 12 gives ".../<EquipmentType>/<category
                        // name>/road_12.json". If no category is selected, getCategory returns ""
                        // and the path has an empty segment.
                        String file = "预设训练json/预设训练/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/" + getCategory()
                                + "/road_" + planItem.getId() + ".json";
                        Log.d("TAG", "点击了想："+file);
                        String lString = JsonUtils.getJson(getActivity(), file);

                        // Missing or empty JSON skips parsing and shows the empty-data toast.
                        if (!TextUtils.isEmpty(lString)) {
                            RoadDetailsModel childrenModel=null;
                            // Parse as the regular layout first; the fallback below runs only if
                            // this throws.
                            try {
                                childrenModel= JsonUtils.JsonToObject(lString, RoadDetailsModel.class);
                            }catch (Exception e){
                                e.printStackTrace();
                                // A failure whose message contains "empty String" is taken to mean
                                // the random-road layout; any other parse failure shows a toast
                                // and ends the handler.
                                if(e.getMessage().contains("empty String")){
                                    // Random-road files keep numeric fields as strings; convert them
                                    RandomRoadDetailsModel rule=JsonUtils.JsonToObject(lString,RandomRoadDetailsModel.class);
                                    // Rebuilds a RoadDetailsModel so the code after the catch
                                    // handles both layouts the same way. The plan object is copied
                                    // as it is.
                                    childrenModel=new RoadDetailsModel();
                                    RoadDetailsModel.DataBean dataBean=new RoadDetailsModel.DataBean();
                                    dataBean.setPlan(rule.getData().getPlan());
                                    List<RandomRoadDetailsModel.DataBean.RoadListBean> roads=rule.getData().getRoadList();
                                    List<RoadDetailsModel.DataBean.RoadListBean> data=new ArrayList<>();
                                    for (RandomRoadDetailsModel.DataBean.RoadListBean model:roads){
                                        RoadDetailsModel.DataBean.RoadListBean newModel=new RoadDetailsModel.DataBean.RoadListBean();
                                        newModel.setHorizontal(model.getHorizontal());
                                        newModel.setVertical(model.getVertical());
                                        newModel.setSpeed(model.getSpeed());
                                        // Empty strings become 0 and other strings go through
                                        // Integer.parseInt, so areaId "" gives 0 and "7" gives 7.
                                        // A non-numeric value throws NumberFormatException out of
                                        // the click handler.
                                        newModel.setAreaId(TextUtils.isEmpty(model.getAreaId())?0:
                                                Integer.parseInt(model.getAreaId()));
                                        newModel.setCreateid(TextUtils.isEmpty(
                                                model.getCreateid())?0:Integer.parseInt(model.getCreateid()));
                                        newModel.setCreatetime(model.getCreatetime());
                                        newModel.setAreaName(model.getAreaName());
                                        newModel.setCreateType(TextUtils.isEmpty(
                                                model.getCreateType())?0:Integer.parseInt(model.getCreateType()));
                                        newModel.setDeviceType(model.getDeviceType());
                                        newModel.setDisplayorder(model.getDisplayorder());
                                        newModel.setId(TextUtils.isEmpty(model.getId())?0:Integer.parseInt(model.getId()));
                                        newModel.setName(model.getName());
                                        newModel.setTenantId(TextUtils.isEmpty(
                                                model.getTenantId())?0:Integer.parseInt(model.getTenantId()));
                                        newModel.setType(model.getType());
                                        data.add(newModel);
                                    }
                                    dataBean.setRoadList(data);
                                    childrenModel.setData(dataBean);
                                }else {
                                    Toasty.normal(getActivity(), getActivity().getString(R.string.data_gson_error)).show();
                                    return;
                                }
                            }
                        // Set by the first parse or by the fallback, so null here comes from
                        // JsonToObject returning null without throwing.
                        if (childrenModel!=null) {
                            RoadDetailsModel.DataBean.PlanBean planBean = childrenModel.getData().getPlan();
                            List<RoadDetailsModel.DataBean.RoadListBean> roadListBean = childrenModel.getData().getRoadList();
                            // Picks the localized name and device position from the language code.
                            // Codes other than en, zh-tw, de, ja, ko, fr and es use the base
                            // fields.
                            String language = ToolUtlis.setLanguage(getContext());
                            String name = "";
                            String address = "";
                            // Reads the row again at the same position; the value equals the
                            // planItem read at the start of the handler.
                            planItem = presetBallAdapter.getData().get(position);
                            if (language.equals("en")) {
                                name = planItem.getName_en();
                                address = planItem.getDevicePosition_en();
                            } else if (language.equals("zh-tw")) {
                                name = planItem.getName_tw();
                                address = planItem.getDevicePosition_tw();
                            } else if (language.equals("de")) {
                                name = planItem.getName_de();
                                address = planItem.getDevicePosition_de();
                            } else if (language.equals("ja")) {
                                name = planItem.getName_ja();
                                address = planItem.getDevicePosition_ja();
                            } else if (language.equals("ko")) {
                                name = planItem.getName_ko();
                                address = planItem.getDevicePosition_ko();
                            } else if (language.equals("fr")) {
                                name = planItem.getName_fr();
                                address = planItem.getDevicePosition_fr();
                            } else if (language.equals("es")) {
                                name = planItem.getName_es();
                                address = planItem.getDevicePosition_es();
                            } else {
                                name = planItem.getName();
                                address = planItem.getDevicePosition();
                            }


                            // Cycles, frequency, plan id and random flag come from the road file's
                            // plan section, while title and position come from the list row.
                            Intent intent = new Intent(getActivity(), AloneDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("roadList", (Serializable) roadListBean);
                                intent.putExtra("title", name);
                                intent.putExtra("cycles", planBean.getNum());
                                intent.putExtra("frequency", planBean.getFrequency());
                                intent.putExtra("devicePosition", address);
                                // Any planType other than 0 is passed as random.
                                intent.putExtra("isRandom", planBean.getPlanType() == 0 ? false : true);
                                intent.putExtra("id", planBean.getId());
                                // Fixed value 1 for this screen; the start branch also passes 1 to
                                // frmShow.
                                intent.putExtra("inx", 1);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Toasty.normal(getActivity(), getActivity().getString(R.string.empy_data)).show();
                            }
                        } else {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.empy_data)).show();

                        }
                        break;
                        // Starts serving: reads the same road file as the details branch, sends a
                        // serve command over Bluetooth, then opens the activity's start panel.
                        case R.id.bt_start:

                            // Does nothing unless ButtonDelayUtil.isFastClick3() returns true.
                            if (ButtonDelayUtil.isFastClick3()) {
                                // While MyApp.isServe is true this tap sends nothing; it only
                                // clears the flag after 3000 ms, so a later tap can start.
                                if(MyApp.isServe) {

                                    ((AloneManActivity)getActivity()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyApp.isServe=false;
                                        }
                                    }, 3000);
                                }else {
                                    // Checked before reading any file, so without a connection
                                    // only the connect-device toast appears.
                                    if (BluetoothManager.getInstance().bleIsConnect()) {

                                        // Same path rule as the details branch: equipment folder,
                                        // selected category name, road_<plan id>.json.
                                        String file1 = "预设训练json/预设训练/" + ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE) + "/" + getCategory()
                                                + "/road_" + planItem.getId() + ".json";

                                        String lString1 = JsonUtils.getJson(getActivity(), file1);

                                        if (!TextUtils.isEmpty(lString1)) {
                                            RoadDetailsModel childrenModel1=null;
                                            try{
                                                childrenModel1 = JsonUtils.JsonToObject(lString1, RoadDetailsModel.class);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                // Same fallback as the details branch: a message
                                                // containing "empty String" selects the string-field
                                                // layout, and any other failure toasts and returns
                                                // without sending a command.
                                                if(e.getMessage().contains("empty String")){
                                                    RandomRoadDetailsModel rule=JsonUtils.JsonToObject(lString1,RandomRoadDetailsModel.class);
                                                    childrenModel1=new RoadDetailsModel();
                                                    RoadDetailsModel.DataBean dataBean=new RoadDetailsModel.DataBean();
                                                    dataBean.setPlan(rule.getData().getPlan());
                                                    List<RandomRoadDetailsModel.DataBean.RoadListBean> roads=rule.getData().getRoadList();
                                                    List<RoadDetailsModel.DataBean.RoadListBean> data=new ArrayList<>();
                                                    for (RandomRoadDetailsModel.DataBean.RoadListBean model:roads){
                                                        RoadDetailsModel.DataBean.RoadListBean newModel=new RoadDetailsModel.DataBean.RoadListBean();
                                                        newModel.setHorizontal(model.getHorizontal());
                                                        newModel.setVertical(model.getVertical());
                                                        newModel.setSpeed(model.getSpeed());
                                                        newModel.setAreaId(TextUtils.isEmpty(model.getAreaId())?0:
                                                                Integer.parseInt(model.getAreaId()));
                                                        newModel.setCreateid(TextUtils.isEmpty(
                                                                model.getCreateid())?0:Integer.parseInt(model.getCreateid()));
                                                        newModel.setCreatetime(model.getCreatetime());
                                                        newModel.setAreaName(model.getAreaName());
                                                        newModel.setCreateType(TextUtils.isEmpty(
                                                                model.getCreateType())?0:Integer.parseInt(model.getCreateType()));
                                                        newModel.setDeviceType(model.getDeviceType());
                                                        newModel.setDisplayorder(model.getDisplayorder());
                                                        newModel.setId(TextUtils.isEmpty(model.getId())?0:Integer.parseInt(model.getId()));
                                                        newModel.setName(model.getName());
                                                        newModel.setTenantId(TextUtils.isEmpty(
                                                                model.getTenantId())?0:Integer.parseInt(model.getTenantId()));
                                                        newModel.setType(model.getType());
                                                        data.add(newModel);
                                                    }
                                                    dataBean.setRoadList(data);
                                                    childrenModel1.setData(dataBean);
                                                }else {
                                                    Toasty.normal(getActivity(), getActivity().getString(R.string.data_gson_error)).show();
                                                    return;
                                                }
                                            }
                                            if(childrenModel1!=null) {
                                                RoadDetailsModel.DataBean.PlanBean planBean1 = childrenModel1.getData().getPlan();
                                                List<RoadDetailsModel.DataBean.RoadListBean> roadListBean1 = childrenModel1.getData().getRoadList();
                                                // Not a trial; MyApp.random follows the command sent
                                                // below, so the start panel resumes the same way.
                                                MyApp.isTry = false;
                                                MyApp.random = planBean1.getPlanType() == 1;

                                                // planType 1 selects the random serve command, every
                                                // other value the normal one. Counts go as strings:
                                                // num 3, frequency 2 and four roads send "3", "2",
                                                // "4".
                                                if (planBean1.getPlanType() == 1) {
                                                    BluetoothManager.getInstance().serveRandomServeCommand(planBean1.getNum() + "", planBean1.getFrequency() + "", roadListBean1.size() + "",roadListBean1);

                                                } else {
                                                    BluetoothManager.getInstance().serveCommand(planBean1.getNum() + "", planBean1.getFrequency() + "", roadListBean1.size() + "",roadListBean1);

                                                }
                                                // frmShow shows the start panel for the plan just
                                                // sent. Its last argument is true for any planType
                                                // other than 0, while the command choice above tests
                                                // for exactly 1.
                                                AloneManActivity manActivity=(AloneManActivity)getActivity();
                                                String language = ToolUtlis.setLanguage(getContext());
                                                String name = "";
                                                String address = "";
                                                // Localized name and position follow the same
                                                // language rules as the details branch.
                                                planItem = presetBallAdapter.getData().get(position);
                                                if (language.equals("en")) {
                                                    name = planItem.getName_en();
                                                    address = planItem.getDevicePosition_en();
                                                } else if (language.equals("zh-tw")) {
                                                    name = planItem.getName_tw();
                                                    address = planItem.getDevicePosition_tw();
                                                } else if (language.equals("de")) {
                                                    name = planItem.getName_de();
                                                    address = planItem.getDevicePosition_de();
                                                } else if (language.equals("ja")) {
                                                    name = planItem.getName_ja();
                                                    address = planItem.getDevicePosition_ja();
                                                } else if (language.equals("ko")) {
                                                    name = planItem.getName_ko();
                                                    address = planItem.getDevicePosition_ko();
                                                } else if (language.equals("fr")) {
                                                    name = planItem.getName_fr();
                                                    address = planItem.getDevicePosition_fr();
                                                } else if (language.equals("es")) {
                                                    name = planItem.getName_es();
                                                    address = planItem.getDevicePosition_es();
                                                } else {
                                                    name = planItem.getName();
                                                    address = planItem.getDevicePosition();
                                                }
                                                // Passes null and then 1 in the same slots for every
                                                // plan started from this list.
                                                manActivity.frmShow(name, address, planBean1.getId(), planBean1.getNum(),
                                                        planBean1.getFrequency(), roadListBean1, null, 1, planBean1.getPlanType() == 0 ? false : true);
                                            }else {
                                                Toasty.normal(getActivity(), getActivity().getString(R.string.empy_data)).show();
                                            }
                                        } else {
                                            Toasty.normal(getActivity(), getActivity().getString(R.string.empy_data)).show();
                                        }
                                    } else {
                                        // Reached only when the BLE link is down and no serve is
                                        // pending.
                                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                                    }
                                }
                            }



                            break;
                        // Plays the plan's video. It needs no device connection and does not read
                        // the road file.
                        case R.id.iv_head:
                                // An empty or null video URL shows a toast and ends the handler
                                // before any intent is built.
                                if(TextUtils.isEmpty(planItem.getVideoUrl())){
                                    Toasty.normal(getActivity(), getActivity().getString(R.string.ship_empy)).show();
                                    return;
                                }
                                // Only the name is localized here, by the same language codes; the
                                // device position is not sent to the player.
                                String language = ToolUtlis.setLanguage(getContext());
                                String name = "";
                                 if (language.equals("en")) {
                                    name = planItem.getName_en();

                                } else if (language.equals("zh-tw")) {
                                    name = planItem.getName_tw();

                                } else if (language.equals("de")) {
                                    name = planItem.getName_de();

                                } else if (language.equals("ja")) {
                                    name = planItem.getName_ja();

                                } else if (language.equals("ko")) {
                                    name = planItem.getName_ko();

                                } else if (language.equals("fr")) {
                                    name = planItem.getName_fr();

                                } else if (language.equals("es")) {
                                    name = planItem.getName_es();

                                } else {
                                    name = planItem.getName();

                                }

                                 // Hands the player the cover image, the localized title and the
                                 // video URL as extras.
                                 Intent clickVideoIntent=new Intent(getActivity(), VideoPlayActivity.class);
                                 clickVideoIntent.putExtra("coverUrl",planItem.getCoverUrl());
                                 clickVideoIntent.putExtra("name",name);
                                 clickVideoIntent.putExtra("videoUrl",planItem.getVideoUrl());
                                 startActivity(clickVideoIntent);


                            break;
                }
            }
        });
    }

    /**
     * Loads the category list and selects its first entry, which also loads that entry's plans
     * through setDataList. Called from onResume and from onEvent.
     */
    private void setData(){
        String file="预设训练json/预设训练/category_info.json";
        String lString= JsonUtils.getJson(getActivity(),file);
        // Both the category file and the plan files are read from paths fixed at build time.
        CategoryModel categoryModel=JsonUtils.JsonToObject(lString,CategoryModel.class);
        List<CategoryModel.Data> category=null;
        if(categoryModel!=null){
            category=categoryModel.getData();
            // Only index 0 is marked selected and loaded; the other entries keep the sel value the
            // parsed JSON gave them. An empty list selects nothing, loads no plans and leaves the
            // strip empty.
            for (int i = 0; i < category.size(); i++) {
                if(i==0){
                    category.get(i).setSel(true);
                    setDataList(String.valueOf(category.get(i).getId()));
                }
            }
            // Replaces the strip's data after the selection is set, so getCategory sees the first
            // entry as selected.
            categoryAdapter.setList(category);
        }

    }
    /**
     * Replaces the plan list with the plans of category cId for the current device type.
     */
    private void setDataList(String cId){
        // Clears and redraws first, so a missing file leaves an empty list showing the empty view
        // instead of the previous category's plans.
        presetBallAdapter.getData().clear();
        presetBallAdapter.notifyDataSetChanged();
        // Name pattern plan_<category id>_<device type>.json, e.g. category 5 on device type 2
        // reads ".../<EquipmentType(2)>/plan_5_2.json".
        String file="预设训练json/预设训练/"+ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE)+"/plan_"+cId+"_"+MyApp.DEVICE_TYPE+".json";
        String lString= JsonUtils.getJson(getActivity(),file);
        if(!TextUtils.isEmpty(lString)){
            PlanModel childrenModel=JsonUtils.JsonToObject(lString,PlanModel.class);
            if(childrenModel!=null){
                // Marked only after a successful parse, so onResume keeps retrying setData until
                // some plan file loads.
                isFirst=true;
                presetBallAdapter.setList(childrenModel.getData());
            }
        }
    }
    /**
     * Returns the name of the first selected category, which is a folder segment in road-file
     * paths. Plan files use the id instead.
     */
    private String getCategory(){
        List<CategoryModel.Data> sArea=categoryAdapter.getData();
        for (int i = 0; i < sArea.size(); i++) {
            if(sArea.get(i).isSel()){
                return sArea.get(i).getName();
            }
        }
        // Reached when the list is empty or nothing is selected.
        return "";
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads the lists only until a plan list has loaded once; later resumes keep the current
        // selection.
        if(!isFirst){
            setData();
        }
        Log.d("TAG", "设备类型是："+MyApp.DEVICE_TYPE);
        // Device types 2, 3, 4 and 7 show this panel. Other types use INVISIBLE, which hides it
        // but keeps its space in the layout.
        if(MyApp.DEVICE_TYPE==2||MyApp.DEVICE_TYPE==3|| +MyApp.DEVICE_TYPE==4 ||MyApp.DEVICE_TYPE==7){
            ll_sjt.setVisibility(View.VISIBLE);
        }else {
            ll_sjt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Three device buttons share one handler. Each is gated by ButtonDelayUtil.isFastClick and
     * needs a BLE connection, otherwise it shows the connect-device toast.
     */
    @OnClick({R.id.bt_litre,R.id.bt_stop,R.id.bt_drop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends electricLeverLoweringCommand through the shared BluetoothManager.
            case R.id.bt_drop:
                if(ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverLoweringCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            // Sends electricPoleRaisingCommand through the shared BluetoothManager.
            case R.id.bt_litre:
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricPoleRaisingCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
            // Sends electricLeverPauseCommand through the shared BluetoothManager.
            case R.id.bt_stop:
                if (ButtonDelayUtil.isFastClick()) {
                    if (BluetoothManager.getInstance().bleIsConnect()) {
                        BluetoothManager.getInstance().electricLeverPauseCommand();
                    } else {
                        Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                    }
                }
                break;
        }
    }
    /**
     * Layout that contains every view bound in this class, including both lists and the three
     * device buttons.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_presetball;
    }
}
