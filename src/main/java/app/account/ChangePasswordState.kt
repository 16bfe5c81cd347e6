/*
 * Immutable snapshot of a password change form: four field texts, change button and loading flags,
 * and string resource IDs for per-field messages.
 */
package app.account

import androidx.annotation.StringRes

data class ChangePasswordState(
    val emailEditText: String,
    val currentPasswordEditText: String,
    val newPasswordEditText: String,
    val confirmPasswordEditText: String,
    val isChangeButtonEnabled: Boolean,
    val isSubmitLoading: Boolean,
    val isInformationFetcherLoading: Boolean,
    @StringRes val currentPasswordMessage: Int,
    @StringRes val newPasswordMessage: Int,
    @StringRes val confirmPasswordMessage: Int
)
