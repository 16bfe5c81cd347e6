// Stands in for Stripe Android's JSON helpers (com.stripe.android.core.model.StripeJsonUtils),
// which the Maven repository does not serve: the optional readers the app's Stripe code calls.
package com.stripe.android.core.model

import org.json.JSONObject
import java.util.Locale

object StripeJsonUtils {
    /** The string at [fieldName], or null when it is absent, empty or the text "null". */
    @JvmStatic
    fun optString(jsonObject: JSONObject?, fieldName: String): String? =
        jsonObject?.optString(fieldName)?.takeIf { it.isNotEmpty() && it != "null" }

    /** A three-letter currency code at [fieldName], lower-cased, or null. */
    @JvmStatic
    fun optCurrency(jsonObject: JSONObject, fieldName: String): String? =
        optString(jsonObject, fieldName)?.takeIf { it.length == 3 }?.lowercase(Locale.ROOT)
}
