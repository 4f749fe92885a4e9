/*
 * Checks the saved-plan list on the operation page end to end. The test signs in, rents, saves a
 * two-by-two plan on the server and launches the app connected to the machine. It then shares and
 * starts that plan and expects the serving panel to show it. Finally it deletes the plan, which
 * must empty both the list and the server's archive.
 */
package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBallPathFragmentTest extends NetworkedAppTest {

    @Test
    public void savedPlanIsSharedStartedAndDeleted() {
        signIn("13800000301");
        rent();
        savePlan("Two corners", 2, 2);
        launch();
        connect();
        openOperationPage(2);
        MyBallPathFragment mine = fragment(main, MyBallPathFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.rv_myBall);
        View plan = row(list, 0);
        assertEquals("Two corners", text(plan, R.id.tv_title));

        click(plan.findViewById(R.id.bt_fenxiang));
        click(plan.findViewById(R.id.bt_start));
        // Starting only counts once the machine reports the serve event; the panel is checked
        // after that, not right after the click.
        awaitEvent("successfully_received_serve");
        StartFragment panel = fragment(main, StartFragment.class);
        assertFalse(panel.isHidden());
        assertEquals("Two corners", text(panel.getView(), R.id.tv_ball_road_name));

        click(row(list, 0).findViewById(R.id.bt_remve));
        confirm(R.string.other_sure);
        awaitToast(R.string.remove_ok);
        // The adapter reports one more item than there are saved plans, so a count of 1 means the
        // plan list is empty.
        assertEquals(0, list.getAdapter().getItemCount() - 1);
        // Asks the server itself, so a deletion that only removed the row locally would fail here.
        assertTrue(api.getMyArchive(1, "en").blockingFirst().getData().isEmpty());
    }
}
