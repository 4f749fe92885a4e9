/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): the
 * reading matter of the data file, in the language asked for. Training videos, help (FAQ), the rich
 * texts (about us, billing rules ...), customer service and platform notices.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Content {

    private final Catalog catalog;

    Content(StubServer server) {
        catalog = server.catalog;
        server.get("api/v1/video", false, this::videos);
        server.get("api/v1/faq", false, this::faq);
        server.get("api/v1/richText", false, this::richText);
        server.get("api/v1/kefu", false, this::kefu);
        server.get("api/v1/notice", false, this::notices);
        server.get("api/v1/notice/info", false, this::notice);
    }

    /** category: the group names in order; video: group name -> videos. */
    private Object videos(Call c) {
        String lang = c.param("targetLanguage");
        List<String> category = new ArrayList<>();
        Map<String, Object> video = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> group : catalog.object("videos").entrySet()) {
            category.add(group.getKey());
            List<Object> list = new ArrayList<>();
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("coverUrl", Accounts.url(c, State.string(v, "coverUrl", "")));
                row.put("transName", Catalog.text(v.get("name"), lang));
                row.put("videoUrl", Accounts.url(c, State.string(v, "videoUrl", "")));
                list.add(row);
            }
            video.put(group.getKey(), list);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category", category);
        data.put("video", video);
        return data;
    }

    private Object faq(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("faq")) {
            JsonObject q = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("transQuestion", Catalog.text(q.get("question"), c.param("targetLanguage")));
            row.put("transAnswer", Catalog.text(q.get("answer"), c.param("targetLanguage")));
            list.add(row);
        }
        return list;
    }

    /** The HTML of one rich text, chosen by its type number. */
    private Object richText(Call c) {
        JsonObject text = catalog.object("richText").getAsJsonObject(String.valueOf(c.requiredInt("type")));
        if (text == null) {
            throw ApiError.notFound("not_found");
        }
        return Catalog.text(text.get("content"), c.param("targetLanguage"));
    }

    private Object kefu(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : catalog.object("kefu").entrySet()) {
            data.put(field.getKey(), Catalog.text(field.getValue(), c.param("targetLanguage")));
        }
        return data;
    }

    private Object notices(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", n.get("id").getAsInt());
            row.put("translatedTitle", Catalog.text(n.get("title"), c.param("targetLanguage")));
            row.put("createtime", n.get("createtime").getAsString());
            list.add(row);
        }
        return list;
    }

    private Object notice(Call c) {
        int id = c.requiredInt("id");
        for (JsonElement e : catalog.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsInt() == id) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", id);
                data.put("translatedTitle", Catalog.text(n.get("title"), c.param("targetLanguage")));
                data.put("translatedContent", Catalog.text(n.get("content"), c.param("targetLanguage")));
                data.put("createtime", n.get("createtime").getAsString());
                return data;
            }
        }
        throw ApiError.notFound("not_found");
    }
}
