/*
 * Shows a centered popup that names a custom ball plan and stores it, built from the ball groups
 * the user selected. onCreate fills the dialog, gathers the ball entries of every selected group
 * into one sorted list, and wires the save button. On click, that list becomes road entries under
 * a plan header and is written as JSON to the default MMKV store under "myBall". The stored value
 * is a whole list of plans, so each save reads it, changes it in memory and writes all of it back.
 * The inx value given to the constructor decides whether a save appends a new plan or replaces the
 * one named odl_title.
 */
package com.belsania.wd.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.belsania.wd.R;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.NumberComparator;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AloneSavePopup extends CenterPopupView {

    /**
     * Only onCreate and the save handler read this: 0 or 1 makes a save append a plan, and any
     * other value makes it replace the stored plan named odl_title.
     */
    private int inx = 0;//标记  0 ：没有点击事件   1：点击                    2 ：另存为

    /**
     * num, frequency and isRandom are copied unchanged into the plan header on each save.
     */
    private int num;
    private int frequency;
    private String odl_title;
    private String devicePosition;

    private List<BallModel.DataBean> baList;
    private int ball_num;
    private boolean isRandom;

    private EditText et_title, et_weizhi;

    private TextView tv_save, tv_save_as, tv_miao;

    /**
     * The constructor only stores its arguments. baList is kept as a reference, so its selection
     * flags are read when onCreate runs, not here.
     */
    public AloneSavePopup(Context context, int num, int frequency, List<BallModel.DataBean> baList, int ball_num, int inx, String odl_title, String devicePosition, boolean isRandom) {
        super(context);

        this.num = num;
        this.frequency = frequency;
        this.odl_title = odl_title;
        this.devicePosition = devicePosition;
        this.baList = baList;
        this.inx = inx;

        this.ball_num = ball_num;
        this.isRandom = isRandom;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.save_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_miao = findViewById(R.id.tv_miao);
        et_title = findViewById(R.id.et_title);
        et_weizhi = findViewById(R.id.et_weizhi);

        tv_save = findViewById(R.id.tv_save);
        tv_save_as = findViewById(R.id.tv_save_as);
        // With inx 0 the description line is hidden and both fields start blank. Any other value
        // shows it and fills the title and position with the old values, so an edit starts from
        // what was stored.
        if (inx == 0) {
            tv_miao.setVisibility(View.GONE);//没有描

        } else {
            tv_miao.setVisibility(View.VISIBLE);//描
            et_title.setText(odl_title);
            et_weizhi.setText(devicePosition);
        }
        //手动选择的球数据
        List<BallModel.DataBean.SelectBallBean> newBallNumList = new ArrayList<>();
        // Only groups whose isSelect is true contribute. Their entries are copied into a new list,
        // so the sort below does not reorder the groups' own lists.
        for (BallModel.DataBean groupModel : baList) {
            if (groupModel.isSelect()) {
                for (BallModel.DataBean.SelectBallBean ballNumModel : groupModel.getBallNumList()) {
                    newBallNumList.add(ballNumModel);
                }
            }
        }

        // The list is sorted once, before any click, so the saved road list follows
        // NumberComparator's order. Selection changes made while the popup is open are not picked
        // up.
        Collections.sort(newBallNumList, new NumberComparator());


        //保存暂存的我的方案
        tv_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_title.getText().toString();
                String weizhi = et_weizhi.getText().toString();
                // An empty title stops the save with a hint toast, and nothing is read or written.
                // A title of only spaces passes, because isEmpty only checks for length zero.
                if (TextUtils.isEmpty(name)) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_input_placeholder)).show();
                    return;
                }

                AloneMyBallBean myBallSaveModel = new AloneMyBallBean();
                List<RoadDetailsModel.DataBean> dataList_plan = new ArrayList<>();

                RoadDetailsModel.DataBean dataModel_plan = new RoadDetailsModel.DataBean();
                List<RoadDetailsModel.DataBean.RoadListBean> roadListBeans = new ArrayList<>();
                RoadDetailsModel.DataBean.PlanBean planBean = new RoadDetailsModel.DataBean.PlanBean();
                // The area type comes from MyApp.DEVICE_TYPE as it is at click time, and the cover
                // URL is stored empty.
                planBean.setAreaType(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE));
                planBean.setName(name);
                planBean.setRandom(isRandom);
                planBean.setDevicePosition(weizhi);
                planBean.setFrequency(frequency);
                planBean.setNum(num);
                planBean.setCoverUrl("");

                for (BallModel.DataBean.SelectBallBean model : newBallNumList) {
                    // getMark is used as an index into the entry's dataList to pick its chosen
                    // path. It must lie within that list, or get throws IndexOutOfBoundsException.
                    RoadPathModel.Data data = model.getDataList().get(model.getMark());
                    RoadDetailsModel.DataBean.RoadListBean modelBean = new RoadDetailsModel.DataBean.RoadListBean();
                    modelBean.setAreaId(data.getAreaId());
                    modelBean.setDeviceType(MyApp.DEVICE_TYPE + "");
                    modelBean.setType(data.getType());
                    modelBean.setHorizontal(data.getHorizontal());
                    modelBean.setName(data.getName());
                    modelBean.setSpeed(data.getSpeed());
                    modelBean.setVertical(data.getVertical());

                    roadListBeans.add(modelBean);
                }
                dataModel_plan.setPlan(planBean);
                dataModel_plan.setRoadList(roadListBeans);


                String myBall = MMKV.defaultMMKV().decodeString("myBall");
                // When nothing is stored yet (null or empty), the new plan is saved as the only
                // list element whatever inx is, with no name check.
                if (TextUtils.isEmpty(myBall)) {
                    dataList_plan.add(dataModel_plan);
                    myBallSaveModel.setData(dataList_plan);
                    String json = new Gson().toJson(myBallSaveModel);
                    MMKV.defaultMMKV().encode("myBall", json);
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                    dismiss();
                } else {
                    // For inx 0 or 1, the plan is appended unless a stored plan has exactly the
                    // same name (case-sensitive). For example, with "A" and "B" stored, typing "B"
                    // shows the exists toast and keeps the popup open, while typing "C" stores
                    // three plans.
                    if (inx == 1 || inx == 0) {
                        myBallSaveModel = (AloneMyBallBean) JsonUtils.JsonToObject(myBall, AloneMyBallBean.class);
                        dataList_plan = myBallSaveModel.getData();
                        boolean is_exist = false;
                        for (int i = 0; i < dataList_plan.size(); i++) {
                            if (dataList_plan.get(i).getPlan().getName().equals(name)) {
                                is_exist = true;
                            }
                        }
                        if (is_exist) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.qiulu_cunzai)).show();
                        } else {
                            dataList_plan.add(dataModel_plan);
                            myBallSaveModel.setData(dataList_plan);
                            String json = new Gson().toJson(myBallSaveModel);
                            MMKV.defaultMMKV().encode("myBall", json);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                            dismiss();
                        }
                    }
                    // For any other inx, such as 2, the first stored plan named odl_title gets the
                    // new header and road list and keeps its place in the list. If no plan
                    // matches, the list is written back unchanged and the success toast still
                    // shows.
                    if (inx != 0) {
                        if (inx != 1) {
                            myBallSaveModel = (AloneMyBallBean) JsonUtils.JsonToObject(myBall, AloneMyBallBean.class);
                            dataList_plan = myBallSaveModel.getData();
                            for (int i = 0; i < dataList_plan.size(); i++) {
                                if (dataList_plan.get(i).getPlan().getName().equals(odl_title)) {
                                    dataList_plan.get(i).setPlan(dataModel_plan.getPlan());
                                    dataList_plan.get(i).setRoadList(dataModel_plan.getRoadList());
                                    break;
                                }
                            }
                            myBallSaveModel.setData(dataList_plan);
                            String json = new Gson().toJson(myBallSaveModel);
                            MMKV.defaultMMKV().encode("myBall", json);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                            dismiss();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
