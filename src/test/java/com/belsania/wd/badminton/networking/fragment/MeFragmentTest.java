package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.RegisteredDealerActivity;
import com.belsania.wd.badminton.networking.dealer.DealerActivity;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/** The Me tab of networked mode with a stored login, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private StubServer server;
    private ApiStores api;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        MMKV.defaultMMKV().remove("token");
        api = Robolectric.buildActivity(EquipmentSelectionActivity.class).get().apiStores();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        MMKV.defaultMMKV().remove("token");
        MMKV.defaultMMKV().remove("select_device");
        server.stop();
        System.clearProperty("wd.api.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void login(String phone) {
        api.loginSendCode("86", phone).blockingFirst();
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", api.login(uuid).blockingFirst().getData());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Me tab as MainActivity holds it. MainActivity itself can't start yet (its Home tab's
     * binding is not in the build), so a plain screen holds the fragment here.
     */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_empty;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeFragment.getInstance("")).commitNow();
        }
    }

    private Host meTab() {
        MMKV.defaultMMKV().encode("select_device", "3");
        Host screen = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return screen;
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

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

    private static void confirm(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        byText(dialog.getWindow().getDecorView(), screen.getString(R.string.other_sure)).performClick();
        idle();
    }

    private static String nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theProfileShowsAndLogoutLeavesNetworkedMode() {
        login("13800000131");
        Host main = meTab();
        assertEquals("13800000131", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(main.getString(R.string.mine_role_type_average_user), ((TextView) main.findViewById(R.id.tv_sub_name)).getText().toString());

        tap(main, R.id.cl_login_out);
        confirm(main);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals(EquipmentSelectionActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServer() {
        login("13800000132");
        String token = MMKV.defaultMMKV().decodeString("token");
        Host main = meTab();
        tap(main, R.id.zhuxiao);
        confirm(main);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertEquals(EquipmentSelectionActivity.class.getName(), nextStarted(main));
        MMKV.defaultMMKV().encode("token", token);
        try {
            api.getApiIndex().blockingFirst();
            throw new AssertionError("the deleted account's token still works");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void aUserIsOfferedTheDealerApplicationAndADealerEntersDealerMode() {
        login("13800000133");
        Host main = meTab();
        tap(main, R.id.cl_switch_users);
        confirm(main);
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisteredDealerActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.hasExtra("userinfo"));

        login("13900000001");
        main = meTab();
        tap(main, R.id.cl_switch_users);
        confirm(main);
        assertEquals(DealerActivity.class.getName(), nextStarted(main));
    }
}
