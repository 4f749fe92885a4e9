/*
 * Checks the preset plans read from bundled data on the operation tab of a connected machine. It
 * covers filtering by category, the intent that opens a plan's details, the start frame, and the
 * running panel's pause, interval change, resume and finish. It also drives the lift pole buttons,
 * which show on the A350 and not on the A200. Outcomes are read from the frames written to the
 * machine and the latest toast, and equal frame counts show that a refused tap wrote nothing.
 */
package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AlonePresetBallPathFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneStartFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneTrainFragment;

import java.util.List;

import org.junit.Test;

/** Preset plans from the bundled data, the running-session panel and the lift pole. */
public class AlonePresetTest extends AloneTestBase {

    @Test
    public void presetPlansListOpenAndStart() {
        AloneManActivity man = openConnected(A350);
        View preset = frag(man, AlonePresetBallPathFragment.class).getView();
        RecyclerView categories = preset.findViewById(R.id.rv_category);
        RecyclerView plans = preset.findViewById(R.id.rv_presetBall);
        // The bundled data has two categories, and two plans are listed before any category is
        // tapped.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(2, plans.getAdapter().getItemCount());

        click(row(categories, "Random"));
        // Random narrows the list to its single plan; Fixed-point then brings back Rear-court
        // clears.
        assertEquals(1, plans.getAdapter().getItemCount());
        assertTrue(texts(item(plans, 0)).contains("Full-court random"));
        click(row(categories, "Fixed-point"));

        View clears = row(plans, "Rear-court clears");
        click(clears.findViewById(R.id.iv_head));
        // Tapping the plan's image shows the ship_empy message.
        assertEquals(str(R.string.ship_empy), toast());

        click(clears.findViewById(R.id.ll_details));
        Intent details = nextStarted();
        assertEquals(AloneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Rear-court clears", details.getStringExtra("title"));
        // The intent carries the plan: 10 cycles, inx 1 for a preset, isRandom false and 4 balls.
        // The default given for isRandom is true, so false must have been set.
        assertEquals(10, details.getIntExtra("cycles", 0));
        assertEquals(1, details.getIntExtra("inx", 0));
        assertFalse(details.getBooleanExtra("isRandom", true));
        assertEquals(4, ((List<?>) details.getSerializableExtra("roadList")).size());

        click(clears.findViewById(R.id.bt_start));
        String frame = ascii(lastFrame());
        assertTrue(frame, frame.startsWith("33C010F003N004MH-20V055S075MH000"));
        // Checks the frame's length in bytes, which is the hex length over two. The 14 header
        // characters 33C010F003N004 plus the 0d0a trailer make 16. Each ball adds a 13-character
        // segment such as MH-20V055S075, so 4 balls give 16 + 52 = 68.
        assertEquals(16 + 4 * 13, lastFrame().length() / 2);
        AloneStartFragment panel = frag(man, AloneStartFragment.class);
        assertFalse(panel.isHidden());
        assertEquals("Rear-court clears", ((TextView) panel.getView().findViewById(R.id.tv_ball_road_name)).getText().toString());
        idle(200);
        // The machine's answer to the start is handled within 200 ms and shows the faqiucg
        // message.
        assertEquals(str(R.string.faqiucg), toast());
    }

    @Test
    public void presetStartNeedsConnection() {
        AloneManActivity man = openConnected(A350);
        tab(man, 1);
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_jieshu));
        confirm();
        idle(700);
        tab(man, 2);
        // Counted after the link is dropped, so an equal count shows that the refused start wrote
        // nothing.
        int written = frames().size();
        RecyclerView plans = frag(man, AlonePresetBallPathFragment.class).getView().findViewById(R.id.rv_presetBall);
        click(item(plans, 0).findViewById(R.id.bt_start));
        assertEquals(str(R.string.please_connect_device), toast());
        assertEquals(written, frames().size());
    }

    @Test
    public void runningPanelPausesResumesAndFinishes() {
        AloneManActivity man = openConnected(A350);
        View preset = frag(man, AlonePresetBallPathFragment.class).getView();
        click(row(preset.findViewById(R.id.rv_category), "Random"));
        click(item(preset.findViewById(R.id.rv_presetBall), 0).findViewById(R.id.bt_start));
        // This random plan's frame begins with 40 rather than 33, and its F003 matches the
        // interval the panel shows as 03.
        assertTrue(ascii(lastFrame()).startsWith("40C020F003N006"));
        idle(200);

        AloneStartFragment panel = frag(man, AloneStartFragment.class);
        View p = panel.getView();
        // clickLater spaces out taps that are guarded against repeats; pausing sends STOP at once.
        clickLater(p.findViewById(R.id.ll_suspend_ball));
        assertEquals(STOP, lastFrame());
        idle(200); // the machine confirms with 3732
        // Once the pause is confirmed, the two settings rows become visible.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_12).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_set_dev).getVisibility());
        assertEquals(str(R.string.faqiuting), toast());

        click(p.findViewById(R.id.tv_zengjia));
        // The increase button moves the interval shown from 03 to 04, which the resumed frame
        // carries as F004.
        assertEquals("04", ((TextView) p.findViewById(R.id.tv_1)).getText().toString());
        clickLater(p.findViewById(R.id.ll_suspend_ball));
        // A random plan resumes random, at the new interval.
        assertTrue(ascii(lastFrame()), ascii(lastFrame()).startsWith("40C020F004N006"));
        idle(200);

        clickLater(p.findViewById(R.id.ll_finish_ball));
        // Finishing sends STOP, and 700 ms later the panel is hidden.
        assertEquals(STOP, lastFrame());
        idle(700);
        assertTrue(panel.isHidden());
    }

    @Test
    public void liftPoleRaisesLowersAndStops() {
        AloneManActivity man = openConnected(A350);
        View preset = frag(man, AlonePresetBallPathFragment.class).getView();
        // An A350 shows the lift pole row.
        assertEquals(View.VISIBLE, preset.findViewById(R.id.ll_sjt).getVisibility());
        clickLater(preset.findViewById(R.id.bt_litre));
        // Raise, lower and stop each write a two-byte command plus 0d0a: 3531, 3533 and 3535.
        assertEquals("35310d0a", lastFrame());
        clickLater(preset.findViewById(R.id.bt_drop));
        assertEquals("35330d0a", lastFrame());
        clickLater(preset.findViewById(R.id.bt_stop));
        assertEquals("35350d0a", lastFrame());

        tab(man, 1);
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_jieshu));
        confirm();
        idle(700);
        tab(man, 2);
        int written = frames().size();
        // After the session ends, a lift tap is refused without writing anything.
        clickLater(preset.findViewById(R.id.bt_litre));
        assertEquals(str(R.string.please_connect_device), toast());
        assertEquals(written, frames().size());
    }

    @Test
    public void liftPoleHiddenOnA200() {
        AloneManActivity man = openConnected(A200);
        // On an A200 the row is INVISIBLE, so it still takes up its space, rather than GONE.
        assertEquals(View.INVISIBLE, frag(man, AlonePresetBallPathFragment.class).getView()
                .findViewById(R.id.ll_sjt).getVisibility());
    }
}
