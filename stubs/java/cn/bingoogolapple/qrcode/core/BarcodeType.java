package cn.bingoogolapple.qrcode.core;

/**
 * Stand-in for bga-qrcode's BarcodeType (cn.bingoogolapple.qrcode, not served): the type the app
 * passes to ZXingView's setType, CUSTOM (the formats come from the decode hints).
 */
public enum BarcodeType {
    CUSTOM
}
