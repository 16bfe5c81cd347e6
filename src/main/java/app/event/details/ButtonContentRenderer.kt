/*
 * Supplies a row-scoped composable that draws one icon from a numeric drawable resource ID, with
 * no content description.
 */
package app.event.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon as IconBasic
import androidx.compose.material3.LocalContentColor as LocalTintColor
import app.ui3.IconResources
import app.ui3.UiHelpers

internal object ButtonContentRenderer {
    /**
     * The tint follows whatever content color is current where the lambda is invoked.
     */
    val instance: @Composable RowScope.() -> Unit = {
        IconBasic(
           IconResources.loadPainter(2131230906),
            null,
            modifier = UiHelpers.iconModifier(Modifier),
            tint = LocalTintColor.current
        )
    }

}
