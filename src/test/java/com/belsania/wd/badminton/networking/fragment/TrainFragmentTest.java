/*
 * Tests the orders tab (TrainFragment) and its two child lists, running and finished orders,
 * against the server behind NetFlow. setUp logs in and sets the BLE device-list system property to
 * the name the order helpers connect to. It grants the camera, storage, location and Bluetooth
 * permissions, launches MainActivity, selects tab 1 and picks the InProgressFragment and
 * EndedFragment out of TrainFragment's child fragments. Orders come from
 * StartTrainOrderActivityTest.rent, and the running list is read straight from the server to check
 * what the screens do. tearDown resets the static MyApp fields the flows change, because statics
 * outlive each test.
 */
package com.belsania.wd.badminton.networking.fragment;

import static com.belsania.wd.man.NetFlow.idle;
import static com.belsania.wd.man.NetFlow.tapInDialog;
import static com.belsania.wd.man.NetFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.StartTrainOrderActivityTest;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.man.NetFlow;
import com.belsania.wd.model.InProgressModel;
import com.clj.fastble.BleManager;
import com.flyco.tablayout.CommonTabLayout;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The orders tab: running orders with their countdown, ending one, and the finished orders. */
@RunWith(RobolectricTestRunner.class)
public class TrainFragmentTest {

