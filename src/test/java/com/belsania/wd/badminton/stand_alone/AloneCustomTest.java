/*
 * Drives the custom-path page and the saved-plans page of the operation tab on a simulated
 * machine. Balls are added by long-pressing court areas, and the resulting path is tried, started
 * or saved under a name. Saved plans go to MMKV under "myBall" as JSON that records the name and
 * the machine model. The saved-plans list reads them back, and each plan can be started, opened or
 * deleted. Results are checked through the frames written to the machine, the latest toast and the
 * stored JSON.
 */
package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsania.wd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AloneCustomBallPathFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneHomeFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneMyBallPathFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneOperationFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneStartFragment;
import com.belsania.wd.badminton.stand_alone.fragment.AloneTrainFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** The custom path builder and the plans saved from it ("myBall"). */
public class AloneCustomTest extends AloneTestBase {

    /**
     * Switches the operation tab's pager without animation and waits 100 ms so the page is laid
     * out. Index 1 returns the custom-path view; any other index returns the saved-plans view, and
     * these tests only pass 1 and 2.
     */
    private View page(AloneManActivity man, int index) {
        ViewPager pager = frag(man, AloneOperationFragment.class).getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        idle(100);
        return index == 1 ? frag(man, AloneCustomBallPathFragment.class).getView()
                : frag(man, AloneMyBallPathFragment.class).getView();
    }

    /** Long-press on an area of the court adds a ball there. */
    private static void addBall(View custom, int position) {
        // item() lays the list out first so a view holder exists to long-press; idle(0) then runs
        // what the press posted.
        item(custom.findViewById(R.id.rv_ball), position).performLongClick();
        idle(0);
    }

    private void save(String name) {
        // dialog() is the latest popup, so the save popup must already be open, from a tap on
        // tv_sava, before this is called.
        EditText title = dialog().findViewById(R.id.et_title);
        title.setText(name);
        click(dialog().findViewById(R.id.tv_save));
    }

    @Test
    public void customPathTriesStartsAndSaves() {
        AloneManActivity man = openConnected(A350);
        View custom = page(man, 1);
        // An A350 court has 15 areas, one list item each.
        assertEquals(15, ((RecyclerView) custom.findViewById(R.id.rv_ball)).getAdapter().getItemCount());
        addBall(custom, 0); // area 15
        addBall(custom, 4); // area 11
        // Two long-presses make the round's ball label read 2.
        assertEquals(String.format(str(R.string.round_training_ball_number), "2"),
                ((TextView) custom.findViewById(R.id.tv_train_ball)).getText().toString());

        // A trial sends the focused ball once.
        click(custom.findViewById(R.id.tv_try));
        // The trial frame carries N001 and a single segment. The same segment reappears as the
        // second of the two segments in the start frame below.
        assertEquals("33C001F003N001MH-20V055S075\r\n", ascii(lastFrame()));
        idle(1200); // one ball, then the machine reports the serve completed

        click(custom.findViewById(R.id.bt_start));
        // Starting sends both balls: N002 and two segments, with C999 where the trial had C001.
        assertEquals("33C999F003N002MH020V055S075MH-20V055S075\r\n", ascii(lastFrame()));
        AloneStartFragment panel = frag(man, AloneStartFragment.class);
        // The running panel appears, and its name label shows the generic custom-plan string.
        assertFalse(panel.isHidden());
        assertEquals(str(R.string.operation_zidingyi),
                ((TextView) panel.getView().findViewById(R.id.tv_ball_road_name)).getText().toString());
        // Lets the reply to the start frame be handled before the save link is tapped.
        idle(200);

        click(custom.findViewById(R.id.tv_sava));
        save("Two corners");
        assertEquals(str(R.string.operation_custom_plan_save_success), toast());
        String saved = MMKV.defaultMMKV().decodeString("myBall");
        // The stored JSON holds the typed name and the model of the connected machine; the last
        // test relies on that model when it opens the plan on an A200.
        assertTrue(saved, saved.contains("\"name\":\"Two corners\"") && saved.contains("\"areaType\":\"A350\""));
        View myBall = page(man, 2);
        // The newly saved plan is the first row of the saved-plans list.
        assertTrue(texts(item(myBall.findViewById(R.id.rv_myBall), 0)).contains("Two corners"));
    }

