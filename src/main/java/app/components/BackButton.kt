package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.DefaultIconButton

/** The screens' back arrow: the app's back-arrow icon button ([DefaultIconButton]). */
@Composable
fun BackButton(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    DefaultIconButton(modifier = modifier, enabled = enabled, onClickListener = onClick)
}
