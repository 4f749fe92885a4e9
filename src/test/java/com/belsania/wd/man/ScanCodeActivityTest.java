/*
 * Checks the scanner's picture path. The test builds a QR code PNG with ZXing, serves it as the
 * content behind a picked image URI, and collects on EventBus what the scanner posts back. The
 * class subscribes itself before each test and unsubscribes after, so events holds only messages
 * posted during that test. The test expects one event and a finishing scanner.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.Clicks;

import com.belsania.wd.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        Clicks.enable();
        // Paired with the unregister in tearDown, so the default bus does not keep this test
        // instance between tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** A QR code of the text, as a PNG. */
    private static byte[] qrPng(String text) throws Exception {
        // The 200 by 200 matrix includes the quiet margin. get(x, y) is true for a dark module,
        // and each module maps to one bitmap pixel below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect and the black and white modules reach
        // the decoder exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The fault report starts the scanner with type "1": a code read from a chosen picture goes back as scancode_success2. */
    @Test
    public void aCodeFromAChosenPictureGoesToTheCaller() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ScanCodeActivity.class).putExtra("type", "1");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();

        scan.findViewById(R.id.ll_image).performClick();
        // The same request intent must be handed to receiveResult below so the result matches this
        // pick.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picture = Uri.parse("content://media/external/images/media/1");
        // The shadow resolver answers openInputStream on this URI with the PNG bytes. The URI only
        // serves as the key.
        shadowOf(scan.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(qrPng("ADIBO12345678")));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Polls up to 50 times, 50 ms apart (about 2.5 s), idling the main looper each round so a
        // posted result gets delivered. It stops as soon as one event has arrived.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one event: a second post, such as a repeated decode, fails here.
        assertEquals(1, events.size());
        assertEquals("scancode_success2", events.get(0).getDataType());
        assertEquals("ADIBO12345678", events.get(0).getData());
        assertTrue(scan.isFinishing());
    }
}
