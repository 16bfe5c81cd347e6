/*
 * Error screen event: resource ids for its texts, plus optional confirm and dismiss actions.
 */
package app.navigation4

data class Error(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: (() -> Unit)? = null,
    val dismissFunction: (() -> Unit)? = null
) : ScreenEvent()
