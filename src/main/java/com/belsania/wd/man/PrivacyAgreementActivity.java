package com.belsania.wd.man;

import android.webkit.WebView;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows the privacy policy from the assets: the Chinese file for zh and zh-tw, the English one
 * for every other language. iv_back closes it.
 */
public class PrivacyAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.status_bar_view))
                .init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        String s = ToolUtlis.setLanguage(this);
        String fileName = s.equals("zh") || s.equals("zh-tw") ? "隐私政策.html" : "隐私政策-en.html";
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/" + fileName);
    }
}
