/*
 * A feedback screen with one text field, a live trimmed character counter, a back button and a
 * submit button. Submit rejects empty text, posts the text under "fbcontent", and closes the
 * screen only when the response code is 200.
 */
package com.belsania.wd.badminton.networking.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.ApiCallback;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

/**
 * feedback-Activity
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.et_opinion)
    AppCompatEditText etOpinion;
    @BindView(R.id.tv_number)
    AppCompatTextView tv_number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Ties the status bar spacing to the status_bar_view placeholder.
        ImmersionBar.with(this).statusBarView(view).init();
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts the trimmed length, so "  hi " shows "2/200". The 200 is only displayed
                // and is not enforced.
                String str = charSequence.toString().trim();
                tv_number.setText(str.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                // The text is not trimmed, so input made only of spaces passes the empty check.
                String opinionStr = etOpinion.getText().toString();
                if (TextUtils.isEmpty(opinionStr)) {
                    Toasty.normal(this, getString(R.string.please_input_feedback_content)).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("fbcontent", opinionStr);
                // Non-200 replies and failures show nothing and keep the screen open with the text
                // intact.
                addSubscription(apiStores().appFeedback(map), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        if (model.getCode() == 200) {
                            Toasty.normal(FeedbackActivity.this, getString(R.string.tijiao_succeeded)).show();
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
}
