package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of choices, one selected; [onSelect] gets the tapped choice's index. Drawn as [EventTabs]. */
@Composable
fun SegmentedToggle(
    modifier: Modifier,
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    EventTabs(modifier, items, selectedIndex, onSelect)
}
