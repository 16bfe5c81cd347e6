/*
 * Builds the event map screen and the Compose pieces it shows: search result cards, user rows, a
 * location button, an action row and an email confirmation form. The map screen collects
 * `MapViewModel.uiState` and runs a set of keyed effects that move a three-detent bottom sheet and
 * a tab pager as that state changes. Camera-idle events from the map go through
 * `requestEventsInView`, which asks the view model for fresh nearby events only when the zoom
 * level changed or the camera moved far enough. The file ends with `parseBankAccount`, which turns
 * a JSON object into a Stripe `BankAccount`.
 */
@file:JvmName("EventScreens")

package app.ui3

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.certificates.addedit.AddEditCertificateViewModel
import app.components.AppTextField
import app.ui3.responsiveSp as fixedSp
import app.ui3.AppFontFamily
import app.map.MapViewModel
import app.map.MapStateSyncCoroutine
import app.map.PollingStateUpdater
import app.map.ResumedStateCollector
import app.map.SelectMapTabCoroutine
import app.map.SyncAnnotationsCoroutine
import app.ui3.UiHelpers.isValidResourceId as hasValue
import app.certificates.addedit.EditTextChangeHandler
import app.certificates.addedit.emailTokenSubmitEffect
import app.navigation5.Dialog
import map.view.MarkerInformationViewEntity as MapMarker
import map.view.EventInformationViewEntity as MapEventViewEntity
import map.view.MapEventsViewEntity
import app.map2.MapboxMapContent
import app.map2.rememberMapState
import app.users.UserInformationViewEntity
import app.users.UsersInformationViewEntity
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.composables.core.BottomSheet
import com.composables.core.SheetDetent
import com.composables.core.rememberBottomSheetState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.turf.TurfConversion
import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.model.BankAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.search.SearchEventType
import org.lannera.viwin.data.solmeNia.map.events.MapEventType
import org.lannera.viwin.data.solmeNia.map.events.MapTabType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import org.json.JSONObject
import viewentity.EventInformationViewEntity
import viewentity.SearchEventsViewEntity
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// Search results: the result count and the list, or an empty-state message
@Composable
fun SearchResultsContent(
    modifier: Modifier,
    events: SearchEventsViewEntity?,
    onEventClick: (EventInformationViewEntity) -> Unit
) {
    // The header and list are shown only when the nested event list is non-null and has at least
    // one entry. A null entity, a null list and an empty list all lead to the same empty-state
    // texts in the else branch.
    Column(modifier = modifier.fillMaxWidth()) {
        if (!events?.events.isNullOrEmpty()) {
            // `events` cannot be null here because the check above passed, but the list is read
            // again through a safe call, so this null check is still needed for the smart cast to
            // work.
            val items = events?.events
            if (items != null) {
                // Picks the plural or singular format by count and fills in the count using the
                // device locale. For example, 3 events use `placeholder_many` with 3, and exactly
                // 1 event uses `placeholder_one`.
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        if (items.size > 1) stringResource(R.string.placeholder_many) else stringResource(R.string.placeholder_one),
                        items.size
                    ),
                    color = appColors().textSecondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each card learns whether it is last by comparing its index with `lastIndex`.
                    // The last card draws a spacer where the others draw a divider, so no line is
                    // left under the final item.
                    itemsIndexed(events.events) { index, event ->
                        SearchEventCard(Modifier, event, index == events.events.lastIndex, onEventClick)
                    }
                }
            }
        } else {
            Text(
                text = stringResource(R.string.no_users),
                color = appColors().textPrimary,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.no_users_hint),
                modifier = Modifier.padding(top = 4.dp),
                color = appColors().textSecondary,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
            // Adds bottom padding equal to the navigation bar, so the empty-state texts are not
            // drawn under the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

// Users list: the result count and the list, or an empty-state message
@Composable
fun EventListContent(
    modifier: Modifier,
    users: UsersInformationViewEntity?,
    onUserClick: (UserInformationViewEntity) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Uses the same three-way emptiness rule as `SearchResultsContent`: null users, a null
        // list or an empty list all show the empty-state texts.
        if (!users?.userInformationSolmeNia.isNullOrEmpty()) {
            val items = users?.userInformationSolmeNia
            if (items != null) {
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        if (items.size > 1) stringResource(R.string.placeholder_many) else stringResource(R.string.placeholder_one),
                        items.size
                    ),
                    color = appColors().textSecondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each list element is cast to `UserInformationViewEntity` before it is handed
                    // to `UserInfoRow`. If any element has another type, the cast throws at
                    // composition.
                    items(items) { user -> UserInfoRow(Modifier, user as UserInformationViewEntity, onUserClick) }
                }
            }
        } else {
            Text(
                text = stringResource(R.string.no_users),
                color = appColors().textPrimary,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.no_users_hint),
                modifier = Modifier.padding(top = 4.dp),
                color = appColors().textSecondary,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Hosts the events map with a draggable bottom sheet over it. The sheet has a collapsed detent
 * sized to its measured content and two detents set as percentages of screen height. Side effects
 * keyed on view-model state, lifecycle state, pager page, marker selection and measured heights
 * keep the sheet, the pager and the map markers in step. Back presses step the sheet down one
 * detent at a time.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EventsMapScreen(
    viewModel: MapViewModel,
    openEventManagement: (String) -> Unit,
    openOthersProfileHomeScreen: (UserInformationViewEntity) -> Unit,
    showSnackBar: (String) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val state = viewModel.uiState.collectAsState()

    // Location permissions (used by the map and the location button)
    val permissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )
    // The map starts at zoom 3.5. At that zoom, `requestEventsInView` sends only the first request
    // (while there is no previous search) and requests caused by zoom changes, because zooms below
    // 5 return before the distance rules are applied.
    val mapState = rememberMapState(zoom = 3.5)
    // Holds the most recent `MapView` reported by camera-idle or marker-click callbacks. It stays
    // null until one of those fires, and the location button does nothing while it is null.
    val mapViewRef = remember { mutableStateOf<MapView?>(null) }
    // Set by marker clicks. An effect below turns each new value into a call to
    // `openEventManagement`.
    val selectedMarker = remember { mutableStateOf<MapMarker?>(null) }
    // Measured heights of the sheet header and content, used for the collapsed detent
    val headerHeight = rememberSaveable { mutableIntStateOf(0) }
    val sheetContentHeight = rememberSaveable { mutableIntStateOf(0) }
    // Both expanded heights come from `screenHeightPercent` and are turned into dp by the detent
    // lambdas below, at 35% and 90% of the screen.
    val partiallyExpandedHeight = screenHeightPercent(35f)
    val fullyExpandedHeight = screenHeightPercent(90f)
    val coroutineScope = rememberCoroutineScope()

    // The collapsed height is the sum of the two measured pixel heights, converted to dp with the
    // context's density. Before anything is measured, both are 0, so the collapsed detent has zero
    // height.
    val collapsed = SheetDetent("Collapse") { _, _ ->
        with(Density(context)) { (headerHeight.intValue + sheetContentHeight.intValue).toDp() }
    }
    val partiallyExpanded = SheetDetent("PartialExpand") { _, _ -> partiallyExpandedHeight.dp }
    val fullyExpanded = SheetDetent("FullyExpand") { _, _ -> fullyExpandedHeight.dp }
    // The sheet opens at the collapsed detent. The effects below choose the other two detents by
    // comparing against these same detent instances.
    val sheetState = rememberBottomSheetState(
        initialDetent = collapsed,
        detents = listOf(collapsed, partiallyExpanded, fullyExpanded)
    )
    // There is one pager page per `MapTabType` entry, so a tab type's ordinal can be used directly
    // as its page index.
    val pagerState = rememberPagerState { MapTabType.entries.size }

    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Keyed on the lifecycle state, so the collector is cancelled and started again each time the
    // lifecycle moves to another state.
    LaunchedEffect(lifecycleState.value, block = ResumedStateCollector(viewModel, lifecycleState, null) as suspend CoroutineScope.() -> Unit)
    // This collects for as long as the screen is composed and shows each error as a snackbar: the
    // server's message, or the error's description.
    LaunchedEffect(Unit) {
        viewModel.errors.collect { showSnackBar(it.serverMessage ?: context.getString(it.description)) }
    }
    // Whenever either measured height changes, the sheet animates back to the collapsed detent.
    // This keeps the collapsed position matched to the new content size, even if the sheet was
    // expanded at that moment.
    LaunchedEffect(headerHeight.intValue, sheetContentHeight.intValue) {
        sheetState.animateTo(collapsed)
    }
    // Drives the pager from view-model state: a change of `searchTabType` scrolls to the page with
    // that ordinal.
    LaunchedEffect(state.value.searchTabType) {
        pagerState.animateScrollToPage(state.value.searchTabType.ordinal)
    }
    // Runs in the other direction: each settled page change, including one caused by the effect
    // above, launches `SelectMapTabCoroutine` with the pager state.
    LaunchedEffect(pagerState.currentPage) {
        SelectMapTabCoroutine(viewModel, pagerState)(this)
    }
    // The map's markers follow the events found around it, once the map has made their manager.
    LaunchedEffect(mapState.markers.value, state.value.mapEventsViewEntity) {
        SyncAnnotationsCoroutine(mapState.markers, state)(this)
    }
    // Opens event management for the tapped marker's event id. Because the key is the marker
    // value, tapping the same marker again while it is still selected does not fire again.
    LaunchedEffect(selectedMarker.value) {
        selectedMarker.value?.let { openEventManagement(it.getEventId()) }
    }
    // Clears the selection whenever the map's event data becomes null, so a stale marker does not
    // remain selected.
    LaunchedEffect(selectedMarker.value, state.value.mapEventsViewEntity) {
        if (state.value.mapEventsViewEntity == null) selectedMarker.value = null
    }
    // Only a true value expands the sheet fully. Turning search mode off does not move the sheet
    // from here.
    LaunchedEffect(state.value.searchModeIsEnabled) {
        if (state.value.searchModeIsEnabled == true) sheetState.animateTo(fullyExpanded)
    }
    // Keyed on the event list itself. A null or empty list collapses the sheet, and any non-empty
    // list opens it to the partial detent, each time the list changes.
    LaunchedEffect(state.value.mapEventsViewEntity?.eventInformationSolmeNia) {
        if (state.value.mapEventsViewEntity?.eventInformationSolmeNia.isNullOrEmpty()) {
            sheetState.animateTo(collapsed)
        } else {
            sheetState.animateTo(partiallyExpanded)
        }
    }
    // Runs once on entering composition. If map events are already in state, for example when
    // returning to the screen, the sheet opens partially without waiting for a change.
    LaunchedEffect(Unit) {
        if (state.value.mapEventsViewEntity != null) sheetState.animateTo(partiallyExpanded)
    }
    // Checked once on entering composition. With both location permissions granted, it starts the
    // `PollingStateUpdater`; otherwise it shows the system request. This effect does not look at
    // the result of that request.
    LaunchedEffect(Unit) {
        if (permissionsState.allPermissionsGranted) {
            PollingStateUpdater(permissionsState, viewModel, state).run()
        } else {
            permissionsState.launchMultiplePermissionRequest()
        }
    }

    // Back is handled here only while the sheet is above collapsed or search mode is on. In every
    // other case the press goes to the next handler, such as navigation.
    BackHandler(
        enabled = sheetState.currentDetent == fullyExpanded ||
                sheetState.currentDetent == partiallyExpanded ||
                state.value.searchModeIsEnabled
    ) {
        // Clears focus first so an open keyboard is dismissed before the sheet moves.
        focusManager.clearFocus()
        coroutineScope.launch {
            // Steps down one detent: full to partial, then partial to collapsed. When already
            // collapsed, which here can only happen with search mode on, `MapStateSyncCoroutine`
            // runs with the collapsed detent in all three detent slots.
            when (sheetState.currentDetent) {
                fullyExpanded -> sheetState.animateTo(partiallyExpanded)
                partiallyExpanded -> sheetState.animateTo(collapsed)
                else -> MapStateSyncCoroutine(sheetState, collapsed, collapsed, collapsed, focusManager, viewModel, state).run()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Clusters markers up to zoom 12. Each camera idle both stores the map view and asks for
        // nearby events against the last search held in state. Marker clicks store the view and
        // set the selected marker.
        MapboxMapContent(
            modifier = Modifier.fillMaxSize(),
            mapState = mapState,
            isLocationEnabled = true,
            isCompassEnabled = false,
            isScaleBarEnabled = false,
            maxClusterZoom = 12.0,
            onMapLoaded = {},
            onCameraIdle = { mapView ->
                mapViewRef.value = mapView
                requestEventsInView(mapView, state.value.mapEventsViewEntity, viewModel)
            },
            onMapClick = {},
            onMarkerClick = { click ->
                mapViewRef.value = click.mapView
                selectedMarker.value = click.marker
            }
        )
        // Drawn after the map so it sits on top of it. With permissions granted, the camera moves
        // to the user only once a `MapView` has been captured; without permissions, the tap shows
        // the permission request again.
        MyLocationButton(onClick = {
            if (permissionsState.allPermissionsGranted) {
                mapViewRef.value?.let { mapView -> mapState.moveToUserLocation(context, mapView) }
            } else {
                permissionsState.launchMultiplePermissionRequest()
            }
        })

        // Bottom sheet with the search results and users tabs
        BottomSheet(
            state = sheetState,
            modifier = Modifier.fillMaxWidth().animateContentSize()
        ) {
            // Receives the two height holders so the sheet content can report its measured sizes
            // back. Those sizes feed the collapsed detent and the re-collapse effect above.
            MapSheetContent(
                state = state,
                contentHeight = sheetContentHeight,
                density = density,
                openEventManagement = openEventManagement,
                headerHeight = headerHeight,
                viewModel = viewModel,
                pagerState = pagerState,
                openOthersProfileHomeScreen = openOthersProfileHomeScreen
            )
        }
    }
}

/**
 * Renders one map event as a tappable row: a cropped thumbnail with a skill badge, then the title,
 * the type with its icon, the coordinates and the start time. A divider follows unless this is the
 * last item.
 */
@Composable
fun EventDetailsCard(
    modifier: Modifier,
    event: MapEventViewEntity,
    isLastItem: Boolean,
    onClick: (MapEventViewEntity) -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().textPrimary),
                onClick = { onClick(event) }
            )
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp))) {
                // Uses the first file's URL when there is one. With no files the model is null,
                // and the error painter (the placeholder image) is shown.
                AsyncImage(
                    model = if (event.files.isNotEmpty()) event.files[0].url else null,
                    contentDescription = null,
                    modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp)),
                    error = painterResource(R.drawable.placeholder_image),
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier.padding(6.dp).badgeShadow().clip(CircleShape)
                        .background(appColors().background)
                ) {
                    Text(
                        text = event.mainSkill.name,
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = fixedSp(13),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFontFamily
                    )
                }
            }
            Column(modifier = Modifier.padding(start = 16.dp).fillMaxWidth()) {
                Text(
                    text = event.title,
                    color = appColors().textPrimary,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row(modifier = Modifier.padding(top = 6.dp)) {
                    // Both `when` blocks cover every `MapEventType` value with no else branch, so
                    // adding a type needs a new title and icon branch here.
                    val typeTitle = when (event.type) {
                        MapEventType.SOCIAL -> stringResource(R.string.all)
                        MapEventType.GROUP -> stringResource(R.string.by_user_id)
                        MapEventType.PAID -> stringResource(R.string.by_hashtag)
                    }
                    val typeIcon = when (event.type) {
                        MapEventType.SOCIAL -> painterResource(R.drawable.ic_type_all)
                        MapEventType.GROUP -> painterResource(R.drawable.ic_type_by_user_id)
                        MapEventType.PAID -> painterResource(R.drawable.ic_type_by_hashtag)
                    }
                    IconText(
                        modifier = Modifier.padding(end = 6.dp),
                        text = typeTitle,
                        icon = typeIcon,
                        tint = appColors().textPrimary,
                        singleLine = true,
                        isUnderlined = false,
                        ellipsis = true,
                        isBold = false
                    )
                    // Shows the raw latitude and longitude joined by a comma as one line, cut off
                    // with an ellipsis if it is too long.
                    IconText(
                        modifier = Modifier,
                        text = event.lat + ", " + event.lng,
                        icon = painterResource(R.drawable.ic_location),
                        tint = appColors().textPrimary,
                        singleLine = true,
                        isUnderlined = false,
                        ellipsis = true,
                        isBold = false
                    )
                }
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        stringResource(R.string.event_date_format),
                        event.startTime
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                    color = appColors().textTertiary,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // The last item gets an 8 dp spacer instead of the divider, keeping the same bottom gap
        // without a line.
        if (!isLastItem) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = appColors().divider
            )
        } else {
            Spacer(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * The button fills its parent only to place itself at the top end below the status bar. The box
 * itself draws nothing.
 */
@Composable
fun MyLocationButton(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().withStatusBarPadding()) {
        AppButton(
            modifier = Modifier.padding(16.dp).align(Alignment.TopEnd),
            size = ButtonSize.SMALL,
            style = ButtonStyle.JUST_ICON,
            contentColor = ButtonContentColor.NEUTRAL10,
            backgroundColor = ButtonBackgroundColor.NEUTRAL0,
            icon = painterResource(R.drawable.ic_my_location),
            onClick = onClick
        )
    }
}

/**
 * Same layout as `EventDetailsCard`, but for search results. The badge comes from
 * `mainSkillInformationViewEntity`, and the second info line shows the address description instead
 * of coordinates.
 */
@Composable
fun SearchEventCard(
    modifier: Modifier,
    event: EventInformationViewEntity,
    isLastItem: Boolean,
    onClick: (EventInformationViewEntity) -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().textPrimary),
                onClick = { onClick(event) }
            )
            .padding(top = 8.dp)
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp))) {
                // The first attached file's URL is used as the thumbnail. An empty file list gives
                // a null model, which shows the placeholder image through the error painter.
                AsyncImage(
                    model = if (event.fileInformationSolmeNia.isNotEmpty()) event.fileInformationSolmeNia[0].url else null,
                    contentDescription = null,
                    modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp)),
                    error = painterResource(R.drawable.placeholder_image),
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier.padding(6.dp).badgeShadow().clip(CircleShape)
                        .background(appColors().background)
                ) {
                    Text(
                        text = event.mainSkillInformationViewEntity.name,
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = fixedSp(13),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFontFamily
                    )
                }
            }
            Column(modifier = Modifier.padding(start = 16.dp).fillMaxWidth()) {
                Text(
                    text = event.title,
                    color = appColors().textPrimary,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row(modifier = Modifier.padding(top = 6.dp)) {
                    // Like the map card, these `when` blocks must cover every `SearchEventType`
                    // value, because there is no else branch.
                    val typeTitle = when (event.type) {
                        SearchEventType.SOCIAL -> stringResource(R.string.all)
                        SearchEventType.GROUP -> stringResource(R.string.by_user_id)
                        SearchEventType.PAID -> stringResource(R.string.by_hashtag)
                    }
                    val typeIcon = when (event.type) {
                        SearchEventType.SOCIAL -> painterResource(R.drawable.ic_type_all)
                        SearchEventType.GROUP -> painterResource(R.drawable.ic_type_by_user_id)
                        SearchEventType.PAID -> painterResource(R.drawable.ic_type_by_hashtag)
                    }
                    IconText(
                        modifier = Modifier.padding(end = 6.dp),
                        text = typeTitle,
                        icon = typeIcon,
                        tint = appColors().textPrimary,
                        singleLine = true,
                        isUnderlined = false,
                        ellipsis = true,
                        isBold = false
                    )
                    // A null address description is shown as an empty string, so the location icon
                    // still appears with no text beside it.
                    IconText(
                        modifier = Modifier,
                        text = event.addressDescription.orEmpty(),
                        icon = painterResource(R.drawable.ic_location),
                        tint = appColors().textPrimary,
                        singleLine = true,
                        isUnderlined = false,
                        ellipsis = true,
                        isBold = false
                    )
                }
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        stringResource(R.string.event_date_format),
                        event.startTime
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                    color = appColors().textTertiary,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        if (!isLastItem) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = appColors().divider
            )
        } else {
            Spacer(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Confirms an email with an incoming address and token. A one-time effect hands both, together
 * with the navigation and dialog callbacks, to `emailTokenSubmitEffect`. The form below reads and
 * writes the view model's `password` and `confirmPassword` state.
 */
@Composable
fun EmailConfirmationScreen(
    viewModel: AddEditCertificateViewModel,
    incomingEmail: String,
    incomingToken: String,
    statusBarContent: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    navigateToAuthenticationHomeScreen: () -> Unit,
    dialogConfirmButtonAction: (Any) -> Unit,
    dialogDismissButtonAction: (Any) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    // Called on every recomposition, passing true to the status bar content.
    statusBarContent(true)

    // Keyed on `Unit`, so the incoming email and token are submitted once per entry into
    // composition. New parameter values while the screen stays composed do not trigger another
    // submission.
    LaunchedEffect(Unit) {
        emailTokenSubmitEffect(
            viewModel,
            incomingEmail,
            incomingToken,
            context,
            openDialogScreen,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            navigateToAuthenticationHomeScreen
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(appColors().background)) {
        Column(modifier = Modifier.fillMaxSize().withNavigationBarPadding().withStatusBarPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 9.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(onClick = { popBackStack() })
                Text(
                    text = stringResource(R.string.email_confirmation),
                    modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                    color = appColors().textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            Text(
                text = stringResource(R.string.email_hint),
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                color = appColors().textSecondary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )

            // Labelled as email but bound to the `password` state and its error id. Field index 0
            // tells `EditTextChangeHandler` which value to update. The field is disabled while
            // `isLoading` is true.
            AppTextField(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                label = stringResource(R.string.email),
                value = state.value.password,
                maxLines = 1,
                isError = hasValue(state.value.passwordErrorResId),
                enabled = !state.value.isLoading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                errorMessage = if (hasValue(state.value.passwordErrorResId)) stringResource(state.value.passwordErrorResId) else null,
                trailingIcon = if (hasValue(state.value.passwordErrorResId)) painterResource(R.drawable.ic_error) else null,
                onValueChange = { EditTextChangeHandler(viewModel, 0)(it) }
            )

            // The confirmation-code field is bound to `confirmPassword`. Index 1 routes its edits
            // through the same handler. The error text and icon appear only when `hasValue`
            // accepts the error resource id.
            AppTextField(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                label = stringResource(R.string.confirmation_code),
                value = state.value.confirmPassword,
                maxLines = 1,
                isError = hasValue(state.value.confirmPasswordErrorResId),
                enabled = !state.value.isLoading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                errorMessage = if (hasValue(state.value.confirmPasswordErrorResId)) stringResource(state.value.confirmPasswordErrorResId) else null,
                trailingIcon = if (hasValue(state.value.confirmPasswordErrorResId)) painterResource(R.drawable.ic_error) else null,
                onValueChange = { EditTextChangeHandler(viewModel, 1)(it) }
            )

            // Sends the form through `changeButtonClicked`. Unlike the fields, this button is not
            // disabled while loading.
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                contentColor = ButtonContentColor.NEUTRAL0,
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = stringResource(R.string.confirm),
                onClick = { viewModel.changeButtonClicked() }
            )
        }
    }
}

/**
 * One tappable user row: a circular avatar, the full name on up to two lines and the handle on one
 * line.
 */
@Composable
fun UserInfoRow(modifier: Modifier, user: UserInformationViewEntity, onClick: (UserInformationViewEntity) -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().textPrimary),
                onClick = { onClick(user) }
            )
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(56.dp).clip(CircleShape)) {
            // A crossfading image request for the photo URL. The avatar placeholder is used both
            // while loading and when loading fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(user.photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                placeholder = painterResource(R.drawable.placeholder_avatar),
                error = painterResource(R.drawable.placeholder_avatar),
                contentScale = ContentScale.Crop
            )
        }
        // The text column takes the width left after the 56 dp avatar, so long names are cut off
        // with an ellipsis instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // First and last names are joined with a single space, and the username below gets an
            // "@" prefix.
            Text(
                text = user.firstName + " " + user.lastName,
                color = appColors().textTitle,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = "@" + user.username,
                modifier = Modifier.padding(top = 2.dp),
                color = appColors().textSubtitle,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * A rounded surface row with a title and hint on the left and a small button with a leading icon
 * on the right. The button runs `onClick`.
 */
@Composable
fun ActionButtonRow(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(appColors().surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the texts fill the remaining width while the button keeps its own size
        // at the end of the row.
        Column(
            modifier = Modifier.padding(end = 8.dp).weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.action),
                color = appColors().textPrimary,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.action_hint),
                modifier = Modifier.padding(top = 4.dp),
                color = appColors().textPrimary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
        }

        AppButton(
            modifier = Modifier,
            size = ButtonSize.SMALL,
            style = ButtonStyle.INCLUDE_LEFT_ICON,
            contentColor = ButtonContentColor.NEUTRAL0,
            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
            leadingIcon = painterResource(R.drawable.ic_action),
            text = stringResource(R.string.action_label),
            onClick = onClick
        )
    }
}

