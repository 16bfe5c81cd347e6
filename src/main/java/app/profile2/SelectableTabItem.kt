/*
 * Draws one page-indicator dot as a function object that a lazy list calls with its item scope and
 * a position. The position is looked up in items, and the value found there is compared against
 * selectedIndex to pick the accent or the inactive colour. Each dot is a 6 dp circle followed by 4
 * dp of end spacing, so a row of dots is spaced evenly. In the shown code, both variant branches
 * draw the same dot.
 */
package app.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui3.appColors

// Indicator dot, highlighted when its item equals the selected index
class SelectableTabItem(
    val selectedIndex: Int,
    val variant: Int,
    val items: List<Int>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must pass a position below items.size;
        // the comparison uses the stored value, so with items [2, 3, 4] and selectedIndex 3 the
        // dot at position 1 is highlighted.
        val item = items[index]
        val isSelected = selectedIndex == item

        // Both branches draw identical dots, so a variant-specific look has to be added in only
        // one branch.
        when (variant) {
            0 -> Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        if (isSelected) {
                            appColors().accent
                        } else {
                            appColors().inactive
                        },
                        RectangleShape,
                    )
            )
            else -> Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        if (isSelected) {
                            appColors().accent
                        } else {
                            appColors().inactive
                        },
                        RectangleShape,
                    )
            )
        }
    }
}
