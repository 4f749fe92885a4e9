package com.belsania.wd.badminton.networking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.fragment.OperationFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.stubserver.StubServer;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.SPUtils;
import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import butterknife.internal.Clicks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The networked mode as a rented machine leaves it: a signed-in user (token stored), a running
 * order paid from the balance, the machine connected over BLE; the app started from the launcher
 * into MainActivity. The server stand-in runs on loopback; the machine is the FastBle stand-in.
 */
public abstract class NetworkedAppTest {

    /** An A350 (device type 4, pole buttons shown) in the server's catalogue. */
    protected static final String MACHINE = "35000001";
    protected static final int DEVICE_TYPE = 4;

    protected final Application app = ApplicationProvider.getApplicationContext();
    protected final List<String> events = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected StubServer server;
    protected ApiStores api;
    protected InProgressModel.DataBean order;
    protected MainActivity main;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        System.setProperty(BleManager.DEVICES_PROPERTY, "ADIBO" + MACHINE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MyApp.DEVICE_TYPE = 0;
        MyApp.DEVICE_CODE = "";
        MyApp.DEVICE_ORDER = "";
        MyApp.isServe = false;
        MyApp.isPause = true;
        MyApp.isTry = false;
        MyApp.isZhu = false;
        MyApp.isBlesh = false;
        // the clock starts over in every test; the tap throttles' last taps must too
        for (String field : new String[]{"lastClickTime", "lastClickTime2", "lastClickTime3"}) {
            Field last = ButtonDelayUtil.class.getDeclaredField(field);
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
        Clicks.enable();
        forgetScreensOfEarlierTests();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                        : chain.request().newBuilder().header("token", token).build()))
                .build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiStores.class);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus is one for the whole test JVM: a screen an earlier test left open would still
     * answer this test's events (and drive the one machine), so whatever is registered now goes.
     */
    private static void forgetScreensOfEarlierTests() throws ReflectiveOperationException {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @After
    public void stopServer() {
        settle(); // ButterKnife re-enables clicks through a posted task
        EventBus.getDefault().unregister(this);
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        BluetoothManager.getInstance().setBleDevice(null);
        BleManager.getInstance().destroy();
        BluetoothManager.getInstance().setRecon(false);
        MyApp.isServe = false;
        MyApp.isPause = true;
        MyApp.isTry = false;
        MyApp.DEVICE_TYPE = 0;
        MyApp.DEVICE_CODE = "";
        server.stop();
        System.clearProperty("wd.api.url");
        System.clearProperty(BleManager.DEVICES_PROPERTY);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (!event.getDataType().equals("heartbeat_battery_data")) {
            events.add(event.getDataType());
        }
    }

    /** SMS sign-in as LoginActivity does it; the token is kept where LoginActivity keeps it. */
    protected void signIn(String phone) {
        api.loginSendCode("86", phone).blockingFirst();
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        token = api.login(uuid).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", token);
        SPUtils.putString(app, "first", "1");
        MyApp.getInstance().initSDK();
    }

    /** A running order paid from the balance, with the values the order screen sets on power-on. */
    protected void rent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("time", "60");
        params.put("deviceCode", MACHINE);
        params.put("payType", "1");
        params.put("orderId", "");
        params.put("orderType", "0");
        params.put("deviceType", DEVICE_TYPE + "");
        api.postOrderWx(params).blockingFirst();
        order = api.loadOrderListData(0, "", "", "en").blockingFirst().getData().get(0);
        MMKV.defaultMMKV().encode("device_type", DEVICE_TYPE);
        MyApp.DEVICE_ORDER = String.format(Locale.ROOT, "%010d", order.getId());
        MyApp.DEVICE_CODE = MACHINE;
    }

    /** A plan saved as SavePopup saves it: one ball on the first road of each of the first areas. */
    protected void savePlan(String name, int balls, int cycles) {
        List<com.belsania.wd.model.BallModel.DataBean> areas = api.getPlanArea().blockingFirst().getData().get("A350");
        List<java.util.Map<String, Object>> roads = new ArrayList<>();
        for (int i = 0; i < balls; i++) {
            com.belsania.wd.model.RoadPathModel.Data road =
                    api.getAreaRoadPath(areas.get(i).getId() + "", DEVICE_TYPE + "", "en").blockingFirst().getData().get(0);
            java.util.Map<String, Object> ball = new HashMap<>();
            ball.put("areaId", road.getAreaId());
            ball.put("deviceType", DEVICE_TYPE);
            ball.put("type", road.getType());
            ball.put("horizontal", road.getHorizontal());
            ball.put("name", road.getName());
            ball.put("speed", road.getSpeed());
            ball.put("vertical", road.getVertical());
            roads.add(ball);
        }
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("areaType", "A350");
        plan.put("name", name);
        plan.put("devicePosition", "");
        plan.put("frequency", 3);
        plan.put("num", cycles);
        plan.put("coverUrl", "");
        HashMap<String, Object> body = new HashMap<>();
        body.put("plan", plan);
        body.put("roadList", roads);
        api.savePlan(body).blockingFirst();
    }

    /** Starts the app from the launcher: the splash screen routes a stored token to MainActivity. */
    protected void launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        main = start(MainActivity.class, next);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the screen the app asked for last. */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("nothing started", next != null && next.getComponent() != null);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(cls.getName()));
        return start(cls, next);
    }

    /** Connects the machine as the order screen did: scan for ADIBO + code and connect. */
    protected void connect() {
        BluetoothManager.getInstance().setConfigureScanningRules(MACHINE);
        BluetoothManager.getInstance().setScanAndConnect(connected -> { });
        waitUntil(() -> BluetoothManager.getInstance().bleIsConnect());
        MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
        settle();
    }

    protected void openTab(int i) {
        CommonTabLayout tabs = main.findViewById(R.id.ct_tabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    protected void openOperationTab() {
        openTab(2);
    }

    /** Page i of the operation tab (preset, custom, my plans), through its tab strip. */
    protected void openOperationPage(int i) {
        openOperationTab();
        ViewGroup strip = fragment(main, OperationFragment.class).getView().findViewById(R.id.slid_tabLayout);
        click(((ViewGroup) strip.getChildAt(0)).getChildAt(i));
    }

    /** The popup (a dialog) showing, if any. */
    protected static android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Lets the main thread run its due work and the server calls answer (the clock moves ~1 s). */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Settles until the condition holds (at most ~100 s of the app's clock). */
    protected void waitUntil(BooleanSupplier condition) {
        waitUntil("timed out", condition);
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits for the app to post that event (the machine's answers come as events). */
    protected void awaitEvent(String type) {
        waitUntil(type + " not in " + events, () -> events.contains(type));
    }

    protected void awaitToast(int textId) {
        String text = app.getString(textId);
        waitUntil("toast " + text + ", got " + toast(), () -> text.equals(toast()));
    }

    /** A tap; the clock moves past the buttons' 500 ms tap throttle first. */
    protected void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowToast.reset();
        assertTrue(view.performClick());
        settle();
    }

    protected void longClick(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowToast.reset();
        view.performLongClick();
        settle();
    }

    /** The fragment of that class anywhere in the activity. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager(), cls);
        assertTrue(cls.getSimpleName(), found != null);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Row i of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertTrue("no row " + i, holder != null);
        return holder.itemView;
    }

    /** The shown view with that text (a popup's button). */
    protected static View byText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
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

    /** Taps the popup's button with that text. */
    protected void confirm(int textId) {
        click(byText(dialog().getWindow().getDecorView(), app.getString(textId)));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }
}