// Requests events for the visible area when the zoom changed or the camera moved far enough
fun requestEventsInView(mapView: MapView, previousSearch: MapEventsViewEntity?, viewModel: MapViewModel) {
    // Reads the camera center and zoom from the map's current camera state. The distance rules
    // below compare these with the previous search held in state.
    val center = mapView.getMapboxMap().cameraState.center
    val zoom = mapView.getMapboxMap().cameraState.zoom
    // With no previous search, or any change in zoom (an exact comparison), events are requested
    // at once with a null radius, and the distance rules are skipped.
    if (previousSearch == null || previousSearch.zoom != zoom) {
        viewModel.refreshNearby(center.latitude(), center.longitude(), zoom, null)
        return
    }

    // Haversine distance in kilometers between the previous search point and the camera center
    val last = Point.fromLngLat(previousSearch.longitude, previousSearch.latitude)
    // Haversine inputs are the latitude and longitude differences and both latitudes, all in
    // radians.
    val dLat = TurfConversion.degreesToRadians(center.latitude() - last.latitude())
    val dLon = TurfConversion.degreesToRadians(center.longitude() - last.longitude())
    val lat1 = TurfConversion.degreesToRadians(last.latitude())
    val lat2 = TurfConversion.degreesToRadians(center.latitude())
    // For example, a previous search at (0, 0) and a center at (0.5, 0): dLat is about 0.008727
    // rad, so a is about 1.904e-5 and c is about 0.008727 rad.
    val a = sin(dLat / 2).pow(2.0) + sin(dLon / 2).pow(2.0) * cos(lat1) * cos(lat2)
    val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))
    // Turf converts the angle to kilometers using its Earth radius. The example angle of about
    // 0.008727 rad gives roughly 55.6 km.
    val distance = TurfConversion.radiansToLength(c, "kilometers")

    // Below zoom 5 no request is made once the zoom is unchanged, no matter how far the camera
    // moved.
    if (zoom < 5.0) return
    // The ranges are checked in order, so zoom exactly 8.0 uses the first branch. For zoom 5 to 8,
    // moving at least 50 km sends radius 50. For zoom above 8 up to 15, moving at least 25 km
    // sends radius 30. Above 15, every camera idle at the same zoom sends radius 20. In the
    // example, 55.6 km at zoom 6 refreshes with radius 50.
    when {
        zoom in 5.0..8.0 ->
            if (distance >= 50.0) {
                viewModel.refreshNearby(center.latitude(), center.longitude(), zoom, 50.0)
            }

        zoom in 8.0..15.0 ->
            if (distance >= 25.0) {
                viewModel.refreshNearby(center.latitude(), center.longitude(), zoom, 30.0)
            }

        else -> viewModel.refreshNearby(center.latitude(), center.longitude(), zoom, 20.0)
    }
}

/**
 * Builds a `BankAccount` from JSON fields in constructor order. Holder type and status are matched
 * to enum entries by their `code`, and no match gives null. Country is kept only when it is
 * exactly two characters and is not the literal text "null"; otherwise it is null. The currency is
 * read with `optCurrency`.
 */
fun parseBankAccount(obj: JSONObject): BankAccount = BankAccount(
    StripeJsonUtils.optString(obj, "id"),
    StripeJsonUtils.optString(obj, "account_holder_name"),
    BankAccount.Type.entries
        .find { it.code == StripeJsonUtils.optString(obj, "account_holder_type") },
    StripeJsonUtils.optString(obj, "bank_name"),
    obj.optString("country").takeIf { it.isNotEmpty() && it != "null" && it.length == 2 },
    StripeJsonUtils.optCurrency(obj, "currency"),
    StripeJsonUtils.optString(obj, "fingerprint"),
    StripeJsonUtils.optString(obj, "last4"),
    StripeJsonUtils.optString(obj, "routing_number"),
    BankAccount.Status.entries
        .find { it.code == StripeJsonUtils.optString(obj, "status") }
)
