package app.editor

import app.checkout.AppModule
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import skills.events.AddSkillsScreenState
import ui.binding.Injector

/**
 * Starts with no user information, which lets the first refreshFollowings fetch.
 */
public class FollowingsViewModel : BaseViewModel<AddSkillsScreenState, Any>(MutableStateFlow(AddSkillsScreenState(skillsViewEntity = null, informationFetcherLoading = false, isSaveButtonEnabled = false, isBulkUpdateOnSkills = false))) {
    /**
     * Resolved lazily on first access.
     */
    public val followingsUseCase: Lazy<AppModule> = Injector.inject(AppModule::class.java)
}
