package app.map2

import androidx.compose.runtime.Composable

/** Empty slot contents passed to MapboxMap. */
object MapContentLambda {
    /**
     * Each empty body draws nothing, so these map ornaments are not shown.
     */
    val logo: @Composable s7.i_2.() -> Unit = {}

    val scaleBar: @Composable u7.d_2.() -> Unit = {}

    val attribution: @Composable q7.o_2.() -> Unit = {}
}
