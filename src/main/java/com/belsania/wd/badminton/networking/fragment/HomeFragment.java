/*
 * Runs the home screen. There the user picks a training duration on two wheels, sees a banner
 * loaded from the index API, and starts an order on a device. The wheels keep hour, minute and
 * their total mTime in minutes. mTime and orderId travel as extras to StartTrainOrderActivity,
 * either directly with a stored device code or from a scan-result event. EventBus messages also
 * set or clear orderId. The index reply holds user info; a phone field longer than 11 characters
 * sends the user to the phone-binding screen, and this check is repeated whenever the fragment is
 * shown again.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.BillingRulesActivity;
import com.belsania.wd.badminton.networking.activity.BindPhoneNumberActivity;
import com.belsania.wd.badminton.networking.activity.StartTrainOrderActivity;
import com.belsania.wd.badminton.networking.activity.VideoListActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.man.ScanCodeActivity;
import com.belsania.wd.man.WebBrowsingActivity;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.URegex;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    private String mTitle;//标题
    /**
     * Empty list handed to the banner adapter at setup; the images arrive later through setDatas.
     */
    private List<HomeModel.DataBean.BannerBean> mbannerPath;
    @BindView(R.id.wheel_hour)
    WheelPicker wheel_hour;
    @BindView(R.id.wheel_min)
    WheelPicker wheel_min;
    /**
     * Twelve hour choices, 00 to 11.
     */
    private String[] wheelHour={"00","01","02","03","04","05","06","07","08","09","10","11"};
    /**
     * Seven minute choices in steps of ten. The last, 60, is the one selected at start.
     */
    private String[] wheelMin={"00","10","20","30","40","50","60"};
    /**
     * Total duration in minutes, recomputed as hour*60+minute whenever either wheel changes. The
     * start value 60 matches the start wheel positions: hour index 0 ("00") and minute index 6
     * ("60").
     */
    private int mTime=60;//分钟
    private int hour=0;
    private int minute=60;
    /**
     * Set by an add_time event and cleared by order_success or when the fragment is hidden. It is
     * sent with each new order and is empty when none is set.
     */
    private String orderId="";
    /**
     * Holds the settings popup shown after a permission denial. While it is non-null, further
     * denials show no second popup. It is reset to null only when the settings page reports a
     * grant.
     */
    private BasePopupView xpop;

    public static HomeFragment getInstance(String title){
        HomeFragment sf = new HomeFragment();
        sf.mTitle = title;
        return sf;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fr_home;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        if (messageEvent.getDataType().equals("scancode_success")){
            Intent intent = new Intent(getActivity(), StartTrainOrderActivity.class);
            intent.putExtra("code",messageEvent.getData());
            intent.putExtra("time",mTime+"");
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }else if (messageEvent.getDataType().equals("add_time")){
            orderId=messageEvent.getData();
        }else if (messageEvent.getDataType().equals("order_success")){
            orderId="";
        }
    }
    /**
     * Kept from the latest index reply so onHiddenChanged can repeat the phone check without a new
     * request. It is null until that reply arrives.
     */
    private HomeModel.DataBean.UserinfoBean userinfo;
    @Override
    protected void initData() {
        Log.d("TAG","首页初始化");
        initWheel();
        setBanner();
    }
    private void initWheel() {
        List<String> hourList=new ArrayList<>();
        List<String> minList=new ArrayList<>();
        for (int a=0;a<wheelHour.length;a++){
            hourList.add(wheelHour[a]);
        }
        for (int b=0;b<wheelMin.length;b++){
            minList.add(wheelMin[b]);
        }
        wheel_hour.setData(hourList);
        wheel_min.setData(minList);
        // Index 6 is "60", matching minute and mTime, so the wheel and the stored values agree
        // before any scroll.
        wheel_min.setSelectedItemPosition(6,false);
        wheel_hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Each wheel updates only its own part, then recomputes the total. For example,
                // hour "02" with minute "30" gives 2*60+30 = 150 minutes.
                hour= URegex.convertInt(String.valueOf(data));
                mTime=hour*60+minute;
            }
        });
        wheel_min.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                minute=URegex.convertInt(String.valueOf(data));
                mTime=hour*60+minute;
            }
        });

    }

    private void setBanner() {
        mbannerPath=new ArrayList<>();
        // The banner scrolls on its own every 3000 ms, and the lifecycle observer ties its looping
        // to this fragment's lifecycle.
        banner.setAdapter(new BannerImageAdapter<HomeModel.DataBean.BannerBean>(mbannerPath) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeModel.DataBean.BannerBean data, int position, int size1) {
                // The URL is trimmed before loading, and the same icon serves as placeholder and
                // error image.
                Glide.with(getActivity()).load(data.getBanner().trim())
                        .error(R.mipmap.image_load_error_icon)
                        .placeholder(R.mipmap.image_load_error_icon)
                        .into(holder.imageView);
            }
        }).isAutoLoop(true)
                .setLoopTime(3000)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()),false)
        ;
        // One request fills both the banner and userinfo. Only code 200 is handled, and onFailure
        // does nothing, so a failed request leaves the banner empty.
        addSubscription(apiStores().getApiIndex(), new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel model) {
                if (model.getCode()==200){
                    banner.setDatas(model.getData().getBanner());
                    userinfo=model.getData().getUserinfo();
                    // A phone value longer than 11 characters shows a notice and opens the binding
                    // screen with the user's id; shorter values pass.
                    if (userinfo.getPhone().length()>11){
                        Toasty.normal(getActivity(), getString(R.string.qbdsjh)).show();
                        Intent intent = new Intent(getActivity(), BindPhoneNumberActivity.class);
                        intent.putExtra("id",userinfo.getId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }
    @OnClick({R.id.bt_home_confirm, R.id.ll_video, R.id.ll_scanning_code, R.id.ll_rules, R.id.ll_service_machine})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // A total of 0 minutes (both wheels on "00") is refused with a notice.
            case R.id.bt_home_confirm:
                if (mTime<=0){
                    Toasty.normal(getActivity(), getActivity().getString(R.string.home_home_device_no_time_message)).show();
                    return;
                }
                // When MyApp holds a device code, the order screen opens at once; otherwise the
                // user goes to the scanner first.
                if (!TextUtils.isEmpty(MyApp.DEVICE_CODE)) {
                    Intent intent = new Intent(getActivity(), StartTrainOrderActivity.class);
                    intent.putExtra("code", MyApp.DEVICE_CODE);
                    intent.putExtra("time",mTime+"");
                    intent.putExtra("orderId",orderId);
                    startActivity(intent);
                }else{
                    // The scanner needs the camera and both storage permissions. When any is
                    // missing, an explanation dialog comes first, and the system request only
                    // follows its confirm.
                    if (XXPermissions.isGranted(getActivity(), "android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")) {
                        getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                    } else {
                        new XPopup.Builder(getActivity())
                                .isViewMode(true)
                                .dismissOnTouchOutside(false)
                                .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianshengq), getString(R.string.other_cancel),getString(R.string.other_sure),
                                        new OnConfirmListener() {
                                            public void onConfirm() {
                                                XXPermissions.with(getActivity())
                                                        .permission("android.permission.CAMERA")
                                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                        .request(new OnPermissionCallback() {
                                                            @Override
                                                            public void onGranted(List<String> permissions, boolean all) {
                                                                // The scanner opens only when every requested
                                                                // permission was granted.
                                                                if (all) {
                                                                    getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                                                                }
                                                            }

                                                            @Override
                                                            public void onDenied(List<String> permissions, boolean never) {
                                                                // A denial shows a popup that touch outside, back
                                                                // press and its own button do not dismiss. Its
                                                                // confirm opens the settings page for the denied
                                                                // permissions, and only a grant reported from there
                                                                // closes the popup.
                                                                if (xpop==null){
                                                                    xpop=new XPopup.Builder(getActivity())
                                                                            .isViewMode(true)
                                                                            .maxWidth(800)
                                                                            .dismissOnTouchOutside(false)
                                                                            .dismissOnBackPressed(false)
                                                                            .autoDismiss(false)
                                                                            .asConfirm("",
                                                                                    getString(R.string.plshouquan),
                                                                                    "",
                                                                                    getString(R.string.other_sure),
                                                                                    new OnConfirmListener() {
                                                                                        public void onConfirm() {
                                                                                            XXPermissions.startPermissionActivity(getActivity(),
                                                                                                    permissions,
                                                                                                    new OnPermissionPageCallback() {
                                                                                                        @Override
                                                                                                        public void onGranted() {
                                                                                                            if (xpop!=null){
                                                                                                                xpop.dismiss();
                                                                                                                xpop=null;
                                                                                                            }
                                                                                                        }
                                                                                                    });
                                                                                        }
                                                                                    }, null, true);
                                                                    xpop.show();
                                                                }
                                                            }
                                                        });
                                            }
                                        }, null, false)
                                .show();
                    }
                }
                break;
            case R.id.ll_video:
                getActivity().startActivity(new Intent(getActivity(), VideoListActivity.class));
                break;
            // Same zero-duration check and permission flow as the confirm button, but this path
            // always goes to the scanner, even when a device code is stored.
            case R.id.ll_scanning_code:
                if (mTime<=0){
                    Toasty.normal(getActivity(), getActivity().getString(R.string.home_home_device_no_time_message)).show();
                    return;
                }
                if (XXPermissions.isGranted(getActivity(), "android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")) {
                    getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                } else {
                    new XPopup.Builder(getActivity())
                            .isViewMode(true)
                            .dismissOnTouchOutside(false)
                            .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianshengq), getString(R.string.other_cancel),getString(R.string.other_sure),
                                    new OnConfirmListener() {
                                        public void onConfirm() {
                                            XXPermissions.with(getActivity())
                                                    .permission("android.permission.CAMERA")
                                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            if (all) {
                                                                getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                                                            }
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            if (xpop==null){
                                                                xpop=new XPopup.Builder(getActivity())
                                                                        .isViewMode(true)
                                                                        .maxWidth(800)
                                                                        .dismissOnTouchOutside(false)
                                                                        .dismissOnBackPressed(false)
                                                                        .autoDismiss(false)
                                                                        .asConfirm("",
                                                                                getString(R.string.plshouquan),
                                                                                "",
                                                                                getString(R.string.other_sure),
                                                                                new OnConfirmListener() {
                                                                                    public void onConfirm() {
                                                                                        XXPermissions.startPermissionActivity(getActivity(),
                                                                                                permissions,
                                                                                                new OnPermissionPageCallback() {
                                                                                                    @Override
                                                                                                    public void onGranted() {
                                                                                                        if (xpop!=null){
                                                                                                            xpop.dismiss();
                                                                                                            xpop=null;
                                                                                                        }
                                                                                                    }
                                                                                                });
                                                                                    }
                                                                                }, null, true);
                                                                xpop.show();
                                                            }
                                                        }
                                                    });
                                        }
                                    }, null, false)
                            .show();
                }
                break;
            case R.id.ll_rules:
                Intent intent = new Intent(getActivity(), BillingRulesActivity.class);
                startActivity(intent);
                break;
            // Opens an in-app web page with a fixed title and a fixed address.
            case R.id.ll_service_machine:
                Intent intent2 = new Intent(getActivity(), WebBrowsingActivity.class);
                intent2.putExtra("name",getString(R.string.lan_tu_hui));
                intent2.putExtra("url","https://www.ldmap.net/map.html?id=bbf28b73-9505-4e33-9553-2ff0f97a703e");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Hiding the fragment clears orderId, so an order started after switching back carries an
     * empty orderId unless a new add_time event arrives. Showing it again repeats the phone check
     * on the cached userinfo, once the index reply has arrived.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){//切走
            orderId="";
        }else {//切进
            Log.d("TAG","首页可见");
            if (userinfo!=null){
                if (userinfo.getPhone().length()>11){
                    Toasty.normal(getActivity(), getString(R.string.qbdsjh)).show();
                    Intent intent = new Intent(getActivity(), BindPhoneNumberActivity.class);
                    intent.putExtra("id",userinfo.getId());
                    startActivity(intent);
                }
            }
        }
    }
}
