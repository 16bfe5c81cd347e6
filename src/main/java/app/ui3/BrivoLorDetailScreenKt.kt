/*
 * Renders the detail screen for one BrivoLorItem. It collects the view model's uiState and starts
 * a one-time load through loadBrivoLor, handing it the navigation, dialog and snack bar callbacks.
 * While loading, it shows a full-screen loading view; after that it shows a top bar and a
 * two-column grid of the item's details. The options menu is remember state inside the top bar:
 * the right-hand button opens it, its dismiss callback closes it, and item clicks go back to the
 * view model with the current state. The file also has helpers that suspend on a Play services
 * Task and that turn surface rotations into degrees and combine source and destination rotations.
 */
package app.ui3

import android.util.Log
import android.view.Surface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.concurrent.ImmediateExecutor
import app.experience.BrivoLorItem
import menu.MenuOption as OptionsMenuItem
import menu.MenuOptions as OptionsMenuModel
import menu.OptionsMenu
import app.ui.compose4.experience
import app.ui.compose4.experienceDetailsItems
import app.ui.compose4.loadBrivoLor
import app.ui.compose4.onMenuItemClick
import app.ui3.LoadingView as ButtonLoading
import app.ui3.applyContentInsetsModifier as screenContentPadding
import app.ui3.CameraLog as StripeHelper
import app.theme.CertificateColor
import app.theme.CompetitionColor
import app.theme.EducationColor
import app.theme.WorkColor
import app.ui3.appFontFamily
import app.ui.compose4.ScreenViewModel
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import kotlin.coroutines.resume

/**
 * Passed to the StripeHelper alias both for the verbose-level check, in truncated form, and as the
 * tag of the debug message in getRelativeImageRotation.
 */
private const val TAG = "CameraOrientationUtil"

/**
 * Most callbacks are not used for drawing: they are forwarded into loadBrivoLor so the view model
 * can open dialogs, show snack bars or leave the screen. popBackStack is also the back button's
 * click action.
 */
@Composable
fun BrivoLorDetailScreen(
    viewModel: ScreenViewModel,
    brivoLorId: String,
    systemBarsAppearance: @Composable (Boolean) -> Unit,
    openDialogScreen: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    openPhotoViewerScreen: (String) -> Unit,
    openEditExperienceScreen: (String) -> Unit
) {
    val context = LocalContext.current

    // collectAsState recomposes the screen on every uiState emission, so the loading flag, the
    // experience and the state passed to onMenuItemClick are always the latest value.
    val screenState by viewModel.uiState.collectAsState()

    // Called with true on every recomposition of this screen, not just once.
    systemBarsAppearance(true)

    // Keyed on Unit, so the load runs once when the screen enters composition. A new
    // brivoLorId on the same instance does not reload.
    LaunchedEffect(Unit) {
        // The effect is not restarted, so the load keeps the context and callback instances
        // captured in the first composition.
        viewModel.loadBrivoLor(
            brivoLorId,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar
        )
    }

    // The outer Box paints the theme background behind both branches, so switching between loading
    // and content keeps the same backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background, RectangleShape)
    ) {
        // While this flag is true, the loading view replaces everything, back button included; the
        // top bar appears only once the flag turns false.
        if (screenState.isInformationFetcherLoading) {
            ButtonLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors().background, RectangleShape),
                isTransparent = false
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize().screenContentPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top bar: back button, title and options menu button
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Menu visibility is local to this Box. If the else branch leaves composition,
                    // for example when loading starts again, it is dropped and comes back as
                    // false.
                    var isMenuExpanded by remember { mutableStateOf(false) }

                    // A 48 dp square with a 24 dp corner radius draws as a circle; zero content
                    // padding keeps the icon centred in that small area.
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().buttonBackground,
                            contentColor = appColors().textPrimary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }

                    // The title spans the full Box width and is centred, laid out independently of
                    // the two buttons aligned at the start and end.
                    Text(
                        text = stringResource(2131952211),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = appColors().textPrimary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )

                    Button(
                        onClick = { isMenuExpanded = true },
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterEnd),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().buttonBackground,
                            contentColor = appColors().textPrimary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }

                    // OptionsMenu is composed only while this flag is true. Its last lambda is the
                    // only place in this file that sets the flag back to false; the item-click
                    // lambda leaves it unchanged.
                    if (isMenuExpanded) {
                        // The two entries differ in their first argument, 0 and 1. onMenuItemClick
                        // receives the chosen entry together with the screenState from this
                        // composition and openEditExperienceScreen.
                        OptionsMenu(
                            null,
                            OptionsMenuModel(
                                listOf(
                                    OptionsMenuItem(0, 2131951823, 2131230934),
                                    OptionsMenuItem(1, 2131951808, 2131231004)
                                )
                            ),
                            null,
                            { menuItem ->
                                viewModel.onMenuItemClick(menuItem, screenState, openEditExperienceScreen)
                            },
                            { isMenuExpanded = false }
                        )
                    }
                }

                // When experience is null, nothing is drawn below the top bar, even after loading
                // has finished.
                screenState.experience?.let { experience ->
                    ExperienceTypeIcon(
                        experience = experience,
                        modifier = Modifier.fillMaxWidth(),
                        openPhotoViewerScreen = openPhotoViewerScreen
                    )
                }
            }
        }
    }
}

