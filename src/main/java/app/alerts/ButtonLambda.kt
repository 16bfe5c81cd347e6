/*
 * Composable callable that draws the save icon inside a row, plus a Boolean overload that draws
 * nothing.
 */
package app.alerts
import org.lannera.viwin.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.paddingLarge

class ButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon is decorative: it has no content description, takes the surrounding content
        // color and is padded by paddingLarge.
        Icon(
            painter = painterResource(R.drawable.ic_save),
            contentDescription = null,
            modifier = Modifier.paddingLarge(),
            tint = LocalContentColor.current,
        )
    }

    // Renders nothing for either value.
    @Composable
    operator fun invoke(value: Boolean) {}
}
