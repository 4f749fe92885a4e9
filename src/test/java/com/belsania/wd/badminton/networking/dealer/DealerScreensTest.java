/*
 * Exercises the dealer's secondary screens under Robolectric against a StubServer: device
 * activation, earnings and platform notices. Setup publishes the server URL as a system property,
 * makes RxJava schedulers run inline, enables ButterKnife clicks, builds an ApiStores and logs in,
 * leaving the dealer's token in MMKV. Expected store titles, price names and notice text are
 * fetched from the same API in the screen's language, so assertions follow the catalog rather than
 * fixed strings. Helpers tap views and drain the main looper, find text inside dialogs, and lay
 * lists out at phone size to reach their rows.
 */
package com.belsania.wd.badminton.networking.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.model.MyDeviceListModel;
import com.belsania.wd.model.PlaNotifiModel;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.rertofit.ServerApiTest;
import com.belsania.wd.stubserver.StubServer;
import com.belsania.wd.utils.ToolUtlis;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import butterknife.internal.Clicks;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dealer's screens against the server stand-in, logged in as the demo dealer the way
 * LoginActivity logs in (code sent, register, login; the token stored under "token").
 */
@RunWith(RobolectricTestRunner.class)
public class DealerScreensTest {

    /**
     * NEW_MACHINE and NEW_MACHINE_CODE are the pair the server accepts on the activation screen.
     * DEALERS_MACHINE is a machine of the dealer that a customer can rent.
     */
    private static final String DEALER = "13900000001";
    private static final String NEW_MACHINE = "26000001";
    private static final String NEW_MACHINE_CODE = "AC260001";
    private static final String DEALERS_MACHINE = "35000001";

