/*
 * Binds a phone number to the user in the int extra "id" (0 when absent) through two server calls.
 * Tapping tv_send_code calls sendCode with the trimmed phone and "86"; an empty phone, a non-200
 * reply or a failure each call resetState on that CountdownView. bt_submit needs both phone and
 * code, then calls userBindingPhone; on code 200 it toasts, posts MessageEvent("user_message2",
 * phone) on the default EventBus and finishes.
 */
package com.belsania.wd.badminton.networking.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.view.CountdownView;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号: a user whose phone is a placeholder (a WeChat account) binds a real phone. The "id"
 * extra is the user's id; the code goes to the phone (sendCode), then userBindingPhone binds it.
 */
public class BindPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.et_phone)
    AppCompatEditText et_phone;
    @BindView(R.id.et_code)
    AppCompatEditText et_code;
    @BindView(R.id.tv_send_code)
    CountdownView tv_send_code;
    /**
     * User id from the "id" extra, read in initView and sent with the bind request.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Read once per click, before the switch, so the send and submit branches both use the
        // same value; the back button reads it too.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    Toasty.normal(this, getString(R.string.account_phone_placeholder)).show();
                    // resetState is called here since no code was sent.
                    tv_send_code.resetState();
                    return;
                }
                addSubscription(apiStores().sendCode(phone, "86"), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(BindPhoneNumberActivity.this, getString(R.string.code_sended)).show();
                        } else {
                            // A reply other than 200 resets the countdown view and shows no
                            // message.
                            tv_send_code.resetState();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        tv_send_code.resetState();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
            case R.id.bt_submit:
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.normal(this, getString(R.string.account_phone_placeholder)).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toasty.normal(this, getString(R.string.please_input_code)).show();
                    return;
                }
                // Arguments go as id, code, phone and "1", with id 0 if the extra was missing.
                addSubscription(apiStores().userBindingPhone(id, code, phone, "1"), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(BindPhoneNumberActivity.this, getString(R.string.bdcg)).show();
                            // The event carries the phone that was just bound.
                            EventBus.getDefault().post(new MessageEvent("user_message2", phone));
                            // Only a 200 reply closes the screen; other codes and failures leave
                            // it open with no message.
                            finish();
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
        }
    }
}
