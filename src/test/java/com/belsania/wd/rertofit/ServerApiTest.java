/*
 * Exercises ApiStores end to end against StubServer on loopback, through the client
 * BaseActivity.apiStores() builds. setUp starts the server, points wd.api.url at it, routes
 * RxJava's io and main schedulers to trampoline, clears the token and builds a bare Screen to
 * reach the client. With trampoline, addSubscription and APIUtils callbacks run on the test thread
 * before the call returns. Most tests log in through the SMS flow first and switch user by
 * rewriting the MMKV token between calls. tearDown stops the server and resets the property, the
 * scheduler hooks and the static device fields.
 */
package com.belsania.wd.rertofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.model.FinishOrderModel;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.MyBallModel;
import com.belsania.wd.model.OrderModel;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.model.VideoListModel;
import com.belsania.wd.model.WithdrawalModel;
import com.belsania.wd.stubserver.StubServer;
import com.belsania.wd.utils.ToolUtlis;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;

/**
 * The jobs' calls of ApiStores, through the client BaseActivity.apiStores() builds and ApiCallback,
 * against the server stand-in (StubServer) that the "wd.api.url" setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /** A screen of the app's base class, as the screens and APIUtils hand it around. */
    public static class Screen extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // Any inflatable layout serves here, since Screen shows nothing of its own.
            return R.layout.activity_privacy_agreement;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * The machine the order tests rent. Its device info reports type 4.
     */
    private static final String MACHINE = "35000001";
    /** The area type of MACHINE's device type 4, as the plan screens ask for it. */
    private static final String AREA_TYPE = ToolUtlis.EquipmentType(4);

    private StubServer server;
    private BaseActivity screen;
    private ApiStores api;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wd.api.url", server.baseUrl());
        // addSubscription's worker and main threads, run in turn on the test's thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Both hooks are needed. If one were missing, a callback could run on another thread and
        // runningOrders or failureOf would read their result before it is set.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each test starts logged out, so calls fail with 401 until login() stores a token.
        MMKV.defaultMMKV().remove("token");
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        api = screen.apiStores();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("wd.api.url");
        // Clears the trampoline hooks so later tests get the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // These statics outlive a test. The order test sets both, and they are reset here.
        MyApp.DEVICE_CODE = "";
        MyApp.DEVICE_ORDER = "";
    }

    /** The running orders as APIUtils finds them for the screens (null: none). */
    private List<InProgressModel.DataBean> runningOrders() {
        List<List<InProgressModel.DataBean>> found = new ArrayList<>();
        // found.get(0) below depends on this callback having run before isThereOrder2 returns,
        // which the trampoline schedulers make happen.
        APIUtils.isThereOrder2(screen, (isOrder, list) -> found.add(list));
        return found.get(0);
    }

    /** LoginActivity's SMS login: the code goes to the phone, register and login give the token. */
    private String login(String phone) {
        // Dropping the current token makes the SMS calls go out anonymously, even when a test logs
        // in a second user.
        MMKV.defaultMMKV().remove("token");
        assertEquals(200, api.loginSendCode("86", phone).blockingFirst().getCode());
        // sentCode reads back the code the server recorded for this phone, as a user reads the
        // SMS. register turns it into an id, and login exchanges that id for the token.
        String uuid = api.register(phone, server.sentCode(phone)).blockingFirst().getData();
        String token = api.login(uuid).blockingFirst().getData();
        MMKV.defaultMMKV().encode("token", token);
        return token;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private HashMap<String, String> order(String machine, int minutes, String payType, String orderId, String couponId) {
        HashMap<String, String> params = new HashMap<>();
        // Every value travels as a string: 60 minutes becomes "60".
        params.put("time", minutes + "");
        params.put("deviceCode", machine);
        params.put("couponId", couponId);
        params.put("payType", payType);
        params.put("orderId", orderId);
        // An empty orderId makes a new order (orderType "0"). A running order's id makes an
        // added-time order ("1") on that order.
        params.put("orderType", orderId.isEmpty() ? "0" : "1");
        params.put("deviceType", "4");
        return params;
    }

    @Test
    public void smsLoginGivesTheTokenLaterCallsNeed() {
        // Without a token the server answers 401. The RxJava adapter throws it from blockingFirst
        // as HttpException.
        try {
            api.getApiIndex().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        api.loginSendCode("86", "13800000001").blockingFirst();
        // Picks whichever of two codes differs from the real one, so the register attempt below
        // always uses a wrong code.
        String wrongCode = server.sentCode("13800000001").equals("000000") ? "111111" : "000000";
        try {
            api.register("13800000001", wrongCode).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        login("13800000001");
        HomeModel.DataBean.UserinfoBean user = api.getApiIndex().blockingFirst().getData().getUserinfo();
        assertEquals("13800000001", user.getPhone());
        assertFalse(api.getApiIndex().blockingFirst().getData().getBanner().isEmpty());
    }

    @Test
    public void rentalIsPaidFromBalanceAndCouponRunsExtendsAndEnds() {
        login("13800000002");
        // Type 4 and a price of 30.0 for 60 minutes are what the balance sum at the end relies on.
        assertEquals(4, api.getDeviceInfo(MACHINE, "zh").blockingFirst().getData().getType());
        assertEquals(30.0, api.getDevicePrice(MACHINE, "60").blockingFirst().getData().getAmount(), 0.001);
        CouponModel.DataBean coupon = api.getCouponList().blockingFirst().getData().get(0);

        // payType "1" takes the balance and the coupon. The order starts running at once with a
        // 3600 s span for its 60 minutes.
        OrderModel.DataBean paid = api.postOrderWx(order(MACHINE, 60, "1", "", coupon.getCouponId()))
                .blockingFirst().getData();
        InProgressModel.DataBean running = runningOrders().get(0);
        assertEquals(paid.getOrderId(), running.getId() + "");
        assertEquals(3600, running.getEndTime() - running.getStartTime());

        // added time counts once the machine reports itself on with it
        api.postOrderWx(order(MACHINE, 30, "1", running.getId() + "", null)).blockingFirst();
        // Still 60: the 30 added minutes are not yet counted before the machine's report below.
        assertEquals(60, runningOrders().get(0).getTime());

        // the machine's status report and a pole command, as the screens send them: no error toast
        MyApp.DEVICE_CODE = MACHINE;
        // The order id zero-padded to ten digits: id 7 becomes "0000000007".
        MyApp.DEVICE_ORDER = String.format(Locale.ROOT, "%010d", running.getId());
        APIUtils.equipmentStatusFeedback(screen, 1);
        APIUtils.updateDeviceType(screen, running.getId() + "", "51");
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means neither APIUtils call reported a failure to the screen.
        assertNull(ShadowToast.getLatestToast());
        running = runningOrders().get(0);
        assertEquals(90, running.getTime());
        // Now 90 minutes, and the span grows from 3600 to 5400 s.
        assertEquals(5400, running.getEndTime() - running.getStartTime());

        api.closeOrder(running.getOrderNo()).blockingFirst();
        // With no running order, runningOrders returns null rather than an empty list.
        assertNull(runningOrders());
        FinishOrderModel ended = api.loadOrderListData2(1, "", today(), "zh").blockingFirst();
        assertEquals(running.getOrderNo(), ended.getData().get(today()).get(0).getOrderNo());
        // 100 welcome balance - (30 - 5 coupon) - 15
        assertEquals("60.00", api.statisticInfoData().blockingFirst().getData().getMoney().getYue());
    }

    @Test
    public void weChatAndBalanceShortOrdersStayUnpaid() {
        login("13800000003");
        // With payType "0" the reply carries a prepay id, and the order stays out of the running
        // list since nothing has paid it.
        OrderModel.DataBean wechat = api.postOrderWx(order(MACHINE, 60, "0", "", null)).blockingFirst().getData();
        assertNotNull(wechat.getPrepayid());
        assertNull(runningOrders());
        try {
            // 600 minutes costs more than the 100 balance holds, so the server answers 400. The
            // unchanged "100.00" below shows nothing was charged.
            api.postOrderWx(order(MACHINE, 600, "1", "", null)).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        assertEquals("100.00", api.statisticInfoData().blockingFirst().getData().getMoney().getYue());
    }

    @Test
    public void savedPlanReadsBackOnTheAreaRoadsAndIsDeleted() {
        login("13800000004");
        List<BallModel.DataBean> areas = api.getPlanArea().blockingFirst().getData().get(AREA_TYPE);
        // The server holds 15 areas for this area type.
        assertEquals(15, areas.size());
        // The first area's first road supplies the values the saved ball copies.
        RoadPathModel.Data road = api.getAreaRoadPath(areas.get(0).getId() + "", "4", "en").blockingFirst().getData().get(0);

        // the body SavePopup sends
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("areaType", AREA_TYPE);
        plan.put("name", "mine");
        plan.put("devicePosition", "");
        plan.put("frequency", 30);
        plan.put("num", 10);
        plan.put("coverUrl", "");
        Map<String, Object> ball = new HashMap<>();
        ball.put("areaId", road.getAreaId());
        ball.put("deviceType", 4);
        ball.put("type", road.getType());
        ball.put("horizontal", areas.get(0).getHorizontalStart());
        ball.put("name", road.getName());
        ball.put("speed", road.getSpeed());
        ball.put("vertical", road.getVertical());
        List<Map<String, Object>> roads = new ArrayList<>();
        roads.add(ball);
        HashMap<String, Object> body = new HashMap<>();
        body.put("plan", plan);
        body.put("roadList", roads);
        // The plan and its roads go in one body, keyed "plan" and "roadList".
        api.savePlan(body).blockingFirst();

        MyBallModel.DataBean saved = api.getMyArchive(1, "en").blockingFirst().getData().get(0);
        RoadDetailsModel.DataBean details = api.getPlanRoad(saved.getId() + "", "en").blockingFirst().getData();
        assertEquals(AREA_TYPE, details.getPlan().getAreaType());
        // The saved road reads back with the road's translated name and the area's starting
        // horizontal.
        assertEquals(road.getTransName(), details.getRoadList().get(0).getTransName());
        assertEquals(areas.get(0).getHorizontalStart(), details.getRoadList().get(0).getHorizontal());

        api.deletePlanItem(saved.getId()).blockingFirst();
        // Deleting the only saved plan leaves the first archive page empty.
        assertTrue(api.getMyArchive(1, "en").blockingFirst().getData().isEmpty());

        int category = api.getPlanCategory("en").blockingFirst().getData().get(0).getId();
        // A preset is read through the same getPlanRoad call as a saved plan and carries the asked
        // area type.
        PlanModel.Data preset = api.getPlan(AREA_TYPE, 0, category + "", "en", null).blockingFirst().getData().get(0);
        assertEquals(AREA_TYPE, api.getPlanRoad(preset.getId() + "", "en").blockingFirst().getData().getPlan().getAreaType());
    }

    @Test
    public void avatarUploadAndNicknameShowInTheProfile() {
        login("13800000005");
        // Any bytes do: the server stores the part and returns a URL for it.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        String url = api.uploadImageFile(MultipartBody.Part.createFormData("file", "head.png", image))
                .blockingFirst().getData();
        api.setAppUserImgInfo(url).blockingFirst();
        api.setAppUserNameInfo("Li").blockingFirst();
        HomeModel.DataBean.UserinfoBean user = api.getApiIndex().blockingFirst().getData().getUserinfo();
        assertEquals(url, user.getHeadimg());
        assertEquals("Li", user.getName());
        // The returned URL points back at the stub server itself.
        assertTrue(url.startsWith(server.baseUrl()));
    }

    @Test
    public void dealerActivatesAMachineAndEarnsFromItsOrders() {
        String dealer = login("13900000001");
        // Activation returns the machine's area type, which saveDevice then stores along with the
        // machine.
        assertEquals("A260", api.activateDevice("AC260001", "26000001").blockingFirst().getData().getAreaType());
        int store = api.getCommissionStore("zh").blockingFirst().getData().get(0).getId();
        int pack = api.getConsumePackage("zh").blockingFirst().getData().get(0).getId();
        api.saveDevice(5, "A260", "ble", 1, "", "", "26000001", "AC260001", "court 4", "", store, "",
                pack, 1, 0, "002", 0, "", 0).blockingFirst();

        // login() drops the dealer's token, so a separate customer places this balance order on
        // the dealer's machine.
        login("13800000006");
        api.postOrderWx(order("26000001", 60, "1", "", null)).blockingFirst();

        // Restoring the dealer's token makes the following calls the dealer's.
        MMKV.defaultMMKV().encode("token", dealer);
        assertEquals(1, api.getCommissionDevice(0, 1).blockingFirst().getData().size());
        CommissonModel.DataBean earnings = api.getCommission().blockingFirst().getData();
        assertTrue(earnings.getAmount() > 0);
        assertEquals(1, api.getCommissionList(0, today(), today()).blockingFirst().getData().size());
        HashMap<String, Object> apply = new HashMap<>();
        // Applies for the whole balance, which leaves it at 0 and puts one application under
        // today.
        apply.put("data", earnings.getUser().getYue());
        api.withdrawCash(apply).blockingFirst();
        WithdrawalModel applied = api.getWithdrawCashRecord(0).blockingFirst();
        assertEquals(1, applied.getData().get(today()).size());
        assertEquals(0.0, api.getCommission().blockingFirst().getData().getUser().getYue(), 0.001);
    }

    @Test
    public void readingMatterComesInTheAskedLanguage() {
        // Runs with no token stored, so these reading calls succeed without login.
        VideoListModel.DataBean videos = api.getVideoList("en").blockingFirst().getData();
        assertTrue(videos.getCategory().size() > 1);
        // The video map is keyed by category name; this category must hold at least one video.
        assertFalse(videos.getVideo().get("基础训练").isEmpty());
        assertFalse(api.getHelCenterList("en").blockingFirst().getData().isEmpty());
        String notice = api.getNotice("en").blockingFirst().getData().get(0).getId() + "";
        assertNotNull(api.getNoticeInfo(notice, "en").blockingFirst().getData().getTranslatedContent());
        // About-us text comes back as HTML, so it starts with a tag.
        assertTrue(api.getAboutUsRichText(2, "en").blockingFirst().getData().startsWith("<"));
    }

    /** What ApiCallback hands the screen when the call fails. */
    private String failureOf(io.reactivex.Observable<HomeModel> call) {
        // An array slot lets the anonymous callback hand its message out. It is filled before
        // addSubscription returns only because of the trampoline schedulers.
        String[] shown = new String[1];
        screen.addSubscription(call, new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel model) {
                fail();
            }

            @Override
            public void onFailure(String msg) {
                shown[0] = msg;
            }

            @Override
            public void onFinish() {
            }
        });
        return shown[0];
    }

    /** ApiCallback.onError: the server's message in the app's language reaches the screen. */
    @Test
    public void serverErrorsReachTheScreenInTheAppLanguage() {
        MultiLanguages.setAppLanguage(MyApp.context, Locale.ENGLISH);
        // No token is stored, so getApiIndex fails and the expected message follows the app
        // language.
        assertEquals("Please log in first", failureOf(api.getApiIndex()));
        MultiLanguages.setAppLanguage(MyApp.context, Locale.TAIWAN);
        assertEquals("請先登入", failureOf(api.getApiIndex()));
        // a language the server writes no message in: the app's own text
        MultiLanguages.setAppLanguage(MyApp.context, Locale.ITALIAN);
        // For Italian the expected text is the app's own request_server_error string rather than
        // one from the server.
        assertEquals(MyApp.context.getString(R.string.request_server_error), failureOf(api.getApiIndex()));
        MultiLanguages.setAppLanguage(MyApp.context, Locale.CHINA);
        assertEquals("请先登录", failureOf(api.getApiIndex()));
    }
}
