package com.belsania.wd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would, under Robolectric: the application (MyApp) is created, the
 * manifest's launcher activity is started from the launch intent, and every screen it starts in
 * turn follows (covering the one below, which comes back when the top one finishes). Each
 * screen's visible texts are printed and a PNG of it is saved in target/wd-run/ (where
 * Robolectric's native graphics run). The server stand-in
 * (com.belsania.wd.stubserver.StubServer), when it is in the build, is started on loopback and
 * the app pointed at it.
 *
 * Not part of the normal test run (its name matches no surefire include). Run it with
 *   mvn -B test -Dtest=RunApp [-Dwd.run=btnOk,saomiao] [-Dwd.ble.devices=ADALONE0120123456]
 * wd.run lists what to tap, in turn: a view id name, or else the text the view shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private final File out = new File("target/wd-run");
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private int shot;
    private Object lastRequest;
    /** Views showing the tapped text that are passed over before the one tapped. */
    private int skip;

    @Test
    public void run() throws Exception {
        Object server = startServer();
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // Bluetooth on, as on a phone in use (Robolectric starts with it off)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            System.out.println("[run] application: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = start(launch);
            screen = follow(app, screen);
            for (String tap : System.getProperty("wd.run", "").split(",")) {
                tap = tap.trim();
                if (tap.isEmpty()) {
                    continue;
                }
                // "Connect#2": the second view that shows the text
                int at = tap.lastIndexOf('#');
                skip = at > 0 ? Integer.parseInt(tap.substring(at + 1)) - 1 : 0;
                View view = find(screen, at > 0 ? tap.substring(0, at) : tap);
                if (view == null) {
                    System.out.println("[run] nothing to tap: " + tap);
                    break;
                }
                System.out.println("[run] tap " + tap);
                // as a finger does: a label that takes no taps passes them to the view holding it
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                settle();
                screen = follow(app, screen);
            }
        } finally {
            if (server != null) {
                server.getClass().getMethod("stop").invoke(server);
            }
        }
    }

    private Object startServer() throws Exception {
        Class<?> stubServer;
        try {
            stubServer = Class.forName("com.belsania.wd.stubserver.StubServer");
        } catch (ClassNotFoundException e) {
            return null;
        }
        Object server = stubServer.getMethod("start", int.class).invoke(null, 0);
        String url = (String) stubServer.getMethod("baseUrl").invoke(server);
        System.setProperty("wd.api.url", url);
        System.out.println("[run] server stand-in at " + url);
        return server;
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The screens below are paused and stopped while the new one covers them.
        for (ActivityController<? extends Activity> below : screens) {
            if (!below.get().isDestroyed() && stopped.add(below)) {
                below.pause().stop();
            }
        }
        screens.add(controller);
        Activity activity = controller.setup().get();
        settle();
        return activity;
    }

    /**
     * Starts what the current screen started, as the system would, closes the screens that
     * finished, resumes the one that comes back on top, and shows it.
     */
    private Activity follow(Application app, Activity screen) throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[run] system screen: " + next.getAction());
                continue;
            }
            screen = start(next);
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
            if (controller.get().isFinishing() && screens.size() > 1) {
                if (!stopped.remove(controller)) {
                    controller.pause().stop();
                }
                controller.destroy();
                screens.remove(controller);
            }
        }
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        if (stopped.remove(top)) {
            top.restart().resume();
            settle();
        }
        screen = top.get();
        allow(app, screen);
        show(screen);
        return screen;
    }

    /** Answers the system's permission request as a user tapping "allow". */
    private void allow(Application app, Activity screen) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request == null || request == lastRequest) {
            return;
        }
        lastRequest = request;
        System.out.println("[run] allow " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Lets the main thread run its due work, and the worker threads (server calls) answer. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    private void show(Activity screen) throws Exception {
        System.out.println("[run] screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        texts(root);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("[run]   dialog:");
            texts(dialog.getWindow().getDecorView());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("[run]   toast: " + toast);
        }
        try {
            out.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, String.format("%02d-%s.png", ++shot, screen.getClass().getSimpleName()));
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[run]   picture: " + png.getPath());
        } catch (Throwable e) {
            System.out.println("[run]   no picture: " + e);
        }
    }

    private void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("[run]   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }

    /** The popup (a dialog) showing over the screen, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(Activity screen, String tap) {
        Dialog dialog = dialog();
        if (dialog != null) {
            View found = byText(dialog.getWindow().getDecorView(), tap);
            if (found != null) {
                return found;
            }
        }
        View root = screen.getWindow().getDecorView();
        int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        return view != null ? view : byText(root, tap);
    }

    private View byText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && skip-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
