/*
 * Shows a full-screen location picker in which the user pans a map under a fixed center marker,
 * and each time the camera settles the point goes to the view model, whose state drives an address
 * card, a loading placeholder and a confirm button. Search opens a modal bottom sheet driven by
 * the same state. Control runs one way: UI events call view model extension functions, the
 * collected state flows back through recomposition, and a cameraPoint in that state moves the map.
 * Helpers draw one geocoding result row and give a flag that turns true once its effect starts.
 */
package app.core2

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map.events.GeocodingItemViewEntity
import app.map.points.MapSearchViewModel
import app.map.points.onCameraIdle
import app.map.points.onConfirmClick
import app.map.points.onScreenOpened
import app.map.points.onSearchClick
import app.map.points.onSearchDismissed
import app.map2.moveCamera
import app.map2.LocationMap
import app.map2.MapCenterMarker
import app.map2.rememberLocationMapState
import app.search.LocationSearchSheetContent
import com.mapbox.geojson.Point
import app.ui3.AppFontFamily
import app.ui3.AppTheme
import org.lannera.viwin.ui.theme.components.LoadingPlaceholder
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import app.ui3.AppButton as PrimaryButton

/**
 * selectedMarkerLocation sets the starting camera and the third argument of LocationMap. The
 * navigate-back and snackbar callbacks are not called here; they go to the view model once,
 * through onScreenOpened.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationPickerScreen(
    viewModel: MapSearchViewModel,
    locationSelectedNavigateBack: (Point?) -> Unit,
    showSnackBar: (String) -> Unit,
    popBackStack: () -> Unit,
    selectedMarkerLocation: Point?
) {
    // Each new state emission recomposes the screen, so every flag and value below reads the
    // latest view model state.
    val state by viewModel.state.collectAsState()
    // Kept with rememberSaveable so it survives configuration changes. It is true between a camera
    // move and the next idle, and it drives the center marker's animation.
    val isMapMoving = rememberSaveable { mutableStateOf(false) }
    // Holds the last idle point until the marker animation ends, then resets to null. Plain
    // remember, so it is lost when the activity is recreated.
    val pendingCameraPoint = remember { mutableStateOf<Point?>(null) }

    // Keyed on Unit, so it runs once when the screen enters composition. The callbacks captured
    // here stay with the view model even if later recompositions pass different lambdas.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened(
            initialPoint = selectedMarkerLocation,
            onLocationSelected = locationSelectedNavigateBack,
            onError = showSnackBar,
        )
    }

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        // The sheet stays in composition only while this flag is true. onDismissRequest just
        // reports the dismissal; the sheet closes when the view model's state clears the flag.
        if (state.searchBottomSheetIsShowing) {
            // Created inside the branch, so a fresh sheet state is made each time the sheet opens.
            val sheetState = rememberModalBottomSheetState()
            ModalBottomSheet(
                onDismissRequest = { viewModel.onSearchDismissed() },
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp),
                containerColor = AppTheme.colors.sheetBackground,
            ) {
                // The sheet content gets the same view model and state, so a pick made in search
                // goes back through the view model, not through this screen.
                LocationSearchSheetContent(viewModel, false, state)
            }
        }

        // Open at the given marker with a close zoom, otherwise with the map defaults
        val mapState = if (selectedMarkerLocation != null) {
            rememberLocationMapState(selectedMarkerLocation, 17.0)
        } else {
            rememberLocationMapState()
        }

        // Re-keyed on cameraPoint, so the map moves only when the point changes. An equal point
        // does not re-trigger the move, and null does nothing.
        LaunchedEffect(state.cameraPoint) {
            state.cameraPoint?.let { mapState.moveCamera(it) }
        }

        // Move and idle bracket each gesture. Idle clears the moving flag, stores the point and
        // reports it, so the view model only hears about settled positions. Map clicks are
        // ignored.
        LocationMap(
            Modifier.fillMaxSize(),
            mapState,
            selectedMarkerLocation == null,
            onCameraMove = { isMapMoving.value = true },
            onCameraIdle = { point ->
                isMapMoving.value = false
                pendingCameraPoint.value = point
                viewModel.onCameraIdle(point)
            },
            onMapClick = {},
        )

        // Aligned to the Box center over a full-size map, so the point under the marker is the
        // map's center point reported on idle.
        MapCenterMarker(
            Modifier.align(Alignment.Center),
            isMapMoving.value,
            onAnimationEnd = { pendingCameraPoint.value = null },
        )

        // Clip comes before background and clickable, so both the fill and the ripple are
        // circular. The 12dp inner padding inside a 40dp box leaves a 16dp glyph.
        Icon(
            painter = painterResource(2131230906),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp)
                .align(Alignment.TopStart)
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppTheme.colors.content),
                    onClick = popBackStack,
                )
                .padding(12.dp),
            tint = AppTheme.colors.content,
        )

        // Mirrors the back button at the top end. It only asks the view model to open search, and
        // the sheet appears once the state flag turns on.
        Icon(
            painter = painterResource(2131230990),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(end = 16.dp)
                .align(Alignment.TopEnd)
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppTheme.colors.content),
                    onClick = { viewModel.onSearchClick() },
                )
                .padding(12.dp),
            tint = AppTheme.colors.content,
        )

        // background sits before padding, so the padded margin is filled too. animateContentSize
        // smooths the height change as the content switches between placeholder, address and
        // nothing.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors.background)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .animateContentSize()
        ) {
            // getOrNull(0) yields null for a missing or empty list, so no address text is drawn in
            // that case.
            val address = state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(0)
            // Loading takes precedence over any cached address. When neither applies, only the
            // button remains in the card.
            if (state.reverseGeocodingServiceIsLoading) {
                LoadingPlaceholder(
                    Modifier
                        .height(56.dp)
                        .fillMaxWidth(),
                    100,
                    false,
                )
            } else if (address != null) {
                Text(
                    text = address.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
                // Lines are joined with ", ", so ["A", "B"] shows "A, B" and an empty list shows
                // an empty line.
                Text(
                    text = address.formattedAddressLines.joinToString(", "),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colors.contentSecondary,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                )
            }

            // Enabled and loading come straight from view model state. The click only forwards,
            // and the result reaches the caller through the callback passed in onScreenOpened.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                enabled = state.confirmButtonIsEnabled,
                contentColor = ButtonContentColor.NEUTRAL0,
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = stringResource(2131951781),
                isLoading = state.confirmButtonIsLoading,
                onClick = { viewModel.onConfirmClick() },
            )
        }
    }
}

/**
 * Draws one geocoding result row and passes the item back on click. The selected flag only
 * controls the divider.
 */
