// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (library not served): checks go to Android's
// permission state (ContextCompat.checkSelfPermission); requests go through the activity's result registry, so the
// answer is the system's requestPermissions result; startPermissionActivity opens the app's settings page and
// reports the state found when the user comes back. Bluetooth scan/connect/advertise need no grant before
// Android 12; MANAGE_EXTERNAL_STORAGE is the "all files" access state on the volume of the app's external files
// (refused when there is none) and cannot be asked for in a request.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) permission(p);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) return false;
        }
        return true;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> asked = new ArrayList<>(permissions);
        final ComponentActivity activity = findActivity(context);
        List<String> requestable = new ArrayList<>();
        for (String p : asked) {
            // MANAGE_EXTERNAL_STORAGE is never asked for in this request, so it is reported denied
            // unless it is already held; the library instead sends the user to the all-files
            // access settings page for it.
            if (!granted(context, p) && !Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) requestable.add(p);
        }
        if (activity == null || requestable.isEmpty()) {
            report(context, activity, asked, callback);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    report(activity, activity, asked, callback);
                });
        launcher[0].launch(requestable.toArray(new String[0]));
    }

    public static void startPermissionActivity(Context context, final List<String> permissions,
                                               final OnPermissionPageCallback callback) {
        // This stub always opens the app's details page, whatever the permissions are; the library
        // picks a settings page that matches them, such as the all-files access page for
        // MANAGE_EXTERNAL_STORAGE.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        final ComponentActivity activity = findActivity(context);
        if (activity == null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (callback == null) return;
                    if (isGranted(activity, permissions)) callback.onGranted();
                    else callback.onDenied();
                });
        launcher[0].launch(intent);
    }

    /** Splits the asked permissions by their state now and tells the callback. */
    private static void report(Context c, Activity activity, List<String> asked, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) {
            if (granted(c, p)) granted.add(p);
            else denied.add(p);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String p : denied) {
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = false;
            }
            callback.onDenied(denied, never);
        }
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            File volume = context.getExternalFilesDir(null); // the volume the state is told for; none: refused
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? volume != null && Environment.isExternalStorageManager(volume)
                    : granted(context, Permission.READ_EXTERNAL_STORAGE) && granted(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Arrays.asList(Permission.Group.BLUETOOTH).contains(permission)) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
