/*
 * Immutable verification state values; VerificationResultSuspend changes them only through copy
 * inside an atomic update.
 */
package app.paymentsheet

import errors.ErrorMessage

internal data class VerificationViewState(
    val isProcessing: Boolean,
    val requestFocus: Boolean,
    val errorMessage: ErrorMessage?,
    val isSendingNewCode: Boolean,
    val didSendNewCode: Boolean,
    val redactedPhoneNumber: String,
    val email: String,
    val isDialog: Boolean,
)
