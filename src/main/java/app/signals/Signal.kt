package app.signals

/**
 * Base of the app's own failure types carried in a failed Result; the subtypes tell the screens
 * which message to show (see BaseViewModel.showError).
 */
open class Signal(message: String? = null) : Exception(message)
