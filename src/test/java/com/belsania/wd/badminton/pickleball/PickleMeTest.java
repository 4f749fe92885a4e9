/*
 * Walks every entry on the pickleball me tab (tab 3). Each entry is tapped, and the screen it
 * opens or the intent it fires is checked through run.follow or the application's started-activity
 * queue. The help center in Italian shows the same two English answers as in English. Refreshing
 * ends the refresh indicator, and switching to English restarts PickleManActivity. Contact
 * confirms and then dials, and the store entry opens the web view with a URL extra. Both "another
 * device" and log out clear the stored device choice and restart device selection in a cleared
 * task. Once the first of these has finished the screen, the test stores mode 4 and relaunches.
 */
package com.belsania.wd.badminton.pickleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleHelpCenterActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleLanguageActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.WebBrowsingActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Locale;

/** The me tab: help, language, about us, contact, store page, another device and log out. */
@RunWith(RobolectricTestRunner.class)
public class PickleMeTest {

    private PickleRun run;

    @After
    public void close() {
        run.close();
    }

    private Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        run.idle(0);
        // Started activities are recorded on the application shadow, so the next intent is read
        // there after the click has run.
        return shadowOf(run.app).getNextStartedActivity();
    }

    @Test
    public void theHelpCenterInALanguageWithoutItsOwnAnswersShowsTheEnglishOnes() {
        run = new PickleRun(PickleRun.P800).chosen();
        // The language is set before launch so that the activities created afterwards use it.
        MultiLanguages.setAppLanguage(run.app, Locale.ITALIAN);
        Activity screen = run.launch();
        run.idle(1000);
        ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
        run.idle(0);
        screen.findViewById(R.id.cl_help_center).performClick();
        Activity help = run.follow();
        // Italian has no answers of its own here, so the list holds the same two English entries
        // the meTab test finds.
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.rv_help)).getAdapter().getItemCount());
    }

    @Test
    public void meTab() throws Exception {
        run = new PickleRun(PickleRun.P800).chosen();
        Activity screen = run.launch();
        run.idle(1000);
        ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
        run.idle(0);

        screen.findViewById(R.id.cl_help_center).performClick();
        Activity help = run.follow();
        assertTrue(help instanceof PickleHelpCenterActivity);
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.rv_help)).getAdapter().getItemCount());
        SwipeRefreshLayout refresh = help.findViewById(R.id.refreshLayout);
        // The refresh listener is read through reflection from SwipeRefreshLayout's private
        // mListener field and called directly, which stands for a pull-down gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // pulled down
        // The refresh handler must turn the indicator off once it completes.
        assertFalse(refresh.isRefreshing());
        help.findViewById(R.id.iv_back).performClick();
        assertTrue(help.isFinishing());
        // follow takes the screen back to the pickleball activity after the help center has
        // finished.
        run.follow();

        screen.findViewById(R.id.clLanguage).performClick();
        Activity language = run.follow();
        assertTrue(language instanceof PickleLanguageActivity);
        PickleRun.row(language.findViewById(R.id.rv_language), 2).performClick(); // English
        run.idle(0);
        // Choosing a language saves it, starts PickleManActivity again and finishes the language
        // screen.
        assertEquals(Locale.ENGLISH.getLanguage(), MultiLanguages.getAppLanguage(run.app).getLanguage());
        assertEquals(PickleManActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
        run.follow();

        Intent about = tap(screen, R.id.cl_about_us);
        assertTrue(about.getComponent().getClassName().endsWith(".AboutUsActivity"));

        screen.findViewById(R.id.ll_lianx).performClick();
        run.idle(0);
        // Contact asks for confirmation first; only after it does a dial intent go out, with the
        // configured number as a tel: URI.
        run.tapInDialog(screen.getString(R.string.other_sure));
        Intent dial = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+86 10000000000", dial.getDataString());

        Intent store = tap(screen, R.id.ll_goumai);
        assertEquals(WebBrowsingActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("https://store.vendor.example/", store.getStringExtra("url"));

        for (int id : new int[]{R.id.ll_xuanz, R.id.cl_login_out}) {
            if (screen.isFinishing()) { // the app was restarted: back into pickleball mode
                MMKV.defaultMMKV().encode("select_device", "4");
                screen = run.launch();
                run.idle(1000);
                ((CommonTabLayout) screen.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
                run.idle(0);
            }
            screen.findViewById(id).performClick();
            run.idle(0);
            run.tapInDialog(screen.getString(R.string.other_sure));
            assertNull(MMKV.defaultMMKV().decodeString("select_device"));
            Intent restart = shadowOf(run.app).getNextStartedActivity();
            assertEquals(EquipmentSelectionActivity.class.getName(), restart.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TASK is required so the restart leaves no pickleball screens on
            // the back stack.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(screen.isFinishing());
        }
    }
}
