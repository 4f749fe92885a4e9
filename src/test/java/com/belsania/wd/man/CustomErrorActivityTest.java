/*
 * Opens CustomErrorActivity with a crash trace in its intent and checks that the log view starts
 * with the error_log text and contains the trace. It then taps restart and expects
 * EquipmentSelectionActivity to be started with FLAG_ACTIVITY_CLEAR_TASK and the error screen to
 * be finishing. The tap runs inside withoutExit, so the JVM exit call becomes a caught
 * SecurityException rather than the end of the test run.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.Clicks;

import com.belsania.wd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomErrorActivityTest {

    /** CustomActivityOnCrash ends the crashed process after the restart; here that exit is stopped. */
    @SuppressWarnings("removal")
    private static void withoutExit(Runnable r) {
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager changes nothing but
        // checkExit. Each System.exit call then throws with its status instead of stopping the
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
        } catch (SecurityException expected) {
            // the process exit that follows the restart
        } finally {
            // The earlier manager is restored in finally, even when run throws something other
            // than SecurityException, so later tests can exit normally.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void showsTheErrorAndRestartsAtDeviceSelection() {
        Clicks.enable();
        Intent crash = new Intent(ApplicationProvider.getApplicationContext(), CustomErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        CustomErrorActivity error = Robolectric.buildActivity(CustomErrorActivity.class, crash).setup().get();
        String log = ((TextView) error.findViewById(R.id.tv_log)).getText().toString();
        // The log text is the assertion message, so a failure shows what the screen printed.
        assertTrue(log, log.startsWith(error.getString(R.string.error_log)) && log.contains("boom"));

        withoutExit(() -> error.findViewById(R.id.iv_restart).performClick());
        Intent restart = shadowOf(error).getNextStartedActivity();
        assertEquals(EquipmentSelectionActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(error.isFinishing());
    }
}
