/*
 * Empty abstract Parcelable base; subclasses implement all parceling themselves.
 */
package parcel.model;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {

}
