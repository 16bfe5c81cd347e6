package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import app.ui3.ticketEventCard
import event.entity.TicketInformationViewEntity

/**
 * The ticket list's LazyColumn content: one ticket card per ticket, the last one marked so it
 * draws no divider. kind 3 is the ticket list, 2 its second page; both draw the same rows.
 */
class TicketListContent(
    private val kind: Int,
    private val tickets: List<*>,
    private val onTicketClick: (TicketInformationViewEntity) -> Unit
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).itemsIndexed(tickets) { index, ticket ->
            ticketEventCard(Modifier.fillMaxWidth(), ticket as TicketInformationViewEntity, index == tickets.size - 1, onTicketClick, currentComposer, 6)
        }
    }
}
