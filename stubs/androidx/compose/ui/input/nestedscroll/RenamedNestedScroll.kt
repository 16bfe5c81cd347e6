// Stands in for R8-renamed NestedScrollModifierKt (Compose UI), which kept its real package
// (androidx.compose.ui.input.nestedscroll), and hands on to it.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

object a_2 {
    /** nestedScroll(connection, dispatcher). */
    @JvmStatic fun a(
        modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?
    ): Modifier = modifier.nestedScroll(connection, dispatcher)
}
