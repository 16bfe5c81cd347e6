// Stands in for an R8 outline of Compose-compiled `when` code that the app's code names
// app.node.ComposeErrors, and hands on to the real runtime API.
package app.node

import androidx.compose.runtime.Composer

object ComposeErrors {
    /**
     * The `else` branch of an exhaustive `when` in composable code: opens and closes the branch's
     * replace group [key], then returns the exception the caller throws.
     */
    @JvmStatic
    fun unmatchedBranch(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
