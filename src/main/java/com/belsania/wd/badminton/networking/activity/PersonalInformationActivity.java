/*
 * Shows the user's profile from the "userinfo" intent extra and lets the user replace the avatar.
 * Tapping the image row checks camera and storage permissions, asking for them through a confirm
 * dialog if needed. It then offers camera or gallery through PictureSelector and passes the chosen
 * file to ImageFileCompressEngine, which starts a UCrop circular crop. The crop result arrives in
 * onActivityResult. There, uploadPictures sends it as multipart, then registers the returned
 * address with setAppUserImgInfo, and only then shows the new image. Name and phone labels are
 * also updated by EventBus MessageEvents.
 */
package com.belsania.wd.badminton.networking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.GlideEngine;
import com.yalantis.ucrop.UCrop;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.iv_image)
    RoundedImageView iv_image;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_mobile)
    AppCompatTextView tv_mobile;
    @BindView(R.id.tv_banben)
    AppCompatTextView tv_banben;
    /**
     * Set from the intent in initView and forwarded unchanged to ChangeNicknameActivity. It stays
     * null if the extra is absent.
     */
    private HomeModel.DataBean.UserinfoBean userinfo;
    /**
     * Runs on the main thread so it can set text views directly. "user_message" carries a new name
     * and "user_message2" a new phone; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getDataType().equals("user_message")){
            tv_name.setText(messageEvent.getData());
        }else if (messageEvent.getDataType().equals("user_message2")){
            tv_mobile.setText(messageEvent.getData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarView(view).init();
        Intent intent = getIntent();
        // Any exception here is caught and printed. A missing extra, for example, leaves userinfo
        // null, so getHeadimg throws and the image and labels keep their layout defaults. The
        // version label below is still set.
        try {
            userinfo = (HomeModel.DataBean.UserinfoBean) intent.getSerializableExtra("userinfo");
            // Glide shows the launcher logo while loading and also when the address fails to load.
            Glide.with(getActivity()).load(userinfo.getHeadimg()).error(R.mipmap.ic_launcher_logo).placeholder(R.mipmap.ic_launcher_logo).into(iv_image);
            tv_name.setText(userinfo.getName());
            tv_mobile.setText(userinfo.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the version prefixed with "v", such as "v2.1". If the package lookup fails,
        // getVerName returns an empty string and the label reads just "v".
        tv_banben.setText("v" + getVerName(this));
    }

    @OnClick({R.id.iv_back, R.id.ll_image, R.id.ll_name, R.id.ll_mobile, R.id.tv_statistical})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_image:
                // All three permissions must already be granted to skip straight to the source
                // choice. Otherwise the explanation dialog below runs first.
                if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                    // Two entries: position 0 opens the camera, and any other position opens the
                    // gallery in single-selection mode.
                    new XPopup.Builder(this).asBottomList("", new String[]{getString(R.string.paizhao), getString(R.string.xiangce)}, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (position == 0) {
                                PictureSelector.create(PersonalInformationActivity.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Only the first picked item is used; its real file
                                                // path goes to the crop step.
                                                String realPath = result.get(0).getRealPath();
                                                ImageFileCompressEngine(realPath);
                                            }
                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            } else {
                                PictureSelector.create(PersonalInformationActivity.this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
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
                } else {
                    // The explanation dialog cannot be dismissed by touching outside it. Cancel
                    // has no listener, so only confirm goes on to the permission request.
                    new XPopup.Builder(getActivity())
                            .isViewMode(true)
                            .dismissOnTouchOutside(false)
                            .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianshengq), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    XXPermissions.with(getActivity())
                                            .permission(Permission.CAMERA)
                                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                            .permission(Permission.READ_EXTERNAL_STORAGE)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    // The picker is offered only when every requested
                                                    // permission is granted. A partial grant, like a
                                                    // denial, does nothing.
                                                    if (all) {
                                                        new XPopup.Builder(PersonalInformationActivity.this).asBottomList("", new String[]{getString(R.string.paizhao), getString(R.string.xiangce)}, new OnSelectListener() {
                                                            @Override
                                                            public void onSelect(int position, String text) {
                                                                if (position == 0) {
                                                                    PictureSelector.create(PersonalInformationActivity.this)
                                                                            .openCamera(SelectMimeType.ofImage())
                                                                            .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                                                                                @Override
                                                                                public void onResult(ArrayList<LocalMedia> result) {
                                                                                    String realPath = result.get(0).getRealPath();
                                                                                    ImageFileCompressEngine(realPath);
                                                                                }
                                                                                @Override
                                                                                public void onCancel() {
                                                                                }
                                                                            });
                                                                } else {
                                                                    PictureSelector.create(PersonalInformationActivity.this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                                                                        @Override
                                                                        public void onResult(ArrayList<LocalMedia> result) {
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
                                                    }
                                                }
                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                }
                            }, null, false)
                            .show();
                }
                break;
            case R.id.ll_name:
                // Passes the same userinfo object that initView read, so it is null if the extra
                // was missing.
                Intent intent = new Intent(getActivity(), ChangeNicknameActivity.class);
                intent.putExtra("userinfo", userinfo);
                startActivity(intent);
                break;
            case R.id.tv_statistical:
                startActivity(StatisticalInformationActivity.class);
                break;
        }
    }
    /**
     * Handles only UCrop results. On a successful crop, the output file's path becomes the upload
     * source. A crop error is logged with the library's error text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            //上传图片
            String path = resultUri.getPath();
            File file = new File(path);
            uploadPictures(file);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.d("TAG", "裁剪失败：" + UCrop.getError(data).toString());
        }
    }
    /**
     * 图片裁剪
     *
     * @param cutPath
     */
    private void ImageFileCompressEngine(String cutPath) {
        String fileName = DateUtils.getCreateFileName("CMP_");
        final File fi = Environment.getExternalStoragePublicDirectory((Environment.DIRECTORY_PICTURES));
        String pathDir = fi.getPath() + "/" + fileName + ".png";

        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);//圆形
        options.setCompressionQuality(100);
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(cutPath)), Uri.fromFile(new File(pathDir))).withMaxResultSize(200, 200)
                .withOptions(options);
        uCrop.start(PersonalInformationActivity.this);
    }
    /**
     * Makes two chained calls: the upload returns the stored image address in data, and that
     * address is then saved as the user's avatar. The image view and toast update only when both
     * calls return code 200. Any other code or a failure leaves the screen unchanged.
     */
    private void uploadPictures(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", System.currentTimeMillis() + file.getName(), body);
        addSubscription(apiStores().uploadImageFile(part), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                if (model.getCode() == 200) {
                    String data = model.getData();
                    addSubscription(apiStores().setAppUserImgInfo(data), new ApiCallback<LoginModel>() {
                        @Override
                        public void onSuccess(LoginModel model) {
                            if (model.getCode() == 200) {
                                Log.d("TAG","上传成功：" + model.getData());
                                // Loads the address from the first call, not the second response's
                                // data, which is only logged.
                                Glide.with(getActivity()).load(data).error(R.mipmap.ic_launcher_logo).placeholder(R.mipmap.ic_launcher_logo).into(iv_image);
                                Toasty.normal(PersonalInformationActivity.this,getString(R.string.shangchuan_succeeded)).show();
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

            @Override
            public void onFailure(String msg) {
                //网络错误
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * throws.
     */
    private String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
