/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): its
 * catalogue (areas and roads, plan categories and preset plans, videos, help, about, billing rules,
 * customer service, notices, the machines and dealers it knows, the error texts), read from one
 * JSON data file. A text field there is either a plain string or an object of language -> text
 * ("zh", "zh-tw", "en", "de", "ja", "ko", "fr", "es", the targetLanguage values the app sends).
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    /** The languages of the error texts, in the order ApiCallback's keys name them. */
    static final String[] LANGUAGES = {"zh", "zh-tw", "en", "de", "ja", "ko", "fr", "es"};

    final JsonObject root;

    Catalog(Path file) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray array(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    /** The targetLanguage value as sent ("zh-tw", "en" ...), "zh" when none is sent. */
    static String language(String targetLanguage) {
        if (targetLanguage == null || targetLanguage.trim().isEmpty()) {
            return "zh";
        }
        return targetLanguage.trim().toLowerCase(Locale.ROOT).replace('_', '-');
    }

    /** A text in the language asked for, else English (Chinese for zh-*), else Chinese, else any. */
    static String text(JsonElement value, String language) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (!value.isJsonObject()) {
            return value.getAsString();
        }
        JsonObject texts = value.getAsJsonObject();
        String lang = language(language);
        if (texts.has(lang)) {
            return texts.get(lang).getAsString();
        }
        int dash = lang.indexOf('-');
        if (dash > 0 && texts.has(lang.substring(0, dash))) {
            return texts.get(lang.substring(0, dash)).getAsString();
        }
        // other languages fall back to English, Chinese ones to Chinese
        String fallback = lang.startsWith("zh") ? "zh" : "en";
        if (texts.has(fallback)) {
            return texts.get(fallback).getAsString();
        }
        if (texts.has("zh")) {
            return texts.get("zh").getAsString();
        }
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
            return e.getValue().getAsString();
        }
        return "";
    }

    /** An error body: "message" (Chinese), "message_zh_tw" and "message_<lang>" for the others. */
    JsonObject errorBody(ApiError error) {
        JsonElement texts = object("messages").get(error.key);
        JsonObject body = new JsonObject();
        body.addProperty("code", error.status);
        for (String lang : LANGUAGES) {
            String field = lang.equals("zh") ? "message" : "message_" + lang.replace('-', '_');
            body.addProperty(field, texts == null ? error.key : text(texts, lang));
        }
        return body;
    }
}
