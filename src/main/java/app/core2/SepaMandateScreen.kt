/*
 * Shows a SEPA mandate sheet with a close icon, a title, a description that embeds the mandate
 * reference, and an acknowledge button. It keeps no state of its own. Closing and acknowledging
 * are passed straight to the caller's callbacks. The two test tags let UI tests find the close and
 * continue buttons.
 */
package app.core2
import org.lannera.viwin.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ThemeColors
import app.ui3.BottomSticky3dCta

@Composable
internal fun SepaMandateContent(
    reference: String,
    acknowledgedCallback: () -> Unit,
    closeCallback: () -> Unit,
) {
    Column(modifier = Modifier.background(MaterialTheme.colors.surface)) {
        // The close button sits above the padded column, so it is not indented by the 16dp
        // horizontal padding.
        IconButton(
            onClick = closeCallback,
            modifier = Modifier.testTag("SEPA_MANDATE_CLOSE_BUTTON"),
        ) {
            Icon(painterResource(id = R.drawable.ic_close), contentDescription = null)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
        ) {
            ScreenTitle(stringResource(id = R.string.sepa_payment_mandate_title))
            Text(
                text = stringResource(R.string.sepa_payment_mandate_description, reference),
                modifier = Modifier.padding(vertical = 16.dp),
                color = ThemeColors.colors.onSurface,
                style = MaterialTheme.typography.body2,
            )
            // The acknowledge button is full width and 48dp tall, and it is the last item in the
            // padded column, so it sits 16dp above the bottom edge.
            BottomSticky3dCta(
                onClick = acknowledgedCallback,
                modifier = Modifier.fillMaxWidth().height(48.dp).testTag("SEPA_MANDATE_CONTINUE_BUTTON"),
            ) {
                Text(stringResource(id = R.string.sepa_payment_mandate_acknowledged))
            }
        }
    }
}
