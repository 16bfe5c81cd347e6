/*
 * Parcelable base whose subclasses supply a Point2 center and C9.d_2 bounds.
 */
package parcel.model;

import android.os.Parcelable;

import dordevik.sheet.Point2;

public abstract class ParcelableCameraState implements Parcelable {
    public abstract Point2 getCenter();

    public abstract C9.d_2 getBounds();
}
