/*
 * Parcelable base whose subclasses produce a SavedStateValue from saveState.
 */
package app.ui4;

import android.os.Parcelable;

public abstract class SavedStateHolder implements Parcelable {

    public abstract SavedStateValue saveState();
}
