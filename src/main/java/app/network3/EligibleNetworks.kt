package app.network3

import app.parcelable.NetworkType
import android.os.Parcel
import android.os.Parcelable

/**
 * NetworkPreference holding an ordered list of NetworkType values. It is parcelled as a count
 * followed by each enum name, and the private constructor reads the names back in that order to
 * rebuild the list.
 */
internal data class EligibleNetworks(
    val preferredNetworks: List<NetworkType>
) : NetworkPreference {
    private constructor(parcel: Parcel) : this(
        mutableListOf<NetworkType>().apply {
            repeat(parcel.readInt()) {
                // The read throws if the stored string is null (!!) or no longer matches an enum
                // constant (valueOf).
                add(NetworkType.valueOf(parcel.readString()!!))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many names follow. An empty list
        // writes only 0, and a two-item list writes 2 followed by two names.
        parcel.writeInt(preferredNetworks.size)
        for (network in preferredNetworks) {
            parcel.writeString(network.name)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Labelled "Eligible" rather than using the class name.
     */
    override fun toString(): String = "Eligible(preferredNetworks=$preferredNetworks)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EligibleNetworks> = object : Parcelable.Creator<EligibleNetworks> {
            override fun createFromParcel(parcel: Parcel): EligibleNetworks = EligibleNetworks(parcel)

            override fun newArray(size: Int): Array<EligibleNetworks?> = arrayOfNulls(size)
        }
    }

}
