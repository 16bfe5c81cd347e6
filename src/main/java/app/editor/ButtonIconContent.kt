/*
 * Draws the add icon inside a button row, padded and tinted with the current content color. The
 * invoke operator is a RowScope extension, so it can only be called from within a row's content.
 */
package app.editor
import org.lannera.viwin.R

import app.compose.IconBasic
import app.compose.LocalContentColor
import app.compose.invoke
import app.ui3.IconResources
import app.ui3.UiHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public object ButtonIconContent {
    @Composable
    public operator fun RowScope.invoke() {
        val icon = IconResources.painter(resId = R.drawable.ic_add_icon, alpha = 0)
        IconBasic(icon = icon, contentDescription = null, modifier = UiHelpers.paddingLarge(Modifier), tint = LocalContentColor.current)
    }
}
