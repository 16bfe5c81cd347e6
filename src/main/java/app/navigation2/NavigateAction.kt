package app.navigation2

import androidx.navigation.NavController
import org.lannera.viwin.ui.normal.events.EventNavigationSource

/**
 * A screen's no-argument navigation action; [kind] tells the call sites apart. Kind 0 (the event
 * editor's skills button) opens the skills picker for the edited event, kind 5 (the event wizard's
 * skill button) for the new event, kind 2 (the event details' check-in button) the check-in scan;
 * every other kind is a screen's back action and pops the current entry.
 */
class NavigateAction(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate(AddSkillsScreen(EventNavigationSource.EDIT_EVENT))
            5 -> navController.navigate(AddSkillsScreen(EventNavigationSource.ADD_EVENT))
            2 -> navController.navigate(EventCheckInScreen)
            else -> navController.popBackStack()
        }
    }
}
