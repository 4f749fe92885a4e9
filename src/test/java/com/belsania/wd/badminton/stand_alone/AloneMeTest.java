/*
 * Walks through the me tab's links: the help list filled from bundled answers, about us, the
 * language picker, and the switch back to device selection. Each link is checked through the
 * activity it asks for, and that activity is started by hand where its content matters. Switching
 * device also removes the stored "select_device" choice.
 */
package com.belsania.wd.badminton.stand_alone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.fragment.AloneMeFragment;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.lang.reflect.Field;

/** The me tab: help (its pull to refresh stops), about us, language, leaving stand-alone mode. */
public class AloneMeTest extends AloneTestBase {

    /**
     * The me tab is at index 3.
     */
    private View me(AloneManActivity man) {
        tab(man, 3);
        return frag(man, AloneMeFragment.class).getView();
    }

    @Test
    public void helpCenterListsTheBundledAnswers() throws Exception {
        AloneManActivity man = openMan();
        click(me(man).findViewById(R.id.cl_help_center));
        Activity help = startNext();
        RecyclerView answers = help.findViewById(R.id.rv_help);
        // The bundled help data holds three answers.
        assertEquals(3, answers.getAdapter().getItemCount());
        assertTrue(texts(item(answers, 0)).contains("How do I connect the machine?"));
        SwipeRefreshLayout refresh = help.findViewById(R.id.refreshLayout);
        // mListener is private to SwipeRefreshLayout, so reflection fetches it to fire a refresh
        // as a pull-down would. If the library renames the field, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true); // pulled down
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The help screen's refresh handler turns the spinner off itself.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aboutUsOpens() {
        AloneManActivity man = openMan();
        click(me(man).findViewById(R.id.cl_about_us));
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void languageChoiceReopensTheMainScreen() {
        AloneManActivity man = openMan();
        click(me(man).findViewById(R.id.clLanguage));
        Activity language = startNext();
        RecyclerView rows = language.findViewById(R.id.rv_language);
        click(row(rows, "Deutsch"));
        // Picking Deutsch closes the picker and restarts the main screen.
        assertTrue(language.isFinishing());
        // The call returns the language now kept for the app.
        assertEquals("de", ToolUtlis.setLanguage(app));
        Intent next = nextStarted();
        assertEquals(AloneManActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchDeviceReturnsToDeviceSelection() {
        AloneManActivity man = openMan();
        click(me(man).findViewById(R.id.cl_login_out));
        confirm();
        // Confirming removes the stored device choice.
        assertNull(MMKV.defaultMMKV().decodeString("select_device"));
        Intent next = nextStarted();
        assertEquals(EquipmentSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(man.isFinishing());
        // device selection's automatic scan outlasts the closing screen and lists both machines
        Activity selection = start(next);
        close(man);
        idle(6500);
        RecyclerView list = selection.findViewById(R.id.rv_sheb);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
