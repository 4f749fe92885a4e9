/*
 * Tests the custom ball-route page using NetworkedAppTest's helpers: sign in with a phone used by
 * no other test, rent, launch, connect and open operation page 1. The tests press cells of the
 * 15-cell area grid to build a route, then check trying, saving and starting it, keeping the ball
 * strip and numbering in step when a ball is deleted, and the refusals when the machine is not
 * connected or the route is empty.
 */
package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.MyBallModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomBallPathFragmentTest extends NetworkedAppTest {

    @Test
    public void routeFromTheAreaGridIsTriedSavedAndStarted() {
        signIn("13800000201");
        rent();
        launch();
        connect();
        openOperationPage(1);
        CustomBallPathFragment custom = fragment(main, CustomBallPathFragment.class);
        RecyclerView grid = custom.getView().findViewById(R.id.rv_ball);
        assertEquals(15, grid.getAdapter().getItemCount());

        // Long presses on cells 7 and 2 add two balls, so the ball count label is filled with "2".
        longClick(row(grid, 7));
        longClick(row(grid, 2));
        assertEquals(String.format(app.getString(R.string.round_training_ball_number), "2"),
                text(custom.getView(), R.id.tv_train_ball));
        // Try sends the route. The receive event is awaited, MyApp.isTry marks the run as a trial,
        // and serve_completed must arrive before saving.
        click(custom.getView().findViewById(R.id.tv_try));
        awaitEvent("successfully_received_serve");
        assertTrue(MyApp.isTry);
        awaitEvent("serve_completed");

        click(custom.getView().findViewById(R.id.tv_sava));
        // Saving asks for a title in a popup. The archive listed first by getMyArchive(1, "en")
        // must then carry that title.
        Dialog popup = dialog();
        ((EditText) popup.findViewById(R.id.et_title)).setText("Two corners");
        click(popup.findViewById(R.id.tv_save));
        awaitToast(R.string.operation_custom_plan_save_success);
        List<MyBallModel.DataBean> saved = api.getMyArchive(1, "en").blockingFirst().getData();
        assertEquals("Two corners", saved.get(0).getTranslatedName());

        // Clearing the recorded events makes the next await wait for this start's own receive
        // event, not the one left from the trial.
        events.clear();
        click(custom.getView().findViewById(R.id.bt_start));
        awaitEvent("successfully_received_serve");
        // Starting shows the StartFragment panel, which names the route with the custom-route
        // label.
        StartFragment panel = fragment(main, StartFragment.class);
        assertFalse(panel.isHidden());
        assertEquals(app.getString(R.string.operation_zidingyi), text(panel.getView(), R.id.tv_ball_road_name));
    }

    @Test
    public void deletingABallKeepsTheStripAndTheNumbersInStep() {
        signIn("13800000203");
        rent();
        launch();
        connect();
        openOperationPage(1);
        CustomBallPathFragment custom = fragment(main, CustomBallPathFragment.class);
        RecyclerView grid = custom.getView().findViewById(R.id.rv_ball);
        RecyclerView strip = custom.getView().findViewById(R.id.rv_horizontal_ball);
        // Two long presses on cell 7, then a short press on cell 2, leave the strip empty. A short
        // press back on cell 7 shows its balls, and deleting the first one after confirmation
        // leaves one entry with the parameter label renumbered to 1.
        longClick(row(grid, 7));
        longClick(row(grid, 7));
        click(row(grid, 2));
        assertEquals(0, strip.getAdapter().getItemCount());

        click(row(grid, 7));
        longClick(row(strip, 0));
        confirm(R.string.other_sure);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(String.format(app.getString(R.string.number_ball_parameter_setting), 1),
                text(custom.getView(), R.id.tv_parameter));
    }

    @Test
    public void routeWithoutBallsOrConnectionIsRefused() {
        signIn("13800000202");
        rent();
        launch();
        openOperationPage(1);
        CustomBallPathFragment custom = fragment(main, CustomBallPathFragment.class);
        // Before connect() runs, starting is refused with the connect prompt. Once connected, both
        // start and save are refused for an empty route, and no serve is ever received.
        click(custom.getView().findViewById(R.id.bt_start));
        awaitToast(R.string.please_connect_device);

        connect();
        click(custom.getView().findViewById(R.id.bt_start));
        awaitToast(R.string.operation_custom_plan_no_road);
        click(custom.getView().findViewById(R.id.tv_sava));
        awaitToast(R.string.operation_custom_plan_no_road);
        assertFalse(events.contains("successfully_received_serve"));
    }
}
