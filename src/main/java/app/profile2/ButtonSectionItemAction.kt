package app.profile2

import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

/**
 * The "show more" click of one profile event section: hands [callback] the list type of the
 * section at [index] (0 the upcoming events, any other the past ones).
 */
class ButtonSectionItemAction(
    private val index: Int,
    private val callback: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(if (index == 0) EventListType.UP_COMING else EventListType.PAST)
    }
}
