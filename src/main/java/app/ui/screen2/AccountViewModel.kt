package app.ui.screen2

import app.account2.AuthDependency
import app.dialog2.SettingHomeScreenState
import app.errors.BaseViewModel
import app.finance.ExchangeApi
import app.injection.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

internal class AccountViewModel : BaseViewModel<SettingHomeScreenState, Any>(MutableStateFlow(SettingHomeScreenState(false, false, false, false, false, null, "", false, false, -1, "", false, false, -1))) {
    /**
     * All three are Lazy, so each dependency is resolved on first access to value, not when the
     * view model is constructed.
     */
    val accountState: Lazy<ServiceProvider> = Injector.inject(ServiceProvider::class)
    val authRepository: Lazy<AuthDependency> = Injector.inject(AuthDependency::class)
    val sessionRepository: Lazy<ExchangeApi> = Injector.inject(ExchangeApi::class)
}
