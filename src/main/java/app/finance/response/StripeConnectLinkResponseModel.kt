/*
 * Gson model of a response carrying a status and a url.
 */
package app.finance.response

import com.google.gson.annotations.SerializedName

data class StripeConnectLinkResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("url")
    val url: String
)
