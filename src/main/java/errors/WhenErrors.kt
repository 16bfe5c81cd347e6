package errors

import androidx.compose.runtime.Composer

object WhenErrors {
    /** A `when` of a composable that matched no branch: its group [key] is opened and closed, and the error returned to throw. */
    @Suppress("UNUSED_PARAMETER")
    fun noBranch(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
