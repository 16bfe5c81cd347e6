/*
 * Reads the index of the currently selected tab from the screen state and passes it, together with
 * the store, to D_2.g.
 */
package app.ticket

import D0.f0_2
import app.tickets.ui.TicketsScreenState
import c0.C_2
import c0.e_2
import m0.D_2
import m0.d_2
import D0.t
import D0.g

internal class TabIndexObserverJob(
    private val store: d_2,
    private val stateFlow: f0_2<TicketsScreenState>,
) {
    suspend operator fun invoke() {
        val index = stateFlow.value.ticketTabType.index
        D_2.g(store, index, e_2.t(700, 0, C_2.a, 2), 2)
    }
}
