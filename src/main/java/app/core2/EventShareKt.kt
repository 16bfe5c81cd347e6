/*
 * Shows an event as a shareable card and sends a PNG snapshot of that card to other apps; it also
 * holds helpers that open social profiles, the app's settings page and custom tabs. The incoming
 * strings go to the view model once, and the screen then draws only what comes back through its
 * state. The toggle changes the image type, which changes the card's height cap. The share button
 * captures the card, and shareBitmap writes it to the cache and hands a content URI to a chooser.
 * openSocialProfile first tries a deep link from socialProfileUri, pinned to the native app, and
 * falls back to a web URL.
 */
package app.core2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.orientation.StoryShareItem
import app.ui3.appFontFamily
import app.ui3.AppButton
import app.ui3.SegmentedToggle
import app.ui3.appColors
import app.ui3.navigationBarsPaddingCompat
import app.ui3.statusBarsPaddingCompat
import coil3.compose.AsyncImage
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.events.share.ImageType
import org.lannera.viwin.intent.IntentType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor

/**
 * The parameters are not drawn directly. They go into loadEvent, and the title, date, location and
 * image URL on screen come from uiState, so what the user sees depends on what the view model
 * stores.
 */
@Composable
fun IncomingEventScreen(
    viewModel: StoryShareItem,
    incomingEventImageURL: String,
    incomingEventTitle: String,
    incomingEventDate: String,
    incomingEventLocation: String,
    content: @Composable (Boolean) -> Unit,
    showSnackBar: (String) -> Unit,
    popBackStack: () -> Unit,
) {
    val context = LocalContext.current
    // Each new state emission recomposes the screen. A null title, location or date is shown as an
    // empty string through the ?: "" defaults below.
    val uiState by viewModel.state.collectAsState()

    // Runs on every composition before the layout is emitted, and always passes true.
    content(true)

    val scope = rememberCoroutineScope()

    // The controller is bound to the card Box through the capturable modifier, so captureAsync
    // yields only that Box, not the header, toggle or button.
    val captureController = rememberCaptureController()

    // Keyed on Unit, so the lock is applied once each time the screen enters composition. If the
    // context is not an Activity, the cast gives null, and neither the lock nor its release
    // happens.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Leaving the screen frees the orientation again; a rebuilt activity keeps the lock.
        onDispose {
            if (activity != null && !activity.isChangingConfigurations) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    // Because the key is Unit, loadEvent runs once per entry into composition. New argument values
    // on a later recomposition do not reload the event.
    LaunchedEffect(Unit) {
        viewModel.loadEvent(
            incomingEventImageURL,
            incomingEventTitle,
            incomingEventDate,
            incomingEventLocation,
            showSnackBar
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPaddingCompat()
                .navigationBarsPaddingCompat(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // A 48dp button with a 24dp corner radius is a circle; tapping it calls
                // popBackStack directly, with no cleanup here.
                Button(
                    onClick = popBackStack,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterStart),
                    enabled = true,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = appColors.buttonBackground,
                        contentColor = appColors.textPrimary
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null
                    )
                }
                // Centred across the full width with 8dp side padding. The title can overlap the
                // close button on the left because both sit in the same Box.
                Text(
                    text = stringResource(2131952252),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    color = appColors.textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
            // This area is captured as the bitmap that gets shared
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .capturable(captureController)
                    .heightIn(
                        max = if (uiState.imageType == ImageType.STORY) 600.dp else 400.dp
                    )
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .animateContentSize()
                    .clip(RoundedCornerShape(20.dp))
            ) {
                // Crop fills the card's width inside the height cap. With a STORY type the cap is
                // 600dp; otherwise it is 400dp. animateContentSize animates the change when the
                // toggle switches between them.
                AsyncImage(
                    model = uiState.incomingEventImageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                // Declared after the background image, so it is drawn on top of it: a 60dp image
                // inset 16dp from the top-start corner, loaded from a resource id.
                AsyncImage(
                    model = 2131231011,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(60.dp)
                        .align(Alignment.TopStart),
                    contentScale = ContentScale.Crop
                )
                // Modifier order matters here. The first padding is the outer margin, clip and
                // background then shape the surface, and the last padding is the inner spacing.
                // widthIn(max = 500.dp) after fillMaxWidth caps the panel on wide screens.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .widthIn(max = 500.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(appColors.surface)
                        .padding(16.dp)
                ) {
                    Text(
                        text = uiState.incomingEventTitle ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = appColors.textPrimary,
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                    )
                    // The 0.7 and 0.3 weights split the row's width, after the 16dp end padding,
                    // between the location column and the date column.
                    Row(
                        modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(0.7f, fill = true)
                                .padding(end = 16.dp)
                        ) {
                            Text(
                                text = stringResource(2131951942),
                                color = appColors.textSecondary,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily,
                            )
                            // Long locations are cut to two lines with an ellipsis, so the panel
                            // height stays bounded inside the capped card.
                            Text(
                                text = uiState.incomingEventLocation ?: "",
                                modifier = Modifier.padding(top = 2.dp),
                                color = appColors.textPrimary,
                                fontSize = 18.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Medium,
                                fontFamily = appFontFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                        Column(
                            modifier = Modifier.weight(0.3f, fill = true)
                        ) {
                            Text(
                                text = stringResource(2131951802),
                                color = appColors.textSecondary,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily,
                            )
                            Text(
                                text = uiState.incomingEventDate ?: "",
                                modifier = Modifier.padding(top = 2.dp),
                                color = appColors.textPrimary,
                                fontSize = 18.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Medium,
                                fontFamily = appFontFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }
            }
            // The selected segment is read back from uiState.imageType.index. A tap only reports
            // the index to the view model, so the highlight and the card height change only once
            // the state updates.
            SegmentedToggle(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                items = arrayListOf(
                    stringResource(2131952281),
                    stringResource(2131952203)
                ),
                selectedIndex = uiState.imageType.index,
                onSelect = { index -> viewModel.onImageTypeSelected(index) }
            )
            // The button is never disabled or shown as loading, so each tap launches its own
            // capture and share in the composition's scope.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                enabled = true,
                contentColor = ButtonContentColor.NEUTRAL0,
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = stringResource(2131952251),
                isLoading = false,
                onClick = {
                    scope.launch {
                        // Suspends until the card has been rendered to an image bitmap. Only the
                        // sharing call below is wrapped, so an exception thrown while capturing is
                        // not caught by it.
                        val bitmap = captureController.captureAsync().await()
                        try {
                            shareBitmap(context, bitmap.asAndroidBitmap())
                        } catch (e: IOException) {
                            // localizedMessage can be null, in which case the snackbar gets an
                            // empty string.
                            showSnackBar(e.localizedMessage.orEmpty())
                        }
                    }
                }
            )
        }
    }

}

fun socialProfileUri(
    socialApp: IntentType,
    appendableText: String,
): Uri {
    return when (socialApp) {
        IntentType.INSTAGRAM -> "http://instagram.com/_u/$appendableText".toUri()
        IntentType.TWITTER -> "twitter://user?screen_name=$appendableText".toUri()
        IntentType.YOUTUBE -> "https://www.youtube.com/@$appendableText".toUri()
        IntentType.FACEBOOK -> "fb://facewebmodal/f?href=$appendableText".toUri()
    }
}

/**
 * The package-scheme URI built from this app's own package name opens its system details page. A
 * failure to start it is not caught here.
 */
fun openAppSettings(context: Context) {
    context.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
    )
}

/**
 * setShowTitle is set before build(), so the launched tab shows the page title. The URL string is
 * parsed with toUri without any checks.
 */
fun openCustomTab(context: Context, url: String) {
    CustomTabsIntent.Builder().apply {
        setShowTitle(true)
        build().also {
            it.launchUrl(
                context,
                url.toUri()
            )
        }
    }
}

@Throws(IOException::class)
fun shareBitmap(context: Context, bitmap: Bitmap) {
    val cachePath = context.cacheDir
    // Every share writes a new file whose name has a random signed suffix, for example
    // shared_image-12345.png. Files are not deleted here, so they stay in the cache directory
    // until the system or other code clears it.
    val file = File(cachePath, "shared_image${Random.nextInt()}.png")

    // use closes the stream even if compress throws. PNG is lossless, so the quality value of 100
    // has no effect.
    FileOutputStream(file).use { stream ->
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            stream
        )
    }

    // The file is exposed to the receiving app through the app's FileProvider
    val contentUri = FileProvider.getUriForFile(
        context, "${context.packageName}.provider",
        file
    )

    // EXTRA_STREAM carries the FileProvider URI rather than a file path, and the type tells
    // chooser targets that a PNG is coming.
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, contentUri)
        // Without this flag the receiving app would not be allowed to read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // The chooser title comes from a string resource, and any ActivityNotFoundException here is
    // not handled.
    context.startActivity(
        Intent.createChooser(
            shareIntent,
            context.getString(2131952252)
        )
    )
}

