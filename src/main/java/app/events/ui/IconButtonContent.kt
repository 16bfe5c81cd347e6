/*
 * Supplies the content of an icon button inside a Row: it loads a drawable through IconResources,
 * applies UiHelpers' large padding, and renders it with IconBasic tinted in the current
 * LocalPrimaryColor.
 */
package app.events.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.IconBasic
import app.compose.LocalPrimaryColor
import app.compose.Render
import app.ui3.IconResources
import app.ui3.UiHelpers
import org.lannera.viwin.R

private object IconButtonContent {
    /**
     * Declared as an operator invoke extension on RowScope, so it can be called like a function,
     * and only from inside a Row's scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        val icon = IconResources.load(R.drawable.ic_arrow_left_2, 0)
        val modifier = UiHelpers.paddingLarge(Modifier)
        val tint = LocalPrimaryColor.current
        IconBasic.Render(unsafeCustomImageVector = icon, imageVector = null, modifier, tint)
    }
}
