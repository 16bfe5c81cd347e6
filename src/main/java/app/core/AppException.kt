package app.core

/**
 * App-specific runtime exception.
 */
open class AppException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
    /**
     * Takes the message of cause, or an empty string when it has none, and chains cause's own
     * cause rather than cause itself.
     */
    constructor(cause: Throwable) : super(cause.message ?: "", cause.cause)

    // The Int parameters below only select an overload and are not used.
    constructor(message: String, variant: Int) : super(message, null)
    constructor(variant: Int) : super()
    constructor(cause: Throwable, variant: Int) : super(cause)
}
