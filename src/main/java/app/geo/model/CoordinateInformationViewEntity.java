/*
 * Immutable latitude and longitude pair with value semantics: equals, hashCode and toString are
 * all derived from the same two doubles.
 */
package app.geo.model;

public final class CoordinateInformationViewEntity {
    public final double latitude;
    public final double longitude;

    public CoordinateInformationViewEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinateInformationViewEntity)) {
            return false;
        }
        CoordinateInformationViewEntity coordinateInformationViewEntity = (CoordinateInformationViewEntity) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, coordinateInformationViewEntity.latitude) == 0 && Double.compare(this.longitude, coordinateInformationViewEntity.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Latitude is weighted by 31, so swapping the two coordinates usually changes the hash.
        return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "CoordinateInformationViewEntity(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
