package theme

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size of a small icon beside a label. */
fun Modifier.iconModifier(): Modifier = size(16.dp)

/** The size of an icon over a value in the event's info rows. */
fun Modifier.infoIconSize(): Modifier = size(24.dp)
