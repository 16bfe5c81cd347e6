// Stands in for the renamed surface of Mapbox Common (R8 names in com.mapbox.common) that the app
// calls, and hands on to the Android framework.
package com.mapbox.common

import android.text.Html
import android.text.Spanned

/** R8 outline of Html.fromHtml with the legacy mode (API 24+). */
object f_2 {
    @JvmStatic
    fun j(source: String?): Spanned? = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
