/*
 * Opens WebBrowsingActivity with a name and a URL and checks four things: the title bar, the URL
 * the WebView loaded, the VIEW intent started when a certain page title arrives, and the back
 * button.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.Clicks;

import com.belsania.wd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebBrowsingActivityTest {

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree holds
     * none. The WebView is found inside ll_content rather than by its own id.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheNamedPageAndHandsMapPagesToAnotherApp() {
        Clicks.enable();
        String url = "https://www.ldmap.net/map.html?id=7";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebBrowsingActivity.class)
                .putExtra("name", "球馆地图").putExtra("url", url);
        // Clicks.enable() runs before this build so the back button's click below is handled.
        WebBrowsingActivity web = Robolectric.buildActivity(WebBrowsingActivity.class, intent).setup().get();

        assertEquals("球馆地图", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = webView(web.findViewById(R.id.ll_content));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // Hands a page title to the chrome client as a loading page would. The test expects this
        // title to make the activity start an outside VIEW intent for the same URL.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "百度地图");
        Intent handedOver = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handedOver.getAction());
        assertEquals(url, handedOver.getDataString());

        // Back only finishes the activity; no further start is checked.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }
}
