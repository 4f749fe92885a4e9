/*
 * Drives the device-selection screen along the app's own path: each open() starts the launcher,
 * taps consent and builds EquipmentSelectionActivity from the intent the splash started. The
 * BleManager system properties decide which names a scan sees and which connect fails. MMKV keys
 * decide where a stored mode routes. Helpers idle the main looper, find views by their text inside
 * dialogs, and lay out the RecyclerView so its rows can be read. The test instance registers with
 * EventBus in setUp and unregisters in tearDown, collecting every MessageEvent so the connect test
 * can look for the power-on answer.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.Clicks;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Device selection, reached from the app's start (consent given on the launcher). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSelectionActivityTest {

    /**
     * Granting these before open() lets the permission checks pass, so no permission dialog comes
     * up. The scan-after-request test is the exception: it grants them only after the request.
     */
    private static final String[] SCAN_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT};

    private Application app;
    /**
     * Filled by onEvent for each MessageEvent posted while this instance is registered. It starts
     * empty in every test because JUnit creates a new instance for each test method.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        Clicks.enable();
        app = ApplicationProvider.getApplicationContext();
        // Every test starts with the adapter on; the Bluetooth-off test turns it off itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // System properties and singletons outlive a test instance. Clearing them here keeps the
        // next test from scanning the previous names or keeping the last connected device.
        System.clearProperty(BleManager.DEVICES_PROPERTY);
        System.clearProperty(BleManager.FAIL_PROPERTY);
        BleManager.getInstance().destroy();
        BluetoothManager.getInstance().setBleDevice(null);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** Launcher, consent OK, then the screen it opens. */
    private EquipmentSelectionActivity open() {
        // The package's launch intent is what the launcher would send, and SplashActivity is built
        // from it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(R.id.btnOk).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        EquipmentSelectionActivity screen = Robolectric.buildActivity(EquipmentSelectionActivity.class, next).setup().get();
        // idle(0) runs main-looper tasks that are already due, such as those posted during setup,
        // without moving the clock.
        idle(0);
        return screen;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. An intent with no component is returned as its
        // toString, so the assertion message still shows it.
        return intent == null ? null : intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed is still the latest one. isShowing therefore
        // decides whether one is up now, and the null result lets assertNull(dialog()) prove it
        // closed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Depth-first search from the given view. The first TextView whose text equals the string
     * exactly wins, and buttons count because they extend TextView; otherwise it returns null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(Dialog dialog, String text) {
        // Searching from the window's decor view reaches the title, message and buttons alike.
        return dialog != null && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    private void grantScanPermissions() {
        shadowOf(app).grantPermissions(SCAN_PERMISSIONS);
    }

    /** Scans until the scan rule's timeout and returns the listed machines' rows. */
    private static RecyclerView scanned(EquipmentSelectionActivity screen) {
        // Measuring and laying out at a fixed 1080x1920 makes the list bind its rows now, so
        // findViewHolderForAdapterPosition can return them.
        idle(7000);
        RecyclerView list = screen.findViewById(R.id.rv_sheb);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Throws when the position has no view holder, so a missing row fails the test.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoredModeOpensItsScreen() throws Exception {
        // Each row pairs a stored select_device value with the screen it should open. Without a
        // token, value 3 opens LoginActivity.
        String[][] routes = {
                {"1", AloneManActivity.class.getName()},
                {"2", TennisManActivity.class.getName()},
                {"4", PickleManActivity.class.getName()},
                {"3", LoginActivity.class.getName()}};
        for (String[] route : routes) {
            MMKV.defaultMMKV().encode("select_device", route[0]);
            reaches(open(), route[1]);
        }
        // the main screen's requests go to the server stand-in on this machine
        com.belsania.wd.stubserver.StubServer server = com.belsania.wd.stubserver.StubServer.start(0);
        // wd.api.url points the app's requests at the StubServer, which was started on port 0 and
        // so got a free port. The finally block stops the server and clears the property even if
        // the route check fails.
        System.setProperty("wd.api.url", server.baseUrl());
        try {
            // select_device is still 3 from the loop's last row, so the token alone moves the
            // route from LoginActivity to MainActivity.
            MMKV.defaultMMKV().encode("token", "token-1");
            reaches(open(), MainActivity.class.getName());
        } finally {
            server.stop();
            System.clearProperty("wd.api.url");
        }
    }

    /** The screen opened the named one and closed; the opened one starts (and is closed), once its part is in the build. */
    private static void reaches(EquipmentSelectionActivity screen, String target) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target, next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Class<? extends Activity> cls;
        try {
            // Class.forName throws ClassNotFoundException when the target or its generated
            // _ViewBinding class cannot be loaded. In that case only the route above is checked
            // and the target is not started.
            Class.forName(target + "_ViewBinding");
            cls = Class.forName(target).asSubclass(Activity.class);
        } catch (ClassNotFoundException notYet) {
            return;
        }
        // closed again, so it stays no subscriber or receiver of later tests' events
        Robolectric.buildActivity(cls, next).setup().pause().stop().destroy();
        // Runs whatever the closed activity posted before the next route is tried.
        idle(0);
    }

    @Test
    public void theScanAfterThePermissionRequestListsTheNamedMachines() {
        // Three names are offered, and the assertions expect only the first two to be listed. Row
        // 0's number is the name after its first seven characters: ADALONE0120123456 gives
        // 0120123456.
        System.setProperty(BleManager.DEVICES_PROPERTY, "ADALONE0120123456,ATALONE0150123456,OTHER-1");
        EquipmentSelectionActivity screen = open();
        // Without granted permissions the screen first shows the quanxianxinxi dialog, and tapping
        // its other_sure button leads to the permission request.
        Dialog ask = dialog();
        assertTrue(shows(ask, app.getString(R.string.quanxianxinxi)));
        withText(ask.getWindow().getDecorView(), app.getString(R.string.other_sure)).performClick();
        idle(0);

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        // Granting in the shadow as well makes later permission checks agree with the result
        // passed below.
        grantScanPermissions();
        // A fresh int array is all zeros, and PERMISSION_GRANTED is 0, so every requested
        // permission is reported as granted.
        int[] results = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        RecyclerView list = scanned(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.ymqfqj) + "A200", rowText(list, 0, R.id.tv_name));
        assertEquals("0120123456", rowText(list, 0, R.id.tv_number));
        assertEquals(app.getString(R.string.wqfqj) + "T500", rowText(list, 1, R.id.tv_name));

        // saomiao scans again and lists what is in range now, once each
        System.setProperty(BleManager.DEVICES_PROPERTY, "APALONE0170123456");
        screen.findViewById(R.id.saomiao).performClick();
        idle(0);
        // The ble_scan dialog is up while the second scan runs. After scanned(), the count of 1
        // shows that the earlier two rows were replaced, not appended, and assertNull(dialog())
        // shows the dialog was dismissed.
        assertTrue(shows(dialog(), app.getString(R.string.ble_scan)));
        list = scanned(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.pkqfqj) + "P700", rowText(list, 0, R.id.tv_name));
        assertNull(dialog());
    }

    @Test
    public void theScanTellsWhenBluetoothIsOffOrNothingIsFound() {
        grantScanPermissions();
        // The adapter is off before open(), so the scan started on opening ends in the
        // please_open_ble toast.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        EquipmentSelectionActivity screen = open();
        assertEquals(app.getString(R.string.please_open_ble), ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        screen.findViewById(R.id.saomiao).performClick();
        // Now the adapter is on but DEVICES_PROPERTY is unset, so the scan finds nothing and the
        // meiylanyatishi dialog must be up.
        scanned(screen);
        assertTrue(shows(dialog(), app.getString(R.string.meiylanyatishi)));
    }

    @Test
    public void aMachineNamedTooShortForItsModelIsListedWithoutOne() {
        grantScanPermissions();
        // ADALONE01 leaves only 01 after the seven-character prefix, so the row keeps that number
        // and its name is empty.
        System.setProperty(BleManager.DEVICES_PROPERTY, "ADALONE01");
        RecyclerView list = scanned(open());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("01", rowText(list, 0, R.id.tv_number));
        assertEquals("", rowText(list, 0, R.id.tv_name));
    }

    /**
     * Opens with one named device and taps its row's iv_lianjie. It checks that the lianjieing
     * dialog is up, then gives 2000 ms of looper time for the connect to succeed or fail.
     */
    private EquipmentSelectionActivity listed(String name) {
        grantScanPermissions();
        System.setProperty(BleManager.DEVICES_PROPERTY, name);
        EquipmentSelectionActivity screen = open();
        RecyclerView list = scanned(screen);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lianjie).performClick();
        assertTrue(shows(dialog(), app.getString(R.string.lianjieing)));
        idle(2000);
        return screen;
    }

    @Test
    public void connectingAMachinePowersItOnAndOpensItsMode() {
        EquipmentSelectionActivity screen = listed("ADALONE0120123456");

        // The test expects DEVICE_TYPE 1 and DEVICE_CODE 20123456, the last eight characters of
        // ADALONE0120123456. It also expects the device to be stored in MMKV under
        // alone_bleDevice.
        assertEquals(1, MyApp.DEVICE_TYPE);
        assertEquals("20123456", MyApp.DEVICE_CODE);
        assertEquals("ADALONE0120123456", MMKV.defaultMMKV().decodeParcelable("alone_bleDevice", BleDevice.class).getName());
        // Any collected event whose data type is power_switch_turned_successfully counts. Events
        // posted since setUp are all in the list.
        boolean poweredOn = false;
        for (MessageEvent event : events) {
            poweredOn |= event.getDataType().equals("power_switch_turned_successfully");
        }
        assertTrue("the machine answered the power-on frame", poweredOn);
        assertEquals(app.getString(R.string.ble_succeeded), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AloneManActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ok", next.getStringExtra("ok"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedConnectClosesTheDialogAndSaysSo() {
        // The failing name is the same one that gets listed, so the connect started from its row
        // fails.
        System.setProperty(BleManager.FAIL_PROPERTY, "ATALONE0150123456");
        EquipmentSelectionActivity screen = listed("ATALONE0150123456");

        assertNull(dialog());
        assertEquals(app.getString(R.string.home_home_create_order_blu_message), ShadowToast.getTextOfLatestToast());
        // Nothing started and the screen not finishing show that the user stays on the list.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theChosenLanguageIsKeptAndTheAppRestartsInIt() {
        grantScanPermissions();
        // Under Chinese the lianwang entry is shown; after the switch to English the test expects
        // it hidden.
        MultiLanguages.setAppLanguage(app, Locale.CHINA);
        EquipmentSelectionActivity screen = open();
        assertTrue(screen.findViewById(R.id.lianwang).isShown());

        screen.findViewById(R.id.tv_yuyan).performClick();
        withText(dialog().getWindow().getDecorView(), "English").performClick();
        idle(0);
        assertEquals("en", MultiLanguages.getAppLanguage(app).getLanguage());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Robolectric does not follow the restart intent itself, so the test calls open() again to
        // get a screen in the new language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        EquipmentSelectionActivity again = open();
        assertFalse(again.findViewById(R.id.lianwang).isShown());
        assertEquals("Scan", ((TextView) again.findViewById(R.id.saomiao)).getText().toString());

        again.findViewById(R.id.tv_yuyan).performClick();
        withText(dialog().getWindow().getDecorView(), "简体中文").performClick();
        idle(0);
        assertEquals("扫描", ((TextView) open().findViewById(R.id.saomiao)).getText().toString());
    }

    @Test
    public void theNetworkedEntryOpensTheLogin() {
        // The language test shows lianwang shown under Chinese and hidden under English, so
        // Chinese is set before tapping it.
        grantScanPermissions();
        MultiLanguages.setAppLanguage(app, Locale.CHINA);
        EquipmentSelectionActivity screen = open();
        screen.findViewById(R.id.lianwang).performClick();
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }
}
