package com.belsania.wd.man;

/**
 * The EventBus message of the app: a type that subscribers compare with equals, and its data ("" or
 * a hex frame, an order id, a scanned code).
 */
public class MessageEvent {

    private final String dataType;
    private final String data;

    public MessageEvent(String dataType, String data) {
        this.dataType = dataType;
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }
}
