// Part of the FastBle stand-in (not a library class): the simulated ball machine behind one connection. It joins
// the written packets up to the 0d0a trailer and answers each frame through the notify callback, as the machine
// does: power-on 3330 -> 3931; serve 3333/3430 -> 3730, then 3733 once every ball is out (one ball a second,
// cycles x roads balls; 999 cycles serve until stopped); stop 3335 -> 3732; lift 3531/3533/3535 -> 3532/3534/3536.
// Every 10 s it sends the battery heartbeat 3930 + one byte of battery percent; a heartbeat that finds Bluetooth
// switched off ends the link passively.
package com.clj.fastble;

import android.os.Handler;
import android.os.SystemClock;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;

class BallMachine {

    static final String SERVICE = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    static final String NOTIFY = "0783b03e-8535-b5a0-7140-a304d2495cb8";
    static final String WRITE = "0783b03e-8535-b5a0-7140-a304d2495cba";

    private static final String END = "0d0a";
    private static final long REPLY_MS = 100;
    private static final long BALL_MS = 1000;
    private static final long HEARTBEAT_MS = 10000;

    final BleDevice device;
    final BleGattCallback gattCallback;
    private final BleManager manager;
    private final Handler handler;
    private final Object token = new Object();
    private final Object serveToken = new Object();
    private final StringBuilder received = new StringBuilder();
    private BleNotifyCallback notifyCallback;
    private int battery = 100;
    private boolean serving;

    BallMachine(BleManager manager, Handler handler, BleDevice device, BleGattCallback gattCallback) {
        this.manager = manager;
        this.handler = handler;
        this.device = device;
        this.gattCallback = gattCallback;
    }

    void startNotify(BleNotifyCallback callback) {
        boolean first = notifyCallback == null;
        notifyCallback = callback;
        callback.onNotifySuccess();
        if (first) later(this::heartbeat, HEARTBEAT_MS, token);
    }

    void stop() {
        handler.removeCallbacksAndMessages(token);
        handler.removeCallbacksAndMessages(serveToken);
        notifyCallback = null;
    }

    void receive(byte[] packet) {
        received.append(HexUtil.formatHexString(packet));
        int end;
        while ((end = frameEnd()) >= 0) {
            String frame = received.substring(0, end);
            received.delete(0, end + END.length());
            answer(frame);
        }
    }

    /** Index of the first 0d0a trailer on a byte boundary, or -1. */
    private int frameEnd() {
        for (int i = received.indexOf(END); i >= 0; i = received.indexOf(END, i + 1)) {
            if (i % 2 == 0) return i;
        }
        return -1;
    }

    private void answer(String frame) {
        if (frame.length() < 4) return;
        switch (frame.substring(0, 4)) {
            case "3330":
                reply("3931");
                break;
            case "3333":
            case "3430":
                serve(frame);
                break;
            case "3335":
                handler.removeCallbacksAndMessages(serveToken);
                serving = false;
                reply("3732");
                break;
            case "3531":
                reply("3532");
                break;
            case "3533":
                reply("3534");
                break;
            case "3535":
                reply("3536");
                break;
            default:
                break;
        }
    }

    /** Header: code, 43 + 3 digits of cycles, 46 + 3 digits of frequency, 4e + 3 digits of road count. */
    private void serve(String frame) {
        handler.removeCallbacksAndMessages(serveToken);
        reply("3730");
        int cycles = field(frame, 4, "43");
        int roads = field(frame, 20, "4e");
        serving = true;
        if (cycles > 0 && cycles != 999 && roads > 0) {
            later(() -> {
                serving = false;
                send("3733");
            }, REPLY_MS + (long) cycles * roads * BALL_MS, serveToken);
        }
    }

    /** Three ASCII digits after the marker at hex index at; -1 when the frame doesn't hold them there. */
    private int field(String frame, int at, String marker) {
        if (frame.length() < at + 8 || !frame.startsWith(marker, at)) return -1;
        try {
            return Integer.parseInt(new String(HexUtil.hexStringToBytes(frame.substring(at + 2, at + 8)), "US-ASCII").trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private void heartbeat() {
        if (!manager.isBlueEnable()) {
            manager.lose(this);
            return;
        }
        if (serving && battery > 20) battery--;
        send(String.format("3930%02x", battery));
        later(this::heartbeat, HEARTBEAT_MS, token);
    }

    private void reply(String code) {
        later(() -> send(code), REPLY_MS, token);
    }

    private void send(String code) {
        if (notifyCallback != null) notifyCallback.onCharacteristicChanged(HexUtil.hexStringToBytes(code + END));
    }

    private void later(Runnable r, long delay, Object tag) {
        handler.postAtTime(r, tag, SystemClock.uptimeMillis() + delay);
    }
}
