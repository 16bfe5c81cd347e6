/*
 * Two composable lambdas stored as fields. The first draws the close icon in a row, with large
 * padding and the surrounding content color. The second draws nothing.
 */
package app.save.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import org.lannera.viwin.R
import app.ui3.paddingLarge

/**
 * The icon has no content description. Its tint is read from LocalContentColor where the lambda
 * runs, so it follows the color set by the enclosing row.
 */
@JvmField
internal val ButtonLambda: @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier =
                Modifier
                    .paddingLarge(),
            tint = LocalContentColor.current,
        )
    }

// Draws nothing, whatever the flag's value.
@JvmField
internal val EmptyToggleLambda: @Composable (Boolean) -> Unit = { _ -> }
