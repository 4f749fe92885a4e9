/*
 * Shows preset serve plans in two lists: a horizontal category row and a vertical plan list below
 * it. Selecting a category calls setDataList, which fetches that category's plans and refills the
 * plan adapter. The first category is selected automatically after each successful category load;
 * others are selected by tap. Plan rows can play a video, open DetailsActivity with the plan's
 * road list, or start serving, which fetches the road details, checks them against
 * MyApp.DEVICE_TYPE, sends them over Bluetooth and hands them to MainActivity.frmShow. Three
 * buttons send lever commands, and an "order_success" event reloads the categories.
 */
package com.belsania.wd.badminton.networking.fragment;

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
import com.belsania.wd.badminton.networking.activity.DetailsActivity;
import com.belsania.wd.badminton.networking.activity.VideoPlayActivity;
import com.belsania.wd.badminton.networking.adapter.CategoryAdapter;
import com.belsania.wd.badminton.networking.adapter.PresetBallAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:预设轨道发球
 **/
public class PresetBallPathFragment extends BaseFragment {


    @BindView(R.id.rv_category)
    RecyclerView rv_category;

    @BindView(R.id.rv_presetBall)
    RecyclerView rv_presetBall;

    private String mTitle;
    private CategoryAdapter categoryAdapter;
    private PresetBallAdapter presetBallAdapter;
    /**
     * Becomes true only when a category response with code 200 has at least one entry. While it
     * stays false, each onResume reloads the categories, so resuming keeps retrying until a load
     * yields data.
     */
    private boolean isFirst=false;
    @BindView(R.id.ll_sjt)
    LinearLayoutCompat ll_sjt;


    public static PresetBallPathFragment getInstance(String title) {

        PresetBallPathFragment fragment = new PresetBallPathFragment();
        fragment.mTitle = title;
        return fragment;

    }

