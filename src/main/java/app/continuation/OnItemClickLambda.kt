package app.continuation

import app.ui2.OthersProfileHomeState
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

/**
 * The "show more" click of one event section on another user's profile: hands [onShowMore] the
 * list type of the section at [index] (0 the upcoming events, any other the past ones) and the
 * profile's username.
 */
class OnItemClickLambda(
    private val index: Int,
    private val state: OthersProfileHomeState,
    private val onShowMore: Function2<*, *, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onShowMore as (Any?, Any?) -> Any?).invoke(
            if (index == 0) EventListType.UP_COMING else EventListType.PAST,
            state.profileUsername,
        )
    }
}
