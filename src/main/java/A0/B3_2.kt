/*
 * Coroutine that animates x.s0 to the offset y through c0.d_2.c and ends with Unit. It uses spec f
 * when x.q0 is set and spec g otherwise, and the label w records where invokeSuspend resumes.
 */
package A0

import U4.E5
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class B3_2(
    val x: G3_2,
    val y: Float,
    continuation: Continuation<Any?>?,
) : gd.i_2(2, continuation),
    Function2<Bd.C_2, Continuation<Any?>, Any?> {
    var w: Int = 0

    @Suppress("UNCHECKED_CAST")
    override public fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        B3_2(x, y, completion as Continuation<Any?>)

    /**
     * Each invoke builds a fresh copy through create, so w starts at 0 for every run.
     */
    override public fun invoke(scope: Bd.C_2, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as B3_2).invokeSuspend(Unit)

    override public fun invokeSuspend(result: Any?): Any? {
        when (this.w) {
            0 -> {
                E5.d(result)
                val it = x.s0
                // A null s0 finishes at once with nothing animated.
                if (it != null) {
                    val targetOffsetPx = y
                    val animationSpec =
                        if (x.q0) {
                            androidx.compose.material3.d_2.f
                        } else {
                            androidx.compose.material3.d_2.g
                        }

                    // The label is set before the call so that a resume after suspension lands in
                    // branch 1.
                    this.w = 1
                    val animationResult = c0.d_2.c(it, targetOffsetPx, animationSpec, null, this, 12)
                    if (animationResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Resumed after the animation suspended.
            1 -> {
                E5.d(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
