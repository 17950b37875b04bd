package com.huawei.hms.ml.scan;

/**
 * Stand-in for HMS Scan Kit's HmsScanBase (com.huawei.hms, served only from Huawei's own
 * repository): the scan-format constant the app passes to RemoteView.Builder.setFormat.
 */
public class HmsScanBase {

    public static final int QRCODE_SCAN_TYPE = 1;
}
