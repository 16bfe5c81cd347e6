package app.events.ui

import android.content.Context
import app.actions.ActionLambda
import app.avatar.AvatarState
import app.navigation5.DialogInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

/**
 * The event list's launched effect in the compiled form the screen builds (the last argument, the
 * continuation, is null): a suspend block that runs [LoadEventListSideEffect].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun loadEventListEffect(
    viewModel: EventListViewModel, listId: String?, eventListType: EventListType, openDialogScreen: Function1<*, *>,
    context: Context, dialogConfirmButtonAction: Function1<*, *>, dialogDismissButtonAction: Function1<*, *>,
    popBackStack: Function0<*>, showSnackBar: Function1<*, *>, continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    LoadEventListSideEffect(
        viewModel, listId, eventListType, openDialogScreen as (DialogInfo) -> Unit, context,
        dialogConfirmButtonAction as (InvokeAdapter) -> Unit, dialogDismissButtonAction as (ActionLambda) -> Unit,
        popBackStack, showSnackBar as (AvatarState) -> Unit,
    ).run()
}
