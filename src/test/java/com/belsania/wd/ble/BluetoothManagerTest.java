/*
 * Checks under Robolectric that BluetoothManager reports a failed connection to the listener given
 * to setConnect. The adapter is on and the device's name is put in both the device-list and
 * failure properties, so the listener must receive exactly one false within two seconds of
 * main-looper time. tearDown clears both properties, destroys the BleManager singleton and drops
 * the stored device, because both managers are process-wide singletons whose state would otherwise
 * carry into later tests.
 */
package com.belsania.wd.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothManagerTest {

    private static final String NAME = "ADALONE-20123456";

    @After
    public void tearDown() {
        System.clearProperty(BleManager.DEVICES_PROPERTY);
        System.clearProperty(BleManager.FAIL_PROPERTY);
        BleManager.getInstance().destroy();
        BluetoothManager.getInstance().setBleDevice(null);
    }

    /** Each caller waits on its listener with a "connecting" dialog up: a failed connect must answer it. */
    @Test
    public void aFailedConnectReachesTheCaller() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty(BleManager.DEVICES_PROPERTY, NAME);
        System.setProperty(BleManager.FAIL_PROPERTY, NAME);
        BluetoothManager manager = BluetoothManager.getInstance();
        manager.setContext("", ApplicationProvider.getApplicationContext());
        manager.setBleDevice(new BleDevice(NAME, "C0:DE:00:00:00:01", -50));

        List<Boolean> answers = new ArrayList<>();
        manager.setConnect(answers::add);
        // idleFor runs every main-looper task due within the next two seconds, so a connect result
        // posted with a delay inside that window still reaches the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Collections.singletonList(false), answers);
    }
}
