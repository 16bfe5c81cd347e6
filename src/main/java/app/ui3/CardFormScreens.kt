/*
 * Builds a card value from a JSON object, returning null unless its "object" field equals "card",
 * and passes most fields through helper calls before assembling the result positionally.
 */
package app.ui3

import org.json.JSONObject

/**
 * Reads a card from its JSON form. Returns null when the object is not a card.
 */
fun parseCard(json: JSONObject): Ua.h_2? {
    // Any other value, including a missing "object" field, returns null before any other field is
    // read.
    if ("card" != json.optString("object")) {
        return null
    }
    // Months outside 1..12 and negative years count as missing
    val expMonth = (if (json.has("exp_month")) json.optInt("exp_month") else -1)
        .takeIf { it in 1..12 }
    // An absent key becomes -1, which the filter turns into null; for example 2030 is kept and -5
    // becomes null, just as month 13 does above.
    val expYear = (if (json.has("exp_year")) json.optInt("exp_year") else -1)
        .takeIf { it >= 0 }
    val addressCity = V4.H4_2.h(json, "address_city")
    val addressLine1 = V4.H4_2.h(json, "address_line1")
    val addressLine1Check = V4.H4_2.h(json, "address_line1_check")
    val addressLine2 = V4.H4_2.h(json, "address_line2")
    val addressCountry = V4.H4_2.h(json, "address_country")
    val addressState = V4.H4_2.h(json, "address_state")
    val addressZip = V4.H4_2.h(json, "address_zip")
    val addressZipCheck = V4.H4_2.h(json, "address_zip_check")
    val brand = Ua.g_2.b(V4.H4_2.h(json, "brand"))
    // The helper's result is kept only when it is exactly two characters long, so "US" survives
    // and "USA" becomes null.
    val country = V4.H4_2.f(json.optString("country"))?.takeIf { it.length == 2 }
    val customerId = V4.H4_2.h(json, "customer")
    val currency = V4.H4_2.g(json)
    val cvcCheck = V4.H4_2.h(json, "cvc_check")
    val funding = Y6.a_2.i(V4.H4_2.h(json, "funding"))
    val fingerprint = V4.H4_2.h(json, "fingerprint")
    val id = V4.H4_2.h(json, "id")
    val last4 = V4.H4_2.h(json, "last4")
    val name = V4.H4_2.h(json, "name")
    val tokenizationMethod = T4.v_2.e(V4.H4_2.h(json, "tokenization_method"))
    // Arguments are positional and many share a type, so they must stay in the constructor's
    // order.
    return Ua.h_2(
        expMonth,
        expYear,
        name,
        addressLine1,
        addressLine1Check,
        addressLine2,
        addressCity,
        addressState,
        addressZip,
        addressZipCheck,
        addressCountry,
        last4,
        brand,
        funding,
        fingerprint,
        country,
        currency,
        customerId,
        cvcCheck,
        id,
        tokenizationMethod
    )
}
