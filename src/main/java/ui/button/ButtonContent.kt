/*
 * Draws one icon from a fixed drawable resource id inside a row, with large padding, the theme's
 * button label and icon tint, and a null content description, so accessibility services treat it
 * as decorative.
 */
package ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.UiHelpers
import app.ui3.paddingLarge
import app.ui3.buttonLabelsAndIcons

@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.ButtonContent() {
    Icon(
        painter = painterResource(2131230927),
        contentDescription = null,
        modifier = Modifier.paddingLarge,
        tint = UiHelpers.colorScheme.buttonLabelsAndIcons
    )
}
