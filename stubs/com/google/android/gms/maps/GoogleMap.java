// Stand-in for Google Maps' GoogleMap: play-services-maps draws through the map engine of Google
// Play services, which can't run here. This map is a plain surface that keeps the camera, the
// markers and the listeners the app sets. A tap or a long press (held past the long-press timeout)
// reports the point under the finger in the Web Mercator projection; each marker is a small child
// view described by its title; the my-location button shows while my-location is enabled.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    final FrameLayout view;
    private final Button myLocationButton;
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<View> markerViews = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(Context context) {
        view = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Unlike Google Maps, where dragging pans and pinching zooms the camera, this
                // surface never moves the camera by touch: every lift is read as a tap or a long
                // press at that point.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LatLng point = fromScreen(event.getX(), event.getY());
                    if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        if (longClickListener != null) longClickListener.onMapLongClick(point);
                    } else if (clickListener != null) {
                        clickListener.onMapClick(point);
                    }
                }
                return true;
            }

            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeMarkers();
            }
        };
        view.setBackgroundColor(0xFFCFE3C8);
        view.setClickable(true);
        myLocationButton = new Button(context);
        myLocationButton.setText("My location");
        myLocationButton.setVisibility(View.GONE);
        myLocationButton.setOnClickListener(v -> {
            // The listener's answer is ignored; in Google Maps a false answer lets the map move
            // the camera to the user's location, which this map never does.
            if (myLocationButtonClickListener != null) myLocationButtonClickListener.onMyLocationButtonClick();
        });
        view.addView(myLocationButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Google Maps throws a SecurityException here when no location permission is granted, and
     * draws the user's position; this one checks nothing and only toggles the button.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocationButton();
    }

    void updateMyLocationButton() {
        myLocationButton.setVisibility(myLocationEnabled && uiSettings.isMyLocationButtonEnabled() ? View.VISIBLE : View.GONE);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        View dot = new View(view.getContext());
        dot.setBackgroundColor(0xFFD32F2F);
        dot.setContentDescription(options.getTitle());
        dot.setTag(options.getPosition());
        view.addView(dot, new FrameLayout.LayoutParams(24, 24));
        markerViews.add(dot);
        placeMarkers();
        return new Marker(options);
    }

    public void clear() {
        for (View dot : markerViews) view.removeView(dot);
        markerViews.clear();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        placeMarkers();
    }

    /**
     * Jumps at once, where Google Maps animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private double[] toWorld(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360 * worldSize(),
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize()};
    }

    private LatLng fromScreen(float x, float y) {
        double[] centre = toWorld(target);
        double wx = centre[0] + x - view.getWidth() / 2.0;
        double wy = centre[1] + y - view.getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
        return new LatLng(lat, wx / worldSize() * 360 - 180);
    }

    private void placeMarkers() {
        double[] centre = toWorld(target);
        for (View dot : markerViews) {
            double[] p = toWorld((LatLng) dot.getTag());
            dot.setTranslationX((float) (p[0] - centre[0] + view.getWidth() / 2.0 - 12));
            dot.setTranslationY((float) (p[1] - centre[1] + view.getHeight() / 2.0 - 12));
        }
    }
}
