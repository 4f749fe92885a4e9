package com.belsania.wd.man;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.stubserver.StubServer;
import com.belsania.wd.utils.SPUtils;
import com.clj.fastble.BleManager;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The networked mode's tests start the app as a phone does: the server stand-in on loopback with
 * wd.api.url pointed at it, consent given, and the stored mode (and token) the phone would hold.
 */
public class NetFlow {

    public final StubServer server;

    public NetFlow() throws Exception {
        butterknife.internal.Clicks.enable();
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        SPUtils.putString(ApplicationProvider.getApplicationContext(), "first", "1");
        MMKV.defaultMMKV().encode("select_device", "3");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    public void stop() {
        for (org.robolectric.android.controller.ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        started.clear();
        server.stop();
        System.clearProperty("wd.api.url");
        System.clearProperty(BleManager.DEVICES_PROPERTY);
        BleManager.getInstance().destroy();
    }

    /** The server as the logged-in user sees it (the token MMKV holds), to check what the app did. */
    public ApiStores api() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = MMKV.defaultMMKV().decodeString("token");
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("token", token).build());
        }).build();
        return new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiStores.class);
    }

    /** A user logged in through the server's own SMS login; the token stored as LoginActivity stores it. */
    public String loginAs(String phone) {
        ApiStores api = api();
        api.loginSendCode("86", phone).blockingFirst();
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        String token = api.login(uuid).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", token);
        return token;
    }

    /** The launcher activity, then each screen it hands on to, up to the first that stays. */
    public Activity launch() {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        Activity a = start(launch);
        while (a.isFinishing()) {
            a = next(a);
        }
        return a;
    }

    /** Every screen a test started: destroyed at its end, so none stays subscribed to EventBus. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    public static Activity start(Intent intent) {
        org.robolectric.android.controller.ActivityController<? extends Activity> c =
                Robolectric.buildActivity(activityClass(intent), intent);
        started.add(c);
        Activity a = c.setup().get();
        idle();
        return a;
    }

    /** Pauses and stops a started screen, as a phone does while another screen covers it. */
    public static void cover(Activity a) {
        controllerOf(a).pause().stop();
    }

    /** Brings a covered screen back on top once the one above it has closed. */
    public static void uncover(Activity a) {
        controllerOf(a).restart().resume();
        idle();
    }

    private static org.robolectric.android.controller.ActivityController<?> controllerOf(Activity a) {
        for (org.robolectric.android.controller.ActivityController<?> c : started) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError(a.getClass().getSimpleName() + " was not started here");
    }

    /** The activity the given one started last, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets the server answer) until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs the main looper for some virtual time, letting the server answer meanwhile. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Waits until a toast with this text has been shown (another may have followed it). */
    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Taps the view showing this text in the latest dialog (XPopup shows its popups in a Dialog). */
    public static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        v.performClick();
        idle();
    }

    /** Whether the latest dialog shows this text. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
