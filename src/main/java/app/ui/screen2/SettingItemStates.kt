@file:JvmName("SettingItemStates")

package app.ui.screen2

import app.dialog2.SettingHomeScreenState

// The settings home state after a row click, as SettingItemClickAction sets it: opening one panel
// closes the close-account panel, and a panel that opens starts empty with its button disabled.

/** Change password, currency and log out close the close-account panel. */
fun hideCloseAccount(state: SettingHomeScreenState): SettingHomeScreenState =
    state.copy(closeAccountEditTextShouldBeVisible = false)

/** The close-account row opens or closes its panel. */
fun toggleCloseAccount(state: SettingHomeScreenState): SettingHomeScreenState = state.copy(
    closeAccountEditTextText = "",
    closeAccountButtonIsEnabled = false,
    closeAccountEditTextShouldBeVisible = !state.closeAccountEditTextShouldBeVisible,
    closeAccountMessage = -1
)

/** The Stripe Connect row opens or closes its panel. */
fun toggleStripeConnect(state: SettingHomeScreenState): SettingHomeScreenState = state.copy(
    closeAccountEditTextShouldBeVisible = false,
    stripeConnectEditTextText = "",
    stripeConnectButtonIsEnabled = false,
    stripeConnectEditTextShouldBeVisible = !state.stripeConnectEditTextShouldBeVisible,
    stripeConnectMessage = -1
)
