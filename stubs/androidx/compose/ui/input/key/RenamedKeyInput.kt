// Stands in for R8-renamed KeyInputModifierKt (Compose UI), which kept its real package
// (androidx.compose.ui.input.key), and hands on to it.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

object a_2 {
    /** onPreviewKeyEvent(onPreviewKeyEvent). */
    @JvmStatic fun b(modifier: Modifier, onPreviewKeyEvent: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val handler = onPreviewKeyEvent as (KeyEvent) -> Any?
        return modifier.onPreviewKeyEvent { handler(it) as Boolean }
    }
}
