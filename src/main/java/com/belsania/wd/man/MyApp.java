package com.belsania.wd.man;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belsania.wd.utils.SPUtils;
import com.clj.fastble.BleManager;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

/**
 * The application: storage and language on every launch, the BLE stack once the privacy policy is
 * accepted, and the state that the screens share. The crash screen (CustomErrorActivity) is found
 * by CustomActivityOnCrash through its intent filter in the manifest.
 */
public class MyApp extends Application {

    public static Context context;
    /** Shows the text of a what=400 message (ApiCallback's server errors) as a toast. */
    public static Handler mHandler;

    /** Model of the connected machine (1-8), set when it connects. */
    public static int DEVICE_TYPE = 0;
    /** Code of the connected machine: the last 8 characters of its BLE name. */
    public static String DEVICE_CODE = "";
    /** Order id of the running networked order. */
    public static String DEVICE_ORDER = "";
    /** Battery level reported by the machine, 0-100. */
    public static int battery = 0;
    public static boolean isServe = false;
    /** true while no plan is serving. */
    public static boolean isPause = true;
    public static boolean random = false;
    public static boolean isTry = false;
    public static boolean isBlesh = false;
    public static boolean isZhu = false;

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 400 && msg.obj != null) {
                    Toasty.normal(context, (String) msg.obj).show();
                }
            }
        };
        // The launcher reads the stored token before any consent, so storage is ready at once.
        MMKV.initialize(this);
        MultiLanguages.init(this);
        // Consent was given on an earlier launch: the splash screen skips the dialog that calls
        // initSDK, so it runs here.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "first", ""))) {
            initSDK();
        }
    }

    /**
     * Starts what may only run after the privacy policy is accepted: the BLE stack.
     */
    public void initSDK() {
        BleManager.getInstance().init(this);
    }
}
