// Stand-in for Google Maps' OnMapsSdkInitializedCallback (see MapsInitializer).
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
