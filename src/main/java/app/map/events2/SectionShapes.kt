package app.map.events2

import androidx.compose.ui.unit.dp

/** The corner rounding of the section's loading and icon overlays. */
internal object SectionShapes {
    val cornerSize = 8.dp
}
