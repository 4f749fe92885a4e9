package com.belsania.wd.badminton.networking.activity;

import static com.belsania.wd.man.NetFlow.idle;
import static com.belsania.wd.man.NetFlow.tapInDialog;
import static com.belsania.wd.man.NetFlow.toast;
import static com.belsania.wd.man.NetFlow.waitFor;
import static com.belsania.wd.man.NetFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.CouponAdapter;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.man.NetFlow;
import com.belsania.wd.man.ScanCodeActivity;
import com.belsania.wd.model.InProgressModel;
import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Renting a machine from the home tab: scan, price, order, payment, BLE power-on. */
@RunWith(RobolectricTestRunner.class)
public class StartTrainOrderActivityTest {

    public static final String CODE = "35000001";

    private NetFlow flow;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        flow.loginAs("13800138001");
        System.setProperty(BleManager.DEVICES_PROPERTY, "ADIBO" + CODE);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // a stored token and the networked mode: the app opens the main screen (no machine known yet)
        MyApp.DEVICE_TYPE = 0;
        main = (MainActivity) flow.launch();
        assertEquals("3", MMKV.defaultMMKV().decodeString("select_device"));
    }

    @After
    public void tearDown() {
        flow.stop();
        MyApp.DEVICE_CODE = "";
        MyApp.DEVICE_ORDER = "";
    }

    /** The home tab's scan, the scanner's result, and the order screen it opens for that machine. */
    public static Activity orderScreen(MainActivity main, String code) {
        main.findViewById(R.id.ll_scanning_code).performClick();
        idle();
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // what the scanner posts on a decoded code
        EventBus.getDefault().post(new MessageEvent("scancode_success", code));
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StartTrainOrderActivity.class.getName(), intent.getComponent().getClassName());
        return NetFlow.start(intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Rents the machine for the default hour, paid from the balance; back on the main screen's operation tab. */
    public static void rent(MainActivity main) {
        Activity order = orderScreen(main, CODE);
        // the main screen is stopped while the order screen covers it, and comes back when it closes
        NetFlow.cover(main);
        waitFor(() -> text(order, R.id.tv_actual_payment).equals("￥30.0") && text(order, R.id.tv_code).contains(CODE));
        assertEquals("60min", text(order, R.id.tv_device_time));
        order.findViewById(R.id.ll_pay_mode).performClick();
        idle();
        tapInDialog(order.getString(R.string.mine_topup_giving_pay_balance));
        assertEquals(order.getString(R.string.mine_topup_giving_pay_balance), text(order, R.id.tv_pay_mode));
        order.findViewById(R.id.tv_post_order).performClick();
        // order, BLE scan and connect, power-on frame, the machine's reply
        waitFor(order::isFinishing);
        assertEquals(order.getString(R.string.ble_succeeded), toast());
        NetFlow.uncover(main);
    }

    private List<InProgressModel.DataBean> running() {
        return flow.api().loadOrderListData(0, "", "", "zh").blockingFirst().getData();
    }

    @Test
    public void rentingAMachineWithTheBalancePowersItOn() {
        // the custom page, opened before renting, has no court yet
        CommonTabLayout tabs = main.findViewById(R.id.ct_tabLayout);
        tabs.setCurrentTab(2);
        idle();
        NetFlow.find(main.getWindow().getDecorView(), main.getString(R.string.operation_zidingyi)).performClick();
        idle();
        RecyclerView grid = main.findViewById(R.id.rv_ball);
        assertEquals(0, grid.getAdapter().getItemCount());
        // the preset page, shown with the tab, has loaded its categories, then its plans under a
        // Loading popup, which therefore can't come up over the order screen's pay choice
        RecyclerView categories = main.findViewById(R.id.rv_category);
        waitFor(() -> categories.getAdapter().getItemCount() > 0 && !NetFlow.dialogShows(main.getString(R.string.loadings)));
        tabs.setCurrentTab(0);
        rent(main);
        List<InProgressModel.DataBean> running = running();
        assertEquals(1, running.size());
        assertEquals(CODE, running.get(0).getDeviceCode());
        // the machine's code is known from now on: status reports go out, the next order needs no scan
        assertEquals(CODE, MyApp.DEVICE_CODE);
        assertEquals(String.format("%010d", running.get(0).getId()), MyApp.DEVICE_ORDER);
        assertTrue(BleManager.getInstance().isConnected(com.belsania.wd.ble.BluetoothManager.getInstance().getBleDevice()));
        assertEquals(2, tabs.getCurrentTab());
        // and its page shows: the preset, custom and saved tabs, no longer the home page
        assertNotNull(NetFlow.find(main.getWindow().getDecorView(), main.getString(R.string.operation_yushexunlian)));
        assertFalse(main.findViewById(R.id.ll_scanning_code).isShown());
        // the custom page's court is loaded for the rented machine
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
    }

    /** A coupon picked from the order screen's coupon list, as a user taps it. */
    private static String pickCoupon(Activity order) {
        order.findViewById(R.id.ll_preferential_mode).performClick();
        idle();
        Activity coupons = NetFlow.next(order);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        CouponAdapter adapter = (CouponAdapter) list.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        idle();
        return adapter.getItem(0).getPrice();
    }

    @Test
    public void aCouponPickedTwiceIsTakenOffThePriceOnce() {
        Activity order = orderScreen(main, CODE);
        waitFor(() -> text(order, R.id.tv_actual_payment).equals("￥30.0"));
        pickCoupon(order);
        String price = pickCoupon(order);
        assertEquals("￥" + (30.0 - Double.parseDouble(price)), text(order, R.id.tv_actual_payment));
    }

    @Test
    public void wechatPaymentLeavesTheOrderUnpaid() {
        Activity order = orderScreen(main, CODE);
        waitFor(() -> text(order, R.id.tv_actual_payment).equals("￥30.0"));
        order.findViewById(R.id.tv_post_order).performClick();
        NetFlow.run(2000);
        // WeChat can't pay here: the screen stays and nothing runs
        assertFalse(order.isFinishing());
        assertTrue(running().isEmpty());
    }

    @Test
    public void orderErrorPaths() {
        // no duration picked
        WheelPicker min = main.findViewById(R.id.wheel_min);
        min.setSelectedItemPosition(0);
        NetFlow.run(500);
        main.findViewById(R.id.bt_home_confirm).performClick();
        idle();
        assertEquals(main.getString(R.string.home_home_device_no_time_message), toast());
        min.setSelectedItemPosition(6);
        NetFlow.run(500);

        // a code the server doesn't know: its message (in the app's language, English here) as a toast
        orderScreen(main, "99999999");
        waitForToast("Machine not found");

        // Bluetooth off
        Activity order = orderScreen(main, CODE);
        waitFor(() -> text(order, R.id.tv_actual_payment).equals("￥30.0"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        order.findViewById(R.id.tv_post_order).performClick();
        idle();
        assertEquals(order.getString(R.string.please_open_ble), toast());
        assertTrue(running().isEmpty());

        // the machine is not in range: the order is made, then closed again
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty(BleManager.DEVICES_PROPERTY, "");
        order.findViewById(R.id.ll_pay_mode).performClick();
        idle();
        tapInDialog(order.getString(R.string.mine_topup_giving_pay_balance));
        order.findViewById(R.id.tv_post_order).performClick();
        waitForToast(order.getString(R.string.home_home_create_order_blu_message));
        waitFor(() -> running().isEmpty());
        assertFalse(order.isFinishing());
    }
}
