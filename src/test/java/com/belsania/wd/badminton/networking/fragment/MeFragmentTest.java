/*
 * Drives the networked Me tab under Robolectric. Each test logs a number in through NetFlow, then
 * launches the app, which must land on MainActivity. It switches the tab bar to index 3, taps a
 * row and confirms the dialog. It then checks the MMKV keys, the next started activity or the
 * server's own reply. setUp and tearDown both remove the stored token, so no test sees a login
 * left over from another. Every helper that acts on the UI drains the main looper afterwards, so
 * assertions see the finished result.
 */
package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.RegisteredDealerActivity;
import com.belsania.wd.badminton.networking.dealer.DealerActivity;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.NetFlow;
import com.belsania.wd.rertofit.ApiStores;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/** The Me tab of networked mode from the app's start with a stored login, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private NetFlow flow;
    private ApiStores api;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        // Trampoline runs each Rx chain on the calling thread, so a request and its reply both
        // complete inside the click or idle() that started them, rather than on a background
        // thread the test would have to wait for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        MMKV.defaultMMKV().remove("token");
        // The same ApiStores instance is used later to call the server directly, outside any
        // screen, after a token has been put back into MMKV.
        api = flow.api();
    }

    @After
    public void tearDown() {
        flow.stop();
        MMKV.defaultMMKV().remove("token");
        MMKV.defaultMMKV().remove("select_device");
        // Both plugin hooks are global, so resetting them keeps the trampoline override from
        // leaking into other test classes run in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        // Runs every task already queued on the main looper; clicks post their effects there, so
        // without this the dialog, toast or started activity would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Me tab as a phone reaches it: the launcher, with the stored mode and login, then MainActivity's tab 3. */
    private Activity meTab() {
        Activity main = flow.launch();
        // Guards the rest of each test: if the launcher routed to login or device selection
        // instead, the tab lookup below would find no tab bar.
        assertEquals(MainActivity.class, main.getClass());
        ((CommonTabLayout) main.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
        idle();
        return main;
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static View byText(View view, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals the
        // given string, or null when none matches; confirm then fails with a NullPointerException
        // if the button text is absent.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm(Activity screen) {
        // Takes the most recently created dialog, so it must be called right after the tap that
        // opens it; the assertion fails if that dialog was built but never shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        byText(dialog.getWindow().getDecorView(), screen.getString(R.string.other_sure)).performClick();
        idle();
    }

    private static String nextStarted(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order; with none queued this throws a NullPointerException.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theProfileShowsAndLogoutLeavesNetworkedMode() {
        flow.loginAs("13800000131");
        Activity main = meTab();
        assertEquals("13800000131", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(main.getString(R.string.mine_role_type_average_user), ((TextView) main.findViewById(R.id.tv_sub_name)).getText().toString());

        tap(main, R.id.cl_login_out);
        confirm(main);
        // Logging out must clear both the token and the stored device choice, so the next start
        // goes back to device selection instead of networked mode.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals(EquipmentSelectionActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServer() {
        flow.loginAs("13800000132");
        // The token is saved before deletion because the deletion flow clears it from MMKV; it is
        // written back afterwards so the direct API call can replay it.
        String token = MMKV.defaultMMKV().decodeString("token");
        Activity main = meTab();
        tap(main, R.id.zhuxiao);
        confirm(main);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertEquals(EquipmentSelectionActivity.class.getName(), nextStarted(main));
        MMKV.defaultMMKV().encode("token", token);
        // Any successful reply falls through to the AssertionError, which is not an HttpException
        // and so escapes the catch; only an HTTP 401 passes.
        try {
            api.getApiIndex().blockingFirst();
            throw new AssertionError("the deleted account's token still works");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void aUserIsOfferedTheDealerApplicationAndADealerEntersDealerMode() {
        flow.loginAs("13800000133");
        Activity main = meTab();
        tap(main, R.id.cl_switch_users);
        confirm(main);
        // This first account is an ordinary user, so switching roles opens the dealer registration
        // screen, carrying the user's profile in the "userinfo" extra.
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisteredDealerActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.hasExtra("userinfo"));

        // A second login with a different number, which the server treats as a dealer; meTab
        // relaunches the app, so the same tap now opens DealerActivity directly.
        flow.loginAs("13900000001");
        main = meTab();
        tap(main, R.id.cl_switch_users);
        confirm(main);
        assertEquals(DealerActivity.class.getName(), nextStarted(main));
    }
}
