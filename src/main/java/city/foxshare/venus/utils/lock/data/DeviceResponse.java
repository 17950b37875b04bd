package city.foxshare.venus.utils.lock.data;

/**
 * One parsed reply from the lock. identity is the reply's mIdentity and sIdentity as four hex
 * digits (e.g. "02FF", and "0305" asks for the last command again); content is the hex of the
 * reply's data bytes, or null when it has none or when they were read into deviceStatus, which is
 * set only for a status report (Control.STATUS).
 * Written in Java because callers read it both as properties and through getIdentity() and
 * getContent().
 */
public class DeviceResponse {
    private final String identity;
    private final String content;
    private final DeviceStatus deviceStatus;

    public DeviceResponse(String identity, String content, DeviceStatus deviceStatus) {
        this.identity = identity;
        this.content = content;
        this.deviceStatus = deviceStatus;
    }

    public String getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    @Override
    public String toString() {
        return "DeviceResponse(identity=" + identity + ", content=" + content
                + ", deviceStatus=" + deviceStatus + ")";
    }
}
