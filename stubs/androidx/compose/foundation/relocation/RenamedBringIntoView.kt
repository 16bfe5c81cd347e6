// Stands in for R8-renamed BringIntoViewRequesterKt (Compose foundation), which kept its real
// package (androidx.compose.foundation.relocation), and hands on to it.
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier

object a_2 {
    /** bringIntoViewRequester(bringIntoViewRequester). */
    @JvmStatic fun a(modifier: Modifier, bringIntoViewRequester: BringIntoViewRequester): Modifier =
        modifier.bringIntoViewRequester(bringIntoViewRequester)
}
