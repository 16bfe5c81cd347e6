/*
 * Renders one of four unrelated pieces of UI from a single composable, chosen by mode, with the
 * meaning of payload, extra, stableValue and onEvent depending on the branch. Mode 1 is a network
 * image, 2 is a settings group, 3 is a focus-tracked input field, and 0 is the full event list
 * screen. Each branch first casts the three Any parameters to the types it needs, then builds its
 * UI from them. Actions from the UI go back through the cast callbacks.
 */
package app.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.image.ImageContent
import app.ui.image.ImageSizes
import app.ui.image.LocalImageLoader
import app.ui.image.NetworkImage
import app.ui.input.InputField
import app.ui.input.InputFieldState
import app.ui.settings.ActionItem
import app.ui.settings.ItemDivider
import app.ui.settings.SettingsAction
import app.ui.settings.SettingsData
import app.ui.settings.TextItem
import app.ui.settings.ToggleItem
import app.ui3.AppFonts
import app.ui3.appColors
import app.ui.theme.appTheme
import app.ui.theme.screenBackground
import org.lannera.viwin.R

/**
 * Callers must pass argument types that match mode, or the casts throw ClassCastException. For the
 * generic targets (function types, List, MutableState) only the raw class is checked at the cast,
 * so a wrong element or parameter type fails later, where the value is used.
 */
@Composable
fun EventListComposable(
    mode: Int,
    payload: Boolean,
    extra: Any,
    stableValue: Any,
    onEvent: Any,
) {
    // The when has no else branch, so a mode outside 0 to 3 matches nothing and the composable
    // emits no UI at all.
    when (mode) {
        1 -> {
            val sizes = extra as ImageSizes
            val model = stableValue as String
            val description = onEvent as String

            // Here payload only picks the size: true gives sizes.large and false gives
            // sizes.small. Crop scales the image to fill that square and trims the overflow. The
            // placeholder drawable is referenced by its raw resource id.
            NetworkImage(
                model = model,
                imageLoader = LocalImageLoader.current,
                contentDescription = description,
                modifier = Modifier.size(if (payload) sizes.large else sizes.small),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = 2131231270),
                content = { ImageContent(sizes, description) }
            )
        }

        2 -> {
            val text = extra as String
            val onAction = stableValue as (SettingsAction) -> Unit
            val data = onEvent as SettingsData

            // The background comes before the padding in the modifier chain, so it also fills the
            // 20dp horizontal inset and not just the content.
            Column(
                modifier = Modifier
                    .background(appTheme().colors.background, RectangleShape)
                    .padding(horizontal = 20.dp)
            ) {
                // Here payload is the toggle's current state. Each child's callback wraps its
                // event in a different SettingsAction, so one onAction handler can tell a toggle,
                // a text change and a selection apart.
                ToggleItem(payload, { onAction(SettingsAction.Toggle) })
                ItemDivider()
                // TextChanged carries the newly entered value, so the handler receives the text
                // itself rather than just a notice that it changed.
                TextItem(text, true, data, { value -> onAction(SettingsAction.TextChanged(value)) })
                // The action item shows data.selection. Tapping it sends only Select, with no
                // value, so the handler must already know what to open.
                ActionItem(data.selection, { onAction(SettingsAction.Select) })
            }
        }

        3 -> {
            val requester = extra as FocusRequester
            val inputState = stableValue as InputFieldState
            val focused = onEvent as MutableState<Boolean>

            // Here payload picks the keyboard action: true shows Next, for moving on to another
            // field, and false shows Done.
            InputField(
                inputState,
                true,
                if (payload) ImeAction.Next else ImeAction.Done,
                Modifier
                    .focusRequester(requester)
                    .onFocusChanged { focused.value = it.isFocused }
            )
        }
        // In the list screen, payload means "no events to show", body draws one row per element,
        // and action is the click handler for the round header button.
        0 -> {
            val events = extra as List<EventElement>
            val body = stableValue as (stableEvent: EventElement) -> Unit
            val action = onEvent as () -> Unit
            val isEmpty = payload

            Column(
                modifier = Modifier.fillMaxSize().screenBackground(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Box stacks the button and the title. The title spans the full width, so its
                // centred text is centred on the screen, not on the space to the right of the
                // button.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A 48dp size with a 24dp corner radius makes the button a circle. Zero
                    // content padding keeps the default button padding from squeezing the icon.
                    Button(
                        onClick = action,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().buttonBackground,
                            contentColor = appColors().text
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }

                    Text(
                        text = stringResource(R.string.retry),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = appColors().text,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily,
                        textAlign = TextAlign.Center,
                    )
                }

                // Only the flag decides which branch is shown. In the empty branch the events list
                // is not read, even if it holds elements.
                if (isEmpty) {
                    // Empty state, centred between two flexible spacers
                    Spacer(modifier = Modifier.weight(1f))

                    Column(
                        modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Bold 17sp headline padded 16dp at the sides; the 14sp secondary-colour
                        // line below adds a 4dp top gap and wider 24dp side padding.
                        Text(
                            text = stringResource(R.string.signed_up_on_faviwe),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            color = appColors().text,
                            fontSize = 17.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily,
                            textAlign = TextAlign.Center,
                        )

                        Text(
                            text = stringResource(R.string.events_have_occured_in_the_past_24_hours),
                            modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                            color = appColors().textSecondary,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // This spacer's weight must match the first one. Both take equal shares of the
                    // height left under the header, and unequal weights would push the message off
                    // centre.
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    // fillMaxSize inside the Column takes only the height left under the header.
                    // Rows are added without a key, so the list identifies them by position.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(events) { event -> body(event) }
                    }
                }
            }
        }
    }
}
