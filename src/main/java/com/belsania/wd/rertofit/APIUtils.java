/*
 * Wraps a few order and device requests around the activity's ApiStores instance so screens can
 * make them with one call. Each method builds an Observable from mainActivity.apiStores(),
 * registers it with an anonymous ApiCallback through mainActivity.addSubscription, and reacts
 * inside that callback. The two order checks reduce the order-list response to a yes/no answer
 * plus the list and hand it to an OnIsOrdertListener. The status and device-type calls send their
 * data and take no further action on the reply.
 */
package com.belsania.wd.rertofit;

import android.text.TextUtils;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.utils.ToolUtlis;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class APIUtils {

    /**
     * Receives the result of an order check: isOrder is true only together with a non-empty list,
     * and in every false case the list argument is null.
     */
    public interface OnIsOrdertListener {
        void isOrdert(boolean isOrder, List<InProgressModel.DataBean> list);
    }

    //查订单 true
    //无订单 false
    public static void isThereOrder(final BaseActivity mainActivity, final OnIsOrdertListener onIsOrdertListener) {
        // Queries the order endpoint with status 0, empty orderNo and date filters, and the
        // language value from ToolUtlis.setLanguage; the empty strings are still sent as orderNo=
        // and date=, whereas a null would be left out by Retrofit.
        Observable<InProgressModel> observable = mainActivity.apiStores().loadOrderListData(
                0,
                "",
                "",
                ToolUtlis.setLanguage(mainActivity)
        );
        mainActivity.addSubscription(observable, new ApiCallback<InProgressModel>() {
            @Override
            public void onSuccess(InProgressModel model) {
                // A body whose code is not 200 and an error reported through onFailure both end as
                // isOrdert(false, null), so the listener cannot tell them apart from having no
                // orders.
                if (model.getCode() == 200) {
                    List<InProgressModel.DataBean> data = model.getData();
                    if (data != null && data.size() > 0) {
                        onIsOrdertListener.isOrdert(true, data);
                    } else {
                        onIsOrdertListener.isOrdert(false, null);
                        // The toast appears only when the server answered 200 with no orders;
                        // isThereOrder2 runs the same check without it.
                        Toasty.normal(mainActivity, mainActivity.getString(R.string.operation_message_no_order)).show();
                    }
                } else {
                    onIsOrdertListener.isOrdert(false, null);
                }
            }

            @Override
            public void onFailure(String errMag) {
                onIsOrdertListener.isOrdert(false, null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //查订单 true
    //无 false
    public static void isThereOrder2(final BaseActivity mainActivity, final OnIsOrdertListener onIsOrdertListener) {
        Observable<InProgressModel> observable = mainActivity.apiStores().loadOrderListData(
                0,
                "",
                "",
                ToolUtlis.setLanguage(mainActivity)
        );
        mainActivity.addSubscription(observable, new ApiCallback<InProgressModel>() {
            @Override
            public void onSuccess(InProgressModel model) {
                if (model.getCode() == 200) {
                    List<InProgressModel.DataBean> data = model.getData();
                    if (data != null && data.size() > 0) {
                        onIsOrdertListener.isOrdert(true, data);
                    } else {
                        onIsOrdertListener.isOrdert(false, null);
                    }
                } else {
                    onIsOrdertListener.isOrdert(false, null);
                }
            }

            @Override
            public void onFailure(String errMag) {
                onIsOrdertListener.isOrdert(false, null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //状态上报
    public static void equipmentStatusFeedback(final BaseActivity mainActivity, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();

        // A status report needs both the device code and the order from MyApp; if either is empty,
        // the method returns before any request is made.
        if (TextUtils.isEmpty(MyApp.DEVICE_CODE)) return;
        if (TextUtils.isEmpty(MyApp.DEVICE_ORDER)) return;

        // The map is sent as the request body of bleDeviceResult with the keys data (the order),
        // code (the device code) and type.
        hashMap.put("data", MyApp.DEVICE_ORDER);
        hashMap.put("code", MyApp.DEVICE_CODE);
        hashMap.put("type", type);
        mainActivity.addSubscription(mainActivity.apiStores().bleDeviceResult(hashMap), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                model.getCode();
            }

            // Failures get no local handling, but ApiCallback.onError still posts its 400 message
            // to MyApp.mHandler before calling this.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void updateDeviceType(final BaseActivity mainActivity, String order, String type) {
        // order and type go out as the orderId and cmd query parameters of the POST.
        mainActivity.addSubscription(mainActivity.apiStores().updateDeviceType(order, type), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                model.getCode();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
