/*
 * Shows the "me" screen: the user's avatar, name, phone and a role label, plus a set of menu rows.
 * Each time the fragment resumes it reloads the user record from getApiIndex and caches it in
 * userinfo. The switch-users row and the user row then read that cache. All row taps arrive at
 * onViewClicked, which either opens an activity or shows an XPopup confirm dialog first. The two
 * sign-out paths (cl_login_out and zhuxiao) clear the "select_device" and "token" MMKV keys and go
 * back to EquipmentSelectionActivity. onEvent takes a "wechat_code" MessageEvent and sends it to
 * updateWX.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.networking.activity.ContactCustomerServiceActivity;
import com.belsania.wd.badminton.networking.activity.CouponActivity;
import com.belsania.wd.badminton.networking.activity.FaultRepairReportActivity;
import com.belsania.wd.badminton.networking.activity.FeedbackActivity;
import com.belsania.wd.badminton.networking.activity.HelpCenterActivity;
import com.belsania.wd.badminton.networking.activity.LanguageActivity;
import com.belsania.wd.badminton.networking.activity.PersonalInformationActivity;
import com.belsania.wd.badminton.networking.activity.RegisteredDealerActivity;
import com.belsania.wd.badminton.networking.dealer.DealerActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.PrivacyAgreementActivity;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {
    /**
     * The four views are set by MeFragment_ViewBinding when the layout is bound and set back to
     * null by its unbind. They are only usable between those two calls.
     */
    @BindView(R.id.iv_head)
    RoundedImageView iv_head;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_sub_name)
    AppCompatTextView tv_sub_name;

    /**
     * Stays null until the first getApiIndex call returns code 200. The switch-users branch does
     * nothing while it is null. The user row passes whatever it holds, null included, as the
     * "userinfo" extra.
     */
    private HomeModel.DataBean.UserinfoBean userinfo;
    /**
     * Only getInstance assigns this. It is a plain field set on the new instance, not a fragment
     * argument.
     */
    private String mTitle;



    /**
     * Builds a new fragment and stores the title directly on it. A fragment rebuilt by the system
     * without this factory keeps mTitle null.
     */
    public static MeFragment getInstance(String title) {
        MeFragment sf = new MeFragment();
        sf.mTitle = title;
        return sf;
    }


    /**
     * Runs on the main thread for each posted MessageEvent. Only events whose data type is
     * "wechat_code" are acted on, and the others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("wechat_code")) {
            Log.d("TAG", "22微信登录 = code received");
            // Sends the event's data as the first argument of updateWX, together with the fixed
            // values "1" and 1. The response is read as a LoginModel.
            addSubscription(apiStores().updateWX(event.getData(),"1",1), new ApiCallback<LoginModel>() {
                @Override
                public void onSuccess(LoginModel model) {
                    // Only a code of 200 gives feedback, a toast with the bangdingcg string. Other
                    // codes, and both the failure and finish callbacks, do nothing visible.
                    if(model.getCode()==200){
                        Toasty.normal(getActivity(),getActivity().getString(R.string.bangdingcg)).show();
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

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id named in the binding class, or binding fails.
        return R.layout.fr_me;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made on every onResume, not once in initData. The header therefore
        // refreshes after the user returns from any screen opened here, such as
        // PersonalInformationActivity.
        addSubscription(apiStores().getApiIndex(), new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel model) {
                if (model.getCode() == 200) {
                    // This replaces the cached record that the switch-users and user-row clicks
                    // depend on.
                    userinfo = model.getData().getUserinfo();
                    // If the head image URL fails or is still loading, the app logo is shown
                    // instead.
                    Glide.with(getActivity()).load(userinfo.getHeadimg())
                            .error(R.mipmap.ic_launcher_logo)
                            .placeholder(R.mipmap.ic_launcher_logo)
                            .into(iv_head);
                    // An empty or null name or phone leaves the view's current text as it is,
                    // rather than clearing it.
                    if(!TextUtils.isEmpty(userinfo.getName())){
                        tv_name.setText(userinfo.getName());
                    }
                    if(!TextUtils.isEmpty(userinfo.getPhone())){
                        tv_phone.setText(userinfo.getPhone());
                    }
                    // Maps the numeric type to a role label. For example, 1 gives students, 2
                    // coach and 3 arena, while 4 and 5 both give agent. Any other value, such as 0
                    // or 6, falls through to average user.
                    String userType=userinfo.getType()==1?getActivity().getString(R.string.mine_role_type_students): userinfo.getType()==2?getActivity().getString(R.string.mine_role_type_coach): userinfo.getType()==3?getActivity().getString(R.string.mine_role_type_arena):((userinfo.getType()==4||userinfo.getType()==5)?getActivity().getString(R.string.mine_role_type_agent):getActivity().getString(R.string.mine_role_type_average_user));
                    tv_sub_name.setText(userType);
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
     * This id list and the listeners set up in MeFragment_ViewBinding cover the same 13 views. Any
     * id added here also needs a matching case below.
     */
    @OnClick({R.id.cl_fault_report, R.id.cl_about_us, R.id.cl_bindwx, R.id.cl_coupon, R.id.cl_switch_users, R.id.ll_user, R.id.cl_help_center, R.id.cl_contact_customer_service, R.id.cl_login_out, R.id.cl_opinion_feedback, R.id.clLanguage,R.id.zhuxiao,R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clLanguage:
                startActivity(new Intent(getActivity(), LanguageActivity.class));
                break;
            case R.id.cl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.cl_bindwx:
                // Asks for confirmation before starting authorisation. Touching outside the dialog
                // does not close it, so the user must pick cancel or confirm.
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).maxWidth(800).asConfirm("", getString(R.string.quedingwx), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The API object is created and the app registered before sendReq. The
                        // request asks for the snsapi_userinfo scope and carries "app_wechat" as
                        // its state value.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "app_wechat";
                        api.sendReq(req);
                    }
                }, null, false).show();
                break;
            case R.id.cl_contact_customer_service:
                startActivity(new Intent(getActivity(), ContactCustomerServiceActivity.class));
                break;
            case R.id.cl_coupon:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.cl_fault_report:
                startActivity(new Intent(getActivity(), FaultRepairReportActivity.class));
                break;
            case R.id.cl_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.yinsi:
                startActivity(new Intent(getActivity(), PrivacyAgreementActivity.class));
                break;
            case R.id.zhuxiao:
                // On confirm it calls the logout endpoint. Local data is cleared only if the
                // server answers with code 200; on any other code or a failure, the user stays
                // signed in.
                new XPopup.Builder(getActivity()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false).asConfirm("", getString(R.string.zhuxiao_succeeded), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        addSubscription(apiStores().logout(), new ApiCallback<LoginModel>() {
                            @Override
                            public void onSuccess(LoginModel model) {
                                if(model.getCode()==200){
                                    Toasty.normal(getActivity(), getString(R.string.zhuxiao_succeeded22)).show();
                                    // Removing both keys means the next start goes through
                                    // EquipmentSelectionActivity with no saved device or token.
                                    // Removing a key that is already missing changes nothing.
                                    MMKV.defaultMMKV().remove("select_device");
                                    MMKV.defaultMMKV().remove("token");
                                    ToolUtlis.restartApp(getActivity(), EquipmentSelectionActivity.class);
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
                }, null, false).show();
                break;
            case R.id.cl_login_out:
                // Unlike the zhuxiao path, this one makes no server call. It clears the local keys
                // as soon as the user confirms.
                new XPopup.Builder(getActivity()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false).asConfirm("", getString(R.string.qdxzqtyd), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MMKV.defaultMMKV().remove("select_device");
                        MMKV.defaultMMKV().remove("token");
                        Intent intent = new Intent(getActivity(), EquipmentSelectionActivity.class);
                        // NEW_TASK together with CLEAR_TASK ends the current task, so the back
                        // button cannot return to this screen once the token is gone.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, null, false).show();
                break;
            case R.id.cl_opinion_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.cl_switch_users:
                // If the first getApiIndex call has not succeeded yet, the tap is ignored.
                if (userinfo != null) {
                    // Any type above 1 (coach, arena, agent and so on) asks to confirm opening
                    // DealerActivity. Types 1 and below are offered RegisteredDealerActivity
                    // instead. For example, type 1 goes to the second dialog and type 3 to the
                    // first.
                    if (userinfo.getType() > 1) {
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800).asConfirm("", getContext().getString(R.string.mine_switch_zhinengfaqiuji_title), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getActivity(), DealerActivity.class));
                            }
                        }, null, false).show();
                    } else {
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800).asConfirm("", getContext().getString(R.string.sq_jxxx), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(getActivity(), RegisteredDealerActivity.class);
                                // Passes the cached record as the "userinfo" extra, which needs
                                // the bean to be Parcelable or Serializable.
                                intent.putExtra("userinfo", userinfo);
                                startActivity(intent);
                            }
                        }, null, false).show();
                    }
                }
                break;
            case R.id.ll_user:
                // Unlike the switch-users branch, this one does not check for null. Before the
                // first load the extra is null.
                Intent intent = new Intent(getActivity(), PersonalInformationActivity.class);
                intent.putExtra("userinfo", userinfo);
                startActivity(intent);
                break;
        }
    }
}
