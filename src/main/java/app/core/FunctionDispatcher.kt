/*
 * FunctionDispatcher is one function object that stands in for many different two-argument
 * lambdas, and its constructor-fixed selector picks the behavior. invoke casts its untyped
 * arguments to the types the chosen branch expects, so each selector must be paired with matching
 * arguments or a ClassCastException follows. Branches merge coroutine contexts, unite sets, order
 * pane items, count and pick keys, copy request objects with a new event, look up serializers, or
 * render composable content and return Unit. Any selector outside 0 to 28 falls to the final
 * rendering branch.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.renderErrorMessage
import app.common.renderFooterNote
import app.common.renderLoadingIndicator
import app.common.renderRetryButton
import app.common.renderTermsText
import app.common.serializerForClass
import app.common.serializersForTypes
import app.events.details.renderEmptyState
import app.serialization.TypeClassifierProvider
import app.serialization.modules.SerializerModules
import app.session.PaneFooter
import app.session.PaneHeader
import app.session.PaneItem
import app.shared.asNullable
import app.shared.renderPlaceholder
import app.state.Event
import app.ui.compose.renderContentState
import app.ui.compose.renderErrorState
import app.ui.compose.renderLoadingState
import app.ui.event.EventRequest
import app.ui.pane.PaneRequest
import app.ui.screen.RequestState
import app.ui4.TextFieldController
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import tracing.SlotBuffers

/**
 * The selector never changes, and no state is kept between calls, so one instance can be reused
 * for any number of invocations.
 */
class FunctionDispatcher(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    // Overload whose first argument is ignored.
    constructor(ignored: Int, selector: Int) : this(selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                // Only checks that p1 is a Boolean and returns it; p2 is ignored, and a null p1
                // throws.
                return p1 as Boolean
            }

            1 -> {
                // Per CoroutineContext.plus, an element whose key is already present replaces the
                // existing one.
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            2 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            3 -> {
                return Unit
            }

            4 -> {
                // Elements of p2 come first, and an element found in both sets appears once.
                return (p2 as Set<Any?>) + (p1 as Set<Any?>)
            }

            // Returns null when the list is empty or every controller is in the hidden set p1.
            5 -> {
                // Last controller id that is not hidden.
                return (p2 as List<TextFieldController?>).asReversed().firstOrNull { it ->
                    it !in p1 as Set<TextFieldController?>
                }
            }

            6 -> {
                // Headers and footers sort after all other items.
                val first = p1 as PaneItem
                val second = p2 as PaneItem
                // When both items are headers or footers they compare as equal.
                return if ((first is PaneHeader || first is PaneFooter) && (second is PaneHeader || second is PaneFooter)) {
                    0
                } else if (first is PaneHeader || first is PaneFooter) {
                    // For example, a header against a plain item gives 1 so the header goes later,
                    // and two plain items give 0, so a stable sort keeps their order.
                    1
                } else if (second is PaneHeader || second is PaneFooter) {
                    -1
                } else {
                    0
                }
            }

            7 -> {
                // Uses equals, so two nulls compare as equal.
                return (p1 == p2)
            }

            8 -> {
                // p1 must be a non-null Int; Int.MAX_VALUE wraps to Int.MIN_VALUE.
                return (p1 as Int) + 1
            }

            9 -> {
                return Unit
            }

            10 -> {
                var result: Any? = p1
                // When p2 is not a CounterKey, p1 is returned unchanged.
                if (p2 is CounterKey) {
                    val currentCount = p1 as? Int ?: 1
                    // Trace: p1 = 0 returns the key p2, p1 = 3 returns 4, and a non-Int p1 such as
                    // null or an earlier key counts as 1 and returns 2.
                    result = if (currentCount == 0) p2 else currentCount + 1
                }
                return result
            }

            11 -> {
                val currentKey = p1 as CounterKey?
                val newKey = p2 as? CounterKey
                // p2 is used only when p1 is null, and a p2 that is not a CounterKey then yields
                // null.
                return currentKey ?: newKey
            }

            12 -> {
                return p1 as SlotBuffers
            }

            13 -> {
                // In every rendering branch p1 must be the Composer and p2 is ignored.
                renderLoadingState(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                renderErrorState(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            15 -> {
                renderContentState(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            16 -> {
                renderLoadingIndicator(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            17 -> {
                renderErrorMessage(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            18 -> {
                renderRetryButton(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            19 -> {
                // copy keeps every other field of the state and replaces only this event.
                return (p1 as RequestState).copy(loadEvent = p2 as Event)
            }

            20 -> {
                return (p1 as RequestState).copy(submitEvent = p2 as Event)
            }

            21 -> {
                return (p1 as RequestState).copy(confirmEvent = p2 as Event)
            }

            22 -> {
                // Keeps the referrer of the old request and takes the new event from p2.
                return PaneRequest((p1 as PaneRequest).referrer, p2 as Event)
            }

            23 -> {
                renderFooterNote(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            24 -> {
                // p1 is ignored; the request is built from the event alone.
                return EventRequest(p2 as Event)
            }

            25 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! throws NullPointerException if no serializers are returned for the type
                // arguments.
                val serializers = serializersForTypes(SerializerModules.empty, types, true)!!
                return serializerForClass(clazz, serializers, TypeClassifierProvider(types, 0))
            }

            26 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = serializersForTypes(SerializerModules.empty, types, true)!!
                val serializer = serializerForClass(clazz, serializers, TypeClassifierProvider(types, 1))
                // Differs from branch 25 in passing 1 to TypeClassifierProvider and in wrapping a
                // found serializer with asNullable; a missing serializer stays null.
                return if (serializer != null) asNullable(serializer) else null
            }

            27 -> {
                renderTermsText(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            28 -> {
                renderPlaceholder(p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            else -> {
                // Catch-all branch, reached by selector 29 and by any other unmatched value.
                renderEmptyState(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