@Composable
fun renderListItem(
    item: GeocodingItemViewEntity,
    selected: Boolean,
    onClick: (GeocodingItemViewEntity) -> Unit,
) {
    // clickable is applied before padding, so the whole padded row, margins included, is the touch
    // target and ripple area.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ripple),
                onClick = { onClick(item) },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131230955),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.content),
            )
            // weight(1f) gives the text column all width left after the 24dp icon and its 16dp
            // gap, so long names wrap instead of pushing the icon out.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
                // Same ", " join as the address card, in a smaller, tertiary-coloured style.
                Text(
                    text = item.formattedAddressLines.joinToString(", "),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.contentTertiary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start,
                )
            }
        }
        // Unselected rows end with a 1dp divider; a selected row has none.
        if (!selected) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppTheme.colors.divider,
            )
        }
    }
}

/**
 * Returns a flag that reads false on first composition and turns true after the effect runs, so
 * callers see one frame of false, then a recomposition with true.
 */
@Composable
fun rememberVisibilityState(interactionSource: MutableInteractionSource): MutableState<Boolean> {
    // Remembered without a key, so a new interactionSource reuses this same state and does not
    // reset it to false.
    val visible = remember { mutableStateOf(false) }
    // Keyed on interactionSource, so passing a different source relaunches the effect, which sets
    // the already-true flag again.
    LaunchedEffect(interactionSource) {
        VisibilityEffect(interactionSource, visible)
    }
    return visible
}

/**
 * Marks [visible] once the effect for [interactionSource] starts.
 */
private suspend fun VisibilityEffect(
    interactionSource: MutableInteractionSource,
    visible: MutableState<Boolean>,
) {
    // Nothing here resets the flag, so once set it stays true for the lifetime of the remembered
    // state unless a caller writes to it.
    visible.value = true
}
