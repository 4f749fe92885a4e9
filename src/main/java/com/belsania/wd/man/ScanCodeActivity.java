/*
 * Runs the camera scanner between onStart and onStop, and on request decodes a picked image off
 * the main thread. Both paths end in onScanQRCodeSuccess, which posts the code once and closes the
 * screen.
 */
package com.belsania.wd.man;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * Scans a machine's QR code with the camera, or decodes one from a picture chosen with ll_image.
 * The code goes to the caller as "scancode_success", or as "scancode_success2" when the screen was
 * started with the extra type "1" (the fault report), and the screen closes.
 */
public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Request code that marks the image picker's result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2001;

    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        // Scan results and camera errors come back through the Delegate methods below.
        zxingview.setDelegate(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        // Camera and spotting restart each time the screen becomes visible, and they stop in
        // onStop.
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop runs.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    public void onViewClicked(View v) {
        // iv_closes closes the screen without posting anything. Other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_closes:
                finish();
                break;
            case R.id.ll_image:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are ignored, and the
        // camera scanner keeps running.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Handler main = new Handler(Looper.getMainLooper());
        // Reading and decoding the picture run on a new thread. Only the result goes back to the
        // main thread, where the event is posted and the screen is closed.
        new Thread(() -> {
            String result = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot read as an image, and then result
                // stays null.
                if (bitmap != null) {
                    result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Effectively final copy of the result, needed by the lambda below.
            String code = result;
            main.post(() -> {
                // When no code is found (null or empty), nothing is posted and the screen stays
                // open.
                if (!TextUtils.isEmpty(code)) {
                    onScanQRCodeSuccess(code);
                }
            });
        }).start();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Any type other than "1", including a missing extra, gives scancode_success.
        String type = "1".equals(getIntent().getStringExtra("type")) ? "scancode_success2" : "scancode_success";
        EventBus.getDefault().post(new MessageEvent(type, result));
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera error is only logged, and the screen stays open.
        Log.e("TAG", "打开相机出错");
    }
}
