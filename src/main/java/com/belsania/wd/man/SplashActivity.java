/*
 * Splash screen that either asks for privacy consent or forwards the user. When the stored "first"
 * preference is empty, it shows a consent text in which the privacy-agreement phrase is a tappable
 * link. Accepting saves the flag, starts the app's SDKs and moves to equipment selection, while
 * cancelling closes the activity. On later launches it goes to the main screen if a token is
 * stored in MMKV, and to equipment selection otherwise.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.utils.RichTextUtil;
import com.belsania.wd.utils.SPUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
    }

    @Override
    protected void initData() {
        // First launch: ask the user to accept the privacy policy
        if (TextUtils.isEmpty(SPUtils.getString(this, "first", ""))) {
            TextView tvContent = findViewById(R.id.tvContent);
            String string = getString(R.string.yszhengc);
            // Each string in this list is looked up in the text and colored. The map below holds
            // the click handler for each one, keyed by the same string, so each key must match its
            // list entry exactly.
            ArrayList<String> clickTextStr = new ArrayList<>();
            clickTextStr.add(getString(R.string.privacy_agreement));
            HashMap<String, View.OnClickListener> onClickListenerMap = new HashMap<>();
            onClickListenerMap.put(clickTextStr.get(0), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(SplashActivity.this,PrivacyAgreementActivity.class);
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    startActivity(intent);
                }
            });
            tvContent.setText(RichTextUtil.getColorString(string, clickTextStr, ContextCompat.getColor(this, R.color.man_color), onClickListenerMap));
            // Without LinkMovementMethod the clickable spans would still be drawn, but taps on
            // them would not reach their handlers.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.btnCancel).setOnClickListener(v -> finish());
            findViewById(R.id.btnOk).setOnClickListener(v -> {
                // Storing a non-empty value here is what skips this dialog on every later launch.
                // SDK setup runs only after this consent.
                SPUtils.putString(this, "first", "1");
                MyApp.getInstance().initSDK();
                Intent advertisementIntent = new Intent(this, EquipmentSelectionActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivityFinish(advertisementIntent);
            });
        } else {

            if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token"))) {
                Intent mainIntent=new Intent(this, MainActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivityFinish(mainIntent);
            }else {
                Intent mainIntent=new Intent(this, EquipmentSelectionActivity.class);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                startActivityFinish(mainIntent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_dialog_layout;
    }
}
