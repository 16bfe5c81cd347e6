package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.experiencelist.BrivoLor

/** A row of the experiences list: the last row has no divider; a photo tile opens the photos. */
@Composable
fun ExperienceCard(
    experience: BrivoLor,
    modifier: Modifier,
    isLastItem: Boolean,
    onItemClicked: () -> Unit,
    onItemChanged: (BrivoLor) -> Unit,
) = app.ui3.ExperienceCard(experience, modifier, isLastItem, { onItemClicked() }, onItemChanged)
