/*
 * Exercises the login screen against the server held by NetFlow. setUp launches the app with
 * networked mode stored and no token, and each test types into fields, taps, then waits until a
 * toast, dialog or started activity appears. Verification codes are read back with sentCode, so a
 * login needs no real phone. A WeChat login is driven by building the reply intent that
 * WXEntryActivity receives. tearDown stops the flow after every test.
 */
package com.belsania.wd.man;

import static com.belsania.wd.man.NetFlow.find;
import static com.belsania.wd.man.NetFlow.idle;
import static com.belsania.wd.man.NetFlow.next;
import static com.belsania.wd.man.NetFlow.tapInDialog;
import static com.belsania.wd.man.NetFlow.toast;
import static com.belsania.wd.man.NetFlow.waitFor;
import static com.belsania.wd.man.NetFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.BindPhoneNumberActivity;
import com.belsania.wd.wxapi.WXEntryActivity;
import com.sahooz.library.countryregionpicker.PickActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";

    private NetFlow flow;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        // networked mode stored, no token: the app opens the login screen
        login = flow.launch();
        assertEquals(LoginActivity.class, login.getClass());
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        // Every tap is followed by NetFlow.idle(), so the tests do not idle between steps
        // themselves.
        idle();
    }

    /**
     * The login checks cb_xy first (ic_gx toast) and cb_dx second (qtongyi toast); with both
     * ticked it goes past these checks.
     */
    private void tickBoth() {
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_dx)).setChecked(true);
    }

    /** Sends the code to the phone and types the one the server "sent". */
    private void sendAndTypeCode() {
        type(R.id.et_mobile, PHONE);
        tap(R.id.tv_send_code);
        // The code is read only after the code_sended toast, so the send request has been handled
        // before sentCode is asked.
        waitForToast(login.getString(R.string.code_sended));
        type(R.id.et_code, flow.server.sentCode(PHONE));
    }

    @Test
    public void smsLoginStoresTheTokenAndOpensTheMainScreen() {
        sendAndTypeCode();
        tickBoth();
        tap(R.id.bt_login);
        // a first login on +86 without WeChat bound asks to bind it; declining goes on
        waitFor(() -> NetFlow.dialogShows(login.getString(R.string.bdwxtishi)));
        // The token is already stored while the bind prompt is up, so declining it does not undo
        // the login.
        assertTrue(MMKV.defaultMMKV().decodeString("token").length() > 0);
        tapInDialog(login.getString(R.string.other_cancel));
        assertEquals(login.getString(R.string.login_ok), toast());
        assertEquals(MainActivity.class, next(login).getClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksTheBoxesAndTheFields() {
        // The validation order traced here: sending with an empty phone gives
        // account_phone_placeholder. Logging in with no box ticked gives ic_gx, and with cb_xy
        // alone qtongyi. With both boxes but no phone it gives account_phone_placeholder again,
        // and with a phone but no code please_input_code.
        tap(R.id.tv_send_code);
        assertEquals(login.getString(R.string.account_phone_placeholder), toast());

        tap(R.id.bt_login);
        assertEquals(login.getString(R.string.ic_gx), toast());
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        tap(R.id.bt_login);
        assertEquals(login.getString(R.string.qtongyi), toast());
        ((CheckBox) login.findViewById(R.id.cb_dx)).setChecked(true);
        tap(R.id.bt_login);
        assertEquals(login.getString(R.string.account_phone_placeholder), toast());
        type(R.id.et_mobile, PHONE);
        tap(R.id.bt_login);
        assertEquals(login.getString(R.string.please_input_code), toast());

        // a wrong code: the server's message as a toast, and no token
        tap(R.id.tv_send_code);
        waitForToast(login.getString(R.string.code_sended));
        // Earlier toasts are cleared, so the waitFor below sees only the answer to the wrong code.
        ShadowToast.reset();
        // The wrong code is whichever of 000000 and 111111 differs from the code actually sent, so
        // the real code cannot be typed by chance.
        type(R.id.et_code, "000000".equals(flow.server.sentCode(PHONE)) ? "111111" : "000000");
        tap(R.id.bt_login);
        waitFor(() -> toast() != null);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aPickedDialingCodeIsShownAndSkipsTheWechatPrompt() {
        tap(R.id.tvAreaCode);
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(PickActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is run for real, so the country JSON comes from its own list rather than
        // being written by hand.
        Activity picker = NetFlow.start(pick);
        // receiveResult delivers the picked country to the login screen as the result of its pick
        // request, and the test expects +44 to be shown.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("country", countryJson(picker, "44")));
        assertEquals("+44", ((TextView) login.findViewById(R.id.tvAreaCode)).getText().toString());

        sendAndTypeCode();
        tickBoth();
        tap(R.id.bt_login);
        // With +44 there is no bdwxtishi prompt to answer, and login_ok follows directly.
        waitForToast(login.getString(R.string.login_ok));
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void agreementPagesAndLeavingTheLoginScreen() {
        tap(R.id.tvUserAgreement);
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.tvXiyi);
        assertEquals(PrivacyAgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        MMKV.defaultMMKV().encode("token", "kept");
        tap(R.id.tv_fanhui);
        assertEquals(EquipmentSelectionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("kept", MMKV.defaultMMKV().decodeString("token"));
        tap(R.id.standAlone);
        assertEquals(EquipmentSelectionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(MMKV.defaultMMKV().decodeString("token"));
    }

    @Test
    public void wechatLoginThroughTheWechatReply() throws Exception {
        tap(R.id.iv_wx_login);
        assertEquals(login.getString(R.string.ic_gx), toast());
        tickBoth();
        // WeChat is not installed here: the SDK sends nothing and the screen stays
        tap(R.id.iv_wx_login);
        assertNull(shadowOf(login).getNextStartedActivity());

        // WeChat's reply with an auth code reaches WXEntryActivity, which hands it to the login
        NetFlow.start(wechatReply("auth-code-1"));
        waitFor(() -> MMKV.defaultMMKV().decodeString("token") != null);
        // a new WeChat user has no phone yet: the binding screen, with the user's id
        Intent bind = null;
        // Polls for up to 10 seconds of wall time, calling NetFlow.run(100) between checks,
        // because the binding screen starts only after the server's answer comes back.
        long end = System.currentTimeMillis() + 10000;
        while (bind == null && System.currentTimeMillis() < end) {
            NetFlow.run(100);
            bind = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(BindPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is absent, so a positive value shows
        // that a user id was passed on.
        assertTrue(bind.getIntExtra("id", 0) > 0);
        // once bound, the login goes on to the main screen and leaves no login screen under it
        Activity screen = NetFlow.start(bind);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000998");
        screen.findViewById(R.id.tv_send_code).performClick();
        waitForToast(login.getString(R.string.code_sended));
        ((EditText) screen.findViewById(R.id.et_code)).setText(flow.server.sentCode("13900000998"));
        screen.findViewById(R.id.bt_submit).performClick();
        waitFor(screen::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void bindingWechatAfterAnSmsLogin() throws Exception {
        sendAndTypeCode();
        tickBoth();
        tap(R.id.bt_login);
        waitFor(() -> NetFlow.dialogShows(login.getString(R.string.bdwxtishi)));
        // Accepting the prompt and then delivering a WeChat reply binds the account. The
        // bangdingcg toast and the login finishing are expected to follow.
        tapInDialog(login.getString(R.string.other_sure));
        NetFlow.start(wechatReply("auth-code-2"));
        waitForToast(login.getString(R.string.bangdingcg));
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class, next(login).getClass());
    }

    private static String countryJson(Activity picker, String code) {
        // The code relies on the picker's content having a first child whose child 0 is the search
        // box and child 1 the list. Typing the code filters the list, and clicking item 0 picks
        // the first match, whose JSON the picker puts in its result intent.
        EditText search = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        search.setText(code);
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, 0, 0);
        return shadowOf(picker).getResultIntent().getStringExtra("country");
    }

    /** The intent WeChat sends back to the app's WXEntryActivity after an authorization. */
    private static Intent wechatReply(String code) throws Exception {
        // errCode 0 marks a successful authorization, and state is set to app_wechat.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "app_wechat";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + com.belsania.wd.constant.Contants.APP_ID;
        int sdk = 0x27000d00;
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), WXEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, sdk number and package name that are
        // placed in the extras, so these three must stay in step.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        // COMMAND_SENDAUTH marks the bundle as a SendAuth response, so it is read back as one.
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        return intent;
    }
}
