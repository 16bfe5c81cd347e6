package app.navigation2

import androidx.navigation.NavController
import org.lannera.viwin.ui.normal.events.EventNavigationSource

/**
 * Opens an event screen for the value a screen hands on; [kind] picks it: 0 the edited event's
 * capacity, 1 its place ("latitude,longitude"), 2 the event's edit form, 3 its attendees, 4 its
 * ticket.
 */
class NavigateWithValue(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> navController.navigate(EventCapacityScreen(value as String?, EventNavigationSource.EDIT_EVENT))
            1 -> (value as String).split(",").map(String::toDoubleOrNull).let {
                navController.navigate(AddLocationScreen(it.getOrNull(0), it.getOrNull(1), EventNavigationSource.EDIT_EVENT))
            }
            2 -> navController.navigate(EditEventScreen(value as String))
            3 -> navController.navigate(AttendeesScreen(value as String))
            else -> navController.navigate(TicketInformationScreen(value as String))
        }
    }
}

/** Opens the share screen for an event's image, title, date and place ([kind] 0, the event details). */
class NavigateWithValues(
    private val kind: Int,
    private val navController: NavController,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(image: Any?, title: Any?, date: Any?, place: Any?) {
        navController.navigate(ShareEventScreen(image as String, title as String, date as String, place as String))
    }
}
