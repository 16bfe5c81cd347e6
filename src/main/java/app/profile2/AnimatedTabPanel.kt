/*
 * Renders a profile gallery panel as a composable function object that receives an
 * AnimatedVisibilityScope. The panel stacks three layers in one clipped Box: a horizontally
 * scrolling, snapping row of tabState's gallery items, a badge with the item count, and a row of
 * page indicators. A single LazyListState drives the scrolling, the snap fling and a derived value
 * that is passed to onSelected. A remembered tabIndex state is shared between the row's position
 * callback and its page content. The variant value only chooses which constants (1 or 3, 5 or 7, 0
 * or 1) are passed to the helper objects.
 */
package app.profile2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.KotlinJvmInternalRunnable
import app.ui3.FontSizes.textSize
import app.ui3.appFontFamily
import app.profile.ProfileAboutMeViewEntity
import app.ui3.appColors
import theme.iconModifier

class AnimatedTabPanel(
    val onSelected: (Int) -> Unit,
    val tabState: ProfileAboutMeViewEntity,
    val onTabClick: (Int) -> Unit,
    val variant: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Starts at 0 and survives recomposition; the same state object goes to both the position
        // callback and TabPagesContent, so both see one value.
        val tabIndex = remember { mutableIntStateOf(0) }
        val horizontalScrollState = rememberLazyListState()

        // The remember has no keys, so the condition object built for the first variant is kept
        // for as long as this call stays in the composition; the derived value only recomputes
        // when state it reads changes.
        val itemState by remember {
            derivedStateOf(
                when (variant) {
                    0 -> RecyclerViewVisibilityCondition(horizontalScrollState, 1)
                    else -> RecyclerViewVisibilityCondition(horizontalScrollState, 3)
                }
            )
        }

        // Runs on every recomposition of invoke, and reading itemState here makes this composable
        // recompose whenever the derived value changes, so onSelected is called again each time.
        onSelected(itemState)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
        ) {
            // Read once and used both to key the gallery content and to count for the badge, so
            // both always reflect the same list.
            val items = tabState.profileAboutMeGalleryItemViewEntity
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .onGloballyPositioned(
                        remember {
                            // Like the condition above, this keyless remember keeps the callback
                            // object created with the first variant value.
                            when (variant) {
                                0 -> KotlinJvmInternalRunnable(tabIndex, 5)
                                else -> KotlinJvmInternalRunnable(tabIndex, 7)
                            }
                        }
                    ),
                state = horizontalScrollState,
                flingBehavior = rememberSnapFlingBehavior(horizontalScrollState),
                content = remember(items, onTabClick) {
                    // Rebuilt only when items or onTabClick change by equality; tabIndex is passed
                    // as a state object, so changes to its value do not rebuild the content.
                    when (variant) {
                        0 -> TabPagesContent(items, onTabClick, tabIndex, 0)
                        else -> TabPagesContent(items, onTabClick, tabIndex, 1)
                    }
                },
            )

            // Badge with the number of items
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(appColors().overlay, RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon; the null contentDescription leaves it out of accessibility
                // announcements, and the count text carries the meaning.
                Icon(
                    painter = painterResource(2131230931),
                    contentDescription = null,
                    modifier = Modifier.iconModifier(),
                    tint = appColors().accent,
                )
                // Shows the raw list size, for example "0" when the list is empty.
                Text(
                    text = "${items.size}",
                    modifier = Modifier.padding(start = 4.dp),
                    color = appColors().accent,
                    fontSize = textSize(15),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                )
            }

            // Gives indices 0 until maximumIndex, for example maximumIndex 4 gives [0, 1, 2, 3];
            // zero or a negative value gives an empty list and no indicators.
            val pages = (0 until tabState.maximumIndex).toList()
            val currentPage = tabState.currentIndex
            LazyRow(
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomCenter),
                content = remember(pages, currentPage) {
                    // A fresh list is built on every composition, but remember compares its keys
                    // by equals, so equal page lists with the same currentPage reuse the old
                    // content.
                    when (variant) {
                        0 -> SelectItem(pages, currentPage, 0)
                        else -> SelectItem(pages, currentPage, 1)
                    }
                },
            )
        }
    }
}
