/*
 * Holds a list of preset plans under a status code and a message, and unlike the sibling models
 * its entry class is named Data. Each Data entry keeps a name and a device position in nine forms
 * each, namely a base field, seven suffixed variants and a translated form, alongside a cover URL
 * and a video URL. The class only stores these and picks no language, so a caller choosing between
 * the suffixed and translated fields makes that choice itself. All levels implement Serializable.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Preset plans of a category (api/v1/plan and the plan_<c>_<t> assets).
 */
public class PlanModel implements Serializable {

    private int code;
    /**
     * A list of the nested Data class. A null list means nothing was set, which is distinct from
     * an empty list.
     */
    private List<Data> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Referred to from outside as PlanModel.Data, not as DataBean as in the sibling models.
     */
    public static class Data implements Serializable {

        /**
         * An int that defaults to 0 when unset, and the only field in an entry that is not a
         * String.
         */
        private int id;
        /**
         * The base name has no suffix, and each of the seven fields after it adds a two-letter
         * suffix. All eight are separate Strings with no fallback between them, so an unset one
         * reads as null.
         */
        private String name;
        private String name_en;
        private String name_tw;
        private String name_de;
        private String name_ja;
        private String name_ko;
        private String name_fr;
        private String name_es;
        /**
         * Device position follows the same layout as name: a base field and then seven suffixed
         * variants in the same suffix order.
         */
        private String devicePosition;
        private String devicePosition_en;
        private String devicePosition_tw;
        private String devicePosition_de;
        private String devicePosition_ja;
        private String devicePosition_ko;
        private String devicePosition_fr;
        private String devicePosition_es;
        /**
         * The translated forms sit beside the suffixed fields, and nothing here keeps them in step
         * with any of the eight variants.
         */
        private String translatedName;
        private String transDevicePosition;
        /**
         * Cover and video are kept as URL Strings, and neither is loaded or checked here.
         */
        private String coverUrl;
        private String videoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The getters and setters keep the underscore from the field names, as in getName_en and
         * setName_en.
         */
        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_tw() {
            return name_tw;
        }

        public void setName_tw(String name_tw) {
            this.name_tw = name_tw;
        }

        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public String getName_ja() {
            return name_ja;
        }

        public void setName_ja(String name_ja) {
            this.name_ja = name_ja;
        }

        public String getName_ko() {
            return name_ko;
        }

        public void setName_ko(String name_ko) {
            this.name_ko = name_ko;
        }

        public String getName_fr() {
            return name_fr;
        }

        public void setName_fr(String name_fr) {
            this.name_fr = name_fr;
        }

        public String getName_es() {
            return name_es;
        }

        public void setName_es(String name_es) {
            this.name_es = name_es;
        }

        /**
         * Returns only the base position, not a translated one. The translated text comes from
         * getTransDevicePosition.
         */
        public String getDevicePosition() {
            return devicePosition;
        }

        public void setDevicePosition(String devicePosition) {
            this.devicePosition = devicePosition;
        }

        public String getDevicePosition_en() {
            return devicePosition_en;
        }

        public void setDevicePosition_en(String devicePosition_en) {
            this.devicePosition_en = devicePosition_en;
        }

        public String getDevicePosition_tw() {
            return devicePosition_tw;
        }

        public void setDevicePosition_tw(String devicePosition_tw) {
            this.devicePosition_tw = devicePosition_tw;
        }

        public String getDevicePosition_de() {
            return devicePosition_de;
        }

        public void setDevicePosition_de(String devicePosition_de) {
            this.devicePosition_de = devicePosition_de;
        }

        public String getDevicePosition_ja() {
            return devicePosition_ja;
        }

        public void setDevicePosition_ja(String devicePosition_ja) {
            this.devicePosition_ja = devicePosition_ja;
        }

        public String getDevicePosition_ko() {
            return devicePosition_ko;
        }

        public void setDevicePosition_ko(String devicePosition_ko) {
            this.devicePosition_ko = devicePosition_ko;
        }

        public String getDevicePosition_fr() {
            return devicePosition_fr;
        }

        public void setDevicePosition_fr(String devicePosition_fr) {
            this.devicePosition_fr = devicePosition_fr;
        }

        public String getDevicePosition_es() {
            return devicePosition_es;
        }

        public void setDevicePosition_es(String devicePosition_es) {
            this.devicePosition_es = devicePosition_es;
        }

        public String getTranslatedName() {
            return translatedName;
        }

        public void setTranslatedName(String translatedName) {
            this.translatedName = translatedName;
        }

        public String getTransDevicePosition() {
            return transDevicePosition;
        }

        public void setTransDevicePosition(String transDevicePosition) {
            this.transDevicePosition = transDevicePosition;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
