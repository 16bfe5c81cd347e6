/*
 * Keeps every argument of the event list screen so that, given a composer, it can call
 * EventListScreens.eventListScreen again.
 */
package app.events.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui3.EventListScreens
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

/** Re-runs [EventListScreens.eventListScreen] with the same arguments when its scope restarts. */
class EventListRestart(
    private val viewModel: EventListViewModel, private val listId: String?, private val eventListType: EventListType,
    private val header: ComposableLambda?, private val openDialogScreen: Function1<*, *>, private val popBackStack: Function0<*>,
    private val dialogConfirmButtonAction: Function1<*, *>, private val dialogDismissButtonAction: Function1<*, *>,
    private val showSnackBar: Function1<*, *>, private val eventClickListener: Function1<*, *>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Arguments go in the order they were stored. The composer comes from invoke, and changed
        // gets its lowest bit set before D0.e_2.d0 takes it.
        EventListScreens.eventListScreen(
            viewModel, listId, eventListType, header, openDialogScreen, popBackStack, dialogConfirmButtonAction,
            dialogDismissButtonAction, showSnackBar, eventClickListener, composer, D0.e_2.d0(changed or 1)
        )
    }
}
