/*
 * Serves as a set of small single-argument callbacks, with the branch fixed by the constructor
 * integer. Each branch casts the argument to the type it expects, so an argument of the wrong type
 * throws, and so does null in every branch except variant 26. Many branches ignore the value and
 * return Unit.value or true. Variant 25 pairs a new variant 26 instance with
 * FlowCombiner.transform to derive a result from a screen's states.
 */
package app.events.steps

import app.core2.GridSpans
import app.draw.DrawArea
import app.entries.Entry
import app.functions.Function1
import app.input.InputEvent
import app.lang.Unit
import app.layout.ItemSpan
import app.layout.LazyItemScope
import app.navigation.Screen
import app.screens.ScreenState
import app.semantics.SemanticsPropertyKt
import app.semantics.SemanticsReceiver
import app.ui3.FlowCombiner
import com.mapbox.maps.MapView
import app.lang.value

/** Small screen callbacks; [variant] selects which one runs. */
class ScreenCallbacks(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            in 0..11, 13, 14, 15 -> {
                // These fifteen variants give every lazy item the span GridSpans.span(2); the
                // scope itself is only type-checked.
                argument as LazyItemScope
                val span: Long = GridSpans.span(2)
                ItemSpan(span)
            }
            12, 16 -> {
                argument as DrawArea
                Unit.value
            }
            17, 21, 22, 23 -> {
                // The String is type-checked and then ignored.
                argument as String
                Unit.value
            }
            18 -> {
                argument as Entry
                // Returns true for every Entry, whatever its content.
                true
            }
            19, 20 -> {
                argument as MapView
                Unit.value
            }
            24 -> {
                argument as InputEvent
                // Returns true for every InputEvent.
                true
            }
            25 -> {
                val screen = argument as Screen
                // A fresh ScreenCallbacks(26) is created on each call and used as the transform
                // applied to screen.states().
                FlowCombiner.transform(screen.states(), ScreenCallbacks(26))
            }
            26 -> {
                // True only for a non-null, active state
                val state = argument as ScreenState?
                val active: Boolean
                if (state != null) {
                    active = state.active
                } else {
                    active = false
                }
                active
            }
            27 -> {
                val receiver = argument as SemanticsReceiver
                // Passes the receiver to SemanticsPropertyKt.applyTo; the result of the call is
                // discarded.
                SemanticsPropertyKt.applyTo(receiver)
                Unit.value
            }
            28 -> {
                argument as Map<*, *>
                Unit.value
            }
            else -> {
                // Fallback for 29 and above and for negative variants: the Boolean is checked and
                // ignored.
                argument as Boolean
                Unit.value
            }
        }
    }
}
