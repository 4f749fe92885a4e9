/*
 * Receives WeChat's payment reply. onCreate hands the launching intent to the SDK, which calls
 * onResp. A reply that reaches the app while this screen already exists comes through onNewIntent
 * instead.
 */
package com.belsania.wd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsania.wd.constant.Contants;
import com.belsania.wd.man.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's reply to a payment started by StartTrainOrderActivity. Only a successful payment posts
 * "wchat_pay_success"; a failed or cancelled one only closes this screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Contants.APP_ID, false);
        api.handleIntent(getIntent(), this);
        // The screen shows nothing of its own and closes as soon as the intent is handed over.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both the pay command type and ERR_OK must match, and every other reply is dropped
        // without an event.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent("wchat_pay_success", ""));
        }
    }
}
