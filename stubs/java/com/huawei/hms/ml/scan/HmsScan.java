package com.huawei.hms.ml.scan;

/**
 * Stand-in for HMS Scan Kit's HmsScan (com.huawei.hms, served only from Huawei's own repository):
 * one decoded code. For the plain-text codes the app reads, the shown result is the original value.
 */
public class HmsScan extends HmsScanBase {

    public final String showResult;
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
