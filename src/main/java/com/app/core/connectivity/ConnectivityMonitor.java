/*
 * isConnected asks NetworkHelper on each call. getErrorType always returns ERROR_OFFLINE, the
 * value ScreenStateController maps to its offline text.
 */
package com.app.core.connectivity;

import app.shared.core.network.NetworkHelper;

/** Whether the device is online, and the kind of error a screen shows when it is not. */
public class ConnectivityMonitor {

    public static final int ERROR_OFFLINE = 1;

    private final NetworkHelper networkHelper;

    public ConnectivityMonitor(NetworkHelper networkHelper) {
        this.networkHelper = networkHelper;
    }

    public boolean isConnected() {
        return networkHelper.isOnline();
    }

    public int getErrorType() {
        return ERROR_OFFLINE;
    }
}
