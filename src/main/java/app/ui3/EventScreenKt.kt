/*
 * Renders the notifications screen with Compose. EventScreen observes the view model's store and
 * starts two effects that hand the list state and the navigation, dialog and snackbar callbacks to
 * the view model. It then shows either a full-screen loader or a header with a back button above a
 * lazy list. All notification groups are flattened into one list drawn row by row with EventItem,
 * which puts a divider under every row but the last. Two standalone helpers follow:
 * finalTextConstraints derives text layout constraints from incoming ones, and rangeAfterDelete
 * adjusts a text range for a deletion.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.appFontFamily
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import model.Notification
import app.navigation5.Dialog as DialogScreen
import app.notifications.NotificationsViewModel
import app.notifications.collectScreenEffects
import app.notifications.handleScreenIntents
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

@Composable
fun EventScreen(
    viewModel: NotificationsViewModel,
    openDialogScreen: (DialogScreen) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (String) -> Unit,
    popBackStack: () -> Unit,
) {
    val context = LocalContext.current
    // Reading the store through the delegate makes the screen recompose on each emission,
    // switching between the loader and the list.
    val uiState by viewModel.store.collectAsState()
    val listState = rememberLazyListState()
    // Keyed on listState, which rememberLazyListState keeps for the life of the composition, so
    // this collector starts once and is cancelled when the screen leaves composition.
    LaunchedEffect(listState) {
        viewModel.collectScreenEffects(
            uiEffects = viewModel.store,
            listState = listState,
        )
    }
    // Keyed on Unit, so the callbacks captured on the first composition stay in use; new lambdas
    // passed on recomposition do not restart this effect.
    LaunchedEffect(Unit) {
        viewModel.handleScreenIntents(
            context = context,
            openDialogScreen = openDialogScreen,
            dialogConfirmButtonAction = dialogConfirmButtonAction,
            dialogDismissButtonAction = dialogDismissButtonAction,
            popBackStack = popBackStack,
            showSnackBar = showSnackBar,
        )
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(LOCAL_APP_COLOR_SCHEME.background)
    ) {
        // While loading, the loader replaces the whole screen, back button included.
        if (uiState.isLoading) {
            CircularLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LOCAL_APP_COLOR_SCHEME.background),
                showBackground = false,
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .screenContainer(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                ) {
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LOCAL_APP_COLOR_SCHEME.buttonBackground,
                            contentColor = LOCAL_APP_COLOR_SCHEME.textPrimary,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    // The title fills the header width and is centred, so it sits mid-screen
                    // regardless of the back button at the start.
                    Text(
                        text = stringResource(R.string.notifications),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = LOCAL_APP_COLOR_SCHEME.textPrimary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
                // Groups are concatenated in the iteration order of the map's values, each keeping
                // its own item order.
                val notifications = uiState.notifications.values.map { it.items }.flatten()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // Comparing with lastIndex marks only the final row.
                    itemsIndexed(notifications) { index, notification ->
                        EventItem(notification, index == notifications.lastIndex)
                    }
                }
            }
        }
    }
}

@Composable
fun EventItem(screen: Notification, showBottomDivider: Boolean) {
    val context = LocalContext.current

    val itemHeaderArgs = screen.content

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the title all remaining width, keeping the action button at the end
            // of the row.
            Text(
                text = itemHeaderArgs.title,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                color = LOCAL_APP_COLOR_SCHEME.textPrimary,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start,
            )

            // A button appears only for actions of type "event-detail"; any other type, or a null
            // action, leaves the title alone in the row.
            itemHeaderArgs.action?.let { actionButtonText ->
                when (actionButtonText.type) {
                    "event-detail" -> {
                        AppButton(
                            modifier = Modifier
                                .widthIn(min = 1.dp),
                            text = stringResource(R.string.see_more),
                            onClick = { actionButtonText.open(context) },
                            size = ButtonSize.ULTRA_SMALL,
                            enabled = true,
                            style = ButtonStyle.JUST_TEXT_WITHOUT_PADDING,
                            backgroundColor = ButtonBackgroundColor.NON,
                            contentColor = ButtonContentColor.BLUE,
                            strokeColor = ButtonStrokeColor.NON,
                            maxLines = 1,
                        )
                    }
                    else -> {}
                }
            }
        }
        Text(
            text = itemHeaderArgs.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = LOCAL_APP_COLOR_SCHEME.textPrimary,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
        )
        // True only for the last row: the spacer keeps the same 12dp bottom gap without a line,
        // while other rows get a divider.
        if (showBottomDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )
        } else {
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = LOCAL_APP_COLOR_SCHEME.divider
            )
        }
    }
}

/**
 * Constraints for laying out text: the width is bounded only when the text wraps or ellipsizes.
 */
