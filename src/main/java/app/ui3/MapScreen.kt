/*
 * Lets the user choose a location by moving the map under a fixed centre marker and then
 * confirming it. MapScreen collects MapViewModel's uiState and starts observeMapEvents with the
 * navigation, dialog and snackbar callbacks. It then draws either a full-screen loading animation
 * or the map, with two round overlay buttons, an optional search sheet and a bottom panel. Whether
 * the camera is moving and where the marker sits are kept as local state and handed to
 * onMapCenterChanged whenever the camera settles. ListItemRow draws a single geocoding result as a
 * tappable row.
 */
package app.ui3
import org.lannera.viwin.R

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mapbox.geojson.Point
import app.map2.rememberMapViewportState as rememberMapViewState
import app.map.markers.MapViewModel
import app.map.events.GeocodingItemViewEntity
import app.map.markers.confirmSelectedLocation
import app.map.markers.observeMapEvents
import app.map.markers.hideSearchBottomSheet
import app.map.markers.onMapCenterChanged
import app.map.markers.showSearchBottomSheet
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor

/** The profile location screen, moved out of MapScreenUi.kt, whose rest is copied library code. */
object MapScreenUi {
    /**
     * ModalBottomSheet and its state need the ExperimentalMaterial3Api opt-in. The callbacks are
     * typed Any?, so whatever values observeMapEvents sends are passed on as they come.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MapScreen(
        viewModel: MapViewModel,
        showSnackBar: (Any?) -> Any?,
        openDialogScreen: (Any?) -> Unit,
        popBackStack: () -> Unit,
        dialogConfirmButtonAction: (Any?) -> Any?,
        dialogDismissButtonAction: (Any?) -> Any?
    ) {
        // Captured during composition because the effect's coroutine below cannot read composition
        // locals.
        val currentContext = LocalContext.current

        // Delegation reads the state's value, so a change to any field recomposes the whole
        // screen.
        val uiState by viewModel.uiState.collectAsState()

        // Set by the map while the camera moves; drives the center marker
        var isCameraMoving by rememberSaveable { mutableStateOf(false) }

        // Reported by the center marker, read when the camera settles
        var markerOffset by remember { mutableStateOf<Offset?>(null) }

        // Runs once while MapScreen stays in composition: loads the screen, then hands on its events.
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect keeps the callbacks from the first composition even if the
            // caller later passes new ones; each one is wrapped in a lambda that forwards its
            // argument.
            observeMapEvents(
                viewModel, currentContext, openDialogScreen, { dialogConfirmButtonAction(it) },
                { dialogDismissButtonAction(it) }, popBackStack, { showSnackBar(it) },
            )
        }

        // The background goes after UiHelpers' container modifier, so it fills only the area that
        // modifier leaves.
        Box(
            modifier = UiHelpers.screenContainerModifier(Modifier.fillMaxSize())
                .background(UiHelpers.createColorScheme().background)
        ) {

            // While loading, only the animation exists. The sheet state and the buttons'
            // interaction sources are remembered inside the else branch, so they are created when
            // loading ends and dropped if it starts again.
            if (uiState.isInformationFetcherLoading) {
                SearchMappers.showLottieAnimation(
                    Modifier
                        .fillMaxSize()
                        .background(UiHelpers.createColorScheme().background),
                    isLocationSet = false
                )
            } else {

                // The sheet stays up only while the view model keeps searchBottomSheetIsShowing
                // set; a swipe or an outside tap just calls hideSearchBottomSheet. Its sheet state
                // is remembered inside this if, so each opening starts from a new one.
                if (uiState.searchBottomSheetIsShowing) {
                    val androidSheetState = rememberModalBottomSheetState()
                    // Only the top corners are rounded, 13dp each; the bottom edge stays square.
                    val cornerShape = RoundedCornerShape(13.dp, 13.dp, 0.dp, 0.dp)
                    val containerColor = UiHelpers.createColorScheme().surface

                    ModalBottomSheet(
                        onDismissRequest = { viewModel.hideSearchBottomSheet() },
                        sheetState = androidSheetState,
                        shape = cornerShape,
                        containerColor = containerColor
                    ) {
                        SearchBottomSheetContent(viewModel = viewModel, uiState = uiState)
                    }
                }

                // Children are drawn in order, so the marker, the two round buttons and the bottom
                // panel all sit on top of the map.
                Box(modifier = Modifier.fillMaxSize()) {

                    val selectedPersonal = uiState.personalDetailsViewEntity

                    // Both coordinates come from the same personal details, and hasLocation needs
                    // both, so one without the other counts as no location.
                    val longitudePointA = selectedPersonal?.locationViewEntity?.longitude
                    val latitudePointB = uiState.personalDetailsViewEntity?.locationViewEntity?.latitude
                    val hasLocation = longitudePointA != null && latitudePointB != null
                    // With a saved location the viewport starts at that point at zoom 16.0.
                    // Without one it takes rememberMapViewState's default, and the map is told to
                    // centre on the user instead.
                    val mapViewState = if (hasLocation) {
                        // The !! are needed because a smart cast does not follow through the
                        // hasLocation flag; the null checks in hasLocation are what make both
                        // values non-null here.
                        val pointA = Point.fromLngLat(longitudePointA!!, latitudePointB!!)
                        rememberMapViewState(pointA, 16.0)
                    } else {
                        rememberMapViewState()
                    }

                    val selectedLocation = uiState.selectedLocation

                    // Restarts whenever selectedLocation changes and cancels the running one;
                    // MapStateEffect receives the uiState from the composition that started it,
                    // not later values.
                    LaunchedEffect(selectedLocation) {
                        MapStateEffect(uiState, mapViewState)
                    }

                    // Camera motion updates the local flag, which the marker also reads. When the
                    // camera settles, its centre goes to the view model together with the current
                    // flag and the marker's last reported offset. Map taps do nothing.
                    MapboxMapContent(
                        modifier = Modifier.fillMaxSize(),
                        mapViewState = mapViewState,
                        centerOnUserLocation = !hasLocation,
                        onCameraMovingChanged = { isCameraMoving = it },
                        onCameraIdle = { center ->
                            viewModel.onMapCenterChanged(center, isCameraMoving, markerOffset)
                        },
                        onMapClick = { }
                    )

                    // Aligned to the centre of the same full-size box as the map; the offset it
                    // reports is kept in markerOffset for the next idle callback.
                    MapCenterMarker(
                        modifier = Modifier.align(Alignment.Center),
                        isCameraMoving = isCameraMoving,
                        onPositioned = { markerOffset = it }
                    )

                    // Modifier order sets the geometry: clip before clickable keeps the ripple
                    // round, and the 12dp padding after size(40.dp) leaves the icon 16dp wide
                    // inside the 40dp circle (40 − 2 × 12). Tapping pops the back stack.
                    Icon(
                        painter = painterResource(2131230906),
                        contentDescription = null,
                        modifier = UiHelpers.overlayButtonModifier(Modifier)
                            .padding(start = 16.dp)
                            .align(Alignment.TopStart)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(UiHelpers.createColorScheme().background)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = UiHelpers.createColorScheme().onBackground),
                                onClick = popBackStack
                            )
                            .padding(12.dp),
                        tint = UiHelpers.createColorScheme().onBackground
                    )

                    // The same 40dp circle with a 16dp icon, at the top end. Tapping asks the view
                    // model to open the search sheet, and its flag then brings up the
                    // ModalBottomSheet above.
                    Icon(
                        painter = painterResource(2131230990),
                        contentDescription = null,
                        modifier = UiHelpers.overlayButtonModifier(Modifier)
                            .padding(end = 16.dp)
                            .align(Alignment.TopEnd)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(UiHelpers.createColorScheme().background)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = UiHelpers.createColorScheme().onBackground),
                                onClick = { viewModel.showSearchBottomSheet() }
                            )
                            .padding(12.dp),
                        tint = UiHelpers.createColorScheme().onBackground
                    )

                    // The panel paints its own background so the map does not show through it, and
                    // animateContentSize animates its height when the address text and the loading
                    // animation swap.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(UiHelpers.createColorScheme().background)
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .animateContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        val reverseGeocodingViewEntity = uiState.reverseGeocodingViewEntity

                        // Only the first reverse-geocoding result is shown; a null entity and an
                        // empty list both give null here.
                        val name = reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(0)

                        // So the 56dp animation shows both during a lookup and after one that
                        // found nothing.
                        if (!uiState.reverseGeocodingServiceIsLoading && name != null) {

                            Text(
                                text = name.name,
                                modifier = Modifier.fillMaxWidth(),
                                color = UiHelpers.createColorScheme().onBackground,
                                fontSize = 16.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily
                            )
                            // The address lines are joined into one line, separated by a comma and
                            // a space.
                            Text(
                                text = name.formattedAddressLines.joinToString(", "),
                                modifier = Modifier
                                    .padding(top = 2.dp)
                                    .fillMaxWidth(),
                                color = UiHelpers.createColorScheme().secondaryText,
                                fontSize = 16.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily
                            )
                        } else {
                            SearchMappers.showLottieAnimation(
                                Modifier
                                    .height(56.dp)
                                    .fillMaxWidth(),
                                animationProgress = 100f,
                                isLocationSet = false
                            )
                        }

                        var text = stringResource(R.string.search_screen_confirm_button_text)

                        var enabledContinueButton = uiState.confirmButtonIsEnabled
                        var isLoadingConfirmButton = uiState.confirmButtonIsLoading
                        // The enabled and loading looks come straight from uiState; the click only
                        // calls confirmSelectedLocation on the view model.
                        AppButton(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                            text = text,
                            enabled = enabledContinueButton,
                            isLoading = isLoadingConfirmButton,
                            contentColor = ButtonContentColor.NEUTRAL0,
                            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                            onClick = {
                                viewModel.confirmSelectedLocation()
                            })
                    }
                }
            }
        }
    }

    /**
     * One geocoding result as a tappable row: a tinted icon, then the name over the comma-joined
     * address lines. enabled does not gate the click; it only decides the divider, which is drawn
     * when enabled is false, so the caller passes true for the last item.
     */
    @Composable
    fun ListItemRow(
        item: GeocodingItemViewEntity,
        enabled: Boolean,
        onClick: (GeocodingItemViewEntity) -> Unit
    ) {
        // clickable comes before padding, so the 16dp by 8dp padding is part of the touch target
        // and the ripple area.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = UiHelpers.createColorScheme().itemRipple),
                    onClick = { onClick(item) }
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SrcIn tinting keeps the image's shape but paints it entirely in the onBackground
                // colour.
                Image(
                    painter = painterResource(2131230955),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(UiHelpers.createColorScheme().onBackground, BlendMode.SrcIn)
                )

                // weight(1f) gives the texts all the width left after the 24dp icon and the 16dp
                // gap. The texts fill that width and align to the start, so the centre alignment
                // here has no visible effect.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier.fillMaxWidth(),
                        color = UiHelpers.createColorScheme().onBackground,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // Smaller and in the tertiary colour, the address sits under the name.
                    Text(
                        text = item.formattedAddressLines.joinToString(", "),
                        modifier = Modifier.fillMaxWidth(),
                        color = UiHelpers.createColorScheme().tertiaryText,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start
                    )
                }
            }

            // The divider is left out after the last item
            if (!enabled) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = UiHelpers.createColorScheme().divider
                )
            }
        }
    }
}
