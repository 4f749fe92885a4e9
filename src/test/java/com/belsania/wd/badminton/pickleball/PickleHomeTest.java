/*
 * Checks the pickleball home tab and the two ways into it, driven by PickleRun, which supplies the
 * scanned device names, looper idling, toasts and the written BLE frames. With the stored mode,
 * launch opens PickleManActivity. Its device list shows each scanned machine with a localized
 * prefix, and choosing a row and confirming connects it, stores it, sets MyApp's type and code,
 * writes the power-on frame and jumps to tab 2. Confirm is refused with no row chosen, when a
 * machine is already connected and when Bluetooth is off. On a first start the device selection
 * screen leads to the same screen.
 */
package com.belsania.wd.badminton.pickleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MyApp;
import com.clj.fastble.data.BleDevice;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: scan, select, connect and power on; the way in from device selection. */
@RunWith(RobolectricTestRunner.class)
public class PickleHomeTest {

    private PickleRun run;

    @After
    public void close() {
        run.close();
    }

    /** Stored mode 4: the app opens the pickleball screen; its home tab scans, and the chosen P800 connects and powers on. */
    @Test
    public void scanSelectConnectAndPowerOn() {
        // Two machines are scanned so that picking the second row proves the chosen row, not the
        // first, is connected.
        run = new PickleRun(PickleRun.P700 + "," + PickleRun.P800).chosen();
        Activity screen = run.launch();
        assertTrue(screen instanceof PickleManActivity);
        // The one-second idle gives the scan time to fill the list before its rows are read.
        run.idle(1000);
        RecyclerView list = screen.findViewById(R.id.rv_deves);
        assertEquals(2, list.getAdapter().getItemCount());
        String name = screen.getString(R.string.pkqfqj);
        assertEquals(name + "P700", ((TextView) PickleRun.row(list, 0).findViewById(R.id.tvDeviceName)).getText().toString());
        View p800 = PickleRun.row(list, 1);
        assertEquals(name + "P800", ((TextView) p800.findViewById(R.id.tvDeviceName)).getText().toString());

        p800.performClick();
        run.idle(0);
        screen.findViewById(R.id.bt_home_confirm).performClick();
        run.idle(1000);

        // After connecting, MyApp holds the device type and code, and the device is saved in MMKV
        // under "pickle_bleDevice", so it can be found again on a later start.
        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(8, MyApp.DEVICE_TYPE);
        assertEquals("08044556", MyApp.DEVICE_CODE);
        assertEquals(PickleRun.P800, MMKV.defaultMMKV().decodeParcelable("pickle_bleDevice", BleDevice.class).getName());
        // The last frame written must be exactly the power-on frame, a constant prefix followed by
        // the fixed payload.
        assertEquals("3330" + "30303030303339303532" + "30363030", run.lastFrame());
        // A successful connect switches the screen to tab 2.
        assertEquals(2, ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    /** Confirm refuses with no row chosen, with a machine already connected, and with Bluetooth off. */
    @Test
    public void confirmRefusals() {
        run = new PickleRun(PickleRun.P700).chosen();
        Activity screen = run.launch();
        run.idle(1000);
        View confirm = screen.findViewById(R.id.bt_home_confirm);
        confirm.performClick();
        run.idle(0);
        assertEquals(screen.getString(R.string.qingxuanz_sheb), run.toast());
        assertFalse(BluetoothManager.getInstance().bleIsConnect());

        PickleRun.row(screen.findViewById(R.id.rv_deves), 0).performClick();
        confirm.performClick();
        run.idle(1000);
        // Connecting the P700 sets device type 7, compared with 8 for the P800 above, which shows
        // the first connect succeeded.
        assertEquals(7, MyApp.DEVICE_TYPE);
        confirm.performClick();
        run.idle(0);
        // A second confirm while connected is refused with the ble_Connect toast.
        assertEquals(screen.getString(R.string.ble_Connect), run.toast());

        // Disabling the shadow adapter makes confirm report that Bluetooth must be turned on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        confirm.performClick();
        run.idle(0);
        assertEquals(screen.getString(R.string.please_open_ble), run.toast());
    }

    /** First start: device selection lists the APALONE machine; connecting it opens the pickleball screen on its operation tab. */
    @Test
    public void reachedFromDeviceSelection() {
        // Without chosen(), no mode is stored, so launch opens device selection instead.
        run = new PickleRun(PickleRun.P700);
        Activity selection = run.launch();
        run.idle(7000);
        PickleRun.row(selection.findViewById(R.id.rv_sheb), 0).findViewById(R.id.iv_lianjie).performClick();
        run.idle(1000);
        // follow moves to the activity that connecting started; the stored choice becomes "4" and
        // the power-on frame is among those written.
        Activity screen = run.follow();
        run.idle(1000);
        assertTrue(screen instanceof PickleManActivity);
        assertEquals("4", MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals(2, ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).getCurrentTab());
        assertTrue(run.frames().contains("3330" + "30303030303339303532" + "30363030"));
    }
}
