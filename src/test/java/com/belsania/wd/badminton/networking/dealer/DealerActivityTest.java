/*
 * Drives DealerActivity under Robolectric against a StubServer, logged in as the dealer account
 * whose token is stored in MMKV under "token". setUp starts the server, publishes its URL through
 * the "wd.api.url" property, makes RxJava's io and main schedulers run inline, enables ButterKnife
 * clicks, builds an ApiStores and logs in; tearDown undoes each step. Tests read their expected
 * values from the same API the screens call, so assertions compare the screen with the server's
 * own data. The test also subscribes to EventBus and records each MessageEvent posted during a
 * test.
 */
package com.belsania.wd.badminton.networking.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.networking.activity.ContactCustomerServiceActivity;
import com.belsania.wd.badminton.networking.activity.FeedbackActivity;
import com.belsania.wd.badminton.networking.activity.HelpCenterActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.model.MyDeviceListModel;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.rertofit.ServerApiTest;
import com.belsania.wd.stubserver.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import butterknife.internal.Clicks;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Dealer mode as the networked Me tab opens it for a dealer account (DealerActivity, no extras),
 * logged in as the demo dealer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerActivityTest {

    private StubServer server;
    private ApiStores api;
    private String dealerToken;
    /**
     * Holds the MessageEvents posted on the default EventBus while this test is registered; the
     * switch-users test expects none, and the back-press test expects close_application first.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The base URL is read from the started server and set before any ApiStores is built, so
        // every request in the test reaches this server.
        System.setProperty("wd.api.url", server.baseUrl());
        // Trampoline schedulers run io and main-thread work on the calling thread, so
        // blockingFirst calls and screen requests finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Clicks.enable();
        // The ApiStores comes from a ServerApiTest.Screen activity. It is built after the URL
        // property is set so that it targets this server.
        api = Robolectric.buildActivity(ServerApiTest.Screen.class).setup().get().apiStores();
        dealerToken = login("13900000001");
        // Registered last here and unregistered first in tearDown, so the subscriber lives exactly
        // as long as one test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        // Clearing the property and resetting the Rx plugins keeps later tests from using a
        // stopped server's URL or inline schedulers.
        System.clearProperty("wd.api.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * Logs in as the app does. It clears the old token, requests a code, registers with the code
     * the server recorded for that phone to get a uuid, and exchanges the uuid for a token. The
     * token is stored in MMKV for the screens and also returned, so a test can switch back to this
     * account.
     */
    private String login(String phone) {
        MMKV.defaultMMKV().remove("token");
        api.loginSendCode("86", phone).blockingFirst();
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        String token = api.login(uuid).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", token);
        return token;
    }

    /**
     * Runs the tasks queued on the main looper that are due now, so posted UI updates and request
     * callbacks land before views are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Counts rows from the BaseQuickAdapter's data list rather than from laid-out children, so
     * rows that are off screen still count.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. It returns
     * null when none matches and is used to find buttons inside a dialog's decor view.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens DealerActivity with no intent extras, then drains the looper so its startup requests
     * have filled the views.
     */
    private DealerActivity dealerMode() {
        DealerActivity dealer = Robolectric.buildActivity(DealerActivity.class).setup().get();
        idle();
        return dealer;
    }

    @Test
    public void homeShowsTheDaysEarningsAndPagesThroughTheMachines() {
        // a customer rents one of the dealer's three machines for an hour
        login("13800000009");
        // The order is posted with the customer's token, then the dealer's token is restored. The
        // dealer's home screen therefore sees exactly one order today.
        HashMap<String, String> order = new HashMap<>();
        order.put("time", "60");
        order.put("deviceCode", "35000001");
        order.put("payType", "1");
        order.put("orderId", "");
        order.put("orderType", "0");
        order.put("deviceType", "4");
        api.postOrderWx(order).blockingFirst();
        MMKV.defaultMMKV().encode("token", dealerToken);

        DealerActivity dealer = dealerMode();
        // The expected earnings come from the same commission endpoint the screen reads, with the
        // currency sign the screen prefixes.
        CommissonModel.DataBean summary = api.getCommission().blockingFirst().getData();
        assertEquals("\uffe5" + summary.getAmount(), ((TextView) dealer.findViewById(R.id.tv_today_earnings)).getText().toString());
        // The demo dealer owns three machines in the default catalog, and the one rental above
        // gives one row in today's list.
        assertEquals("3", ((TextView) dealer.findViewById(R.id.tv_my_equipment)).getText().toString());
        assertEquals(1, rows(dealer.findViewById(R.id.rv_jinri)));

        // rl_right switches the home view from today's list (ll_jinri) to the machine pages
        // (ll_shebei).
        click(dealer.findViewById(R.id.rl_right));
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.ll_shebei).getVisibility());
        assertEquals(View.GONE, dealer.findViewById(R.id.ll_jinri).getVisibility());
        ViewPager pager = dealer.findViewById(R.id.viewPager);
        idle();
        // Page 0 holds all three machines and page 1 holds one row. The looper is idled after each
        // page change so the pager creates that page's fragment before its list is read.
        assertEquals(3, rows(page(pager, 0)));
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, rows(page(pager, 1)));
    }

    @Test
    public void machinesBeyondTheFirstPageLoadOnceEachAtTheListsEnd() throws Exception {
        // the demo dealer with 12 machines: its 3, and 9 more placed in its first store
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 1; i <= 9; i++) {
            // Each copy clones the first catalog device and changes only its serial and code. For
            // i = 1 to 9 this gives codes 35010001 to 35010009, none repeated, so the dealer ends
            // up with 3 + 9 = 12 machines.
            JsonObject machine = data.getAsJsonArray("devices").get(0).getAsJsonObject().deepCopy();
            machine.addProperty("serial", "AC35010" + i);
            machine.addProperty("code", "3501000" + i);
            data.getAsJsonArray("devices").add(machine);
        }
        // The edited catalog is written to a temp file and the server restarts on it. The URL
        // property, the ApiStores and the login are all redone so that requests reach the
        // restarted server with a token it issued.
        Path file = Files.createTempFile("catalog", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("wd.api.url", server.baseUrl());
        api = Robolectric.buildActivity(ServerApiTest.Screen.class).setup().get().apiStores();
        login("13900000001");

        DealerActivity dealer = dealerMode();
        click(dealer.findViewById(R.id.rl_right));
        RecyclerView list = page(dealer.findViewById(R.id.viewPager), 0);
        // Only 10 of the 12 machines arrive with the first request; the rest must come from a
        // load-more request when the end of the list is reached.
        assertEquals(10, rows(list));
        // the list fills the screen; then its end comes into view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second wait lets the load-more response arrive. Twelve rows with twelve distinct
        // codes show that the remaining two were appended exactly once, with no row of the first
        // page repeated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Set<String> codes = new HashSet<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            codes.add(((MyDeviceListModel.DataBean) row).getCode());
        }
        assertEquals(12, rows(list));
        assertEquals(12, codes.size());
    }

    /** The device list of the pager's page. */
    private static RecyclerView page(ViewPager pager, int position) {
        // instantiateItem returns the pager's fragment for that position. requireView throws if
        // that fragment's view does not exist yet, which is why callers idle first.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.requireView().findViewById(R.id.rv_basic);
    }

    @Test
    public void meTabShowsTheDealerOpensItsScreensAndSwitchesBack() {
        DealerActivity dealer = dealerMode();
        ((CommonTabLayout) dealer.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        idle();
        // After switching to tab 1, the profile name must match the demo dealer's name from the
        // catalog.
        assertEquals("演示经销商", ((TextView) dealer.findViewById(R.id.tv_name)).getText().toString());

        // The two arrays pair by index: tapping rows[i] must start screens[i].
        // getNextStartedActivity removes each intent as it reads it, so each check sees only the
        // latest tap.
        int[] rows = {R.id.cl_my_earnings, R.id.cl_my_jihuo, R.id.cl_platform_notification, R.id.cl_about_us,
                R.id.cl_help_center, R.id.cl_contact_customer_service, R.id.cl_opinion_feedback};
        Class<?>[] screens = {MyEarningsActivity.class, ActivateDeviceActivity.class, PlatformNotificationsActivity.class,
                AboutUsActivity.class, HelpCenterActivity.class, ContactCustomerServiceActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(dealer.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(dealer).getNextStartedActivity().getComponent().getClassName());
        }

        // Switching users first opens a confirmation dialog. The activity finishes only after the
        // dialog's confirm text is tapped.
        click(dealer.findViewById(R.id.cl_switch_users));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(dealer.isFinishing());
        click(find(confirm.getWindow().getDecorView(), dealer.getString(R.string.other_sure)));
        assertTrue(dealer.isFinishing());
        // switching back leaves the app running
        assertTrue(events.isEmpty());
    }

    @Test
    public void aSecondBackPressClosesTheApp() {
        // The first back press only shows the press-again toast. The second finishes the activity
        // and posts a close_application MessageEvent.
        DealerActivity dealer = dealerMode();
        dealer.onBackPressed();
        idle();
        assertEquals(dealer.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(dealer.isFinishing());
        // The second press comes with no looper time in between, so it falls within whatever
        // interval the first press opened.
        dealer.onBackPressed();
        assertTrue(dealer.isFinishing());
        assertEquals("close_application", events.get(0).getDataType());
    }
}
