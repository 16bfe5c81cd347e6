/*
 * Draws one of several small Compose fragments used by the event, profile, hobby, personal-details
 * and certificates screens. The integer variant fixed at construction picks which fragment, and
 * every fragment reads or writes the one MutableState<Any?> passed in. invoke dispatches on the
 * variant, and each branch casts the state value to the type it expects, so pairing a variant with
 * a state of another type throws ClassCastException during composition. The fading branches build
 * a second instance on the same state with another variant and invoke it inside
 * AnimatedVisibility, so the card and its fade share one state. The action icon, toggle label and
 * bottom-sheet branches treat the state as a Boolean: the icon writes true, the sheet's close icon
 * writes false, and the label reads it.
 */
package app.map.events2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.mapbox.geojson.Point
import java.util.Locale
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import app.event.create.EventStepsState
import app.photoselector.PersonalDetailsScreenState
import app.state2.AddHobbyScreenState
import app.geo.model.ReverseGeocodingViewEntity
import app.map2.MapComposables
import app.ui.event.EditEventScreenState
import profile3.CompleteProfileInformationState
import feedback.CertificatesScreenState
import app.ui3.CompiledButtons as ButtonComposables
import app.ui3.UiHelpers
import app.ui3.AppFontFamily
import app.ui3.appColors
import app.theme.iconTouchTarget
import app.ui3.errorMessageRes
import app.ui3.isLoading
import app.ui3.photoUri
import app.ui3.photoUrl

