/*
 * Snapshot of the discovery screen, holding the search text and focus, loading and empty-result
 * flags, map events, the search tab type, and the searched users and events, which may be null.
 * Only the just-happening-now flag has a default (false), so every other field must be passed.
 */
package discovery

import app.users.UsersInformationViewEntity
import map.view.MapEventsViewEntity
import viewentity.EventsViewEntity
import org.lannera.viwin.data.solmeNia.map.events.MapTabType

data class DiscoveryScreenState(
    val shouldShowWeDidNotFindAnyEvent: Boolean,
    val mapMovedToUserLocation: Boolean,
    val searchTextFieldHasTheFocus: Boolean,
    val showEventsLoadingState: Boolean,
    val searchTextField: String,
    val shouldShowJustHappeningNowEvents: Boolean = false,
    val mapEventsViewEntity: MapEventsViewEntity?,
    val showSearchLoadingState: Boolean,
    val searchModeIsEnabled: Boolean,
    val searchTabType: MapTabType,
    val searchedUsers: UsersInformationViewEntity?,
    val searchedEvents: EventsViewEntity?
)
