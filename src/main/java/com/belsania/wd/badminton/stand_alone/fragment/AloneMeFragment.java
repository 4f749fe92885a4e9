/*
 * Stand-alone mode's "me" page. It shows the app's version name and opens the help, about and
 * language screens. After confirmation it forgets the chosen device and restarts the app at the
 * equipment selection screen. The layout comes from getLayoutId, and initData fills the version
 * text once the views are bound.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneHelpCenterActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneLanguageActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.man.EquipmentSelectionActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

public class AloneMeFragment extends BaseFragment {

    //首页标题
    private String mTitle;
    @BindView(R.id.tv_banben)
    AppCompatTextView tv_banben;

    public static AloneMeFragment getInstance(String title) {
        AloneMeFragment sf = new AloneMeFragment();
        sf.mTitle = title;
        return sf;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_me;
    }

    @Override
    protected void initData() {
        // Shows "v" followed by the version name, or just "v" when the lookup fails.
        tv_banben.setText("v"+getVerName(getContext()));
    }

    /**
     * 获取当前apk版本号
     */
    private String getVerName(Context context) {
        // Stays empty when getPackageInfo throws NameNotFoundException, which is only printed.
        String verName = "";
        try {
            verName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * The four ids match the listeners attached in AloneMeFragment_ViewBinding.
     */
    @OnClick({R.id.cl_help_center,R.id.cl_about_us,R.id.clLanguage,R.id.cl_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.cl_help_center:
                startActivity(new Intent(getActivity(),AloneHelpCenterActivity.class));
                break;
            case R.id.cl_about_us:
                startActivity(new Intent(getActivity(),AboutUsActivity.class));
                break;
            case R.id.clLanguage:
                startActivity(new Intent(getActivity(), AloneLanguageActivity.class));
                break;
            case R.id.cl_login_out:
                // Confirmation popup; touching outside it does not close it, and cancel leaves
                // everything unchanged.
                new XPopup.Builder(getActivity())
                        .isViewMode(true)
                        .maxWidth(800)
                        .dismissOnTouchOutside(false)
                        .asConfirm("", getString(R.string.qdxzqtyd),
                                getString(R.string.other_cancel), getString(R.string.other_sure),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletes the saved "select_device" entry, then calls
                                        // ToolUtlis.restartApp with EquipmentSelectionActivity as
                                        // the target.
                                        MMKV.defaultMMKV().remove("select_device");
                                        ToolUtlis.restartApp(getActivity(), EquipmentSelectionActivity.class);
                                    }
                                },
                                null,
                                false)
                        .show();
                break;
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
