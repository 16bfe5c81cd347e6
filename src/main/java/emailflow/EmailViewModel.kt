/*
 * View model that keeps a ForgotPasswordState, first built from an empty string, false and -1, and
 * emits EmailUiEvent values that the email coroutine classes read and send.
 */
package emailflow

import app.account2.AuthDependency
import app.auth2.EmailUiEvent
import app.auth2.ForgotPasswordState
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject

internal class EmailViewModel :
    BaseViewModel<ForgotPasswordState, EmailUiEvent>(MutableStateFlow(ForgotPasswordState("", false, -1))) {

    /**
     * Koin resolves this lazily on first access, so AuthDependency must be registered before
     * checkFlag is called.
     */
    val repository: AuthDependency by inject<AuthDependency>(AuthDependency::class.java)

}
