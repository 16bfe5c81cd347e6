/*
 * A stateless singleton that ignores its RowScope, looks up the cancel string resource during
 * composition and shows it as plain text.
 */
package app.continuation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.lannera.viwin.R

object ButtonTextContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val string = stringResource(R.string.cancel)
        Text(text = string)
    }
}
