/*
 * Drives the details screen of a saved training plan through the shared networked-app helpers.
 * Each test signs in, rents, saves a two-ball plan, launches the app and connects. The first edits
 * the ball grid, tries the plan, saves it under a new name and checks the server's copy, then
 * starts it and checks the start panel. The second starts a plan from the saved list, reaches its
 * details through the start panel, and pauses it there.
 */
package com.belsania.wd.badminton.networking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;
import com.belsania.wd.badminton.networking.fragment.MyBallPathFragment;
import com.belsania.wd.badminton.networking.fragment.StartFragment;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.MyBallModel;
import com.belsania.wd.stubserver.ServerProbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest extends NetworkedAppTest {

    /**
     * Opens the saved-plans page and taps the first row's details button.
     */
    private DetailsActivity openSavedPlan() {
        openOperationPage(2);
        RecyclerView list = fragment(main, MyBallPathFragment.class).getView().findViewById(R.id.rv_myBall);
        click(row(list, 0).findViewById(R.id.bt_xiangqing));
        return follow(DetailsActivity.class);
    }

    @Test
    public void savedPlanIsEditedTriedSavedAndStarted() {
        signIn("13800000501");
        rent();
        savePlan("Two corners", 2, 2);
        launch();
        connect();
        DetailsActivity details = openSavedPlan();
        RecyclerView grid = details.findViewById(R.id.rv_ball);
        // The court grid has 15 cells.
        assertEquals(15, grid.getAdapter().getItemCount());
        String balls = app.getString(R.string.round_training_ball_number);
        // two balls, two cycles
        waitUntil(() -> String.format(balls, "4").equals(text(details.getWindow().getDecorView(), R.id.tv_train_ball)));

        // Long-pressing cell 9 adds a third point, so the count becomes 3 × 2 = 6; the server
        // later holds 3 roads.
        longClick(row(grid, 9));
        assertEquals(String.format(balls, "6"), text(details.getWindow().getDecorView(), R.id.tv_train_ball));
        click(details.findViewById(R.id.tv_try));
        // Try sends the plan to the machine: first the receipt, then the completion.
        awaitEvent("successfully_received_serve");
        awaitEvent("serve_completed");

        click(details.findViewById(R.id.tv_sava));
        Dialog popup = dialog();
        EditText name = popup.findViewById(R.id.et_title);
        // The save popup is filled with the plan's current name.
        assertEquals("Two corners", name.getText().toString());
        name.setText("Three corners");
        click(popup.findViewById(R.id.tv_save));
        awaitToast(R.string.operation_custom_plan_save_success);
        MyBallModel.DataBean saved = api.getMyArchive(1, "en").blockingFirst().getData().get(0);
        assertEquals("Three corners", saved.getTranslatedName());
        assertEquals(3, api.getPlanRoad(saved.getId() + "", "en").blockingFirst().getData().getRoadList().size());
        // Still one archive, so the save replaced the plan rather than adding a copy.
        assertEquals(1, api.getMyArchive(1, "en").blockingFirst().getData().size());

        // Cleared so the next awaitEvent must see a new serve receipt, not the one from the try.
        events.clear();
        click(details.findViewById(R.id.bt_start));
        awaitEvent("successfully_received_serve");
        assertTrue(details.isFinishing());
        StartFragment panel = fragment(main, StartFragment.class);
        assertFalse(panel.isHidden());
        // The panel shows the name the plan had when the details were opened, not the new saved
        // name.
        assertEquals("Two corners", text(panel.getView(), R.id.tv_ball_road_name));
    }

    @Test
    public void runningPlanIsPausedFromItsDetails() {
        signIn("13800000502");
        rent();
        savePlan("Two corners", 2, 20);
        launch();
        connect();
        openOperationPage(2);
        RecyclerView list = fragment(main, MyBallPathFragment.class).getView().findViewById(R.id.rv_myBall);
        click(row(list, 0).findViewById(R.id.bt_start));
        StartFragment panel = fragment(main, StartFragment.class);
        waitUntil("panel shown", () -> !panel.isHidden());

        // Tapping the running plan's name on the panel opens its details.
        click(panel.getView().findViewById(R.id.tv_ball_road_name));
        DetailsActivity details = follow(DetailsActivity.class);
        // While the plan runs, the start button carries the pause label; after the tap it shows
        // the start label again and MyApp.isPause is set.
        assertEquals(app.getString(R.string.operation_ongoing_zanting), text(details.getWindow().getDecorView(), R.id.bt_start));
        click(details.findViewById(R.id.bt_start));
        awaitEvent("stop_received");
        assertTrue(MyApp.isPause);
        assertEquals(app.getString(R.string.operation_archive_kaishi), text(details.getWindow().getDecorView(), R.id.bt_start));
        // Waits until the server has a status report of 9 for this order.
        waitUntil(() -> ServerProbe.reports(server, order.getId()).contains(9));
    }
}
