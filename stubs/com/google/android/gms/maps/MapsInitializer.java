// Stand-in for Google Maps' MapsInitializer (see GoogleMap): the plain map needs no set-up, so
// it reports the renderer asked for at once and answers 0 (success).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static int initialize(Context context, Renderer renderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) callback.onMapsSdkInitialized(renderer);
        return 0;
    }
}
