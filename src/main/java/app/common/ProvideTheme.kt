package app.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui3.LocalAppColors
import app.ui3.appColors

/** The app's theme around [content]: Material 3 defaults and the app's palette. */
@Composable
fun ProvideTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        CompositionLocalProvider(LocalAppColors provides appColors(), content = content)
    }
}
