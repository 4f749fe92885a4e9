/*
 * Opens a web page in an embedded AgentWeb view under a title bar. The title and address come from
 * the starting intent's "name" and "url" extras; initView reads them, builds the web view inside
 * ll_content and loads the address. The chrome client watches page titles and opens any page whose
 * title names either of two map services in an outside app through ACTION_VIEW. The back icon
 * closes the screen, and onDestroy passes destruction on to the web view's lifecycle.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;

public class WebBrowsingActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    private AgentWeb mAgentWeb;
    private String name;
    private String url;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        Intent intent = getIntent();
        // If the intent carries no extras the lookup throws and the exception is caught. Name and
        // url then stay null, and the setup below still runs.
        try {
            Bundle bundle = intent.getExtras();
            name = bundle.getString("name");
            url = bundle.getString("url");
            tv_title.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.man_color))
                .setMainFrameErrorView(R.layout.layout_error, R.id.errorView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    protected void initData() {

    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty titles are ignored, and a non-empty title is logged before the check.
            if (!TextUtils.isEmpty(title)) {
                Log.d("TAG", "onReceivedTitle：" + title);
                // Map pages are handed over to an external app
                if (title.contains("百度地图") || title.contains("高德地图")) {
                    // The current page address is handed to the system, which lets another
                    // installed app open it. This activity stays open underneath.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getUrl())));
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_browsing;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has built the web view.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
