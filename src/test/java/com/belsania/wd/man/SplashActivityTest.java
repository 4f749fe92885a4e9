/*
 * Drives SplashActivity from the manifest's launch intent and checks what each start does with the
 * stored consent flag and token. The flag is the SPUtils key "first". When it is empty, the
 * consent dialog shows and nothing is started; when it is "1", the splash finishes at once and
 * hands on. With consent stored, no token leads to device selection and a token in MMKV leads to
 * MainActivity. The tests that expect the dialog rely on the flag being unset when they begin.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.utils.SPUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher's consent dialog and where each launch leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;
    private String policy;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The link text comes from resources, so the checks hold in whatever language the
        // resources resolve to.
        policy = app.getString(R.string.privacy_agreement);
    }

    /** Starts the app as the launcher does: the manifest's launch intent. */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Idling lets any start the splash posts run before a test asks for the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String started(Intent intent) {
        // Null when nothing was started, so tests compare class names directly or assert null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheConsentDialog() {
        assertTrue(app instanceof MyApp);
        SplashActivity splash = launch();
        TextView content = splash.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains(policy));
        assertTrue(splash.findViewById(R.id.btnOk).isShown());
        assertFalse(splash.isFinishing());
        // Nothing is started yet: the dialog holds the hand-on until the user chooses.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void thePolicyLinkOpensThePrivacyPage() throws Exception {
        SplashActivity splash = launch();
        TextView content = splash.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf(policy);
        // Only spans over the policy text are taken. Exactly one must lie there, so a second
        // overlapping link fails the test.
        ClickableSpan[] link = text.getSpans(at, at + policy.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        link[0].onClick(content);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), started(next));
        PrivacyAgreementActivity privacy = Robolectric.buildActivity(PrivacyAgreementActivity.class, next).setup().get();
        String url = shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page is a packaged asset. The name after the asset prefix must begin with the policy
        // title. open(...).close() below throws if no asset of that name exists.
        String asset = url.substring("file:///android_asset/".length());
        assertTrue(asset, asset.startsWith("隐私政策"));
        app.getAssets().open(asset).close();
        privacy.findViewById(R.id.iv_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void cancelClosesAndTheDialogComesAgainNextLaunch() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Cancel leaves the flag empty, which is why the second launch shows the dialog again.
        assertEquals("", SPUtils.getString(app, "first", ""));

        SplashActivity again = launch();
        assertTrue(((TextView) again.findViewById(R.id.tvContent)).getText().toString().contains(policy));
    }

    @Test
    public void okStoresConsentAndOpensDeviceSelection() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btnOk).performClick();
        assertEquals("1", SPUtils.getString(app, "first", ""));
        assertTrue(splash.isFinishing());
        assertEquals(EquipmentSelectionActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() {
        // With consent already stored, the splash finishes during setup and starts device
        // selection without showing the dialog.
        SPUtils.putString(app, "first", "1");
        SplashActivity splash = launch();
        assertTrue(splash.isFinishing());
        assertEquals(EquipmentSelectionActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));

        // Same flag, now with a token in MMKV: the hand-on target becomes MainActivity.
        MMKV.defaultMMKV().encode("token", "token-1");
        SplashActivity withToken = launch();
        assertEquals(MainActivity.class.getName(), started(shadowOf(withToken).getNextStartedActivity()));
    }
}
