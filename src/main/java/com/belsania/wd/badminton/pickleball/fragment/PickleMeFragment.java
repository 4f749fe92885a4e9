/*
 * Fills the "me" page with the app version and handles its menu taps. The taps open a dial screen,
 * a store web page, the language, help and about screens, and two confirm dialogs that remove
 * "select_device" and restart into EquipmentSelectionActivity. The page restyles its status bar
 * each time it is shown again.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleHelpCenterActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleLanguageActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.man.WebBrowsingActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

public class PickleMeFragment extends BaseFragment {

    private String mTitle;
    @BindView(R.id.tv_banben)
    AppCompatTextView tv_banben;

    public static PickleMeFragment getInstance(String title) {
        PickleMeFragment fragment = new PickleMeFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickle_fr_me;
    }

    @Override
    protected void initData() {
        // Shows "v" followed by the version name. If the package cannot be found, the version is
        // empty and only "v" is shown.
        tv_banben.setText("v" + getVerName(getContext()));
    }

    private String getVerName(Context context) {
        String verName = "";
        try {
            // Reads versionName from this app's own package info. NameNotFoundException is
            // printed, and the empty default is returned.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Clicks on the bound views arrive here and are dispatched by view id. An id with no matching
     * case does nothing.
     */
    @OnClick({2131361977, 2131361972, 2131361971, 2131361978, 2131362285, 2131362307, 2131362269, 2131362309})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lianx:
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).maxWidth(800)
                        .asConfirm("", getString(R.string.call),
                                getString(R.string.other_cancel), getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The contact number depends on the app language: one
                                        // number for "zh" and another for every other language.
                                        final String language = ToolUtlis.setLanguage(getActivity());
                                        if (language.equals("zh")) {
                                            callPhone(getActivity(), "4000000000");
                                        } else {
                                            callPhone(getActivity(), "+86 10000000000");
                                        }
                                    }
                                }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false).show();
                break;
            case R.id.ll_goumai: {
                Intent browse = new Intent(getActivity(), WebBrowsingActivity.class);
                browse.putExtra("name", getString(R.string.tabbar_shouye_title));
                browse.putExtra("url", "https://store.vendor.example/");
                startActivity(browse);
                break;
            }
            case R.id.ll_xuanz:
                new XPopup.Builder(getContext()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false)
                        .asConfirm("", getString(R.string.qdxzqtyd), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {                      //移除之前选择的设备  就可以重新选择设备
                                // Removing "select_device" makes the app ask for the device type
                                // again after the restart. The logout entry below does exactly the
                                // same thing.
                                MMKV.defaultMMKV().remove("select_device");
                                ToolUtlis.restartApp(getActivity(), EquipmentSelectionActivity.class);
                            }
                        }, null, false).show();
                break;
            case R.id.clLanguage:
                this.startActivity(new Intent(getActivity(), PickleLanguageActivity.class));
                break;
            case R.id.cl_login_out:
                new XPopup.Builder(getContext()).isViewMode(true).maxWidth(800).dismissOnTouchOutside(false)
                        .asConfirm("", getString(R.string.mine_logout_title), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {                      //移除之前选择的设备  就可以重新选择设备
                                MMKV.defaultMMKV().remove("select_device");
                                ToolUtlis.restartApp(getActivity(), EquipmentSelectionActivity.class);
                            }
                        }, null, false).show();
                break;
            case R.id.cl_help_center:
                this.startActivity(new Intent(getActivity(), PickleHelpCenterActivity.class));
                break;
            case R.id.cl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Unlike the home page, the status bar is given a fixed colour here each time the page
            // is shown again.
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarColor(R.color.pickle_zidingy_no22)
                    .init();
        }
        super.onHiddenChanged(hidden);
    }

    private void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }
}