/**
 * Picks a theme colour and a drawable painter from the item's type. It then builds a two-column
 * grid whose cells come from experienceDetailsItems, passing along the item, the colour, the
 * painter, the description flag and the photo callback.
 */
@Composable
private fun ExperienceTypeIcon(
    experience: BrivoLorItem,
    modifier: Modifier,
    openPhotoViewerScreen: (String) -> Unit,
) {
    // Computed on each recomposition from the current description and passed on unchanged to
    // experienceDetailsItems.
    val hasContentDescription = hasText(experience.description)
    // Exhaustive over the enum with no else branch, so a new BrivoLorType fails
    // compilation here and in the icon mapping below.
    val color = when (experience.type) {
        BrivoLorType.GYM -> WorkColor
        BrivoLorType.STORE -> EducationColor
        BrivoLorType.BUSINESS -> CertificateColor
        BrivoLorType.PERSONAL_BUSINESS -> CompetitionColor
    }
    val icon = when (experience.type) {
        // painterResource runs inside the matching branch, so only the drawable for this item's
        // type is loaded.
        BrivoLorType.GYM -> painterResource(2131230944)
        BrivoLorType.STORE -> painterResource(2131230997)
        BrivoLorType.BUSINESS -> painterResource(2131230942)
        BrivoLorType.PERSONAL_BUSINESS -> painterResource(2131230981)
    }

    // The grid uses its own full-width modifier with 16 dp side padding and 12 dp between columns;
    // the modifier parameter goes to experienceDetailsItems instead of the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        experienceDetailsItems(
            experience,
            modifier,
            color,
            icon,
            hasContentDescription,
            openPhotoViewerScreen
        )
    }
}

/**
 * Returns the same Task once it has finished, whether it succeeded, failed or was cancelled. It
 * never throws for a failed task, so callers check isSuccessful or exception themselves. An
 * already complete task returns at once without suspending; otherwise the coroutine resumes with
 * the task that the completion listener receives.
 */
suspend fun <T> Task<T>.awaitCompletion(): Task<T> {
    if (isComplete) {
        return this
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(ImmediateExecutor) { task ->
            continuation.resume(task)
        }
    }
}

/**
 * Computes the rotation in degrees to apply to a source image so that it aligns with a
 * destination rotation.
 *
 * Mathematically:
 * - If opposite facing: result = (sourceRotation - destRotation + 360) % 360
 * - Otherwise:          result = (sourceRotation + destRotation) % 360
 *
 * @param destRotationDegrees The rotation of the destination in degrees.
 * @param sourceRotationDegrees The rotation of the source in degrees.
 * @param isOppositeFacing Whether the source faces opposite to the destination.
 * @return The relative rotation in degrees.
 */
fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Example: dest 90 and source 270 give (270 - 90 + 360) % 360 = 180 when opposite facing, and
    // (270 + 90) % 360 = 0 otherwise. The added 360 keeps the left operand non-negative for inputs
    // in 0..359, because Kotlin's % keeps the dividend's sign.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The message is built inside this check, so the string concatenation only happens when
    // verbose logging is enabled for the truncated tag.
    if (StripeHelper.isLoggable(Log.VERBOSE, StripeHelper.truncateTag(TAG))) {
        StripeHelper.logDebug(
            TAG,
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees" +
                ", sourceRotationDegrees=$sourceRotationDegrees" +
                ", isOppositeFacing=$isOppositeFacing" +
                ", result=$result"
        )
    }
    return result
}

/**
 * Maps each of the four Surface rotation constants to its degree value, for example ROTATION_90 to
 * 90; any other integer throws IllegalArgumentException, not a default.
 */
fun getDegreesFromSurfaceRotation(surfaceRotation: Int): Int =
    when (surfaceRotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }
