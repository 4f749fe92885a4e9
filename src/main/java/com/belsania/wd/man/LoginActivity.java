/*
 * Runs a login screen with two routes into MainActivity: a phone number plus SMS code, and WeChat
 * authorization. The phone route chains requests: send code, then register with number and code,
 * then login with the string register returned. The result is stored in MMKV under "token" before
 * the user's profile is checked through getApiIndex. The WeChat route sends a SendAuth request and
 * resumes in onEvent when a "wechat_code" event arrives; the type field, set before each request,
 * decides whether that code logs in or binds WeChat to the account just logged in. region, picked
 * in onActivityResult, feeds the SMS request and the check for offering the WeChat bind, and
 * onDestroy writes the "diyi" flag that turns that offer off for later logins.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sahooz.library.countryregionpicker.CountryOrRegion;
import com.sahooz.library.countryregionpicker.PickActivity;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.BindPhoneNumberActivity;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.view.CountdownView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Layout and views come through getLayoutId and the ButterKnife bindings, while apiStores,
 * addSubscription and startActivityFinish are inherited from BaseActivity, since none is declared
 * here.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Placeholder handed to ImmersionBar's statusBarView in initView.
     */
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * The send-code control is declared as a CountdownView, so the same view that takes the click
     * also carries the countdown state reset in onViewClicked.
     */
    @BindView(R.id.tv_send_code)
    CountdownView cdv_view;
    @BindView(R.id.bt_login)
    AppCompatButton btLogin;
    /**
     * cb_xy and cb_dx must both be checked before either the phone login or the WeChat login goes
     * ahead; each unchecked box has its own toast.
     */
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tvXiyi)
    AppCompatTextView tvXiyi;
    @BindView(R.id.tvAreaCode)
    TextView tvAreaCode;
    @BindView(R.id.iv_wx_login)
    AppCompatImageView iv_wx_login;
    @BindView(R.id.cb_dx)
    CheckBox cb_dx;

    /**
     * Dialing code sent with the SMS request; starts at 86 and is replaced by the code picked in
     * PickActivity. After a phone login, only region 86 can lead to the WeChat-bind offer.
     */
    private int region = 86;
    /**
     * Created and registered in initView, and used by both SendAuth requests, so those clicks rely
     * on initView having run.
     */
    private IWXAPI mWxApi;
    /**
     * 1 when the WeChat button started the authorization, so the returned code logs in through
     * wxLogin. 2 when the bind dialog's confirm started it, so the code goes to updateWX. onEvent
     * reads it when the code comes back.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Runs on the main thread. "wechat_code" events carry the WeChat authorization code; every
     * failure and non-200 reply below is silent and leaves the user on this screen.
     * "user_message2" comes from BindPhoneNumberActivity, started by the WeChat login below, once
     * the phone is bound: the login goes on to MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getDataType().equals("wechat_code")) {
            Log.d("TAG", "22微信登录");
            // type 2 only follows a phone login that already stored a token. Here the code binds
            // WeChat, and only a 200 reply shows the toast and moves on to MainActivity.
            if (type == 2) {
                addSubscription(apiStores().updateWX(event.getData(), "1", 1), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.bangdingcg)).show();
                            startActivityFinish(MainActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                // Fresh WeChat login: the code goes to wxLogin as the single map entry "code".
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("code", event.getData());
                addSubscription(apiStores().wxLogin(hashMap), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            String data = model.getData();
                            // Saved under the same "token" key the phone login writes and the
                            // standAlone branch removes, before the profile request is made.
                            MMKV.defaultMMKV().encode("token", data);
                            addSubscription(apiStores().getApiIndex(), new ApiCallback<HomeModel>() {
                                @Override
                                public void onSuccess(HomeModel model) {
                                    if (model.getCode() == 200) {
                                        // The phone length decides the next screen: 11 characters
                                        // or fewer counts as bound and finishes the login here.
                                        // Anything longer opens BindPhoneNumberActivity with the
                                        // user id and leaves this screen open.
                                        HomeModel.DataBean.UserinfoBean userinfo = model.getData().getUserinfo();
                                        //绑定手机号
                                        if (userinfo.getPhone().length() > 11) {
                                            Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
                                            intent.putExtra("id", userinfo.getId());
                                            startActivity(intent);
                                        } else {
                                            Toasty.normal(LoginActivity.this, LoginActivity.this.getString(R.string.login_ok)).show();
                                            startActivityFinish(MainActivity.class);
                                        }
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
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        } else if (event.getDataType().equals("user_message2")) {
            startActivityFinish(MainActivity.class);
        }
    }

    @Override
    protected void initView() {
        // Registers the WeChat API before any SendAuth request can be made, and loads the
        // CountryOrRegion data that onDestroy releases again; a failed load is only printed.
        ImmersionBar.with(this).statusBarView(view).init();
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            CountryOrRegion.load(this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wraps the privacy agreement title in 《 》 brackets to form the link text.
        tvXiyi.setText("《" + getResources().getString(R.string.privacy_agreement) + "》");
    }

    /**
     * Nothing to load up front; all work starts from clicks or events.
     */
    @Override
    protected void initData() {
    }


    @OnClick({R.id.tv_send_code, R.id.bt_login, R.id.tv_fanhui, R.id.standAlone, R.id.tvUserAgreement, R.id.tvXiyi,
            R.id.tvAreaCode, R.id.iv_wx_login})
    public void onViewClicked(View view) {
        // One handler for the eight views wired by LoginActivity_ViewBinding; the clicked view's
        // id picks the branch.
        switch (view.getId()) {
            case R.id.tv_send_code:
                String s = etMobile.getText().toString();
                // Only emptiness is checked; the number goes to the server as typed, with region
                // as a string, e.g. region 44 is sent as "44".
                if (TextUtils.isEmpty(s)) {
                    Toasty.normal(this, getString(R.string.account_phone_placeholder)).show();
                    // resetState is called on each path that ends without a code being sent: empty
                    // number here, a non-200 reply or a failure below.
                    cdv_view.resetState();
                    return;
                }
                addSubscription(apiStores().loginSendCode(String.valueOf(region), s), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(LoginActivity.this, LoginActivity.this.getString(R.string.code_sended)).show();
                        } else {
                            cdv_view.resetState();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        cdv_view.resetState();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case R.id.bt_login:
                // The checkboxes are tested before the inputs, so an unchecked box is reported
                // even when a field is also empty; the WeChat button repeats the same two checks.
                if (!cb_xy.isChecked()) {
                    Toasty.normal(this, getString(R.string.ic_gx)).show();
                    return;
                }
                if (!cb_dx.isChecked()) {
                    Toasty.normal(this, getString(R.string.qtongyi)).show();
                    return;
                }
                String mobile = etMobile.getText().toString();

                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toasty.normal(this, getString(R.string.account_phone_placeholder)).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toasty.normal(this, getString(R.string.please_input_code)).show();
                    return;
                }
                // register receives the number and code, and on a 200 reply its data string is
                // passed as the only argument to login, whose data string becomes the stored
                // token. region is not sent here, only with the SMS request.
                addSubscription(apiStores().register(mobile, code), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            String diyi = model.getData();
                            addSubscription(apiStores().login(diyi), new ApiCallback<LoginModel>() {
                                @Override
                                public void onSuccess(LoginModel model) {
                                    if (model.getCode() == 200) {
                                        String data = model.getData();
                                        MMKV.defaultMMKV().encode("token", data);
                                        // Read fresh on each login; decodeString gives nothing
                                        // until onDestroy first writes "1", and TextUtils.isEmpty
                                        // treats that as empty.
                                        String diyi = MMKV.defaultMMKV().decodeString("diyi");
                                        //区号为86且首次登录时检查是否已绑定微信
                                        if (region == 86 && TextUtils.isEmpty(diyi)) {
                                            addSubscription(apiStores().getApiIndex(), new ApiCallback<HomeModel>() {
                                                @Override
                                                public void onSuccess(HomeModel model) {
                                                    if (model.getCode() == 200) {
                                                        // When the profile has no openid, a confirm dialog
                                                        // that ignores outside taps is shown: confirm starts
                                                        // WeChat authorization with type 2, cancel finishes
                                                        // the login as normal.
                                                        if (TextUtils.isEmpty(model.getData().getUserinfo().getOpenid())) {
                                                            new XPopup.Builder(LoginActivity.this).dismissOnTouchOutside(false).maxWidth(800).asConfirm(getString(R.string.wxtishi),
                                                                    getString(R.string.bdwxtishi), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                            // Set before sendReq so onEvent routes the returned
                                                                            // code to updateWX instead of wxLogin; MainActivity
                                                                            // then opens only after a 200 from updateWX.
                                                                            type = 2;
                                                                            try {
                                                                                SendAuth.Req req = new SendAuth.Req();
                                                                                req.scope = "snsapi_userinfo";
                                                                                req.state = "app_wechat";
                                                                                mWxApi.sendReq(req);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                    }, new OnCancelListener() {
                                                                        @Override
                                                                        public void onCancel() {
                                                                            Toasty.normal(LoginActivity.this, LoginActivity.this.getString(R.string.login_ok)).show();
                                                                            startActivityFinish(MainActivity.class);
                                                                        }
                                                                    }, false).show();
                                                        } else {
                                                            Toasty.normal(LoginActivity.this, LoginActivity.this.getString(R.string.login_ok)).show();
                                                            startActivityFinish(MainActivity.class);
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFailure(String msg) {

                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                        } else {
                                            // Any region other than 86, or a non-empty diyi, skips
                                            // the profile check and finishes at once.
                                            Toasty.normal(LoginActivity.this, LoginActivity.this.getString(R.string.login_ok)).show();
                                            startActivityFinish(MainActivity.class);
                                        }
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
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

                break;
            case R.id.tv_fanhui:
                // Goes back to EquipmentSelectionActivity keeping any stored token, whereas
                // standAlone below removes the token first.
                startActivity(EquipmentSelectionActivity.class);
                finish();
                break;
            case R.id.standAlone:
                MMKV.defaultMMKV().remove("token");
                startActivityFinish(EquipmentSelectionActivity.class);
                break;
            case R.id.tvUserAgreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.tvXiyi:
                startActivity(PrivacyAgreementActivity.class);
                break;
            case R.id.tvAreaCode:
                Intent intent = new Intent(this, PickActivity.class);
                // Request code 111 is what onActivityResult matches to take the picked region.
                startActivityForResult(intent, 111);
                break;
            case R.id.iv_wx_login:
                if (!cb_xy.isChecked()) {
                    Toasty.normal(this, getString(R.string.ic_gx)).show();
                    return;
                }
                if (!cb_dx.isChecked()) {
                    Toasty.normal(this, getString(R.string.qtongyi)).show();
                    return;
                }
                // Marks the next "wechat_code" as a login, overriding a 2 left by an earlier bind
                // dialog.
                type = 1;
                try {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    // The authorization code comes back through onEvent as a "wechat_code" event;
                    // an exception from sendReq is only printed.
                    mWxApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 111 changes region. Its "country" extra is JSON read
        // by CountryOrRegion.fromJson, e.g. a pick with code 44 sets region to 44 and shows "+44".
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                CountryOrRegion countryOrRegion = CountryOrRegion.fromJson(data.getStringExtra("country"));
                region = countryOrRegion.code;
                tvAreaCode.setText("+" + countryOrRegion.code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes diyi = "1" on every destroy, so once this screen has been destroyed, later phone
        // logins no longer reach the WeChat-bind offer; destroy releases what load read in
        // initView.
        MMKV.defaultMMKV().encode("diyi", "1");
        CountryOrRegion.destroy();
    }
}
