// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.common.location;

/** A device location: longitude, latitude, and altitude and bearing when known. */
public final class Location {
    private final double longitude;
    private final double latitude;
    private final Double altitude;
    private final Double bearing;

    public Location(double longitude, double latitude, Double altitude, Double bearing) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.bearing = bearing;
    }

    public double getLongitude() { return longitude; }

    public double getLatitude() { return latitude; }

    public Double getAltitude() { return altitude; }

    public Double getBearing() { return bearing; }
}
