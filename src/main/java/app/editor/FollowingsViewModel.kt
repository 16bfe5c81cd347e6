package app.editor

import app.checkout.AppModule
import app.errors.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import skill.entity.SkillInformationViewEntity
import skills.events.DialogEvent
import skills.events.AddSkillsScreenState
import ui.binding.Injector

/**
 * Starts with no user information, which lets the first refreshFollowings fetch.
 */
public class FollowingsViewModel : BaseViewModel<AddSkillsScreenState, DialogEvent>(MutableStateFlow(AddSkillsScreenState(skillsViewEntity = null, informationFetcherLoading = false, isSaveButtonEnabled = false, isBulkUpdateOnSkills = false))) {
    /**
     * Resolved lazily on first access.
     */
    public val followingsUseCase: Lazy<AppModule> = Injector.inject(AppModule::class.java)

    /** The save button: the first selected skill goes back to the form, or an error asks to pick one. */
    @Suppress("UNCHECKED_CAST")
    fun saveButtonClicked(): Job = launchInContext(block = SaveClickCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    /** A chip's click: selects or clears [skill] (one skill at a time). */
    @Suppress("UNCHECKED_CAST")
    fun onSkillClicked(skill: SkillInformationViewEntity): Job =
        launchInContext(block = ToggleItemCoroutine(this, skill, null) as suspend CoroutineScope.() -> Unit)
}
