/*
 * Holds the social-profiles form state, starting from four strings and two false flags, and
 * obtains the auth data source from the injector.
 */
package app.session2

import app.auth3.AuthDataSource
import ui.binding.Injector
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.state5.SocialProfilesSettingState

class SessionViewModel : BaseViewModel<SocialProfilesSettingState, Any>(
    MutableStateFlow(
        SocialProfilesSettingState(
            "",
            "",
            "",
            "",
            false,
            false
        )
    )
) {
    /**
     * Read through value by the start collector and by SubmitJob.
     */
    val repository = Injector.inject(AuthDataSource::class.java)
}
