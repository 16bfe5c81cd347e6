/*
 * Holds two ready-made icon lambdas for a button's RowScope content slot. Each draws one drawable
 * at the shared icon size with no content description, and tints it with LocalContentColor so the
 * icon follows the color the enclosing button provides.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.iconSize

/** Icon-only contents for buttons, tinted with the current content color. */
internal object ActionButtonContent {
    @JvmField
    val primaryInstance: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(2131230906),
            contentDescription = null,
            modifier = Modifier.iconSize(),
            tint = LocalContentColor.current
        )
    }

    /**
     * Same shape as primaryInstance; only the drawable resource differs.
     */
    @JvmField
    val secondaryInstance: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(2131231001),
            contentDescription = null,
            modifier = Modifier.iconSize(),
            tint = LocalContentColor.current
        )
    }
}
