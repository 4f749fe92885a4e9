/*
 * Drives the operation tab's three pages (preset programs on page 0, custom on page 1, saved on
 * page 2), the running-program panel and the details screen, and checks the frames the app writes
 * to the machine. An expected frame is header(field, cycles, frequency, road count), then one
 * road(horizontal, vertical, speed, spin) per ball, then "0d0a", and it is compared with
 * written(). ShadowLog.clear() before a step makes written() hold only that step's output, so
 * assertEquals can match it whole. Saved programs live as JSON under the MMKV key myBennisBall. A
 * running program shows TennisStartFragment, and its hidden state tells whether anything runs.
 */
package com.belsania.wd.tennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.VideoPlayActivity;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.tennis.fragment.TennisCustomBallPathFragment;
import com.belsania.wd.tennis.fragment.TennisMyBallPathFragment;
import com.belsania.wd.tennis.fragment.TennisPresetBallPathFragment;
import com.belsania.wd.tennis.fragment.TennisStartFragment;
import com.belsania.wd.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Operation tab: preset, custom and saved programs, the running-program panel and the details screen. */
public class TennisOperationTest extends TennisTestBase {

    /** 正手定点: area 12 of the baseline set, 抽球: h 50, v 30, s 65, spin 10; 10 cycles, frequency 3. */
    static final String FOREHAND = header("3333", 10, 3, 1) + road(50, 30, 65, 10) + "0d0a";

    /**
     * Pages back to 0 on each call and returns one child view of the preset row at the given
     * position, so it still works after another page was shown.
     */
    private View preset(TennisManActivity activity, int position, int child) {
        page(activity, 0);
        Fragment f = fragment(activity, TennisPresetBallPathFragment.class);
        return item(f.getView().findViewById(R.id.rv_presetBall), position).findViewById(child);
    }

    /**
     * The running-program panel: hidden while nothing runs, shown once a program starts.
     */
    private TennisStartFragment panel(TennisManActivity activity) {
        return fragment(activity, TennisStartFragment.class);
    }

    @Test
    public void presetProgramsShowVideoDetailsAndStart() {
        TennisManActivity activity = launchConnected();
        // Row 0 carries an .mp4 video and opens VideoPlayActivity; row 1 has none, so tapping its
        // head only shows ship_empy.
        tap(preset(activity, 0, R.id.iv_head));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("videoUrl").endsWith(".mp4"));
        tap(preset(activity, 1, R.id.iv_head));
        assertEquals(str(R.string.ship_empy), toast());

        tap(preset(activity, 0, R.id.ll_details));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TennisDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A preset's details intent carries inx 1 and the preset's 10 cycles.
        assertEquals(1, details.getIntExtra("inx", 0));
        assertEquals(10, details.getIntExtra("cycles", 0));

