/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): the
 * rental. A scanned machine code gives the machine's type and prices; an order is paid from the
 * balance, by a coupon or costs nothing, and then runs for its minutes; an order for WeChat Pay or
 * Alipay gets the fields those SDKs take and stays unpaid (nothing here can take such a payment).
 * Running orders are listed, extended (add time: the minutes count once the app reports the
 * machine on with them), closed, and take the machine's status reports and pole commands.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Orders {

    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final State state;

    Orders(StubServer server) {
        state = server.state;
        server.get("api/v1/device", false, this::device);
        server.get("api/v1/devicePrice", false, this::price);
        server.post("api/v1/appOrder", true, this::create);
        server.post("api/v1/order", true, this::create);
        server.get("api/v1/order", true, this::list);
        server.post("api/v1/order/close", true, this::close);
        server.post("api/v1/order/bleDeviceResult", true, this::report);
        server.post("api/v1/order/updateDeviceType", true, this::pole);
    }

    /** An activated, enabled machine, or the error that says why it can't be rented. */
    private State.Machine rentable(String code) {
        State.Machine m = state.machine(code);
        if (m == null) {
            throw ApiError.notFound("device_not_found");
        }
        if (m.ownerId == null || m.status != 1) {
            throw ApiError.badRequest("device_unavailable");
        }
        return m;
    }

    private Object device(Call c) {
        State.Machine m = rentable(c.required("code"));
        String lang = c.param("targetLanguage");
        JsonObject store = state.store(m.storeId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", m.code);
        data.put("name", m.name);
        data.put("type", m.type);
        data.put("areaType", m.areaType);
        data.put("transStoreTitle", store == null ? m.storeTitle : Catalog.text(store.get("titleTransName"), lang));
        return data;
    }

    /** The price of some minutes on a machine: its package's hourly price, by the minute. */
    private double amount(State.Machine m, int minutes) {
        JsonObject pack = state.pricePackage(m.packageId);
        return State.round2(pack.get("pricePerHour").getAsDouble() * minutes / 60.0);
    }

    private int minutes(Call c) {
        int minutes = c.requiredInt("time");
        if (minutes <= 0) {
            throw ApiError.badRequest("bad_time");
        }
        return minutes;
    }

    private Object price(Call c) {
        State.Machine m = rentable(c.required("code"));
        int minutes = minutes(c);
        JsonObject pack = state.pricePackage(m.packageId);
        double amount = amount(m, minutes);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("time", minutes);
        row.put("name", Catalog.text(pack.get("name"), c.param("targetLanguage")));
        row.put("price", State.money(pack.get("pricePerHour").getAsDouble()) + "/h");
        row.put("amount", State.money(amount));
        List<Object> list = new ArrayList<>();
        list.add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", amount);
        data.put("list", list);
        return data;
    }

    /** appOrder (JSON body) and the older order call (query string): the same order. */
    private Object create(Call c) {
        State.User user = c.user;
        int minutes = minutes(c);
        State.Machine m = rentable(c.required("deviceCode"));
        String payType = c.required("payType");
        State.Order target = null;
        if ("1".equals(c.param("orderType"))) {
            target = state.order(c.requiredInt("orderId"));
            if (target == null || target.userId != user.id || target.extendsOrder != null
                    || !state.running(target) || !target.deviceCode.equals(m.code)) {
                throw ApiError.badRequest("order_not_running");
            }
        } else if (state.runningOn(m.code) != null) {
            throw new ApiError(409, "device_busy");
        }

        double price = amount(m, minutes);
        State.Coupon coupon = null;
        String couponId = c.param("couponId");
        if (couponId != null && !couponId.isEmpty() && !couponId.equals("null")) {
            int id = Call.toInt(couponId);
            for (State.Coupon candidate : state.coupons) {
                if (candidate.id == id && candidate.userId == user.id) {
                    coupon = candidate;
                }
            }
            if (coupon == null || !Accounts.usable(coupon) || (coupon.condition == 1 && price < coupon.cvalue)) {
                throw ApiError.badRequest("coupon_unusable");
            }
        }

        long now = state.now();
        State.Order o = new State.Order();
        o.id = state.nextOrderId();
        o.orderNo = "WD" + ORDER_NO.format(Instant.ofEpochSecond(now).atZone(ZoneId.systemDefault())) + o.id;
        o.userId = user.id;
        o.deviceCode = m.code;
        o.deviceType = m.type;
        o.storeTitle = m.storeTitle;
        o.minutes = minutes;
        o.amount = Math.max(0, State.round2(price - (coupon == null ? 0 : coupon.price)));
        o.couponId = coupon == null ? null : coupon.id;
        o.payType = payType;
        o.createtime = now;
        o.extendsOrder = target == null ? null : target.id;

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", target == null ? o.id : target.id);
        data.put("orderNo", target == null ? o.orderNo : target.orderNo);
        data.put("amount", o.amount);
        boolean payNow = o.amount == 0;
        if (!payNow) {
            switch (payType) {
                case "1":
                    if (user.balance < o.amount) {
                        throw ApiError.badRequest("balance_low");
                    }
                    user.balance = State.round2(user.balance - o.amount);
                    payNow = true;
                    break;
                case "0":
                    wechatFields(o, data);
                    break;
                case "2":
                    // The order string here has app_id=stub and an MD5 hex of the order number and
                    // amount as its sign. An Alipay app payment string instead carries the request
                    // fields and a signature made with the merchant's RSA private key.
                    data.put("orderString", "app_id=stub&out_trade_no=" + o.orderNo + "&total_amount="
                            + State.money(o.amount) + "&sign=" + sign(o.orderNo + o.amount));
                    break;
                default:
                    throw ApiError.badRequest("bad_pay_type");
            }
        }
        state.orders.add(o);
        if (payNow) {
            paid(o, m);
        }
        return data;
    }

    /** What WXPayUtils hands the WeChat SDK; nothing here ever reports the payment done. */
    private void wechatFields(State.Order o, Map<String, Object> data) {
        JsonObject pay = state.catalog.object("wechatPay");
        String nonce = state.randomHex(16);
        String timestamp = String.valueOf(state.now());
        // Here the prepay id is made up locally from random hex. The WeChat Pay SDK, by contrast,
        // expects a prepay id that WeChat Pay itself issued for a placed order.
        String prepay = "wx" + state.randomHex(14);
        data.put("partnerid", State.string(pay, "partnerId", ""));
        data.put("prepayid", prepay);
        data.put("packageValue", "Sign=WXPay");
        data.put("noncestr", nonce);
        data.put("timestamp", timestamp);
        // The sign here is an uppercase MD5 hex of the bare values joined in a fixed order, with
        // no key names and no merchant key. WeChat Pay instead signs the sorted key=value pairs
        // joined by & with the merchant's API key appended, so WeChat would not accept this sign.
        data.put("sign", sign(State.string(pay, "appId", "") + nonce + "Sign=WXPay" + State.string(pay, "partnerId", "")
                + prepay + timestamp));
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A paid order starts now; added time lengthens the order it extends once the machine is on (report). */
    private void paid(State.Order o, State.Machine m) {
        State.User user = state.users.get(o.userId);
        long now = state.now();
        o.paid = true;
        user.spent = State.round2(user.spent + o.amount);
        for (State.Coupon coupon : state.coupons) {
            if (o.couponId != null && coupon.id == o.couponId) {
                coupon.used = true;
            }
        }
        if (o.extendsOrder == null) {
            o.startTime = now;
            o.endTime = now + o.minutes * 60L;
        } else {
            State.Order target = state.order(o.extendsOrder);
            target.amount = State.round2(target.amount + o.amount);
            o.startTime = now;
        }
        if (o.amount > 0 && m.ownerId != null) {
            JsonObject store = state.store(m.storeId);
            double rate = store == null || !store.has("commissionRate") ? 0 : store.get("commissionRate").getAsDouble();
            State.Commission commission = new State.Commission();
            commission.dealerId = m.ownerId;
            commission.orderId = o.extendsOrder == null ? o.id : o.extendsOrder;
            commission.userId = o.userId;
            commission.amount = State.round2(o.amount * rate);
            commission.createtime = now;
            state.commissions.add(commission);
        }
    }

    private Map<String, Object> row(State.Order o, String lang) {
        State.Machine m = state.machine(o.deviceCode);
        JsonObject store = m == null ? null : state.store(m.storeId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.id);
        row.put("orderNo", o.orderNo);
        row.put("deviceCode", o.deviceCode);
        row.put("deviceType", o.deviceType);
        row.put("transStoreTitle", store == null ? o.storeTitle : Catalog.text(store.get("titleTransName"), lang));
        row.put("day", State.day(o.startTime));
        row.put("startTime", o.startTime);
        row.put("endTime", o.endTime);
        row.put("time", o.minutes);
        row.put("amount", State.money(o.amount));
        return row;
    }

    /** status 0: the running orders, a list; status 1: the ended ones by day, a map. */
    private Object list(Call c) {
        int status = c.requiredInt("status");
        String lang = c.param("targetLanguage");
        List<State.Order> mine = new ArrayList<>();
        for (State.Order o : state.orders) {
            if (o.userId == c.user.id && o.paid && o.extendsOrder == null) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong((State.Order o) -> o.startTime).reversed());
        if (status == 0) {
            List<Object> list = new ArrayList<>();
            for (State.Order o : mine) {
                if (state.running(o)) {
                    list.add(row(o, lang));
                }
            }
            return list;
        }
        if (status != 1) {
            throw ApiError.badRequest("bad_request");
        }
        String orderNo = c.param("orderNo");
        String date = c.param("date");
        Map<String, List<Object>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (State.Order o : mine) {
            if (state.running(o)
                    || (orderNo != null && !orderNo.isEmpty() && !o.orderNo.contains(orderNo.trim()))
                    || (date != null && !date.isEmpty() && !State.day(o.startTime).equals(date.trim()))) {
                continue;
            }
            byDay.computeIfAbsent(State.day(o.startTime), k -> new ArrayList<>()).add(row(o, lang));
        }
        return byDay;
    }

    /** The user's paid order with this number. */
    private State.Order own(Call c, String orderNo) {
        for (State.Order o : state.orders) {
            if (o.orderNo.equals(orderNo) && o.userId == c.user.id && o.paid && o.extendsOrder == null) {
                return o;
            }
        }
        throw ApiError.notFound("order_not_found");
    }

    /** Ends an order, also one whose time has just run out (the app closes those itself). */
    private Object close(Call c) {
        State.Order o = own(c, c.required("orderNo"));
        if (o.closed) {
            throw ApiError.badRequest("order_closed");
        }
        o.closed = true;
        o.endTime = Math.min(o.endTime, state.now());
        return null;
    }

    /**
     * data is the order id padded to 10 digits (MyApp.DEVICE_ORDER), code the machine's code. Type 1 (the machine
     * is on) makes the order's paid added time count.
     */
    private Object report(Call c) {
        State.Order o = state.order(c.requiredInt("data"));
        if (o == null || o.userId != c.user.id || !o.deviceCode.equals(c.required("code"))) {
            throw ApiError.notFound("order_not_found");
        }
        o.reports.add(c.requiredInt("type"));
        for (State.Order added : state.orders) {
            if (c.requiredInt("type") == 1 && added.paid && added.endTime == 0
                    && Integer.valueOf(o.id).equals(added.extendsOrder)) {
                o.minutes += added.minutes;
                o.endTime += added.minutes * 60L;
                added.endTime = o.endTime;
            }
        }
        return null;
    }

    /** cmd 51 raise, 53 lower, 55 stop the pole (the BLE frames 3531, 3533, 3535). */
    private Object pole(Call c) {
        State.Order o = state.order(c.requiredInt("orderId"));
        if (o == null || o.userId != c.user.id || !state.running(o)) {
            throw ApiError.badRequest("order_not_running");
        }
        String cmd = c.required("cmd");
        if (!cmd.equals("51") && !cmd.equals("53") && !cmd.equals("55")) {
            throw ApiError.badRequest("bad_request");
        }
        state.machine(o.deviceCode).pole = cmd;
        return null;
    }
}
