/*
 * Supplies two button icon lambdas, each drawing a fixed drawable resource with no content
 * description and the modifier returned by m7_2.m.
 */
package app.signupform

import U4.m7_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Icon contents for buttons.
 */
object ButtonIconContent {

    /**
     * The RowScope receiver means these lambdas can only be invoked inside a Row-based slot, such
     * as a button's content.
     */
    val iconContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = 2131230906),
            contentDescription = null,
            modifier = m7_2.m(Modifier)
        )
    }

    /**
     * Differs from iconContent only in the drawable resource id.
     */
    val alternateIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = 2131231001),
            contentDescription = null,
            modifier = m7_2.m(Modifier)
        )
    }
}
