/*
 * Draws the info parts of the event detail screen from an EventInformationViewEntity and the
 * screen state. renderEventDetails lays out a bordered row of date, start time and duration with a
 * caption row below, and renderEventStats does the same with the countdown and the duration. Both
 * measure their bordered row after layout and feed that height back to size the vertical dividers.
 * renderProgressSteps draws one bar per cover and restarts ProgressAnimationCoroutine when the
 * shown cover changes. formatDuration, used by both rows, turns the duration text into a localized
 * phrase.
 */
package app.events.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entity.EventInformationViewEntity
import app.events.screens.EventDetailScreenState
import app.ui.utils.pxToDp
import app.ui3.appColors
import app.ui3.appFontFamily
import theme.infoIconSize
import java.util.Locale

// The event details' info rows, stats and cover progress, moved out of EventDetailsComposablesKt.kt
// (which stays out of the build) unchanged but for the names they read.

@Composable
fun renderEventDetails(event: EventInformationViewEntity) {
    // Height of the info row in pixels, used for the vertical dividers between its columns
    val rowHeight = rememberSaveable { mutableIntStateOf(0) }
    // The top padding separates this block from the content above it.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        // After each layout the measured height in pixels is written to rowHeight, which
        // recomposes the dividers. On the first frame it is still 0, so the dividers start with no
        // height. rememberSaveable keeps the last value across a configuration change.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
                .onGloballyPositioned { rowHeight.intValue = it.size.height },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 0.6, 0.3 and 0.3 sum to 1.2, so the date column gets 0.6/1.2 = half the
            // width and the other two a quarter each.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                    .weight(0.6f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each column stacks an icon sized by infoIconSize over its value, which sits 12
                // dp below.
                Icon(
                    painter = painterResource(2131230913),
                    contentDescription = null,
                    modifier = Modifier.infoIconSize(),
                    tint = appColors().content,
                )
                // The start date is shown as the entity gives it, with no formatting here.
                Text(
                    text = event.startDateTime,
                    modifier = Modifier.padding(top = 12.dp),
                    color = appColors().content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
            // pxToDp turns the measured pixel height into dp, so the divider spans the whole row.
            VerticalDivider(
                modifier = Modifier.height(pxToDp(rowHeight.intValue)),
                thickness = 1.dp,
                color = appColors().border,
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                    .weight(0.3f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(2131230946),
                    contentDescription = null,
                    modifier = Modifier.infoIconSize(),
                    tint = appColors().content,
                )
                // Keeps only the first two colon parts: "18:30:00" becomes "18:30", and a value
                // with no colon shows unchanged.
                Text(
                    text = event.startTime.split(":").take(2).joinToString(":"),
                    modifier = Modifier.padding(top = 12.dp),
                    color = appColors().content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
            VerticalDivider(
                modifier = Modifier.height(pxToDp(rowHeight.intValue)),
                thickness = 1.dp,
                color = appColors().border,
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(0.3f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(2131231112),
                    contentDescription = null,
                    modifier = Modifier.infoIconSize(),
                    tint = appColors().content,
                )
                // The duration text comes from formatDuration, the same as in the stats row.
                Text(
                    text = formatDuration(event),
                    modifier = Modifier.padding(top = 12.dp),
                    color = appColors().content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The caption row reuses the 0.6, 0.3 and 0.3 weights, so each caption sits under its
        // column; its paddings differ slightly from the row above.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131951802),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(0.6f),
                color = appColors().caption,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(2131952777),
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .weight(0.3f),
                color = appColors().caption,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(2131951822),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(0.3f),
                color = appColors().caption,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Uses the same measured-divider layout as renderEventDetails with two columns; weights 0.6 and
 * 0.4 give the countdown 60% and the duration 40% of the width.
 */
@Composable
fun renderEventStats(event: EventInformationViewEntity) {
    // Height of the info row in pixels, used for the vertical divider between its columns
    val rowHeight = rememberSaveable { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
                .onGloballyPositioned { rowHeight.intValue = it.size.height },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                    .weight(0.6f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The countdown icon and text use the highlight colour, which sets them apart from
                // the duration.
                Icon(
                    painter = painterResource(2131230946),
                    contentDescription = null,
                    modifier = Modifier.infoIconSize(),
                    tint = appColors().highlight,
                )
                // Parts are "HH:mm:ss"; a leading zero is dropped from each part
                val remainingTimeParts = event.remainingTimeToStart.split(":")
                // The value is a Char when the part starts with 0 ("05" gives '5') and the String
                // otherwise ("12"), hence Any. The split needs three parts, and a part that starts
                // with 0 needs a second character, or indexing throws.
                val hours: Any = if (remainingTimeParts[0].startsWith("0")) remainingTimeParts[0][1] else remainingTimeParts[0]
                // Minutes and seconds follow the same leading-zero rule as hours.
                val minutes: Any = if (remainingTimeParts[1].startsWith("0")) remainingTimeParts[1][1] else remainingTimeParts[1]
                val seconds: Any = if (remainingTimeParts[2].startsWith("0")) remainingTimeParts[2][1] else remainingTimeParts[2]
                // Hours of exactly "1" pick the first format resource. For example, "01:20:05"
                // gives hours '1', minutes "20", seconds '5' and this format.
                val remainingTimeText = if (hours.toString() == "1") {
                    String.format(Locale.getDefault(), stringResource(2131952820), hours, minutes, seconds)
                } else {
                    // Any other hours value, including '0' from "00", takes this second format.
                    String.format(Locale.getDefault(), stringResource(2131952823), hours, minutes, seconds)
                }
                Text(
                    text = remainingTimeText,
                    modifier = Modifier.padding(top = 12.dp),
                    color = appColors().highlight,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Sized from rowHeight, like the details row's dividers.
            VerticalDivider(
                modifier = Modifier.height(pxToDp(rowHeight.intValue)),
                thickness = 1.dp,
                color = appColors().border,
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(0.4f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(2131231112),
                    contentDescription = null,
                    modifier = Modifier.infoIconSize(),
                    tint = appColors().content,
                )
                // Shows the same duration text as the details row, aligned to the start here.
                Text(
                    text = formatDuration(event),
                    modifier = Modifier.padding(top = 12.dp),
                    color = appColors().content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
        }
        // The captions use the 0.6 and 0.4 weights of the columns above.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131952225),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(0.6f),
                color = appColors().caption,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(2131951822),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(0.4f),
                color = appColors().caption,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * openFileManagerIntent is only handed to ProgressAnimationCoroutine; the detail screen passes
 * viewModel::advance.
 */
@Composable
fun renderProgressSteps(
    modifier: Modifier,
    uiState: EventDetailScreenState,
    openFileManagerIntent: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Progress of the cover that is currently shown
        val currentProgress = remember { mutableFloatStateOf(0f) }
        // Keyed on the shown cover index: a new cover cancels the running animation and starts
        // another. currentProgress is remembered and not reset here.
        LaunchedEffect(uiState.currentShowingCoverIndex) {
            // Gets the callback, the state as of this launch and the mutable progress it writes
            // to.
            ProgressAnimationCoroutine(openFileManagerIntent, uiState, currentProgress)
        }
        // Reading floatValue here recomposes the row on each progress update.
        val progress = currentProgress.floatValue
        val weights = ArrayList<Float>()
        val maxIndex = uiState.maximumCoverIndex
        // The range is inclusive, so there are maximumCoverIndex + 1 bars. Covers before the shown
        // one are full, the shown one has the current progress and later ones are empty: maxIndex
        // 2, shown 1 and progress 0.4 give [1, 0.4, 0].
        for (index in 0..maxIndex) {
            val currentShowingIndex = uiState.currentShowingCoverIndex
            when {
                index == currentShowingIndex -> weights.add(progress)
                index < currentShowingIndex -> weights.add(1f)
                else -> weights.add(0f)
            }
        }
        // Equal weights give every bar the same width, and each bar reads its own fraction.
        weights.forEach { fraction ->
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                color = appColors().background,
                trackColor = appColors().progressTrack,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}

/**
 * Needs at least two colon parts, hours then minutes, or indexing throws.
 */
@Composable
fun formatDuration(event: EventInformationViewEntity): String {
    // Parts are "HH:mm"; a leading zero is dropped from each part
    val duration = event.duration.split(":")
    // "02" becomes the Char '2', while "10" stays the String "10".
    val hours: Any = if (duration[0].startsWith("0")) duration[0][1] else duration[0]
    // Minutes follow the same rule; "00" becomes '0', but the branches below test the unstripped
    // text.
    val minutes: Any = if (duration[1].startsWith("0")) duration[1][1] else duration[1]
    // Hours of "1" pick the first pair of formats and any other count the second pair. Within each
    // pair, minutes of exactly "00" choose the hours-only format, so "01:00" gives the first
    // format with 1.
    return if (hours.toString() == "1") {
        if (duration[1] == "00") {
            String.format(Locale.getDefault(), stringResource(2131952818), hours)
        } else {
            String.format(Locale.getDefault(), stringResource(2131952819), hours, minutes)
        }
    } else {
        // "02:05" reaches the last branch with hours '2' and minutes '5', while "02:00" uses the
        // hours-only format here.
        if (duration[1] == "00") {
            String.format(Locale.getDefault(), stringResource(2131952821), hours)
        } else {
            String.format(Locale.getDefault(), stringResource(2131952822), hours, minutes)
        }
    }
}
