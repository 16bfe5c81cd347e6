/*
 * Wraps a message and code into a ServerErrorEvent sent through the view model. Any kind other
 * than 0 also attaches checkUserInformation as the confirm action.
 */
package app.account5

import app.navigation4.ServerErrorEvent

class MessageErrorHandler(
	private val viewModel: AccountViewModel,
	private val kind: Int
) : (String, Int) -> Unit {
	/**
	 * The code argument becomes the try-again button text.
	 */
	override fun invoke(message: String, code: Int) {
		when (kind) {
			0 -> {
				viewModel.sendEvent(
					ServerErrorEvent(serverMessage = message, tryAgainButtonText = code)
				)
			}

			else -> {
				viewModel.sendEvent(
					ServerErrorEvent(
						serverMessage = message,
						tryAgainButtonText = code,
						confirmFunction = viewModel::checkUserInformation
					)
				)
			}
		}
	}
}
