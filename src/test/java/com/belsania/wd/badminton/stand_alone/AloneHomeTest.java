/*
 * Covers connecting a simulated machine and the session controls around it: scanning and picking
 * on the home tab, power on and end on the train tab, automatic reconnection, and the double back
 * press that leaves the app. A successful connection sets MyApp.DEVICE_TYPE and DEVICE_CODE,
 * stores the device in MMKV under "alone_bleDevice" and moves to tab 2. A later launch reconnects
 * to that stored device. Failure is forced through BleManager.FAIL_PROPERTY, and Bluetooth is
 * switched off and on through the Robolectric adapter shadow.
 */
package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AloneHomeFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneTrainFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MyApp;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** Home tab (scan, pick, connect), train tab (power on, end), reconnect and leaving the app. */
public class AloneHomeTest extends AloneTestBase {

    @Test
    public void homeScansPicksAndConnectsMachine() {
        AloneManActivity man = openMan();
        View home = scan(man);
        RecyclerView rv = home.findViewById(R.id.rv_deves);
        // Both machines listed in the base setup's device property are found.
        assertEquals(2, rv.getAdapter().getItemCount());
        View a350 = row(rv, "No.00350001");
        // Each row shows the product string followed by the model, A350 here.
        assertTrue(texts(a350).contains(str(R.string.ymqfqj) + "A350"));

        click(a350);
        click(home.findViewById(R.id.bt_home_confirm));
        idle(1000);

        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        // Connecting sends POWER_ON by itself, without the train tab's power button.
        assertEquals(POWER_ON, lastFrame());
        assertEquals(4, MyApp.DEVICE_TYPE);
        // The code is the machine name after its seven-character prefix.
        assertEquals("00350001", MyApp.DEVICE_CODE);
        // This stored device is what the reconnect test below depends on.
        assertEquals(A350, MMKV.defaultMMKV().decodeParcelable("alone_bleDevice", BleDevice.class).getName());
        assertEquals(2, ((CommonTabLayout) man.findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    @Test
    public void homeConfirmRefusesWhatCannotConnect() {
        // Makes any connection to the A200 fail.
        System.setProperty(BleManager.FAIL_PROPERTY, A200);
        AloneManActivity man = openMan();
        View home = scan(man);
        RecyclerView rv = home.findViewById(R.id.rv_deves);
        View confirm = home.findViewById(R.id.bt_home_confirm);

        // Confirming with nothing picked asks for a machine.
        click(confirm);
        assertEquals(str(R.string.qingxuanz_sheb), toast());

        click(row(rv, "No.00200002"));
        click(confirm);
        idle(1000);
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
        // The failed connection leaves the link down and shows the connection-failure message.
        assertEquals(str(R.string.home_home_create_order_blu_message), toast());

        click(row(rv, "No.00350001"));
        click(confirm);
        idle(1000);
        // Confirming again while already connected is refused with the connected message.
        click(confirm);
        assertEquals(str(R.string.ble_Connect), toast());

        // With the adapter off, confirm asks to turn Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(confirm);
        assertEquals(str(R.string.please_open_ble), toast());
    }

    @Test
    public void trainPowersOnAndEndsSession() {
        AloneManActivity man = openConnected(A350);
        tab(man, 1);
        View train = frag(man, AloneTrainFragment.class).getView();

        click(train.findViewById(R.id.tv_kaiji));
        idle(200);
        assertEquals(POWER_ON, lastFrame());

        click(train.findViewById(R.id.tv_jieshu));
        confirm();
        // STOP goes out as soon as the end is confirmed.
        assertEquals(STOP, lastFrame());
        idle(700);
        // Power-off (3332) goes out 600 ms later, and order_over right after it: the home tab
        // drops the machine and scans again.
        assertEquals("33320d0a", lastFrame());
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(str(R.string.ble_close), toast());
    }

    @Test
    public void trainPowerOnReconnectsRememberedMachine() {
        // Closes after connecting so that only the stored device remains. DEVICE_TYPE is zeroed to
        // match what a fresh launch would have.
        close(openConnected(A350));
        MyApp.DEVICE_TYPE = 0;

        // Next start of the app: the machine is remembered but not connected.
        AloneManActivity man = openMan();
        tab(man, 1);
        int before = frames().size();
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_kaiji));
        // The power button first reconnects to the stored machine; the 7 s wait covers that.
        idle(7000);

        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertEquals(POWER_ON, lastFrame());
        // Exactly one new frame: POWER_ON, sent once after the link is back.
        assertEquals(before + 1, frames().size());
        assertEquals(4, MyApp.DEVICE_TYPE);
        // Reconnecting restores the device type and moves to tab 2, just as a first connection
        // does.
        assertEquals(2, ((CommonTabLayout) man.findViewById(R.id.ct_tabLayout)).getCurrentTab());
    }

    @Test
    public void trainPowerOnWithoutMachineAsksToConnect() {
        AloneManActivity man = openMan();
        tab(man, 1);
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_kaiji));
        assertEquals(str(R.string.please_connect_device), toast());
        // With no stored machine, nothing at all is written.
        assertTrue(frames().isEmpty());
    }

    @Test
    public void reconnectsWhenBluetoothComesBack() {
        AloneManActivity man = openConnected(A350);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        idle(10500); // the machine's next heartbeat finds the link gone
        assertFalse(BluetoothManager.getInstance().bleIsConnect());
        // While the link is down, a popup is showing.
        assertNotNull(dialog());
        assertTrue(dialog().isShowing());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The STATE_ON broadcast starts the reconnect. Once it succeeds, the popup closes, a
        // success toast shows and the reconnect flag is cleared.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(7000);

        assertTrue(BluetoothManager.getInstance().bleIsConnect());
        assertFalse(dialog().isShowing());
        assertEquals(str(R.string.ble_succeeded), toast());
        assertFalse(BluetoothManager.getInstance().isRecon());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        AloneManActivity man = openMan();
        // The first back press only warns; the second finishes the screen without starting any
        // other.
        man.onBackPressed();
        assertEquals(str(R.string.press_again_to_exit), toast());
        assertFalse(man.isFinishing());
        man.onBackPressed();
        assertTrue(man.isFinishing());
        assertNull(nextStarted());
    }
}
