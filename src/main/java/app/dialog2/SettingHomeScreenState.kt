/*
 * An immutable snapshot of the settings home screen. It holds overall and per-button loading
 * flags, and for close-account and Stripe Connect the edit-text contents, visibility, enabled
 * flags and integer message values.
 */
package app.dialog2

data class SettingHomeScreenState(
	val isLoading: Boolean,
	val closeAccountButtonIsLoading: Boolean,
	val stripeConnectButtonIsLoading: Boolean,
	val isStripeConnected: Boolean,
    val logoutButtonIsLoading: Boolean,
	val appVersion: String?,
	val closeAccountEditTextText: String,
    val closeAccountButtonIsEnabled: Boolean,
    val closeAccountEditTextShouldBeVisible: Boolean,
    val closeAccountMessage: Int,
    val stripeConnectEditTextText: String,
    val stripeConnectButtonIsEnabled: Boolean,
    val stripeConnectEditTextShouldBeVisible: Boolean,
    val stripeConnectMessage: Int
)
