package app.currencyinfo

/**
 * The Stripe Connect onboarding link for the chosen country.
 */
data class CurrencyInfoHolder(
    val imageUrl: String
)
