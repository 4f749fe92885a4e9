/*
 * Keeps one shared BLE session with a ball machine through the FastBle BleManager: it scans for
 * and connects to the device, opens notifications, turns app commands into hex frames for the
 * write characteristic, and republishes each notification as an EventBus MessageEvent chosen by
 * its first two bytes. The scan, connect, notify and write paths all share the same state:
 * mBleDevice, mGatt, isReconnection and mContext. A scan-rule method must run before
 * setScanAndConnect, because BleManager scans with whatever rule was set last. setContext must run
 * before any path that shows a toast. setConnect and every command need mBleDevice, which is set
 * by a successful connection or by setBleDevice. After a passive disconnect, isReconnection drives
 * a retry loop that keeps calling setConnect every second until notifications open again.
 */
package com.belsania.wd.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belsania.wd.R;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.RoadDetailsModel;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The one instance holds the connection state for the whole app, so every screen that calls
 * getInstance sees the same device, GATT and reconnection flag.
 */
public class BluetoothManager {
    private final String TAG = "fastble";
    private LoadingPopupView loadingPopupView;
    /**
     * Used for every toast and string lookup; if setContext was never called, those paths throw a
     * NullPointerException when they reach getString.
     */
    private Context mContext;
    /**
     * Replaced on each successful connection; onNotifyFailure only schedules another notify
     * attempt while this is non-null.
     */
    private BluetoothGatt mGatt;
    /**
     * The device of the last successful connection or of setBleDevice; setConnect, notify and
     * writeData all act on it and do nothing useful while it is null.
     */
    private BleDevice mBleDevice;

    /**
     * The service UUID groups the notify characteristic, which carries incoming frames, and the
     * write characteristic, which receives every command frame.
     */
    private final String serveUUID = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    private final String notifyUUID ="0783b03e-8535-b5a0-7140-a304d2495cb8";
    private final String writeUUID = "0783b03e-8535-b5a0-7140-a304d2495cba";
    /**
     * Bound to the main looper, so the delayed reconnect and notification-opening tasks all run on
     * the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by a passive disconnect or by setRecon; while it is true, each failed connect
     * schedules another one after 1000 ms. onNotifySuccess clears it after a reconnection
     * succeeds.
     */
    private boolean isReconnection = false;
    /**
     * Each scan-rule method overwrites it before building its filter, so the value from setContext
     * does not survive a later rule call.
     */
    private String bleName = "";

    /**
     * The holder class is initialised only when getInstance first reads INSTANCE, so the
     * constructor runs once, on first use.
     */
    private static class BluetoothManagerLoader {
        private static final BluetoothManager INSTANCE = new BluetoothManager();
    }

    private BluetoothManager() {
    }

    public static BluetoothManager getInstance() {
        return BluetoothManager.BluetoothManagerLoader.INSTANCE;
    }

    /**
     * Must be called before scanning, connecting or sending commands so that toasts have a
     * Context; whatever Context is passed is kept for the life of the singleton.
     */
    public void setContext(String bleName, Context mContext) {
        this.bleName = bleName;
        this.mContext = mContext;
    }

