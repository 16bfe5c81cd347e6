/*
 * Draws the ic_save_profile_edit drawable as an icon in a row, tinted with the current
 * LocalContentColor and padded by paddingLarge. Because contentDescription is null, accessibility
 * services do not announce it.
 */
package app.share.controller
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.paddingLarge

@Composable
internal fun RowScope.SkillIconButtonContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_save_profile_edit),
        contentDescription = null,
        modifier = Modifier.paddingLarge(),
        tint = LocalContentColor.current,
    )
}
