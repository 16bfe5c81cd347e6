package app.actions2

import app.errors.BaseViewModel

/**
 * BaseViewModel.showError under the parameter names the log-in coroutines use: a normal error goes
 * to [sendAuthErrorResponse] (title, description, button), a server message to
 * [sendGenericErrorResponse].
 */
fun BaseViewModel.Companion.showError(
    exception: Throwable,
    success: Boolean,
    sendAuthErrorResponse: (Int, Int, Int) -> Unit,
    sendGenericErrorResponse: (String, Int) -> Unit
) = showError(
    throwable = exception,
    introduceLocalContext = success,
    normalErrorHappened = sendAuthErrorResponse,
    serverErrorHappened = sendGenericErrorResponse
)
