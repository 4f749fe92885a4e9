/*
 * Shows a centred dialog where the user names a custom ball plan and sends it to the server
 * through savePlan. The constructor only stores the plan settings and the ball groups. onCreate
 * binds the views, collects and sorts the selected balls once, and wires the save button. On save,
 * the typed name and position plus the stored settings form a "plan" map, and each selected ball
 * adds one entry to "roadList" in sorted order.
 */
package com.belsania.wd.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.NumberComparator;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavePopup extends CenterPopupView {
    private TextView tv_miao;
    private EditText et_title,et_weizhi;
    private TextView tv_save,tv_save_as;
    /**
     * inx picks the dialog mode: 0 leaves the fields empty and hides tv_miao, any other value
     * prefills them, and 2 also lets a positive id go into the request.
     */
    private int num,frequency,id,inx=0,ball_num;
    private BaseActivity baseActivity;
    private List<BallModel.DataBean> baList;
    private  String title,devicePosition;
    private  boolean isRandom;

    public SavePopup(Context context, BaseActivity activity, int num, int frequency, List<BallModel.DataBean> baList, int ball_num, int inx, String title, String devicePosition, int id, boolean isRandom) {
        super(context);
        this.baseActivity = activity;
        this.num = num;
        this.frequency = frequency;
        this.title = title;
        this.devicePosition = devicePosition;
        this.id = id;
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
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_miao = (TextView) findViewById(R.id.tv_miao);
        et_title = (EditText) findViewById(R.id.et_title);
        et_weizhi = (EditText) findViewById(R.id.et_weizhi);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save_as = (TextView) findViewById(R.id.tv_save_as);
        if(inx==0){
            tv_miao.setVisibility(View.GONE);
        }else{
            tv_miao.setVisibility(View.VISIBLE);
            et_title.setText(title);
            et_weizhi.setText(devicePosition);
        }
        // Flattens the balls of every selected group into one list, fixed when the dialog is
        // created; for example, selected groups with 2 and 3 balls plus an unselected one with 4
        // give 5 entries.
        List<BallModel.DataBean.SelectBallBean> ballNumList = new ArrayList<>();
        for (BallModel.DataBean dataBean : baList) {
            if (dataBean.isSelect()){
                for (BallModel.DataBean.SelectBallBean selectBallBean : dataBean.getBallNumList()) {
                    ballNumList.add(selectBallBean);
                }
            }
        }
        // Sorting here fixes the order of the roadList entries sent on save; the order is whatever
        // NumberComparator defines.
        Collections.sort(ballNumList,new NumberComparator());
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_title.getText().toString();
                String s1 = et_weizhi.getText().toString();
                // An empty name stops the save with a prompt, while the position may be empty and
                // is sent as typed.
                if(TextUtils.isEmpty(s)){
                    Toasty.normal(getActivity(),getActivity().getString(R.string.operation_custom_plan_save_input_placeholder)).show();
                    return;
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                HashMap<String, Object> ballmap = new HashMap<String, Object>();
                List<Map<String, Object>> list = new ArrayList<>();
                // areaType is derived from the global device type at click time, not from the
                // constructor arguments.
                ballmap.put("areaType", ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE));
                ballmap.put("name",s);
                ballmap.put("devicePosition",s1);
                ballmap.put("frequency",frequency);
                ballmap.put("num",num);
                ballmap.put("coverUrl","");
                // Only mode 2 with a positive id sends the id, so modes 0 and 1, or an id of 0 or
                // below, send the plan without one.
                if(inx==2){
                   if(id>0){
                       ballmap.put("id",id);
                   }
                }
                map.put("plan",ballmap);
                for (BallModel.DataBean.SelectBallBean selectBallBean : ballNumList) {
                    List<RoadPathModel.Data> dataList = selectBallBean.getDataList();
                    // getMark() indexes into the ball's path list to pick the single path that is
                    // sent; a mark outside that list throws here and no request goes out.
                    RoadPathModel.Data data1 = dataList.get(selectBallBean.getMark());
                    Map<String, Object> ballMap = new HashMap<String, Object>();
                    ballMap.put("areaId",data1.getAreaId());
                    ballMap.put("deviceType", MyApp.DEVICE_TYPE);
                    ballMap.put("type",data1.getType());
                    ballMap.put("horizontal",data1.getHorizontal());
                    ballMap.put("name",data1.getName());
                    ballMap.put("speed",data1.getSpeed());
                    ballMap.put("vertical",data1.getVertical());
                    list.add(ballMap);
                }
                map.put("roadList",list);
                // Only response code 200 shows the success toast and closes the dialog; any other
                // code, or a failure, leaves it open with no message.
                baseActivity.addSubscription(baseActivity.apiStores().savePlan(map), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if(model.getCode()==200){
                            Toasty.normal(getActivity(),getActivity().getString(R.string.operation_custom_plan_save_success)).show();
                            dismiss();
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
