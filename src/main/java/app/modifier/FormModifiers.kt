package app.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.verticalScrollable

/** Modifiers of the form screens. */
object FormModifiers {
    /** A form's field column scrolls, so its fields stay reachable above the keyboard. */
    @Composable
    fun formLayout(modifier: Modifier): Modifier = modifier.verticalScrollable()
}
