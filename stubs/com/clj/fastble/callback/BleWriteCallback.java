// Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (library not served): one success per written
// packet (current of total) or a failure.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
