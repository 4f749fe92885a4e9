/*
 * Tests the avatar change from the profile screen against a stub server. Each test gets a new
 * server, synchronous Rx schedulers and a newly registered, logged-in user whose token is stored
 * in MMKV; tearDown undoes each of these. The single test taps the avatar row, picks the album
 * entry, and hands a generated JPEG straight to PictureSelector's result listener. It then runs
 * the uCrop screen the profile started, returns its result to the profile, and checks the success
 * toast and the user's head image on the server.
 */
package com.belsania.wd.badminton.networking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.rertofit.ApiStores;
import com.belsania.wd.stubserver.StubServer;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The avatar: a picture from the album, cropped in uCrop's screen, uploaded and set on the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarCropTest {

    /**
     * Registered anew in every test, which works because each test starts its own stub server.
     */
    private static final String PHONE = "13800000124";

    private StubServer server;
    private ApiStores api;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Points the app at this test's server; tearDown clears the property again.
        System.setProperty("wd.api.url", server.baseUrl());
        // Trampoline runs io and main-thread work inline on the calling thread, so blockingFirst
        // calls and UI callbacks finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        MMKV.defaultMMKV().remove("token");
        // The help screen is built only to borrow its ApiStores instance for direct server calls.
        api = Robolectric.buildActivity(HelpCenterActivity.class).setup().get().apiStores();
        api.loginSendCode("86", PHONE).blockingFirst();
        // sentCode reads back the code the stub issued for this phone; register answers with the
        // user's uuid, which login then trades for the token.
        String uuid = api.register(PHONE, server.sentCode(PHONE)).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", api.login(uuid).blockingFirst().getData());
        // ButterKnife's click debounce is static (see AccountScreensTest)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Setting it back to true means the first click in this test is not dropped by a debounce
        // left over from an earlier one.
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        MMKV.defaultMMKV().remove("token");
        server.stop();
        System.clearProperty("wd.api.url");
        // Restores the default schedulers so the trampoline handlers don't leak into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none does.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 640 x 480 solid-colour JPEG into the cache directory, replacing any earlier
     * album.jpg, to act as the album photo.
     */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x30, 0x90, 0xC0));
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShown() throws Exception {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Creates the shared Pictures directory in Robolectric's file system before the picker and
        // crop screens run.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // The profile screen gets the current user's info from the server's index, passed in as
        // the "userinfo" extra.
        HomeModel.DataBean.UserinfoBean me = api.getApiIndex().blockingFirst().getData().getUserinfo();
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PersonalInformationActivity.class).putExtra("userinfo", me))
                .setup().get();

        profile.findViewById(R.id.ll_image).performClick();
        idle();
        // Tapping the avatar row opens a choice dialog, and the album entry is looked up in it by
        // its label.
        Dialog list = ShadowDialog.getLatestDialog();
        // PictureSelector takes a tap within 600 ms of the clock's start for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        byText(list.getWindow().getDecorView(), profile.getString(R.string.xiangce)).performClick();
        idle();
        // the album screen is PictureSelector's own; the user's choice comes back through its listener
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        LocalMedia media = LocalMedia.create();
        media.setRealPath(photo().getPath());
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);

        // The started intent is kept because the crop result must later be delivered against this
        // same intent.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ImageView picture = (ImageView) cropScreen.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // The crop view loads its bitmap in the background: up to 100 rounds of 50 ms (about 5 s),
        // idling the looper each time so posted callbacks run, stopping once a drawable is set.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Acts as a tap on the crop toolbar's confirm item.
        cropScreen.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        for (int i = 0; i < 100 && !cropScreen.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(cropScreen.isFinishing());
        // uCrop's error text is the failure message, so a failed crop shows why.
        assertEquals(String.valueOf(UCrop.getError(shadowOf(cropScreen).getResultIntent())), Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent result = shadowOf(cropScreen).getResultIntent();
        assertTrue(new File(UCrop.getOutput(result).getPath()).length() > 0);

        // Delivers the crop output to the profile, whose upload completes inline under the
        // trampoline schedulers, so the toast is already there.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, result);
        assertEquals(profile.getString(R.string.shangchuan_succeeded), ShadowToast.getTextOfLatestToast());
        // Read back from the server: the stored head image path must contain "files/".
        String headimg = api.getApiIndex().blockingFirst().getData().getUserinfo().getHeadimg();
        assertTrue(headimg, headimg.contains("files/"));
    }
}
