package com.huawei.hms.hmsscankit;

/**
 * Stand-in for HMS Scan Kit's OnLightVisibleCallBack (com.huawei.hms, served only from Huawei's
 * own repository): told when the flashlight button should show (dark surroundings).
 */
public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
