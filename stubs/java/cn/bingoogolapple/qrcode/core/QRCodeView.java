package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for bga-qrcode's QRCodeView (cn.bingoogolapple.qrcode, not served). The camera is a
 * device that can't run here, so the view is a dark frame with the scan box, and the decoded text
 * comes from the test or runner:
 * <pre>  boolean delivered = QRCodeView.deliverResult("scanned text");  // on the main thread</pre>
 * hands the text to the Delegate's b(result) of the live scanner, if its camera is started and it
 * is spotting; spotting then stops until started again, as after a real decode. The Delegate's
 * a() (camera error) and c(isDark) (ambient light) are never called: the camera always opens and
 * has no light meter.
 * Obfuscated members kept as the app calls them: Delegate = e {a = onScanQRCodeOpenCameraError,
 * b = onScanQRCodeSuccess, c = onCameraAmbientBrightnessChanged}; u = startCamera, z = stopCamera,
 * c = showScanRect, y = startSpotAndShowRect, x = startSpot, k = onDestroy.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface e {
        void a();

        void b(String result);

        void c(boolean isDark);
    }

    private static QRCodeView live;

    private final ScanBoxView scanBoxView;
    private e delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(INVISIBLE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The camera's decode of the code in front of it; false if no scanner is spotting. */
    public static boolean deliverResult(String result) {
        QRCodeView view = live;
        if (view == null || !view.cameraOpen || !view.spotting) {
            return false;
        }
        view.spotting = false;
        if (view.delegate != null) {
            view.delegate.b(result);
        }
        return true;
    }

    public void setDelegate(e delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void u() {
        cameraOpen = true;
        live = this;
    }

    public void z() {
        spotting = false;
        cameraOpen = false;
        scanBoxView.setVisibility(INVISIBLE);
    }

    public void c() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void x() {
        spotting = true;
    }

    public void y() {
        x();
        c();
    }

    public void k() {
        z();
        delegate = null;
        if (live == this) {
            live = null;
        }
    }
}