fun finalTextConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float
): Constraints {
    // The parent's width is used only when the text wraps or ellipsizes and that width is bounded;
    // otherwise the width is treated as unbounded.
    var maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
        constraints.maxWidth
    } else {
        Int.MAX_VALUE
    }
    // Unless the width is fixed, it becomes the intrinsic width rounded up and clamped: with
    // bounds 0..300 and intrinsic 120.4 it is 121, with intrinsic 500 it is 300, and for
    // non-wrapping text it stays 500.
    if (constraints.minWidth != maxWidth) {
        maxWidth = ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
    }
    val maxHeight = constraints.maxHeight
    // min(0, 262142) is 0, so the produced constraints always start at zero width.
    val minWidth = min(0, 262142)
    // Caps a finite width at 262142 and keeps Int.MAX_VALUE as the unbounded marker.
    val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    // When the width is unbounded, the height limit is looked up for the zero minimum width
    // instead.
    val maxAllowedHeight = maxAllowedForSize(if (boundedMaxWidth == Int.MAX_VALUE) minWidth else boundedMaxWidth)
    // The parent's height limits the result only if it is finite, and then the result never
    // exceeds maxAllowedHeight.
    val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(maxAllowedHeight, maxHeight) else Int.MAX_VALUE
    // The minimum height passed is the smaller of maxAllowedHeight and 0.
    return createConstraints(minWidth, boundedMaxWidth, min(maxAllowedHeight, 0), boundedMaxHeight)
}

/**
 * Shifts or shrinks [range] so that it stays valid after the text in [deletedRange] is removed.
 */
fun rangeAfterDelete(range: TextRange, deletedRange: TextRange): TextRange {
    // Using min and max means a reversed range comes back in forward order.
    var start = range.min
    var end = range.max
    // The ranges overlap when each starts before the other ends; a collapsed cursor strictly
    // inside the deletion counts as overlapping.
    if (deletedRange.min < range.max && range.min < deletedRange.max) {
        if (deletedRange.min <= range.min && range.max <= deletedRange.max) {
            // The deletion covers the whole range, so it collapses to the deletion start: [4,6)
            // with [2,8) deleted becomes [2,2).
            start = deletedRange.min
            end = start
        } else if (range.min <= deletedRange.min && deletedRange.max <= range.max) {
            // The deletion lies inside the range, so only the end moves: [2,10) minus [4,6) gives
            // [2,8).
            end -= deletedRange.length
        } else {
            val deletedStart = deletedRange.min
            // Here start is already below deletedRange.max, so the choice rests on whether the
            // deletion begins after start and cuts the tail: [2,6) minus [4,8) gives [2,4).
            if (start >= deletedRange.max || deletedStart > start) {
                end = deletedRange.min
            } else {
                // The deletion cuts the head, so the range starts where the deletion began and
                // loses the deleted length: [4,10) minus [2,6) gives [2,6).
                start = deletedRange.min
                end -= deletedRange.length
            }
        }
    } else if (end > deletedRange.min) {
        // The range lies wholly after the deletion and shifts left by its length: [8,10) minus
        // [2,4) gives [6,8). A range ending at or before the deletion start is returned unchanged.
        start -= deletedRange.length
        end -= deletedRange.length
    }
    return TextRange(start, end)
}
