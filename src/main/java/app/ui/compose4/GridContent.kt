/*
 * Supplies the content of a lazy vertical grid of experience details. Invoking it adds two
 * full-width rows, the summary row and then the header. After them comes one cell per item: the
 * first of every three items spans the whole line, and the next two take one column each.
 */
package app.ui.compose4

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.experience.ExperienceItemContent
import app.experience.BrivoLorItem as ExperienceDetails
import app.profile.experience2.GalleryItemResponse as ExperienceItem
import app.experience.header.ExperienceHeader

/**
 * Content of the details LazyVerticalGrid: the summary row, the header and one cell per item.
 */
internal class GridContent(
    private val details: ExperienceDetails,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val painter: Painter,
    private val isEditable: Boolean,
    private val onItemClick: (ExperienceItem) -> Unit
) : (LazyGridScope) -> Unit {
    override operator fun invoke(scope: LazyGridScope) {
        // maxLineSpan makes the summary row fill the whole line whatever the column count.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            ItemContent(modifier, backgroundColor, painter, details)
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            ExperienceHeader(details, isEditable)
        }
        // Example: indices 0, 3 and 6 are wide. Indices 1 and 2, then 4 and 5, take one column
        // each, so with two columns each pair shares a line.
        details.items.forEachIndexed { index, item ->
            // Every third item starts a new group.
            val isWide = index % 3 == 0
            scope.item(span = { GridItemSpan(if (isWide) maxLineSpan else 1) }) {
                // isWide is also passed to the cell, so it knows which span it got.
                ExperienceItemContent(modifier, onItemClick, item, isWide)
            }
        }
    }
}
