/*
 * Keeps one event row's modifier, item, click handler and changed flags so that, given a composer,
 * the row can be drawn again.
 */
package app.events.restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.items.ListItemViewEntity
import app.ui3.EventListScreens

/** Re-runs [EventListScreens.eventItem] with the same arguments when its scope restarts. */
class RestartLambda(
    private val modifier: Modifier?, private val item: ListItemViewEntity?, private val onClick: Function1<*, *>?,
    private val changed: Int, private val index: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The composer comes from invoke, and changed gets its lowest bit set before D0.e_2.d0
        // takes it.
        EventListScreens.eventItem(modifier, item, onClick, composer, D0.e_2.d0(changed or 1))
    }
}
