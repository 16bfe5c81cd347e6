package app.account5

import app.account2.AccountRepository
import app.account2.CoroutineDependency
import app.account2.AuthDependency
import app.errors.BaseViewModel
import app.navigation4.NavigateToHome
import app.navigation4.NavigateToLogin
import app.navigation4.SplashScreenState
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.java.KoinJavaComponent.inject

class AccountViewModel :
    BaseViewModel<SplashScreenState, Any>(
            initialState =
                SplashScreenState(
                    isAnyNetworkError = null,
                ),
        ) {
    private val accountRepository: AuthDependency by inject(AuthDependency::class.java)
    private val settingsRepository: CoroutineDependency by inject(CoroutineDependency::class.java)

    /**
     * A stored profile leads home and no profile leads to login. On failure the error UI offers a
     * retry that reruns this whole check, or a fallback that goes to login.
     */
    suspend fun refreshStatus() {
        (settingsRepository as AccountRepository).syncProfile()
            .onSuccess { userHasProfile ->
                if (userHasProfile) {
                    sendEvent(NavigateToHome)
                } else {
                    sendEvent(NavigateToLogin)
                }
            }.onFailure { error ->
                showErrorSafely(
                    throwable = error,
                    onRetryActionWrapper = { launchInContext(EmptyCoroutineContext) { refreshStatus() } },
                    onFallbackActionWrapper = { sendEvent(NavigateToLogin) },
                )
            }
    }
}
