package app.account5

import app.account2.AccountRepository
import app.account2.CoroutineDependency
import app.coroutine.AppHealthCheck
import app.errors.BaseViewModel
import app.navigation4.NavigateToHome
import app.navigation4.NavigateToLogin
import app.navigation4.SplashScreenState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject

class AccountViewModel :
    BaseViewModel<SplashScreenState, Any>(
            MutableStateFlow(
                SplashScreenState(
                    applicationCheckViewEntity = null,
                )),
        ) {
    val accountRepository: AppHealthCheck by inject(AppHealthCheck::class.java)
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

    /** Runs the profile check again (the retry of the splash error dialogs). */
    fun checkUserInformation(): Job = launchInContext { refreshStatus() }
}
