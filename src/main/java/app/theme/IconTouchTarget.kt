package app.theme

import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.Modifier

/** An icon's touch target: at least Material's minimum interactive size, the icon centred in it. */
fun Modifier.iconTouchTarget(): Modifier = minimumInteractiveComponentSize()
