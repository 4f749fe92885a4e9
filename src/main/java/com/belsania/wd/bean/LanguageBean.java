package com.belsania.wd.bean;

/**
 * A row of the language lists: the locale code, the name shown, and whether it is the current one.
 */
public class LanguageBean {

    private String lan;
    private String name;
    private boolean sel;

    public LanguageBean(String lan, String name, boolean sel) {
        this.lan = lan;
        this.name = name;
        this.sel = sel;
    }

    public String getLan() {
        return lan;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
