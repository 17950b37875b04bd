package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for HMS Scan Kit's OnResultCallback (com.huawei.hms, served only from Huawei's own
 * repository): receives RemoteView's decoded codes.
 */
public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
