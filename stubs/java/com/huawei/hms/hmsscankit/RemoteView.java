package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for HMS Scan Kit's RemoteView (com.huawei.hms, served only from Huawei's own
 * repository). The camera scanner is a device that can't run here: this is a plain dark view whose
 * scan result comes from the test or runner:
 * <pre>  boolean delivered = RemoteView.deliverResult("scanned text");  // on the main thread</pre>
 * calls the OnResultCallback of the live RemoteView (between its onStart and onStop, not destroyed)
 * with one HmsScan carrying that original value; false when no RemoteView is scanning.
 * The flashlight is a state switched by switchLight(); with no light sensor the light-visible
 * callback is never called. The builder's bounding box and format have no effect (any code counts).
 */
public class RemoteView extends FrameLayout {

    private static RemoteView live;

    private OnResultCallback resultCallback;
    private boolean started;
    private boolean lightOn;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(0xFF000000);
    }

    /** The camera's decode of the code in front of it; false if no RemoteView is scanning. */
    public static boolean deliverResult(String value) {
        RemoteView view = live;
        if (view == null || !view.started || view.resultCallback == null) {
            return false;
        }
        view.resultCallback.onResult(new HmsScan[]{new HmsScan(value)});
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
        live = this;
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        lightOn = false;
        if (live == this) {
            live = null;
        }
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
