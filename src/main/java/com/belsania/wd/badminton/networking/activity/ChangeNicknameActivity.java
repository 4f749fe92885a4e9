/*
 * Opens a name editor filled from the user info passed in the intent. The right-hand action trims
 * the text, rejects it if empty, sends it to the server and, only on a 200 reply, broadcasts it
 * and closes. The request goes through BaseActivity.addSubscription, so it is cancelled if the
 * screen is destroyed before the reply.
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
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称: edits the name of the "userinfo" extra (may be null) and saves it through
 * setAppUserNameInfo; the new name goes back to PersonalInformationActivity as "user_message".
 */
public class ChangeNicknameActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.et_name)
    AppCompatEditText et_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    protected void initView() {
        // statusBarView gives the placeholder view the height of the status bar, so the content
        // starts below it.
        ImmersionBar.with(this).statusBarView(view).init();
        HomeModel.DataBean.UserinfoBean userinfo = (HomeModel.DataBean.UserinfoBean) getIntent().getSerializableExtra("userinfo");
        // Without the extra the field starts empty.
        if (userinfo != null) {
            et_name.setText(userinfo.getName());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The text is trimmed first, so a name made only of spaces counts as empty and
                // brings up the placeholder hint.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toasty.normal(this, getString(R.string.mine_personal_info_nick_edit_placeholder)).show();
                    return;
                }
                // The callback posts the same trimmed name that was sent.
                addSubscription(apiStores().setAppUserNameInfo(name), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        // Any other code, and any failure, leaves the screen open with no message,
                        // so the user can retry only by tapping again.
                        if (model.getCode() == 200) {
                            EventBus.getDefault().post(new MessageEvent("user_message", name));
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
