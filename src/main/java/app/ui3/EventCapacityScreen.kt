/*
 * Renders a screen for choosing an event's capacity, and adds small standalone helpers for radix
 * checks, message parse errors and character tests. The screen reads its state from
 * EventCapacityViewModel as a flow and sends each user action back to it: tapping a preset row
 * calls onItemSelected, typing calls onCustomCapacityChanged, and the save button calls
 * onSaveClicked. Row highlighting, the text field value and the save button's enabled flag all
 * come from that state, so the view model decides what the screen shows. On first composition the
 * incoming capacity string is handed to the view model together with the navigate-back callback.
 * The helper functions share no state with the screen or with one another.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewentity.EventCapacityItemViewEntity
import app.eventcapacity.EventCapacityViewModel
import app.protocol.MessageErrorCode
import app.protocol.MessageParseException
import app.ui3.appFontFamily
import java.util.Locale
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

/**
 * Holds no state of its own and rebuilds the whole layout from the view model's current state on
 * each recomposition.
 */
@Composable
fun EventCapacityContent(
    viewModel: EventCapacityViewModel,
    content: @Composable (Boolean) -> Unit,
    navigateBackWithInformation: (String) -> Unit,
    popBackStack: () -> Unit,
    incomingCapacity: String?,
) {
    // Each new value emitted by the view model triggers recomposition, so the highlighted row, the
    // field text and the save button follow it.
    val screenState by viewModel.state.collectAsState()

    // Called on every recomposition with true, before any of this screen's layout is emitted.
    content(true)

    // Runs once when the screen enters the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, the block starts again only if the screen leaves and re-enters
        // composition, and it is cancelled when the screen leaves. The view model is the receiver
        // here, so ApplyIncomingUsernameCapacity is resolved against it and gets the incoming
        // string, which may be null, plus the navigate-back callback.
        with(receiver = viewModel) { ApplyIncomingUsernameCapacity(incomingCapacity, navigateBackWithInformation) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = appColors().backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .topInset()
                .applySideInsets(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back button is pinned to the start edge while the title spans the full width and
            // is centred, so the title stays centred on screen regardless of the button.
            Box(
                modifier = Modifier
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
                        containerColor = appColors().backgroundSecondary,
                        contentColor = appColors().textPrimary
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.event_capacity_title),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    color = appColors().textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            Text(
                text = stringResource(R.string.event_capacity_subtitle),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = appColors().textSecondary,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )

            // Built inside composition because stringResource can only be read there, so the list
            // is recreated on each recomposition. The three bounded rows share one format string:
            // for UP_TO_25_TICKETS its capacity value is the format argument, formatted with the
            // device's default locale. The UNLIMITED row uses its own string with no argument.
            val eventCapacityItemList = listOf(
                EventCapacityItemViewEntity(
                    type = EventCapacityType.UP_TO_25_TICKETS,
                    text = String.format(
                        locale = Locale.getDefault(),
                        format = stringResource(R.string.reservation_event_up_to),
                        EventCapacityType.UP_TO_25_TICKETS.capacity
                    )
                ),

                EventCapacityItemViewEntity(
                    type = EventCapacityType.UP_TO_100_TICKETS,
                    text = String.format(
                        locale = Locale.getDefault(),
                        format = stringResource(R.string.reservation_event_up_to),
                        EventCapacityType.UP_TO_100_TICKETS.capacity
                    )
                ),
                EventCapacityItemViewEntity(
                    type = EventCapacityType.UP_TO_250_TICKETS,
                    text = String.format(
                        locale = Locale.getDefault(),
                        format = stringResource(R.string.reservation_event_up_to),
                        EventCapacityType.UP_TO_250_TICKETS.capacity
                    )
                ),
                EventCapacityItemViewEntity(
                    type = EventCapacityType.UNLIMITED,
                    text = stringResource(R.string.reservation_event_unlimited)
                )
            )
            // A row is highlighted only when the state's type equals that row's type; if the
            // state's type matches none of the four, no row is highlighted. Tapping passes the
            // whole item, type and text, to the view model.
            eventCapacityItemList.forEach { item ->
                SettingsItem(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .fillMaxWidth(),
                    title = item.text,
                    icon = null,
                    subtitle = null,
                    isHighlighted = screenState.eventCapacityType == item.type,
                    isEnabled = true
                ) {
                    viewModel.onItemSelected(item)
                }
            }

            Text(
                text = stringResource(R.string.event_capacity_custom_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = appColors().textSecondary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )

            // The field shows only what the state holds, so a keystroke appears only after
            // onCustomCapacityChanged updates that state. The number keyboard type only chooses
            // the soft keyboard layout; any filtering of the text is up to the view model.
            InputTextField(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                label = stringResource(R.string.event_capacity_custom_hint),
                value = screenState.capacityEditText,
                maxLines = 1,
                isError = false,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = null,
                onValueChange = { viewModel.onCustomCapacityChanged(it) }
            )

            // imePadding gives the spacer the keyboard's height while the keyboard is open,
            // pushing the bottom block above it.
            Spacer(modifier = Modifier.imePadding())

            // The bottom block paints the primary background and adds bottom inset padding, so the
            // divider and save button sit clear of the system bar.
            Column(
                modifier = Modifier
                    .bottomInsetPadding()
                    .background(color = appColors().backgroundPrimary)
                    .fillMaxWidth()
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = appColors().divider
                )

                // Enabled only when the state says so; the function reference forwards the click
                // to onSaveClicked with no arguments.
                AppButton(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.LARGE,
                    enabled = screenState.confirmButtonIsEnabled,
                    contentColor = ButtonContentColor.NEUTRAL0,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                    text = stringResource(R.string.event_capacity_save),
                    isLoading = false,
                    onClick = viewModel::onSaveClicked
                )
            }
        }
    }
}

/**
 * Accepts radix values 2 through 36 inclusive; 10 passes, while 1 or 37 throws
 * IllegalArgumentException with the accepted range in the message.
 */
fun checkRadix(radix: Int) {
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Builds but does not throw a MessageParseException for a data element whose format or value is
 * invalid, passing the fixed code 203 and the caller's optional detail; the caller must throw it.
 */
fun invalidDataElementError(detail: String?): MessageParseException {
    val errorCode = MessageErrorCode.UnrecognizedCriticalMessageExtensions
    return MessageParseException(
        "Data element not in the required format or value is invalid as defined in Table A.1",
        203,
        detail
    )
}

/**
 * Same pattern for a required element that is absent, using the fixed code 201; the returned
 * exception still has to be thrown by the caller.
 */
fun missingDataElementError(detail: String?): MessageParseException {
    val errorCode = MessageErrorCode.UnrecognizedCriticalMessageExtensions
    return MessageParseException(
        "A message element required as defined in Table A.1 is missing from the message.",
        201,
        detail
    )
}

fun decimalDigitToInt(c: Char): Int {
    // Character.digit with radix 10 returns -1 for any non-digit and maps Unicode decimal digits,
    // not only ASCII 0 to 9, to their values; '7' gives 7.
    val digit = Character.digit(c.code, 10)
    // A negative result means the char is not a digit, so the function throws rather than
    // returning -1.
    if (digit < 0) {
        throw IllegalArgumentException("Char $c is not a decimal digit")
    }
    return digit
}

fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    // Identical chars match whether or not ignoreCase is set, which skips the case conversions.
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // With ignoreCase, 'a' and 'A' both uppercase to 'A' and match on the first comparison. The
    // second comparison, on the lowercased forms, catches characters whose uppercase forms differ
    // but whose lowercase forms agree.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}
