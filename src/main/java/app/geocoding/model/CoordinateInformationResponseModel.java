/*
 * Gson-mapped value holding a latitude and longitude from JSON fields of those names, with getters
 * and value equality over both doubles.
 */
package app.geocoding.model;

import com.google.gson.annotations.SerializedName;

public final class CoordinateInformationResponseModel {
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoordinateInformationResponseModel)) {
            return false;
        }
        final CoordinateInformationResponseModel coordinateInformationResponseModel = (CoordinateInformationResponseModel)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with hashCode.
        return Double.compare(this.latitude, coordinateInformationResponseModel.latitude) == 0 && Double.compare(this.longitude, coordinateInformationResponseModel.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        final long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        // Folds the 64 bits of latitude into 32 by XOR of the high and low halves, as
        // Double.hashCode does.
        final int n = (int)(doubleToLongBits ^ doubleToLongBits >>> 32);
        final long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        // The result is 31 times the latitude hash plus the longitude hash, so the coordinates
        // 0.0, 0.0 hash to 0.
        return (31 * n + (int)(doubleToLongBits2 ^ doubleToLongBits2 >>> 32));
    }

    @Override
    public final String toString() {
        return "CoordinateInformationResponseModel(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
