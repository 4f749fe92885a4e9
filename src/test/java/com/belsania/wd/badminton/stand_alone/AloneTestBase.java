package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertNotNull;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AloneCustomBallPathFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneHomeFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.MyApp;
import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs stand-alone badminton mode as a phone reaches it: device selection with a stored choice
 * opens AloneManActivity, and the FastBle stand-in's simulated machines answer over BLE. The frames
 * the app writes are read back from BluetoothManager's write log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AloneTestBase {

    /** Model code 35: an A350 (device type 4), which has the lift pole. */
    static final String A350 = "ADALONE00350001";
    /** Model code 20: an A200 (device type 1), two rows of areas. */
    static final String A200 = "ADALONE00200002";

    static final String POWER_ON = "333030303030303633333834303630300d0a";
    static final String STOP = "33350d0a";

    protected Application app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUpMachines() {
        app = ApplicationProvider.getApplicationContext();
        System.setProperty(BleManager.DEVICES_PROPERTY, A350 + "," + A200);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // The app's state lives in statics, as on a phone within one process.
        MyApp.DEVICE_TYPE = 0;
        MyApp.DEVICE_CODE = "";
        MyApp.isServe = false;
        MyApp.isPause = true;
        MyApp.random = false;
        MyApp.isTry = false;
        MyApp.isBlesh = false;
        MyApp.isZhu = false;
        AloneCustomBallPathFragment.isRandom = false;
        BluetoothManager.getInstance().setRecon(false);
        BluetoothManager.getInstance().setBleDevice(null);
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        BleManager.getInstance().destroy();
        System.clearProperty(BleManager.DEVICES_PROPERTY);
        System.clearProperty(BleManager.FAIL_PROPERTY);
    }

    /**
     * Device selection with "select_device" = "1" stored, as after an earlier stand-alone visit: it
     * opens AloneManActivity and is then closed, after the new screen is up, as on a phone. Returns
     * once the home tab's first scan, which starts on entry, has ended.
     */
    protected AloneManActivity openMan() {
        MMKV.defaultMMKV().encode("select_device", "1");
        Activity selection = start(new Intent(app, EquipmentSelectionActivity.class));
        Activity next = startNext();
        assertNotNull(next);
        close(selection);
        idle(6500);
        return (AloneManActivity) next;
    }

    /** The home tab's refresh: a scan with its progress popup, until the scan ends. */
    protected View scan(AloneManActivity man) {
        View home = frag(man, AloneHomeFragment.class).getView();
        click(home.findViewById(R.id.iv_shuaxin));
        idle(6500);
        return home;
    }

    /** Opens the app, scans on the home tab and connects the named machine. */
    protected AloneManActivity openConnected(String name) {
        AloneManActivity man = openMan();
        View home = scan(man);
        click(row(home.findViewById(R.id.rv_deves), "No." + name.substring(7)));
        click(home.findViewById(R.id.bt_home_confirm));
        idle(1000);
        return man;
    }

    protected Activity start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle(0);
        return c.get();
    }

    /** Ends the screen as the system does when it is closed. */
    protected void close(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == activity && !activity.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle(100);
    }

    /** Starts the activity the app asked for last, as the system would; null when there is none. */
    protected Activity startNext() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, then the main thread runs what it posted (ButterKnife re-enables clicks that way). */
    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle(0);
    }

    /** Taps guarded by ButtonDelayUtil need half a second of real time between them. */
    protected static void clickLater(View v) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(v);
    }

    protected static void tab(AloneManActivity man, int index) {
        CommonTabLayout tabs = man.findViewById(R.id.ct_tabLayout);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        click(strip.getChildAt(index));
        idle(100);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T frag(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The item view at position, laid out. */
    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    /** The row whose texts contain the given text. */
    protected static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    protected static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(texts(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the button of the popup on top that shows the given text. */
    protected void confirm() {
        Dialog d = dialog();
        assertNotNull("a popup", d);
        click(withText(d.getWindow().getDecorView(), app.getString(R.string.other_sure)));
    }

    protected String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    protected String str(int id) {
        return app.getString(id);
    }

    /**
     * Every frame written to the machine so far, as lowercase hex with the 0d0a trailer. Writes go
     * out in 20-byte packets 10 ms apart, so the main thread first runs for 60 ms.
     */
    protected static List<String> frames() {
        idle(60);
        StringBuilder hex = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fastble")) {
            if (item.msg.startsWith("写数据成功：")) {
                hex.append(item.msg.substring("写数据成功：".length()));
            }
        }
        List<String> out = new ArrayList<>();
        int from = 0;
        for (int i = hex.indexOf("0d0a"); i >= 0; i = hex.indexOf("0d0a", i + 1)) {
            if ((i - from) % 2 == 0) {
                out.add(hex.substring(from, i + 4));
                from = i + 4;
            }
        }
        return out;
    }

    protected static String lastFrame() {
        List<String> f = frames();
        return f.isEmpty() ? null : f.get(f.size() - 1);
    }

    /** ASCII of a hex string, e.g. "433939" -> "C99". */
    protected static String ascii(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }
}
