/*
 * Holds the plan category response: a result code, a message and a list of categories. Each
 * category has an id, a base name, per-language names, an icon string and a selection flag.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Plan categories (api/v1/plan/category and the category_info assets).
 */
public class CategoryModel implements Serializable {

    /**
     * Response result code. Nothing in this class checks it.
     */
    private int code;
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
     * One category. Every field is an int, a String or a boolean, so a Data serializes without
     * extra handling.
     */
    public static class Data implements Serializable {

        private int id;
        /**
         * Base name. The name_xx fields beside it hold other languages, and nothing in this class
         * picks among them.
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
         * A separate field, not computed here from the per-language names. It stays null until
         * setTranslatedName is called or the source supplies it.
         */
        private String translatedName;
        /**
         * Kept as a String. Nothing here loads or checks it.
         */
        private String icon;
        /**
         * Selection flag, serialized with the category.
         */
        private boolean sel;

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

        public String getTranslatedName() {
            return translatedName;
        }

        public void setTranslatedName(String translatedName) {
            this.translatedName = translatedName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
