/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): the
 * dealer side. A dealer (a user of type > 1) earns its store's share of each paid order on its
 * machines, sees its machines (all, or those in use), activates a new machine with its coding and
 * activation code and puts it in a store with a price package, and applies for withdrawals.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Dealers {

    private static final int PAGE_SIZE = 10;

    private final State state;
    private final Catalog catalog;
    /** store id -> the dealer (user id) it belongs to */
    private final Map<Integer, Integer> storeOwners = new HashMap<>();

    Dealers(StubServer server) {
        state = server.state;
        catalog = server.catalog;
        for (JsonElement e : catalog.array("stores")) {
            JsonObject store = e.getAsJsonObject();
            State.User owner = state.userByPhone(store.get("owner").getAsString());
            if (owner != null) {
                storeOwners.put(store.get("id").getAsInt(), owner.id);
            }
        }
        server.get("api/v2/commission", true, this::commission);
        server.get("api/v2/commission/order", true, this::commissionList);
        server.get("api/v2/commission/device", true, this::devices);
        server.get("api/v2/commission/store", true, this::stores);
        server.get("api/v2/consumePackage", true, this::packages);
        server.get("api/v1/getWhitelistGroup", true, this::groups);
        server.get("api/v2/activateDevice", true, c -> {
            dealer(c);
            State.Machine m = unactivated(c.required("code"), c.required("serial"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("areaType", m.areaType);
            data.put("txType", m.txType);
            data.put("type", m.type);
            data.put("qrcode", m.qrcode);
            data.put("qrcodeTwo", m.qrcodeTwo);
            return data;
        });
        server.post("api/v2/saveDevice", true, this::saveDevice);
        server.post("api/v2/commissionAppApply", true, this::apply);
        server.get("api/v2/commissionApplyList", true, this::applications);
    }

    private State.User dealer(Call c) {
        if (c.user.type <= 1) {
            throw new ApiError(403, "not_dealer");
        }
        return c.user;
    }

    private double earned(State.User dealer) {
        double sum = 0;
        for (State.Commission commission : state.commissions) {
            if (commission.dealerId == dealer.id) {
                sum += commission.amount;
            }
        }
        return State.round2(sum);
    }

    /** What the dealer may still withdraw: all earnings less every application made. */
    private double withdrawable(State.User dealer) {
        double sum = earned(dealer);
        for (State.Withdrawal w : state.withdrawals) {
            if (w.dealerId == dealer.id) {
                sum -= w.money;
            }
        }
        return State.round2(sum);
    }

    private Object commission(Call c) {
        State.User dealer = dealer(c);
        String today = State.today().toString();
        double todays = 0;
        for (State.Commission commission : state.commissions) {
            if (commission.dealerId == dealer.id && State.day(commission.createtime).equals(today)) {
                todays += commission.amount;
            }
        }
        int devices = 0;
        for (State.Machine m : state.machines.values()) {
            if (m.ownerId != null && m.ownerId == dealer.id) {
                devices++;
            }
        }
        int stores = 0;
        for (int owner : storeOwners.values()) {
            stores += owner == dealer.id ? 1 : 0;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("amount", earned(dealer));
        user.put("yue", withdrawable(dealer));
        user.put("createid", String.valueOf(dealer.id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNum", devices);
        data.put("amount", State.round2(todays));
        data.put("storeNum", stores);
        data.put("user", user);
        return data;
    }

    /** The dealer's earnings between two days (yyyy-MM-dd, both included), newest first, 10 a page from 0. */
    private Object commissionList(Call c) {
        State.User dealer = dealer(c);
        int page = c.requiredInt("page");
        String from = c.param("startDay");
        String to = c.param("endDay");
        List<State.Commission> rows = new ArrayList<>();
        for (State.Commission commission : state.commissions) {
            String day = State.day(commission.createtime);
            if (commission.dealerId == dealer.id
                    && (from == null || from.isEmpty() || day.compareTo(from.trim()) >= 0)
                    && (to == null || to.isEmpty() || day.compareTo(to.trim()) <= 0)) {
                rows.add(commission);
            }
        }
        rows.sort(Comparator.comparingLong((State.Commission x) -> x.createtime).reversed());
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(page, 0) * PAGE_SIZE; i < rows.size() && list.size() < PAGE_SIZE; i++) {
            State.Commission commission = rows.get(i);
            State.User customer = state.users.get(commission.userId);
            State.Order order = state.order(commission.orderId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("headimg", customer == null ? "" : customer.headimg);
            row.put("name", customer == null ? "" : customer.name.isEmpty() ? customer.phone : customer.name);
            row.put("startTime", State.dateTime(order.startTime));
            row.put("endTime", State.dateTime(order.endTime));
            row.put("createtime", State.dateTime(commission.createtime));
            row.put("amount", State.money(commission.amount));
            list.add(row);
        }
        return list;
    }

    /** type 0: all the dealer's machines; type 1: those with a running order; 10 a page from 0. */
    private Object devices(Call c) {
        State.User dealer = dealer(c);
        int skip = Math.max(c.requiredInt("page"), 0) * PAGE_SIZE;
        boolean inUse = c.requiredInt("type") == 1;
        List<Object> list = new ArrayList<>();
        for (State.Machine m : state.machines.values()) {
            if (m.ownerId == null || m.ownerId != dealer.id || (inUse && state.runningOn(m.code) == null)) {
                continue;
            }
            if (skip-- > 0 || list.size() == PAGE_SIZE) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("qrcode", m.qrcode);
            row.put("qrcodeTwo", m.qrcodeTwo);
            row.put("name", m.name);
            row.put("code", m.code);
            row.put("createtime", m.createtime);
            row.put("storeTitle", m.storeTitle);
            list.add(row);
        }
        return list;
    }

    private Object stores(Call c) {
        State.User dealer = dealer(c);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("stores")) {
            JsonObject store = e.getAsJsonObject();
            int id = store.get("id").getAsInt();
            if (storeOwners.getOrDefault(id, -1) != dealer.id) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("title", Catalog.text(store.get("title"), "zh"));
            row.put("titleTransName", Catalog.text(store.get("titleTransName"), c.param("targetLanguage")));
            row.put("commissionName", Catalog.text(store.get("commissionName"), "zh"));
            list.add(row);
        }
        return list;
    }

    private Object packages(Call c) {
        dealer(c);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("packages")) {
            JsonObject pack = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", pack.get("id").getAsInt());
            row.put("transName", Catalog.text(pack.get("name"), c.param("targetLanguage")));
            list.add(row);
        }
        return list;
    }

    private Object groups(Call c) {
        dealer(c);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("whitelistGroups")) {
            JsonObject group = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", group.get("id").getAsInt());
            row.put("name", Catalog.text(group.get("name"), c.param("targetLanguage")));
            list.add(row);
        }
        return list;
    }

    /** A machine whose coding and activation code match and that no dealer has activated yet. */
    private State.Machine unactivated(String code, String serial) {
        State.Machine m = state.machine(code);
        if (m == null || !m.serial.equals(serial)) {
            throw ApiError.notFound("activation_mismatch");
        }
        if (m.ownerId != null) {
            throw new ApiError(409, "device_activated");
        }
        return m;
    }

    private Object saveDevice(Call c) {
        State.User dealer = dealer(c);
        State.Machine m = unactivated(c.required("code"), c.required("serial"));
        int type = c.requiredInt("type");
        int storeId = c.requiredInt("storeId");
        int packageId = c.requiredInt("packageId");
        int whitelist = c.requiredInt("iswhitelist");
        int groupId = c.param("groupid") == null ? 0 : Call.toInt(c.param("groupid"));
        boolean groupKnown = false;
        for (JsonElement e : catalog.array("whitelistGroups")) {
            groupKnown |= e.getAsJsonObject().get("id").getAsInt() == groupId;
        }
        if (type < 1 || type > 8 || storeOwners.getOrDefault(storeId, -1) != dealer.id
                || state.pricePackage(packageId) == null || (whitelist == 1 && !groupKnown)) {
            throw ApiError.badRequest("bad_request");
        }
        m.ownerId = dealer.id;
        m.type = type;
        m.name = c.required("name");
        m.storeId = storeId;
        m.storeTitle = c.param("storeTitle") == null ? "" : c.param("storeTitle");
        m.storeText = c.param("storeId_text") == null ? "" : c.param("storeId_text");
        m.packageId = packageId;
        m.status = c.requiredInt("status");
        m.open = c.requiredInt("open");
        m.iswhitelist = whitelist;
        m.whitelisttype = c.param("whitelisttype") == null ? "" : c.param("whitelisttype");
        m.iszdkjsj = c.requiredInt("iszdkjsj");
        m.zdkjsj = c.param("zdkjsj") == null ? "" : c.param("zdkjsj");
        m.groupId = groupId;
        m.createtime = State.dateTime(state.now());
        return null;
    }

    private Object apply(Call c) {
        State.User dealer = dealer(c);
        double money = Call.toDouble(c.required("data"));
        if (money <= 0 || money > withdrawable(dealer)) {
            throw ApiError.badRequest("bad_amount");
        }
        State.Withdrawal w = new State.Withdrawal();
        w.dealerId = dealer.id;
        w.money = State.round2(money);
        w.createtime = state.now();
        state.withdrawals.add(w);
        return null;
    }

    /** checkstatus 0: applied for, 1: paid out; grouped by day, newest first. */
    private Object applications(Call c) {
        State.User dealer = dealer(c);
        int status = c.requiredInt("checkstatus");
        Map<String, List<Object>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (State.Withdrawal w : state.withdrawals) {
            if (w.dealerId != dealer.id || w.state != status) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("day", State.dateTime(w.createtime));
            row.put("money", w.money);
            row.put("state", w.state);
            byDay.computeIfAbsent(State.day(w.createtime), k -> new ArrayList<>()).add(row);
        }
        return byDay;
    }
}
