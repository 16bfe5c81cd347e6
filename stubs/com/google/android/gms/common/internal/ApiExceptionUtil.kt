// Stand-in for Google Play services' ApiExceptionUtil (com.google.android.gms.common.internal),
// which is not rebuilt here. It keeps only what the app's own code calls: an exception for a
// failed Status.
package com.google.android.gms.common.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

object ApiExceptionUtil {
    @JvmStatic
    fun fromStatus(status: Status): ApiException = ApiException(status)
}
