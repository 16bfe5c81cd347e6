package app.callbacks

import app.navigation2.NavRoute
import app.navigation2.TicketInformationScreen
import app.navigation5.EventManagement
import kotlinx.serialization.json.Json

/**
 * Hands a screen's value on to [callback]: kind 12 (the discover map's event marker) wraps the
 * event's id into the event management route, kind 13 (a ticket on the tickets tab) opens the
 * ticket details screen of the event management graph; every other kind passes the value unchanged.
 */
class ForwardingCallback(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> callback(EventManagement(slug = value as String))
            13 -> callback(EventManagement(Json.encodeToString(NavRoute.serializer(), TicketInformationScreen(value as String))))
            else -> callback(value)
        }
    }
}
