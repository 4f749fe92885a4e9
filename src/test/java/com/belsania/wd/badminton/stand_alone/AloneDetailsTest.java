/*
 * Exercises the plan details screen, opened from the first preset plan, against a simulated A350.
 * It covers adding a ball, starting, pausing from a running session, a one-ball trial and saving
 * as a personal plan. Each details screen is started by hand through startNext, because
 * Robolectric only records the intent. Results are read from the written frames, the toasts and
 * the "myBall" entry in MMKV. One test drops the machine first to show that start and trial are
 * then refused.
 */
package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AlonePresetBallPathFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneStartFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneTrainFragment;
import com.belsania.wd.man.MyApp;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** The details screen of a plan: its balls on the court, start and pause, trial and save. */
public class AloneDetailsTest extends AloneTestBase {

    /** The first preset plan ("Rear-court clears", 4 balls, 10 cycles) opened in details. */
    private AloneDetailsActivity openDetails(AloneManActivity man) {
        // Taps the details area of the first preset row, then starts the activity that tap asked
        // for.
        RecyclerView plans = frag(man, AlonePresetBallPathFragment.class).getView().findViewById(R.id.rv_presetBall);
        click(item(plans, 0).findViewById(R.id.ll_details));
        return (AloneDetailsActivity) startNext();
    }

    /**
     * Reads the text of the TextView with the given id under any root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsEditsStartsAndPauses() {
        AloneManActivity man = openConnected(A350);
        AloneDetailsActivity details = openDetails(man);
        // 4 balls over 10 cycles give the 40 in the round's ball label.
        assertEquals(String.format(str(R.string.round_training_ball_number), "40"), text(details.getWindow().getDecorView(), R.id.tv_train_ball));
        item(details.findViewById(R.id.rv_ball), 2).performLongClick(); // one more ball, on area 13
        idle(0);

        click(details.findViewById(R.id.bt_start));
        String frame = ascii(lastFrame());
        // N005 and five segments: the four preset balls plus the one long-pressed. C010 matches
        // the plan's 10 cycles.
        assertTrue(frame, frame.startsWith("33C010F003N005MH-20V055S075MH000V055S075MH020V055S075MH000V055S075MH000V055S075"));
        idle(400);
        // A start closes the details screen and shows the running panel on the main screen, under
        // the plan's name.
        assertTrue(details.isFinishing());
        AloneStartFragment panel = frag(man, AloneStartFragment.class);
        assertFalse(panel.isHidden());
        assertEquals("Rear-court clears", text(panel.getView(), R.id.tv_ball_road_name));

        // Back into details from the running panel: a trial is refused (the first tap while the
        // machine serves only clears the serving flag 3 s later), the button pauses.
        click(panel.getView().findViewById(R.id.tv_ball_road_name));
        // Tapping the name on the running panel opens details again, this time in the running
        // state.
        AloneDetailsActivity running = (AloneDetailsActivity) startNext();
        click(running.findViewById(R.id.tv_try));
        // Waits just past the 3 s after the first tap before tapping again.
        idle(3100);
        click(running.findViewById(R.id.tv_try));
        assertEquals(str(R.string.qiulu_yunxing), toast());
        // While running, the start button reads pause. Tapping it sends STOP, sets MyApp.isPause
        // and flips the label back to start.
        assertEquals(str(R.string.operation_archive_zanting), text(running.getWindow().getDecorView(), R.id.bt_start));
        click(running.findViewById(R.id.bt_start));
        assertEquals(STOP, lastFrame());
        assertTrue(MyApp.isPause);
        assertEquals(str(R.string.operation_archive_kaishi), text(running.getWindow().getDecorView(), R.id.bt_start));
    }

    @Test
    public void detailsTriesAndSaves() {
        AloneManActivity man = openConnected(A350);
        AloneDetailsActivity details = openDetails(man);
        click(details.findViewById(R.id.tv_try));
        // A trial sends a single ball: C001, N001 and one segment.
        assertEquals("33C001F003N001MH000V055S075\r\n", ascii(lastFrame()));
        idle(1200); // the machine serves the ball and reports it done

        click(details.findViewById(R.id.tv_sava));
        EditText title = dialog().findViewById(R.id.et_title);
        // The save popup is prefilled with the plan's title, so saving needs no typing.
        assertEquals("Rear-court clears", title.getText().toString());
        click(dialog().findViewById(R.id.tv_save));
        assertEquals(str(R.string.operation_custom_plan_save_success), toast());
        assertTrue(MMKV.defaultMMKV().decodeString("myBall").contains("\"name\":\"Rear-court clears\""));

        // Saving under the same title again is refused as already existing.
        click(details.findViewById(R.id.tv_sava));
        click(dialog().findViewById(R.id.tv_save));
        assertEquals(str(R.string.qiulu_cunzai), toast());
    }

    @Test
    public void detailsStartNeedsConnection() {
        // Ends the session on the train tab so the machine is dropped before details opens.
        AloneManActivity man = openConnected(A350);
        tab(man, 1);
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_jieshu));
        confirm();
        idle(700);
        tab(man, 2);
        AloneDetailsActivity details = openDetails(man);
        int written = frames().size();
        click(details.findViewById(R.id.bt_start));
        assertEquals(str(R.string.please_connect_device), toast());
        click(details.findViewById(R.id.tv_try));
        assertEquals(str(R.string.please_connect_device), toast());
        // No frame is written by either tap, and a refused start leaves the details screen open,
        // unlike the start in the first test.
        assertEquals(written, frames().size());
        assertFalse(details.isFinishing());
    }
}
