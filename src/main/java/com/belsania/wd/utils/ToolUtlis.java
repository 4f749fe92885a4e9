package com.belsania.wd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.hjq.language.MultiLanguages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * App-wide helpers: the language code the server and the assets use, the names of the device
 * types, restarting into a screen and exporting plans.
 */
public class ToolUtlis {

    /**
     * The app language as the server's targetLanguage and the asset names spell it: "zh", "zh-tw",
     * "en", "de", "ja", "ko", "fr" or "es" (any other language comes back as its plain code).
     */
    public static String setLanguage(Context context) {
        Locale locale = MultiLanguages.getAppLanguage(context);
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country) || "Hant".equals(locale.getScript())) {
                return "zh-tw";
            }
            return "zh";
        }
        return language;
    }

    /**
     * The area type of a device type: the key of the area lists, the folder of its plan and road
     * assets and the areaType its plans carry. Types 1 (A200) and 2/3 (A300) are the single- and
     * multi-head machines; the others are named by their model.
     */
    public static String EquipmentType(int deviceType) {
        switch (deviceType) {
            case 1:
                return "单机头";
            case 2:
            case 3:
                return "多机头";
            case 4:
                return "A350";
            case 5:
                return "A260";
            case 6:
                return "A220";
            case 7:
                return "A280";
            case 8:
                return "A210";
            default:
                return "";
        }
    }

    /**
     * The areaType the plan list is asked for; the plans' areaType must equal EquipmentType.
     */
    public static String EquipmentType22(int deviceType) {
        return EquipmentType(deviceType);
    }

    /**
     * The model name shown on the device card.
     */
    public static String equipmentType2(int deviceType) {
        switch (deviceType) {
            case 1:
                return "A200";
            case 2:
                return "A300";
            case 3:
                return "A300-05";
            case 4:
                return "A350";
            case 5:
                return "A260";
            case 6:
                return "A220";
            case 7:
                return "A280";
            case 8:
                return "A210";
            default:
                return "";
        }
    }

    /**
     * Clears the task and starts cls as the only screen.
     */
    public static void restartApp(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Exports the saved plans (JSON) to a file in the app's documents folder on external storage.
     */
    public static void saveToFile(Context context, String json) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        File file = new File(dir, "ball_path_" + System.currentTimeMillis() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            Log.d("ToolUtlis", "exported to " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
