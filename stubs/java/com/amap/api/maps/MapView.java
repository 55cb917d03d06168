/*
 * Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK). The real map is drawn by native code that
 * runs only on Android devices and loads its tiles from AMap's servers; neither works here, so this is a
 * plain view. Its AMap keeps the camera, map type, markers and lines so the app's code runs, and the view
 * draws them plainly: a background colour for the map type (light for normal, dark green for satellite),
 * the lines and the marker images around the camera target with a simple equirectangular projection at
 * the camera zoom, and a shown info window above its marker. Touches go to the map's touch listener, and
 * the end of a touch to its click listener with the touched position.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {

    private static final int COLOR_NORMAL = 0xFFF1EEE8;
    private static final int COLOR_SATELLITE = 0xFF3B4B3A;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(this::postInvalidate);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera and map type saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_camera_lat")) {
            LatLng target = new LatLng(savedInstanceState.getDouble("amap_camera_lat"),
                    savedInstanceState.getDouble("amap_camera_lng"));
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target,
                    savedInstanceState.getFloat("amap_camera_zoom"),
                    savedInstanceState.getFloat("amap_camera_tilt"),
                    savedInstanceState.getFloat("amap_camera_bearing"))));
            map.setMapType(savedInstanceState.getInt("amap_map_type", AMap.MAP_TYPE_NORMAL));
        }
    }

    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("amap_camera_lat", camera.target.latitude);
        outState.putDouble("amap_camera_lng", camera.target.longitude);
        outState.putFloat("amap_camera_zoom", camera.zoom);
        outState.putFloat("amap_camera_tilt", camera.tilt);
        outState.putFloat("amap_camera_bearing", camera.bearing);
        outState.putInt("amap_map_type", map.getMapType());
    }

    // Pixels per degree of longitude at the camera zoom (a 256 dp world at zoom 0).
    private double scale(CameraPosition camera) {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom) / 360.0;
    }

    private double latStretch(CameraPosition camera) {
        return 1.0 / Math.max(0.01, Math.cos(Math.toRadians(camera.target.latitude)));
    }

    private float screenX(LatLng p, CameraPosition camera) {
        return (float) (getWidth() / 2.0 + (p.longitude - camera.target.longitude) * scale(camera));
    }

    private float screenY(LatLng p, CameraPosition camera) {
        return (float) (getHeight() / 2.0 - (p.latitude - camera.target.latitude) * scale(camera) * latStretch(camera));
    }

    private LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double s = scale(camera);
        return new LatLng(camera.target.latitude - (y - getHeight() / 2.0) / (s * latStretch(camera)),
                camera.target.longitude + (x - getWidth() / 2.0) / s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap.OnMapTouchListener touch = map.touchListener;
        if (touch != null) {
            touch.onTouch(event);
        }
        AMap.OnMapClickListener click = map.clickListener;
        if (click != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            click.onMapClick(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraPosition camera = map.getCameraPosition();
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? COLOR_SATELLITE : COLOR_NORMAL);
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) {
                continue;
            }
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                float x = screenX(points.get(i), camera);
                float y = screenY(points.get(i), camera);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            switch (line.getLineJoinType()) {
                case LineJoinRound:
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    break;
                case LineJoinMiter:
                    paint.setStrokeJoin(Paint.Join.MITER);
                    break;
                default:
                    paint.setStrokeJoin(Paint.Join.BEVEL);
                    break;
            }
            canvas.drawPath(path, paint);
        }
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() != null) {
                drawMarker(canvas, marker, screenX(marker.getPosition(), camera), screenY(marker.getPosition(), camera));
            }
        }
    }

    private void drawMarker(Canvas canvas, Marker marker, float x, float y) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, marker.getAlpha()))));
        BitmapDescriptor icon = marker.getIcon();
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        float top = y;
        canvas.save();
        canvas.rotate(-marker.getRotateAngle(), x, y);
        if (bitmap != null) {
            top = y - marker.getAnchorV() * bitmap.getHeight();
            canvas.drawBitmap(bitmap, x - marker.getAnchorU() * bitmap.getWidth(), top, paint);
        } else {
            // No image given: a plain round pin.
            float r = 8 * getResources().getDisplayMetrics().density;
            int alpha = paint.getAlpha();
            paint.setColor(0xFF2B8EFF);
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y - r, r, paint);
            top = y - 2 * r;
        }
        canvas.restore();
        AMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (marker.isInfoWindowShown() && adapter != null) {
            View window = adapter.getInfoWindow(marker);
            if (window == null) {
                window = adapter.getInfoContents(marker);
            }
            BitmapDescriptor windowImage = BitmapDescriptorFactory.fromView(window);
            if (windowImage != null) {
                Bitmap b = windowImage.getBitmap();
                canvas.drawBitmap(b, x - b.getWidth() / 2f, top - b.getHeight(), null);
            }
        }
    }
}
