/*
 * Holds composable slot lambdas for the search bar: a padded icon for the button, tinted with the
 * ambient content color, and a placeholder that ignores its flag.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.IconResources
import app.ui3.UiHelpers

object SearchBarContent {
    /**
     * A null contentDescription leaves the icon without a label for accessibility services.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = IconResources.painter(2131230906),
            contentDescription = null,
            modifier = UiHelpers.paddingLarge(Modifier),
            tint = LocalContentColor.current,
        )
    }

    // Draws nothing.
    val placeholderContent: @Composable (Boolean) -> Unit = { _ -> }
}
