/*
 * Supplies a composable lambda for a RowScope slot, such as a button's content, that draws the
 * arrow_right drawable as an icon with no content description.
 */
package app.reader
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Icon content of a button, tinted with the current content color. */
object ButtonIconContent {
    /**
     * fillMaxSize lets the icon take all the space the slot gives it, so its size is set by the
     * caller's component and modifiers.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = LocalContentColor.current
        )
    }
}
