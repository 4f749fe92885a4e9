/*
 * Shows the user agreement as HTML rendered by RichText. It picks the asset by the language code
 * from ToolUtlis.setLanguage: "zh" or "zh-tw" load the Chinese file, and any other code loads the
 * "-en" file. The back icon closes the screen.
 */
package com.belsania.wd.man;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.utils.ToolUtlis;
import com.zzhoujay.richtext.RichText;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_content)
    AppCompatTextView tv_content;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
    }

    @Override
    protected void initData() {
        String s = ToolUtlis.setLanguage(this);
        if (s.equals("zh") || s.equals("zh-tw")) {
            RichText.from(getFromAssets("用户协议.html")).into(tv_content);
        } else {
            RichText.from(getFromAssets("用户协议-en.html")).into(tv_content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads the whole asset into one string, dropping line terminators as the lines are joined. On
     * any failure, such as a missing asset, it prints the stack trace and returns an empty string,
     * so the view renders nothing instead of crashing.
     */
    private String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
