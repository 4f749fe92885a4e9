/*
 * Opens the tennis main screen on tab 3, the me tab, and follows its rows: the version label, the
 * language list, the help center, about us and log out. Each test taps a row and checks the intent
 * the activity started or the setting it stored, and where the next screen's own behaviour matters
 * it builds that screen from the intent with Robolectric.
 */
package com.belsania.wd.tennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.tennis.activity.TennisHelpCenterActivity;
import com.belsania.wd.tennis.activity.TennisLanguageActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Locale;

/** Me tab: version, language, help, about us, log out. */
public class TennisMeTest extends TennisTestBase {

    /**
     * Shared start for every test: launch, switch to tab 3, and idle(0) so work posted by the tab
     * switch runs before the views are looked up.
     */
    private TennisManActivity meTab() {
        TennisManActivity activity = launch();
        ((CommonTabLayout) activity.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
        idle(0);
        return activity;
    }

    @Test
    public void languageChoiceReopensTheTennisScreens() {
        TennisManActivity activity = meTab();
        assertEquals("v1.0.0", ((TextView) activity.findViewById(R.id.tv_banben)).getText().toString());
        tap(activity.findViewById(R.id.clLanguage));
        // Tapping clLanguage starts the language screen, which is built from that intent; the rows
        // are fixed, so position 2 is the one checked against Locale.ENGLISH.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<TennisLanguageActivity> language = Robolectric.buildActivity(TennisLanguageActivity.class, intent).setup();
        tap(item(language.get().findViewById(R.id.rv_language), 2)); // English
        // Choosing a language stores it through MultiLanguages, starts TennisManActivity again and
        // finishes the language screen, so the tennis screens are rebuilt in the new language.
        assertEquals(Locale.ENGLISH.getLanguage(), MultiLanguages.getAppLanguage(language.get()).getLanguage());
        assertEquals(TennisManActivity.class.getName(), shadowOf(language.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.get().isFinishing());
        language.pause().stop().destroy();
    }

    @Test
    public void helpCenterListsTheQuestionsAndStopsSpinningAfterAPull() throws Exception {
        TennisManActivity activity = meTab();
        tap(activity.findViewById(R.id.cl_help_center));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TennisHelpCenterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TennisHelpCenterActivity> help = Robolectric.buildActivity(TennisHelpCenterActivity.class, intent).setup();
        RecyclerView questions = help.get().findViewById(R.id.rv_help);
        assertTrue(questions.getAdapter().getItemCount() > 1);

        SwipeRefreshLayout refresh = help.get().findViewById(R.id.refreshLayout);
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // the pull is completed below by calling onRefresh itself.
        refresh.setRefreshing(true); // the user pulls
        // The listener sits in SwipeRefreshLayout's private mListener field and is read by
        // reflection; after onRefresh the screen must have stopped the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertFalse(refresh.isRefreshing());
        help.pause().stop().destroy();
    }

    @Test
    public void aboutUsOpens() {
        TennisManActivity activity = meTab();
        // The about-us row opens AboutUsActivity from the badminton package.
        tap(activity.findViewById(R.id.cl_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheModeAndRestartsAtDeviceSelection() {
        TennisManActivity activity = meTab();
        // Log out needs a confirmation; afterwards select_device is gone, as on a first start, and
        // EquipmentSelectionActivity is started so the mode is chosen again.
        tap(activity.findViewById(R.id.cl_login_out));
        tapInDialog(str(R.string.other_sure));
        assertNull(MMKV.defaultMMKV().decodeString("select_device"));
        assertEquals(EquipmentSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
