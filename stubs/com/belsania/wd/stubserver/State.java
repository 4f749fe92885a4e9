/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): what it
 * keeps, in memory. Users, their login codes and tokens, coupons, orders, saved plans, uploads,
 * feedback and faults, the machines and their activation, dealer commissions and withdrawals. The
 * machines, stores and seed users come from the data file; all of it starts anew with each run.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {

    static final class User {
        int id;
        String phone;
        String areaCode = "86";
        String name = "";
        String headimg = "";
        /** 0 plain user, 1 student, 2 coach, 3 arena, 4 and 5 agents (dealers are type > 1). */
        int type;
        String openid = "";
        double balance;
        double recharged;
        double gifted;
        double spent;
        String createtime;
    }

    static final class Coupon {
        int id;
        int userId;
        String no;
        String name;
        double price;
        /** 0: any amount, 1: from cvalue on. */
        int condition;
        double cvalue;
        LocalDate endDate;
        String storeTitle;
        boolean used;
    }

    static final class Machine {
        String serial;
        String code;
        String qrcode;
        String qrcodeTwo;
        int type;
        String areaType;
        String txType;
        /** The dealer who activated it; null while not activated. */
        Integer ownerId;
        String name = "";
        int storeId;
        String storeTitle = "";
        String storeText = "";
        int packageId;
        int status;
        int open;
        int iswhitelist;
        String whitelisttype = "";
        int iszdkjsj;
        String zdkjsj = "";
        int groupId;
        String createtime = "";
        /** The last pole command ("51" raise, "53" lower, "55" stop). */
        String pole = "";
    }

    static final class Order {
        int id;
        String orderNo;
        int userId;
        String deviceCode;
        int deviceType;
        String storeTitle;
        int minutes;
        double amount;
        Integer couponId;
        String payType;
        boolean paid;
        boolean closed;
        long createtime;
        long startTime;
        long endTime;
        /** The device's status reports (bleDeviceResult types: 1 on, 3 off, 9 pause, 10 go on, 11 stop). */
        final List<Integer> reports = new ArrayList<>();
        /** An add-time order names the running order it extends; its endTime stays 0 until its minutes count there. */
        Integer extendsOrder;
    }

    static final class Plan {
        int id;
        int userId;
        String areaType;
        String name;
        String devicePosition;
        int frequency;
        int num;
        String coverUrl;
        int planType;
        List<JsonObject> roads = new ArrayList<>();
        long createtime;
        int restarts;
    }

    static final class Commission {
        int dealerId;
        int orderId;
        int userId;
        double amount;
        long createtime;
    }

    static final class Withdrawal {
        int dealerId;
        double money;
        /** 0 applied for, 1 paid out. */
        int state;
        long createtime;
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class Ticket {
        final int userId;
        final long expires;

        Ticket(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    static final class SmsCode {
        final String code;
        final long expires;
        final String areaCode;

        SmsCode(String code, long expires, String areaCode) {
            this.code = code;
            this.expires = expires;
            this.areaCode = areaCode;
        }
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Catalog catalog;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Ticket> tickets = new HashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    final Map<String, Machine> machines = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Plan> plans = new ArrayList<>();
    final List<Commission> commissions = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> faults = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextOrderId = 1001;
    private int nextPlanId = 5001;
    private int nextCouponId = 1;

    State(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.array("users")) {
            JsonObject seed = e.getAsJsonObject();
            User user = newUser(seed.get("phone").getAsString(), string(seed, "areaCode", "86"));
            user.name = string(seed, "name", "");
            user.type = seed.has("type") ? seed.get("type").getAsInt() : 0;
        }
        for (JsonElement e : catalog.array("devices")) {
            JsonObject seed = e.getAsJsonObject();
            Machine m = new Machine();
            m.serial = seed.get("serial").getAsString();
            m.code = seed.get("code").getAsString();
            m.qrcode = string(seed, "qrcode", "");
            m.qrcodeTwo = string(seed, "qrcodeTwo", "");
            m.type = seed.get("type").getAsInt();
            m.areaType = seed.get("areaType").getAsString();
            m.txType = string(seed, "txType", "ble");
            if (seed.has("owner")) {
                User owner = userByPhone(seed.get("owner").getAsString());
                JsonObject store = store(seed.get("storeId").getAsInt());
                m.ownerId = owner.id;
                m.name = string(seed, "name", "");
                m.storeId = store.get("id").getAsInt();
                m.storeTitle = Catalog.text(store.get("title"), "zh");
                m.storeText = Catalog.text(store.get("commissionName"), "zh");
                m.packageId = seed.get("packageId").getAsInt();
                m.status = 1;
                m.open = 1;
                m.createtime = dateTime(now());
            }
            machines.put(m.code, m);
        }
    }

    static String string(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(long epochSeconds) {
        return DAY.format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    static String dateTime(long epochSeconds) {
        return DATE_TIME.format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static double round2(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (u.openid.equals(openid)) {
                return u;
            }
        }
        return null;
    }

    /** A new account, with the welcome balance and coupons the data file gives. */
    User newUser(String phone, String areaCode) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.areaCode = areaCode;
        u.createtime = dateTime(now());
        JsonObject welcome = catalog.object("newUser");
        if (welcome.has("balance")) {
            u.balance = welcome.get("balance").getAsDouble();
            u.gifted = u.balance;
        }
        for (JsonElement e : welcome.has("coupons") ? welcome.getAsJsonArray("coupons") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = nextCouponId++;
            c.userId = u.id;
            c.no = "CP" + (100000 + c.id);
            c.name = Catalog.text(t.get("name"), "zh");
            c.price = t.get("price").getAsDouble();
            c.condition = t.get("condition").getAsInt();
            c.cvalue = t.has("cvalue") ? t.get("cvalue").getAsDouble() : 0;
            c.endDate = today().plusDays(t.get("validDays").getAsInt());
            c.storeTitle = string(t, "storeTitle", "");
            coupons.add(c);
        }
        users.put(u.id, u);
        return u;
    }

    String issueToken(User user) {
        String token = randomHex(24);
        tokens.put(token, user.id);
        return token;
    }

    /** Deletes an account: its logins go, its orders and plans stay only as records. */
    void deleteUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(id -> id == user.id);
        plans.removeIf(p -> p.userId == user.id);
        coupons.removeIf(c -> c.userId == user.id);
    }

    /** Moves what one account holds into another (binding a phone or WeChat that had its own). */
    void merge(User from, User into) {
        into.balance += from.balance;
        into.recharged += from.recharged;
        into.gifted += from.gifted;
        into.spent += from.spent;
        for (Coupon c : coupons) {
            if (c.userId == from.id) {
                c.userId = into.id;
            }
        }
        for (Order o : orders) {
            if (o.userId == from.id) {
                o.userId = into.id;
            }
        }
        for (Plan p : plans) {
            if (p.userId == from.id) {
                p.userId = into.id;
            }
        }
        if (into.openid.isEmpty()) {
            into.openid = from.openid;
        }
        if (into.type < from.type) {
            into.type = from.type;
        }
        users.remove(from.id);
        for (Map.Entry<String, Integer> t : tokens.entrySet()) {
            if (t.getValue() == from.id) {
                t.setValue(into.id);
            }
        }
    }

    int nextOrderId() {
        return nextOrderId++;
    }

    int nextPlanId() {
        return nextPlanId++;
    }

    Machine machine(String code) {
        return code == null ? null : machines.get(code.trim());
    }

    JsonObject store(int id) {
        for (JsonElement e : catalog.array("stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject pricePackage(int id) {
        for (JsonElement e : catalog.array("packages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** Paid, not closed and not yet at its end time. */
    boolean running(Order o) {
        return o.paid && !o.closed && o.endTime > now();
    }

    /** The running order on a machine, if any. */
    Order runningOn(String deviceCode) {
        for (Order o : orders) {
            if (o.extendsOrder == null && running(o) && o.deviceCode.equals(deviceCode)) {
                return o;
            }
        }
        return null;
    }
}