    /**
     * Delivered on the main thread. Only the "order_success" type acts, reloading the categories,
     * which again selects the first category and reloads its plans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("order_success")){
            setData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_presetball;
    }

    /**
     * Only builds both lists and their click handling. No data is requested here; loading starts
     * in onResume or onEvent.
     */
    @Override
    protected void initData() {



        LinearLayoutManager manlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_category.setLayoutManager(manlayoutManager);
        categoryAdapter = new CategoryAdapter();
        rv_category.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // Matching is by id, so only entries with the tapped id are marked selected and
               // each match starts a plan request. For ids [3, 5, 8], tapping position 1 selects
               // 5, calls setDataList("5") and clears the other two.
               List<CategoryModel.Data> data= categoryAdapter.getData();
               CategoryModel.Data data1=data.get(position);
               for (CategoryModel.Data data2 : data){
                   if (data2.getId() == data1.getId()){
                       data2.setSel(true);
                       setDataList(String.valueOf(data2.getId()));
                   }else {
                       data2.setSel(false);
                   }
               }

               // Redraws the whole row so the highlight on the previously selected category is
               // cleared too.
               categoryAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_presetBall.setLayoutManager(linearLayoutManager1);

        presetBallAdapter = new PresetBallAdapter();
        // Only these three child views reach the listener below. Taps elsewhere in a row are not
        // handled.
        presetBallAdapter.addChildClickViewIds(R.id.iv_head,R.id.ll_details,R.id.bt_start);
        rv_presetBall.setAdapter(presetBallAdapter);
        // Shown whenever the plan list is empty, including after onFailure in setDataList sets it
        // to null.
        presetBallAdapter.setEmptyView(R.layout.layout_empty);
        presetBallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is read at tap time and captured by the asynchronous callbacks below.
                PlanModel.Data data=presetBallAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // A row without a video URL only shows a toast; no player is opened.
                        if(TextUtils.isEmpty(data.getVideoUrl())){
                            Toasty.normal(getActivity(),getActivity().getString(R.string.ship_empy)).show();
                            return;
                        }
                        Intent intent=new Intent(getActivity(), VideoPlayActivity.class);
                        intent.putExtra("coverUrl",data.getCoverUrl());
                        intent.putExtra("name",data.getTranslatedName());
                        intent.putExtra("videoUrl",data.getVideoUrl());
                        startActivity(intent);
                        break;
                    case R.id.ll_details:
                        // The dialog is closed in onFinish of this request.
                        showProgressDialog(getContext().getString(R.string.loadings));
                        addSubscription(apiStores().getPlanRoad(data.getId() + "", ToolUtlis.setLanguage(getContext())), new ApiCallback<RoadDetailsModel>() {
                        @Override
                        public void onSuccess(RoadDetailsModel model) {
                            if (model.getCode()==200){
                                RoadDetailsModel.DataBean.PlanBean plan =model.getData().getPlan();
                             // The plan's areaType must equal
                             // ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE); otherwise a toast is
                             // shown and nothing opens. A response code other than 200 does
                             // nothing.
                             if (!plan.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))){
                                 Toasty.normal(getActivity(),getActivity().getString(R.string.device_type_mismatch)).show();
                                 return;
                             }
                               List<RoadDetailsModel.DataBean.RoadListBean> roadList=model.getData().getRoadList();
                               // The title and device position come from the adapter row at the
                               // captured position. Cycles, frequency, the random flag and the id
                               // come from the server plan.
                               PlanModel.Data data=presetBallAdapter.getData().get(position);
                                Intent intent1 = new Intent(getActivity(), DetailsActivity.class);
                                Bundle mBundle = new Bundle();
                                // The road list travels as a Serializable in a Bundle that
                                // putExtras merges into the intent. The inx value 1 is passed as
                                // is.
                                mBundle.putSerializable("roadList", (Serializable) roadList);
                                intent1.putExtra("title", data.getTranslatedName());
                                intent1.putExtra("cycles", plan.getNum());
                                intent1.putExtra("frequency", plan.getFrequency());
                                intent1.putExtra("isRandom", plan.isRandom());
                                intent1.putExtra("devicePosition", data.getTransDevicePosition());
                                intent1.putExtra("id",plan.getId());
                                intent1.putExtra("inx",1);
                                intent1.putExtras(mBundle);
                                startActivity(intent1);
                            }
                        }

                        @Override
                        public void onFailure(String mag) {

                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }
                       });
                        break;
                    case R.id.bt_start:
                        // The tap is dropped when isFastClick3 returns false.
                        if (!ButtonDelayUtil.isFastClick3()){
                            return;
                        }
                         // While MyApp.isServe is true, a tap only schedules the flag to be
                         // cleared after 3000 via MainActivity.postDelayed, then returns. A later
                         // tap can proceed.
                         if (MyApp.isServe){
                             ((MainActivity)getActivity()).postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     MyApp.isServe =false;
                                 }
                             },3000);
                             return;
                         }
                        // Serving needs an order: when isIt is false, nothing happens. Unlike the
                        // lever buttons, the Bluetooth connection is checked only after the order
                        // check.
                        APIUtils.isThereOrder((MainActivity)getActivity(), new APIUtils.OnIsOrdertListener() {
                            @Override
                            public void isOrdert(boolean isIt, List<InProgressModel.DataBean> dataBeans) {
                                if (isIt){
                                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                                        Toasty.normal(getActivity(),getActivity().getString(R.string.please_connect_device)).show();
                                        return;
                                    }
                                    addSubscription(apiStores().getPlanRoad(data.getId() + "", ToolUtlis.setLanguage(getContext())), new ApiCallback<RoadDetailsModel>() {
                                    @Override
                                    public void onSuccess(RoadDetailsModel model) {
                                        if (model.getCode() == 200) {
                                             RoadDetailsModel.DataBean.PlanBean plan = model.getData().getPlan();
                                             // The same areaType check as the details path is
                                             // applied, so a mismatched plan is never sent to the
                                             // device.
                                             if (!plan.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                                Toasty.normal(getActivity(), getActivity().getString(R.string.device_type_mismatch)).show();
                                                return;
                                              }
                                            List<RoadDetailsModel.DataBean.RoadListBean> roadList = model.getData().getRoadList();
                                            // MyApp.isTry is cleared before the serve command is
                                            // sent.
                                            MyApp.isTry =false;
                                            // Cycles, frequency and road count are sent as strings
                                            // along with the list. For example, num 3, frequency 2
                                            // and 5 roads give "3", "2" and "5".
                                            BluetoothManager.getInstance().serveCommand(plan.getNum() + "", plan.getFrequency() + "", roadList.size() + "", roadList);
                                            MainActivity activity = (MainActivity) getActivity();

                                            // The plan is handed to MainActivity with the row's
                                            // name and device position, then null, 1 and the
                                            // random flag as they stand.
                                            activity.frmShow(data.getTranslatedName(),data.getTransDevicePosition(), plan.getId(), plan.getNum(), plan.getFrequency(),roadList,null, 1, plan.isRandom());
                                            }
                                       }

                                       @Override
                                       public void onFailure(String msg) {

                                       }
                                        @Override
                                        public void onFinish() {
                                   }
                                   });
                                }
                            }
                        });

                        break;
                    }
            }
        });
    }

    /**
     * Fetches the categories. On code 200 it marks only index 0 as selected, sets isFirst and
     * starts that category's plan request before handing the list to the category adapter. For ids
     * [4, 5, 9], only 4 is selected and setDataList("4") runs. An empty list leaves isFirst false
     * and the plan list unchanged. Failures are ignored.
     */
    private void setData(){
        addSubscription(apiStores().getPlanCategory(ToolUtlis.setLanguage(getContext())), new ApiCallback<CategoryModel>() {

            @Override
            public void onSuccess(CategoryModel model) {
                if (model.getCode() == 200) {
                    List<CategoryModel.Data> data=model.getData();
                    for (int i=0;i<data.size();i++){
                        if (i==0){
                            isFirst=true;
                            data.get(i).setSel(true);
                            setDataList(String.valueOf(data.get(i).getId()));
                        }
                    }
                    categoryAdapter.setList(data );
               }

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads one category's plans, filtered by ToolUtlis.EquipmentType22(MyApp.DEVICE_TYPE), into
     * the plan adapter. The 0 argument is passed as is. The progress dialog opened here is closed
     * in onFinish.
     */
    private void setDataList(String categoryId){
        showProgressDialog(getContext().getString(R.string.loadings));
        String recom=null;
        // Only category id "5" sends recom "1"; every other id sends null.
        if (categoryId.equals("5")){
            recom="1";

        }
        addSubscription(apiStores().getPlan(ToolUtlis.EquipmentType22(MyApp.DEVICE_TYPE), 0, categoryId, ToolUtlis.setLanguage(getContext()),recom), new ApiCallback<PlanModel>() {
            @Override
            public void onSuccess(PlanModel model) {
                if (model.getCode() == 200) {
                    // A response code other than 200 keeps the previous list on screen.
                    presetBallAdapter.setList(model.getData());
                      }

            }

            @Override
            public void onFailure(String msg) {
                // On failure the list is cleared, which shows the empty layout.
                presetBallAdapter.setList(null);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Categories are reloaded on each resume until isFirst is set. ll_sjt is visible only for
     * device types 2, 3, 4 and 7. For any other type it is INVISIBLE, which keeps its space in the
     * layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            setData();
        }
        Log.d("TAG", "设备类型是：" + MyApp.DEVICE_TYPE);
        if (MyApp.DEVICE_TYPE==2 ||MyApp.DEVICE_TYPE==3 || MyApp.DEVICE_TYPE==4 ||MyApp.DEVICE_TYPE==7){
            ll_sjt.setVisibility(View.VISIBLE);
        }else{
            ll_sjt.setVisibility(View.INVISIBLE);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each button follows the same order: throttle with isFastClick, require a Bluetooth
     * connection, then ask isThereOrder. Only when an order exists is the command sent and
     * APIUtils.updateDeviceType called.
     */
    @OnClick({R.id.bt_litre, R.id.bt_drop, R.id.bt_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_litre:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                        Toasty.normal(getActivity(),getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean isIt, List<InProgressModel.DataBean> dataBeans) {
                            if (isIt) {
                                BluetoothManager.getInstance().electricPoleRaisingCommand();
                                // The first order's id is reported with "51" after raising. The
                                // other buttons report "53" and "55".
                                APIUtils.updateDeviceType((MainActivity) getActivity(), dataBeans.get(0).getId() + "", "51");
                            }
                        }
                    });
                }
                break;
            case R.id.bt_drop:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                        Toasty.normal(getActivity(),getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean isIt, List<InProgressModel.DataBean> dataBeans) {
                            if (isIt) {
                                // Sends the lowering command, then reports the first order's id
                                // with "53".
                                BluetoothManager.getInstance().electricLeverLoweringCommand();
                                APIUtils.updateDeviceType((MainActivity) getActivity(), dataBeans.get(0).getId() + "", "53");
                            }
                        }
                    });
                }
                break;
            case R.id.bt_stop:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!BluetoothManager.getInstance().bleIsConnect()) {
                        Toasty.normal(getActivity(),getActivity().getString(R.string.please_connect_device)).show();
                        return;
                    }
                    APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                        @Override
                        public void isOrdert(boolean isIt, List<InProgressModel.DataBean> dataBeans) {
                            if (isIt) {
                                // Sends the pause command, then reports the first order's id with
                                // "55".
                                BluetoothManager.getInstance().electricLeverPauseCommand();
                                APIUtils.updateDeviceType((MainActivity) getActivity(), dataBeans.get(0).getId() + "", "55");
                            }
                        }
                    });
                }
                break;
        }
    }
}
