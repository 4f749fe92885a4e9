// Stand-in for FastBle's com.clj.fastble.BleManager (library not served) in front of a simulated ball machine (the
// device is not here). A scan "finds" the machines named in the system property wd.ble.devices (comma-separated
// BLE names, each with a fake MAC made from its name) that pass the scan rule, within the rule's timeout. Connecting
// fails for the names in wd.ble.fail and for names not listed in wd.ble.devices. Every callback arrives
// asynchronously on the main looper, as with the real library. Writes go out in 20-byte packets, each handed to a
// BallMachine as write() is called (so a write just before a disconnect still arrives), which answers through the
// notify callback. Bluetooth's on/off state is Android's BluetoothAdapter's.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    /** System property: comma-separated BLE names of the machines a scan finds. */
    public static final String DEVICES_PROPERTY = "wd.ble.devices";
    /** System property: comma-separated BLE names whose connect fails. */
    public static final String FAIL_PROPERTY = "wd.ble.fail";

    private static final int SPLIT_WRITE_NUM = 20;
    private static final long SCAN_STEP_MS = 200;
    private static final long CONNECT_MS = 300;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object scanToken = new Object();
    private final Map<String, BallMachine> connections = new LinkedHashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Application context;
    private Runnable scanEnd;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isSupportBle() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void scan(final BleScanCallback callback) {
        if (!isBlueEnable() || scanning()) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        handler.post(() -> callback.onScanStarted(true));
        long delay = SCAN_STEP_MS;
        for (final BleDevice device : machinesInRange()) {
            if (delay >= scanRule.getScanTimeOut()) break;
            postScan(() -> {
                callback.onLeScan(device);
                found.add(device);
                callback.onScanning(device);
            }, delay);
            delay += SCAN_STEP_MS;
        }
        scanEnd = () -> {
            scanEnd = null;
            callback.onScanFinished(found);
        };
        postScan(scanEnd, scanRule.getScanTimeOut());
    }

    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        if (!isBlueEnable() || scanning()) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        handler.post(() -> callback.onScanStarted(true));
        List<BleDevice> inRange = machinesInRange();
        if (!inRange.isEmpty() && SCAN_STEP_MS < scanRule.getScanTimeOut()) {
            final BleDevice device = inRange.get(0);
            scanEnd = () -> {
                scanEnd = null;
                callback.onScanFinished(null);
            };
            postScan(() -> {
                handler.removeCallbacksAndMessages(scanToken);
                scanEnd = null;
                callback.onLeScan(device);
                callback.onScanning(device);
                callback.onScanFinished(device);
                connect(device, callback);
            }, SCAN_STEP_MS);
        } else {
            scanEnd = () -> {
                scanEnd = null;
                callback.onScanFinished(null);
            };
        }
        postScan(scanEnd, scanRule.getScanTimeOut());
    }

    /** Stops a running scan; its onScanFinished comes at once with what was found so far. */
    public void cancelScan() {
        if (!scanning()) return;
        handler.removeCallbacksAndMessages(scanToken);
        handler.post(scanEnd);
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        if (!isBlueEnable()) {
            handler.post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!")));
            return null;
        }
        handler.post(callback::onStartConnect);
        handler.postDelayed(() -> {
            if (!isBlueEnable() || !listed(DEVICES_PROPERTY, device.getName()) || listed(FAIL_PROPERTY, device.getName())) {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! "));
                return;
            }
            BallMachine old = connections.remove(device.getMac());
            if (old != null) old.stop();
            connections.put(device.getMac(), new BallMachine(this, handler, device, callback));
            callback.onConnectSuccess(device, null, BluetoothGatt.GATT_SUCCESS);
        }, CONNECT_MS);
        return null;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        final BallMachine machine = device == null ? null : connections.get(device.getMac());
        if (machine == null) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
        } else if (!BallMachine.SERVICE.equalsIgnoreCase(uuidService) || !BallMachine.NOTIFY.equalsIgnoreCase(uuidNotify)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
        } else {
            handler.post(() -> machine.startNotify(callback));
        }
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        final BallMachine machine = device == null ? null : connections.get(device.getMac());
        if (data == null || data.length == 0) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty")));
        } else if (machine == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
        } else if (!BallMachine.SERVICE.equalsIgnoreCase(uuidService) || !BallMachine.WRITE.equalsIgnoreCase(uuidWrite)) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
        } else if (!isBlueEnable()) {
            handler.post(() -> {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
                lose(machine);
            });
        } else {
            final int total = (data.length + SPLIT_WRITE_NUM - 1) / SPLIT_WRITE_NUM;
            for (int i = 0; i < total; i++) {
                final int current = i + 1;
                final byte[] packet = Arrays.copyOfRange(data, i * SPLIT_WRITE_NUM, Math.min(data.length, (i + 1) * SPLIT_WRITE_NUM));
                // the packet reaches the machine now, as a real write hands it to the link; its success is told later
                machine.receive(packet);
                handler.postDelayed(() -> callback.onWriteSuccess(current, total, packet), 10L * current);
            }
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(device.getMac());
    }

    /** Closes every connection; each reports onDisConnected with isActive true. */
    public void disconnectAllDevice() {
        for (final BallMachine machine : new ArrayList<>(connections.values())) {
            connections.remove(machine.device.getMac());
            machine.stop();
            handler.post(() -> machine.gattCallback.onDisConnected(true, machine.device, null, BluetoothGatt.GATT_SUCCESS));
        }
    }

    /** Drops every connection without further callbacks; a running scan goes on and finishes with its results. */
    public void destroy() {
        for (BallMachine machine : connections.values()) machine.stop();
        connections.clear();
    }

    /** The link dropped on its own (Bluetooth switched off): onDisConnected with isActive false. */
    void lose(BallMachine machine) {
        if (connections.get(machine.device.getMac()) != machine) return;
        connections.remove(machine.device.getMac());
        machine.stop();
        machine.gattCallback.onDisConnected(false, machine.device, null, BluetoothGatt.GATT_SUCCESS);
    }

    /** A scan runs until its end has run (a looper cleared of its messages has none). */
    private boolean scanning() {
        return scanEnd != null && handler.hasCallbacks(scanEnd);
    }

    private void postScan(Runnable r, long delay) {
        handler.postAtTime(r, scanToken, SystemClock.uptimeMillis() + delay);
    }

    private List<BleDevice> machinesInRange() {
        List<BleDevice> list = new ArrayList<>();
        for (String name : names(DEVICES_PROPERTY)) {
            if (scanRule.accepts(name)) list.add(new BleDevice(name, fakeMac(name), -50 - list.size()));
        }
        return list;
    }

    private static boolean listed(String property, String name) {
        return name != null && names(property).contains(name);
    }

    private static List<String> names(String property) {
        List<String> list = new ArrayList<>();
        for (String s : System.getProperty(property, "").split(",")) {
            if (!s.trim().isEmpty() && !list.contains(s.trim())) list.add(s.trim());
        }
        return list;
    }

    private static String fakeMac(String name) {
        int h = name.hashCode();
        return String.format("C0:DE:%02X:%02X:%02X:%02X", (h >>> 24) & 0xff, (h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff);
    }
}
