package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

/**
 * Stand-in for FastBle's BleScanAndConnectCallback (com.clj.fastble, not served): a scan that stops
 * at the first matching device (onScanFinished gets it, or null) and then connects to it.
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);
}
