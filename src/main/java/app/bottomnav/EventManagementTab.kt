package app.bottomnav

import app.navigation6.Route
import kotlinx.serialization.Serializable

/**
 * The bottom navigation's event-management item. It has no destination in the tab graph: choosing
 * it opens the top-level EventManagement screen instead.
 */
@Serializable
data object EventManagementTab : Route()
