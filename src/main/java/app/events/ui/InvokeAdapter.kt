/*
 * Wraps an ActionFunction together with an integer kind, which defaults to 0; invoking it runs the
 * wrapped action.
 */
package app.events.ui

import app.ui.state.ActionFunction

internal class InvokeAdapter(
    private val action: ActionFunction,
    private val kind: Int
) : ActionFunction {
    constructor(action: ActionFunction) : this(action, 0)

    override fun invoke() {
        action()
    }
}
