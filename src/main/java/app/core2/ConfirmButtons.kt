/*
 * Draws a full-width surface in the theme's primary colour around a PrimaryButton. A separate
 * helper passes a message string to Q1_2.d().a.
 */
package app.core2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.Q1_2

internal object ConfirmButtons {

    @Composable
    internal fun confirmButton(
        enabled: Boolean,
        onButtonClick: () -> Unit,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primary,
        ) {
            // The click is wrapped in a new lambda on every recomposition, not passed through
            // directly.
            PrimaryButton(
                isEnabled = enabled,
                onButtonClick = { onButtonClick() },
            )
        }
    }

    fun logMessage(
        message: String
    ) {
        Q1_2.d().a(message)
    }

}
