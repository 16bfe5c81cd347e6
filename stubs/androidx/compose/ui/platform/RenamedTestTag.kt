// Stands in for R8-renamed TestTagKt (Compose UI), which kept its real package
// (androidx.compose.ui.platform), and hands on to it.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    /** testTag(tag). */
    @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
