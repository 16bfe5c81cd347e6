/*
 * Result that carries a Response; equality and hashing both defer to that response.
 */
package app.result

import android.os.Parcel

class Completed(
    @JvmField
    val response: app.result.Response,
) : Result() {
    companion object {
        @JvmField
        val CREATOR = ResultCreator<Completed>(1)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the response's own data to the parcel, with no type marker in front of it.
        response.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?) = other is Completed && response == other.response

    override fun hashCode() = response.hashCode()

    override fun toString() = "Completed(response=$response)"
}
