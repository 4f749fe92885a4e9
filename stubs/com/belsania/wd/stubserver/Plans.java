/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): the
 * court areas and their roads (shots), plan categories and preset plans from the data file, and the
 * plans a user saves, lists, restarts and deletes. A saved road is kept as the area road it was
 * built from plus its own horizontal, vertical and speed, so it reads back with the same fields
 * (transName above all) as the area's roads.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Plans {

    private final State state;
    private final Catalog catalog;
    private final Map<Integer, JsonObject> areas = new HashMap<>();
    private final Map<Integer, String> areaTypes = new HashMap<>();
    private final Map<Integer, JsonObject> roads = new HashMap<>();

    Plans(StubServer server) {
        state = server.state;
        catalog = server.catalog;
        for (Map.Entry<String, JsonElement> type : catalog.object("areas").entrySet()) {
            for (JsonElement e : type.getValue().getAsJsonArray()) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                areas.put(id, e.getAsJsonObject());
                areaTypes.put(id, type.getKey());
            }
        }
        for (JsonElement e : catalog.array("roads")) {
            roads.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        server.get("api/v1/plan/category", false, this::categories);
        server.get("api/v1/plan", false, this::plans);
        server.get("api/v1/plan/road", false, this::planRoad);
        server.post("api/v1/plan", true, this::save);
        server.post("api/v1/plan/delete", true, c -> {
            state.plans.remove(own(c, c.requiredInt("id")));
            return null;
        });
        server.post("api/v1/order/plan/restart", true, this::restart);
        server.get("api/v1/area", false, this::areas);
        server.get("api/v1/area/road", false, this::areaRoads);
    }

    private Object categories(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("planCategories")) {
            JsonObject category = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", category.get("id").getAsInt());
            row.put("icon", State.string(category, "icon", ""));
            row.put("translatedName", Catalog.text(category.get("name"), c.param("targetLanguage")));
            list.add(row);
        }
        return list;
    }

    /** type 0: the preset plans of a category (test=1: the recommended ones); type 1: the user's own. */
    private Object plans(Call c) {
        String lang = c.param("targetLanguage");
        int type = c.requiredInt("type");
        List<Object> list = new ArrayList<>();
        if (type == 1) {
            if (c.user == null) {
                throw new ApiError(401, "login_required");
            }
            List<State.Plan> mine = new ArrayList<>();
            for (State.Plan p : state.plans) {
                if (p.userId == c.user.id) {
                    mine.add(p);
                }
            }
            mine.sort(Comparator.comparingInt((State.Plan p) -> p.id).reversed());
            for (State.Plan p : mine) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("coverUrl", p.coverUrl);
                row.put("categoryName", Catalog.text(catalog.object("texts").get("savedPlans"), lang));
                row.put("translatedName", p.name);
                row.put("transDevicePosition", p.devicePosition);
                String areaName = Catalog.text(catalog.object("areaTypeNames").get(p.areaType), lang);
                row.put("transAreaType", areaName.isEmpty() ? p.areaType : areaName);
                list.add(row);
            }
            return list;
        }
        if (type != 0) {
            throw ApiError.badRequest("bad_request");
        }
        String areaType = c.param("areaType");
        String categoryId = c.param("categoryId");
        boolean recommended = "1".equals(c.param("test"));
        for (JsonElement e : catalog.array("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (areaType != null && !areaType.isEmpty() && !areaType.equals(plan.get("areaType").getAsString())) {
                continue;
            }
            if (recommended ? !(plan.has("recommend") && plan.get("recommend").getAsBoolean())
                    : categoryId != null && !categoryId.isEmpty()
                    && !categoryId.equals(plan.get("categoryId").getAsString())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", plan.get("id").getAsInt());
            row.put("coverUrl", Accounts.url(c, State.string(plan, "coverUrl", "")));
            row.put("videoUrl", Accounts.url(c, State.string(plan, "videoUrl", "")));
            row.put("translatedName", Catalog.text(plan.get("name"), lang));
            row.put("transDevicePosition", Catalog.text(plan.get("devicePosition"), lang));
            list.add(row);
        }
        return list;
    }

    private JsonObject preset(int id) {
        for (JsonElement e : catalog.array("plans")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private State.Plan own(Call c, int id) {
        for (State.Plan p : state.plans) {
            if (p.id == id && p.userId == c.user.id) {
                return p;
            }
        }
        throw ApiError.notFound("plan_not_found");
    }

    /** A road as the app reads it: the area road's fields, with the given settings. */
    private Map<String, Object> road(JsonObject road, String lang, String deviceType, JsonObject settings) {
        int areaId = road.get("areaId").getAsInt();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", road.get("id").getAsInt());
        row.put("areaId", areaId);
        row.put("areaName", Catalog.text(areas.get(areaId).get("name"), lang));
        row.put("name", road.get("name").getAsString());
        row.put("transName", Catalog.text(road.get("transName"), lang));
        for (String field : new String[]{"horizontal", "vertical", "speed"}) {
            JsonObject from = settings != null && settings.has(field) ? settings : road;
            row.put(field, from.get(field).getAsInt());
        }
        row.put("displayorder", State.string(road, "displayorder", "1"));
        row.put("type", road.get("type").getAsInt());
        row.put("deviceType", deviceType);
        row.put("createid", 0);
        row.put("createType", 0);
        row.put("createtime", "");
        row.put("tenantId", 0);
        return row;
    }

    /** The device type a road is sent for: the running order's machine, else the data file's. */
    private String deviceType(Call c, String areaType) {
        if (c.user != null) {
            for (State.Order o : state.orders) {
                if (o.userId == c.user.id && o.extendsOrder == null && state.running(o)) {
                    return String.valueOf(o.deviceType);
                }
            }
        }
        JsonElement type = catalog.object("areaTypeDevices").get(areaType);
        return type == null ? "" : type.getAsString();
    }

    private Object planRoad(Call c) {
        String lang = c.param("targetLanguage");
        int id = c.requiredInt("id");
        Map<String, Object> plan = new LinkedHashMap<>();
        List<Object> roadList = new ArrayList<>();
        JsonObject preset = preset(id);
        if (preset != null) {
            String areaType = preset.get("areaType").getAsString();
            boolean random = preset.has("random") && preset.get("random").getAsBoolean();
            plan.put("id", id);
            plan.put("name", Catalog.text(preset.get("name"), lang));
            plan.put("areaType", areaType);
            plan.put("devicePosition", Catalog.text(preset.get("devicePosition"), lang));
            plan.put("num", preset.get("num").getAsInt());
            plan.put("frequency", preset.get("frequency").getAsInt());
            plan.put("random", random);
            plan.put("planType", random ? 1 : 0);
            plan.put("coverUrl", Accounts.url(c, State.string(preset, "coverUrl", "")));
            plan.put("videoUrl", Accounts.url(c, State.string(preset, "videoUrl", "")));
            String deviceType = deviceType(c, areaType);
            for (JsonElement e : preset.getAsJsonArray("roads")) {
                JsonObject settings = e.getAsJsonObject();
                roadList.add(road(roads.get(settings.get("road").getAsInt()), lang, deviceType, settings));
            }
        } else {
            if (c.user == null) {
                throw ApiError.notFound("plan_not_found");
            }
            State.Plan p = own(c, id);
            plan.put("id", p.id);
            plan.put("name", p.name);
            plan.put("areaType", p.areaType);
            plan.put("devicePosition", p.devicePosition);
            plan.put("num", p.num);
            plan.put("frequency", p.frequency);
            plan.put("random", p.planType != 0);
            plan.put("planType", p.planType);
            plan.put("coverUrl", p.coverUrl);
            plan.put("videoUrl", "");
            for (JsonObject settings : p.roads) {
                roadList.add(road(roads.get(settings.get("road").getAsInt()), lang,
                        settings.get("deviceType").getAsString(), settings));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plan", plan);
        data.put("roadList", roadList);
        return data;
    }

    private static int intField(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            throw ApiError.badRequest("missing_param");
        }
        return Call.toInt(e.getAsString());
    }

    private static boolean within(int value, JsonObject area, String range) {
        return value >= area.get(range + "Start").getAsInt() && value <= area.get(range + "End").getAsInt();
    }

    /** Saves a new plan, or overwrites the user's plan that plan.id names. */
    private Object save(Call c) {
        JsonElement planElement = c.json.get("plan");
        JsonElement roadElement = c.json.get("roadList");
        if (planElement == null || !planElement.isJsonObject() || roadElement == null || !roadElement.isJsonArray()) {
            throw ApiError.badRequest("missing_param");
        }
        JsonObject body = planElement.getAsJsonObject();
        String name = State.string(body, "name", "").trim();
        String areaType = State.string(body, "areaType", "");
        if (name.isEmpty()) {
            throw ApiError.badRequest("missing_param");
        }
        if (!catalog.object("areas").has(areaType)) {
            throw ApiError.badRequest("bad_area_type");
        }
        JsonArray roadList = roadElement.getAsJsonArray();
        if (roadList.size() == 0) {
            throw ApiError.badRequest("plan_no_road");
        }
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : roadList) {
            JsonObject sent = e.getAsJsonObject();
            int areaId = intField(sent, "areaId");
            JsonObject area = areas.get(areaId);
            JsonObject template = null;
            for (JsonObject road : roads.values()) {
                if (road.get("areaId").getAsInt() == areaId
                        && road.get("name").getAsString().equals(State.string(sent, "name", ""))) {
                    template = road;
                }
            }
            int horizontal = intField(sent, "horizontal");
            int vertical = intField(sent, "vertical");
            int speed = intField(sent, "speed");
            if (area == null || template == null || !areaType.equals(areaTypes.get(areaId))
                    || !within(horizontal, area, "horizontal") || !within(vertical, area, "vertical")
                    || !within(speed, area, "speed")) {
                throw ApiError.badRequest("bad_road");
            }
            JsonObject road = new JsonObject();
            road.addProperty("road", template.get("id").getAsInt());
            road.addProperty("horizontal", horizontal);
            road.addProperty("vertical", vertical);
            road.addProperty("speed", speed);
            road.addProperty("deviceType", State.string(sent, "deviceType", "").replaceAll("\\.0$", ""));
            saved.add(road);
        }
        State.Plan plan;
        if (body.has("id") && !body.get("id").isJsonNull()) {
            plan = own(c, intField(body, "id"));
        } else {
            plan = new State.Plan();
            plan.id = state.nextPlanId();
            plan.userId = c.user.id;
            plan.createtime = state.now();
            state.plans.add(plan);
        }
        plan.name = name;
        plan.areaType = areaType;
        plan.devicePosition = State.string(body, "devicePosition", "");
        plan.frequency = body.has("frequency") ? intField(body, "frequency") : 0;
        plan.num = body.has("num") ? intField(body, "num") : 0;
        plan.coverUrl = State.string(body, "coverUrl", "");
        plan.planType = body.has("planType") ? intField(body, "planType") : 0;
        plan.roads = saved;
        return null;
    }

    /** Runs a saved plan again in the user's running order. */
    private Object restart(Call c) {
        State.Plan plan = own(c, c.requiredInt("orderPlanId"));
        for (State.Order o : state.orders) {
            if (o.userId == c.user.id && o.extendsOrder == null && state.running(o)) {
                plan.restarts++;
                return null;
            }
        }
        throw ApiError.badRequest("order_not_running");
    }

    private Object areas(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> type : catalog.object("areas").entrySet()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : type.getValue().getAsJsonArray()) {
                JsonObject area = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", area.get("id").getAsInt());
                row.put("areaName", Catalog.text(area.get("name"), c.param("targetLanguage")));
                for (String range : new String[]{"horizontal", "vertical", "speed"}) {
                    row.put(range + "Start", area.get(range + "Start").getAsInt());
                    row.put(range + "End", area.get(range + "End").getAsInt());
                }
                row.put("ballNumList", new ArrayList<>());
                list.add(row);
            }
            data.put(type.getKey(), list);
        }
        return data;
    }

    private Object areaRoads(Call c) {
        int id = c.requiredInt("id");
        if (!areas.containsKey(id)) {
            throw ApiError.notFound("not_found");
        }
        String deviceType = c.param("deviceType") == null ? deviceType(c, areaTypes.get(id)) : c.param("deviceType");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("roads")) {
            JsonObject road = e.getAsJsonObject();
            if (road.get("areaId").getAsInt() == id) {
                list.add(road(road, c.param("targetLanguage"), deviceType, null));
            }
        }
        return list;
    }
}
