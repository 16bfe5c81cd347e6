/*
 * Holds an optional email, phone and phone country code. These are written to a Parcel as three
 * nullable strings in that order and read back by IndexedCreator(6). The class is also
 * Serializable.
 */
package dordevik.sheet

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedCreator
import java.io.Serializable

data class PrefillDetails constructor(
    val email: String?,

    val phone: String?,

    val phoneCountryCode: String?,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(phoneCountryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrefillDetails> = IndexedCreator(6)
    }
}
