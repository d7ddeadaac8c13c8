// Stand-in for play-services-location's LocationServices: the fused location provider runs in
// Google Play services, which can't run here. See FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
