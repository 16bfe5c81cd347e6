package app.network3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable singleton NetworkPreference. Writing it emits one int marker, and reading it back
 * consumes that int and returns the same object, so identity survives parcelling.
 */
internal object AnyNetworkMarker : NetworkPreference {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader must consume exactly this one int to keep any later data in the parcel
        // aligned.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<AnyNetworkMarker> = object : Parcelable.Creator<AnyNetworkMarker> {
        // Always returns the singleton after consuming the written marker value.
        override fun createFromParcel(parcel: Parcel): AnyNetworkMarker {
            parcel.readInt()
            return AnyNetworkMarker
        }

        override fun newArray(size: Int): Array<AnyNetworkMarker?> = arrayOfNulls(size)
    }
}
