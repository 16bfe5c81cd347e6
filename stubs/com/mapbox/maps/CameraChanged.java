// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps;

/** Sent to the camera-changed subscribers each time the camera moves. */
public final class CameraChanged {
    private final CameraState cameraState;

    public CameraChanged(CameraState cameraState) {
        this.cameraState = cameraState;
    }

    public CameraState getCameraState() { return cameraState; }
}
