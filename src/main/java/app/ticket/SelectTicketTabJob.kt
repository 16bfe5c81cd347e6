/*
 * Finds the tab type whose index equals the value read from the store and emits a state copy with
 * that tab selected.
 */
package app.ticket

import m0.d_2
import org.lannera.viwin.data.solmeNia.events.ticket.TicketTabType
import m0.j

internal class SelectTicketTabJob(
    private val viewModel: TicketViewModel,
    private val store: d_2,
) {
    suspend operator fun invoke() {
        // The non-null assertion throws if no entry has a matching index.
        val type = TicketTabType.entries.find { it.index == store.j() }!!
        viewModel.emit(viewModel.store.value.copy(ticketTabType = type))
    }
}
