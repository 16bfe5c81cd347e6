// Stands in for the R8-renamed surface of Compose foundation's interactions (package h0 =
// androidx.compose.foundation.interaction).
package h0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** MutableInteractionSource. */
typealias j = MutableInteractionSource

/** PressInteraction.Press. */
typealias l_2 = PressInteraction.Press

/** PressInteraction.Cancel. */
typealias k_2 = PressInteraction.Cancel
