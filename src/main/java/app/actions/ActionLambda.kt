package app.actions

import app.ui.state.ActionFunction

/** An action handed to a dialog's button; [kind] tells the handlers apart and plays no part in the call. */
class ActionLambda(private val action: ActionFunction, private val kind: Int) : ActionFunction {
    override fun invoke() {
        action()
    }
}
