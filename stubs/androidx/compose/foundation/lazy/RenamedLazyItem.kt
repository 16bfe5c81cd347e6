// Stands in for the R8-renamed LazyItemScope helpers of Compose foundation that kept their real
// package (androidx.compose.foundation.lazy): a_2 is an outline of LazyItemScope.animateItem.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.animateItem() with the default fade and placement specs. */
    @JvmStatic fun a(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }
}
