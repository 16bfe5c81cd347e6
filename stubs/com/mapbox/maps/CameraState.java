// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/** The camera as the map last set it. */
public final class CameraState {
    private final Point center;
    private final double zoom;
    private final double bearing;
    private final double pitch;

    public CameraState(Point center, double zoom, double bearing, double pitch) {
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
    }

    public Point getCenter() { return center; }

    public double getZoom() { return zoom; }

    public double getBearing() { return bearing; }

    public double getPitch() { return pitch; }

    @Override
    public String toString() {
        return "[center: " + center + ", zoom: " + zoom + ", bearing: " + bearing + ", pitch: " + pitch + "]";
    }
}
