package lockdevice;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A stand-in for the ground lock (a device): it answers each request frame with a reply frame in the
 * format the app's LockResultHandler reads (README "Lock replies: what was assumed"), and keeps its
 * position (raised or lowered), car detection, passwords, device number and parameters.
 * <pre>
 *   LockDevice lock = new LockDevice("860000000101", "C8:47:8C:00:01:01");
 *   BleManager.setDeviceSimulator(lock);     // in BLE range: advertises its number as its name
 *   lock.connect("tcp://127.0.0.1:1883");    // on MQTT: requests on mskj&lt;deviceNo&gt;, replies on &lt;deviceNo&gt;
 *   BleManager.setDeviceSimulator(LockDevice.inRange(lockA, lockB));   // several locks in range
 * </pre>
 * Frames: request MSKJ, version, type, length, mIdentity, sIdentity, password (6 bytes) and data,
 * CRC-16/XMODEM; the reply has the return code where the request has its password. Over BLE it
 * joins written packets into frames and notifies each reply in packets of 20 bytes (the default BLE
 * payload; nothing in the app asks for a larger MTU); over MQTT a frame is one message of hex text.
 * Bytes that are no valid frame (head, length or CRC) get no answer.
 * Rules: every command carries the control password (the setting venus.lockPassword, default
 * "mskjgs"), except reads of device information; resetting the password and the factory commands
 * carry the super password "MSKEJI"; a wrong one is answered with return code 03. Raising (ACTION_START
 * data 1 or 3, or ORDER_COMPLY data 0) and lowering (ACTION_START 0 or 2, ORDER_COMPLY 1) are answered
 * with code 00 and then a status report sent by the lock itself (02FF, code FF). A status read (02FF)
 * gets the three status bytes; parameter and information reads get the stored bytes (numbers low
 * byte first, the device number one byte per digit, ICCID and versions as ASCII), or code 05 when the
 * lock has no such value; writes store the data. Unknown commands get code 01.
 */
public class LockDevice implements BleManager.DeviceSimulator {

    public static final String SERVICE_UUID = "0000FFF0-0000-1000-8000-00805F9B34FB";
    public static final String WRITE_UUID = "0000FFF2-0000-1000-8000-00805F9B34FB";
    public static final String NOTIFY_UUID = "0000FFF1-0000-1000-8000-00805F9B34FB";
    public static final int NOTIFY_SIZE = 20;
    public static final String SUPER_PASSWORD = "MSKEJI";

    private static final byte[] HEAD = "MSKJ".getBytes(StandardCharsets.US_ASCII);
    private static final int HEADER_SIZE = 9;
    private static final int READ = 0x01;
    private static final int WRITE = 0x02;
    private static final int INFO = 0x00;
    private static final int PARAM = 0x01;
    private static final int CONTROL = 0x02;
    private static final int BUSINESS = 0x03;
    private static final int STATUS = 0xFF;
    private static final int CODE_SUCCESS = 0x00;
    private static final int CODE_MSG = 0xFF;
    private static final int CODE_CMD_INVALID = 0x01;
    private static final int CODE_PARAM = 0x02;
    private static final int CODE_PWD = 0x03;
    private static final int CODE_READ = 0x05;
    private static final int SIGNAL = 25;

    private final String deviceNo;
    private final String mac;
    private final ByteArrayOutputStream bleBuffer = new ByteArrayOutputStream();
    private final List<String> received = new ArrayList<>();
    private Map<Integer, byte[]> values = defaults();
    private Map<Integer, byte[]> factory = defaults();
    private String password = System.getProperty("venus.lockPassword", "mskjgs");
    private boolean raised = true;
    private boolean hasCar;
    private MqttAsyncClient mqtt;

    public LockDevice(String deviceNo, String mac) {
        this.deviceNo = deviceNo;
        this.mac = mac;
        values.put(key(INFO, 0x01), digits(deviceNo));
        factory.put(key(INFO, 0x01), digits(deviceNo));
    }

