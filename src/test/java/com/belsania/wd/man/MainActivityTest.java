package com.belsania.wd.man;

import static com.belsania.wd.man.NetFlow.idle;
import static com.belsania.wd.man.NetFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belsania.wd.R;
import com.belsania.wd.ble.BluetoothManager;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private NetFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        flow.loginAs("13800138003");
    }

    @After
    public void tearDown() {
        flow.stop();
        BluetoothManager.getInstance().setBleDevice(null);
        MyApp.DEVICE_TYPE = 0;
        MyApp.DEVICE_CODE = "";
    }

    /** A stored token opens the networked main screen, which records its mode and the running order's machine. */
    @Test
    public void theMainScreenRecordsItsModeAndRestoresTheMachine() {
        MMKV.defaultMMKV().remove("select_device");
        MMKV.defaultMMKV().encode("bleDevice", new BleDevice("ADIBO35000001", "C0:DE:00:00:00:01", -50));
        MMKV.defaultMMKV().encode("device_type", 4);
        MainActivity main = (MainActivity) flow.launch();
        assertEquals("3", MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals("ADIBO35000001", BluetoothManager.getInstance().getBleDevice().getName());
        assertEquals(4, MyApp.DEVICE_TYPE);
        // the home tab's confirm (as after 加时) goes to that machine's order screen, no scan
        main.findViewById(R.id.bt_home_confirm).performClick();
        idle();
        assertEquals("35000001", shadowOf(main).getNextStartedActivity().getStringExtra("code"));

        // leaving: back twice, or with the dealer screen
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), toast());
        assertFalse(main.isFinishing());
        EventBus.getDefault().post(new MessageEvent("close_application", ""));
        idle();
        assertTrue(main.isFinishing());
    }

    /** An order that ends while another screen covers the main screen hides the running panel. */
    @Test
    public void anOrderEndingUnderAnotherScreenHidesTheRunningPanel() {
        MainActivity main = (MainActivity) flow.launch();
        main.frmShow2();
        MyApp.isPause = false;
        NetFlow.cover(main);
        EventBus.getDefault().post(new MessageEvent("order_over", ""));
        NetFlow.uncover(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.start_fragment).isHidden());
        assertTrue(MyApp.isPause);
    }
}