        // Starting row 0 writes the FOREHAND frame, shows the panel, toasts faqiucg and sets
        // MyApp.isServe.
        tap(preset(activity, 0, R.id.bt_start));
        idle(500);
        assertTrue(written().contains(FOREHAND));
        assertFalse(panel(activity).isHidden());
        assertEquals(str(R.string.faqiucg), toast());
        assertTrue(MyApp.isServe);
    }

    @Test
    public void presetStartNeedsTheMachine() {
        TennisManActivity activity = launch();
        // Even after seven seconds without a connect, start is refused with please_connect_device
        // and the panel stays hidden.
        idle(7000);
        tap(preset(activity, 0, R.id.bt_start));
        assertEquals(str(R.string.please_connect_device), toast());
        assertTrue(panel(activity).isHidden());
    }

    @Test
    public void runningPanelPausesResumesAtTheNewFrequencyAndFinishes() {
        TennisManActivity activity = launchConnected();
        tap(preset(activity, 0, R.id.bt_start));
        idle(500);
        View panel = panel(activity).getView();
        ShadowLog.clear();

        // The first tap on the pause control writes only STOP and shows tv_12.
        tap(panel.findViewById(R.id.ll_suspend_ball));
        idle(500);
        assertEquals(STOP, written());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_12).getVisibility());

        // tv_zengjia raises the frequency from 3 to 4, shown zero-padded as "04".
        tap(panel.findViewById(R.id.tv_zengjia));
        assertEquals("04", ((TextView) panel.findViewById(R.id.tv_1)).getText().toString());
        // waitOutTapGuard() comes before each repeat tap on a control; the resume then resends the
        // same road with the new frequency, header("3333", 10, 4, 1).
        waitOutTapGuard();
        ShadowLog.clear();
        tap(panel.findViewById(R.id.ll_suspend_ball));
        idle(500);
        assertEquals(header("3333", 10, 4, 1) + road(50, 30, 65, 10) + "0d0a", written());

        waitOutTapGuard();
        ShadowLog.clear();
        // Finish writes STOP and hides the panel again.
        tap(panel.findViewById(R.id.ll_finish_ball));
        idle(1000);
        assertEquals(STOP, written());
        assertTrue(panel(activity).isHidden());
    }

    @Test
    public void runningPanelRefusesWhileTheLinkIsDown() {
        TennisManActivity activity = launchConnected();
        tap(preset(activity, 0, R.id.bt_start));
        idle(500);
        // The link is dropped through FastBle itself, beneath the app; after the waits, the pause
        // control is refused with please_connect_device.
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        idle(100);
        idle(1000);
        tap(panel(activity).getView().findViewById(R.id.ll_suspend_ball));
        assertEquals(str(R.string.please_connect_device), toast());
    }

    /**
     * The custom page's area grid; row index n is area n + 1, so index 11 is area 12 and index 13
     * is area 14.
     */
    private RecyclerView areas(Fragment custom) {
        return custom.getView().findViewById(R.id.rv_ball);
    }

    @Test
    public void customProgramIsTriedSavedAndStarted() {
        TennisManActivity activity = launchConnected();
        page(activity, 1);
        Fragment custom = fragment(activity, TennisCustomBallPathFragment.class);
        item(areas(custom), 11).performLongClick(); // area 12: ball 1
        item(areas(custom), 13).performLongClick(); // area 14: ball 2
        View v = custom.getView();
        // Area 12 gives horizontal 50 and area 14 horizontal 70, with the same vertical 30, speed
        // 65 and spin 10.
        String ball1 = road(50, 30, 65, 10), ball2 = road(70, 30, 65, 10);

        // Try sends the ball once, as cycles 1, frequency 3 and one road, and leaves the panel
        // hidden.
        tap(v.findViewById(R.id.tv_try));
        idle(500);
        assertEquals(header("3333", 1, 3, 1) + ball2 + "0d0a", written()); // only the highlighted ball
        assertTrue(panel(activity).isHidden());

        // A saved custom plan gets num 999, which the start below sends as its cycle count.
        tap(v.findViewById(R.id.tv_sava));
        EditText title = (EditText) findInDialog(R.id.et_title);
        title.setText("drill");
        tap(findInDialog(R.id.tv_save));
        AloneMyBallBean saved = JsonUtils.JsonToObject(MMKV.defaultMMKV().decodeString("myBennisBall"), AloneMyBallBean.class);
        RoadDetailsModel.DataBean plan = saved.getData().get(0);
        assertEquals("drill", plan.getPlan().getName());
        assertEquals(999, plan.getPlan().getNum());
        assertEquals("底线", plan.getPlan().getDevicePosition());
        assertEquals(2, plan.getRoadList().size());

        // Three seconds pass and isServe is reset by hand so the start begins from a non-serving
        // state; the frame then holds num 999, frequency 3 and both balls in long-press order,
        // ball1 before ball2.
        idle(3000);
        MyApp.isServe = false;
        ShadowLog.clear();
        tap(v.findViewById(R.id.bt_start));
        idle(500);
        assertEquals(header("3333", 999, 3, 2) + ball1 + ball2 + "0d0a", written());
        assertFalse(panel(activity).isHidden());
    }

    @Test
    public void customProgramNeedsBallsATitleAndANewName() {
        TennisManActivity activity = launchConnected();
        page(activity, 1);
        Fragment custom = fragment(activity, TennisCustomBallPathFragment.class);
        View v = custom.getView();
        // With no area chosen, each of start, try and save refuses with
        // operation_custom_plan_no_road.
        for (int id : new int[]{R.id.bt_start, R.id.tv_try, R.id.tv_sava}) {
            tap(v.findViewById(id));
            assertEquals(str(R.string.operation_custom_plan_no_road), toast());
        }
        item(areas(custom), 11).performLongClick();
        tap(v.findViewById(R.id.tv_sava));
        idle(0);
        // Saving with an empty title only shows the placeholder toast, and the title is then
        // filled in the latest dialog and saved.
        tap(findInDialog(R.id.tv_save));
        assertEquals(str(R.string.operation_custom_plan_save_input_placeholder), toast());
        ((EditText) findInDialog(R.id.et_title)).setText("drill");
        tap(findInDialog(R.id.tv_save));
        // A second save under the existing name "drill" is refused with qiulu_cunzai.
        tap(v.findViewById(R.id.tv_sava));
        idle(0);
        ((EditText) findInDialog(R.id.et_title)).setText("drill");
        tap(findInDialog(R.id.tv_save));
        assertEquals(str(R.string.qiulu_cunzai), toast());
    }

    /**
     * Two stored plans: "one" is fixed, 底线, num 999, frequency 3, one road in area 12; "two" is
     * random, 中线, num 2, frequency 5, one road in area 14.
     */
    static final String SAVED = "{\"data\":[{\"plan\":{\"areaType\":\"\",\"name\":\"one\",\"random\":false,\"devicePosition\":\"底线\",\"frequency\":3,\"num\":999,\"coverUrl\":\"\"},"
            + "\"roadList\":[{\"areaId\":12,\"deviceType\":\"1\",\"type\":\"1\",\"horizontal\":50,\"name\":\"抽球\",\"speed\":65,\"vertical\":30,\"setting\":true,\"xuan\":10}]},"
            + "{\"plan\":{\"areaType\":\"\",\"name\":\"two\",\"random\":true,\"devicePosition\":\"中线\",\"frequency\":5,\"num\":2,\"coverUrl\":\"\"},"
            + "\"roadList\":[{\"areaId\":14,\"deviceType\":\"1\",\"type\":\"3\",\"horizontal\":70,\"name\":\"平击球\",\"speed\":63,\"vertical\":27,\"setting\":false,\"xuan\":0}]}]}";

    @Test
    public void savedProgramsStartShowDetailsDeleteAndExport() throws Exception {
        // The JSON is stored before launch so the saved page lists both plans from the start.
        MMKV.defaultMMKV().encode("myBennisBall", SAVED);
        TennisManActivity activity = launchConnected();
        page(activity, 2);
        Fragment mine = fragment(activity, TennisMyBallPathFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.rv_myBall);
        assertEquals(2, list.getAdapter().getItemCount());

        // Starting plan two sends num 2 as cycles, frequency 5 and one road, then road(70, 27, 63,
        // 0) from its horizontal, vertical, speed and xuan.
        tap(item(list, 1).findViewById(R.id.bt_start));
        idle(500);
        assertEquals(header("3430", 2, 5, 1) + road(70, 27, 63, 0) + "0d0a", written());
        assertFalse(panel(activity).isHidden());
        View pause = panel(activity).getView().findViewById(R.id.ll_suspend_ball);
        // Pause then resume must resend exactly the same frame.
        tap(pause);
        idle(500);
        waitOutTapGuard();
        ShadowLog.clear();
        tap(pause); // a random program resumes random
        idle(500);
        assertEquals(header("3430", 2, 5, 1) + road(70, 27, 63, 0) + "0d0a", written());

        // A saved plan's details intent carries inx 2 and the plan name as title, against inx 1
        // for a preset.
        tap(item(list, 0).findViewById(R.id.bt_xiangqing));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TennisDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("inx", 0));
        assertEquals("one", details.getStringExtra("title"));

        // Removing row 0 after the confirmation leaves only "two" in myBennisBall.
        tap(item(list, 0).findViewById(R.id.bt_remve));
        tapInDialog(str(R.string.other_sure));
        assertEquals(str(R.string.remove_ok), toast());
        AloneMyBallBean left = JsonUtils.JsonToObject(MMKV.defaultMMKV().decodeString("myBennisBall"), AloneMyBallBean.class);
        assertEquals(1, left.getData().size());
        assertEquals("two", left.getData().get(0).getPlan().getName());

        // Once storage permissions are granted, export writes a single file into the app's
        // external Documents directory, holding the remaining plan.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(mine.getView().findViewById(R.id.bt_daochu));
        File[] exported = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, exported.length);
        assertTrue(new String(Files.readAllBytes(exported[0].toPath()), StandardCharsets.UTF_8).contains("\"two\""));
    }

    @Test
    public void detailsEditTrySaveStartAndPause() {
        TennisManActivity activity = launchConnected();
        tap(preset(activity, 0, R.id.ll_details));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        man.pause().stop(); // covered by the details screen
        ActivityController<TennisDetailsActivity> details = Robolectric.buildActivity(TennisDetailsActivity.class, intent).setup();
        TennisDetailsActivity d = details.get();
        // The details screen opens with the preset's horizontal value, 50.
        assertEquals("50", ((EditText) d.findViewById(R.id.et_leftAndRight)).getText().toString());

        tap(d.findViewById(R.id.tv_leftAndRight_top)); // left/right 50 -> 51
        // Try sends the edited road once: cycles 1, frequency 3, road(51, 30, 65, 10).
        tap(d.findViewById(R.id.tv_try));
        idle(500);
        String edited = road(51, 30, 65, 10);
        assertEquals(header("3333", 1, 3, 1) + edited + "0d0a", written());

        // The save dialog is prefilled with the intent's title; saving stores horizontal 51 in the
        // first saved plan.
        tap(d.findViewById(R.id.tv_sava));
        assertEquals(intent.getStringExtra("title"), ((EditText) findInDialog(R.id.et_title)).getText().toString());
        tap(findInDialog(R.id.tv_save));
        AloneMyBallBean saved = JsonUtils.JsonToObject(MMKV.defaultMMKV().decodeString("myBennisBall"), AloneMyBallBean.class);
        assertEquals(51, saved.getData().get(0).getRoadList().get(0).getHorizontal());

        idle(3000);
        ShadowLog.clear();
        // Start sends the preset's 10 cycles with the edited road and finishes the details screen;
        // the main screen is then resumed and must show the panel.
        tap(d.findViewById(R.id.bt_start));
        idle(500);
        assertEquals(header("3333", 10, 3, 1) + edited + "0d0a", written());
        assertTrue(d.isFinishing());
        details.pause().stop().destroy();
        man.restart().resume();
        assertFalse(panel(activity).isHidden());

        // back on the tennis screens, 我的存档 starts the saved plan with the edit
        page(activity, 2);
        View start = item(fragment(activity, TennisMyBallPathFragment.class).getView().findViewById(R.id.rv_myBall), 0)
                .findViewById(R.id.bt_start);
        waitOutTapGuard();
        tap(start); // the machine's 3730 set isServe: this tap only clears it 3 s later
        idle(3000);
        waitOutTapGuard();
        ShadowLog.clear();
        // After the 3 s wait this second tap sends the saved plan with the edit: cycles 10,
        // frequency 3, horizontal 51.
        tap(start);
        idle(500);
        assertEquals(header("3333", 10, 3, 1) + edited + "0d0a", written());

        // opened again from the running panel: try refuses, start pauses
        tap(panel(activity).getView().findViewById(R.id.tv_ball_road_name));
        ActivityController<TennisDetailsActivity> again = Robolectric.buildActivity(TennisDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        tap(again.get().findViewById(R.id.tv_try)); // the machine's 3730 set isServe: this tap only clears it 3 s later
        idle(3000);
        tap(again.get().findViewById(R.id.tv_try));
        // With a program running, try from the details screen is refused with qiulu_yunxing, and
        // start pauses instead, writing only STOP.
        assertEquals(str(R.string.qiulu_yunxing), toast());
        ShadowLog.clear();
        tap(again.get().findViewById(R.id.bt_start));
        idle(500);
        assertEquals(STOP, written());
        again.pause().stop().destroy();
    }

    /**
     * Looks the view up in the most recently shown dialog and fails the test at once if it is not
     * there.
     */
    private static View findInDialog(int id) {
        View v = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(v);
        return v;
    }
}
