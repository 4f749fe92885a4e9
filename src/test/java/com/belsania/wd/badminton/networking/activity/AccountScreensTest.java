/*
 * Robolectric tests that build the Me tab's account screens one at a time and check them against
 * an in-process StubServer. setUp starts the server on a free port and stores its address in
 * wd.api.url. It then makes the Rx io and main schedulers trampoline on the test thread, signs in
 * by SMS code, stores the token in MMKV and registers the test on EventBus. Each test builds a
 * screen from an intent, drives it with tap or tapInPopup, follows the activity it started with
 * next, and checks toasts, whether the screen is finishing, and the server's data read back
 * through api. tearDown undoes each of these steps.
 */
package com.belsania.wd.badminton.networking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.ScanCodeActivity;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.StatisInformationModel;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
 * The Me tab's account screens against the server stand-in, each started with the intent its
 * caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The signed-in account's phone: used for the SMS sign-in in setUp and expected at the end of
     * the dealer page's URL.
     */
    private static final String PHONE = "13800000123";

    private StubServer server;
    private ApiStores api;
    /**
     * Everything EventBus delivered to the two onEvent methods, in arrival order; the coupon test
     * expects exactly one entry.
     */
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl() then carries that port into
        // wd.api.url.
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        // addSubscription's worker and main threads, run in turn on the test's thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With both schedulers on trampoline, a request and its result callback both run inside
        // the call that started them, so a tap's toast is already set when tap returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Signing in below should start from no stored token.
        MMKV.defaultMMKV().remove("token");
        // A HelpCenterActivity is built only to borrow its ApiStores, so the test's own requests
        // go through the same client the screens use.
        api = Robolectric.buildActivity(HelpCenterActivity.class).setup().get().apiStores();
        // SMS sign-in: send a code, register with the code the server recorded for the phone to
        // get a uuid, then log in with the uuid to get the token.
        api.loginSendCode("86", PHONE).blockingFirst();
        String uuid = api.register(PHONE, server.sentCode(PHONE)).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", api.login(uuid).blockingFirst().getData());
        // Registration lets the two onEvent methods collect what the screens post; it must be
        // undone in tearDown because EventBus.getDefault() is one instance for the whole JVM.
        EventBus.getDefault().register(this);
        // ButterKnife's click debounce is static: a click of an earlier test whose re-enable never
        // ran (the main looper is reset between tests) would swallow this test's clicks
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, hence the null receiver; setting it true lets the first click of
        // this test through.
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        MMKV.defaultMMKV().remove("token");
        server.stop();
        System.clearProperty("wd.api.url");
        // Puts back the default schedulers so the trampoline handlers do not carry over into later
        // tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * EventBus picks a subscriber method by its parameter type: this one takes MessageEvent posts,
     * the next one the coupon a user picks.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onEvent(CouponModel.DataBean coupon) {
        posted.add(coupon);
    }

    /**
     * Reads the user from the index endpoint on each call, so it shows what a screen has just
     * saved on the server.
     */
    private HomeModel.DataBean.UserinfoBean me() {
        return api.getApiIndex().blockingFirst().getData().getUserinfo();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have run.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, built from the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity hands out each started intent once; if the screen started nothing
        // it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /**
     * Assumes the id names a TextView (or subclass) on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, which is how the feedback counter changes without a
     * keystroke.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A click, then what it posted to the main thread (ButterKnife's click debounce among it). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle() runs the main-thread tasks that are due now, among them ButterKnife's posted
        // re-enable of clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, first match wins; unlike NetworkedAppTest.byText it does not check isShown(),
     * so a hidden view with the same text can match.
     */
    private static View byText(View view, String text) {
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

    /** Taps the button of that text in the popup on top. */
    private static void tapInPopup(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Assumes a dialog was created; with none, getLatestDialog() gives null and this line
        // throws.
        assertTrue(dialog.isShowing());
        byText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() {
        PersonalInformationActivity profile = start(PersonalInformationActivity.class,
                intent(PersonalInformationActivity.class).putExtra("userinfo", me()));
        tap(profile, R.id.ll_name);
        ChangeNicknameActivity nickname = next(profile, ChangeNicknameActivity.class);

        // Two spaces count as no name: the placeholder toast shows and the screen stays open.
        type(nickname, R.id.et_name, "  ");
        tap(nickname, R.id.tv_right);
        assertEquals(nickname.getString(R.string.mine_personal_info_nick_edit_placeholder), ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());

        type(nickname, R.id.et_name, "小羽");
        tap(nickname, R.id.tv_right);
        assertTrue(nickname.isFinishing());
        // The profile screen shows the new name, and me() confirms the server stored it.
        assertEquals("小羽", text(profile, R.id.tv_name));
        assertEquals("小羽", me().getName());
    }

    @Test
    public void statisticsShowTheNewAccountsBalanceAndCoupons() {
        PersonalInformationActivity profile = start(PersonalInformationActivity.class,
                intent(PersonalInformationActivity.class).putExtra("userinfo", me()));
        tap(profile, R.id.tv_statistical);
        StatisticalInformationActivity statistics = next(profile, StatisticalInformationActivity.class);

        StatisInformationModel.Data data = api.statisticInfoData().blockingFirst().getData();
        // Expected text is the label followed by "¥" and the balance from the statistics endpoint.
        assertEquals(statistics.getString(R.string.tv_amount_4) + "¥" + data.getMoney().getYue(), text(statistics, R.id.tv_amount_4));
        int coupons = api.getCouponList().blockingFirst().getData().size();
        // The coupon line fills its format with the coupon count from getCouponList and the
        // remaining value prefixed with "¥".
        assertEquals(String.format(statistics.getString(R.string.tv_coupon_2), coupons + "", "¥" + data.getCoupon().getSyPrice()),
                text(statistics, R.id.tv_coupon_2));
    }

    @Test
    public void feedbackNeedsATextAndIsSent() {
        FeedbackActivity feedback = start(FeedbackActivity.class, intent(FeedbackActivity.class));
        tap(feedback, R.id.bt_submit);
        assertEquals(feedback.getString(R.string.please_input_feedback_content), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_opinion, "出球太快");
        // "出球太快" is 4 characters, so the counter reads 4 of the 200 allowed.
        assertEquals("4/200", text(feedback, R.id.tv_number));
        tap(feedback, R.id.bt_submit);
        assertEquals(feedback.getString(R.string.tijiao_succeeded), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aFaultReportTakesTheScannedCodeAndGoesWithoutPhotos() {
        FaultRepairReportActivity report = start(FaultRepairReportActivity.class, intent(FaultRepairReportActivity.class));
        tap(report, R.id.bt_submit);
        assertEquals(report.getString(R.string.mine_fault_error_serial_placeholder), ShadowToast.getTextOfLatestToast());

        tap(report, R.id.iv_scan_code);
        Intent scan = shadowOf(report).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // Type "1" is the extra the report screen passes when it opens the scanner.
        assertEquals("1", scan.getStringExtra("type"));
        // Instead of running ScanCodeActivity, the test posts the scancode_success2 event with a
        // machine code, and the report screen writes that code into its serial field.
        EventBus.getDefault().post(new MessageEvent("scancode_success2", "35000001"));
        assertEquals("35000001", text(report, R.id.et_input_title));

        tap(report, R.id.bt_submit);
        assertEquals(report.getString(R.string.mine_fault_error_content_placeholder), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        type(report, R.id.et_input_content, "不出球");
        tap(report, R.id.bt_submit);
        assertEquals(report.getString(R.string.mine_fault_error_submit_message), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aPickedCouponGoesToTheOrderScreen() {
        CouponActivity coupons = start(CouponActivity.class, intent(CouponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        List<CouponModel.DataBean> mine = api.getCouponList().blockingFirst().getData();
        assertFalse(mine.isEmpty());
        assertEquals(mine.size(), list.getAdapter().getItemCount());

        // The list creates row views only once it has a size and has been laid out; without this
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // The row is clicked directly, not through tap, so nothing is idled; the post and finish
        // must therefore happen inside the click.
        list.getChildAt(0).performClick();

        // Picking a coupon posts it once on EventBus, and that post must carry the first coupon
        // the server lists.
        assertEquals(1, posted.size());
        assertEquals(mine.get(0).getCouponId(), ((CouponModel.DataBean) posted.get(0)).getCouponId());
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        BindPhoneNumberActivity bind = start(BindPhoneNumberActivity.class,
                intent(BindPhoneNumberActivity.class).putExtra("id", me().getId()));
        // With an empty phone field no code is sent; the placeholder toast asks for the number.
        tap(bind, R.id.tv_send_code);
        assertEquals(bind.getString(R.string.account_phone_placeholder), ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_phone, "13900000999");
        tap(bind, R.id.tv_send_code);
        assertEquals(bind.getString(R.string.code_sended), ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.bt_submit);
        assertEquals(bind.getString(R.string.please_input_code), ShadowToast.getTextOfLatestToast());

        // The code is taken from what the server recorded as sent to this number.
        type(bind, R.id.et_code, server.sentCode("13900000999"));
        tap(bind, R.id.bt_submit);
        assertEquals(bind.getString(R.string.bdcg), ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // The bind reached the server: the user's phone is now the new number.
        assertEquals("13900000999", me().getPhone());
    }

    @Test
    public void aboutUsAndBillingRulesShowTheirOwnTexts() {
        String about = text(start(AboutUsActivity.class, intent(AboutUsActivity.class)), R.id.tv_content);
        String rules = text(start(BillingRulesActivity.class, intent(BillingRulesActivity.class)), R.id.tv_content);
        assertFalse(about.isEmpty());
        assertFalse(rules.isEmpty());
        // Both screens fill tv_content, and the two texts must be non-empty and differ from each
        // other.
        assertFalse(about.equals(rules));
    }

    @Test
    public void customerServiceDialsItsNumberAfterAsking() {
        ContactCustomerServiceActivity contact = start(ContactCustomerServiceActivity.class, intent(ContactCustomerServiceActivity.class));
        String phone = text(contact, R.id.tv_phone);
        assertFalse(phone.isEmpty());
        tap(contact, R.id.tv_phone);
        // The screen asks before dialing; only confirming the popup starts the dial intent.
        tapInPopup(contact.getString(R.string.other_sure));
        // ACTION_DIAL with a tel: URI of the shown number opens the dialer without placing the
        // call.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void helpCenterListsTheQuestions() {
        HelpCenterActivity help = start(HelpCenterActivity.class, intent(HelpCenterActivity.class));
        RecyclerView list = help.findViewById(R.id.rv_help);
        // The list shows as many questions as the server returns for "zh".
        assertEquals(api.getHelCenterList("zh").blockingFirst().getData().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void theDealerApplicationPageOpensForThePhone() {
        RegisteredDealerActivity page = start(RegisteredDealerActivity.class,
                intent(RegisteredDealerActivity.class).putExtra("userinfo", me()));
        WebView web = page.findViewById(R.id.web_view);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        // The page URL ends with "app-" and the phone of the userinfo passed in the intent.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("app-" + PHONE));
    }
}
