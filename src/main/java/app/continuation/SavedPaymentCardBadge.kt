/*
 * Builds a saved payment method card as one selectable column. An icon badge sits on top, a count
 * badge comes next, and an optional label follows. selected, enabled and onClick drive both the
 * selection behaviour and the icon badge. showFirst is passed to the count badge, and showSecond
 * decides whether the extra label is added.
 */
package app.continuation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.actions.SemanticsSetter
import app.core2.DefaultLabelSections
import app.core2.TabRowLayout
import app.text.TextSemantics

class SavedPaymentCardBadge(
    val tag: String,
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val iconRes: Int,
    val label: String,
    val count: Int?,
    val showFirst: Boolean,
    val showSecond: Boolean
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The test tag is the fixed prefix plus tag, so a tag of "visa" gives
        // SAVED_PAYMENT_METHOD_CARD_TEST_TAG_visa. The semantics objects are remembered per
        // enabled and per label value, so they are rebuilt only when those inputs change.
        Column(
            modifier = Modifier
                .testTag("SAVED_PAYMENT_METHOD_CARD_TEST_TAG_" + tag)
                .selectable(selected = selected, enabled = enabled, onClick = onClick)
                .semantics(mergeDescendants = false, properties = remember(enabled) { SemanticsSetter(2, enabled) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                EmailBadge(iconRes, null, selected)
                val color = v0.M_2.a.current.f()
                val paddingModifier = Modifier.padding(start = 6.dp, top = 4.dp, end = 6.dp)
                    .semantics(mergeDescendants = false, properties = remember(label) { TextSemantics(label, 3) })
                TabRowLayout.Badge(count, tag, color, paddingModifier, showFirst)
                if (showSecond) {
                    // Uses the same 6 dp start and end and 4 dp top padding as the count badge, so
                    // both line up.
                    DefaultLabelSections.Label(Modifier.padding(start = 6.dp, top = 4.dp, end = 6.dp))
                }
            }
        )
    }
}
