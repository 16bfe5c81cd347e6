/*
 * Draws the ic_info drawable as an Icon with large padding. The object's invoke operator can only
 * be called with a RowScope receiver.
 */
package app.notifications
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.paddingLarge

internal object IconButtonContent {

    @Composable
    internal operator fun RowScope.invoke() {
        // A null contentDescription marks the icon as decorative for accessibility, and the tint
        // follows whatever LocalContentColor the enclosing component provides.
        Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null, modifier = Modifier.paddingLarge(), tint = LocalContentColor.current)
    }
}
