/*
 * Drives the screen that books time on a Bluetooth-controlled device. It loads the device's
 * details and price for a code and minute count taken from the launching intent, lets the user
 * pick a coupon and a payment method, submits the order, and then connects over BLE to switch the
 * device on. Shared fields carry state across the asynchronous steps: mBaseAmount and mAmount hold
 * the quoted and discounted price, orderId holds the server's order id once created, and
 * orderId_get chooses between a fresh order and one tied to an order id passed in. An Alipay
 * result in mHandler, a WeChat success event in onEvent, or the zero-amount path leads to a BLE
 * power-on command, whose confirmation event reports status and closes the screen. When payment
 * fails or a new order cannot reach the device, the first in-progress order is looked up and
 * closed.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.StartOrderAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.model.DeviceInfoModel;
import com.belsania.wd.model.DevicePriceModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.OrderModel;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.PayResult;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.utils.URegex;
import com.belsania.wd.utils.WXPayUtils;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 创建订单

public class StartTrainOrderActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife; tv_pay_price and tv_actual_payment always show the same amount,
     * since every place that changes mAmount updates both together.
     */
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_code)
    AppCompatTextView tv_code;

    @BindView(R.id.rv_standards)
    RecyclerView rv_standards;

    @BindView(R.id.tv_device_time)
    AppCompatTextView tv_device_time;
    @BindView(R.id.tv_preferential_mode)
    AppCompatTextView tv_preferential_mode;
    @BindView(R.id.tv_pay_mode)
    AppCompatTextView tv_pay_mode;
    @BindView(R.id.tv_discounts_price)
    AppCompatTextView tv_discounts_price;

    @BindView(R.id.tv_pay_price)
    AppCompatTextView tv_pay_price;
    @BindView(R.id.tv_actual_payment)
    AppCompatTextView tv_actual_payment;

    /**
     * Placeholder under the status bar, handed to ImmersionBar.statusBarView in initView together
     * with the white status bar color.
     */
    @BindView(R.id.status_bar_view)
    View view;


    /**
     * Adapter for the price breakdown list; it stays empty until getDevicePrice answers with code
     * 200.
     */
    private StartOrderAdapter startOrderAdapter;
    /**
     * Id of the coupon last received in onEvent(CouponModel.DataBean); it stays null if none was
     * chosen and goes into the order parameters as it is.
     */
    private String couponId;
    /**
     * Amount to pay after any coupon; a value of zero or less sends the submit button down the
     * no-payment branch.
     */
    private double mAmount=0.0;
    /**
     * Price quoted by getDevicePrice before discounts. Coupons are always subtracted from this
     * value, not from mAmount, so picking a second coupon replaces the first discount instead of
     * stacking on it.
     */
    private double mBaseAmount=0.0;
    /**
     * List position picked in the payment popup. 0 leads to WeChat pay, 2 to Alipay, and any other
     * value places the order with no client-side payment step; the default 0 applies if the popup
     * is never opened.
     */
    private int payType=0;
    /**
     * Server order id as a decimal string, set from a create-order response; used raw for the
     * power-on command and zero-padded for MyApp.DEVICE_ORDER.
     */
    private String orderId="";
    /**
     * Settings-page prompt shown after a permission denial; it is built once and never reset, so
     * later denials on this screen do not show it again.
     */
    private BasePopupView xpop;
    /**
     * Order id passed in by the intent. Empty means a new order (orderType "0"); non-empty sends
     * orderType "1", and the power-on time becomes the purchased minutes plus the in-progress
     * order's time.
     */
    private String orderId_get="";

    /**
     * Runs on the main thread when a coupon is posted on EventBus; it shows the coupon value and
     * recomputes the amount to pay from the base price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponModel.DataBean dataBean){
        String price = dataBean.getPrice();
        // couponId is kept as a string for the order parameters, while price is both shown to the
        // user and subtracted below.
        couponId = String.valueOf(dataBean.getCouponId());

        tv_preferential_mode.setText(getString(R.string.preferential_you)+price);
        tv_discounts_price.setText(getString(R.string.home_home_submit_order_have_discount )+ "￥"+ price);

        // BigDecimal keeps the subtraction exact in decimal: base 20.0 minus coupon "5" gives
        // 15.0, while a coupon of "25" gives -5.0, which the next check clamps to 0 so the
        // no-payment branch applies. If the price has not loaded yet, mBaseAmount is still 0 and
        // any coupon yields 0.
        mAmount=BigDecimal.valueOf(mBaseAmount).subtract(BigDecimal.valueOf(URegex.convertDouble(price))).doubleValue();
        if (mAmount<0){
            mAmount=0;
        }

        tv_pay_price.setText("￥" + mAmount);
        tv_actual_payment.setText("￥" + mAmount);
    }
    /**
     * Reacts to app-wide events on the main thread: a WeChat payment success starts the device,
     * and a power-switch confirmation finishes the order flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event.getDataType().equals("wchat_pay_success")) {
            // Fresh order: any existing BLE link is dropped, then after 500 ms the
            // scan-and-connect loop in setBleCon starts, which powers the device on for mTime
            // minutes.
            if (TextUtils.isEmpty(orderId_get)) {
                if (BluetoothManager.getInstance().bleIsConnect()) {
                    BleManager.getInstance().disconnectAllDevice();
                }
                showProgressDialog(getString(R.string.ble_scan));
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBleCon();
                    }
                }, 500);
            } else {
                // Order id passed in: no new scan. The in-progress order's time is added to the
                // purchased minutes and sent with the power-on command.
                APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                    @Override
                    public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                        if (isOdrder) {
                            MyApp.DEVICE_ORDER = getOrderId(orderId);
                            MyApp.DEVICE_TYPE = deviceType;
                            MMKV.defaultMMKV().encode("device_type",deviceType);
                            MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                            // mTime must be an integer string here, otherwise parseInt throws; for
                            // example mTime "30" and an in-progress time of 15 give a power-on
                            // time of "45". progressBeans must hold at least one entry whenever
                            // isOdrder is true.
                            int time = Integer.parseInt(mTime);
                            int time2 = progressBeans.get(0).getTime();
                            int time1 = time + time2;
                            BluetoothManager.getInstance().powerOnCommand(orderId + "", time1 + "");
                        }
                    }
                });
            }
        }else
            if (event.getDataType().equals("power_switch_turned_successfully")) {
            // The device confirmed the power switch: its code is remembered, status 1 is reported
            // to the server, an "order_success" event carries orderId to other listeners, and this
            // screen closes.
            Log.d("fastble","电源开关打开成功了");
            MyApp.DEVICE_CODE = mCode;
            APIUtils.equipmentStatusFeedback(this, 1);
            EventBus.getDefault().post(new MessageEvent("order_success",orderId+""));
            finish();
        }
    }

    /**
     * Receives the Alipay result posted from the payment thread; it is bound to the main looper so
     * the dialogs, toasts and Bluetooth calls below run on the UI thread.
     */
    private Handler mHandler  =new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // msg.obj carries the map returned by PayTask.payV2, from which PayResult
                    // reads the status and result text.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success follows the same two paths as the WeChat success event in
                        // onEvent: scan and connect for a fresh order, or add time to the
                        // in-progress order.
                        if (TextUtils.isEmpty(orderId_get)) {
                            if (BluetoothManager.getInstance().bleIsConnect()) {
                                BleManager.getInstance().disconnectAllDevice();
                            }
                            showProgressDialog(getString(R.string.ble_scan));
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setBleCon();
                                }
                            }, 500);
                        } else {
                            APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                                @Override
                                public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                    if (isOdrder) {
                                        MyApp.DEVICE_ORDER = getOrderId(orderId);
                                        MyApp.DEVICE_TYPE = deviceType;
                                        MMKV.defaultMMKV().encode("device_type",deviceType);
                                        MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                                        int time = Integer.parseInt(mTime);
                                        int time2 = progressBeans.get(0).getTime();
                                        int time1 = time + time2;
                                        BluetoothManager.getInstance().powerOnCommand(orderId + "", time1 + "");
                                    }
                                }
                            });
                        }
                    } else {
                        // On any other status the user is told payment failed, and the in-progress
                        // order, if the server reports one, is closed through orderOver.
                        Toasty.normal(StartTrainOrderActivity.this, getString(R.string.zhifu_err)).show();
                        APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                            @Override
                            public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                if (isOdrder) {
                                    // Only the first in-progress order returned is closed.
                                    String orderNo = progressBeans.get(0).getOrderNo();
                                    orderOver(orderNo);
                                }
                            }
                        });
                    }
                }
            }
    };
    /**
     * Scans for and connects to the device matched by the rule set in initView. On success it
     * stores the padded order id and the device, then powers on for mTime minutes; on failure it
     * calls itself again after 1500 ms, retrying with no limit while the progress dialog stays up.
     */
    private void setBleCon() {
        BluetoothManager.getInstance().setScanAndConnect(new BluetoothManager.ConnectionSuccessfulListener() {
            @Override
            public void isConnection(boolean isC) {
                if (isC) {
                    dismissProgressDialog();
                    Toasty.normal(StartTrainOrderActivity.this,getString(R.string.ble_succeeded)).show();
                    // DEVICE_ORDER holds the zero-padded form from getOrderId, while the power-on
                    // command gets the raw orderId.
                    MyApp.DEVICE_ORDER = getOrderId(orderId);
                    MyApp.DEVICE_TYPE = deviceType;
                    MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                    BluetoothManager.getInstance().powerOnCommand(orderId+"", mTime);
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBleCon();
                        }
                    }, 1500);
                }
            }
        });

    }
    /**
     * Device type from getDeviceInfo; it stays 0 until that request succeeds and is sent with the
     * order and stored in MyApp and MMKV.
     */
    private int deviceType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_train_order;
    }

    /**
     * Reads the device code, minutes and optional order id from the intent, sets the scan rule for
     * that code, sets up the price list and asks for permissions.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarView(view).init();

        Intent intent = getIntent();
        // If the extras bundle is missing, the exception is caught and only logged: mCode and
        // mTime stay null, orderId_get keeps "", and the scan rule is not set. An absent "orderId"
        // key gives null, which TextUtils.isEmpty treats as empty, so it still means a new order.
        try {
            mCode= intent.getExtras().getString("code");
            mTime= intent.getExtras().getString("time");
            orderId_get= intent.getExtras().getString("orderId");

            BluetoothManager.getInstance().setConfigureScanningRules(mCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false from canScrollVertically stops the price list from scrolling vertically
        // by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滚动
                return false;
            }
        };
        rv_standards.setLayoutManager(layoutManager);
        startOrderAdapter=new StartOrderAdapter();
        rv_standards.setAdapter(startOrderAdapter);

        // Permissions are asked for as soon as the screen is set up, before the user can submit an
        // order that needs a Bluetooth scan.
        setPermissions();
    }
    private String mTime;
    private String mCode;
    /**
     * Fires two independent requests using mCode and mTime, which initView reads from the intent.
     * Each writes different views, so the order in which they return does not matter; failures are
     * ignored and leave the views and amounts at their defaults.
     */
    @Override
    protected void initData() {


        addSubscription(apiStores().getDeviceInfo(mCode, ToolUtlis.setLanguage(this)), new ApiCallback<DeviceInfoModel>() {
            @Override
            public void onSuccess(DeviceInfoModel model) {

                // Only code 200 fills the views; any other code leaves deviceType at 0.
                if (model.getCode()==200){

                    DeviceInfoModel.DataBean data = model.getData();
                    deviceType = data.getType();
                    tv_title.setText(data.getTransStoreTitle());
                    tv_code.setText("("+getString(R.string.home_home_submit_order_device_code )+mCode+")");
                    tv_device_time.setText(mTime+"min");
                }

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
        // The price request takes both mCode and mTime, so the quoted amount matches the minutes
        // shown in tv_device_time.
        addSubscription(apiStores().getDevicePrice(mCode,mTime), new ApiCallback<DevicePriceModel>() {
            @Override
            public void onSuccess(DevicePriceModel model) {

                if (model.getCode()==200){
                    // Both amounts start equal and the discount line is reset to ￥0; onEvent later
                    // subtracts coupons from mBaseAmount.
                    mAmount = model.getData().getAmount();
                    mBaseAmount = mAmount;
                    tv_pay_price.setText("￥" + mAmount);
                    tv_actual_payment.setText("￥" + mAmount);
                    tv_discounts_price.setText(getString(R.string.home_home_submit_order_have_discount ) +"￥0");


                    // The price breakdown list comes from the same response.
                    startOrderAdapter.setList(model.getData().getList());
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

    /**
     * Handles back, coupon choice, payment method choice and order submission.
     */
    @OnClick({R.id.iv_back,R.id.ll_preferential_mode,R.id.ll_pay_mode,R.id.tv_post_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_preferential_mode:
                // Opens the coupon list; a chosen coupon reaches this screen through
                // onEvent(CouponModel.DataBean) when it is posted on EventBus.
                startActivity(CouponActivity.class);
                break;
            case R.id.ll_pay_mode:

                // Bottom list with two entries; the tapped position becomes payType and its label
                // is shown as the chosen method.
                new XPopup.Builder(this)
                        .asBottomList(getString(R.string.mine_topup_giving_pay_way),new String[]{getString(R.string.mine_topup_giving_pay_way_wechat),getString(R.string.mine_topup_giving_pay_balance)},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        payType=position;
                                        tv_pay_mode.setText(text);

                                    }
                                })
                        .show();

                break;
            // Submission needs Bluetooth switched on. It builds the same parameter map in every
            // branch, then picks the path by amount, by whether an order id came in, and by
            // payType.
            case R.id.tv_post_order:
                if (!BluetoothManager.getInstance().bleIsOpen()) {
                    Toasty.normal(this, getString(R.string.please_open_ble)).show();
                    return;
                }


                // orderType is "0" when no order id came in and "1" when one did.
                String s;
                if (TextUtils.isEmpty(orderId_get))
                    s="0";
                else s="1";


                // Nothing to pay, for example when a coupon covers the whole price: the order is
                // posted and the device started directly, and the return skips the paid branches
                // below.
                if (mAmount<=0){
                    Map<String, String> params = new HashMap<>();
                    params.put("time", mTime);
                    params.put("deviceCode", mCode);
                    params.put("couponId", couponId);
                    params.put("payType", payType+"");
                    params.put("orderId", orderId_get);
                    params.put("orderType", s);
                    params.put("deviceType", deviceType+"");
                    if (TextUtils.isEmpty(orderId_get)){
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode()==200){

                                    // Any previous BLE link is dropped first, and the scan starts
                                    // 500 ms later.
                                    if (BluetoothManager.getInstance().bleIsConnect()) {
                                        BleManager.getInstance().disconnectAllDevice();
                                    }
                                    showProgressDialog(getString(R.string.ble_scan));
                                    postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BluetoothManager.getInstance().setScanAndConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                        @Override
                                        public void isConnection(boolean isC) {
                                            if (isC) {
                                                dismissProgressDialog();
                                                Toasty.normal(StartTrainOrderActivity.this,getString(R.string.ble_succeeded)).show();

                                                // orderId is taken from the response only once the
                                                // device is connected, then padded into
                                                // MyApp.DEVICE_ORDER and used for the power-on
                                                // command with mTime minutes.
                                                orderId = model.getData().getOrderId()+"";
                                                MyApp.DEVICE_ORDER = getOrderId(orderId);
                                                MyApp.DEVICE_TYPE = deviceType;
                                                MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                BluetoothManager.getInstance().powerOnCommand(orderId+"", mTime);
                                            } else {
                                                // Unlike setBleCon, a failed connection is not
                                                // retried here: the user is told, and the
                                                // in-progress order, if one exists, is closed
                                                // through orderOver.
                                                dismissProgressDialog();
                                                Toasty.normal(StartTrainOrderActivity.this,getString(R.string.home_home_create_order_blu_message)).show();
                                                APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                                                    @Override
                                                    public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                                        if (isOdrder) {
                                                            String orderNo = progressBeans.get(0).getOrderNo();
                                                            orderOver(orderNo);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }, 500);


                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }else {
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode() == 200) {
                                    // For an order id passed in, the device is not rescanned; the
                                    // in-progress order's time is added to mTime before powering
                                    // on, as in onEvent.
                                    APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                                        @Override
                                        public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                            if (isOdrder) {
                                                orderId = model.getData().getOrderId()+"";
                                                MyApp.DEVICE_ORDER = getOrderId(orderId);
                                                MyApp.DEVICE_TYPE = deviceType;
                                                MMKV.defaultMMKV().encode("device_type",deviceType);
                                                MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                int time = Integer.parseInt(mTime);
                                                int time2 = progressBeans.get(0).getTime();
                                                int time1 = time + time2;
                                                BluetoothManager.getInstance().powerOnCommand(orderId + "", time1 + "");
                                            }
                                        }
                                    });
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


                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("time", mTime);
                params.put("deviceCode", mCode);
                params.put("couponId", couponId);
                params.put("payType", payType+"");
                params.put("orderId", orderId_get);
                params.put("orderType", s);
                params.put("deviceType", deviceType+"");
                if (TextUtils.isEmpty(orderId_get)){
                    // payType 0: the response carries WeChat payment fields, which WXPayUtils uses
                    // to open WeChat; the success path continues in onEvent when a
                    // "wchat_pay_success" event arrives.
                    if (payType==0){
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode()==200){
                                    // orderId is stored before paying so the success handlers can
                                    // use it for the power-on command.
                                    orderId = model.getData().getOrderId()+"";

                                    OrderModel.DataBean wxOrderBean = model.getData();

                                    // The nonce is turned into a string with +"", and the other
                                    // fields are passed as the response gives them.
                                    WXPayUtils.WxBuilder builder =new WXPayUtils.WxBuilder()
                                            .setAppId("WECHAT_APP_ID")
                                            .setPartnerId(wxOrderBean.getPartnerid())
                                            .setPrepayId(wxOrderBean.getPrepayid())
                                            .setPackageValue(wxOrderBean.getPackageValue())
                                            .setNonceStr(wxOrderBean.getNoncestr()+"")
                                            .setTimeStamp(wxOrderBean.getTimestamp())
                                            .setSign(wxOrderBean.getSign());
                                    builder.build().toWxPay(StartTrainOrderActivity.this);
                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }else if (payType==2){
                        // payType 2: Alipay. payV2 blocks until the user finishes paying, so it
                        // runs on a new thread, and the result map is handed to mHandler.
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode()==200){
                                    OrderModel.DataBean postOrderInfoBean = model.getData();
                                    orderId = model.getData().getOrderId()+"";

                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(StartTrainOrderActivity.this);
                                            //支付宝回调信息
                                            Map<String,String> result = alipay.payV2(postOrderInfoBean.getOrderString(),true);

                                            // what = 1 is the only value mHandler acts on.
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // A new thread is started for each payment; it ends after
                                    // sending its one message.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }else {
                        // Any other payType, such as position 1 from the popup, has no client-side
                        // payment step; after code 200 the flow matches the zero-amount new-order
                        // path.
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode() == 200) {
                                    if (BluetoothManager.getInstance().bleIsConnect()) {
                                        BleManager.getInstance().disconnectAllDevice();
                                    }
                                    showProgressDialog(getString(R.string.ble_scan));
                                    postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BluetoothManager.getInstance().setScanAndConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                                                @Override
                                                public void isConnection(boolean isC) {
                                                    if (isC) {
                                                        dismissProgressDialog();
                                                        Toasty.normal(StartTrainOrderActivity.this,getString(R.string.ble_succeeded)).show();

                                                        // As in the zero-amount path, orderId is read from
                                                        // the response only once the device is connected.
                                                        orderId = model.getData().getOrderId()+"";
                                                        MyApp.DEVICE_ORDER = getOrderId(orderId);
                                                        MyApp.DEVICE_TYPE = deviceType;
                                                        MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                        BluetoothManager.getInstance().powerOnCommand(orderId + "", mTime);
                                                    } else {
                                                        dismissProgressDialog();
                                                        Toasty.normal(StartTrainOrderActivity.this,getString(R.string.home_home_create_order_blu_message)).show();
                                                        APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                                                            @Override
                                                            public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                                                if (isOdrder) {
                                                                    String orderNo = progressBeans.get(0).getOrderNo();
                                                                    orderOver(orderNo);
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }, 500);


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
                }else {
                    // Same three payment branches for an order id passed in; only the last
                    // differs, adding to the in-progress order's time instead of rescanning.
                    if (payType==0){
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode()==200){
                                    orderId = model.getData().getOrderId()+"";

                                    OrderModel.DataBean wxOrderBean = model.getData();

                                    WXPayUtils.WxBuilder builder =new WXPayUtils.WxBuilder()
                                            .setAppId("WECHAT_APP_ID")
                                            .setPartnerId(wxOrderBean.getPartnerid())
                                            .setPrepayId(wxOrderBean.getPrepayid())
                                            .setPackageValue(wxOrderBean.getPackageValue())
                                            .setNonceStr(wxOrderBean.getNoncestr()+"")
                                            .setTimeStamp(wxOrderBean.getTimestamp())
                                            .setSign(wxOrderBean.getSign());
                                    builder.build().toWxPay(StartTrainOrderActivity.this);
                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }else if (payType==2){
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode()==200){
                                    OrderModel.DataBean postOrderInfoBean = model.getData();
                                    orderId = model.getData().getOrderId()+"";

                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // Same blocking Alipay call as the fresh-order branch;
                                            // mHandler then sees a non-empty orderId_get and takes
                                            // the add-time path.
                                            PayTask alipay = new PayTask(StartTrainOrderActivity.this);
                                            //支付宝回调信息
                                            Map<String,String> result = alipay.payV2(postOrderInfoBean.getOrderString(),true);

                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }else {
                        // No client-side payment step: after code 200, the in-progress order's
                        // time is added to mTime and the device is powered on without a new scan.
                        addSubscription(apiStores().postOrderWx(params), new ApiCallback<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                if (model.getCode() == 200) {
                                    APIUtils.isThereOrder(StartTrainOrderActivity.this, new APIUtils.OnIsOrdertListener() {
                                        @Override
                                        public void isOrdert(boolean isOdrder, List<InProgressModel.DataBean> progressBeans) {
                                            if (isOdrder) {
                                                orderId = model.getData().getOrderId()+"";
                                                MyApp.DEVICE_ORDER = getOrderId(orderId);
                                                MyApp.DEVICE_TYPE = deviceType;
                                                MMKV.defaultMMKV().encode("device_type",deviceType);
                                                MMKV.defaultMMKV().encode("bleDevice", BluetoothManager.getInstance().getBleDevice());
                                                int time = Integer.parseInt(mTime);
                                                int time2 = progressBeans.get(0).getTime();
                                                int time1 = time + time2;
                                                BluetoothManager.getInstance().powerOnCommand(orderId + "", time1 + "");
                                            }
                                        }
                                    });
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
                }


                break;
        }
    }
    /**
     * Asks the server to close the order with this order number; the response code is read but not
     * acted on, and failures are ignored.
     */
    private void orderOver(String orderNo){
        addSubscription(apiStores().closeOrder(orderNo), new ApiCallback<LoginModel>() {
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




    /**
     * Checks the location and Bluetooth permissions as one set; if any is missing, a dialog
     * explains why and the permissions are requested on confirm. Nothing happens on grant. On
     * denial, a popup shown only the first time sends the user to the system permission page for
     * the denied permissions and closes once they are granted.
     */
    private void setPermissions() {
        if (!XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.BLUETOOTH_SCAN
                , Permission.BLUETOOTH_ADVERTISE, Permission.BLUETOOTH_CONNECT)) {
            new XPopup.Builder(getActivity()).isViewMode(true)
                    .maxWidth(800)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.quanxian), getString(R.string.quanxianxinxi),
                            getString(R.string.other_cancel), getString(R.string.other_sure),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The request adds the BLUETOOTH group on top of the
                                    // individual permissions checked above.
                                    XXPermissions.with(StartTrainOrderActivity.this)
                                            .permission(Permission.Group.BLUETOOTH)
                                            .permission(Permission.ACCESS_COARSE_LOCATION)
                                            .permission(Permission.ACCESS_FINE_LOCATION)
                                            .permission(Permission.BLUETOOTH_SCAN)
                                            .permission(Permission.BLUETOOTH_ADVERTISE)
                                            .permission(Permission.BLUETOOTH_CONNECT)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {

                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {


                                                    if (xpop == null) {
                                                        // autoDismiss(false), together with disabled
                                                        // outside-touch and back dismissal, keeps this popup
                                                        // up after its button is pressed; only the onGranted
                                                        // callback below closes it.
                                                        xpop = new XPopup.Builder(getActivity()).isViewMode(true)
                                                                .maxWidth(800)
                                                                .dismissOnTouchOutside(false)
                                                                .dismissOnBackPressed(false)
                                                                .autoDismiss(false)
                                                                .asConfirm("", getString(R.string.plshouquan), "", getString(R.string.other_sure),
                                                                        new OnConfirmListener() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                                                                    @Override
                                                                                    public void onGranted() {

                                                                                        if (xpop != null) {
                                                                                            xpop.dismiss();
                                                                                        }

                                                                                    }
                                                                                });

                                                                            }
                                                                        }, null, true);
                                                        xpop.show();
                                                    }

                                                }
                                            });


                                }
                            }, null, false).show();
        }


    }

    /**
     * Left-pads orderId with zeros to ten characters: "42" becomes "0000000042" and "123456789"
     * becomes "0123456789". Ids of ten or more characters, and the empty string, fall to the
     * default case and come back unchanged; a null orderId throws on length().
     */
    private String getOrderId(String orderId) {
        String s;
        switch(orderId.length()) {
            case 1:
                s = "000000000" + orderId;
                break;
            case 2:
                s = "00000000" + orderId;
                break;
            case 3:
                s = "0000000" + orderId;
                break;
            case 4:
                s = "000000" + orderId;
                break;
            case 5:
                s = "00000" + orderId;
                break;
            case 6:
                s = "0000" + orderId;
                break;
            case 7:
                s = "000" + orderId;
                break;
            case 8:
                s = "00" + orderId;
                break;
            case 9:
                s = "0" + orderId;
                break;
            default:
                s = "" + orderId;
                break;
        }
        return s;
    }
}
