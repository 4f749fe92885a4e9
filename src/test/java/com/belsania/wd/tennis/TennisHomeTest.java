/*
 * Drives the tennis main screen under Robolectric through its home and train tabs, its Bluetooth
 * reconnect path and its exit. Each test then checks the outcome through the BLE managers, the
 * MMKV entries, MyApp's static device fields, toasts, dialogs and the bytes the app wrote. Every
 * test starts from launch() or launchConnected() and moves time on with idle(ms), so each assert
 * runs only after the wait that lets scanning, connecting or link loss take effect. The taps show
 * the tab order: index 0 is home (device list and confirm), 1 is train (power on, end) and 2 is
 * the operation tab a successful connect switches to.
 */
package com.belsania.wd.tennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.man.SplashActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Home tab (find and connect), train tab (power on, end), reconnecting and leaving the screen. */
public class TennisHomeTest extends TennisTestBase {

    @Test
    public void homeScanSelectConnectPowersOnAndOpensOperation() {
        TennisManActivity activity = launch();
        RecyclerView devices = scanned(activity);
        assertEquals(1, devices.getAdapter().getItemCount());

        // Confirm connects only once a list row is selected; idle(1000) gives the connect and the
        // power-on write time to finish before the checks.
        tap(item(devices, 0));
        tap(activity.findViewById(R.id.bt_home_confirm));
        idle(1000);

        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(MACHINE, MMKV.defaultMMKV().decodeParcelable("tennis_bleDevice", BleDevice.class).getName());
        assertEquals(1, MyApp.DEVICE_TYPE); // code 50: T500
        assertEquals("12500001", MyApp.DEVICE_CODE);
        assertTrue(written().contains(POWER_ON));
        // A successful connect moves the tab bar from home to index 2, the operation tab.
        assertEquals(2, ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    @Test
    public void deviceSelectionConnectsATennisMachineAndOpensItsOperationTab() {
        MMKV.defaultMMKV().remove("select_device"); // first start: no mode chosen yet
        // Starting from the launcher intent follows the real start path: with no saved mode the
        // splash hands over to device selection, and the selection screen is built from the
        // splash's next started activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ActivityController<EquipmentSelectionActivity> controller = Robolectric.buildActivity(EquipmentSelectionActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        Activity selection = controller.get();
        // Seven seconds let the selection list fill before the connect icon of its first row is
        // tapped.
        idle(7000);
        tap(item(selection.findViewById(R.id.rv_sheb), 0).findViewById(R.id.iv_lianjie));
        idle(1000);
        assertTrue(written().contains(POWER_ON));
        assertEquals(MACHINE, MMKV.defaultMMKV().decodeParcelable("tennis_bleDevice", BleDevice.class).getName());

        // The tennis screen is built from the intent the selection screen started and kept in man,
        // and the splash and selection controllers are then torn down so only it stays alive.
        man = Robolectric.buildActivity(TennisManActivity.class, shadowOf(selection).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        controller.pause().stop().destroy();
        idle(100);
        // Connecting a tennis machine from the selection list stores the mode "2" under
        // select_device, and the new screen opens on tab 2.
        assertEquals("2", MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals(2, ((CommonTabLayout) man.get().findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    @Test
    public void confirmRefusesWithoutSelectionWhileConnectedAndWithBluetoothOff() {
        TennisManActivity activity = launch();
        RecyclerView devices = scanned(activity);
        // With no row selected, confirm only shows the qingxuanz_sheb toast.
        tap(activity.findViewById(R.id.bt_home_confirm));
        assertEquals(str(R.string.qingxuanz_sheb), toast());

        tap(item(devices, 0));
        tap(activity.findViewById(R.id.bt_home_confirm));
        idle(1000);
        // A second confirm while the link is up is refused with ble_Connect instead of connecting
        // again.
        tap(activity.findViewById(R.id.bt_home_confirm));
        assertEquals(str(R.string.ble_Connect), toast());

        // The adapter is switched off right after connecting with no time passed, and confirm must
        // then answer please_open_ble, not ble_Connect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(activity.findViewById(R.id.bt_home_confirm));
        assertEquals(str(R.string.please_open_ble), toast());
    }

    @Test
    public void scanFindingNothingOffersTheSearchPrompt() {
        System.setProperty(BleManager.DEVICES_PROPERTY, "");
        scanned(launch());
        // A scan that ends without devices must leave a dialog open, and tapping its other_sure
        // label checks that the prompt offers that button.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapInDialog(str(R.string.other_sure));
    }

    @Test
    public void trainPowersOnAndEndsTheSession() {
        TennisManActivity activity = launchConnected();
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        // On the train tab, tv_kaiji writes POWER_ON to the machine already connected.
        tap(activity.findViewById(R.id.tv_kaiji));
        idle(500);
        assertTrue(written().contains(POWER_ON));

        // Ending needs a confirmation; after it the written bytes must end with STOP then
        // POWER_OFF, in that order.
        tap(activity.findViewById(R.id.tv_jieshu));
        tapInDialog(str(R.string.other_sure));
        idle(1000);
        assertTrue(written().endsWith(STOP + POWER_OFF));
        assertFalse(BluetoothManager.getInstance().bleIsConnect()); // order_over: the home tab lets the machine go
    }

    @Test
    public void powerOnAsksForAMachineFirstAndWaitsWhileTheLinkIsDown() {
        TennisManActivity activity = launch();
        RecyclerView devices = scanned(activity);
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        // Power-on before any machine is connected is refused with please_connect_device.
        tap(activity.findViewById(R.id.tv_kaiji));
        assertEquals(str(R.string.please_connect_device), toast());

        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(0);
        tap(item(devices, 0));
        tap(activity.findViewById(R.id.bt_home_confirm));
        idle(1000);
        // Bluetooth goes off: the machine's next heartbeat finds the link lost
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Eleven seconds pass so the lost link is noticed; with a saved machine but no link,
        // power-on then only reports lianjieing.
        idle(11000);
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        tap(activity.findViewById(R.id.tv_kaiji));
        assertEquals(str(R.string.lianjieing), toast());
    }

    @Test
    public void bluetoothBackOnReconnectsTheSavedMachine() {
        TennisManActivity activity = launchConnected();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        idle(11000);
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "connecting"

        // Bluetooth is enabled again and an ACTION_STATE_CHANGED broadcast with STATE_ON is sent
        // alongside; after 8 s the saved machine must be connected, the dialog closed and
        // isRecon() false.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(8000);
        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(BluetoothManager.getInstance().isRecon());
    }

    @Test
    public void powerOnAfterTheSessionEndedReconnectsWithTheMachinesType() {
        TennisManActivity activity = launchConnected();
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        tap(activity.findViewById(R.id.tv_jieshu));
        tapInDialog(str(R.string.other_sure));
        // Seven seconds let the end-of-session disconnect finish before power-on is tried.
        idle(7000);
        // DEVICE_TYPE is zeroed and the log cleared, so the type 1 and the POWER_ON checked below
        // can only come from the reconnect this tap starts.
        MyApp.DEVICE_TYPE = 0;
        ShadowLog.clear();

        tap(activity.findViewById(R.id.tv_kaiji));
        idle(7000);
        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(1, MyApp.DEVICE_TYPE); // the same T500 type the home list gives it
        assertTrue(written().contains(POWER_ON));
        assertEquals(2, ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    @Test
    public void backTwiceLeavesAndDropsTheMachine() {
        TennisManActivity activity = launchConnected();
        // The first back press only warns with press_again_to_exit; only the second finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(str(R.string.press_again_to_exit), toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The controller is torn down and man cleared, so the checks below see the state after the
        // screen's own teardown: no device in BluetoothManager and the saved machine not connected
        // in BleManager.
        man.pause().stop().destroy();
        man = null;
        assertNull(BluetoothManager.getInstance().getBleDevice());
        assertFalse(BleManager.getInstance().isConnected(MMKV.defaultMMKV().decodeParcelable("tennis_bleDevice", BleDevice.class)));
    }
}
