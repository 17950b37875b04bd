package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for the AMap map SDK's MapsInitializer (its served jar loads Android native libraries
 * that can't load here): the privacy consent calls the SDK requires; nothing to consent to here.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
