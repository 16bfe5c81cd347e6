/*
 * Marker interface that adds no members to Parcelable.
 */
package app.selection;

import android.os.Parcelable;

public interface ParcelableContract extends Parcelable {
}
