// Stands in for Stripe Android's bank account model (com.stripe.android.model.BankAccount), which
// the Maven repository does not serve: its fields in constructor order and its two coded enums.
package com.stripe.android.model

data class BankAccount(
    val id: String? = null,
    val accountHolderName: String? = null,
    val accountHolderType: Type? = null,
    val bankName: String? = null,
    val countryCode: String? = null,
    val currency: String? = null,
    val fingerprint: String? = null,
    val last4: String? = null,
    val routingNumber: String? = null,
    val status: Status? = null,
) {
    enum class Type(val code: String) {
        Company("company"),
        Individual("individual")
    }

    enum class Status(val code: String) {
        New("new"),
        Validated("validated"),
        Verified("verified"),
        VerificationFailed("verification_failed"),
        Errored("errored")
    }
}
