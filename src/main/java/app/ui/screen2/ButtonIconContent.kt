/*
 * Draws a decorative alert icon with large padding inside a Row. It takes its tint from the
 * surrounding content color, so it matches the enclosing button or text.
 */
package app.ui.screen2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.IconResources
import app.ui3.paddingLarge
import org.lannera.viwin.R

object ButtonIconContent {

    @Composable
    internal operator fun RowScope.invoke() {

        // A null contentDescription keeps accessibility services from announcing the icon.
        Icon(
            painter = IconResources.painter(R.drawable.ic_alert_outlined_24x24),
            contentDescription = null,
            modifier = Modifier.paddingLarge(),
            tint = LocalContentColor.current
        )
    }
}
