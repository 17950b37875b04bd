/*
 * Imitates FastBle's BleManager, with an in-memory connection map and a pluggable device simulator
 * in place of GATT links. Every failure here is a plain BleException built from a message, never
 * one of FastBle's subclasses such as TimeoutException or OtherException, so code that branches on
 * the exception's class always sees the base type.
 */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served). The radio side is a pluggable
 * remote device, so a lock stand-in (or a test) can play the device:
 * <pre>
 *   BleManager.setDeviceSimulator(new BleManager.DeviceSimulator() {
 *       public List&lt;BleDevice&gt; scan(UUID[] serviceUuids) { ...devices in range (name, mac, rssi)... }
 *       public void write(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
 *           ...the device got one packet; to answer:
 *           BleManager.notifyFromDevice(mac, serviceUuid, notifyCharacteristicUuid, replyBytes);
 *       }
 *   });
 * </pre>
 * notifyFromDevice hands the bytes to the BleNotifyCallback the app registered with notify() for that
 * device and characteristic (UUIDs compare case-insensitively, MACs too). Scans report the devices
 * the simulator returns that match the scan rule (names exactly, or as a part when fuzzy; MAC);
 * connecting succeeds when the device is in range. Without a simulator, scanning finds nothing and
 * connecting fails with a BleException after the connect timeout (retried as set by
 * setReConnectCount). Writes go out in packets of setSplitWriteNum bytes (20 by default), one
 * simulator write and one onWriteSuccess(current, total, packet) each. Bluetooth support and
 * on/off are the platform BluetoothAdapter's. All callbacks run on the main thread, posted as the
 * library does; call the hooks on the main thread too.
 */
public class BleManager {

    /** The remote device(s) the app talks to over the simulated radio. */
    public interface DeviceSimulator {
        /** Devices advertising now; serviceUuids is the scan's service filter (null: any). */
        List<BleDevice> scan(UUID[] serviceUuids);

        /** One packet the app wrote to a characteristic of the connected device mac. */
        void write(String mac, String serviceUuid, String characteristicUuid, byte[] data);
    }

    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();
    private static DeviceSimulator simulator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Scan scan;
    private boolean logEnabled = true;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static void setDeviceSimulator(DeviceSimulator deviceSimulator) {
        simulator = deviceSimulator;
    }

    /** The device notifies value on its characteristic; delivered if the app has notify() on it. */
    public static void notifyFromDevice(String mac, String serviceUuid, String characteristicUuid, byte[] value) {
        byte[] copy = value.clone();
        INSTANCE.handler.post(() -> {
            Connection connection = INSTANCE.connections.get(macKey(mac));
            BleNotifyCallback callback = connection == null ? null
                    : connection.notifyCallbacks.get(characteristicKey(serviceUuid, characteristicUuid));
            if (callback != null) {
                INSTANCE.log("notify " + mac + " " + characteristicUuid + " " + copy.length + " bytes");
                callback.onCharacteristicChanged(copy);
            }
        });
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        if (time > 0) {
            connectOverTime = time;
        }
        return this;
    }

