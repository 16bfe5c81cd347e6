package app.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.profile.ProfileAboutMeGalleryItemViewEntity
import app.ui3.appColors
import coil3.compose.AsyncImage

// The parts of the about-me gallery (AnimatedTabPanel): its pages, its dots and the shown page.

/** The index of the gallery page in view; [kind] marks the caller. */
class RecyclerViewVisibilityCondition(private val state: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = state.firstVisibleItemIndex
}

/** The gallery's pages, each an image as wide as the gallery ([width] px); a tap hands on the page's index. */
class TabPagesContent(
    private val items: List<ProfileAboutMeGalleryItemViewEntity>,
    private val onClick: (Int) -> Unit,
    private val width: MutableIntState,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(items) { index, item ->
            val pageWidth = with(LocalDensity.current) { width.intValue.toDp() }
            AsyncImage(
                model = item.url,
                contentDescription = null,
                modifier = Modifier.width(pageWidth).fillMaxHeight().clickable { onClick(index) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** The gallery's dots, the shown page's dot in the accent colour. */
class SelectItem(private val pages: List<Int>, private val currentPage: Int, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(pages) { _, page ->
            Box(
                Modifier.padding(horizontal = 2.dp).size(6.dp).clip(CircleShape)
                    .background(if (page == currentPage) appColors().accent else appColors().overlay)
            )
        }
    }
}
