package app.navigation6

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** The bottom tabs' enter transition: the tab's screen fades in ([kind] tells the call sites apart). */
class TransitionSpec(private val kind: Int) : (Any?) -> EnterTransition {
    override fun invoke(scope: Any?): EnterTransition = fadeIn()
}

/** The bottom tabs' exit transition: the tab's screen fades out ([kind] tells the call sites apart). */
class ExitTransitionSpec(private val kind: Int) : (Any?) -> ExitTransition {
    override fun invoke(scope: Any?): ExitTransition = fadeOut()
}
