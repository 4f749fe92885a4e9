/*
 * Runs the app from MainActivity through NetFlow, logged in as the dealer account. It checks that
 * the Me tab's switch row opens DealerActivity, and that two back presses there finish both
 * DealerActivity and MainActivity. NetFlow is created and logged in before each test and stopped
 * after it.
 */
package com.belsania.wd.badminton.networking.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belsania.wd.R;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.NetFlow;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dealer mode from the app's start: the networked Me tab of a dealer account opens it. */
@RunWith(RobolectricTestRunner.class)
public class DealerFromMeTabTest {

    private NetFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new NetFlow();
        flow.loginAs("13900000001");
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void theMeTabOpensDealerModeAndItsDoubleBackClosesTheApp() {
        Activity main = flow.launch();
        assertEquals(MainActivity.class, main.getClass());
        ((CommonTabLayout) main.findViewById(R.id.ct_tabLayout)).setCurrentTab(3);
        // Tab 3 of MainActivity's tab layout is selected, and idling lets its page attach before
        // the switch row is looked up.
        NetFlow.idle();
        View switchRow = main.findViewById(R.id.cl_switch_users);
        String enter = main.getString(R.string.mine_switch_zhinengfaqiuji_title);
        // the row answers once the profile (a dealer's type) has loaded
        NetFlow.waitFor(() -> {
            switchRow.performClick();
            NetFlow.idle();
            return NetFlow.dialogShows(enter);
        });
        // Tapping the confirm text in the dialog is what makes MainActivity start DealerActivity.
        NetFlow.tapInDialog(main.getString(R.string.other_sure));

        Activity dealer = NetFlow.next(main);
        assertEquals(DealerActivity.class, dealer.getClass());
        TextView machines = dealer.findViewById(R.id.tv_my_equipment);
        // The equipment count reaching 3 shows that DealerActivity's requests have returned before
        // back is pressed.
        NetFlow.waitFor(() -> "3".contentEquals(machines.getText()));

        dealer.onBackPressed();
        NetFlow.idle();
        dealer.onBackPressed();
        NetFlow.idle();
        assertTrue(dealer.isFinishing());
        // MainActivity finishing as well shows that the double back in dealer mode closes the
        // whole app, not just the dealer screen.
        assertTrue(main.isFinishing());
    }
}
