// Stand-in for Google Maps' Marker (see GoogleMap): a placed marker.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
