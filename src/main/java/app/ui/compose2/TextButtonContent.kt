/*
 * Builds button content lambdas and a semantics modifier factory, each of which changes by an
 * isEnabled flag. Both content variants draw only a Text. The first keeps the app's button text
 * color and lowers its alpha when disabled. The second switches between the theme primary color
 * and Color.Unspecified.
 */
package app.ui.compose2

import accessibility.DescriptionSemantics
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.ui3.appColors

fun TextButtonContent(string: String, isEnabled: Boolean): @Composable RowScope.() -> Unit = {
    val textColor = appColors().buttonText
    val alpha = if (isEnabled) ContentAlpha.high else ContentAlpha.disabled
    Text(string, color = textColor.copy(alpha = alpha))
}

fun TextButtonContent2(string: String, isEnabled: Boolean): @Composable RowScope.() -> Unit = {
    val color = if (isEnabled) MaterialTheme.colors.primary else Color.Unspecified
    Text(string, color = color, style = MaterialTheme.typography.body1)
}

// Factory for Modifier.composed: adds semantics only while enabled.
fun TextButtonModifier(string: String, isEnabled: Boolean): @Composable Modifier.() -> Modifier = {
    var modifier = this
    val label = stringResource(2131951803)
    if (isEnabled) {
        // Keyed on string and label, so the semantics object is rebuilt only when one of them
        // changes.
        val properties = remember(string, label) { DescriptionSemantics(string, 1, label) }
        // With mergeDescendants set to false, the semantics of child nodes are not merged into
        // this node.
        modifier = modifier.semantics(mergeDescendants = false, properties = properties)
    }
    modifier
}
