/*
 * Shows a centred dialog where the user names a tennis ball plan and keeps it on the device rather
 * than sending it to a server. onCreate turns the stored position key into a label for the current
 * app language and records in biao which key it was. It also gathers the selected balls in sorted
 * order. On save it builds the plan with its road list and writes the whole collection as Gson
 * JSON to the default MMKV store under "myBennisBall". Depending on inx, the save creates that
 * collection, appends a plan with a new name, or replaces the plan named by the original title.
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

public class TennisSavePopup extends CenterPopupView {
    private TextView tv_miao, et_weizhi;
    private EditText et_title;
    private TextView tv_save, tv_save_as;
    /**
     * biao records which of the two position keys was shown (1 or 2), so the saved plan keeps the
     * key and not the translated label; inx 0 or 1 adds a plan, and any other value replaces one.
     */
    private int num, frequency, inx = 0, ball_num, biao = 1;
    private List<BallModel.DataBean> baList;
    /**
     * odl_title is the name the dialog was opened with; in replace mode it, not the edited name,
     * finds the entry to overwrite.
     */
    private String odl_title, devicePosition;
    private boolean isRandom;

    public TennisSavePopup(Context context, int num, int frequency, List<BallModel.DataBean> baList, int ball_num, int inx, String title, String devicePosition, boolean isRandom) {
        super(context);
        this.num = num;
        this.frequency = frequency;
        this.odl_title = title;
        this.devicePosition = devicePosition;
        this.baList = baList;
        this.inx = inx;
        this.ball_num = ball_num;
        this.isRandom = isRandom;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_miao = (TextView) findViewById(R.id.tv_miao);
        et_title = (EditText) findViewById(R.id.et_title);
        et_weizhi = (TextView) findViewById(R.id.et_weizhi);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save_as = (TextView) findViewById(R.id.tv_save_as);
        // The code returned by setLanguage picks the label, and a code not listed falls back to
        // the key itself.
        String language = ToolUtlis.setLanguage(getContext());
        // Only the two fixed keys are translated; if devicePosition matches neither, it is shown
        // unchanged and biao stays 1, so the saved plan gets the first key.
        if (devicePosition.equals("底线")) {
            if (language.equals("en")) {
                devicePosition = "Baseline";
            } else if (language.equals("zh-tw")) {
                devicePosition = "底線";
            } else if (language.equals("de")) {
                devicePosition = "Grundlinie";
            } else if (language.equals("ja")) {
                devicePosition = "ボトムライン";
            } else if (language.equals("ko")) {
                devicePosition = "밑줄";
            } else if (language.equals("fr")) {
                devicePosition = "Bottom line";
            } else if (language.equals("es")) {
                devicePosition = "En resumen";
            } else {
                devicePosition = "底线";
            }
            biao = 1;
        } else if (devicePosition.equals("中线")) {
            if (language.equals("en")) {
                devicePosition = "Service Line";
            } else if (language.equals("zh-tw")) {
                devicePosition = "中線";
            } else if (language.equals("de")) {
                devicePosition = "Mittlere Linie";
            } else if (language.equals("ja")) {
                devicePosition = "センターライン";
            } else if (language.equals("ko")) {
                devicePosition = "중간선";
            } else if (language.equals("fr")) {
                devicePosition = "Ligne centrale";
            } else if (language.equals("es")) {
                devicePosition = "Línea media";
            } else {
                devicePosition = "中线";
            }
            biao = 2;
        }
        // The position is only displayed; the saved value comes from biao, not from this text.
        et_weizhi.setText(devicePosition);
        // Mode 0 starts with an empty name, and any other mode prefills odl_title so the replace
        // path can match it.
        if (inx == 0) {
            tv_miao.setVisibility(View.GONE);
        } else {
            tv_miao.setVisibility(View.VISIBLE);
            et_title.setText(odl_title);
        }
        // The balls of the selected groups are flattened once and sorted with NumberComparator,
        // which fixes the roadList order in the saved plan.
        List<BallModel.DataBean.SelectBallBean> ballNumList = new ArrayList<>();
        for (BallModel.DataBean dataBean : baList) {
            if (dataBean.isSelect()) {
                for (BallModel.DataBean.SelectBallBean selectBallBean : dataBean.getBallNumList()) {
                    ballNumList.add(selectBallBean);
                }
            }
        }
        Collections.sort(ballNumList, new NumberComparator());
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_title.getText().toString();
                String s1 = et_weizhi.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_input_placeholder)).show();
                    return;
                }

                AloneMyBallBean ballBean = new AloneMyBallBean();
                List<RoadDetailsModel.DataBean> dataList = new ArrayList<>();
                RoadDetailsModel.DataBean dataBean = new RoadDetailsModel.DataBean();
                List<RoadDetailsModel.DataBean.RoadListBean> roadList = new ArrayList<>();
                RoadDetailsModel.DataBean.PlanBean planBean = new RoadDetailsModel.DataBean.PlanBean();
                // areaType and coverUrl are stored empty, and the position is written as the
                // untranslated key chosen by biao; for example, the first key shown as "Baseline"
                // in English is still saved as the first key.
                planBean.setAreaType("");
                planBean.setName(s);
                planBean.setRandom(isRandom);
                planBean.setDevicePosition(biao == 1 ? "底线" : "中线");
                planBean.setFrequency(frequency);
                planBean.setNum(num);
                planBean.setCoverUrl("");
                // Each ball adds the path at its getMark() index and also keeps the setting and
                // xuan values that SavePopup's request leaves out; deviceType is stored as text.
                for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                    List<RoadPathModel.Data> dataList1 = selectBallBean.getDataList();
                    RoadPathModel.Data data1 = dataList1.get(selectBallBean.getMark());
                    RoadDetailsModel.DataBean.RoadListBean roadListBean = new RoadDetailsModel.DataBean.RoadListBean();
                    roadListBean.setAreaId(data1.getAreaId());
                    roadListBean.setDeviceType(MyApp.DEVICE_TYPE + "");
                    roadListBean.setType(data1.getType());
                    roadListBean.setHorizontal(data1.getHorizontal());
                    roadListBean.setName(data1.getName());
                    roadListBean.setSpeed(data1.getSpeed());
                    roadListBean.setVertical(data1.getVertical());
                    roadListBean.setSetting(data1.isSetting());
                    roadListBean.setXuan(data1.getXuan());
                    roadList.add(roadListBean);
                }
                dataBean.setPlan(planBean);
                dataBean.setRoadList(roadList);
                // When nothing is stored under the key, the final branch starts a new collection
                // holding only this plan.
                String myBennisBall = MMKV.defaultMMKV().decodeString("myBennisBall");
                String newjson = "";
                boolean isname = true;
                if (!TextUtils.isEmpty(myBennisBall)) {
                    // Add mode compares every saved name with the typed one using exact,
                    // case-sensitive equality; for example, with "A" and "B" saved, typing "B" is
                    // rejected while "b" is appended as a third plan. A match leaves storage
                    // untouched and keeps the dialog open.
                    if (inx == 0 || inx == 1) {
                        AloneMyBallBean ballBean1 = JsonUtils.JsonToObject(myBennisBall, AloneMyBallBean.class);
                        List<RoadDetailsModel.DataBean> data = ballBean1.getData();
                        for (RoadDetailsModel.DataBean datum : data) {
                            if (datum.getPlan().getName().equals(s)) {
                                isname = false;
                                break;
                            }
                        }
                        if (isname) {
                            data.add(dataBean);
                            newjson = new Gson().toJson(ballBean1);
                            MMKV.defaultMMKV().encode("myBennisBall", newjson);
                            Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                            dismiss();
                        } else {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.qiulu_cunzai)).show();
                        }
                    } else {
                        // Replace mode overwrites the plan and roadList of the first entry whose
                        // name equals odl_title, keeping that entry's place in the list. If no
                        // entry matches, the unchanged collection is still written and success is
                        // shown.
                        AloneMyBallBean ballBean1 = JsonUtils.JsonToObject(myBennisBall, AloneMyBallBean.class);
                        List<RoadDetailsModel.DataBean> data = ballBean1.getData();
                        for (int k = 0; k < data.size(); k++) {
                            String name = data.get(k).getPlan().getName();
                            if (name.equals(odl_title)) {
                                data.get(k).setPlan(dataBean.getPlan());
                                data.get(k).setRoadList(dataBean.getRoadList());
                                break;
                            }
                        }
                        ballBean1.setData(data);
                        newjson = new Gson().toJson(ballBean1);
                        MMKV.defaultMMKV().encode("myBennisBall", newjson);
                        Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                        dismiss();
                    }
                } else {
                    dataList.add(dataBean);
                    ballBean.setData(dataList);
                    newjson = new Gson().toJson(ballBean);
                    MMKV.defaultMMKV().encode("myBennisBall", newjson);
                    Toasty.normal(getActivity(), getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                    dismiss();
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.tennis_save_popup;
    }

}
