package ui.state

import app.ui.card.ConfirmAction

/**
 * An error dialog given by string resources: title, description and the button text; the button
 * runs confirmFunction.
 */
data class ResourceError(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: ConfirmAction,
) : DialogInfo()
