/*
 * Dialog state holding a server message, an Int button text, and confirm and dismiss callbacks;
 * shouldPopBackStackOnDismiss defaults to true.
 */
package app.dialogs

import dialogs.DialogCallback

data class ServerError(
	val serverMessage: String,
	val tryAgainButtonText: Int,
	val shouldPopBackStackOnDismiss: Boolean = true,
	val confirmFunction: DialogCallback,
	val dismissFunction: DialogCallback
) : DialogState()
