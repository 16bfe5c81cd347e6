/*
 * Two composable function objects for an icon button. One centers a fixed-size image from a
 * drawable resource inside a column that fills its space. The other shows a string resource as
 * themed body text. Each keeps only a resource id and resolves it when invoked during composition.
 */
package app.continuation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.AppTheme

class IconButtonContent(
    val iconRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxSize combined with centered arrangement and alignment puts the 56 by 40 dp image
        // in the middle of whatever size the parent allows.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(40.dp)
                        .width(56.dp)
                )
            }
        )
    }
}

class IconButtonLabel(
    val textRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The string is resolved on every composition, so a locale change shows the new text.
        val string = stringResource(textRes)
        Text(
            text = string,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text
        )
    }
}
