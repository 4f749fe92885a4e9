// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (library not served): a WebView added to the given parent,
// with a thin progress bar in the indicator colour, the given error layout shown when the main page fails (a tap
// on its view id reloads), http(s) links loaded in place and other schemes handed to other apps or dropped as
// the OpenOtherPageWays says; the app's WebViewClient/WebChromeClient get the page events.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK
    }

    /**
     * Only onDestroy is declared here, while AgentWeb's own WebLifeCycle also declares onPause and
     * onResume, so calls to those will not compile against this stub.
     */
    public interface WebLifeCycle {
        void onDestroy();
    }

    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(final WebView webView) {
        this.webView = webView;
        this.lifeCycle = () -> {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private boolean indicator;
        private int errorLayout, reloadId;
        private DefaultWebClient.OpenOtherPageWays openOtherPage = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            this.indicator = true;
            this.indicatorColor = color;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.reloadId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPage = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder b;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.b = builder;
        }

        /** Builds the web view and puts it in its parent. */
        public PreAgentWeb ready() {
            if (agentWeb != null) return this;
            final FrameLayout frame = new FrameLayout(b.activity);
            final WebView webView = new WebView(b.activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));

            final ProgressBar progress = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            if (b.indicatorColor != -1) progress.getProgressDrawable().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
            progress.setVisibility(View.GONE);
            if (b.indicator) frame.addView(progress, new FrameLayout.LayoutParams(-1, (int) (3 * b.activity.getResources().getDisplayMetrics().density)));

            final View errorView = b.errorLayout != 0 ? LayoutInflater.from(b.activity).inflate(b.errorLayout, frame, false) : null;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
                frame.addView(errorView);
                View reload = b.reloadId != 0 ? errorView.findViewById(b.reloadId) : null;
                (reload != null ? reload : errorView).setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }

            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Uri uri = request.getUrl();
                    String scheme = uri.getScheme() == null ? "" : uri.getScheme();
                    if (scheme.equals("http") || scheme.equals("https")) {
                        return b.webViewClient != null && b.webViewClient.shouldOverrideUrlLoading(view, request);
                    }
                    // ASK opens the other app at once here with no prompt, while AgentWeb's ASK
                    // shows a dialog asking the user before leaving the page.
                    if (b.openOtherPage != DefaultWebClient.OpenOtherPageWays.DISALLOW) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(b.activity.getPackageManager()) != null) {
                            b.activity.startActivity(intent);
                            return true;
                        }
                    }
                    return b.interceptUnknownUrl || b.openOtherPage == DefaultWebClient.OpenOtherPageWays.DISALLOW;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (b.webViewClient != null) b.webViewClient.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (b.webViewClient != null) b.webViewClient.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
                    if (b.webViewClient != null) b.webViewClient.onReceivedError(view, request, error);
                }
            });
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    if (b.webChromeClient != null) b.webChromeClient.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (b.webChromeClient != null) b.webChromeClient.onReceivedTitle(view, title);
                }
            });
            if (b.parent != null) {
                if (b.layoutParams != null) b.parent.addView(frame, b.layoutParams);
                else b.parent.addView(frame);
            }
            agentWeb = new AgentWeb(webView);
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
