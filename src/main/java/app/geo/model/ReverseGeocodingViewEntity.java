/*
 * Wraps a single list of ReverseGeocodingItemViewEntity and hands equality, hashing and text form
 * over to that list.
 */
package app.geo.model;

import java.util.ArrayList;


public final class ReverseGeocodingViewEntity {
    public final ArrayList<ReverseGeocodingItemViewEntity> reverseGeocodingSolmeNia;

    public ReverseGeocodingViewEntity(ArrayList<ReverseGeocodingItemViewEntity> reverseGeocodingSolmeNia) {
        this.reverseGeocodingSolmeNia = reverseGeocodingSolmeNia;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // ArrayList.equals compares element by element in order, so two wrappers are equal
            // only when their lists hold equal items in the same sequence.
            return (other instanceof ReverseGeocodingViewEntity) && this.reverseGeocodingSolmeNia.equals(((ReverseGeocodingViewEntity) other).reverseGeocodingSolmeNia);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reverseGeocodingSolmeNia.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReverseGeocodingViewEntity(reverseGeocodingSolmeNia=").append(this.reverseGeocodingSolmeNia).append(")").toString();
    }
}
