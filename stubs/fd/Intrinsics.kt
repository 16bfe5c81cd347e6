// Stands in for the R8-renamed kotlin.coroutines.intrinsics (package fd) and hands on to it.
package fd

/** kotlin.coroutines.intrinsics.CoroutineSingletons, of which the app reads COROUTINE_SUSPENDED. */
object a_2 {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
