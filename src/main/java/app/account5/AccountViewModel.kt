package app.account5

import app.account2.AccountRepository
import app.account2.CoroutineDependency
import app.coroutine.AppHealthCheck
import app.errors.BaseViewModel
import app.errors.BaseViewModel.Companion.showErrorSafely
import app.navigation4.NavigateToHome
import app.navigation4.NavigateToLogin
import app.navigation4.SplashScreenState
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
     * A stored profile leads home and no profile leads to login. On failure the splash's error
     * dialog offers a retry that reruns this whole check.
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
                showErrorSafely(error, UserInfoCheckFunction(this, 1)::invoke, MessageErrorHandler(this, 1))
            }
    }

    /** Runs the profile check again (the retry of the splash error dialogs). */
    fun checkUserInformation(): Job = launchInContext { refreshStatus() }
}
