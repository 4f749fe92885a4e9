/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps to one
 * relative path and returns an RxJava Observable that emits the response parsed into the named
 * model class. Callers get an implementation through BaseActivity.apiStores(), pass the Observable
 * to addSubscription with an ApiCallback, and receive the model in onSuccess or a localized
 * message in onFailure. Several paths are declared by more than one method, differing only in
 * parameters or in the model the response is read into. saveDevice sends all 19 of its values as
 * URL query parameters of a POST; its eight int values are always present, while null Strings are
 * dropped.
 */
package com.belsania.wd.rertofit;

import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.model.CommissonListModel;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.model.DeviceInfoModel;
import com.belsania.wd.model.DevicePriceModel;
import com.belsania.wd.model.FinishOrderModel;
import com.belsania.wd.model.HelpCenterModel;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.JiaGeModel;
import com.belsania.wd.model.KefuModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.MyBallModel;
import com.belsania.wd.model.MyDeviceListModel;
import com.belsania.wd.model.NtifitionDetModel;
import com.belsania.wd.model.OrderModel;
import com.belsania.wd.model.PlaNotifiModel;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.model.QiuGuanModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.model.StatisInformationModel;
import com.belsania.wd.model.VideoListModel;
import com.belsania.wd.model.WXPayModel;
import com.belsania.wd.model.WithdrawalModel;
import com.belsania.wd.model.XiaoYanModel;
import com.belsania.wd.model.ZUModel;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiStores {

    /**
     * Retrofit rejects a base URL that lacks a trailing slash, so if this string is used as the
     * base it must keep its final '/' for the relative paths below to resolve under it.
     */
    String API_SERVER_URL = "https://api.vendor.example/";

    //首页数据
    @GET("api/v1/index")
    Observable<HomeModel> getApiIndex();

    //统计信息
    @GET("api/v1/statistics")
    Observable<StatisInformationModel> statisticInfoData();

    //视频
    @GET("api/v1/video")
    Observable<VideoListModel> getVideoList(
            @Query("targetLanguage") String targetLanguage
    );

    /**
     * Called by APIUtils.updateDeviceType; both values travel as query parameters on the POST,
     * with no request body.
     */
    @POST("api/v1/order/updateDeviceType")
    Observable<LoginModel> updateDeviceType(
            @Query("orderId") String orderId,
            @Query("cmd") String cmd
    );

    //设备结果上报
    @POST("api/v1/order/bleDeviceResult")
    Observable<LoginModel> bleDeviceResult(
            @Body HashMap<String, Object> info
    );

    //富文本
    @GET("api/v1/richText")
    Observable<LoginModel> getAboutUsRichText(
            @Query("type") int type,
            @Query("targetLanguage") String targetLanguage
    );

    //通知
    @GET("api/v1/notice")
    Observable<PlaNotifiModel> getNotice(
            @Query("targetLanguage") String targetLanguage
    );

    //通知详情
    @GET("api/v1/notice/info")
    Observable<NtifitionDetModel> getNoticeInfo(
            @Query("id") String id,
            @Query("targetLanguage") String targetLanguage
    );

    //验证码登录
    @GET("api/v2/login/sendCode")
    Observable<LoginModel> loginSendCode(
            @Query("areaCode") String areaCode,
            @Query("phone") String phone
    );

    /**
     * Form-encoded PUT; isMergeUsers is passed as a string, as it is in updateWX and
     * userBindingPhone.
     */
    @FormUrlEncoded
    @PUT("api/v2/updatePhone")
    Observable<LoginModel> updatePhone(
            @Field("code") String code,
            @Field("phone") String phone,
            @Field("isMergeUsers") String isMergeUsers
    );

    /**
     * Unlike updatePhone, this is a GET, so code, isMergeUsers and the int type all appear in the
     * URL query.
     */
    @GET("api/v2/updateWX")
    Observable<LoginModel> updateWX(
            @Query("code") String code,
            @Query("isMergeUsers") String isMergeUsers,
            @Query("type") int type
    );

    //微信登录
    @POST("api/v2/appLogin/wxoauth2")
    Observable<LoginModel> wxLogin(
            @Body HashMap<String, String> info
    );

    //绑定手机号
    @GET("api/v2/userBindingPhone")
    Observable<LoginModel> userBindingPhone(
            @Query("id") int id,
            @Query("code") String code,
            @Query("phone") String phone,
            @Query("isMergeUsers") String isMergeUsers
    );

    //计划
    @POST("api/v1/plan")
    Observable<LoginModel> savePlan(
            @Body HashMap<String, Object> hashMap
    );

    /**
     * Shares GET api/v1/plan with getMyArchive; here contentType is sent as type, id as categoryId
     * and userId as test. Retrofit leaves a null String argument out of the query, while the int
     * type is always sent.
     */
    @GET("api/v1/plan")
    Observable<PlanModel> getPlan(
            @Query("areaType") String areaType,
            @Query("type") int contentType,
            @Query("categoryId") String id,
            @Query("targetLanguage") String targetLanguage,
            @Query("test") String userId
    );

    /**
     * Same path as getPlan but with only type and targetLanguage, and the response is read into
     * MyBallModel instead of PlanModel.
     */
    @GET("api/v1/plan")
    Observable<MyBallModel> getMyArchive(
            @Query("type") int type,
            @Query("targetLanguage") String targetLanguage
    );

    /**
     * Form POST in which the argument named orderId is sent as the field id.
     */
    @POST("api/v1/plan/delete")
    @FormUrlEncoded
    Observable<LoginModel> deletePlanItem(
            @Field("id") int orderId
    );

    /**
     * The int goes out as the form field orderPlanId.
     */
    @POST("api/v1/order/plan/restart")
    @FormUrlEncoded
    Observable<LoginModel> restart(
            @Field("orderPlanId") int orderId
    );

    //计划分类
    @GET("api/v1/plan/category")
    Observable<CategoryModel> getPlanCategory(
            @Query("targetLanguage") String targetLanguage
    );

    //场地
    @GET("api/v1/area")
    Observable<BallModel> getPlanArea();

    //跑道
    @GET("api/v1/plan/road")
    Observable<RoadDetailsModel> getPlanRoad(
            @Query("id") String id,
            @Query("targetLanguage") String targetLanguage
    );

    // 区域 选完设备 的跑道
    @GET("api/v1/area/road")
    Observable<RoadPathModel> getAreaRoadPath(
            @Query("id") String id,
            @Query("deviceType") String deviceType,
            @Query("targetLanguage") String targetLanguage
    );

    //限速设备白名单
    @GET("api/v1/getWhitelistGroup")
    Observable<ZUModel> getWhitelistGroup(
            @Query("targetLanguage") String targetLanguage
    );

    //获取设备信息
    @GET("api/v1/device")
    Observable<DeviceInfoModel> getDeviceInfo(
            @Query("code") String nuber,
            @Query("targetLanguage") String targetLanguage
    );

    //激活设备
    @GET("api/v2/activateDevice")
    Observable<XiaoYanModel> activateDevice(
            @Query("serial") String serial,
            @Query("code") String code
    );

    //保存设备信息
    @POST("api/v2/saveDevice")
    Observable<LoginModel> saveDevice(
            @Query("type") int type,//设备类型
            @Query("areaType") String areaType,//室内/户外
            @Query("txType") String txType,//计算/时间
            @Query("status") int status,//是否启用
            @Query("qrcode") String qrcode,
            @Query("qrcodeTwo") String qrcodeTwo,//虚拟码
            @Query("code") String code,//真实码
            @Query("serial") String serial,//机器码
            @Query("name") String name,
            @Query("storeId_text") String storeId_text,//商家名称
            @Query("storeId") int storeId,//商家id
            @Query("storeTitle") String storeTitle,//套餐名称
            @Query("packageId") int packageId,//套餐id
            @Query("open") int open,
            @Query("iswhitelist") int iswhitelist,
            @Query("whitelisttype") String whitelisttype,//限速白名单
            @Query("iszdkjsj") int iszdkjsj,//启用/停用 时间增减
            @Query("zdkjsj") String zdkjsj,//增减时间
            @Query("groupid") int groupId//管理员分组

    );

    //注册
    @FormUrlEncoded
    @POST("api/v2/appLogin/register")
    Observable<LoginModel> register(
            @Field("phone") String phone,
            @Field("code") String code
    );

    @GET("api/v2/logout")
    Observable<LoginModel> logout();

    //登录
    @GET("api/v1/login")
    Observable<LoginModel> login(
            @Query("uuid") String uuid
    );

    //验证码
    @POST("api/v1/sendCode")
    Observable<LoginModel> sendCode(
            @Query("phone") String phone,
            @Query("areaCode") String areaCode
    );

    /**
     * setAppUserNameInfo, setAppUserPhoneInfo and setAppUserImgInfo all PUT to api/v1/userinfo,
     * each with a single form field (name, phone or headimg), so each call sends one attribute.
     */
    @FormUrlEncoded
    @PUT("api/v1/userinfo")
    Observable<LoginModel> setAppUserNameInfo(
            @Field("name") String name
    );

    @FormUrlEncoded
    @PUT("api/v1/userinfo")
    Observable<LoginModel> setAppUserPhoneInfo(
            @Field("phone") String phone
    );

    @FormUrlEncoded
    @PUT("api/v1/userinfo")
    Observable<LoginModel> setAppUserImgInfo(
            @Field("headimg") String headimg
    );

    /**
     * The String map becomes the request body through the converter; updateFaultInfo and
     * appFeedback differ only in path.
     */
    @POST("api/v1/fault")
    Observable<LoginModel> updateFaultInfo(
            @Body HashMap<String, String> info
    );

    @POST("api/v1/feedback")
    Observable<LoginModel> appFeedback(
            @Body HashMap<String, String> info
    );

    /**
     * Identifies the order by its order number, sent as the form field orderNo.
     */
    @FormUrlEncoded
    @POST("api/v1/order/close")
    Observable<LoginModel> closeOrder(
            @Field("orderNo") String orderNo
    );

    //历史/进行中 订单
    @GET("api/v1/order")
    Observable<InProgressModel> loadOrderListData(
            @Query("status") int orerStatus,
            @Query("orderNo") String orerKeyWord,
            @Query("date") String date,
            @Query("targetLanguage") String targetLanguage
    );

    /**
     * Same request as loadOrderListData, down to the four query names, but the response is read
     * into FinishOrderModel, so the choice of method depends on which model the caller needs. The
     * POST on the same path is wxInfoOrder, which places an order.
     */
    @GET("api/v1/order")
    Observable<FinishOrderModel> loadOrderListData2(
            @Query("status") int orerStatus,
            @Query("orderNo") String orerKeyWord,
            @Query("date") String date,
            @Query("targetLanguage") String targetLanguage
    );

    //提交微信订单
    @POST("api/v1/appOrder")
    Observable<OrderModel> postOrderWx(
            @Body java.util.Map<String, String> info
    );

    //下单
    @POST("api/v1/order")
    Observable<WXPayModel> wxInfoOrder(
            @Query("time") String time,
            @Query("deviceCode") String deviceCode,
            @Query("couponId") String couponId,
            @Query("payType") String payType,
            @Query("orderId") String orderId,
            @Query("orderType") String orderType,
            @Query("deviceType") String deviceType
    );

    //上传文件获取文件地址
    @POST("api/v1/upload/image")
    @Multipart
    Observable<LoginModel> uploadImageFile(
            @Part MultipartBody.Part key_filePath
    );

    //我的优惠券
    @GET("api/v1/coupon")
    Observable<CouponModel> getCouponList();

    //客服信息
    @GET("api/v1/kefu")
    Observable<KefuModel> getKeFuInfo();

    //获取设备价格信息
    @GET("api/v1/devicePrice")
    Observable<DevicePriceModel> getDevicePrice(
            @Query("code") String code,
            @Query("time") String time
    );

    //佣金收入
    @GET("api/v2/commission")
    Observable<CommissonModel> getCommission();

    /**
     * page is an int and is always sent, while a null startDay or endDay is left out of the query,
     * so callers can omit the date range by passing null.
     */
    @GET("api/v2/commission/order")
    Observable<CommissonListModel> getCommissionList(
            @Query("page") int page,
            @Query("startDay") String startDay,
            @Query("endDay") String endDay
    );

    //俱乐部设备
    @GET("api/v2/commission/device")
    Observable<MyDeviceListModel> getCommissionDevice(
            @Query("page") int page,
            @Query("type") int type
    );

    //俱乐部记录页面
    @GET("api/v2/commission/store")
    Observable<QiuGuanModel> getCommissionStore(
            @Query("targetLanguage") String targetLanguage
    );

    //俱乐部 消费 数据
    @GET("api/v2/consumePackage")
    Observable<JiaGeModel> getConsumePackage(
            @Query("targetLanguage") String targetLanguage
    );

    //申请提现
    @POST("api/v2/commissionAppApply")
    Observable<LoginModel> withdrawCash(
            @Body HashMap<String, Object> info
    );

    //提现记录
    @GET("api/v2/commissionApplyList")
    Observable<WithdrawalModel> getWithdrawCashRecord(
            @Query("checkstatus") int type
    );

    //帮助中心
    @GET("api/v1/faq")
    Observable<HelpCenterModel> getHelCenterList(
            @Query("targetLanguage") String targetLanguage
    );

}
