package app.state

import app.state2.UiStateBase

/**
 * The hobby was added.
 */
object SuccessState : UiStateBase()
