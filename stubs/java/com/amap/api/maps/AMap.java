package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's AMap (its served jar loads Android native libraries that can't
 * load here): the map behind a {@link MapView}. It keeps the camera (centre and zoom, Web Mercator
 * with 256-pixel tiles), the markers and the lines, and draws them on a plain background (no
 * tiles). Every camera change, by the app or by dragging the view, calls onCameraChange and then
 * onCameraChangeFinish (after the animation time for animateCamera); a tap on a marker's icon calls
 * the marker-click listener. Listeners are called on the main looper, posted. The camera starts on
 * Beijing at zoom 10, as the SDK's does. Indoor maps and the my-location layer are not drawn.
 */
public final class AMap implements Marker.Host {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256.0;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showIndoorMap(boolean show) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** The markers on the map (all of them: the stand-in does not clip to the screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.apply(camera, view.getWidth(), view.getHeight()), 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update.apply(camera, view.getWidth(), view.getHeight()), durationMs, callback);
    }

    @Override
    public void markerChanged(Marker marker) {
        view.invalidate();
    }

    @Override
    public void markerRemoved(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    void loaded() {
        handler.post(() -> {
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    private void changeCamera(CameraPosition position, long durationMs, CancelableCallback callback) {
        // The camera jumps to the target at once and onCameraChange comes once; the SDK moves the
        // camera over the duration with repeated onCameraChange calls, so getCameraPosition during
        // an animation gives the end position here rather than an intermediate one.
        camera = position;
        view.invalidate();
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
            }
        });
        handler.postDelayed(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
            // onCancel is never called here: a later camera change does not stop this finish from
            // firing, where the SDK would report the interrupted animation through onCancel.
            if (callback != null) {
                callback.onFinish();
            }
        }, durationMs);
    }

    /** A drag of the view by (dx, dy) pixels moves the centre the other way; finished on release. */
    void drag(float dx, float dy, boolean finished) {
        Point centre = projection.toScreenLocation(camera.target);
        LatLng target = projection.fromScreenLocation(new Point(Math.round(centre.x - dx), Math.round(centre.y - dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        CameraPosition position = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                if (finished) {
                    cameraChangeListener.onCameraChangeFinish(position);
                } else {
                    cameraChangeListener.onCameraChange(position);
                }
            }
        });
    }

    /** A tap at (x, y): the topmost marker whose icon covers it gets the click. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconBounds(marker).contains(x, y)) {
                handler.post(() -> {
                    if (markerClickListener != null) {
                        // The listener's return value is ignored; in the SDK a false return lets
                        // the default click handling run, so no info window is shown and the map
                        // does not move to the marker here.
                        markerClickListener.onMarkerClick(marker);
                    }
                });
                return;
            }
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            List<LatLng> points = polyline.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            line.setColor(polyline.getColor());
            line.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, line);
        }
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(0xFF3D7EFF);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            Bitmap bitmap = iconBitmap(marker);
            android.graphics.RectF bounds = iconBounds(marker);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
            } else {
                canvas.drawCircle(bounds.centerX(), bounds.bottom, 12f, dot);
            }
        }
    }

    private Bitmap iconBitmap(Marker marker) {
        BitmapDescriptor icon = marker.getOptions().getIcon();
        return icon == null ? null : icon.getBitmap(view.getResources());
    }

    private android.graphics.RectF iconBounds(Marker marker) {
        if (marker.getPosition() == null) {
            return new android.graphics.RectF();
        }
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap bitmap = iconBitmap(marker);
        float width = bitmap == null ? 24 : bitmap.getWidth();
        float height = bitmap == null ? 24 : bitmap.getHeight();
        float left = p.x - width * marker.getOptions().getAnchorU();
        float top = p.y - height * marker.getOptions().getAnchorV();
        return new android.graphics.RectF(left, top, left + width, top + height);
    }

    int getWidth() {
        return view.getWidth();
    }

    int getHeight() {
        return view.getHeight();
    }

    /** World size in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
