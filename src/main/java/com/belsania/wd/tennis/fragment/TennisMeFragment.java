/*
 * Shows the app version and opens the language, about-us and help screens, plus an exit action.
 * The exit confirm dialog removes the "select_device" entry from default MMKV storage and restarts
 * the app at EquipmentSelectionActivity; cancelling does nothing.
 */
package com.belsania.wd.tennis.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.tennis.activity.TennisHelpCenterActivity;
import com.belsania.wd.tennis.activity.TennisLanguageActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

/**
 * 网球个人中心
 */
public class TennisMeFragment extends BaseFragment {

    @BindView(R.id.tv_banben)
    AppCompatTextView tv_banben;
    private String mTitle;

    public static TennisMeFragment getInstance(String title) {
        TennisMeFragment sf = new TennisMeFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void initData() {
        // Adds the "v" prefix, so a version of 2.1.0 reads "v2.1.0", and a failed lookup shows
        // just "v".
        tv_banben.setText("v" + getVerName(getContext()));

    }


    /**
     * Reads versionName from this app's own package info. If the lookup throws
     * NameNotFoundException, it prints the trace and returns the empty string.
     */
    private String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.cl_help_center, R.id.cl_about_us, R.id.clLanguage, R.id.cl_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.clLanguage://语言

                startActivity(new Intent(getActivity(), TennisLanguageActivity.class));
                break;
            case R.id.cl_about_us://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.cl_help_center://帮助中心
                startActivity(new Intent(getActivity(), TennisHelpCenterActivity.class));
                break;
            case R.id.cl_login_out://退出登陆
                // The dialog cannot be closed by tapping outside it; only confirm clears the
                // stored value and restarts the app.
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .maxWidth(800)
                        .dismissOnTouchOutside(false)
                        .asConfirm("", getString(R.string.qdxzqtyd), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The key is removed before the restart, so the relaunched app no
                                // longer finds the stored value.
                                MMKV.defaultMMKV().remove("select_device");
                                //重启应用
                                ToolUtlis.restartApp(getActivity(), EquipmentSelectionActivity.class);
                            }
                        }, null, false)
                        .show();
                break;

        }

    }

    /**
     * Like the home tab, this reapplies the bar style whenever the fragment becomes visible, and
     * it also sets the tennis_me_bg status bar color.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden)
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarColor(R.color.tennis_me_bg)
                    .init();


        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_me;
    }
}
