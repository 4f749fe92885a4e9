/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): login
 * and the account. A phone gets a login code (printed on stdout, as no SMS can go out); register
 * checks it and gives a one-time ticket, login turns the ticket into the token the app sends back
 * with every call. A WeChat auth code (from the WeChat stand-in) is taken as the WeChat identity.
 * Also the profile, avatar upload, phone and WeChat binding, coupons, statistics, feedback, faults.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Accounts {

    /** Uploaded files are served under this path. */
    static final String FILES = "files/";

    private static final long CODE_SECONDS = 300;
    private static final long TICKET_SECONDS = 300;

    private final State state;

    Accounts(StubServer server) {
        state = server.state;
        server.get("api/v2/login/sendCode", false, c -> sendCode(c.required("areaCode"), c.required("phone")));
        server.post("api/v1/sendCode", false, c -> sendCode(c.param("areaCode"), c.required("phone")));
        server.post("api/v2/appLogin/register", false, this::register);
        server.get("api/v1/login", false, this::login);
        server.post("api/v2/appLogin/wxoauth2", false, this::wxLogin);
        server.get("api/v1/index", true, this::index);
        server.get("api/v2/logout", true, c -> {
            state.deleteUser(c.user);
            return null;
        });
        server.get("api/v2/updateWX", true, this::bindWechat);
        server.get("api/v2/userBindingPhone", true, c -> {
            if (c.requiredInt("id") != c.user.id) {
                throw new ApiError(403, "forbidden");
            }
            return bindPhone(c.user, c.required("phone"), c.required("code"), c.param("isMergeUsers"));
        });
        server.put("api/v2/updatePhone", true,
                c -> bindPhone(c.user, c.required("phone"), c.required("code"), c.param("isMergeUsers")));
        server.put("api/v1/userinfo", true, this::userinfo);
        server.post("api/v1/upload/image", true, this::upload);
        server.post("api/v1/feedback", true, c -> {
            state.feedback.add(record(c, "fbcontent", c.required("fbcontent")));
            return null;
        });
        server.post("api/v1/fault", true, this::fault);
        server.get("api/v1/coupon", true, this::coupons);
        server.get("api/v1/statistics", true, this::statistics);
    }

    private Object sendCode(String areaCode, String phone) {
        if (!phone.matches("\\d{5,15}")) {
            throw ApiError.badRequest("bad_phone");
        }
        String code = state.randomDigits(6);
        String region = areaCode == null || areaCode.isEmpty() ? "86" : areaCode;
        state.codes.put(phone, new State.SmsCode(code, state.now() + CODE_SECONDS, region));
        System.out.println("[stub server] login code for +" + region + " " + phone + ": " + code);
        return null;
    }

    /** Checks a login code; a code is good once. */
    private State.SmsCode checkCode(String phone, String code) {
        State.SmsCode sent = state.codes.get(phone);
        if (sent == null || sent.expires < state.now() || !sent.code.equals(code.trim())) {
            throw ApiError.badRequest("bad_code");
        }
        return state.codes.remove(phone);
    }

    private Object register(Call c) {
        String phone = c.required("phone");
        State.SmsCode sent = checkCode(phone, c.required("code"));
        State.User user = state.userByPhone(phone);
        if (user == null) {
            user = state.newUser(phone, sent.areaCode);
        }
        String uuid = state.randomHex(16);
        state.tickets.put(uuid, new State.Ticket(user.id, state.now() + TICKET_SECONDS));
        return uuid;
    }

    private Object login(Call c) {
        State.Ticket ticket = state.tickets.remove(c.required("uuid"));
        if (ticket == null || ticket.expires < state.now() || !state.users.containsKey(ticket.userId)) {
            throw new ApiError(401, "bad_ticket");
        }
        return state.issueToken(state.users.get(ticket.userId));
    }

    private static String openid(String wechatCode) {
        return "wx_" + wechatCode.trim();
    }

    private Object wxLogin(Call c) {
        String openid = openid(c.required("code"));
        State.User user = state.userByOpenid(openid);
        if (user == null) {
            // a WeChat account has no phone yet: a placeholder longer than 11 characters, which
            // makes the app ask for a phone to bind
            user = state.newUser("wx" + state.randomDigits(16), "86");
            user.openid = openid;
            user.name = Catalog.text(state.catalog.object("texts").get("wechatUser"), "zh");
        }
        return state.issueToken(user);
    }

    private Object index(Call c) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement e : state.catalog.array("banners")) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("banner", url(c, e.getAsString()));
            banners.add(banner);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner", banners);
        data.put("userinfo", userinfo(c.user));
        return data;
    }

    static Map<String, Object> userinfo(State.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("phone", u.phone);
        info.put("name", u.name);
        info.put("headimg", u.headimg);
        info.put("type", u.type);
        info.put("openid", u.openid);
        info.put("createtime", u.createtime);
        return info;
    }

    /** A data-file path is served relative to the server; a full URL stays as it is. */
    static String url(Call c, String path) {
        return path.isEmpty() || path.contains("://") ? path : c.baseUrl + path;
    }

    private Object bindWechat(Call c) {
        String openid = openid(c.required("code"));
        State.User other = state.userByOpenid(openid);
        if (other != null && other != c.user) {
            if (!"1".equals(c.param("isMergeUsers"))) {
                throw new ApiError(409, "wechat_taken");
            }
            state.merge(other, c.user);
        }
        c.user.openid = openid;
        return null;
    }

    private Object bindPhone(State.User user, String phone, String code, String merge) {
        checkCode(phone, code);
        State.User other = state.userByPhone(phone);
        if (other != null && other != user) {
            if (!"1".equals(merge)) {
                throw new ApiError(409, "phone_taken");
            }
            state.merge(other, user);
        }
        user.phone = phone;
        return null;
    }

    private Object userinfo(Call c) {
        String name = c.param("name");
        String phone = c.param("phone");
        String headimg = c.param("headimg");
        if (name == null && phone == null && headimg == null) {
            throw ApiError.badRequest("missing_param");
        }
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw ApiError.badRequest("missing_param");
            }
            c.user.name = name.trim();
        }
        if (phone != null) {
            State.User other = state.userByPhone(phone.trim());
            if (!phone.trim().matches("\\d{5,15}")) {
                throw ApiError.badRequest("bad_phone");
            }
            if (other != null && other != c.user) {
                throw new ApiError(409, "phone_taken");
            }
            c.user.phone = phone.trim();
        }
        if (headimg != null) {
            c.user.headimg = headimg.trim();
        }
        return null;
    }

    private Object upload(Call c) {
        Call.Part file = c.parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.badRequest("missing_param");
        }
        String ext = "";
        if (file.filename != null && file.filename.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = file.filename.substring(file.filename.lastIndexOf('.')).toLowerCase();
        }
        String type = file.contentType;
        if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
            type = ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : "image/jpeg";
        }
        String name = state.randomHex(8) + ext;
        state.uploads.put(name, new State.Upload(type, file.bytes));
        return c.baseUrl + FILES + name;
    }

    private com.google.gson.JsonObject record(Call c, String field, String value) {
        com.google.gson.JsonObject r = new com.google.gson.JsonObject();
        r.addProperty("userId", c.user.id);
        r.addProperty(field, value);
        r.addProperty("createtime", State.dateTime(state.now()));
        return r;
    }

    private Object fault(Call c) {
        String code = c.required("deviceCode");
        boolean known = false;
        for (State.Machine m : state.machines.values()) {
            known |= code.equals(m.code) || code.equals(m.serial) || code.equals(m.qrcodeTwo);
        }
        if (!known) {
            throw ApiError.notFound("device_not_found");
        }
        com.google.gson.JsonObject r = record(c, "fbcontent", c.required("fbcontent"));
        r.addProperty("deviceCode", code);
        r.addProperty("urls", c.param("urls") == null ? "" : c.param("urls"));
        state.faults.add(r);
        return null;
    }

    /** A coupon can still be used: not used and not past its last day. */
    static boolean usable(State.Coupon coupon) {
        return !coupon.used && !coupon.endDate.isBefore(State.today());
    }

    private Object coupons(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Coupon coupon : state.coupons) {
            if (coupon.userId != c.user.id || !usable(coupon)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("couponId", coupon.id);
            row.put("no", coupon.no);
            row.put("name", coupon.name);
            row.put("price", plain(coupon.price));
            row.put("condition", String.valueOf(coupon.condition));
            row.put("cvalue", plain(coupon.cvalue));
            row.put("syEndTime", coupon.endDate.toString());
            row.put("storeTitle", coupon.storeTitle);
            list.add(row);
        }
        return list;
    }

    /** 5 -> "5", 5.5 -> "5.5". */
    static String plain(double amount) {
        return java.math.BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    private Object statistics(Call c) {
        State.User u = c.user;
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("cj", State.money(u.recharged));
        money.put("zs", State.money(u.gifted));
        money.put("xf", State.money(u.spent));
        money.put("yue", State.money(u.balance));

        Set<String> days = new HashSet<>();
        int minutes = 0;
        for (State.Order o : state.orders) {
            // an order's minutes include the time added to it
            if (o.userId == u.id && o.paid && o.extendsOrder == null) {
                minutes += o.minutes;
                days.add(State.day(o.startTime));
            }
        }
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("day", days.size());
        time.put("time", minutes);

        // one point a yuan spent; the app has no way to redeem points
        int points = (int) Math.floor(u.spent);
        Map<String, Object> jifen = new LinkedHashMap<>();
        jifen.put("zjf", points);
        jifen.put("dh", 0);
        jifen.put("jifen", points);

        int used = 0, usable = 0, expired = 0;
        double usedSum = 0, usableSum = 0, expiredSum = 0;
        LocalDate today = State.today();
        for (State.Coupon coupon : state.coupons) {
            if (coupon.userId != u.id) {
                continue;
            }
            if (coupon.used) {
                used++;
                usedSum += coupon.price;
            } else if (coupon.endDate.isBefore(today)) {
                expired++;
                expiredSum += coupon.price;
            } else {
                usable++;
                usableSum += coupon.price;
            }
        }
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("ls", used);
        coupon.put("lsPrice", State.money(usedSum));
        coupon.put("sy", usable);
        coupon.put("syPrice", State.money(usableSum));
        coupon.put("dq", expired);
        coupon.put("dqPrice", State.money(expiredSum));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", money);
        data.put("time", time);
        data.put("jifen", jifen);
        data.put("coupon", coupon);
        return data;
    }
}
