/*
 * Bundles an IntentSender with an optional fill-in Intent and two flag integers, and writes them
 * to a Parcel.
 */
package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(14) as Parcelable.Creator<IntentSenderRequest>
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out in a fixed order (sender, fill-in Intent, mask, values), and the reading side
     * has to take them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(intentSender, flags)
            writeParcelable(fillInIntent, flags)
            writeInt(flagsMask)
            writeInt(flagsValues)
        }
    }
}
