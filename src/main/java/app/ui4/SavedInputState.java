/*
 * Parcelable marker type with no members of its own.
 */
package app.ui4;

import android.os.Parcelable;

public interface SavedInputState extends Parcelable {
}
