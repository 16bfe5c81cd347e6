/*
 * Gson models of the currencies response: a status string and a list of currencies, each read from
 * its JSON id, slug and title.
 */
package app.currency.response

import com.google.gson.annotations.SerializedName

data class CurrenciesResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("currencies")
    val currencies: List<CurrencyResponseModel>
)

data class CurrencyResponseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String
)
