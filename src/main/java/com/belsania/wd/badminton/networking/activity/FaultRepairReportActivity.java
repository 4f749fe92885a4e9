/*
 * Builds and sends a fault report made of a device serial, a description and optional photos. The
 * serial can be typed or filled in from a scan result that arrives as a MessageEvent. Each photo,
 * taken with the camera or picked from the gallery, is cropped by UCrop into a PNG of at most
 * 500x500 in the public Pictures directory. onActivityResult then uploads the crop, and
 * uploadPictures appends the returned URL to mImageList and shows the list in a three-column grid.
 * On submit, both text fields must be non-empty; the URLs in mImageList are joined with commas and
 * posted with them, and a code of 200 closes the screen.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.littlejerk.rvdivider.builder.XGridBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.FaultAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.ScanCodeActivity;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.GlideEngine;
import com.yalantis.ucrop.UCrop;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 故障报修上报
 */
public class FaultRepairReportActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.et_input_title)
    AppCompatEditText etInputTitle;
    @BindView(R.id.iv_scan_code)
    AppCompatImageView ivScanCode;
    @BindView(R.id.et_input_content)
    AppCompatEditText etInputContent;
    @BindView(R.id.iv_update_image)
    AppCompatImageView ivUpdateImage;
    @BindView(R.id.bt_submit)
    AppCompatButton btSubmit;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;
    @BindView(R.id.rv_fault)
    RecyclerView rv_fault;
    private FaultAdapter faultAdapter;
    /**
     * Server URLs of uploaded images, in upload order. uploadPictures adds to it, and the submit
     * branch reads it to build "urls". The same URL is never stored twice.
     */
    private List<String> mImageList = new ArrayList<>();


    /**
     * Runs on the main thread when an event is delivered. Only the "scancode_success2" type is
     * acted on: its data replaces whatever is in the serial field, so a scan launched from
     * iv_scan_code ends up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getDataType().equals("scancode_success2")) {
            String mScanCode = messageEvent.getData();
            etInputTitle.setText(mScanCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_repair_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        // Makes sure each run of initView starts with no attached images, so the grid and the
        // "urls" value begin empty.
        mImageList.clear();
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter uses the trimmed length, so surrounding whitespace is not counted: "
                // ab " shows "2/200". The 200 is only displayed; nothing here limits the input.
                String str = charSequence.toString().trim();
                tv_number.setText(str.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets a vertical gap of 10 and a horizontal gap of 15 between cells, with no spacing on
        // the outer edges.
        XGridBuilder builder = new XGridBuilder(getActivity())
                .setVLineSpacing(10f)
                .setHLineSpacing(15f)
                .setIncludeEdge(false)
                .setVerticalIncludeEdge(false);

        // Three columns per row. Vertical scrolling is turned off, so the grid itself never
        // scrolls.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_fault.addItemDecoration(builder.build());
        rv_fault.setLayoutManager(manager);
        faultAdapter = new FaultAdapter();
        rv_fault.setAdapter(faultAdapter);

    }

    /**
     * One handler serves all four ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan_code, R.id.iv_update_image, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_code:
                Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                // The scanner is started with "type" set to "1" and does not return a result here.
                // The scanned code comes back later through onEvent.
                intent.putExtra("type", "1");
                getActivity().startActivity(intent);
                break;
            case R.id.iv_update_image:
                // Two choices built from string resources. Position 0 opens the camera and any
                // other position opens the gallery.
                new XPopup.Builder(this).asBottomList("", new String[]{getString(R.string.paizhao), getString(R.string.xiangce)}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            PictureSelector.create(FaultRepairReportActivity.this)
                                    .openCamera(SelectMimeType.ofImage())
                                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Only the first result is used. Its path goes to
                                            // cropping, and the upload waits until the crop
                                            // finishes in onActivityResult.
                                            String realPath = result.get(0).getRealPath();
                                            ImageFileCompressEngine(realPath);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                        } else {
                            PictureSelector.create(FaultRepairReportActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setSelectionMode(1)// 设置为单选模式
                                    .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Same handling as the camera branch: the first picked
                                            // image goes to cropping before any upload.
                                            String realPath = result.get(0).getRealPath();
                                            ImageFileCompressEngine(realPath);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            case R.id.bt_submit:
                // The text is not trimmed, so a serial made only of spaces passes the isEmpty
                // check below. The same holds for the content.
                String serialNumber = etInputTitle.getText().toString();
                String content = etInputContent.getText().toString();
                if (TextUtils.isEmpty(serialNumber)) {
                    Toasty.normal(this, getString(R.string.mine_fault_error_serial_placeholder)).show();
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    Toasty.normal(this, getString(R.string.mine_fault_error_content_placeholder)).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("deviceCode", serialNumber);
                map.put("fbcontent", content);
                // Joins the URLs with commas and no trailing comma: ["a","b","c"] becomes "a,b,c".
                // With no images, produce stays "" and "urls" is still sent.
                StringBuffer stringBuffer = new StringBuffer();
                String produce = "";
                if (mImageList != null && mImageList.size() > 0) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (i == mImageList.size() - 1) {
                            stringBuffer.append(mImageList.get(i));
                        } else {
                            stringBuffer.append(mImageList.get(i) + ",");
                        }
                    }
                    produce = stringBuffer.toString();
                }
                map.put("urls", produce);
                // The screen closes only on code 200. Other codes and failures show nothing and
                // leave the typed input in place.
                addSubscription(apiStores().updateFaultInfo(map), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(FaultRepairReportActivity.this, getString(R.string.mine_fault_error_submit_message)).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * 调用Ucrop开源框架
     */
    private void ImageFileCompressEngine(String realPath) {
        // 裁剪结果保存目录
        String appDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // The name comes from DateUtils.getCreateFileName with the "CMP_" prefix plus ".png". The
        // file is placed directly in the public Pictures directory.
        String newImagePath = appDirectory + "/" + DateUtils.getCreateFileName("CMP_") + ".png";
        // 设置压缩参数
        UCrop.Options options = new UCrop.Options();
        // 设置压缩质量
        options.setCompressionQuality(100);
        // 开始裁剪
        UCrop.of(Uri.fromFile(new File(realPath)), Uri.fromFile(new File(newImagePath)))
                .withMaxResultSize(500, 500) // 设置最大宽高
                .withOptions(options)
                .start(FaultRepairReportActivity.this);
    }

    /**
     * Handles the crop result: RESULT_OK with UCrop.REQUEST_CROP uploads the output file, and
     * RESULT_ERROR only logs the error. Any other outcome, such as a cancelled crop, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            //上传服务器
            uploadPictures(new File(resultUri.getPath()));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.d("TAG", "裁剪失败：" + UCrop.getError(data).toString());
        }
    }

    private void uploadPictures(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", System.currentTimeMillis() + file.getName(), requestBody);
        addSubscription(apiStores().uploadImageFile(filePart), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                // On code 200 the data field carries the uploaded image's URL.
                if (model.getCode() == 200) {
                    Log.d("TAG", "上传成功：" + model.getData());
                    String upload_image_url = model.getData();
                    // Empty URLs and URLs already in the list are not added.
                    if (!TextUtils.isEmpty(upload_image_url) && !mImageList.contains(upload_image_url)) {
                        mImageList.add(upload_image_url);
                        // The grid is refreshed only while the list holds six or fewer entries. A
                        // seventh URL is still added to mImageList and so is still sent on submit,
                        // but the grid does not change.
                        if (mImageList.size() <= 6) {
                            faultAdapter.setList(mImageList);
                        }
                    }
                    // This toast appears on every code 200, even when the URL was skipped as empty
                    // or already present.
                    Toasty.normal(FaultRepairReportActivity.this, getString(R.string.shangchuan_succeeded)).show();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
