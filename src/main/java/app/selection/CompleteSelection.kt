package app.selection

import android.os.Parcel
import android.os.Parcelable
import selection.Selection

/**
 * Parcelable wrapper around a nullable Selection. It writes the Selection as a nested parcelable
 * and reads it back with Selection's class loader. A null selection therefore round-trips as null.
 */
internal data class CompleteSelection(
    val selection: Selection?
) : ParcelableContract {
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<Selection>(Selection::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The caller's flags are forwarded to the nested write.
        parcel.writeParcelable((selection), flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Labelled "Complete" rather than using the class name.
     */
    override fun toString(): String = "Complete(selection=$selection)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteSelection> = object : Parcelable.Creator<CompleteSelection> {
            override fun createFromParcel(parcel: Parcel): CompleteSelection = CompleteSelection(parcel)

            override fun newArray(size: Int): Array<CompleteSelection?> = arrayOfNulls(size)
        }
    }
}
