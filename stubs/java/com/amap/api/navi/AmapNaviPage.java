package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap navigation SDK's AmapNaviPage (its served jar loads Android native
 * libraries that can't load here). Driving is done by a device: showRouteActivity opens no page, it
 * only records the navigation (its params and the app's callback) until exitRouteActivity. The
 * runner or a test plays the drive:
 * <pre>
 *   AmapNaviParams shown = AmapNaviPage.showing();   // the navigation in progress, or null
 *   boolean arrived = AmapNaviPage.arrive();         // reports arrival: onArriveDestination(false)
 * </pre>
 * arrive() posts the callback on the main looper and returns false when no navigation is showing.
 * Nothing else of INaviInfoCallback is called.
 */
public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public static synchronized AmapNaviParams showing() {
        return INSTANCE.params;
    }

    public static synchronized boolean arrive() {
        INaviInfoCallback current = INSTANCE.callback;
        if (INSTANCE.params == null) {
            return false;
        }
        INSTANCE.handler.post(() -> {
            if (current != null) {
                current.onArriveDestination(false);
            }
        });
        return true;
    }

    public synchronized void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public synchronized void exitRouteActivity() {
        params = null;
        callback = null;
    }
}
