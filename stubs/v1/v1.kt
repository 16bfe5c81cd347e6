// Stands in for the R8-renamed surface of Jetpack Compose semantics (androidx.compose.ui.semantics:
// SemanticsPropertyReceiver, SemanticsPropertiesKt) and hands every call on to the real library.
package v1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** androidx.compose.ui.semantics.SemanticsPropertyReceiver. */
typealias k_2 = SemanticsPropertyReceiver

/** SemanticsPropertiesKt setters. */
object t_2 {
    /** testTag = tag. */
    @JvmStatic
    fun k(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
