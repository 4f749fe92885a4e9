/*
 * Drives the pickleball operation tab end to end through the PickleRun harness: each test builds a
 * fresh run, connects a simulated P800 or leaves it unconnected, and taps real views on the
 * preset, custom and saved pages. Expected machine frames are built with PickleRun.head and road
 * and compared with the last write logged by the BLE layer. Since the machine answers after 100
 * ms, most taps are followed by an idle of 300 ms or more before frames are checked.
 */
package com.belsania.wd.badminton.pickleball;

import static com.belsania.wd.badminton.pickleball.PickleRun.head;
import static com.belsania.wd.badminton.pickleball.PickleRun.road;
import static com.belsania.wd.badminton.pickleball.PickleRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.pickleball.fragment.PickleCustomBallPathFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleMyBallPathFragment;
import com.belsania.wd.badminton.pickleball.fragment.PickleStartFragment;
import com.belsania.wd.man.MyApp;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The operation tab: preset programs, the custom builder, saved programs, the running panel and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class PickleOperationTest {

    /**
     * Assigned first in every test. close() dereferences it, so a test must create the run before
     * anything else.
     */
    private PickleRun run;

    /**
     * Destroys every screen and drops the scan and link, so that no subscriber or connection
     * reaches the next test.
     */
    @After
    public void close() {
        run.close();
    }

    /**
     * The running panel counts as shown when the PickleStartFragment is not hidden. fragment()
     * throws if no such fragment is attached at all.
     */
    private boolean panelShown(PickleManActivity screen) {
        return !PickleRun.fragment(screen, PickleStartFragment.class).isHidden();
    }

    /** Preset programs come from the bundled files; a row opens its video and its details, and starts. */
    @Test
    public void presetVideoDetailsAndStart() {
        run = new PickleRun(PickleRun.P800);
        PickleManActivity screen = run.connected();
        run.page(screen, 0);
        // The P800 preset page is expected to list four categories and two plans.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        RecyclerView plans = screen.findViewById(R.id.rv_presetBall);
        assertEquals(2, plans.getAdapter().getItemCount());

        // row() measures the list at 1080 px wide before looking up the holder, so the row exists
        // even though nothing has drawn it.
        View first = row(plans, 0);
        first.findViewById(R.id.iv_head).performClick();
        Intent video = shadowOf(run.app).getNextStartedActivity();
        assertTrue(video.getComponent().getClassName().endsWith(".VideoPlayActivity"));
        assertEquals("https://video.example/pickle/forehand.mp4", video.getStringExtra("videoUrl"));
        // The second preset has no video: tapping its head only shows the empty toast and starts
        // no activity.
        row(plans, 1).findViewById(R.id.iv_head).performClick();
        run.idle(0);
        assertEquals(screen.getString(R.string.ship_empy), run.toast());
        assertNull(shadowOf(run.app).getNextStartedActivity());

        first.findViewById(R.id.ll_details).performClick();
        Intent details = shadowOf(run.app).getNextStartedActivity();
        assertEquals(PickleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Forehand fixed point", details.getStringExtra("title"));
        assertEquals(1, details.getIntExtra("inx", 0));
        // The first preset has a single road, so one road is passed to the details screen.
        assertEquals(1, ((List<?>) details.getSerializableExtra("roadList")).size());

        first.findViewById(R.id.bt_start).performClick();
        run.idle(300);
        // head gives "3333", then "43" + "303130" (cycles "010" as ASCII hex), "46" + "303033"
        // (frequency 3) and "4e" + "303031" (one road). Power is max(55 + 0, 26) = 55.
        assertEquals(head("3333", 10, 3, 1) + road(34, 24, 55, 0), run.lastFrame());
        assertTrue(panelShown(screen));
        // MyApp.isServe was reset to false by the PickleRun constructor, so a true value here
        // comes from this start.
        assertTrue(MyApp.isServe);
    }

    /** A preset start with no machine connected only asks to connect. */
    @Test
    public void presetStartNeedsAMachine() {
        // chosen() only stores the pickleball mode, so the app opens there without connecting
        // anything.
        run = new PickleRun(PickleRun.P800).chosen();
        PickleManActivity screen = (PickleManActivity) run.launch();
        // Gives the launcher and the screens it opens a second of looper time before the tab
        // switch.
        run.idle(1000);
        ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).setCurrentTab(2);
        run.idle(0);
        run.page(screen, 0);
        row(screen.findViewById(R.id.rv_presetBall), 0).findViewById(R.id.bt_start).performClick();
        run.idle(0);
        assertEquals(screen.getString(R.string.please_connect_device), run.toast());
        // No write was logged at all, so the start was refused before any frame reached the
        // machine.
        assertTrue(run.frames().isEmpty());
        assertFalse(panelShown(screen));
    }

    /** The custom builder: a ball on an area, tried once, started, then saved under a name. */
    @Test
    public void customStartTryAndSave() {
        run = new PickleRun(PickleRun.P800);
        PickleManActivity screen = run.connected();
        run.page(screen, 1);
        View custom = PickleRun.fragment(screen, PickleCustomBallPathFragment.class).getView();
        RecyclerView grid = custom.findViewById(R.id.rv_ball);
        // The custom grid has 25 areas to place balls on.
        assertEquals(25, grid.getAdapter().getItemCount());

        custom.findViewById(R.id.bt_start).performClick();
        run.idle(0);
        // Starting with no ball placed is refused with a toast.
        assertEquals(screen.getString(R.string.operation_custom_plan_no_road), run.toast());

        // A long press on the first area adds one ball, which is sent as road(18, 20, 50, 0).
        row(grid, 0).performLongClick();
        run.idle(0);
        assertEquals(String.format(screen.getString(R.string.round_training_ball_number), "1"),
                ((TextView) custom.findViewById(R.id.tv_train_ball)).getText().toString());

        custom.findViewById(R.id.tv_try).performClick();
        run.idle(300);
        // A try sends the program with one cycle and leaves the running panel hidden.
        assertEquals(head("3333", 1, 3, 1) + road(18, 20, 50, 0), run.lastFrame());
        assertFalse(panelShown(screen));
        run.idle(1500); // the one ball is out: the machine reports the program done

        custom.findViewById(R.id.bt_start).performClick();
        run.idle(300);
        // A real start sends the same road with 999 cycles and shows the panel.
        assertEquals(head("3333", 999, 3, 1) + road(18, 20, 50, 0), run.lastFrame());
        assertTrue(panelShown(screen));

        custom.findViewById(R.id.tv_sava).performClick();
        run.idle(0);
        run.tapInDialog(PickleRun.label(screen, "pk_save"));
        // Saving with an empty name is refused, and the dialog stays open for the name to be
        // typed.
        assertEquals(screen.getString(R.string.operation_custom_plan_save_input_placeholder), run.toast());
        ((EditText) run.dialog().findViewById(R.id.et_title)).setText("Corner");
        run.tapInDialog(PickleRun.label(screen, "pk_save"));
        assertEquals(screen.getString(R.string.operation_custom_plan_save_success), run.toast());
        String saved = MMKV.defaultMMKV().decodeString("myPickleBall");
        // The stored JSON keeps the start's 999 cycles and the P800 type code "8" for the road.
        assertTrue(saved, saved.contains("\"name\":\"Corner\"") && saved.contains("\"devicePosition\":\"底线\"")
                && saved.contains("\"num\":999") && saved.contains("\"deviceType\":\"8\""));

        custom.findViewById(R.id.tv_sava).performClick();
        run.idle(0);
        ((EditText) run.dialog().findViewById(R.id.et_title)).setText("Corner");
        run.tapInDialog(PickleRun.label(screen, "pk_save"));
        // A second save under an existing name is rejected with the already-exists toast.
        assertEquals(screen.getString(R.string.qiulu_cunzai), run.toast());
    }

    /** Saved programs: listed from "myPickleBall", started, opened in details, exported and deleted. */
    @Test
    public void savedStartDetailsDelete() {
        run = new PickleRun(PickleRun.P800);
        // Stored before the screen is created, in the same layout the save popup writes.
        MMKV.defaultMMKV().encode("myPickleBall", PickleRun.SAVED);
        PickleManActivity screen = run.connected();
        run.page(screen, 2);
        View saved = PickleRun.fragment(screen, PickleMyBallPathFragment.class).getView();
        RecyclerView list = saved.findViewById(R.id.rv_myBall);
        assertEquals(1, list.getAdapter().getItemCount());
        View plan = row(list, 0);
        assertEquals("Two corners", ((TextView) plan.findViewById(R.id.tv_title)).getText().toString());

        plan.findViewById(R.id.bt_start).performClick();
        run.idle(300);
        // The stored plan has random true, ten cycles and frequency 3. Its expected code is
        // "3430", against "3333" for the preset and custom plans, and the head counts two roads.
        assertEquals(head("3430", 10, 3, 2) + road(18, 20, 50, 0) + road(82, 20, 50, 0), run.lastFrame());
        assertTrue(panelShown(screen));

        plan.findViewById(R.id.bt_xiangqing).performClick();
        Intent details = shadowOf(run.app).getNextStartedActivity();
        assertEquals(PickleDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Two roads here, and the random flag is handed to the details screen.
        assertEquals(2, details.getIntExtra("inx", 0));
        assertTrue(details.getBooleanExtra("isRandom", false));

        saved.findViewById(R.id.bt_daochu).performClick();
        run.idle(0);
        // Exporting writes exactly one file into the app's documents directory.
        assertEquals(1, run.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).list().length);

        plan.findViewById(R.id.bt_remve).performClick();
        run.idle(0);
        run.tapInDialog(screen.getString(R.string.other_sure));
        assertEquals(screen.getString(R.string.remove_ok), run.toast());
        // After confirming, the plan's name is gone from the stored JSON.
        assertFalse(MMKV.defaultMMKV().decodeString("myPickleBall").contains("Two corners"));
    }

    /** The running panel pauses, resumes the same random program at the changed frequency, and finishes. */
    @Test
    public void runningPanelPauseResumeFrequencyFinish() {
        run = new PickleRun(PickleRun.P800);
        MMKV.defaultMMKV().encode("myPickleBall", PickleRun.SAVED);
        PickleManActivity screen = run.connected();
        run.page(screen, 2);
        row(screen.findViewById(R.id.rv_myBall), 0).findViewById(R.id.bt_start).performClick();
        run.idle(300);
        View panel = PickleRun.fragment(screen, PickleStartFragment.class).getView();

        panel.findViewById(R.id.ll_suspend_ball).performClick();
        run.idle(600);
        // Pausing sends the bare "3335" frame.
        assertEquals("3335", run.lastFrame());
        assertEquals(screen.getString(R.string.faqiuting), run.toast());

        // ButtonDelayUtil measures wall-clock time, which idle() does not advance, so a real 550
        // ms sleep is needed before the next tap registers.
        PickleRun.clickWindow();
        panel.findViewById(R.id.tv_zengjia).performClick();
        run.idle(0);
        // One increment raises frequency 3 to 4, shown with two digits.
        assertEquals("04", ((TextView) panel.findViewById(R.id.tv_1)).getText().toString());
        panel.findViewById(R.id.ll_suspend_ball).performClick();
        run.idle(600);
        // Resuming resends the whole random program with frequency 4 ("303034") rather than a
        // short resume code.
        assertEquals(head("3430", 10, 4, 2) + road(18, 20, 50, 0) + road(82, 20, 50, 0), run.lastFrame());

        PickleRun.clickWindow();
        panel.findViewById(R.id.ll_finish_ball).performClick();
        run.idle(700);
        // Finishing also ends with "3335", and the panel is hidden again.
        assertEquals("3335", run.lastFrame());
        assertFalse(panelShown(screen));
        assertTrue(MyApp.isPause);
    }

    /** Details of a saved program: tried, saved over the old one, and started into the running panel. */
    @Test
    public void detailsTrySaveAndStart() {
        run = new PickleRun(PickleRun.P800);
        MMKV.defaultMMKV().encode("myPickleBall", PickleRun.SAVED);
        PickleManActivity screen = run.connected();
        run.page(screen, 2);
        row(screen.findViewById(R.id.rv_myBall), 0).findViewById(R.id.bt_xiangqing).performClick();
        // follow() starts the details activity that the tap queued and returns it as the top
        // screen.
        PickleDetailsActivity details = (PickleDetailsActivity) run.follow();
        run.idle(0);

        details.findViewById(R.id.tv_try).performClick();
        run.idle(300);
        // Only the prefix is checked: a try from details carries a single cycle.
        assertTrue(run.lastFrame(), run.lastFrame().startsWith("3430" + "43" + PickleRun.a3(1)));
        // Lets the tried program run out before the speed is edited.
        run.idle(3000);

        EditText speed = details.findViewById(R.id.et_intensity);
        speed.setText("51");
        // The edited speed is taken on the Done action. Setting the text alone is not enough.
        speed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        details.findViewById(R.id.tv_sava).performClick();
        run.idle(0);
        // The save dialog opens prefilled with the plan's current name.
        assertEquals("Two corners", ((EditText) run.dialog().findViewById(R.id.et_title)).getText().toString());
        ((EditText) run.dialog().findViewById(R.id.et_title)).setText("Two corners B");
        run.tapInDialog(PickleRun.label(details, "pk_save"));
        String saved = MMKV.defaultMMKV().decodeString("myPickleBall");
        // The renamed plan replaces the old entry instead of being added beside it.
        assertTrue(saved, saved.contains("Two corners B") && !saved.contains("\"Two corners\""));

        details.findViewById(R.id.bt_start).performClick();
        run.idle(400);
        // Only the second road carries the new speed, 51, and its power is max(51, 26) = 51.
        assertEquals(head("3430", 10, 3, 2) + road(18, 20, 50, 0) + road(82, 20, 51, 0), run.lastFrame());
        assertTrue(details.isFinishing());
        // Details finishes itself, and follow() destroys it and resumes the operation screen
        // beneath it.
        assertEquals(screen, run.follow());
        assertTrue(panelShown(screen));

        // Back on 我的存档, the saved plan starts with the edited speed.
        PickleRun.clickWindow();
        // Lets the started program run before the list row is tapped again.
        run.idle(3000);
        row(screen.findViewById(R.id.rv_myBall), 0).findViewById(R.id.bt_start).performClick();
        run.idle(300);
        // Starting from the list gives the same frame, so the edited speed was stored.
        assertEquals(head("3430", 10, 3, 2) + road(18, 20, 50, 0) + road(82, 20, 51, 0), run.lastFrame());
    }
}
