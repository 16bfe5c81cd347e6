/*
 * Bundles several one-argument callbacks into one class. kind picks the branch in invoke, state
 * holds the object that branch acts on, and value is the argument the caller supplies. Some
 * branches ignore value, such as closing a stream or resuming a continuation. Others cast value to
 * an item and send an event or launch work on the view model held in state. A mismatch of kind,
 * state and value types fails with ClassCastException only when invoke runs.
 */
package app.image

import android.content.Context
import android.graphics.BitmapFactory
import app.bubble.StateEvent
import app.continuation.SheetActionLambda
import dialog.DialogEvent
import app.errors.BaseViewModel
import app.feature.info.FollowingsInformationViewEntity
import app.fileevents.FileEvent
import app.fileitems.FileItemViewEntity
import app.gallery.GalleryItemViewEntity
import app.lambdas.EventActionLambda
import app.photos.PhotoViewEntity
import profile2.SearchViewModel
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CaseCallback : Function1<Any?, Unit> {
    val kind: Int
    var state: Any? = null

    /**
     * Uses kind 5 with state null, so invoke does nothing until state is set to an i1.t_2.
     */
    constructor() {
        kind = 5
    }

    constructor(i: Int, obj: Any?) {
        kind = i
        state = obj
    }

    /**
     * The options argument is ignored; invoke closes the given stream.
     */
    constructor(options: BitmapFactory.Options?, inputStream: InputStream?) {
        kind = 0
        state = inputStream
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any Throwable from close goes to U4.E5.c instead of propagating.
                try {
                    (state as InputStream).close()
                } catch (th: Throwable) {
                    U4.E5.c(th)
                }
            }
            1 -> {
                (state as Continuation<Unit>).resumeWith(Result.success(Unit))
            }
            // Branches 2, 3 and 6 wrap the item and the view model in a lambda and send it inside
            // an event; in branch 3 the lambda is the approval action of a delete-photo dialog.
            2 -> {
                val item = value as GalleryItemViewEntity
                val viewModel = state as BaseViewModel<*, *>
                viewModel.sendEvent(StateEvent(SheetActionLambda(9, viewModel, item)))
            }
            3 -> {
                val photo = value as PhotoViewEntity
                val viewModel = state as BaseViewModel<*, *>
                viewModel.sendEvent(
                    DialogEvent.ShowDeletePhotoApprovalDialog(SheetActionLambda(12, viewModel, photo))
                )
            }
            4 -> {
                val information = value as FollowingsInformationViewEntity
                val searchViewModel = state as SearchViewModel
                // Followed items are deselected and others selected, so each call toggles the
                // follow state.
                if (information.isFollow) {
                    searchViewModel.launchInContext(
                        EmptyCoroutineContext,
                        SearchViewModel.DeselectItemAction(searchViewModel, information, null)
                    )
                } else {
                    searchViewModel.launchInContext(
                        EmptyCoroutineContext,
                        SearchViewModel.SelectItemAction(searchViewModel, information, null)
                    )
                }
            }
            5 -> {
                val enabled = value as Boolean
                val target = state as i1.t_2?
                if (target != null) {
                    target.d = enabled
                }
            }
            6 -> {
                val file = value as FileItemViewEntity
                val viewModel = state as BaseViewModel<*, *>
                viewModel.sendEvent(FileEvent(EventActionLambda(10, viewModel, file)))
            }
            else -> {
                // Every kind outside 0 to 6 passes the Context in state and the String value to
                // V4.E_2.d.
                V4.E_2.d(state as Context, value as String)
            }
        }
    }
}
