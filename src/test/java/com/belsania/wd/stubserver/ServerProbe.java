package com.belsania.wd.stubserver;

import java.util.ArrayList;
import java.util.List;

/** The server stand-in's state that no endpoint returns (same package), for the tests to check. */
public final class ServerProbe {

    private ServerProbe() {
    }

    /** The last pole command the machine's running order sent ("51", "53", "55"; "" for none). */
    public static String pole(StubServer server, String machineCode) {
        synchronized (server.state) {
            return server.state.machine(machineCode).pole;
        }
    }

    /** The status reports (bleDeviceResult types) the order got, in order. */
    public static List<Integer> reports(StubServer server, int orderId) {
        synchronized (server.state) {
            return new ArrayList<>(server.state.order(orderId).reports);
        }
    }
}
