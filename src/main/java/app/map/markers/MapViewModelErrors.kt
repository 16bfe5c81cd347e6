package app.map.markers

import app.errors.BaseViewModel

/**
 * Reports [throwable] with the texts the location screen shows: a server's own message goes to
 * [serverErrorHappened], any other error to [errorHappened] with the error's message; both get the
 * button text resource.
 */
internal fun MapViewModel.showError(
    throwable: Throwable,
    introduceLocalContext: Boolean,
    serverErrorHappened: (String, Int) -> Unit,
    errorHappened: (String, Int) -> Unit
) = BaseViewModel.showError(
    throwable,
    introduceLocalContext,
    { _, _, button -> errorHappened(throwable.message.orEmpty(), button) },
    serverErrorHappened
)
