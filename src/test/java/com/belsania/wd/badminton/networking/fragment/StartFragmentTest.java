/*
 * Exercises the serving panel (StartFragment) that appears once a preset plan starts. startPreset
 * opens operation page 0, taps the first preset's start button and waits until the panel is
 * visible. One test pauses, changes the frequency, resumes and finishes, checking the machine
 * events and the reports the server records for the order. The other lets serving complete and
 * then lets the order's time run out. In each case the panel must hide and MainActivity's isHide
 * flag must be false.
 */
package com.belsania.wd.badminton.networking.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.NetworkedAppTest;
import com.belsania.wd.stubserver.ServerProbe;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest extends NetworkedAppTest {

    private StartFragment startPreset() {
        openOperationPage(0);
        PresetBallPathFragment preset = fragment(main, PresetBallPathFragment.class);
        RecyclerView plans = preset.getView().findViewById(R.id.rv_presetBall);
        click(row(plans, 0).findViewById(R.id.bt_start));
        StartFragment panel = fragment(main, StartFragment.class);
        // The panel is shown asynchronously after the start command, so the helper polls instead
        // of asserting right after the click.
        waitUntil("panel shown", () -> !panel.isHidden());
        return panel;
    }

    @Test
    public void panelPausesResumesChangesFrequencyAndFinishes() {
        signIn("13800000401");
        rent();
        launch();
        connect();
        View panel = startPreset().getView();
        // While serving, the pause/resume button shows the pause label; after the stop event it
        // shows the start label, and the device settings row appears.
        assertEquals(app.getString(R.string.operation_ongoing_zanting), text(panel, R.id.tv_ps));

        click(panel.findViewById(R.id.ll_suspend_ball));
        awaitEvent("stop_received");
        assertEquals(app.getString(R.string.operation_ongoing_kaishi), text(panel, R.id.tv_ps));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_set_dev).getVisibility());
        // The frequency is shown as two digits, so one increment from "05" must read "06".
        int frequency = Integer.parseInt(text(panel, R.id.tv_1));
        click(panel.findViewById(R.id.tv_zengjia));
        assertEquals(String.format("%02d", frequency + 1), text(panel, R.id.tv_1));

        // Clearing the recorded events makes the wait below need a new serve event; one from the
        // first start would otherwise satisfy it at once.
        events.clear();
        click(panel.findViewById(R.id.ll_suspend_ball));
        awaitEvent("successfully_received_serve");
        assertEquals(app.getString(R.string.operation_ongoing_zanting), text(panel, R.id.tv_ps));

        click(panel.findViewById(R.id.ll_finish_ball));
        assertTrue(fragment(main, StartFragment.class).isHidden());
        assertFalse(main.isHide);
        // Pausing, resuming and finishing must leave exactly these three report codes, in this
        // order, on the server for the order.
        assertEquals(Arrays.asList(9, 10, 11), ServerProbe.reports(server, order.getId()));
    }

    @Test
    public void panelClosesWhenServingCompletesOrTheOrderTimeRunsOut() {
        signIn("13800000402");
        rent();
        launch();
        connect();
        openTab(1);
        startPreset();
        // Here serving is left to run until the machine reports completion, which must close the
        // panel without a tap.
        awaitEvent("serve_completed");
        assertTrue(fragment(main, StartFragment.class).isHidden());
        assertFalse(main.isHide);

        startPreset();
        // Advances the main looper's clock by 61 minutes, which passes the order's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        settle();
        awaitEvent("TIME_OVER");
        awaitEvent("order_over");
        assertTrue(fragment(main, StartFragment.class).isHidden());
        assertFalse(main.isHide);
        assertTrue(ServerProbe.reports(server, order.getId()).contains(11));
        // The server must no longer list the order as running once time is up.
        assertTrue(api.loadOrderListData(0, "", "", "en").blockingFirst().getData().isEmpty());
    }
}
