/*
 * Shows a dealer-registration web page inside a WebView for the user passed in by the launching
 * Intent. initView reads the "userinfo" extra into a field. initData configures the WebView,
 * installs a client that shows a progress dialog while a page loads and hides it when loading
 * finishes or fails, then loads a login address built from that user's phone number. The back
 * button closes the screen.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.HomeModel;

import es.dmoral.toasty.Toasty;

/**
 * 注册经销商
 */
public class RegisteredDealerActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.web_view)
    WebView webView;


    /**
     * Filled from the Intent in initView and read by initData to build the URL, so it must be set
     * before initData runs. It stays null when the extra is absent, and also when the cast fails,
     * because that exception is only printed.
     */
    private HomeModel.DataBean.UserinfoBean userinfo;


    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        Intent intent = getIntent();
        try {
            userinfo = (HomeModel.DataBean.UserinfoBean) intent.getSerializableExtra("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_registered_dealer;
    }

    @Override
    protected void initData() {
        setSettings();
        // These callbacks fire for each page the WebView loads, so the dialog is shown and hidden
        // again on every navigation inside the page, not only on the first load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog(getString(R.string.loadings));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            // Dismissing here keeps the dialog from staying open after a failed load, and the
            // toast then tells the user that loading failed.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissProgressDialog();
                Toasty.normal(RegisteredDealerActivity.this, getString(R.string.loading_err)).show();
            }
        });
        // The phone number is appended directly after the "app-" prefix as the value of the type
        // query parameter, so the page identifies the user by phone.
        webView.loadUrl("https://dealer.example/login?type=app-" + userinfo.getPhone());
    }

    private void setSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on so the loaded page can run its scripts and
        // keep client-side state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // Wide viewport together with overview mode makes the page lay out at its own width and
        // then zoom out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. The setting lets
        // an HTTPS page load HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }



    /**
     * Only the back view is bound here, so the default branch is never reached through this
     * binding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
