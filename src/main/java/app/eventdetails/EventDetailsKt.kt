/*
 * Shows the ticket details for one event in Compose and holds three unrelated helpers: a
 * rounded-rectangle background, a runner for DataStore migrations, and a lazily created
 * main-thread Handler. EventDetailsScreen first writes the incoming id or slug into the view
 * model's store and asks it to fetch. It then listens to the view model's one-off events for the
 * life of the screen and opens a dialog for either of two error types. While the state reports
 * loading it shows only a spinner. The full ticket card appears only when the event, its first
 * ticket and its first reverse-geocoded address are all present.
 */
package app.eventdetails

import android.os.Handler
import app.qrcode.QrBitmapLoader
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.Image
import androidx.compose.animation.AnimatedVisibility
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.HandlerCompat
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import app.ui3.LoadingIndicator
import app.screenstate.ErrorState
import app.screenstate.ServerErrorState
import app.event.details.EventDetailsViewModel
import app.geo.ReverseGeocodingMapView
import app.navigation5.Dialog
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui3.AppFonts.defaultFontFamily
import app.ui3.screenContainer
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

/**
 * Null until the first getMainHandler call; volatile so a handler stored under the lock is seen by
 * threads that read it on the lock-free fast path.
 */
@Volatile
private var mainHandler: Handler? = null

// Guards the lazy creation of mainHandler.
private val mainHandlerLock = Any()

/**
 * Fills the modifier's area with color, then paints a tint rounded rectangle over the whole
 * canvas, so color shows only in the corners. With the defaults, white is drawn over grey with 5
 * dp corners.
 */
@Composable
fun BackgroundBox(
    modifier: Modifier,
    color: Color = Color(0xFFD2D2D9),
    cornerSize: Int = 5,
    tint: Color = Color.White,
) {
    // Keyed on tint and cornerSize, the only values the lambda captures, so the same draw lambda
    // is reused across recompositions until one of them changes; color is applied by the modifier
    // and needs no key.
    val onDraw: DrawScope.() -> Unit = remember(tint, cornerSize) {
        {
            // With no topLeft or size given, the rectangle covers the full draw area; the dp
            // radius is turned into pixels here because toPx needs the draw scope's density.
            drawRoundRect(
                color = tint,
                cornerRadius = CornerRadius(cornerSize.dp.toPx())
            )
        }
    }

    // The background modifier draws before the Canvas content, so the rounded rectangle lands on
    // top of the rectangular fill.
    Canvas(
        modifier = modifier
            .background(color, RectangleShape),
        onDraw = onDraw
    )
}

/**
 * Drives the view model and renders its state. Dialogs go out through openDialogScreen, and the
 * failing event's confirm function is handed to dialogConfirmButtonAction. popBackStack is wired
 * to the back button.
 */
