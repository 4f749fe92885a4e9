/*
 * Covers the preset plan list on the networked operation tab, built on NetworkedAppTest's sign-in,
 * rent, launch and connect steps. A started plan must reach the machine and show the serving panel
 * under the plan's name. The start button must be refused, each time with its own toast, when
 * there is no order, no connection or a device of another type. The pole buttons must drive the
 * machine, each leaving its own value on the server. Plan details must open with the plan's title.
 */
package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;
import com.belsania.wd.badminton.networking.activity.DetailsActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.stubserver.ServerProbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetBallPathFragmentTest extends NetworkedAppTest {

    private RecyclerView plans() {
        // Looked up anew on each call because the list is re-read after state changes such as
        // renting or connecting.
        return fragment(main, PresetBallPathFragment.class).getView().findViewById(R.id.rv_presetBall);
    }

    @Test
    public void presetPlanStartsOnTheMachineAndShowsTheServingPanel() {
        signIn("13800000101");
        rent();
        launch();
        connect();
        openOperationTab();
        View plan = row(plans(), 0);
        String name = text(plan, R.id.tv_title);
        click(plan.findViewById(R.id.bt_start));
        awaitEvent("successfully_received_serve");
        StartFragment panel = fragment(main, StartFragment.class);
        assertFalse(panel.isHidden());
        assertEquals(name, text(panel.getView(), R.id.tv_ball_road_name));
    }

    @Test
    public void planIsRefusedWithoutOrderConnectionOrMatchingDevice() {
        signIn("13800000102");
        // a machine of this type was rented before; no order runs now
        app.getSharedPreferences("mmkv.default", 0).edit().putInt("device_type", DEVICE_TYPE).commit();
        launch();
        openOperationTab();
        // Before anything is rented, tapping a row's head icon shows the ship_empy toast; the
        // start button then reports that there is no order.
        click(row(plans(), 0).findViewById(R.id.iv_head));
        awaitToast(R.string.ship_empy);
        click(row(plans(), 0).findViewById(R.id.bt_start));
        awaitToast(R.string.operation_message_no_order);

        // Renting removes the order refusal, so the same tap now fails only on the missing
        // connection.
        rent();
        click(row(plans(), 0).findViewById(R.id.bt_start));
        awaitToast(R.string.please_connect_device);

        connect();
        // Overwriting the connected device type after connect() makes it differ from the plans'
        // type, so both start and details are refused.
        MyApp.DEVICE_TYPE = 1;
        click(row(plans(), 0).findViewById(R.id.bt_start));
        awaitToast(R.string.device_type_mismatch);
        click(row(plans(), 0).findViewById(R.id.ll_details));
        awaitToast(R.string.device_type_mismatch);
        // None of the refusals may open a screen or send a serve command to the machine.
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        assertFalse(events.contains("successfully_received_serve"));
    }

    @Test
    public void poleIsRaisedLoweredAndStoppedOnTheMachineAndReported() {
        signIn("13800000103");
        rent();
        launch();
        connect();
        openOperationTab();
        View page = fragment(main, PresetBallPathFragment.class).getView();
        // The pole controls are visible only in this connected, rented state.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sjt).getVisibility());
        click(page.findViewById(R.id.bt_litre));
        awaitEvent("electric_pole_raising");
        // Each button waits for both the machine event and the pole value the server then records
        // for that machine, which is different for raise, lower and stop.
        waitUntil(() -> "51".equals(ServerProbe.pole(server, MACHINE)));
        click(page.findViewById(R.id.bt_drop));
        awaitEvent("electric_lever_lowering");
        waitUntil(() -> "53".equals(ServerProbe.pole(server, MACHINE)));
        click(page.findViewById(R.id.bt_stop));
        awaitEvent("electric_lever_pause");
        waitUntil(() -> "55".equals(ServerProbe.pole(server, MACHINE)));
    }

    @Test
    public void planDetailsOpenWithThePlanFromTheServer() {
        signIn("13800000104");
        rent();
        launch();
        openOperationTab();
        View plan = row(plans(), 0);
        String name = text(plan, R.id.tv_title);
        click(plan.findViewById(R.id.ll_details));
        // follow moves to the activity the click started; its intent carries the title read from
        // the row, so the details screen shows the same plan.
        DetailsActivity details = follow(DetailsActivity.class);
        assertEquals(name, details.getIntent().getStringExtra("title"));
        assertEquals(1, details.getIntent().getIntExtra("inx", 0));
    }
}
