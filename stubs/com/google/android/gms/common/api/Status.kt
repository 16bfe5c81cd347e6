// Stand-in for Google Play services' Status and ApiException (com.google.android.gms.common.api),
// which are not rebuilt here. It keeps only what the app's own code calls: a status code with its
// message, and the exception that carries a failed status.
package com.google.android.gms.common.api

class Status @JvmOverloads constructor(val statusCode: Int, val statusMessage: String? = null) {
    /** Codes at or below zero are successes, as in Play services (SUCCESS_CACHE is -1, SUCCESS 0). */
    val isSuccess: Boolean get() = statusCode <= 0

    override fun toString(): String = "Status{statusCode=$statusCode, resolution=null}"
}

open class ApiException(val status: Status) :
    Exception("${status.statusCode}: ${status.statusMessage ?: ""}") {
    val statusCode: Int get() = status.statusCode
}
