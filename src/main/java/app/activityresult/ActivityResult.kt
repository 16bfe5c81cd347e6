/*
 * Carries an activity's result code and optional data Intent, and can be written to a Parcel or
 * described as text.
 */
package app.activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ActivityResult(val data: Intent?, val resultCode: Int) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(13) as Parcelable.Creator<ActivityResult>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(resultCode)
            // Writes a presence flag before the Intent: 1 followed by the Intent's own parcel
            // form, or only 0 when data is null, so a reader knows whether an Intent follows.
            data.takeIf { it != null }
                ?.let {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
                ?: writeInt(0)
        }
    }

    /**
     * -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code, such as 5, prints as its
     * plain number.
     */
    override fun toString(): String = "ActivityResult{" +
            "resultCode=" + when (resultCode) {
                -1 -> "RESULT_OK"
                0 -> "RESULT_CANCELED"
                else -> resultCode.toString()
            } +
            ", data=" + data +
            '}'
}
