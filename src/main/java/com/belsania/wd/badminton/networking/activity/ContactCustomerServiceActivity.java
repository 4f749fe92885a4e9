/*
 * Loads the support contact once, when the screen starts, and splits the server's map into a
 * number to dial and a block of text. The number is kept in a field because the tap handler reads
 * it later. Until a non-empty number arrives, taps on it do nothing. The request is tied to the
 * screen through addSubscription.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.KefuModel;
import com.belsania.wd.rertofit.ApiCallback;

import java.util.Map;

/**
 * 联系客服: the customer service contact from api/v1/kefu. The phone number is shown in tv_phone,
 * the other fields one a line in tv_msg; a tap on the number asks and then opens the dialer.
 */
public class ContactCustomerServiceActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_msg)
    AppCompatTextView tv_msg;
    /**
     * This is null until a reply with a non-null phone entry arrives, and onViewClicked reads it.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
    }

    @Override
    protected void initData() {
        addSubscription(apiStores().getKeFuInfo(), new ApiCallback<KefuModel>() {
            @Override
            public void onSuccess(KefuModel model) {
                // Any data that is not a Map (null included) and any code other than 200 leave
                // both views as they were.
                if (model.getCode() == 200 && model.getData() instanceof Map) {
                    StringBuilder msg = new StringBuilder();
                    // The lines appear in the order in which the parsed map gives back its
                    // entries.
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) model.getData()).entrySet()) {
                        if ("phone".equals(field.getKey())) {
                            // A null phone value sets the field to null, which turns off the tap.
                            // A non-string value is turned into text with String.valueOf.
                            phone = field.getValue() == null ? null : String.valueOf(field.getValue());
                        } else if (field.getValue() != null) {
                            // Null values are skipped, and a newline goes only between lines:
                            // {phone: "p", a: "x", b: null, c: "y"} gives "x\ny".
                            msg.append(msg.length() > 0 ? "\n" : "").append(field.getValue());
                        }
                    }
                    // If the map has no phone key, phone keeps its earlier value, which is null on
                    // the first load.
                    tv_phone.setText(phone);
                    tv_msg.setText(msg);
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

    @OnClick({R.id.iv_back, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // An empty or null number means none came back, so the tap is ignored.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // The confirm dialog has no title and stays open when the user touches outside it.
                // The null cancel listener means cancel only closes it, and false keeps the cancel
                // button shown.
                new XPopup.Builder(this).dismissOnTouchOutside(false).maxWidth(800).asConfirm("", getString(R.string.call), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // phone is read at confirm time, so the dialer gets the number that was
                        // loaded last.
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }, null, false).show();
                break;
        }
    }
}
