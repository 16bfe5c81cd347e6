/*
 * Holds the composable content for an invite button: the secondary slot draws nothing whatever its
 * flag, and the primary slot draws a share icon.
 */
package app.invites
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.UiHelpers

object InviteButtonContent {
    val secondaryButton: @Composable (remaining: Boolean) -> Unit = {}

    /**
     * Needs a RowScope receiver, such as a button's content slot; the icon takes the surrounding
     * content color and has no accessibility description.
     */
    val primaryButton: @Composable RowScope.() -> Unit = {
        val icon = painterResource(R.drawable.ic_share_white_shield)
        val padding = UiHelpers.paddingLarge(Modifier)

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = padding,
            tint = LocalContentColor.current
        )
    }
}