    private StubServer server;
    private ApiStores api;
    private String dealerToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Clicks.enable();
        // Any token left from an earlier test is removed before the ApiStores and the login run.
        MMKV.defaultMMKV().remove("token");
        api = Robolectric.buildActivity(ServerApiTest.Screen.class).setup().get().apiStores();
        dealerToken = login(DEALER);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("wd.api.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Same login path as the app: request a code, register with the code the server recorded to
     * get a uuid, exchange it for a token, then store the token in MMKV and return it.
     */
    private String login(String phone) {
        MMKV.defaultMMKV().remove("token");
        api.loginSendCode("86", phone).blockingFirst();
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        String token = api.login(uuid).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", token);
        return token;
    }

    /** A customer rents the dealer's machine for an hour, paid from the welcome balance. */
    private void customerRents(String machine) {
        // Works as the customer, then restores the dealer's token, so later screens and API calls
        // run as the dealer again.
        login("13800000009");
        HashMap<String, String> order = new HashMap<>();
        order.put("time", "60");
        order.put("deviceCode", machine);
        order.put("payType", "1");
        order.put("orderId", "");
        order.put("orderType", "0");
        order.put("deviceType", "4");
        api.postOrderWx(order).blockingFirst();
        MMKV.defaultMMKV().encode("token", dealerToken);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Idles first so a toast posted through the looper has been shown. It returns that toast's
     * text, or null when there is none.
     */
    private static String toast() {
        idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView with exactly this text; returns null if none
     * matches.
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

    /** Taps the text in the popup on top. */
    private static void tapInPopup(String text) {
        // The top dialog must be showing and must contain the text. Otherwise the assertion fails
        // and names the text it could not find.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view);
    }

    /** The list's row at position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // Exact 1080 by 1920 specs make the list bind view holders.
        // findViewHolderForAdapterPosition gives null for a position outside the laid-out area,
        // which would throw on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the date field and picks the day in its date picker. */
    private static void pickDate(MyEarningsActivity screen, int field, Calendar day) {
        // The date picker is found as a fragment under the tag "Datepickerdialog". The test
        // selects the day and then taps the picker's OK button, so the screen receives the date
        // through its normal callback.
        click(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /**
     * Opens the activation screen and submits the accepted machine and activation codes, which
     * moves the screen to its second, save stage.
     */
    private static ActivateDeviceActivity verified() {
        ActivateDeviceActivity screen = Robolectric.buildActivity(ActivateDeviceActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_coding)).setText(NEW_MACHINE);
        ((EditText) screen.findViewById(R.id.et_activatio_code)).setText(NEW_MACHINE_CODE);
        click(screen.findViewById(R.id.tv_ok));
        return screen;
    }

    @Test
    public void activationVerifiesTheCodesThenSavesTheMachineIntoTheChosenStore() {
        ActivateDeviceActivity screen = verified();
        // After verification the button shows the activate label, the extra form ll_hide1 appears
        // and the machine code field is locked.
        assertEquals(screen.getString(R.string.jihuo), text(screen, R.id.tv_ok));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_hide1).getVisibility());
        assertFalse(screen.findViewById(R.id.et_coding).isEnabled());
        // the machine's A260 area and type 5, as the server verified them
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_quyu4)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_type5)).isChecked());
        assertFalse(((RadioButton) screen.findViewById(R.id.rb_type1)).isChecked());

        ((EditText) screen.findViewById(R.id.tv_name)).setText("4号场 A260");
        // Store and price are picked by the names the popups show in the screen's language. The
        // store at index 1 is chosen, so the check below can tell it from the first store.
        String lang = ToolUtlis.setLanguage(screen);
        String store = api.getCommissionStore(lang).blockingFirst().getData().get(1).getTitleTransName();
        click(screen.findViewById(R.id.tv_choose_arena));
        tapInPopup(store);
        click(screen.findViewById(R.id.tv_choose_price));
        tapInPopup(api.getConsumePackage(lang).blockingFirst().getData().get(0).getTransName());
        click(screen.findViewById(R.id.tv_ok));
        // The final OK opens a confirmation popup, and the machine is saved only after its confirm
        // text is tapped.
        tapInPopup(screen.getString(R.string.other_sure));

        assertEquals(screen.getString(R.string.mine_activate_device_submit_message), toast());
        assertTrue(screen.isFinishing());
        // The dealer's machine list is searched for the new code. If activation did not store it,
        // saved stays null and the next line throws.
        MyDeviceListModel.DataBean saved = null;
        for (MyDeviceListModel.DataBean device : api.getCommissionDevice(0, 0).blockingFirst().getData()) {
            if (NEW_MACHINE.equals(device.getCode())) {
                saved = device;
            }
        }
        assertEquals("4号场 A260", saved.getName());
        // The saved device's store title is compared with the store's plain title from the zh
        // listing, not with the translated name picked in the popup.
        assertEquals(api.getCommissionStore("zh").blockingFirst().getData().get(1).getTitle(), saved.getStoreTitle());
    }

    @Test
    public void activationRefusesWhatItsChecksFind() {
        ActivateDeviceActivity screen = Robolectric.buildActivity(ActivateDeviceActivity.class).setup().get();
        View ok = screen.findViewById(R.id.tv_ok);
        click(ok);
        assertEquals(screen.getString(R.string.mine_activate_device_coding_placeholder), toast());
        ((EditText) screen.findViewById(R.id.et_coding)).setText(NEW_MACHINE);
        click(ok);
        assertEquals(screen.getString(R.string.mine_activate_device_activation_code_placeholder), toast());
        // a wrong activation code: the server's message, and the form stays closed
        ((EditText) screen.findViewById(R.id.et_activatio_code)).setText("AC999999");
        // The toast is reset so the check below sees only the server's message from this tap.
        ShadowToast.reset();
        click(ok);
        assertNotNull(toast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_hide1).getVisibility());
        assertEquals(screen.getString(R.string.mine_activate_device_submit_check), text(screen, R.id.tv_ok));

        // A fresh screen is verified with the valid pair to reach the second-stage checks.
        screen = verified();
        ok = screen.findViewById(R.id.tv_ok);
        click(ok);
        assertEquals(screen.getString(R.string.mine_activate_device_name_placeholder), toast());
        ((EditText) screen.findViewById(R.id.tv_name)).setText("4号场");
        click(ok);
        assertEquals(screen.getString(R.string.mine_activate_device_ball_store_placeholder), toast());
        String lang = ToolUtlis.setLanguage(screen);
        click(screen.findViewById(R.id.tv_choose_arena));
        tapInPopup(api.getCommissionStore(lang).blockingFirst().getData().get(0).getTitleTransName());
        click(ok);
        assertEquals(screen.getString(R.string.mine_activate_device_price_info_placeholder), toast());
        click(screen.findViewById(R.id.tv_choose_price));
        tapInPopup(api.getConsumePackage(lang).blockingFirst().getData().get(0).getTransName());

        // the extra section: a minimum time needs its minutes, a whitelist its group
        click(screen.findViewById(R.id.ll_zhankai));
        // Tapping ll_zhankai expands ll_xianshi, which holds the minimum-time and whitelist
        // options. Each checked option then needs its own value before OK passes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_xianshi).getVisibility());
        ((CheckBox) screen.findViewById(R.id.cb_di)).setChecked(true);
        click(ok);
        assertEquals(screen.getString(R.string.shuru_zuidi_time), toast());
        ((EditText) screen.findViewById(R.id.tv_kaijitime)).setText("30");
        ((CheckBox) screen.findViewById(R.id.cb_bai)).setChecked(true);
        click(ok);
        assertEquals(screen.getString(R.string.activate_qxzbmdz), toast());
        click(screen.findViewById(R.id.tv_choose_zu));
        tapInPopup(api.getWhitelistGroup(lang).blockingFirst().getData().get(1).getName());
        click(ok);
        // all checks passed: only the confirmation stands before saving
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.queding_jihuo)));
    }

    @Test
    public void earningsShowTheDaysCommissionAndWithdrawingOnlyInforms() {
        customerRents(DEALERS_MACHINE);
        MyEarningsActivity screen = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        idle();
        double today = api.getCommission().blockingFirst().getData().getAmount();
        assertTrue(today > 0);
        assertEquals("\uffe5" + today, text(screen, R.id.tv_today_earnings));
        RecyclerView list = screen.findViewById(R.id.rv_shouyi);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("\uffe5" + api.getCommissionList(0, text(screen, R.id.tv_start_time), text(screen, R.id.tv_end_time))
                .blockingFirst().getData().get(0).getAmount(), ((TextView) row(list, 0).findViewById(R.id.tv_45)).getText().toString());

        // the statement from tomorrow to tomorrow holds nothing yet
        Calendar tomorrow = Calendar.getInstance();
        // Setting both start and end to tomorrow reloads the statement for a range with no orders,
        // so the list empties. The end field then shows the date as yyyy-MM-dd.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(screen, R.id.tv_start_time, tomorrow);
        pickDate(screen, R.id.tv_end_time, tomorrow);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(tomorrow.getTime()), text(screen, R.id.tv_end_time));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // Withdrawing only shows an informational dialog; no other screen starts.
        click(screen.findViewById(R.id.btnWithdrawCash));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.tixiangongn)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noticesOpenTheirRichText() {
        // Row 0 must show the first notice's translated title. Tapping it starts
        // NotificationDetailsActivity, which is then built from that same intent.
        PlatformNotificationsActivity screen = Robolectric.buildActivity(PlatformNotificationsActivity.class).setup().get();
        idle();
        PlaNotifiModel.DataBean first = api.getNotice(ToolUtlis.setLanguage(screen)).blockingFirst().getData().get(0);
        RecyclerView list = screen.findViewById(R.id.rv_ping);
        View item = row(list, 0);
        assertEquals(first.getTranslatedTitle(), ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.performClick();

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        NotificationDetailsActivity detailsScreen = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
        idle();
        // The details screen renders the notice's HTML as text, so the trimmed text it shows must
        // be non-empty and appear within the HTML source.
        String html = api.getNoticeInfo(first.getId() + "", ToolUtlis.setLanguage(screen)).blockingFirst().getData().getTranslatedContent();
        String shown = text(detailsScreen, R.id.tv_content).trim();
        assertFalse(shown.isEmpty());
        assertTrue(html.contains(shown));
    }
}
