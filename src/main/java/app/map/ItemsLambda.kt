/*
 * Draws one list row for a given index, choosing by kind which entity type to read from items and
 * which card to draw: kind 0 draws event detail cards, kinds 1 and 2 draw ticket cards, and any
 * other kind draws search-event cards. Each call first folds the incoming flags with the results
 * of f and d, then either draws the card or calls O. A row is marked last when index equals count
 * minus one.
 */
package app.map

import app.ui3.EventScreens
import app.ui3.TicketEventScreens
import event.entity.TicketInformationViewEntity
import map.view.EventInformationViewEntity
import search.view.SearchEventViewEntity
import P0.b
import ad.a
import D0.B
import D0.O
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.f
import D0.d
import D0.e

class ItemsLambda(val items: List<Any?>, val count: Int, val onSelect: pd.c_2, val kind: Int) :
    kotlin.jvm.internal.m_2(4), pd.g_2 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) {
            val `$this$items` = p1 as j0.c_2
            val index = (p2 as Number).toInt()
            val `$composer` = p3 as D0.r_2
            var `$changed` = (p4 as Number).toInt()
            val `$dirty` = `$changed`
            var `$dirty1` = `$dirty`
            // The caller's bits under mask 6 are kept as given. Only when they are zero is f asked
            // about the receiver, which adds 4 if it returns true and 2 otherwise.
            if ((`$changed` and 6) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.f(`$this$items`)) 4 else 2
            }
            // Mask 48 plays the same role for index, adding 32 or 16.
            if ((`$changed` and 48) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.d(index)) 32 else 16
            }
            // Skip only when nothing changed and the composer allows skipping
            if ((`$dirty1` and 147) != 146 || !`$composer`.B()) {
                // items must hold an EventInformationViewEntity at index. Any other type fails the
                // cast, and an index outside items throws.
                val event = items[index] as EventInformationViewEntity
                `$composer`.V(1931308680)
                val modifier = androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f)
                // count, not items.size, decides the last row. With count 3, only index 2 is last,
                // so a count that differs from the list length moves that mark.
                val isLast = count - 1 == index
                `$composer`.V(-907520393)
                val changed = `$composer`.f(onSelect)
                var callback = `$composer`.K()
                // A new SelectCallbackLambda of variant 1 is built only when f reports a change in
                // onSelect or K returned D0.m_2.a, and it is then passed to f0. Otherwise the
                // value from K is reused.
                if (changed || callback == D0.m_2.a) {
                    callback = SelectCallbackLambda(1, onSelect)
                    `$composer`.f0(callback)
                }
                val onEventSelect = callback as pd.c_2
                `$composer`.p(false)
                EventScreens.EventDetailsCard(modifier, event, isLast, onEventSelect, `$composer`, 6)
                `$composer`.p(false)
            } else {
                `$composer`.O()
            }
            return ad.A_2.a
        }
        if (kind == 1) {
            val `$this$items` = p1 as j0.c_2
            val index = (p2 as Number).toInt()
            val `$composer` = p3 as D0.r_2
            var `$changed` = (p4 as Number).toInt()
            val `$dirty` = `$changed`
            var `$dirty1` = `$dirty`
            if ((`$changed` and 6) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.f(`$this$items`)) 4 else 2
            }
            if ((`$changed` and 48) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.d(index)) 32 else 16
            }
            // Mask 147 keeps the bits worth 1, 2, 16 and 128. Example: incoming flags 128, with f
            // and d both false, give 128|2|16 = 146, so drawing then depends on B. Incoming flags
            // 0 give 18 and always draw.
            if ((`$dirty1` and 147) != 146 || !`$composer`.B()) {
                val event = items[index] as TicketInformationViewEntity
                `$composer`.V(-1945690346)
                // Ticket rows pass onSelect to the card directly, with no cached wrapper.
                TicketEventScreens.ticketEventCard(androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f), event, count - 1 == index, onSelect, `$composer`, 6)
                `$composer`.p(false)
            } else {
                `$composer`.O()
            }
            return ad.A_2.a
        } else if (kind == 2) {
            val `$this$items` = p1 as j0.c_2
            val index = (p2 as Number).toInt()
            val `$composer` = p3 as D0.r_2
            var `$changed` = (p4 as Number).toInt()
            val `$dirty` = `$changed`
            var `$dirty1` = `$dirty`
            if ((`$changed` and 6) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.f(`$this$items`)) 4 else 2
            }
            if ((`$changed` and 48) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.d(index)) 32 else 16
            }
            if ((`$dirty1` and 147) != 146 || !`$composer`.B()) {
                val event = items[index] as TicketInformationViewEntity
                `$composer`.V(-1188576884)
                TicketEventScreens.ticketEventCard(androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f), event, count - 1 == index, onSelect, `$composer`, 6)
                `$composer`.p(false)
            } else {
                `$composer`.O()
            }
            return ad.A_2.a
        } else {
            val `$this$items` = p1 as j0.c_2
            val index = (p2 as Number).toInt()
            val `$composer` = p3 as D0.r_2
            var `$changed` = (p4 as Number).toInt()
            val `$dirty` = `$changed`
            var `$dirty1` = `$dirty`
            if ((`$changed` and 6) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.f(`$this$items`)) 4 else 2
            }
            if ((`$changed` and 48) == 0) {
                `$dirty1` = `$dirty1` or if (`$composer`.d(index)) 32 else 16
            }
            if ((`$dirty1` and 147) != 146 || !`$composer`.B()) {
                // Only this branch casts items to ArrayList, so for this kind items must be an
                // ArrayList holding a SearchEventViewEntity at index.
                val event = (items as ArrayList<Any?>)[index] as SearchEventViewEntity
                `$composer`.V(172103449)
                val modifier = androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f)
                val isLast = count - 1 == index
                `$composer`.V(2083770142)
                val changed = `$composer`.f(onSelect)
                var callback = `$composer`.K()
                // This follows the same reuse rule as kind 0, with variant 2 of
                // SelectCallbackLambda.
                if (changed || callback == D0.m_2.a) {
                    callback = SelectCallbackLambda(2, onSelect)
                    `$composer`.f0(callback)
                }
                val onEventSelect = callback as pd.c_2
                `$composer`.p(false)
                EventScreens.SearchEventCard(modifier, event, isLast, onEventSelect, `$composer`, 6)
                `$composer`.p(false)
            } else {
                `$composer`.O()
            }
            return ad.A_2.a
        }
    }
}