    /** Accepted; the simulated device answers every operation, so none times out. */
    public BleManager setOperateTimeout(int time) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only checks that a default adapter exists, while FastBle's isSupportBle asks the package
     * manager for the Bluetooth LE system feature, so a device with classic Bluetooth and no LE
     * reports support here.
     */
    public boolean isSupportBle() {
        return getBluetoothAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void scan(BleScanCallback callback) {
        startScan(new Scan(callback, null));
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        startScan(new Scan(null, callback));
    }

    public void cancelScan() {
        if (scan != null) {
            scan.stop();
        }
    }

    /**
     * Returns nothing, unlike FastBle's connect, which returns the BluetoothGatt. A disabled
     * adapter fails in a posted callback, but a null device or MAC fails synchronously, before
     * onStartConnect.
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        if (!isBlueEnable()) {
            handler.post(() -> callback.onConnectFail(device, new BleException("Bluetooth not enable!")));
            return;
        }
        if (device == null || device.getMac() == null) {
            callback.onConnectFail(device, new BleException("Not Found Device Exception Occurred!"));
            return;
        }
        callback.onStartConnect();
        attemptConnect(device, callback, reConnectCount);
    }

    private void attemptConnect(BleDevice device, BleGattCallback callback, int retriesLeft) {
        if (inRange(device.getMac())) {
            handler.post(() -> {
                connections.put(macKey(device.getMac()), new Connection(device, callback));
                log("connected " + device.getMac());
                // The gatt argument is always null and the status 0 here, where FastBle hands over
                // the live BluetoothGatt, so a callback that uses the gatt gets null.
                callback.onConnectSuccess(device, null, 0);
            });
        } else {
            handler.postDelayed(() -> {
                if (retriesLeft > 0) {
                    handler.postDelayed(() -> attemptConnect(device, callback, retriesLeft - 1), reConnectInterval);
                } else {
                    callback.onConnectFail(device, new BleException("Timeout Exception Occurred!"));
                }
            }, connectOverTime);
        }
    }

    private boolean inRange(String mac) {
        if (simulator == null) {
            return false;
        }
        for (BleDevice device : simulator.scan(null)) {
            if (mac.equalsIgnoreCase(device.getMac())) {
                return true;
            }
        }
        return false;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && device.getMac() != null && connections.containsKey(macKey(device.getMac()));
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        notify(device, serviceUuid, notifyUuid, false, callback);
    }

    /** useCharacteristicDescriptor makes no difference on the simulated link. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid,
                       boolean useCharacteristicDescriptor, BleNotifyCallback callback) {
        Connection connection = connectionOf(device);
        if (connection == null) {
            callback.onNotifyFailure(new BleException("This device not connect!"));
            return;
        }
        String key = characteristicKey(serviceUuid, notifyUuid);
        connection.notifyCallbacks.put(key, callback);
        handler.post(() -> {
            if (connectionOf(device) == connection && connection.notifyCallbacks.get(key) == callback) {
                callback.onNotifySuccess();
            }
        });
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Connection connection = connectionOf(device);
        return connection != null
                && connection.notifyCallbacks.remove(characteristicKey(serviceUuid, notifyUuid)) != null;
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException("the data to be written is empty"));
            return;
        }
        Connection connection = connectionOf(device);
        if (connection == null) {
            callback.onWriteFailure(new BleException("This device not connect!"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int start = 0; start < data.length; start += splitWriteNum) {
            packets.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + splitWriteNum)));
        }
        writePacket(connection, serviceUuid, writeUuid, packets, 0, callback);
    }

    private void writePacket(Connection connection, String serviceUuid, String writeUuid, List<byte[]> packets,
                             int index, BleWriteCallback callback) {
        handler.post(() -> {
            DeviceSimulator device = simulator;
            if (connectionOf(connection.device) != connection || device == null) {
                callback.onWriteFailure(new BleException("This device not connect!"));
                return;
            }
            byte[] packet = packets.get(index);
            log("write " + connection.device.getMac() + " " + writeUuid + " " + packet.length + " bytes");
            device.write(connection.device.getMac(), serviceUuid, writeUuid, packet.clone());
            callback.onWriteSuccess(index + 1, packets.size(), packet);
            if (index + 1 < packets.size()) {
                writePacket(connection, serviceUuid, writeUuid, packets, index + 1, callback);
            }
        });
    }

    public void disconnectAllDevice() {
        List<Connection> closed = new ArrayList<>(connections.values());
        connections.clear();
        for (Connection connection : closed) {
            // As in onConnectSuccess, the gatt is null and the status 0, where FastBle passes the
            // closed link's BluetoothGatt.
            handler.post(() -> connection.gattCallback.onDisConnected(true, connection.device, null, 0));
        }
    }

    /** Drops every scan, link and pending callback without reporting them. */
    public void destroy() {
        if (scan != null) {
            scan.stopped = true;
            scan = null;
        }
        connections.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private Connection connectionOf(BleDevice device) {
        return device == null || device.getMac() == null ? null : connections.get(macKey(device.getMac()));
    }

    private void startScan(Scan newScan) {
        if (!isBlueEnable() || scan != null) {
            newScan.started(false);
            return;
        }
        scan = newScan;
        newScan.started(true);
        List<BleDevice> inRange = simulator == null ? Collections.emptyList() : simulator.scan(scanRule.getServiceUuids());
        for (BleDevice device : inRange) {
            if (matchesRule(device)) {
                handler.post(() -> newScan.found(device));
            }
        }
        handler.postDelayed(newScan.timeout, scanRule.getScanTimeOut());
    }

    private boolean matchesRule(BleDevice device) {
        String mac = scanRule.getDeviceMac();
        if (mac != null && !mac.isEmpty() && !mac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        String[] names = scanRule.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        String name = device.getName();
        for (String wanted : names) {
            if (name != null && wanted != null && (scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted))) {
                return true;
            }
        }
        return false;
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    private static String macKey(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    private static String characteristicKey(String serviceUuid, String characteristicUuid) {
        return (serviceUuid + "/" + characteristicUuid).toLowerCase(Locale.ROOT);
    }

    private static final class Connection {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }
    }

    /** One running scan; stops at the timeout, on cancelScan, or (scan-and-connect) at the first match. */
    private final class Scan {
        final BleScanCallback listCallback;
        final BleScanAndConnectCallback connectCallback;
        final List<BleDevice> results = new ArrayList<>();
        final Runnable timeout = this::stop;
        boolean stopped;

        Scan(BleScanCallback listCallback, BleScanAndConnectCallback connectCallback) {
            this.listCallback = listCallback;
            this.connectCallback = connectCallback;
        }

        void started(boolean success) {
            if (listCallback != null) {
                listCallback.onScanStarted(success);
            } else {
                connectCallback.onScanStarted(success);
            }
        }

        void found(BleDevice device) {
            if (stopped) {
                return;
            }
            results.add(device);
            if (listCallback != null) {
                listCallback.onScanning(device);
            } else {
                connectCallback.onScanning(device);
                stop();
            }
        }

        void stop() {
            if (stopped) {
                return;
            }
            stopped = true;
            handler.removeCallbacks(timeout);
            if (scan == this) {
                scan = null;
            }
            handler.post(this::finished);
        }

        private void finished() {
            if (listCallback != null) {
                listCallback.onScanFinished(new ArrayList<>(results));
                return;
            }
            BleDevice first = results.isEmpty() ? null : results.get(0);
            connectCallback.onScanFinished(first);
            if (first != null) {
                handler.postDelayed(() -> connect(first, connectCallback), 100);
            }
        }
    }
}