// Lambda variant 0 → edit-event location header text.
// Lambda variant 1 → edit-event selected location map card.
// Lambda variant 2 → edit-event location map card, faded in and out.
// Lambda variant 3 → bottom-sheet content (ModalSheetContent).
// Lambda variant 4 → toggle button label.
// Lambda variant 5 → event-steps location header text.
// Lambda variant 6 → event-steps selected location map card.
// Lambda variant 7 → event-steps location map card, faded in and out.
// Lambda variant 8 → action icon button.
// Lambda variant 9 → profile photo button.
// Lambda variant 10 → emoji text button.
// Lambda variant 11 → personal details photo button.
// Lambda variant 12 (else) → certificates title.
class CertificateScreenContent(
    val state: MutableState<Any?>,
    val variant: Int,
) {
    /**
     * Header for the event-steps location section. When the state's geocoding entity has a first
     * result it shows the selected-location string, otherwise the choose-location string. A null
     * entity, a null result list and an empty list all give the choose-location text, because the
     * safe calls and getOrNull(0) each yield null in those cases.
     */
    @Composable
    private fun renderItemHeader() {
        // Precondition: the shared state must hold an EventStepsState here, or the cast throws.
        val s = state.value as EventStepsState
        Text(
            text = if (s.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(0) != null) {
                stringResource(R.string.selected_location)
            } else {
                stringResource(R.string.choose_location)
            },
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
            color = appColors().neutral10,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
        )
    }

    /**
     * Shared by variants 1 and 6, which pass in the geocoding entity from their own state type.
     * Only the first geocoding result is used. It positions a non-interactive map, a centered pin,
     * the place name and the joined address inside a rounded, bordered card.
     */
    @Composable
    private fun renderMapCard(reverseGeocoding: ReverseGeocodingViewEntity?) {
        // Returns without drawing anything when the entity, its result list or the list's first
        // element is missing, so an empty result list leaves no card at all.
        val item = reverseGeocoding?.reverseGeocodingSolmeNia?.getOrNull(0) ?: return
        val lng = item.coordinateInformation.longitude
        val lat = item.coordinateInformation.latitude
        // Point.fromLngLat takes longitude first, so the argument order here matters. Swapping lng
        // and lat would move the camera to the wrong place.
        val viewportState = MapComposables.rememberMapViewportState(Point.fromLngLat(lng, lat))
        // The outer padding sits outside the clip and border, so the 16dp gap is left uncolored
        // and the border hugs the card itself.
        Column(modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)) {
            // Clip comes before border so the map corners are cut to the same 12dp radius that the
            // border outlines.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, appColors().neutral8, RoundedCornerShape(12.dp)),
            ) {
                // Fixed 240dp map area. The pin below is laid out inside this Box so it can be
                // aligned to its center.
                Box(modifier = Modifier.height(240.dp).fillMaxWidth()) {
                    // Scrolling and rotation are disabled and every callback is a no-op, so the
                    // map is a static preview that the user cannot move away from the chosen
                    // point.
                    MapComposables.LocationMap(
                        modifier = Modifier.height(240.dp).fillMaxSize(),
                        viewportState = viewportState,
                        isScrollEnabled = false,
                        isRotateEnabled = false,
                        onMapClick = {},
                        onMapLongClick = {},
                        onCameraChanged = {},
                    )
                    // The pin is drawn at the Box center. Because the viewport is centered on the
                    // result's coordinates, the pin marks that result.
                    MapComposables.LocationPin(Modifier.align(Alignment.Center), false) {}
                }
                Text(
                    text = item.name,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp).fillMaxWidth(),
                    color = appColors().textPrimary,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                )
                // Address lines are joined with a comma and space. For example, ["1 Main St",
                // "Springfield"] becomes "1 Main St, Springfield", and an empty list gives empty
                // text.
                Text(
                    text = item.formattedAddressLines.joinToString(", "),
                    modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 12.dp).fillMaxWidth(),
                    color = appColors().neutral2,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                )
            }
        }
    }

    /**
     * Fades the event-steps map card (variant 6) in and out on the same state. It mirrors variant
     * 2, which does the same with variant 1 for the edit-event screen.
     */
    @Composable
    private fun renderAnimatedContent(visible: Boolean) {
        AnimatedVisibilityContent(visible = visible, contentVariant = 6)
    }

    /**
     * Always-enabled round icon button. Its click replaces the shared state value with true, so
     * the state used with this variant must be the Boolean one that variant 4 and the sheet read.
     */
    @Composable
    private fun renderActionIcon() {
        ButtonComposables.RoundIconButton(
            isEnabled = true,
            painter = painterResource(2131231001),
            onClick = { state.value = true },
        )
    }

    /**
     * Profile photo picker with a circular 120dp image, a loading spinner, a status label and an
     * optional error line, all read from CompleteProfileInformationState.
     */
    @Composable
    private fun renderPhotoButton() {
        val s = state.value as CompleteProfileInformationState
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.size(120.dp)) {
                // The same painter serves as placeholder while loading and as fallback on error,
                // so a null or failing photoUri shows that image instead of a blank circle.
                AsyncImage(
                    model = s.photoUri,
                    contentDescription = null,
                    modifier = Modifier.size(120.dp).align(Alignment.Center).clip(CircleShape),
                    placeholder = painterResource(2131231110),
                    error = painterResource(2131231110),
                    contentScale = ContentScale.Crop,
                )
                // The 24dp spinner is overlaid on the center of the photo, not placed beside it,
                // and only while isLoading is true.
                if (s.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        color = appColors().textPrimary,
                        trackColor = appColors().progressTrack,
                    )
                }
            }
            // Label precedence is loading first, then an existing photo, then none. While loading,
            // the loading text wins even if photoUri is already set.
            Text(
                text = if (s.isLoading) {
                    stringResource(2131952799)
                } else if (s.photoUri != null) {
                    stringResource(R.string.edit_photo)
                } else {
                    stringResource(R.string.choose_photo)
                },
                modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                color = appColors().neutral1,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            // The error line is composed only when isValidResourceId accepts the id, which keeps
            // stringResource from being called with an id that fails that check.
            if (UiHelpers.isValidResourceId(s.errorMessageRes)) {
                Text(
                    text = stringResource(s.errorMessageRes),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().errorText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Shows the hobby's emoji large, at 72sp, above a fixed take-photo label. Nothing here is
     * clickable and no state is written.
     */
    @Composable
    private fun renderTextButton() {
        val s = state.value as AddHobbyScreenState
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // No color is passed, so the emoji text takes the default color from the surrounding
            // text style.
            Text(
                text = s.emojiText,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                fontSize = 72.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.take_photo),
                modifier = Modifier.padding(top = 8.dp, start = 24.dp, end = 24.dp),
                color = appColors().neutral1,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Personal-details counterpart of renderPhotoButton, with different state fields and a
     * fallback between a local uri and a remote url.
     */
    @Composable
    private fun renderImageButton() {
        val s = state.value as PersonalDetailsScreenState
        // The local photoUri wins over photoUrl. For example, with photoUri null and photoUrl set,
        // the remote image is loaded and the label switches to the edit text.
        val photoUri = s.photoUri ?: s.photoUrl
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.size(120.dp)) {
                AsyncImage(
                    model = photoUri,
                    contentDescription = null,
                    modifier = Modifier.size(120.dp).align(Alignment.Center).clip(CircleShape),
                    placeholder = painterResource(2131231110),
                    error = painterResource(2131231110),
                    contentScale = ContentScale.Crop,
                )
                // Loading here is driven by informationFetcherLoading rather than an isLoading
                // flag.
                if (s.informationFetcherLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        color = appColors().textPrimary,
                        trackColor = appColors().progressTrack,
                    )
                }
            }
            // Same precedence as the profile button: loading, then any photo from either source,
            // then the choose-photo text.
            Text(
                text = if (s.informationFetcherLoading) {
                    stringResource(2131952799)
                } else if (photoUri != null) {
                    stringResource(2131951826)
                } else {
                    stringResource(R.string.choose_photo)
                },
                modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                color = appColors().neutral1,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            // As above, the error text appears only for an id that isValidResourceId accepts.
            if (UiHelpers.isValidResourceId(s.errorMessageRes)) {
                Text(
                    text = stringResource(s.errorMessageRes),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().errorText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Entry point that dispatches on the constructor variant. Values 0 to 11 map to the numbered
     * branches, and any other value, including a negative one, falls to the certificates title.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        when (variant) {
            0 -> {
                // This local val shadows the state field, so inside this branch `state` is the
                // cast EditEventScreenState and not the MutableState.
                val state = state.value as EditEventScreenState
                Text(
                    text = if (state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(
                            0
                        ) != null
                    ) {
                        stringResource(R.string.selected_location)
                    } else {
                        stringResource(R.string.choose_location)
                    },
                    color = appColors().neutral10,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)
                )

            }

            1 -> {
                // Delegates to the shared map card using the edit-event state's geocoding entity.
                renderMapCard((state.value as EditEventScreenState).reverseGeocodingViewEntity)
            }

            // Wraps variant 1 in a 500ms fade, driven by shouldShowLocationInformation on the same
            // edit-event state.
            2 -> AnimatedVisibilityContent(
                visible = (state.value as EditEventScreenState).shouldShowLocationInformation,
                contentVariant = 1
            )

            // The bottom sheet ignores the state's contents and only writes false to it from its
            // close icon.
            3 -> ModalSheetContent()

            4 -> {
                // The state must hold a Boolean here. A true value comes from the action icon and
                // a false value from the sheet.
                val isChecked = state.value as Boolean
                // TextStyle.merge lets the argument's non-null decoration replace the first one,
                // so the final decoration is underline only. The explicit color, size, weight and
                // family arguments take precedence over fields in style.
                Text(
                    text = if (isChecked) stringResource(R.string.map_visible) else stringResource(
                        R.string.map_invisible
                    ),
                    color = appColors().textPrimary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                        .merge(TextStyle(textDecoration = TextDecoration.Underline))
                )
            }

            // Same text as variant 0, but read from EventStepsState.
            5 -> {
                renderItemHeader()
            }

            6 -> {
                // Event-steps counterpart of variant 1.
                renderMapCard((state.value as EventStepsState).reverseGeocodingViewEntity)
            }

            7 -> {
                // Event-steps counterpart of variant 2. The visibility flag comes from
                // EventStepsState.
                renderAnimatedContent(visible = (state.value as EventStepsState).shouldShowLocationInformation)
            }

            8 -> {
                // Writes true into the state on click. See renderActionIcon.
                renderActionIcon()
            }

            9 -> {
                // Requires a CompleteProfileInformationState in the state.
                renderPhotoButton()
            }

            10 -> {
                // Requires an AddHobbyScreenState in the state.
                renderTextButton()
            }

            11 -> {
                // Requires a PersonalDetailsScreenState in the state.
                renderImageButton()
            }

            else -> {
                // Fallback branch. It needs a CertificatesScreenState, and the title depends on
                // its certificate type.
                val s = state.value as CertificatesScreenState
                // The when over certificateType covers all three constants with no else, so adding
                // a constant to CertificateType will fail to compile until a title is added here.
                Text(
                    text = when (s.certificateType) {
                        CertificateType.SPORT -> stringResource(R.string.sport_certificates)
                        CertificateType.EDUCATIONAL -> stringResource(R.string.educational_certificates)
                        CertificateType.PERSONAL -> stringResource(R.string.person_certificates)
                    },
                    modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp).fillMaxWidth(),
                    color = appColors().sectionTitle,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
            }
        }
    }

    // Fades the map card of the given variant in and out.
    @Composable
    private fun AnimatedVisibilityContent(visible: Boolean, contentVariant: Int) {
        // Both enter and exit are 500ms fades. While hidden the content is removed from
        // composition, so the map card is rebuilt on every show.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            // A fresh instance on the same MutableState renders the inner variant, so the faded
            // card reads the state the outer branch checked. The AnimatedVisibility scope is
            // passed as the receiver argument.
            CertificateScreenContent(state, contentVariant)(this)
        }
    }

    /**
     * Static bottom-sheet body: a header with a close icon and a centered title, two sections of
     * rows split by dividers, and explanatory paragraphs. Only the close icon interacts with the
     * state.
     */
    @Composable
    private fun ModalSheetContent() {
        // Only the top two corners are rounded. The background is applied after the clip so it
        // follows that shape, and the padding after the background keeps the inner content off the
        // colored edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(13.dp, 13.dp, 0.dp, 0.dp))
                .background(appColors().sheetBackground)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The close icon has its own interaction source and a ripple tinted with the text
                // color. A click sets the shared state to false, the counterpart of the action
                // icon's true.
                Icon(
                    painter = painterResource(2131230927),
                    contentDescription = null,
                    modifier = Modifier
                        .iconTouchTarget()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = appColors().textPrimary),
                            onClick = { state.value = false },
                        ),
                    tint = appColors().textPrimary,
                )
                // weight(1f) lets the title take all width left after the icon, so its centered
                // text is centered in the remaining space rather than in the whole row.
                Text(
                    text = stringResource(R.string.event_name),
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                    color = appColors().textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
            Text(
                text = stringResource(R.string.event_description),
                modifier = Modifier.padding(top = 24.dp),
                color = appColors().textPrimary,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // The same format string is filled with 72 here, 48 and 24 in the next rows,
                    // and formatted with the device's default locale.
                    Text(
                        text = String.format(Locale.getDefault(), stringResource(2131952817), 72),
                        color = appColors().textEmphasis,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = stringResource(2131951702),
                        color = appColors().textCaption,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                Text(
                    text = stringResource(2131951881),
                    modifier = Modifier.padding(start = 24.dp),
                    color = appColors().textEmphasis,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Thin full-width divider between the first and second rows of the first section.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = appColors().divider,
            )
            Row(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = String.format(Locale.getDefault(), stringResource(2131952817), 48),
                        color = appColors().textEmphasis,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = stringResource(2131951702),
                        color = appColors().textCaption,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                Text(
                    text = stringResource(2131952169),
                    modifier = Modifier.padding(start = 24.dp),
                    color = appColors().textEmphasis,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Divider between the second and third rows. The third row is followed by a paragraph
            // instead of a divider.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = appColors().divider,
            )
            Row(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = String.format(Locale.getDefault(), stringResource(2131952817), 24),
                        color = appColors().textEmphasis,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = stringResource(2131952206),
                        color = appColors().textCaption,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                Text(
                    text = stringResource(2131952150),
                    modifier = Modifier.padding(start = 24.dp),
                    color = appColors().textEmphasis,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Justified body paragraph with 24dp above and below, separating the first row section
            // from the next heading.
            Text(
                text = stringResource(2131951728),
                modifier = Modifier.padding(vertical = 24.dp),
                color = appColors().textBody,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Justify,
            )
            // Heading of the second section, in the same 20sp centered style as the heading above
            // the first section.
            Text(
                text = stringResource(2131952480),
                color = appColors().textPrimary,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            // Unlike the first section, these rows use fixed strings with no formatting, and both
            // rows share the same caption resource.
            Row(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(2131952484),
                        color = appColors().textEmphasis,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = stringResource(2131952185),
                        color = appColors().textCaption,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                Text(
                    text = stringResource(2131952481),
                    modifier = Modifier.padding(start = 24.dp),
                    color = appColors().textEmphasis,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Divider between the two rows of the second section.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = appColors().divider,
            )
            Row(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(2131952485),
                        color = appColors().textEmphasis,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = stringResource(2131952185),
                        color = appColors().textCaption,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                Text(
                    text = stringResource(2131952482),
                    modifier = Modifier.padding(start = 24.dp),
                    color = appColors().textEmphasis,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
            // Closing justified paragraph with top padding only. Its bottom spacing comes from the
            // column's 16dp padding.
            Text(
                text = stringResource(2131952483),
                modifier = Modifier.padding(top = 24.dp),
                color = appColors().textBody,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Justify,
            )
        }
    }
}
