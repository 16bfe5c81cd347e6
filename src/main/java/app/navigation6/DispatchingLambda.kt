/*
 * Acts as one function object whose behavior is fixed by the integer given at construction. Most
 * branches cast the argument to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Branch 1 builds a LinkViewModel from CreationExtras. The other branches
 * return defaults, Unit, Booleans or fields read from holders, and fall back to a default or null
 * when the holder is null.
 */
package app.navigation6

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import animation.TransitionScope
import callback.BackCallback
import grid.ItemSpan
import grid.ItemSpanScope
import injection.NativeLinkComponent
import item.ItemState
import link.ArgsValueProvider
import link.LinkViewModel
import link.MissingArgsException
import link.NativeLinkArgs
import list.ListHolder
import metadata.Metadata
import parcel.ParcelRef
import screen.ScreenHolder
import selection.Selection
import selection.SelectionHolder
import app.events6.ColorPalette
import app.ui3.FlowCombiner
import app.ui3.UiHelpers
import kotlin.random.Random

// Several single-argument lambdas merged into one class; `kind` selects the body.
class DispatchingLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                p as TransitionScope
                UiHelpers.defaultTransition()
            }
            1 -> {
                val extras = p as CreationExtras
                val savedStateHandle = extras.createSavedStateHandle()
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                // If the saved state has nothing under this key, this throws MissingArgsException,
                // so the component is never built without arguments.
                val args = savedStateHandle.get<NativeLinkArgs>("native_link_args")
                    ?: throw MissingArgsException("NativeLinkArgs not found")
                NativeLinkComponent(
                    args.configuration,
                    ArgsValueProvider(args, 0),
                    ArgsValueProvider(args, 1),
                    args.key,
                    application,
                    savedStateHandle,
                    application,
                    args.enabled,
                    args.options
                ).viewModelProvider.get() as LinkViewModel
            }
            // A null holder or a null screen yields a state flow holding null rather than a bare
            // null.
            2 -> (p as ScreenHolder?)?.screen()?.state ?: FlowCombiner.stateFlowOf(null)
            3 -> (p as ItemState?)?.value
            // These eleven kinds return an equal span, and they use the scope only for the cast.
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                p as ItemSpanScope
                ItemSpan(ColorPalette.pack(2))
            }
            // These kinds, like 18, 24 and 27, only check the argument's type by casting and then
            // return Unit; kind 24 also accepts null.
            15, 16, 17 -> {
                p as String
                Unit
            }
            18 -> {
                p as BackCallback
                Unit
            }
            // Ignores the argument. nextInt(2147418112) gives 0 to 2147418111, so adding 65536
            // gives 65536 to 2147483647, which is Int.MAX_VALUE, without overflow.
            19 -> Random.nextInt(2147418112) + 65536
            20 -> (p as Iterable<*>).iterator()
            21 -> p == null
            22 -> (p as ListHolder?)?.list ?: emptyList<Any?>()
            // True when the list has two or more items and the cursor has a next item, or when it
            // has exactly one item and the cursor has both a previous and a next item. A null
            // holder or an empty list gives false. For example, size 1 with hasNext true and
            // hasPrevious false gives false.
            23 -> {
                val listHolder = p as ListHolder?
                var result = false
                if (listHolder != null) {
                    val cursor = listHolder.cursor
                    val hasNext = cursor.hasNext
                    val size = listHolder.list.size
                    if (size != 0) {
                        if (size != 1) {
                            result = hasNext
                        } else if (cursor.hasPrevious && hasNext) {
                            result = true
                        }
                    }
                }
                result
            }
            24 -> {
                p as Selection?
                Unit
            }
            25 -> (p as Metadata?)?.label()
            26 -> (p as SelectionHolder?)?.selection?.value
            27 -> {
                p as ParcelRef
                Unit
            }
            28 -> (p as Metadata?)?.motionEvent
            else -> {
                // Any kind above 28 reaches this branch, which returns true only for non-null
                // Metadata whose enabled flag is set.
                val metadata = p as Metadata?
                metadata != null && metadata.enabled
            }
        }
    }
}
