/*
 * Draws a right-arrow icon with large padding inside a row, tinted with the current content color
 * and given no content description.
 */
package app.login
import org.lannera.viwin.R

import app.ui3.IconResources
import app.ui3.UiHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ButtonIconContent {
    @Composable
    fun RowScope.Content() {
        val defaultModifier = UiHelpers.paddingLarge(Modifier)
        val itemRef = IconResources.painter(R.drawable.ic_arrow_right)
        // A null description marks the icon as decorative, so accessibility services do not
        // announce it.
        val typeConcat: String? = null
        Icon(modifier = defaultModifier, painter = itemRef, contentDescription = typeConcat, tint = LocalContentColor.current)
    }

}
