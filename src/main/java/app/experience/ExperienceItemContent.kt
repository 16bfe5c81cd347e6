/*
 * Shows one gallery photo loaded from its url, cropped into a rounded box whose height depends on
 * isWide, and passes the tapped item to onItemClick.
 */
package app.experience

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.profile.experience2.GalleryItemResponse
import coil.compose.AsyncImage

/** One photo of an experience; a wide one fills its row. Tapping it opens it. */
@Composable
fun ExperienceItemContent(
    modifier: Modifier,
    onItemClick: (GalleryItemResponse) -> Unit,
    item: GalleryItemResponse,
    isWide: Boolean,
) {
    // Wide photos are 200dp tall and others 140dp, under an 8dp top gap; because clip and
    // clickable come after the padding, the rounded corners and the tap area cover only the image,
    // not the gap.
    AsyncImage(
        model = item.url,
        contentDescription = null,
        modifier = modifier.padding(top = 8.dp).fillMaxWidth().height(if (isWide) 200.dp else 140.dp)
            .clip(RoundedCornerShape(10.dp)).clickable { onItemClick(item) },
        contentScale = ContentScale.Crop,
    )
}