    /** Several locks in BLE range at once. */
    public static BleManager.DeviceSimulator inRange(LockDevice... locks) {
        return new BleManager.DeviceSimulator() {
            @Override
            public List<BleDevice> scan(UUID[] serviceUuids) {
                List<BleDevice> devices = new ArrayList<>();
                for (LockDevice lock : locks) {
                    devices.addAll(lock.scan(serviceUuids));
                }
                return devices;
            }

            @Override
            public void write(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
                for (LockDevice lock : locks) {
                    lock.write(mac, serviceUuid, characteristicUuid, data);
                }
            }
        };
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getMac() {
        return mac;
    }

    public synchronized boolean isRaised() {
        return raised;
    }

    /** The request frames received so far, as upper-case hex, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    // ---- BLE ----

    @Override
    public List<BleDevice> scan(UUID[] serviceUuids) {
        return Collections.singletonList(new BleDevice(deviceNo, mac, -60));
    }

    @Override
    public void write(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
        if (!this.mac.equalsIgnoreCase(mac) || !WRITE_UUID.equalsIgnoreCase(characteristicUuid)) {
            return;
        }
        for (byte[] reply : joinAndAnswer(data)) {
            for (int start = 0; start < reply.length; start += NOTIFY_SIZE) {
                BleManager.notifyFromDevice(this.mac, SERVICE_UUID, NOTIFY_UUID,
                        Arrays.copyOfRange(reply, start, Math.min(reply.length, start + NOTIFY_SIZE)));
            }
        }
    }

    private synchronized List<byte[]> joinAndAnswer(byte[] packet) {
        bleBuffer.write(packet, 0, packet.length);
        List<byte[]> replies = new ArrayList<>();
        byte[] buffered = bleBuffer.toByteArray();
        int start = 0;
        while (true) {
            start = indexOfHead(buffered, start);
            if (start < 0 || buffered.length - start < HEADER_SIZE) {
                break;
            }
            int total = HEADER_SIZE + uInt16(buffered, start + 7) + 2;
            if (buffered.length - start < total) {
                break;
            }
            replies.addAll(answer(Arrays.copyOfRange(buffered, start, start + total)));
            start += total;
        }
        bleBuffer.reset();
        if (start >= 0 && start < buffered.length) {
            bleBuffer.write(buffered, start, buffered.length - start);
        }
        return replies;
    }

    private static int indexOfHead(byte[] bytes, int from) {
        for (int i = from; i <= bytes.length - HEAD.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + HEAD.length), HEAD)) {
                return i;
            }
        }
        // keep a partial head at the end
        for (int i = Math.max(from, bytes.length - HEAD.length + 1); i < bytes.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(bytes, i, bytes.length), Arrays.copyOf(HEAD, bytes.length - i))) {
                return i;
            }
        }
        return -1;
    }

    // ---- MQTT ----

    /** Subscribes mskj&lt;deviceNo&gt; on the broker and answers each request on &lt;deviceNo&gt;. */
    public void connect(String serverUri) throws MqttException {
        MqttAsyncClient client = new MqttAsyncClient(serverUri, "lockdevice-" + deviceNo, new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws MqttException {
                byte[] request = fromHex(new String(message.getPayload(), StandardCharsets.UTF_8).trim());
                if (request == null) {
                    return;
                }
                for (byte[] reply : answer(request)) {
                    client.publish(deviceNo, toHex(reply).getBytes(StandardCharsets.UTF_8), 0, false);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options).waitForCompletion(10_000);
        client.subscribe("mskj" + deviceNo, 0).waitForCompletion(10_000);
        mqtt = client;
    }

    public void disconnect() throws MqttException {
        if (mqtt != null && mqtt.isConnected()) {
            mqtt.disconnect().waitForCompletion(10_000);
        }
        mqtt = null;
    }

    // ---- frames ----

    /** The replies to one request frame: none for bytes that are no valid frame. */
    public synchronized List<byte[]> answer(byte[] frame) {
        if (frame.length < HEADER_SIZE + 4 || !Arrays.equals(Arrays.copyOf(frame, 4), HEAD)
                || HEADER_SIZE + uInt16(frame, 7) + 2 != frame.length
                || crc(frame, frame.length - 2) != uInt16(frame, frame.length - 2)) {
            return Collections.emptyList();
        }
        received.add(toHex(frame));
        int type = frame[6] & 0xFF;
        int m = frame[9] & 0xFF;
        int s = frame[10] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 11, frame.length - 2);

        boolean superCommand = m == INFO && s >= 0x10 && s <= 0x12;
        byte[] expected = (superCommand ? SUPER_PASSWORD : password).getBytes(StandardCharsets.US_ASCII);
        boolean passwordOk = payload.length >= expected.length
                && Arrays.equals(Arrays.copyOf(payload, expected.length), expected);
        if (!passwordOk && !(type == READ && m == INFO && !superCommand)) {
            return Collections.singletonList(reply(type, m, s, CODE_PWD, new byte[0]));
        }
        byte[] data = passwordOk ? Arrays.copyOfRange(payload, expected.length, payload.length) : payload;
        boolean move = false;
        int code = CODE_SUCCESS;
        byte[] out = new byte[0];

        if (m == CONTROL && s == STATUS) {
            out = status();
        } else if (m == CONTROL && s == 0x01) {
            move = data.length == 1 && (data[0] & 0xFF) <= 3;
            code = move ? CODE_SUCCESS : CODE_PARAM;
            raised = move ? (data[0] & 1) == 1 : raised;
        } else if (m == BUSINESS && s == 0x00) {
            move = data.length == 1 && (data[0] & 0xFF) <= 1;
            code = move ? CODE_SUCCESS : CODE_PARAM;
            raised = move ? data[0] == 0 : raised;
        } else if (m == CONTROL && s == 0x08) {
            hasCar = data.length == 1 && data[0] == 1;
        } else if (m == CONTROL && (s == 0x00 || s == 0x02 || s == 0x03 || s == 0x04 || s == 0x05 || s == 0x07)) {
            code = CODE_SUCCESS;
        } else if (m == INFO && (s == 0x04 || s == 0x10)) {
            if (type != WRITE) {
                code = CODE_READ;
            } else if (data.length != 6) {
                code = CODE_PARAM;
            } else {
                password = new String(data, StandardCharsets.US_ASCII);
            }
        } else if (m == INFO && s == 0x11) {
            factory = new HashMap<>(values);
        } else if (m == INFO && s == 0x12) {
            values = new HashMap<>(factory);
        } else if (m == INFO || m == PARAM) {
            if (type == READ) {
                byte[] value = values.get(key(m, s));
                if (value == null) {
                    code = CODE_READ;
                } else {
                    out = value;
                }
            } else if (data.length == 0) {
                code = CODE_PARAM;
            } else {
                values.put(key(m, s), data);
            }
        } else {
            code = CODE_CMD_INVALID;
        }

        List<byte[]> replies = new ArrayList<>();
        replies.add(reply(type, m, s, code, out));
        if (move) {
            replies.add(reply(WRITE, CONTROL, STATUS, CODE_MSG, status()));
        }
        return replies;
    }

    /** Position 01 raised / 10 lowered in the top bits of byte 0; car present in bit 7 of byte 1; signal. */
    private byte[] status() {
        return new byte[]{(byte) (raised ? 0x40 : 0x80), (byte) (hasCar ? 0x80 : 0x00), (byte) SIGNAL};
    }

    private static byte[] reply(int type, int m, int s, int code, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEAD, 0, HEAD.length);
        out.write(0x00);
        out.write(0x01);
        out.write(type);
        int length = 3 + data.length;
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write(m);
        out.write(s);
        out.write(code);
        out.write(data, 0, data.length);
        byte[] body = out.toByteArray();
        int crc = crc(body, body.length);
        out.write(crc >> 8);
        out.write(crc & 0xFF);
        return out.toByteArray();
    }

    private static Map<Integer, byte[]> defaults() {
        Map<Integer, byte[]> map = new HashMap<>();
        map.put(key(INFO, 0x00), new byte[]{0x01});
        map.put(key(INFO, 0x02), "1.0.0".getBytes(StandardCharsets.US_ASCII));
        map.put(key(INFO, 0x03), "1.0".getBytes(StandardCharsets.US_ASCII));
        map.put(key(INFO, 0x05), "89860000000000000001".getBytes(StandardCharsets.US_ASCII));
        map.put(key(PARAM, 0x00), littleEndian(12.6f));
        map.put(key(PARAM, 0x01), littleEndian(11.0f));
        map.put(key(PARAM, 0x02), littleEndian(10.5f));
        map.put(key(PARAM, 0x03), littleEndian(3.0f));
        map.put(key(PARAM, 0x04), littleEndian(3, 2));
        map.put(key(PARAM, 0x05), littleEndian(60, 2));
        map.put(key(PARAM, 0x06), littleEndian(5, 2));
        map.put(key(PARAM, 0x07), littleEndian(10, 2));
        map.put(key(PARAM, 0x08), littleEndian(3, 1));
        map.put(key(PARAM, 0x09), littleEndian(2, 1));
        map.put(key(PARAM, 0x0C), littleEndian(200, 2));
        map.put(key(PARAM, 0x0D), littleEndian(6.5f));
        map.put(key(PARAM, 0x0E), littleEndian(6.4f));
        map.put(key(PARAM, 0x0F), littleEndian(50.0f));
        for (int s = 0x23; s <= 0x2B; s++) {
            map.put(key(PARAM, s), littleEndian(1.0f));
        }
        map.put(key(PARAM, 0x2C), littleEndian(1, 1));
        map.put(key(PARAM, 0x2D), littleEndian(0, 1));
        return map;
    }

    private static int key(int m, int s) {
        return (m << 8) | s;
    }

    private static byte[] digits(String number) {
        byte[] out = new byte[number.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Character.digit(number.charAt(i), 10);
        }
        return out;
    }

    private static byte[] littleEndian(float value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
    }

    private static byte[] littleEndian(int value, int size) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    private static int uInt16(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /** CRC-16/XMODEM: polynomial 0x1021, initial 0, no reflection, no final XOR. */
    static int crc(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    static String toHex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return out.toString();
    }

    static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
