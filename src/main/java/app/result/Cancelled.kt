/*
 * Singleton Result for a cancelled outcome; parcelling it writes only the int 1.
 */
package app.result

import android.os.Parcel

data object Cancelled : Result() {
    @JvmField
    val CREATOR = ResultCreator<Cancelled>(0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
