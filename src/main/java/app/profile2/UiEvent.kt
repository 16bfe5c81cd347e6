package app.profile2

import app.ui2.DialogEvent

/**
 * What the profile screens get from their view model: a dialog or snackbar event.
 */
typealias UiEvent = DialogEvent

/**
 * An event that carries a button's action: running it runs function. action only tells the call
 * sites apart.
 */
class ActionEvent(val action: Int, val function: Any?) : DialogEvent(), () -> Unit {
    override fun invoke() {
        when (val f = function) {
            is Function0<*> -> f.invoke()
            null -> {}
            else -> throw IllegalStateException("Not an action: $f")
        }
    }
}

fun UiEvent(action: Int, function: Any?): UiEvent = ActionEvent(action, function)
