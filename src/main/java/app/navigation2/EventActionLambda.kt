package app.navigation2

import androidx.navigation.NavController
import app.attachments.EventCreateViewModel
import app.event.edit.EventEditViewModel
import org.lannera.viwin.ui.normal.events.EventNavigationSource
import skill.entity.SkillInformationViewEntity

/**
 * The skill picker's "skill selected" action ([kind] tells the call sites apart): the chosen skill
 * goes to the event form that opened the picker ([destination]'s source: the new event's or the
 * edited event's, when its view model is at hand), then the picker closes.
 */
class EventActionLambda(
    private val destination: AddSkillsScreen,
    private val eventCreateViewModel: EventCreateViewModel,
    private val eventEditViewModel: EventEditViewModel?,
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val skill = value as SkillInformationViewEntity
        if (destination.eventNavigationSource == EventNavigationSource.EDIT_EVENT && eventEditViewModel != null) {
            eventEditViewModel.emit(eventEditViewModel.store.value.copy(selectedSkillForEvent = skill))
        } else {
            eventCreateViewModel.onSkillSelected(skill)
        }
        navController.popBackStack()
    }
}
