/*
 * Bundles what the events screen shows: an optional username, the list type, optional loaded data
 * and separate flags for loading and refreshing.
 */
package app.ui.state

import app.events6.AllEventsViewEntity
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

data class EventsScreenState(
    val incomingUsername: String?, val eventListType: EventListType,
    val data: AllEventsViewEntity?,
    val isInformationFetcherLoading: Boolean, val isRefreshing: Boolean
) {

    /**
     * Lists every constructor property in declaration order, with data printed through its own
     * toString.
     */
    override fun toString(): String {
        return "EventsScreenState" +
                "(incomingUsername=$incomingUsername" +
                ", eventListType=$eventListType" +
                ", data=$data" +
                ", isInformationFetcherLoading=$isInformationFetcherLoading" +
                ", isRefreshing=$isRefreshing)"
    }
}
