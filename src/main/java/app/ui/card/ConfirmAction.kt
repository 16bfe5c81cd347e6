package app.ui.card

import app.events.details.EventDetailScreenViewModel
import app.events.screens.Close

/**
 * A button's action: running it runs the wrapped function. It wraps either a function value
 * (with a kind number that only tells the call sites apart) or a no-argument method of a
 * receiver, named as in a bound function reference (arity, receiver, owner class, name,
 * signature, flags, kind).
 */
class ConfirmAction private constructor(
    private val action: Any?,
    private val receiver: Any?,
    private val owner: Class<*>?,
    private val methodName: String?,
    val kind: Int,
) : () -> Unit {

    constructor(kind: Int, action: Any?) : this(action, null, null, null, kind)

    constructor(action: Any?, kind: Int) : this(action, null, null, null, kind)

    constructor(action: Any?) : this(action, null, null, null, 0)

    /**
     * The confirm button of the event detail screen's error: a failed first load closes the
     * screen, a failed refresh only dismisses the error.
     */
    constructor(viewModel: EventDetailScreenViewModel, isRefresh: Boolean, kind: Int) : this(
        { if (!isRefresh) viewModel.sendEvent(Close) }, null, null, null, kind
    )

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : this(null, receiver, owner, name, kind)

    override fun invoke() {
        if (methodName != null && owner != null) {
            val method = owner.getMethod(methodName)
            method.invoke(receiver)
            return
        }
        when (val a = action) {
            is ConfirmAction -> a.invoke()
            is Function0<*> -> a.invoke()
            null -> {}
            else -> throw IllegalStateException("Not an action: $a")
        }
    }
}