/**
 * Tries the native app first and uses the browser only when that app cannot handle the link.
 */
fun openSocialProfile(
    context: Context,
    appendableText: String,
    intentType: IntentType,
) {
    try {
        val uri = socialProfileUri(
            intentType,
            appendableText
        )
        val intent = Intent(
            Intent.ACTION_VIEW,
            uri
        ).apply {
            // The package pins the VIEW intent to one app, so no other handler is offered. If that
            // package cannot take the intent, startActivity throws ActivityNotFoundException.
            val pkg = when (intentType) {
                IntentType.INSTAGRAM -> "com.instagram.android"
                IntentType.TWITTER -> "com.twitter.android"
                IntentType.YOUTUBE -> "com.google.android.youtube"
                IntentType.FACEBOOK -> "com.facebook.katana"
            }
            setPackage(pkg)
        }
        // This is the only call whose failure triggers the fallback. An error inside
        // socialProfileUri or setPackage is not an ActivityNotFoundException.
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // The native app is not installed, so fall back to the web profile
        val uri = when (intentType) {
            IntentType.INSTAGRAM -> "http://instagram.com/$appendableText".toUri()
            IntentType.TWITTER -> "https://twitter.com/$appendableText".toUri()
            IntentType.YOUTUBE -> "https://www.youtube.com/@${appendableText}".toUri()
            IntentType.FACEBOOK -> "https://www.facebook.com/$appendableText".toUri()
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // This second startActivity is outside the try, so if nothing can open the web URL the
        // exception reaches the caller.
        context.startActivity(intent)
    }
}

/** [IncomingEventScreen] for callers that pass their composer themselves (the share destination). */
object EventShareKt {
    /**
     * Adapts the loosely typed callbacks to the typed ones IncomingEventScreen expects.
     * showSnackBar is given the String message as Any?, popBackStack's return value is ignored,
     * and content is called with the current composer and a changed value of 0.
     */
    @JvmStatic
    fun EventShareScreen(
        viewModel: StoryShareItem,
        incomingEventImageURL: String,
        incomingEventTitle: String,
        incomingEventDate: String,
        incomingEventLocation: String,
        content: ComposableLambda,
        showSnackBar: (Any?) -> Any?,
        popBackStack: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // Wrapping the call in a composable lambda lets the screen run under the composer supplied
        // by the caller.
        val body: @Composable () -> Unit = {
            IncomingEventScreen(
                viewModel,
                incomingEventImageURL,
                incomingEventTitle,
                incomingEventDate,
                incomingEventLocation,
                { visible: Boolean -> content.invoke(visible, currentComposer, 0) },
                { message: String -> showSnackBar(message) },
                { popBackStack() },
            )
        }
        // Calls the body with the caller's composer and a fixed change flag of 1. The changed
        // argument passed in is not used here.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
