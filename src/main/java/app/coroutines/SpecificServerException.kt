package app.coroutines

import app.signals.Signal

/**
 * A request the server refused with a message of its own; the message is shown to the user as
 * it came.
 */
class SpecificServerException(
    message: String,
    val code: Int,
) : Signal(message)
