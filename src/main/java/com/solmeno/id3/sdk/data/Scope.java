/*
 * Two independent flags, both false until set, saying whether a home transfer also carries the
 * home's scenes and its timers.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/** What a home transfer takes along besides the home. */
public class Scope implements Serializable {

    private boolean scene;
    private boolean timer;

    public boolean getScene() {
        return scene;
    }

    public void setScene(boolean scene) {
        this.scene = scene;
    }

    public boolean getTimer() {
        return timer;
    }

    public void setTimer(boolean timer) {
        this.timer = timer;
    }
}
