/*
 * Shows crash details and offers a restart: initView takes the error report from the launching
 * Intent through CustomActivityOnCrash, logs it and shows it in tv_log under a localized heading,
 * and the restart button relaunches the app at EquipmentSelectionActivity.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;

public class CustomErrorActivity extends BaseActivity {


    @BindView(R.id.tv_log)
    TextView tv_log;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        final String logErrorDetail = CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomErrorActivity.this, getIntent());
        Log.d("TAG", "错误信息是：" + logErrorDetail);
        tv_log.setText(getString(R.string.error_log) + "\n"+logErrorDetail);

    }


    @OnClick(R.id.iv_restart)
    public void onViewClicked() {

        // A new CaocConfig is built here rather than reused, and only its background mode is
        // changed, to 1, before the restart.
        CaocConfig config = new CaocConfig();

        config.setBackgroundMode(1);
        CustomActivityOnCrash.restartApplicationWithIntent(CustomErrorActivity.this,new Intent(CustomErrorActivity.this,EquipmentSelectionActivity.class),config);

    }

}
