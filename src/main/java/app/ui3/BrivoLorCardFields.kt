package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.experiencelist.BrivoLor
import app.experiencelist.BrivoLorGalleryItem

// What the experience card (ExperienceCard, ExperienceTag) reads of a list entry, by the card's names.
val BrivoLor.attachments: List<BrivoLorGalleryItem> get() = gallery
val BrivoLor.tags: String get() = description
val BrivoLor.experienceType get() = type
val BrivoLor.organization: String get() = company
/** Every entry opens its details, another user's too (with the same edit and delete menu). */
val BrivoLor.isClickable: Boolean get() = true
val BrivoLorGalleryItem.imageUrl: String get() = url

fun isMissingText(text: String?): Boolean = !hasText(text)

/** The type icon inside the card's 48dp circle. */
fun Modifier.typeIconSize(): Modifier = size(24.dp)

/** The icon beside the count of attachments not shown. */
fun Modifier.counterIconSize(): Modifier = size(16.dp)

/** A text size that does not grow with the user's font scale. */
@Composable
fun fixedFontSize(size: Int): TextUnit = size.nonScaledSp
