/*
 * Result that wraps a Throwable and writes it to a parcel through Java serialization.
 */
package app.result

import android.os.Parcel

class Failed(
    @JvmField
    val error: Throwable,
) : Result() {
    companion object {
        @JvmField
        val CREATOR = ResultCreator<Failed>(2)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(error)
    }

    /**
     * Throwable keeps identity equality, so two Failed values match only when they hold the same
     * error instance.
     */
    override fun equals(other: Any?) =
        other is Failed && error == other.error

    override fun hashCode() = error.hashCode()

    override fun toString() = "Failed(error=$error)"
}
