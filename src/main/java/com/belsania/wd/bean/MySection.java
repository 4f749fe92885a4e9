/*
 * A section entry for a sectioned list adapter. It reports whether it is a header from its own
 * field, carries an untyped payload, and keeps an open flag that callers can toggle.
 */
package com.belsania.wd.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {

    private boolean isHeader;
    private Object object;

    private boolean isOpen = false;

    public MySection(boolean isHeader, Object object, boolean isOpen) {
        this.isHeader = isHeader;
        this.object = object;
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Overrides the library's header check with the value given at construction.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
