/*
 * Draws one drawable icon, tinted with the surrounding content colour and given large padding, as
 * row content such as a button's.
 */
package app.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui3.paddingLarge

@Composable
fun RowScope.PaymentButtonContent() {
    Icon(
        painter = painterResource(2131230906),
        contentDescription = null,
        modifier = Modifier.paddingLarge(),
        tint = LocalContentColor.current,
    )
}
