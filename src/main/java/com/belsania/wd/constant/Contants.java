/*
 * Holds the app's shared numeric result codes and string keys as compile-time constants in one
 * class, with no methods and no state. Every int code is distinct, and so is every string value,
 * so each one identifies a single case. Because every member is static final and set from a
 * literal, Java copies the values into the classes that use them, so changing one means
 * recompiling those classes.
 */
package com.belsania.wd.constant;

/**
 * It declares no constructor, so Java gives it a public default one, even though it holds only
 * static members.
 */
public class Contants {
    /**
     * This is the only negative code; every other int here is positive.
     */
    public static final int FAILURE = -1;    //失败
    /**
     * 200 is the same number as the HTTP OK status; SUCCEEDERROR (1001) is a separate value, so a
     * check for SUCCEED alone does not accept it.
     */
    public static final int SUCCEED = 200;      //成功
    public static final int CODEPAST = 2001;    //过期
    public static final int CODEERROR = 2002;   //错误
    public static final int USERDOESNOTEXIST = 2003;  //用户不存在
    public static final int ILLEGALPARAMETER = 2004;//非法参数
    public static final int USEREXIST = 2005; //用户已存在
    public static final int WRONGPASSWORD = 2007; //密码不正确
    public static final int OLDPASSWORDERROR = 2008;//旧密码错误
    public static final int SENDERROR = 5001;//发送错误
    public static final int AUTHENTICATIONFAILED = 5003;//认证失败
    public static final int BINDPHONE = 5004;//请绑定手机号
    public static final int ILLEGALMOBILEPHONENUMBER = 5006;//非法手机号
    /**
     * TOKENERROR, TOKENERROR2 and LOGINERROR hold different numbers (5202, 401, 700), though their
     * comments all describe an expired login, so code that checks for expiry must test for each
     * value it expects.
     */
    public static final int TOKENERROR = 5202; //token已过期，请重新登录！
    /**
     * 401, 403 and NETWORKERROR's 400 reuse standard HTTP status numbers, unlike the four-digit
     * codes that make up most of this list.
     */
    public static final int TOKENERROR2 = 401; //token过期
    public static final int TOKENERROR3 = 403; //无权限
    public static final int FREQUENCYTRANSFINITE = 5007;//发送频率超限
    public static final int SUCCEEDERROR = 1001;  //成功,请重新获取
    public static final int NETWORKERROR = 400;//网络连接异常
    public static final int SERVEREXCEPTION = 5000;//系统发生混乱
    public static final int STSSERVICEEXCEPTION = 5002;//sts服务异常
    public static final int ILLEGALOPERATION = 2000;//非法操作
    public static final int LOGINERROR = 700;//登录过期
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信支付appid
    /**
     * ADD_TIME
     */
    public static final String ADD_TIME = "add_time";
    /**
     * Each string value is its constant's name in lowercase, except TIME_OVER, whose value is
     * uppercase; Java string equality is case-sensitive, so callers should compare against these
     * constants rather than retyped text.
     */
    public static final String BLUETOOTH_CONNECT_BACK = "bluetooth_connect_back";
    /**
     * 二维码扫码返回成功
     */
    public static final String SCANCODE_SUCCESS = "scancode_success";
    /**
     * 二维码扫码返回成功
     */
    public static final String SCANCODE_SUCCESS2 = "scancode_success2";
    public static final String WCHAT_PAY_SUCCESS = "wchat_pay_success";
    /**
     * 详情选择返回券code
     */
    public static final String SELECTED_COUPONS = "selected_coupons";
    /**
     * 支付账单详情页接收的参数
     */
    public static final String USER_MESSAGE = "user_message";
    /**
     * 主页面进入串口设置界面
     */
    public static final String USER_MESSAGE2 = "user_message2";
    /**
     * 开机成功
     */
    public static final String POWER_SWITCH_TURNED_SUCCESSFULLY = "power_switch_turned_successfully";
    /**
     * 开机失败
     */
    public static final String POWER_SWITCH_FAILED_TURN_ON = "power_switch_failed_turn_on";
    /**
     * 关机失败
     */
    public static final String POWER_SWITCH_FAILED_TURN_OFF = "power_switch_failed_turn_off";
    /**
     * 电量不足不允许打开电源模块
     */
    public static final String NOT_ENOUGH_POWER = "not_enough_power";
    public static final String SUCCESSFULLY_RECEIVED_SERVE = "successfully_received_serve";
    /**
     * 送达界面接收的余量参数
     */
    public static final String SERVE_COMPLETED = "serve_completed";


    public static final String ELECTRIC_POLE_RAISING = "electric_pole_raising";
    public static final String ELECTRIC_LEVER_PAUSE = "electric_lever_pause";
    public static final String ELECTRIC_LEVER_LOWERING = "electric_lever_lowering";
    public static final String WECHAT_CODE = "wechat_code";

    public static final String BLE_CHONG = "ble_chong";
    public static final String BLE_HUI = "ble_hui";
    /**
     * 接收暂停指令
     */
    public static final String RECEIVED_SUSPENSION = "received_suspension";
    /**
     * 未收到暂停指令
     */
    public static final String DETAILS_RECEIVED_SUSPENSION = "details_received_suspension";
    /**
     * 送球过程中遇到阻碍停止
     */
    public static final String STOP_RECEIVED = "stop_received";
    /**
     * 出现异常状态导致加载超时
     */
    public static final String TIME_OVER = "TIME_OVER";
    /**
     * 退出app
     */
    public static final String CLOSE_APPLICATION = "close_application";
    public static final String REQUEST_HEARTBEAT_INTERVAL = "request_heartbeat_interval";
    /**
     * 主板电量检测
     */
    public static final String HEARTBEAT_BATTERY_DATA = "heartbeat_battery_data";
    /**
     * 订单超时
     */
    public static final String ORDER_OVER = "order_over";
    /**
     * 订单成功
     */
    public static final String ORDER_SUCCESS = "order_success";
    /**
     * 球不足
     */
    public static final String OVER_BALL = "over_ball";
    /**
     * 怪球 ball_change_command
     */
    public static final String BALL_CHANGE_COMMAND = "ball_change_command";
    /**
     * 发球成功 completed_normally
     */
    public static final String COMPLETED_NORMALLY = "completed_normally";

}
