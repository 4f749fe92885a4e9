/*
 * Shows one notification. initView reads the notification id from the launching intent and
 * prepares RichText's cache directory. initData fetches the notice in the app's current language
 * and renders its translated content as rich text into tvContent, and onDestroy clears the
 * RichText work bound to this activity. Non-200 responses, missing data and failures leave the
 * text view unchanged.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.NtifitionDetModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.zzhoujay.richtext.RichText;

public class NotificationDetailsActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarView(view).init();
        RichText.initCacheDir(this);
        // Expects the intent extras to hold an "id" string; it is read once here and then sent by
        // initData.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected void initData() {
        addSubscription(apiStores().getNoticeInfo(id, ToolUtlis.setLanguage(this)), new ApiCallback<NtifitionDetModel>() {
            @Override
            public void onSuccess(NtifitionDetModel model) {
                if (model.getCode() == 200) {
                    NtifitionDetModel.DataBean data = model.getData();
                    if (data != null) {
                        // bind ties this render to the activity, so RichText.clear in onDestroy
                        // can release it.
                        RichText.from(data.getTranslatedContent()).bind(NotificationDetailsActivity.this).into(tvContent);
                    }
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

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