    @Test
    public void customPathRefusesWhatItCannotSendOrSave() {
        AloneManActivity man = openConnected(A350);
        View custom = page(man, 1);
        // With no ball on the court, the start is refused before any frame is sent.
        click(custom.findViewById(R.id.bt_start));
        assertEquals(str(R.string.operation_custom_plan_no_road), toast());

        addBall(custom, 2);
        click(custom.findViewById(R.id.tv_sava));
        // An empty name is refused with the placeholder message. The next call types a valid name
        // into the latest popup.
        save("");
        assertEquals(str(R.string.operation_custom_plan_save_input_placeholder), toast());
        save("Drill");
        click(custom.findViewById(R.id.tv_sava));
        // A second save under a name already stored is refused.
        save("Drill");
        assertEquals(str(R.string.qiulu_cunzai), toast());
        // Splitting on the name field yields one more piece than there are matches, so exactly one
        // plan named Drill was kept.
        assertEquals(1, MMKV.defaultMMKV().decodeString("myBall").split("\"name\":\"Drill\"").length - 1);

        // Ending the session on the train tab and waiting 700 ms drops the link; tab 2 then
        // returns to the operation tab.
        tab(man, 1);
        click(frag(man, AloneTrainFragment.class).getView().findViewById(R.id.tv_jieshu));
        confirm();
        idle(700);
        tab(man, 2);
        // Counted after the link is gone, so an equal count below shows the refused start wrote
        // nothing.
        int written = frames().size();
        click(custom.findViewById(R.id.bt_start));
        assertEquals(str(R.string.please_connect_device), toast());
        assertEquals(written, frames().size());
    }

    @Test
    public void customCourtLoadsWhenMachineConnectsLater() {
        // Opened without connecting, so no machine type is known and the court has no areas yet.
        AloneManActivity man = openMan();
        tab(man, 2);
        View custom = page(man, 1);
        RecyclerView court = custom.findViewById(R.id.rv_ball);
        assertEquals(0, court.getAdapter().getItemCount());

        // Connects from the home tab while the custom page already exists. The same RecyclerView
        // then fills with the A350's 15 areas.
        tab(man, 0);
        View home = scan(man);
        click(row(home.findViewById(R.id.rv_deves), "No.00350001"));
        click(home.findViewById(R.id.bt_home_confirm));
        idle(1000);
        assertEquals(15, court.getAdapter().getItemCount());
    }

    @Test
    public void savedPlanStartsOpensAndIsDeleted() {
        AloneManActivity man = openConnected(A350);
        View custom = page(man, 1);
        // A single ball at position 7 makes a one-ball plan.
        addBall(custom, 7);
        click(custom.findViewById(R.id.tv_sava));
        save("Mid court");

        RecyclerView plans = page(man, 2).findViewById(R.id.rv_myBall);
        View plan = item(plans, 0);
        click(plan.findViewById(R.id.bt_start));
        // Starting the saved plan sends one ball, N001.
        assertTrue(ascii(lastFrame()).startsWith("33C999F003N001M"));
        // The panel shows the saved plan's name, not the custom-plan string seen when starting
        // unsaved balls.
        assertEquals("Mid court", ((TextView) frag(man, AloneStartFragment.class).getView()
                .findViewById(R.id.tv_ball_road_name)).getText().toString());
        idle(200);

        click(plan.findViewById(R.id.bt_xiangqing));
        Intent details = nextStarted();
        assertEquals(AloneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Mid court", details.getStringExtra("title"));
        // Saved plans pass inx 2, while preset plans pass 1.
        assertEquals(2, details.getIntExtra("inx", 0));

        click(plan.findViewById(R.id.bt_remve));
        confirm();
        assertEquals(str(R.string.remove_ok), toast());
        // Deleting empties both the adapter's data and the stored JSON.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) plans.getAdapter()).getData().size());
        assertFalse(MMKV.defaultMMKV().decodeString("myBall").contains("Mid court"));
    }

    @Test
    public void savedPlanRefusedOnOtherMachineType() {
        AloneManActivity man = openConnected(A350);
        View custom = page(man, 1);
        addBall(custom, 7);
        click(custom.findViewById(R.id.tv_sava));
        save("For the A350");
        // The plan outlives the closed screen because it is kept in MMKV.
        close(man);

        // Reconnects to an A200, whose model differs from the A350 recorded with the plan.
        AloneManActivity other = openConnected(A200);
        View plan = item(page(other, 2).findViewById(R.id.rv_myBall), 0);
        int written = frames().size();
        // clickLater keeps the half-second gap the button guard needs between these taps. Both
        // taps are refused with the mismatch message, and no frame is written.
        clickLater(plan.findViewById(R.id.bt_start));
        assertEquals(str(R.string.device_type_mismatch), toast());
        clickLater(plan.findViewById(R.id.bt_xiangqing));
        assertEquals(str(R.string.device_type_mismatch), toast());
        assertEquals(written, frames().size());
    }
}
