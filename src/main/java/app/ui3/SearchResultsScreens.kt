/*
 * Wrappers that let callers passing a Composer explicitly show the two search result lists. Each
 * method builds a composable lambda and invokes it through its (Composer, Int) function shape with
 * 1 as the changed flag, ignoring the changed value it was given. The loosely typed click
 * callbacks are cast to the typed callbacks the lists expect, and their return values are
 * discarded.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.users.UserInformationViewEntity
import app.users.UsersInformationViewEntity
import viewentity.EventInformationViewEntity
import viewentity.SearchEventsViewEntity

/**
 * The discovery pager's pages in the form its compiled callers use: the searched athletes
 * ([EventListContent]) and the searched events ([app.ui3.SearchResultsContent]).
 */
@Suppress("UNCHECKED_CAST")
object SearchResultsScreens {
    /**
     * Despite its name, this method shows the user results, delegating to EventListContent with a
     * null-tolerant users entity.
     */
    fun SearchResultsContent(modifier: Modifier, users: UsersInformationViewEntity?, onUserClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { EventListContent(modifier, users, onUserClick as (UserInformationViewEntity) -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    fun EventSearchResultsContent(modifier: Modifier, events: SearchEventsViewEntity?, onEventClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        // With three arguments, this resolves to the package-level SearchResultsContent, not this
        // object's five-argument member.
        val body: @Composable () -> Unit = { SearchResultsContent(modifier, events, onEventClick as (EventInformationViewEntity) -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
