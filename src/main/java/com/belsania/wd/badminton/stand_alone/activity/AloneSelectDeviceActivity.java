/*
 * Routes app startup to one of four device modes. initView reads the saved select_device value
 * from MMKV and, for "1" to "4", opens the matching screen and finishes at once. With no saved
 * value, or any other value, the screen stays and offers four image buttons. Mode "3" also checks
 * for a saved token, going to MainActivity when one exists and to LoginActivity when it does not.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.LoginActivity;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.tencent.mmkv.MMKV;

public class AloneSelectDeviceActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_device;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        String select_device = MMKV.defaultMMKV().decodeString("select_device");
        // An empty or missing value skips routing entirely, so the four choices are shown.
        if (!TextUtils.isEmpty(select_device)) {
            if (select_device.equals("1")) {//单机
                Intent intent = new Intent(AloneSelectDeviceActivity.this, AloneManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            } else if (select_device.equals("2")) {//网球
                Intent intent = new Intent(AloneSelectDeviceActivity.this, TennisManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            } else if (select_device.equals("3")) {//羽毛球连网
                // Only the networked badminton mode needs a session; an empty token sends the user
                // to login instead of the main screen.
                String token = MMKV.defaultMMKV().decodeString("token");
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(AloneSelectDeviceActivity.this, MainActivity.class);
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(AloneSelectDeviceActivity.this, LoginActivity.class);
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    startActivity(intent);
                    finish();
                }
            } else if (select_device.equals("4")) {//匹克球
                Intent intent = new Intent(AloneSelectDeviceActivity.this, PickleManActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Standalone badminton, tennis and pickleball remove the saved token before opening their
     * mode. The networked choice keeps the token and always opens LoginActivity.
     */
    @OnClick({R.id.iv_yumaoqiu_danji, R.id.iv_wangqiu, R.id.iv_yumaoqiu_lianw, R.id.iv_pike})
    public void onViewClicked(View view) {
        // All four images share this handler and are told apart by view id; other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_yumaoqiu_danji://羽毛球单机
                MMKV.defaultMMKV().remove("token");
                startActivityFinish(AloneManActivity.class);
                break;
            case R.id.iv_wangqiu://网球
                MMKV.defaultMMKV().remove("token");
                startActivityFinish(TennisManActivity.class);
                break;
            case R.id.iv_yumaoqiu_lianw://羽毛球连网
                startActivityFinish(LoginActivity.class);
                break;
            case R.id.iv_pike://匹克球
                MMKV.defaultMMKV().remove("token");
                startActivityFinish(PickleManActivity.class);
                break;
        }
    }

}
