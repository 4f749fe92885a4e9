/*
 * Pairs a BleDevice with a selection flag and an integer device type, all set through the
 * constructor and each replaceable through its setter.
 */
package com.belsania.wd.bean;

import com.clj.fastble.data.BleDevice;

public class BleDeviceBean {

    private boolean isSelect;
    /**
     * Stored as given: this class puts no range or check on the value.
     */
    private int deviceType;
    private BleDevice bleDevice;

    public BleDeviceBean(boolean isSelect, int deviceType, BleDevice bleDevice) {
        this.isSelect = isSelect;
        this.deviceType = deviceType;
        this.bleDevice = bleDevice;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
