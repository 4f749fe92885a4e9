package com.belsania.wd.badminton.pickleball;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.SPUtils;
import com.clj.fastble.BleManager;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app for the pickleball tests as a phone would: the app has been started before (privacy
 * consent given), the simulated machines are in range, Bluetooth is on and its permissions are
 * granted. Screens are started from the launcher activity, and every screen a screen starts is
 * started in turn. Records the frames the machine received and the app's MessageEvents.
 */
public class PickleRun {

    /** A P700 (model code 70) and a P800 (model code 80), as the pickleball home list tells them apart. */
    static final String P700 = "APALONE-07011223";
    static final String P800 = "APALONE-08044556";

    final Application app = ApplicationProvider.getApplicationContext();
    final List<String> events = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    PickleRun(String devices) {
        System.setProperty(BleManager.DEVICES_PROPERTY, devices);
        System.clearProperty(BleManager.FAIL_PROPERTY);
        SPUtils.putString(app, "first", "1");
        MyApp.getInstance().initSDK();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        MyApp.isServe = false;
        MyApp.isPause = true;
        MyApp.isTry = false;
        MyApp.random = false;
        MyApp.isZhu = false;
        MyApp.isBlesh = false;
        MyApp.DEVICE_TYPE = 0;
        BluetoothManager.getInstance().setBleDevice(null);
        BluetoothManager.getInstance().setRecon(false);
        // A fresh process starts with a fresh event bus: screens left over from earlier tests
        // in this JVM stay subscribed to the old one.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (String f : new String[]{"lastClickTime", "lastClickTime2", "lastClickTime3"}) {
            try {
                java.lang.reflect.Field field = ButtonDelayUtil.class.getDeclaredField(f);
                field.setAccessible(true);
                field.setLong(null, 0L);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        EventBus.getDefault().register(this);
        ShadowLog.clear();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getDataType());
    }

    /** Stores the pickleball mode as chosen on an earlier run ("select_device" 4). */
    PickleRun chosen() {
        MMKV.defaultMMKV().encode("select_device", "4");
        return this;
    }

    /**
     * Starts the app in the stored pickleball mode and connects the home tab's first machine, as a
     * user does: scan, tap the row, confirm. The screen is then on its operation tab.
     */
    PickleManActivity connected() {
        chosen();
        PickleManActivity screen = (PickleManActivity) launch();
        idle(1000);
        row(screen.findViewById(R.id.rv_deves), 0).performClick();
        idle(0);
        screen.findViewById(R.id.bt_home_confirm).performClick();
        idle(1000);
        if (!BluetoothManager.getInstance().bleIsConnect()) throw new AssertionError("not connected");
        return screen;
    }

    /** The fragment of that class on screen, looked up through the tabs and their pages. */
    static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A plan stored in "myPickleBall" as the save popup writes it: two P800 roads on the baseline. */
    static final String SAVED = "{\"data\":[{\"plan\":{\"areaType\":\"\",\"name\":\"Two corners\",\"random\":true,"
            + "\"devicePosition\":\"底线\",\"frequency\":3,\"num\":10,\"coverUrl\":\"\"},\"roadList\":["
            + "{\"areaId\":1,\"deviceType\":\"8\",\"type\":\"0\",\"horizontal\":18,\"vertical\":20,\"speed\":50,\"name\":\"抽球\",\"setting\":false,\"xuan\":0},"
            + "{\"areaId\":5,\"deviceType\":\"8\",\"type\":\"0\",\"horizontal\":82,\"vertical\":20,\"speed\":50,\"name\":\"抽球\",\"setting\":false,\"xuan\":0}]}]}";

    /** Shows page (0 preset, 1 custom, 2 saved) of the operation tab. */
    void page(Activity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        idle(0);
    }

    /** The serve frame's head: code, then cycles, frequency and road count as three ASCII digits each. */
    static String head(String code, int cycles, int frequency, int roads) {
        return code + "43" + a3(cycles) + "46" + a3(frequency) + "4e" + a3(roads);
    }

    /** One road: horizontal, vertical, speed and power (speed + spin, at least 26). */
    static String road(int h, int v, int s, int xuan) {
        return "4d" + "48" + a3(h) + "56" + a3(v) + "53" + a3(s) + "50" + a3(Math.max(s + xuan, 26));
    }

    /** Waits out ButtonDelayUtil's 500 ms between taps (it reads the wall clock). */
    static void clickWindow() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A label of the pickleball layouts (their strings are not in the checked-in R class). */
    static String label(android.content.Context c, String name) {
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }

    static String a3(int n) {
        StringBuilder b = new StringBuilder();
        for (char c : String.format("%03d", n).toCharArray()) b.append(Integer.toHexString(c));
        return b.toString();
    }

    /** Starts the app from its launcher activity and follows the screens it opens. */
    Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        return follow();
    }

    /** Starts what the screens started, as the system would; returns the screen on top. */
    Activity follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            }
        }
        // As the system does, screens that finished are destroyed once the next one shows, and
        // the screen that comes back on top is resumed.
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (!stopped.remove(c)) c.pause().stop();
                c.destroy();
            }
        }
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == top() && stopped.remove(c)) c.restart().resume();
        }
        idle(0);
        return top();
    }

    Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // The screen below is paused and stopped while the new one covers it.
            for (ActivityController<? extends Activity> below : controllers) {
                if (!below.get().isDestroyed() && stopped.add(below)) below.pause().stop();
            }
            controllers.add(c);
            c.setup();
            idle(0);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run what is due within ms (the machine answers after 100 ms). */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every frame the machine received, in order (hex, without the 0d0a trailer). */
    List<String> frames() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fastble")) {
            if (item.msg.startsWith("写数据成功：")) {
                all.append(item.msg.substring("写数据成功：".length()));
            }
        }
        List<String> frames = new ArrayList<>();
        int start = 0;
        for (int i = all.indexOf("0d0a"); i >= 0; i = all.indexOf("0d0a", i + 1)) {
            if ((i - start) % 2 == 0) {
                frames.add(all.substring(start, i));
                start = i + 4;
            }
        }
        return frames;
    }

    String lastFrame() {
        List<String> f = frames();
        return f.isEmpty() ? null : f.get(f.size() - 1);
    }

    String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the button of the popup on screen that shows text. */
    void tapInDialog(String text) {
        Dialog d = dialog();
        if (d == null) throw new AssertionError("no popup on screen");
        View v = byText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' in the popup");
        v.performClick();
        idle(0);
    }

    static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at position of a list on screen, after laying it out. */
    static View row(View list, int position) {
        return row((RecyclerView) list, position);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Closes every screen still open, so nothing stays subscribed or connected for the next test. */
    void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isDestroyed()) {
                controllers.get(i).destroy();
            }
        }
        EventBus.getDefault().unregister(this);
        // the app is gone: a scan it left running ends with it
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().destroy();
        idle(0);
    }
}
