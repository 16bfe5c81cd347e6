/*
 * Supplies the settings icon as button content through a single enum constant. The icon gets large
 * padding, takes the surrounding content color and has no content description. Its preview draws
 * nothing.
 */
package app.state3
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.IconResources
import app.ui3.paddingLarge

enum class SettingsButtonContent: ButtonContent {
    buttonContent {
        @Composable
        override fun RowScope.ButtonContent() = Icon(
            painter = IconResources.painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier.paddingLarge(),
            tint = LocalContentColor.current
        )

        @Composable
        override fun PreviewContent(visible: Boolean) = Unit
    }
}
