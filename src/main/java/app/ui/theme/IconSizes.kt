package app.ui.theme

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row's leading icon, drawn inside its 46dp circle. */
fun Modifier.itemIconSize(): Modifier = size(24.dp)

/** A settings row's trailing arrow. */
fun Modifier.arrowIconSize(): Modifier = size(24.dp)
