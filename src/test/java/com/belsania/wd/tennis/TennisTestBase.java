package com.belsania.wd.tennis;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.Clicks;

import com.belsania.wd.R;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.man.SplashActivity;
import com.belsania.wd.utils.SPUtils;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.tennis.fragment.TennisCustomBallPathFragment;
import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** Shared set-up of the tennis tests: the stored mode, one machine in range and Bluetooth on. */
@RunWith(RobolectricTestRunner.class)
public abstract class TennisTestBase {

    static final String MACHINE = "ATALONE12500001";
    /** tennisPowerOnCommand("39052", "600"). */
    static final String POWER_ON = "333030303030303339303532303630300d0a";
    static final String STOP = "33350d0a";
    static final String POWER_OFF = "33320d0a";

    protected final Application app = ApplicationProvider.getApplicationContext();
    protected ActivityController<TennisManActivity> man;

    @Before
    public void setUpMachine() throws Exception {
        // the tap guard's wall-clock timers must not carry a tap of the previous test over
        for (String timer : new String[] {"lastClickTime", "lastClickTime2", "lastClickTime3"}) {
            java.lang.reflect.Field f = com.belsania.wd.utils.ButtonDelayUtil.class.getDeclaredField(timer);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        System.setProperty(BleManager.DEVICES_PROPERTY, MACHINE);
        System.clearProperty(BleManager.FAIL_PROPERTY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // a phone where the privacy policy was accepted and tennis chosen on an earlier launch
        SPUtils.putString(app, "first", "1");
        MyApp.getInstance().initSDK();
        MMKV.defaultMMKV().encode("select_device", "2");
        ShadowLog.clear();
        Clicks.enable();
        forgetScreensOfEarlierTests();
    }

    /**
     * EventBus is one for the whole test JVM: a screen an earlier test left open would still
     * answer this test's events (and drive the one machine), so whatever is registered now goes.
     */
    private static void forgetScreensOfEarlierTests() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDownMachine() {
        try {
            idle(0); // ButterKnife re-enables clicks through a posted task
        } finally {
            if (man != null) man.pause().stop().destroy();
            BleManager.getInstance().destroy();
            BluetoothManager.getInstance().setBleDevice(null);
            BluetoothManager.getInstance().setRecon(false);
            MyApp.isServe = false;
            MyApp.isPause = true;
            MyApp.random = false;
            MyApp.isTry = false;
            MyApp.isBlesh = false;
            MyApp.isZhu = false;
            MyApp.DEVICE_TYPE = 0;
            MyApp.DEVICE_CODE = "";
            TennisCustomBallPathFragment.isRandom = false;
            System.clearProperty(BleManager.DEVICES_PROPERTY);
        }
    }

    /** The app's start with the stored mode: the splash screen, then device selection opens the tennis screens. */
    protected TennisManActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ActivityController<EquipmentSelectionActivity> selection = Robolectric.buildActivity(EquipmentSelectionActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        man = Robolectric.buildActivity(TennisManActivity.class, shadowOf(selection.get()).getNextStartedActivity()).setup();
        // both finished themselves: they go once the tennis screens show
        splash.pause().stop().destroy();
        selection.pause().stop().destroy();
        idle(0);
        return man.get();
    }

    /** The home tab's list after a refresh (the refresh shows the scanning dialog until the scan ends). */
    protected static RecyclerView scanned(TennisManActivity activity) {
        idle(7000);
        tap(activity.findViewById(R.id.iv_shuaxin));
        idle(7000);
        return activity.findViewById(R.id.rv_deves);
    }

    /** Launches, scans, selects the machine and confirms. */
    protected TennisManActivity launchConnected() {
        TennisManActivity activity = launch();
        tap(item(scanned(activity), 0));
        tap(activity.findViewById(R.id.bt_home_confirm));
        idle(1000);
        ShadowLog.clear();
        return activity;
    }

    /** The fragment of that class anywhere in the activity's fragment tree. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Shows the operation tab's page: 0 preset, 1 custom, 2 saved. */
    protected static void page(TennisManActivity activity, int page) {
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(2);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        idle(0);
    }

    /** ButtonDelayUtil lets a guarded button through only 500 ms (wall clock) after its last tap. */
    protected static void waitOutTapGuard() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then what it posts runs (ButterKnife takes the next tap only after that). */
    protected static void tap(View view) {
        view.performClick();
        idle(0);
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hex of every packet the machine received since the last clear, joined. */
    protected static String written() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fastble")) {
            if (item.msg.startsWith("写数据成功：")) sb.append(item.msg.substring("写数据成功：".length()));
        }
        return sb.toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String str(int id) {
        return app.getString(id);
    }

    /** Taps the view of the latest dialog that shows the given text. */
    protected static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        tap(found);
        idle(0);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static String ascii3(int n) {
        String s = String.format("%03d", n);
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) sb.append(Integer.toHexString(c));
        return sb.toString();
    }

    /** One road as the serve frames carry it: 4d 48 h 56 v 53 s 50 max(s + xuan, 26). */
    protected static String road(int h, int v, int s, int xuan) {
        return "4d48" + ascii3(h) + "56" + ascii3(v) + "53" + ascii3(s) + "50" + ascii3(Math.max(s + xuan, 26));
    }

    protected static String header(String code, int cycles, int frequency, int roads) {
        return code + "43" + ascii3(cycles) + "46" + ascii3(frequency) + "4e" + ascii3(roads);
    }
}
