/*
 * Draws the search icon as row content for a button, padded large and tinted with the surrounding
 * content color; the null content description marks it as decorative for accessibility.
 */
package profile2
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.paddingLarge

internal val ProfileButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.asc_search),
        modifier = Modifier.paddingLarge(),
        tint = LocalContentColor.current,
        contentDescription = null
    )
}
