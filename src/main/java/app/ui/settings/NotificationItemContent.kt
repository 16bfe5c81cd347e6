/*
 * Renders one list row as an ExperienceCard, picking the item by index from the shared list.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.experiencelist.BrivoLor as TextInfo
import app.ui.components.ExperienceCard

@Composable
internal fun NotificationItemContent(
    items: List<TextInfo>,
    itemCount: Int,
    onItemClick: (TextInfo) -> Unit,
    onItemChanged: (TextInfo) -> Unit,
    index: Int
) {
    // Throws if index is outside items.
    with(items[index]) {
        ExperienceCard(this,
            modifier = Modifier.fillMaxWidth(),
            isLastItem = index + 1 == itemCount,
            onItemClicked = { onItemClick(this) },
            onItemChanged = onItemChanged
        )
    }
}