    private NetFlow flow;
    private MainActivity main;
    private InProgressFragment inProgress;
    private EndedFragment ended;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        flow.loginAs("13800138002");
        // BleManager reads this property for the devices it reports, so the rent helper finds a
        // machine whose name ends with the order test's code.
        System.setProperty(BleManager.DEVICES_PROPERTY, "ADIBO" + StartTrainOrderActivityTest.CODE);
        // The permissions are granted up front so that no permission request interrupts the rent
        // and payment flows.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        main = (MainActivity) flow.launch();
        ((CommonTabLayout) main.findViewById(R.id.ct_tabLayout)).setCurrentTab(1);
        idle();
        // Child fragments exist only after the tab has been selected and the looper idled; if none
        // is found, the fields stay null and every test fails on first use.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof InProgressFragment) inProgress = (InProgressFragment) c;
                    if (c instanceof EndedFragment) ended = (EndedFragment) c;
                }
            }
        }
    }

    @After
    public void tearDown() {
        flow.stop();
        // MyApp's fields are static, so an ended order or a connected device code would otherwise
        // carry over into the next test.
        MyApp.isZhu = false;
        MyApp.DEVICE_CODE = "";
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_basic);
    }

    /** The rows the list shows (the empty view is not a row of the data). */
    private static int rows(Fragment f) {
        RecyclerView rv = list(f);
        // RecyclerView creates its row views only during layout, so it is measured and laid out at
        // a fixed 1080×1920 before the attached children are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }

    private List<InProgressModel.DataBean> running() {
        // Reads the running orders from the server, not from the screen, so the tests can compare
        // what the UI shows with the server's data.
        return flow.api().loadOrderListData(0, "", "", "zh").blockingFirst().getData();
    }

    @Test
    public void aRunningOrderIsListedAndEndedByHand() {
        // no order: the list shows its empty view
        assertEquals(0, ((com.belsania.wd.badminton.networking.adapter.InProgressAdapter) list(inProgress).getAdapter()).getData().size());
        StartTrainOrderActivityTest.rent(main);
        String orderNo = running().get(0).getOrderNo();
        // The row must also contain an order number view, because the single child could still be
        // the empty view before the reply arrives.
        waitFor(() -> rows(inProgress) == 1 && list(inProgress).getChildAt(0).findViewById(R.id.tv_OrderNumber) != null);
        View row = list(inProgress).getChildAt(0);
        // The row may prefix the number with a label, so only the ending is compared.
        assertTrue(((TextView) row.findViewById(R.id.tv_OrderNumber)).getText().toString().endsWith(orderNo));
        assertEquals(View.VISIBLE, row.findViewById(R.id.cv_remaining_duration).getVisibility());

        row.findViewById(R.id.tv_endTraining).performClick();
        idle();
        // Ending an order asks for confirmation first; only after confirming does the server drop
        // it from the running list.
        tapInDialog(main.getString(R.string.other_sure));
        waitFor(() -> running().isEmpty());
        // stop, then power-off and the reload 800 ms later
        NetFlow.run(1500);
        // The end-of-order flow sets MyApp.isZhu, which tearDown clears again.
        assertTrue(MyApp.isZhu);
        // the reload's reply may still be on its way
        waitFor(() -> ((com.belsania.wd.badminton.networking.adapter.InProgressAdapter) list(inProgress).getAdapter()).getData().isEmpty());
        assertEquals(0, ((com.belsania.wd.badminton.networking.adapter.InProgressAdapter) list(inProgress).getAdapter()).getData().size());
    }

    @Test
    public void addingTimeToARunningOrder() {
        StartTrainOrderActivityTest.rent(main);
        waitFor(() -> rows(inProgress) == 1 && list(inProgress).getChildAt(0).findViewById(R.id.tv_OrderNumber) != null);
        InProgressModel.DataBean order = running().get(0);
        list(inProgress).getChildAt(0).findViewById(R.id.tv_addTime).performClick();
        idle();
        // the extra time is picked on the home tab
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.ct_tabLayout)).getCurrentTab());
        // The helper returns the order screen opened for the machine; its intent must name the
        // running order's id, meaning time is added to that order and no new one is created.
        android.app.Activity screen = StartTrainOrderActivityTest.orderScreen(main, StartTrainOrderActivityTest.CODE);
        assertEquals(String.valueOf(order.getId()), screen.getIntent().getStringExtra("orderId"));
        // Waits for the price to load before choosing payment, so the order is not posted with an
        // empty amount.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_actual_payment)).getText().toString().equals("￥30.0"));
        screen.findViewById(R.id.ll_pay_mode).performClick();
        idle();
        tapInDialog(main.getString(R.string.mine_topup_giving_pay_balance));
        screen.findViewById(R.id.tv_post_order).performClick();
        waitFor(screen::isFinishing);
        // the machine is powered on for the order's 60 minutes and the added 60 ("0120")
        String powerOn = "";
        // Keeps the last fastble log line whose message starts with that prefix, so a later
        // power-on frame replaces an earlier one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fastble")) {
            if (item.msg.startsWith("写数据成功：3330")) powerOn = item.msg;
        }
        // The frame itself is the failure message, so a mismatch shows what was written.
        assertTrue(powerOn, powerOn.endsWith("303132300d0a"));
        // End times are in seconds, so the added hour moves the server's end time by exactly 3600.
        waitFor(() -> running().get(0).getEndTime() == order.getEndTime() + 3600);
    }

    @Test
    public void theCountdownEndsTheOrderOnTime() {
        StartTrainOrderActivityTest.rent(main);
        waitFor(() -> rows(inProgress) == 1 && list(inProgress).getChildAt(0).findViewById(R.id.tv_OrderNumber) != null);
        // an hour later (the countdown runs on the looper's clock)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        waitFor(() -> running().isEmpty());
    }

    @Test
    public void finishedOrdersFilteredByNumberAndDate() {
        StartTrainOrderActivityTest.rent(main);
        InProgressModel.DataBean order = running().get(0);
        // Closing the order directly on the server puts it in the finished list without going
        // through the UI.
        flow.api().closeOrder(order.getOrderNo()).blockingFirst();
        // The pager is found from the root view, since the ended list sits inside it; item 1 is
        // the finished-orders page.
        ViewPager pager = ((View) list(ended).getParent().getParent()).getRootView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        // one day's header and the order under it
        waitFor(() -> endedRows() == 2);

        ended.getView().findViewById(R.id.ll_order_number_query).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText("NO-SUCH-ORDER");
        tapInDialog(main.getString(android.R.string.ok));
        waitFor(() -> endedRows() == 0);

        ended.getView().findViewById(R.id.ll_order_number_query).performClick();
        idle();
        d = ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(order.getOrderNo());
        tapInDialog(main.getString(android.R.string.ok));
        // Searching by the real number brings back both the date header and the order.
        waitFor(() -> endedRows() == 2);

        // the date picker: cancelling drops the date filter and resets the label
        ended.getView().findViewById(R.id.ll_use_date_query).performClick();
        idle();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ended.getChildFragmentManager().findFragmentByTag("Datepickerdialog");
        dpd.getDialog().cancel();
        idle();
        assertEquals(main.getString(R.string.order_query_riqichaxun),
                ((TextView) ended.getView().findViewById(R.id.tv_use_date_query)).getText().toString());
        waitFor(() -> endedRows() == 2);
    }

    private int endedRows() {
        // Counts the adapter's data, which holds one entry per day header as well as one per
        // order.
        return ((com.belsania.wd.badminton.networking.adapter.EndedAdapter) list(ended).getAdapter()).getData().size();
    }

    private static View find(View root, Class<?> type) {
        // Depth-first search returning the first view of the given type, or null if the tree has
        // none.
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
