/*
 * Wraps a map of string keys to Parcelable values so it can be parceled; equality, hash code and
 * string form all come from the map, and CREATOR is obtained from l5.i_2(20).
 */
package app.mapstate

import android.os.Parcel
import android.os.Parcelable

class SavedPropertiesHolder(
    val savedProperties: Map<String, Parcelable>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedPropertiesHolder) return false

        return savedProperties == other.savedProperties
    }

    override fun hashCode(): Int {
        return savedProperties.hashCode()
    }

    override fun toString(): String {
        return "Holder(savedProperties=$savedProperties)"
    }

    /**
     * Writes the entry count, then each key followed by its value in map iteration order, so two
     * entries give 2, key1, value1, key2, value2.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(this@SavedPropertiesHolder.savedProperties.size)
            this@SavedPropertiesHolder.savedProperties.forEach { (key, value) ->
                writeString(key)
                writeParcelable(value, flags)
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedPropertiesHolder> =
            l5.i_2(20) as Parcelable.Creator<SavedPropertiesHolder>
    }
}
