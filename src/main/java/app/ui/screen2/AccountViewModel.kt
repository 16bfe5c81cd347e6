package app.ui.screen2

import app.account2.AuthDependency
import app.dialog2.ActionLambda
import app.dialog2.SettingHomeScreenState
import app.errors.BaseViewModel
import app.finance.ExchangeApi
import app.injection.ServiceProvider
import app.settings2.SettingItemViewEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

class SettingsViewModel : BaseViewModel<SettingHomeScreenState, ActionLambda>(MutableStateFlow(SettingHomeScreenState(false, false, false, false, false, null, "", false, false, -1, "", false, false, -1))) {
    /**
     * All three are Lazy, so each dependency is resolved on first access to value, not when the
     * view model is constructed.
     */
    val accountState: Lazy<ServiceProvider> = Injector.inject(ServiceProvider::class)
    val authRepository: Lazy<AuthDependency> = Injector.inject(AuthDependency::class)
    val sessionRepository: Lazy<ExchangeApi> = Injector.inject(ExchangeApi::class)

    /** Logs out; the logout dialog's confirm button runs it. */
    fun logout(): Job = launchInContext { fetchDataCoroutine() }

    /** A settings row that the screen does not open itself: its rules are SettingItemClickAction's. */
    fun onSettingItemClick(item: SettingItemViewEntity) {
        SettingItemClickAction(item, this, {}, if (item.type.ordinal >= 8) 0 else 1).invoke()
    }
}

/** The name the view model's coroutines and Koin use. */
typealias AccountViewModel = SettingsViewModel
