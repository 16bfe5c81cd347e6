package app.state3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The content a settings button draws in its row, and what its preview draws. */
interface ButtonContent {
    @Composable
    fun RowScope.ButtonContent()

    @Composable
    fun PreviewContent(visible: Boolean)
}