@Composable
internal fun EventDetailsScreen(
    viewModel: EventDetailsViewModel,
    incomingEventIdOrSlug: String,
    content: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    showSnackBar: (Any) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any) -> Unit,
    dialogDismissButtonAction: (Any) -> Unit,

) {
    // Captured for the effect below, which runs outside composition and so resolves string ids
    // through the Context rather than stringResource.
    val context = LocalContext.current
    // Each new value of the view model's state flow recomposes the screen.
    val eventDetailsState by viewModel.state.collectAsState()
    // Called with true on every composition of this screen, before its own layout is emitted.
    content(true)
    // Keyed on Unit, so it runs once when the screen enters composition and is cancelled when it
    // leaves, not on recomposition. The id is stored before the fetch so the fetch can read it.
    // The collect then suspends for as long as the screen is shown.
    LaunchedEffect(Unit) {
        // Replaces only incomingEventIdOrSlug in a copy of the current store value and emits that
        // copy.
        viewModel.emit(viewModel.store.value.copy(incomingEventIdOrSlug = incomingEventIdOrSlug))
        viewModel.fetchEventInformation()
        // Only ErrorState and ServerErrorState open a dialog; return@collect skips any other event
        // and keeps listening rather than ending the collection.
        viewModel.events.collect { event ->
            when (event) {
                is ErrorState -> openDialogScreen(Dialog(context.getString(event.title), context.getString(event.description), context.getString(event.tryAgainButtonText), null))
                is ServerErrorState -> openDialogScreen(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
                else -> return@collect
            }
            // Reached only for the two handled types, since every other type returned above. The
            // confirm function is taken from whichever of the two the event is.
            dialogConfirmButtonAction((event as? ErrorState)?.confirmFunction ?: (event as ServerErrorState).confirmFunction)
        }
    }
    // Root container; the loading indicator and the details both fill it and share the same
    // background colour.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors.background)
    ) {
        val isLoading = eventDetailsState.informationIsLoading
        // While loading, the spinner replaces the whole screen, header included.
        if (isLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors.background),
                isDialog = false,
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .screenContainer(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The back button and the title share one Box, so the title is centred across the
                // full width instead of in the space beside the button.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A 48 dp square with 24 dp corners renders as a circle. Zero content padding
                    // keeps the default button padding from squeezing the icon off centre.
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors.buttonBackground,
                            contentColor = appColors.textPrimary,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                    // Fills the width and centres its text, overlapping the button that is aligned
                    // to the start of the same Box.
                    Text(
                        text = stringResource(R.string.ticket_information),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = appColors.textPrimary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
                // The card renders only if eventInformation is non-null, tickets has an entry at
                // index 0 and the reverse-geocoding list has an entry at index 0. Only that first
                // ticket and first address are used. If any of them is missing, just the header is
                // shown.
                eventDetailsState.eventInformation?.let { eventInformation ->
                    eventInformation.tickets?.getOrNull(0)?.let { ticket ->
                        eventDetailsState.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(
                            0
                        )?.let { eventAddress ->
                            ReverseGeocodingMapView(
                                location = "${eventInformation.lat},${eventInformation.lng}",
                                modifier = Modifier
                                    .size(300.dp)
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            )
                            // Modifier order matters: the outer padding insets the card, the 1 dp
                            // border with 20 dp corners is drawn at that inset, and the second 16
                            // dp padding keeps the content off the border.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                                    .border(1.dp, appColors.border, RoundedCornerShape(20.dp))
                                    .padding(16.dp)
                            ) {
                                // Event title on the left, time-state chip on the right, both
                                // centred vertically.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The weight gives this column all the width the chip leaves
                                    // over, so a long title wraps instead of pushing the chip out
                                    // of the row.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f, fill = true)
                                            .padding(end = 16.dp)
                                    ) {
                                        Text(
                                            text = stringResource(R.string.event),
                                            color = appColors.textSecondary,
                                            fontSize = 14.sp,
                                            fontStyle = FontStyle.Normal,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = defaultFontFamily,
                                        )
                                        Text(
                                            text = eventInformation.title,
                                            modifier = Modifier.padding(top = 2.dp),
                                            color = appColors.textPrimary,
                                            fontSize = 18.sp,
                                            fontStyle = FontStyle.Normal,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = defaultFontFamily,
                                        )
                                    }
                                    // The "finished" string appears only when the state is exactly
                                    // FINISHED; every other state falls back to the generic time
                                    // string.
                                    val timeStateText =
                                        if (eventInformation.eventTimeState == EventTimeState.FINISHED) stringResource(
                                            R.string.event_finished
                                        ) else stringResource(R.string.time)
                                    // Clip comes before background so the chip's fill is
                                    // pill-shaped; the padding comes after, so it sits inside the
                                    // fill around the text.
                                    Box(
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .background(appColors.chipBackground)
                                            .padding(horizontal = 12.dp, vertical = 4.dp)
                                    ) {
                                        // Kept to one ellipsized line so the chip never grows
                                        // taller than the row.
                                        Text(
                                            text = timeStateText,
                                            color = appColors.chipText,
                                            fontSize = 14.sp,
                                            fontStyle = FontStyle.Normal,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = defaultFontFamily,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                    }
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.date),
                                        color = appColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = defaultFontFamily,
                                    )
                                    // startDateTime is shown exactly as stored, with no formatting
                                    // applied here.
                                    Text(
                                        text = eventInformation.startDateTime,
                                        modifier = Modifier.padding(top = 2.dp),
                                        color = appColors.textPrimary,
                                        fontSize = 18.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = defaultFontFamily,
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.location),
                                        color = appColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = defaultFontFamily,
                                    )
                                    // Address lines are joined with a comma and space, so ["1 Main
                                    // St", "Springfield"] becomes "1 Main St, Springfield"; an
                                    // empty list gives an empty string.
                                    Text(
                                        text = eventAddress.formattedAddressLines.joinToString(separator = ", "),
                                        modifier = Modifier.padding(top = 2.dp),
                                        color = appColors.textPrimary,
                                        fontSize = 18.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = defaultFontFamily,
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.attendee),
                                        color = appColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = defaultFontFamily,
                                    )
                                    // Falls back to an empty line when the view model has no name.
                                    Text(
                                        text = eventDetailsState.myFullName ?: "",
                                        modifier = Modifier.padding(top = 2.dp),
                                        color = appColors.textPrimary,
                                        fontSize = 18.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = defaultFontFamily,
                                    )
                                }
                                // Price label and value sit on one row; the weighted Spacer takes
                                // all free width and pushes the value to the end.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 32.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = stringResource(R.string.ticket_price),
                                        color = appColors.accent,
                                        fontSize = 18.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = appFontFamily,
                                    )
                                    Spacer(modifier = Modifier.weight(1f))
                                    // A price shows only for PAID events whose price string is not
                                    // exactly "0". Currency EUR with price "12.50" reads "EUR
                                    // 12.50". Any other type, or a price of "0", shows the free
                                    // string. The check compares strings, so "0.00" still shows as
                                    // "EUR 0.00".
                                    val priceText =
                                        if (eventInformation.type == EventType.PAID && eventInformation.price != "0") {
                                            "${eventInformation.currency} ${eventInformation.price}"
                                        } else {
                                            stringResource(R.string.free)
                                        }
                                    Text(
                                        text = priceText,
                                        color = appColors.accent,
                                        fontSize = 18.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = appFontFamily,
                                    )
                                }
                            }
                            // The ticket's code as a QR image, for the organiser's check-in scan.
                            val qrLoaded = remember(ticket.uuid) { mutableStateOf(false) }
                            // Both holders are keyed on ticket.uuid, so a different ticket starts
                            // again hidden with no bitmap instead of showing the previous code.
                            val qrBitmap = remember(ticket.uuid) { mutableStateOf<Bitmap?>(null) }
                            // The load runs in a coroutine that is cancelled and restarted
                            // whenever the uuid changes. The loader gets both state holders, which
                            // the lines below read.
                            LaunchedEffect(ticket.uuid) { QrBitmapLoader(ticket.uuid, qrLoaded, qrBitmap).load() }
                            // The QR area animates in once qrLoaded turns true. If the flag is
                            // true while the bitmap is still null, the area appears with nothing
                            // inside it.
                            AnimatedVisibility(qrLoaded.value, Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp)) {
                                // asImageBitmap wraps the Android Bitmap for Compose; the string
                                // resource serves as the image's accessibility description.
                                qrBitmap.value?.let { Image(it.asImageBitmap(), stringResource(R.string.ticket_qr_code), Modifier.size(150.dp)) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs the migrations through [api], collecting a clean-up function for each applied migration,
 * then invokes all clean-up functions. If any of them throw an exception, the first exception is
 * rethrown after all other functions have been run.
 */
suspend fun <T> invokeAllSuspending(migrations: List<DataMigration<T>>, api: DataStore<T>) {
    // Each clean-up is recorded while the transform runs but executed only after updateData has
    // returned.
    val functions = ArrayList<suspend () -> Unit>()
    // All migrations run inside one updateData transform and fold over the data in list order.
    // Each migration sees the previous ones' output: with A then B, B checks shouldMigrate against
    // A's result. If updateData throws, no clean-up runs, because the exception leaves before the
    // loop below.
    api.updateData { startingData ->
        migrations.fold(startingData) { data, migration ->
            if (migration.shouldMigrate(data)) {
                // Registered only for migrations whose shouldMigrate returned true, in the same
                // order as the list.
                functions.add { migration.cleanUp() }
                migration.migrate(data)
            } else {
                data
            }
        }
    }

    // Holds the first clean-up failure; stays null if every clean-up succeeds.
    var exception: Throwable? = null

    for (function in functions) {
        // Catches every Throwable so that a failing clean-up cannot stop the ones after it from
        // running.
        try {
            function.invoke()
        } catch (e: Throwable) {
            if (exception == null) {
                exception = e
            } else {
                // Later failures are attached to the first one instead of being lost.
                exception.addSuppressed(e)
            }
        }
    }

    if (exception != null) {
        // Rethrown only after every clean-up has been attempted.
        throw exception
    }
}

/**
 * Double-checked locking: the volatile read is the fast path, and the second check under the lock
 * makes racing first callers share one Handler. HandlerCompat.createAsync posts asynchronous
 * messages, which synchronization barriers on the main looper do not hold back.
 */
internal fun getMainHandler(): Handler {
    return mainHandler ?: synchronized(mainHandlerLock) {
        // also stores the new handler in the volatile field before it is returned, so later calls
        // take the fast path.
        mainHandler ?: HandlerCompat.createAsync(Looper.getMainLooper()).also { mainHandler = it }
    }
}
