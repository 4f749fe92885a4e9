package com.belsania.wd.badminton.pickleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.ble.BluetoothManager;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The train tab (power on, end the session), automatic reconnect and leaving the screen. */
@RunWith(RobolectricTestRunner.class)
public class PickleTrainTest {

    private static final String POWER_ON = "3330" + "30303030303339303532" + "30363030";

    private PickleRun run;

    @After
    public void close() {
        run.close();
    }

    private void tab(Activity screen, int tab) {
        ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).setCurrentTab(tab);
        run.idle(0);
    }

    /** Power on asks for a machine first; then it powers the connected one on; end stops, powers off and lets go. */
    @Test
    public void powerOnAndEndSession() {
        run = new PickleRun(PickleRun.P800).chosen();
        Activity first = run.launch();
        run.idle(1000);
        tab(first, 1);
        first.findViewById(R.id.tv_kaiji).performClick();
        run.idle(0);
        assertEquals(first.getString(R.string.please_connect_device), run.toast());
        assertTrue(run.frames().isEmpty());
        run.close();

        run = new PickleRun(PickleRun.P800);
        PickleManActivity screen = run.connected();
        tab(screen, 1);
        int sent = run.frames().size();
        screen.findViewById(R.id.tv_kaiji).performClick();
        run.idle(300);
        assertEquals(sent + 1, run.frames().size());
        assertEquals(POWER_ON, run.lastFrame());

        screen.findViewById(R.id.tv_jieshu).performClick();
        run.idle(0);
        run.tapInDialog(screen.getString(R.string.other_sure));
        run.idle(100);
        assertEquals("3335", run.lastFrame());
        run.idle(700);
        assertEquals("3332", run.lastFrame()); // power off, received as the link is let go
        assertTrue(run.events.contains("order_over"));
        assertFalse(BluetoothManager.getInstance().bleIsConnect());

        // powered on again once the home tab's rescan is over: the stored machine is found,
        // connected and powered on
        run.idle(7000);
        screen.findViewById(R.id.tv_kaiji).performClick();
        run.idle(7000);
        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(8, com.belsania.wd.man.MyApp.DEVICE_TYPE);
        assertEquals(POWER_ON, run.lastFrame());
    }

    /** Bluetooth switched as the system does it: the state changes and is broadcast. */
    private void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        run.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    /** Bluetooth off drops the link and shows the connecting dialog; on again, the stored machine reconnects by itself. */
    @Test
    public void reconnectsAutomatically() {
        run = new PickleRun(PickleRun.P800);
        PickleManActivity screen = run.connected();
        int sent = run.frames().size();
        bluetooth(false);
        run.idle(10500);
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
        assertTrue(run.events.contains("completed_normally"));
        assertTrue(run.dialog() != null);

        bluetooth(true);
        run.idle(7000);
        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertTrue(run.events.contains("ble_hui"));
        assertTrue(run.events.contains("bluetooth_connect_back"));
        assertNull(run.dialog());
        assertEquals(sent, run.frames().size()); // back after Bluetooth came on: not powered on again
    }

    /** Back twice within two seconds leaves the screen, which lets the machine go. */
    @Test
    public void exitsOnSecondBack() {
        run = new PickleRun(PickleRun.P800);
        PickleManActivity screen = run.connected();
        screen.onBackPressed();
        run.idle(0);
        assertEquals(screen.getString(R.string.press_again_to_exit), run.toast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        run.follow();
        assertTrue(screen.isDestroyed());
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
    }
}
