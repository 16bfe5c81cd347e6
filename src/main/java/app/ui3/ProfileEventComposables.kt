/*
 * Small Compose building blocks for the profile and event screens: a cropped network image with
 * one placeholder for every non-image state, a text size that follows screen width, an
 * icon-and-text row, a "see all" button and a tab row. The button and the tabs read their colors
 * from UiHelpers.createColorScheme() on each composition. Text styling uses AppFonts.fontFamily
 * throughout. The pieces share no state, and the tabs keep none of their own: the caller holds the
 * selected index and updates it from the callback.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

/** Loads [url] over the network; [placeholder] stands while it loads, when it fails and when [url] is null. */
@Composable
fun NetworkImage(
    url: String?,
    modifier: Modifier,
    contentDescription: String?,
    placeholder: Painter
) {
    // ContentScale.Crop keeps the picture's aspect ratio and fills the whole modifier box,
    // trimming whatever overflows, so the box's size decides what is shown.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop
    )
}

/** [value] sp scaled with the screen width against a 360dp design width, kept between 0.85 and 1.2 times. */
@Composable
fun responsiveSp(value: Int): TextUnit {
    // Worked numbers: a 411dp-wide screen gives 411/360 ≈ 1.14, so 14 becomes about 16sp; 300dp
    // gives 0.83, raised to 0.85; 480dp gives 1.33, capped at 1.2. The value is read again
    // whenever the configuration changes.
    val scale = (LocalConfiguration.current.screenWidthDp / 360f).coerceIn(0.85f, 1.2f)
    return (value * scale).sp
}

/** An icon and a text in one row; the icon before or after the text. */
@Composable
fun IconLabel(
    modifier: Modifier,
    text: String,
    icon: Painter,
    tint: Color,
    iconAtStart: Boolean,
    fillWidth: Boolean,
    singleLine: Boolean,
    underlined: Boolean
) {
    // With fillWidth the row spans its parent and the text gets weight(1f), so a trailing icon is
    // pushed to the far end and long text is ellipsized before it; without it, the row wraps its
    // content.
    Row(
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly one of the two icon branches runs. The 4dp padding always sits on the icon's
        // side facing the text.
        if (iconAtStart) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(16.dp), tint = tint)
        }
        // maxLines of Int.MAX_VALUE means no line limit, so the ellipsis only appears in
        // single-line mode.
        Text(
            text = text,
            modifier = if (fillWidth) Modifier.weight(1f) else Modifier,
            color = tint,
            fontSize = 13.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            textDecoration = if (underlined) TextDecoration.Underline else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE
        )
        if (!iconAtStart) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(16.dp), tint = tint)
        }
    }
}

/** The "see all" text button of a section header. */
@Composable
fun SeeAllButton(onClick: () -> Unit) {
    // The same primary color tints both the ripple and the text.
    val colorScheme = UiHelpers.createColorScheme()
    // clickable is applied before padding, so the 8dp padding is part of the tap area. The
    // interaction source is remembered so it survives recomposition.
    Text(
        text = stringResource(id = 2131952803),
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorScheme.primary),
                onClick = onClick
            )
            .padding(8.dp),
        color = colorScheme.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}

/** A tab per title; [onSelect] gets the tapped tab's index. */
@Composable
fun EventTabs(
    modifier: Modifier,
    titles: List<String>,
    selected: Int,
    onSelect: (Int) -> Unit
) {
    // The tabs sit on a transparent container, so the screen behind shows through, and primary is
    // used for content and indicator.
    val colorScheme = UiHelpers.createColorScheme()
    // The index handed to TabRow is clamped into the list. For example, 5 with three titles
    // becomes 2, and -1 becomes 0. With no titles the upper bound is kept at 0 rather than -1.
    TabRow(
        selectedTabIndex = selected.coerceIn(0, (titles.size - 1).coerceAtLeast(0)),
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = colorScheme.primary
    ) {
        // Each tab compares its index with the unclamped selected value, and a tap reports that
        // index without changing any state here.
        titles.forEachIndexed { index, title ->
            Tab(
                selected = index == selected,
                onClick = { onSelect(index) },
                text = {
                    Text(
                        text = title,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily,
                        maxLines = 1
                    )
                }
            )
        }
    }
}
