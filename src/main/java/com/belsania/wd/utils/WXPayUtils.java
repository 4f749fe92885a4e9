/*
 * WxBuilder collects the fields of a server-signed WeChat Pay order through chained setters, and
 * build() wraps the builder in a WXPayUtils. toWxPay then registers the app id with the WeChat SDK
 * and sends a PayReq carrying those fields unchanged. WeChat's reply comes back through
 * WXPayEntryActivity.
 */
package com.belsania.wd.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat Pay order (the fields the server signed) to the WeChat app.
 */
public class WXPayUtils {

    /**
     * The builder itself is kept, not copied, so setters called on it after build() change what
     * toWxPay sends.
     */
    private final WxBuilder builder;

    private WXPayUtils(WxBuilder builder) {
        this.builder = builder;
    }

    public void toWxPay(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        // Registering before sendReq ties the request to this app id.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // Every field is covered by the server's signature, so changing any of them here makes the
        // sign fail to verify.
        req.sign = builder.sign;
        api.sendReq(req);
    }

    public static class WxBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WxBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WxBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WxBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WxBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WxBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WxBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WxBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
