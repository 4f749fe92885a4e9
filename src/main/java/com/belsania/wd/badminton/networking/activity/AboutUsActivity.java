/*
 * Loads a rich text from the server and shows it: initData calls getAboutUsRichText with
 * richTextType() and the value of ToolUtlis.setLanguage, and a reply with code 200 has its data
 * rendered into tv_content by RichText. Subclasses change only the layout and the type.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.zzhoujay.richtext.RichText;

/**
 * 关于我们: the "about us" rich text (richText type 1) in the app's language. Opened without
 * extras from every mode's Me tab.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_content)
    AppCompatTextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /** The rich text shown: type 1, about us. */
    protected int richTextType() {
        return 1;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
    }

    @Override
    protected void initData() {
        addSubscription(apiStores().getAboutUsRichText(richTextType(), ToolUtlis.setLanguage(this)), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                // Any other code, and a failure, leave the text empty with no message.
                if (model.getCode() == 200) {
                    // The text is bound to this activity, which onDestroy clears.
                    RichText.from(model.getData()).bind(AboutUsActivity.this).into(tv_content);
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

    @Override
    protected void onDestroy() {
        // Clears RichText's state for this activity before the base class tears it down.
        RichText.clear(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only click handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
