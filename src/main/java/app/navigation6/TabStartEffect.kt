package app.navigation6

import Bd.C_2
import U4.E5
import ad.A_2
import ad.a

/** Marks the bottom tab [tabIndex] as selected in [viewModel] when the tab's screen starts. */
open class TabStartEffect(
    val viewModel: MainViewModel,
    val tabIndex: Int,
    continuation: ed.d_2?
) : gd.i_2(2, continuation), pd.e_2 {

    override fun create(o: Any?, continuation: ed.d_2?): ed.d_2 {
        return TabStartEffect(viewModel, tabIndex, continuation)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as C_2, o1 as ed.d_2) as TabStartEffect).invokeSuspend(A_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        E5.d(o)
        viewModel.dispatchEvent(tabIndex)
        return A_2.a
    }
}

/** The start tab (index 0). */
class LoadEffect(viewModel: MainViewModel, continuation: ed.d_2?) : TabStartEffect(viewModel, 0, continuation)

/** The tickets tab (index 1). */
class TicketScreenStartEffect(viewModel: MainViewModel, continuation: ed.d_2?) : TabStartEffect(viewModel, 1, continuation)

/** The chat list tab (index 3). */
class ChatListScreenStartEffect(viewModel: MainViewModel, continuation: ed.d_2?) : TabStartEffect(viewModel, 3, continuation)
