/*
 * Renders each string in items as a dropdown entry, marking the entry whose index equals
 * selectedIndexState.value as selected and giving each entry a remembered click action. While
 * composing, it shares one IntRef, rightBound, among the items: a layout modifier writes measured
 * widths into it, and the scroll effect launched for the selected item reads it. The layout pass
 * can only fill rightBound after composition, so the effect sees whatever width was last written
 * when it runs.
 */
package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.jvm.internal.Ref
import menu.IndexedMenuAction
import app.payment.ComposeUpdater
import scrolling.ScrollPosition
import D0.skipping

class DropdownMenuContentLambda(
    val items: List<String>,
    val color: Long,
    val menuState: DropdownMenuState,
    val selectedIndexState: MutableState<Int>,
    val expandedState: MutableState<Boolean>,
    val scrollState: ScrollPosition,

    ) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Composable body. changed carries Compose's change flags for this call, and composer holds
     * the group and slot state used by the remember blocks below.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags masked with 0x11 equal 16 and the composer allows skipping, the
        // whole group is skipped and no entries are recomposed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rightBound = Ref.IntRef()
            items.forEachIndexed { i, item ->

                val selected = Ref.BooleanRef()
                // True for every item from one before the selected index onward. With selected
                // index 3, items 2, 3, 4 and later are flagged, and items 0 and 1 are not.
                selected.element = i >= selectedIndexState.value - 1

                composer.startReplaceGroup(646399335)
                // Only the selected item launches the scroll effect, keyed on expandedState.value
                // and handed the shared rightBound holder.
                if (i == selectedIndexState.value) {
                    ComposeUpdater.launchEffect(
                        composer, expandedState.value,
                        ItemClickCoroutine(scrollState, rightBound)
                    )
                }
                composer.endReplaceGroup()

                val isSelected = i == selectedIndexState.value
                val modifier = Modifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        val width = placeable.width
                        // Each flagged item overwrites rightBound with its own measured width, so
                        // the value left is the width of the last flagged item to be measured. The
                        // placeable is still laid out at its own size at the origin.
                        if (selected.element) {
                            rightBound.element = width
                        }

                        layout(width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }

                // Click handler is remembered per menu state and item index.
                composer.startReplaceGroup(255114197)
                // Uses a non-short-circuit or so that both changed calls always run, keeping the
                // composer's recorded slots in the same order on every pass.
                val invalid = composer.changed(menuState) or composer.changed(i)
                var onClick = composer.rememberedValue()
                // A new action is built only when menuState or i changed or nothing has been
                // remembered yet; otherwise the stored action is reused across recompositions.
                if (invalid || onClick == Composer.Empty) {
                    onClick = IndexedMenuAction(i, 1, menuState, expandedState)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val action = onClick as () -> Unit
                composer.endReplaceGroup()

                // The trailing 0 passes no change flags to the entry.
                DropdownEntries.item(
                    item,
                    isSelected,
                    color,
                    modifier,
                    action,
                    composer, 0
                )
            }
        }
    }
}
