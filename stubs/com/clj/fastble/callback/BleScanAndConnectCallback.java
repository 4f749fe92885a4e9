// Stand-in for FastBle's com.clj.fastble.callback.BleScanAndConnectCallback (library not served): scan events for
// the first matching device (null when none is found), then that device's connection events.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);

    public void onLeScan(BleDevice bleDevice) {
    }
}
