package app.events.screens

import app.paymentsheet.ActionDispatcher

/**
 * dismissFunction is optional and, unlike confirmFunction, supplies the dispatcher through a
 * function.
 */
data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionDispatcher,
    val dismissFunction: (() -> ActionDispatcher)? = null
): ScreenEvent()
