/*
 * Wraps a no-argument action as a one-argument callback, and variant decides what happens with the
 * argument. Every branch returns the unit instance.
 */
package app.ui.compose2

import callbacks.ActionLambda
import focus.FocusStatus
import functions.NullaryFunction
import functions.UnaryFunction
import lang.UnitValue
import semantics.SemanticsProps
import semantics.SemanticsScope
import lang.instance

// Callbacks that run [action]; [variant] selects how the argument is handled.
class ActionCallbackLambda(@JvmField val action: NullaryFunction, @JvmField val variant: Int) :
    UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                action.invoke()
                return UnitValue.instance
            }

            1 -> {
                // Variant 1 does not run the action at once. It attaches the action to the
                // semantics receiver, wrapped in an ActionLambda with variant 28.
                val receiver = p1 as SemanticsScope
                SemanticsProps.setAction(receiver, ActionLambda(action, 28))
                return UnitValue.instance
            }

            2 -> {
                val state = p1 as FocusStatus
                // The action runs only when the focus state reports focused; other focus changes
                // do nothing.
                if (state.isFocused()) {
                    action.invoke()
                }
                return UnitValue.instance
            }

            3 -> {
                action.invoke()
                return UnitValue.instance
            }

            else -> {
                action.invoke()
                return UnitValue.instance
            }
        }
    }
}
