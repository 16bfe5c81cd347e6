/*
 * Immutable state for the attendees screen of one event. It combines the search text, the refresh
 * and loading flags, an optional members entity for each list, ownership and mode flags, and the
 * selected tab; a new state is made with copy.
 */
package screen

import app.feature.details.CheckedMembersViewEntity
import app.feature.labels.MembersViewEntity
import app.feature.names.PendingMembersViewEntity
import org.lannera.viwin.data.solmeNia.events.attendedUsers.AttendeesTabType

data class AttendeesScreenState(
    val eventId:String,
    val searchEditText:String,
    val isRefreshingModeEnable:Boolean,
    val membersViewEntity: MembersViewEntity?,
    val pendingMembersViewEntity: PendingMembersViewEntity?,
    val checkedMembersViewEntity: CheckedMembersViewEntity?,
    val isRefreshing:Boolean,
    val isInformationFetcherLoading:Boolean,
    val shouldBeInEditMode:Boolean,
    val isThisEventMine:Boolean,
    val tabType: AttendeesTabType,
    val shouldHaveCheckInFlow:Boolean
)