    /**
     * The first argument turns on fuzzy name matching, so a device whose advertised name contains
     * any of the three names passes the filter. The scan stops after 6000 ms. initScanRule
     * replaces the global rule, so it affects only later scans.
     */
    public void setConfigureAllScanningRules() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "APALONE", "ATALONE", "ADALONE")   // 只扫描指定广播名的设备
                .setAutoConnect(true) // 连接时的autoConnect参数
                .setScanTimeOut(6000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Narrows the same fuzzy 6000 ms filter to the single name "APALONE".
     */
    public void setConfigureScanningRulesPickle() {
        bleName = "APALONE";
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, bleName)   // 只扫描指定广播名的设备
                .setAutoConnect(true) // 连接时的autoConnect参数
                .setScanTimeOut(6000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Same as the method above, but matching only "ATALONE".
     */
    public void setConfigureScanningRulesTennis() {
        bleName = "ATALONE";
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, bleName)   // 只扫描指定广播名的设备
                .setAutoConnect(true) // 连接时的autoConnect参数
                .setScanTimeOut(6000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Builds its filter from bleName alone, so only names containing "ADALONE" match.
     */
    public void setConfigureScanningRulesAlone() {
        bleName = "ADALONE";
        String[] index = {"ADALONE", "ADIBO"};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, bleName)   // 只扫描指定广播名的设备
                .setAutoConnect(true) // 连接时的autoConnect参数
                .setScanTimeOut(6000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Fuzzy matching is off here, so only an exact name passes. For example, name "01" scans for
     * "ADIBO01" only, and the scan gives up after 10000 ms instead of 6000.
     */
    public void setConfigureScanningRules(String name) {
        bleName = "ADIBO";
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(false, bleName+name)   // 只扫描指定广播名的设备
                .setAutoConnect(true) // 连接时的autoConnect参数
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 判断蓝牙是否打开
     */
    public boolean bleIsOpen() {
        boolean bluetoothEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (bluetoothEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Lets callers read the reconnection flag that the disconnect and notify callbacks flip.
     */
    public boolean isRecon(){
        return isReconnection;
    }

    /**
     * Setting true makes the next connect failure retry instead of toasting; setting false stops a
     * running retry chain after its current attempt.
     */
    public void setRecon(boolean isRecon){
        isReconnection = isRecon;
    }

    /**
     * Returns false when no device has been remembered yet, without asking BleManager.
     */
    public boolean bleIsConnect(){
        if(mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)){
            return true;
        }
        return false;
    }

    /**
     * Scans with the current rule and connects to the first match. The listener gets false if no
     * device is found or the connection fails, and true only after notifications open. If
     * Bluetooth is off, the method returns after a toast and the listener is never called.
     */
    public void setScanAndConnect(ConnectionSuccessfulListener connectionSuccessfulListener){
        // 判断蓝牙是否打开
        if (bleIsOpen()==false){
            Toasty.normal(mContext,mContext.getString(R.string.please_open_ble)).show();
            return;
        }

        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                // A null result means no device matched the rule before the scan timed out.
                if (scanResult != null){
                    Log.d(TAG,"扫描完成："+scanResult.getName()+"__"+scanResult.getMac());
                }else {
                    connectionSuccessfulListener.isConnection(false);
                    Toasty.normal(mContext,mContext.getString(R.string.No_device_found)).show();
                }
            }

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // 连接失败
                connectionSuccessfulListener.isConnection(false);
                // The retry goes through setConnect, which uses mBleDevice, so it only reaches the
                // device if an earlier connection or setBleDevice stored one.
                if (isReconnection){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"3蓝牙开始重连");
                            // Retries pass an empty listener, so only the original caller of
                            // setScanAndConnect hears the first failure.
                            setConnect(new ConnectionSuccessfulListener() {
                                @Override
                                public void isConnection(boolean isSuccessfulConnection) {

                                }
                            });
                        }
                    },1000);
                }else {
                    Toasty.normal(mContext,mContext.getString(R.string.home_home_create_order_blu_message)).show();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stored before notifications are opened because setGattAndOpenNotification and
                // writeData read these fields.
                mBleDevice = bleDevice;
                mGatt = gatt;
                // Notifications are opened 100 ms after the connect callback, and the caller's
                // listener gets true only when that notify succeeds.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setGattAndOpenNotification(connectionSuccessfulListener);
                    }
                },100);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(TAG,"1蓝牙断开连接："+isActiveDisConnected);
                // An active disconnect sets MyApp.isZhu and shows a toast but starts no
                // reconnection.
                if(isActiveDisConnected){
                    MyApp.isZhu =true;
                    Toasty.normal(mContext,mContext.getString(R.string.ble_close)).show();
                }else {
                    MyApp.isZhu =false;
                    // Posts the same event name that setDeviceDataProcessing uses for the "3831"
                    // reply, so subscribers treat a passive drop like a normal finish.
                    EventBus.getDefault().post(new MessageEvent("completed_normally",""));
                    // 判断蓝牙是否打开
                    if (bleIsOpen()==false){
                        return;
                    }
                    // Setting the flag before retrying makes each failed setConnect schedule
                    // another attempt. It also makes onNotifySuccess post "bluetooth_connect_back"
                    // once the link is back.
                    isReconnection = true;
                    Log.d(TAG, "2蓝牙开始重连");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setConnect(new ConnectionSuccessfulListener() {
                                @Override
                                public void isConnection(boolean isSuccessfulConnection) {

                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * 进行蓝牙连接
     */
    public void setConnect(ConnectionSuccessfulListener connectionSuccessfulListener) {
        // 判断蓝牙是否打开
        if (bleIsOpen()==false){
            // Returning here ends a retry chain: nothing reschedules a connect while Bluetooth is
            // off, and the listener is not called.
            Toasty.normal(mContext,mContext.getString(R.string.please_open_ble)).show();
            return;
        }

        // 判断蓝牙device是否存在
        if (mBleDevice == null){
            // A null device also ends any retry chain, after a toast.
            Toasty.normal(mContext,mContext.getString(R.string.please_connect_device)).show();
            return;
        }

        // Connects straight to the remembered device with no scan. The callbacks follow the same
        // success, failure and disconnect handling as setScanAndConnect, so repeated retries all
        // pass through here.
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // As on the scan path, the caller hears of the failure; while isReconnection is
                // true another attempt is scheduled.
                connectionSuccessfulListener.isConnection(false);
                if (isReconnection){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"4蓝牙开始重连");
                            // The empty listener means results of retries are reported only
                            // through EventBus and toasts.
                            setConnect(new ConnectionSuccessfulListener() {
                                @Override
                                public void isConnection(boolean isSuccessfulConnection) {

                                }
                            });
                        }
                    },1000);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Refreshes both fields from the new connection before opening notifications 100
                // ms later.
                mBleDevice = bleDevice;
                mGatt = gatt;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setGattAndOpenNotification(connectionSuccessfulListener);
                    }
                },100);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(TAG,"2蓝牙断开连接："+isActiveDisConnected);
                // Same split as on the scan path: an active disconnect only toasts, while a
                // passive one posts "completed_normally" and, if Bluetooth is still on, starts
                // retrying.
                if(isActiveDisConnected){
                    MyApp.isZhu = true;
                    Toasty.normal(mContext,mContext.getString(R.string.ble_close)).show();
                }else {
                    MyApp.isZhu =false;
                    EventBus.getDefault().post(new MessageEvent("completed_normally",""));
                    // 判断蓝牙是否打开
                    if (bleIsOpen()==false){
                        return;
                    }
                    // Arms the retry loop so that every failure below schedules the next
                    // setConnect one second later.
                    isReconnection = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"1蓝牙开始重连");
                            setConnect(new ConnectionSuccessfulListener() {
                                @Override
                                public void isConnection(boolean isSuccessfulConnection) {

                                }
                            });
                        }
                    },1000);
                }
            }
        });
    }

    /**
     * 打开通知
     */
    private ConnectionSuccessfulListener myListener;
    /**
     * Opens notifications on the notify characteristic and routes every changed value to
     * setDeviceDataProcessing. The listener is stored in myListener so a retry after a notify
     * failure reports to the same caller.
     */
    private void setGattAndOpenNotification(ConnectionSuccessfulListener connectionSuccessfulListener) {
        myListener = connectionSuccessfulListener;
        BleManager.getInstance().notify(
                mBleDevice,
                serveUUID,
                notifyUUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d(TAG,"打开通知操作成功：");
                        // Only a reconnection posts "bluetooth_connect_back" and toasts. Clearing
                        // the flag here stops the connect-retry loop.
                        if (isReconnection){
                            Log.d(TAG,"蓝牙重连成功");
                            EventBus.getDefault().post(new MessageEvent("bluetooth_connect_back",""));
                            Toasty.normal(mContext,mContext.getString(R.string.ble_succeeded)).show();
                            isReconnection = false;
                        }
                        // Called on both first connections and reconnections, once per successful
                        // notify.
                        connectionSuccessfulListener.isConnection(true);
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.d(TAG,"打开通知操作失败："+exception.toString());
                        // No attempt counter exists, so notify is retried every 100 ms for as long
                        // as mGatt is non-null and failures keep arriving.
                        if (mGatt == null){
                            return;
                        }else {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setGattAndOpenNotification(myListener);
                                }
                            },100);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        setDeviceDataProcessing(data);
                    }

                });
    }

    /**
     * 已连接时写入十六进制数据
     */
    private void writeData(final String datas){
        // 判断蓝牙device是否存在
        if (mBleDevice == null){
            // Writes are dropped without any callback or toast when no device is remembered.
            return;
        }

        // 判断是否是连接状态
        boolean connected = BleManager.getInstance().isConnected(mBleDevice);
        if (!connected){
            // A remembered but disconnected device is also skipped silently, so commands sent
            // during reconnection are lost rather than queued.
            return;
        }

        byte[] bytes = null;
        // Each pair of hex digits becomes one byte; for example, the frame "33340d0a" becomes four
        // bytes.
        bytes = HexUtil.hexStringToBytes(datas);

        // Writes to the write characteristic under the shared service; both callbacks only log, so
        // callers never learn whether a command arrived.
        BleManager.getInstance().write(
                mBleDevice,
                serveUUID,
                writeUUID,
                bytes,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        // current and total report progress through the packets the payload was
                        // sent in.
                        Log.d(TAG,"写数据成功："+HexUtil.formatHexString(justWrite));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d(TAG,"写数据失败："+exception.toString());
                    }
                });
    }

    /**
     * Lets a device chosen elsewhere be used by setConnect and by command writes without scanning.
     */
    public void setBleDevice(BleDevice bleDevice){
        mBleDevice = bleDevice;
    }

    public BleDevice getBleDevice(){
        return  mBleDevice;
    }

    private void setDeviceDataProcessing(byte[] data) {
        Log.d(TAG,"接收到数据了："+HexUtil.formatHexString(data));
        // The prefix tests below compare the first four hex digits, which are the first two bytes
        // of the notification.
        String binString = HexUtil.formatHexString(data);

        // An empty payload yields an empty string and is ignored.
        if (TextUtils.isEmpty(binString)){
            return;
        }

        // The first matching prefix wins, and a frame with an unlisted prefix posts nothing. The
        // whole hex string is passed as the payload, so subscribers parse the remaining bytes
        // themselves.
        if (binString.startsWith("3930")){
            EventBus.getDefault().post(new MessageEvent("heartbeat_battery_data",binString));
        }else if (binString.startsWith("3931")){
            EventBus.getDefault().post(new MessageEvent("power_switch_turned_successfully",binString));
        }else if (binString.startsWith("3730")){
            EventBus.getDefault().post(new MessageEvent("successfully_received_serve",binString));
        }else if (binString.startsWith("3733")){
            EventBus.getDefault().post(new MessageEvent("serve_completed",binString));
        }else if (binString.startsWith("3731")){
            EventBus.getDefault().post(new MessageEvent("received_suspension",binString));
        }else if (binString.startsWith("3732")){
            EventBus.getDefault().post(new MessageEvent("stop_received",binString));
        }else if (binString.startsWith("3932")){
            EventBus.getDefault().post(new MessageEvent("power_switch_failed_turn_on",binString));
        }else if (binString.startsWith("3830")){
            EventBus.getDefault().post(new MessageEvent("not_enough_power",binString));
        }else if (binString.startsWith("3831")){
            // Shares its event name with the passive-disconnect path, so one subscriber handles
            // both.
            EventBus.getDefault().post(new MessageEvent("completed_normally",binString));
        }else if (binString.startsWith("3832")){
            EventBus.getDefault().post(new MessageEvent("power_switch_failed_turn_off",binString));
        }else if (binString.startsWith("3934")){
            EventBus.getDefault().post(new MessageEvent("request_heartbeat_interval",binString));
        }else if (binString.startsWith("3539")){
            EventBus.getDefault().post(new MessageEvent("ball_change_command",binString));
        }else if (binString.startsWith("3532")){
            EventBus.getDefault().post(new MessageEvent("electric_pole_raising",binString));
        }else if (binString.startsWith("3534")){
            EventBus.getDefault().post(new MessageEvent("electric_lever_lowering",binString));
        }else if (binString.startsWith("3536")){
            EventBus.getDefault().post(new MessageEvent("electric_lever_pause",binString));
        }
    }

    /**
     * 打开电源命令
     */
    public void powerOnCommand(String orderId, String orderTime){
        // The id is padded to 10 characters and the time to 4, then each character becomes two hex
        // digits. For example, id "123" gives "0000000123" and then "30303030303030313233", and
        // time "45" gives "0045" and then "30303435".
        orderId = getOrderId(orderId);
        orderTime = getOrderTime(orderTime);
        orderId = stringToHex(orderId);
        orderTime = stringToHex(orderTime);
        Log.d(TAG,"发送电源打开指令：3330"+orderId+orderTime+"0d0a");
        writeData("3330"+orderId+orderTime+"0d0a");
    }

    /**
     * 发球命令
     */
    public void serveCommand(String serveCNumber, String serveFNumber,String serveNNumber, List<RoadDetailsModel.DataBean.RoadListBean> list){
        // Each count is padded to three characters and hex-encoded, then tagged. For example, "5"
        // becomes "005", then "303035", then "43303035" for the first count.
        serveCNumber = getServe(serveCNumber);
        serveFNumber = getServe(serveFNumber);
        serveNNumber = getServe(serveNNumber);
        serveCNumber = stringToHex(serveCNumber);
        serveFNumber = stringToHex(serveFNumber);
        serveNNumber = stringToHex(serveNNumber);
        serveCNumber = "43"+serveCNumber;
        serveFNumber = "46"+serveFNumber;
        serveNNumber = "4e"+serveNNumber;

        StringBuffer value = new StringBuffer();
        for (RoadDetailsModel.DataBean.RoadListBean roadListBean : list) {
            // A route is tagged "53" only when its device type contains 2, 3 or 4 and its name is
            // exactly "小球"; every other route gets "4d".
            if (roadListBean.getDeviceType().contains("2")||roadListBean.getDeviceType().contains("3")||roadListBean.getDeviceType().contains("4")){
                if (roadListBean.getName().equals("小球")){
                    value.append("53");
                }else {
                    value.append("4d");
                }
            }else {
                value.append("4d");
            }
            // Each route adds three tagged three-character fields. For example, horizontal 12,
            // vertical 5 and speed 30 give "48303132", "56303035" and "53303330". A negative value
            // such as -5 is padded to "0-5".
            String horizontal = roadListBean.getHorizontal()+"";
            horizontal = getServe(horizontal);
            String vertical = roadListBean.getVertical()+"";
            vertical = getServe(vertical);
            String speed = roadListBean.getSpeed()+"";
            speed = getServe(speed);
            value.append("48"+ stringToHex(horizontal));
            value.append("56"+ stringToHex(vertical));
            value.append("53"+ stringToHex(speed));
        }

        Log.d(TAG,"发送发球指令：3333"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
        // With an empty route list, the frame carries only the command prefix, the three tagged
        // counts and the trailing bytes.
        writeData("3333"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
    }

    /**
     * 发球命令(随机发球模式)
     */
    public void serveRandomServeCommand(String serveCNumber, String serveFNumber,String serveNNumber, List<RoadDetailsModel.DataBean.RoadListBean> list){
        // Builds the same body as serveCommand; only the leading "3430" differs.
        serveCNumber = getServe(serveCNumber);
        serveFNumber = getServe(serveFNumber);
        serveNNumber = getServe(serveNNumber);
        serveCNumber = stringToHex(serveCNumber);
        serveFNumber = stringToHex(serveFNumber);
        serveNNumber = stringToHex(serveNNumber);
        serveCNumber = "43"+serveCNumber;
        serveFNumber = "46"+serveFNumber;
        serveNNumber = "4e"+serveNNumber;

        StringBuffer value = new StringBuffer();
        for (RoadDetailsModel.DataBean.RoadListBean roadListBean : list) {
            if (roadListBean.getDeviceType().contains("2")||roadListBean.getDeviceType().contains("3")||roadListBean.getDeviceType().contains("4")){
                if (roadListBean.getName().equals("小球")){
                    value.append("53");
                }else {
                    value.append("4d");
                }
            }else {
                value.append("4d");
            }
            String horizontal = roadListBean.getHorizontal()+"";
            horizontal = getServe(horizontal);
            String vertical = roadListBean.getVertical()+"";
            vertical = getServe(vertical);
            String speed = roadListBean.getSpeed()+"";
            speed = getServe(speed);
            value.append("48"+stringToHex(horizontal));
            value.append("56"+stringToHex(vertical));
            value.append("53"+stringToHex(speed));
        }

        Log.d(TAG,"发送发球指令：3430"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
        writeData("3430"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
    }

    /**
     * 暂停命令
     */
    public void pauseCommand(){
        // Each fixed command below has no parameters. Like every command, it is dropped silently
        // when not connected.
        Log.d(TAG,"发送暂停指令：33340d0a");
        writeData("33340d0a");
    }

    /**
     * 停止命令
     */
    public void stopCommand(){
        Log.d(TAG,"发送停止指令：33350d0a");
        writeData("33350d0a");
    }

    /**
     * 关闭电源命令
     */
    public void powerOffCommand(){
        Log.d(TAG,"发送电源关闭指令：33320d0a");
        writeData("33320d0a");
    }

    /**
     * 心跳间隔命令
     */
    public void heartbeatIntervalCommand(String thinkTime){
        // Padded to three characters before encoding; for example, "10" becomes "010" and then
        // "303130".
        thinkTime = getServe(thinkTime);
        thinkTime = stringToHex(thinkTime);
        Log.d(TAG,"发送心跳间隔指令：3331"+thinkTime+"0d0a");
        writeData("3331"+thinkTime+"0d0a");
    }

    /**
     * 换球命令
     */
    public void changeBallCommand(){
        Log.d(TAG,"发送换球指令：35300d0a");
        writeData("35300d0a");
    }

    /**
     * 电动杆升高命令
     */
    public void electricPoleRaisingCommand(){
        Log.d(TAG,"发送电动杆升高指令：35310d0a");
        writeData("35310d0a");
    }

    /**
     * 电动杆降低命令
     */
    public void electricLeverLoweringCommand(){
        Log.d(TAG,"发送电动杆降低指令：35330d0a");
        writeData("35330d0a");
    }

    /**
     * 电动杆暂停命令
     */
    public void electricLeverPauseCommand(){
        Log.d(TAG,"发送电动杆暂停指令：35350d0a");
        writeData("35350d0a");
    }

    /**
     * 打开电源命令
     */
    public void tennisPowerOnCommand(String orderId, String orderTime){
        // Produces exactly the same frame as powerOnCommand for the same inputs.
        orderId = getOrderId(orderId);
        orderTime = getOrderTime(orderTime);
        orderId = stringToHex(orderId);
        orderTime = stringToHex(orderTime);
        Log.d(TAG,"发送电源打开指令：3330"+orderId+orderTime+"0d0a");
        writeData("3330"+orderId+orderTime+"0d0a");
    }

    /**
     * 发球命令
     */
    public void tennisServeCommand(String serveCNumber, String serveFNumber,String serveNNumber, List<RoadDetailsModel.DataBean.RoadListBean> list){
        serveCNumber = getServe(serveCNumber);
        serveFNumber = getServe(serveFNumber);
        serveNNumber = getServe(serveNNumber);
        serveCNumber = stringToHex(serveCNumber);
        serveFNumber = stringToHex(serveFNumber);
        serveNNumber = stringToHex(serveNNumber);
        serveCNumber = "43"+serveCNumber;
        serveFNumber = "46"+serveFNumber;
        serveNNumber = "4e"+serveNNumber;

        StringBuffer value = new StringBuffer();
        for (RoadDetailsModel.DataBean.RoadListBean roadListBean : list) {
            // Every route gets the "4d" tag here whatever its device type or name, and it carries
            // a fourth "50" field after speed.
            value.append("4d");
            String horizontal = roadListBean.getHorizontal()+"";
            horizontal = getServe(horizontal);
            String vertical = roadListBean.getVertical()+"";
            vertical = getServe(vertical);
            String speed = roadListBean.getSpeed()+"";
            speed = getServe(speed);
            // The fourth field is speed plus getXuan with a floor of 26. For example, speed 20
            // with xuan 3 gives 23, which is raised to 26 and encoded as "303236", while speed 30
            // with xuan 5 stays 35.
            int speedTe = roadListBean.getSpeed()+roadListBean.getXuan();
            if (speedTe < 26){
                speedTe = 26;
            }else {
                speedTe = roadListBean.getSpeed()+roadListBean.getXuan();
            }
            String power = speedTe+"";
            power = getServe(power);
            value.append("48"+ stringToHex(horizontal));
            value.append("56"+ stringToHex(vertical));
            value.append("53"+ stringToHex(speed));
            value.append("50"+ stringToHex(power));
        }

        Log.d(TAG,"发送发球指令：3333"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
        writeData("3333"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
    }

    /**
     * 发球命令(随机发球模式)
     */
    public void tennisRandomServeCommand(String serveCNumber, String serveFNumber,String serveNNumber, List<RoadDetailsModel.DataBean.RoadListBean> list){
        // Same route encoding as tennisServeCommand, with "3430" instead of "3333" at the front.
        serveCNumber = getServe(serveCNumber);
        serveFNumber = getServe(serveFNumber);
        serveNNumber = getServe(serveNNumber);
        serveCNumber = stringToHex(serveCNumber);
        serveFNumber = stringToHex(serveFNumber);
        serveNNumber = stringToHex(serveNNumber);
        serveCNumber = "43"+serveCNumber;
        serveFNumber = "46"+serveFNumber;
        serveNNumber = "4e"+serveNNumber;

        StringBuffer value = new StringBuffer();
        for (RoadDetailsModel.DataBean.RoadListBean roadListBean : list) {
            value.append("4d");
            String horizontal = roadListBean.getHorizontal()+"";
            horizontal = getServe(horizontal);
            String vertical = roadListBean.getVertical()+"";
            vertical = getServe(vertical);
            String speed = roadListBean.getSpeed()+"";
            speed = getServe(speed);
            int speedTe = roadListBean.getSpeed()+roadListBean.getXuan();
            if (speedTe < 26){
                speedTe = 26;
            }else {
                speedTe = roadListBean.getSpeed()+roadListBean.getXuan();
            }
            String power = speedTe+"";
            power = getServe(power);
            value.append("48"+stringToHex(horizontal));
            value.append("56"+ stringToHex(vertical));
            value.append("53"+ stringToHex(speed));
            value.append("50"+ stringToHex(power));
        }

        Log.d(TAG,"发送发球指令：3430"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
        writeData("3430"+serveCNumber+serveFNumber+serveNNumber+value+"0d0a");
    }

    /**
     * 停止命令
     */
    public void tennisStopCommand(){
        // Sends the same bytes as stopCommand.
        Log.d(TAG,"发送停止指令：33350d0a");
        writeData("33350d0a");
    }

    /**
     * 关闭电源命令
     */
    public void tennisPowerOffCommand(){
        // Sends the same bytes as powerOffCommand.
        Log.d(TAG,"发送电源关闭指令：33320d0a");
        writeData("33320d0a");
    }

    /**
     * Receives true once notifications are open, and false when no device is found or a connection
     * attempt fails.
     */
    public interface ConnectionSuccessfulListener{
        void isConnection(boolean isSuccessfulConnection);
    }

    /**
     * Left-pads with zeros to 10 characters; for example, "42" becomes "0000000042". An empty
     * string or one of 10 or more characters comes back unchanged, and a null argument throws on
     * length().
     */
    private String getOrderId(String orderId){
        String orderIdResult = "";
        switch (orderId.length()){
            case 1 :
                orderIdResult = "000000000"+orderId;
                break;
            case 2 :
                orderIdResult = "00000000"+orderId;
                break;
            case 3 :
                orderIdResult = "0000000"+orderId;
                break;
            case 4 :
                orderIdResult = "000000"+orderId;
                break;
            case 5 :
                orderIdResult = "00000"+orderId;
                break;
            case 6 :
                orderIdResult = "0000"+orderId;
                break;
            case 7 :
                orderIdResult = "000"+orderId;
                break;
            case 8 :
                orderIdResult = "00"+orderId;
                break;
            case 9 :
                orderIdResult = "0"+orderId;
                break;
            default :
                orderIdResult = orderId;
                break;
        }
        return orderIdResult;
    }

    /**
     * Appends each character's code in hex with no padding, so a character takes exactly two
     * digits only for codes from 0x10 to 0xff. Digits, letters and '-' all fall in that range.
     */
    private String stringToHex(String str) {
        char[] chars = str.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (char ch : chars) {
            hex.append(Integer.toHexString((int) ch));
        }
        return hex.toString();
    }

    /**
     * Left-pads with zeros to four characters; for example, "7" becomes "0007". Empty or longer
     * input is returned as is.
     */
    private String getOrderTime(String orderTime){
        String thinkTimeResult = "";
        switch (orderTime.length()){
            case 1 :
                thinkTimeResult = "000"+orderTime;
                break;
            case 2 :
                thinkTimeResult = "00"+orderTime;
                break;
            case 3 :
                thinkTimeResult = "0"+orderTime;
                break;
            default :
                thinkTimeResult = orderTime;
                break;
        }
        return thinkTimeResult;
    }

    /**
     * Left-pads to three characters for every serve field, count and heartbeat value. For example,
     * "7" becomes "007", while "1234" passes through and makes its field longer than the others.
     */
    private String getServe(String orderTime){
        String thinkTimeResult = "";
        switch (orderTime.length()){
            case 1 :
                thinkTimeResult = "00"+orderTime;
                break;
            case 2 :
                thinkTimeResult = "0"+orderTime;
                break;
            default :
                thinkTimeResult = orderTime;
                break;
        }
        return thinkTimeResult;
    }

}
