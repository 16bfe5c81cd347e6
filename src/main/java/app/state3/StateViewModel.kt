/*
 * Holds the notification settings state, starting with a null entity and both loading flags false.
 * Until RefreshAction stores an entity, the toggle actions return without doing anything.
 */
package app.state3

import app.errors.BaseViewModel
import app.ui.state4.NotificationsSettingState
import app.ui.state4.UiEvent
import skill.remote.Provider

class StateViewModel : BaseViewModel<NotificationsSettingState, UiEvent>(Ed.m_2.c(NotificationsSettingState(null, false, false))) {
    val interactor: Lazy<Provider> = nm.b_2.inject(Provider::class.java)

    /** Loads the settings again after a failed change. */
    fun onGoogleTryAgainClicked() {
        // The refresh runs as a new coroutine through launchInContext on each click.
        launchInContext { RefreshAction(this@StateViewModel)() }
    }
}
