/*
 * Lays out the skill picker over a FollowingsViewModel and registers navigation destinations. The
 * composable reads the view model's state flow and starts the load once, handing over the
 * callbacks it was given. It shows a loading animation until the state says loading is done, then
 * renders a header with a back button, the skill chips and a save button whose enabled flag and
 * click go through the view model. Two NavGraphBuilder extensions register a DestinationInfo as a
 * screen or a dialog, and a String extension adds query parameters. SkillSelectionScreen wraps the
 * composable for callers that pass untyped callbacks and an explicit Composer.
 */
package app.core2

import app.navigation5.composableSlot
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.editor.FollowingsViewModel
import app.editor.loadFollowings as loadFollowingsCoroutine
import app.ui3.AppFonts.defaultFontFamily
import app.navigation.DestinationInfo
import app.skills.SkillChips
import app.ui3.AppButton
import app.ui3.applyBottomInsetsModifier
import app.ui3.applyContentInsetsModifier
import app.ui3.applyInsetsModifier
import app.ui3.createColorScheme
import app.ui3.showLottieAnimation
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showSkillSelectionDialog(
    viewModel: FollowingsViewModel,
    bottomBarVisibility: @Composable (Boolean) -> Unit,
    openDialogScreen: Function1<Any?, Unit>,
    popBackStack: () -> Unit,
    skillSelected: Function1<Any?, Unit>,
    dialogConfirmButtonAction: Function1<Any?, Unit>,
    dialogDismissButtonAction: Function1<Any?, Unit>
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on each new uiState value, so the loading switch and
    // the save button follow the view model.
    val state by viewModel.uiState.collectAsState()

    // Runs on every recomposition with true, so the bottom bar is requested as visible for as long
    // as this screen is composed.
    bottomBarVisibility(true)

    // Keyed on Unit, the load runs once when the screen enters composition and is cancelled if the
    // screen leaves; recompositions do not restart it. The view model receives the context and all
    // six callbacks.
    LaunchedEffect(Unit) {
        viewModel.loadFollowingsCoroutine(
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            skillSelected
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(createColorScheme().tertiaryBackground)
    ) {
        // While informationFetcherLoading is true, only the animation is drawn. The header, chips
        // and save button appear once it turns false.
        if (state.informationFetcherLoading) {
            showLottieAnimation(
                modifier = Modifier
                    .fillMaxSize()
                    .background(createColorScheme().tertiaryBackground),
                isCentered = false
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .applyInsetsModifier()
                    .applyContentInsetsModifier(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The back button and title share one box. The button is pinned to the start while
                // the title spans the full width with centred text, so the title stays centred
                // regardless of the button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                ) {
                    // A 48 dp button with a 24 dp corner radius is a circle, and zero content
                    // padding leaves the icon the full area. A click pops the back stack directly,
                    // without going through the view model.
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = createColorScheme().buttonBackground,
                            contentColor = createColorScheme().text
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                    Text(
                        text = stringResource(2131951751),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = createColorScheme().text,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
                Text(
                    text = stringResource(2131951750),
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 24.dp, end = 24.dp),
                    color = createColorScheme().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = defaultFontFamily
                )
                // FlowRow wraps the chips onto new lines when they exceed the width. SkillChips
                // gets the same state and view model as the screen.
                FlowRow(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .applyContentInsetsModifier()
                        .fillMaxWidth()
                ) {
                    SkillChips(state = state, viewModel = viewModel)
                }
                Column(
                    modifier = Modifier
                        .applyBottomInsetsModifier()
                        .background(createColorScheme().tertiaryBackground)
                        .fillMaxWidth()
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = createColorScheme().divider
                    )
                    // Enabled only while state.isSaveButtonEnabled is true. isLoading is fixed at
                    // false, so the button never shows a loading look.
                    AppButton(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        size = ButtonSize.LARGE,
                        enabled = state.isSaveButtonEnabled,
                        contentColor = ButtonContentColor.NEUTRAL0,
                        backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                        text = stringResource(2131952236),
                        isLoading = false,
                        onClick = { viewModel.saveButtonClicked() }
                    )
                }
            }
        }
    }
}

/**
 * Returns the string unchanged for an empty map, without parsing it. Otherwise, each non-null
 * value is appended as an encoded key=value pair after any query already present. Example:
 * "search?q=a" with page to "2" and sort to null gives "search?q=a&page=2". A key already present
 * in the query is added again, not replaced.
 */
fun String.appendQueryParameters(queryParameters: Map<String, String?>): String {
    if (queryParameters.isEmpty()) return this

    val uriBuilder = Uri.parse(this).buildUpon()

    // Entries with a null value are left out of the query
    queryParameters.forEach { (key, value) ->
        if (value != null) {
            uriBuilder.appendQueryParameter(key, value)
        }
    }

    return uriBuilder.build().toString()
}

/**
 * The route string and argument list are read once, when the graph is built. The content lambda
 * then runs for each back stack entry on this route.
 */
fun NavGraphBuilder.addComposableDestination(destination: DestinationInfo) {
    val route = destination.route()
    val arguments = destination.arguments

    composable(route = route, arguments = arguments) { backStackEntry ->
        destination.Content(backStackEntry)
    }
}

/**
 * Registers the destination the same way as addComposableDestination, but as a dialog destination
 * with no deep links, so its content is shown in a dialog window above the current screen.
 */
fun NavGraphBuilder.addDialogDestination(destination: DestinationInfo) {
    val route = destination.route()
    val arguments = destination.arguments

    dialog(route = route, arguments = arguments, deepLinks = emptyList()) { backStackEntry ->
        destination.Content(backStackEntry)
    }
}

/** The skill picker in its compiled form (explicit composer), as ComposableRoute and ScreenAction call it. */
object SkillSelectionScreen {
    @JvmStatic
    fun ShowSkillSelectionDialog(
        viewModel: FollowingsViewModel, bottomBarVisibility: androidx.compose.runtime.internal.ComposableLambda,
        openDialogScreen: Function1<Any?, Any?>, popBackStack: Function0<Any?>, skillSelected: Function1<Any?, Any?>,
        dialogConfirmButtonAction: Function1<Any?, Any?>, dialogDismissButtonAction: Function1<Any?, Any?>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        // Each untyped callback is wrapped in a lambda that returns Unit, so whatever the callback
        // returns is discarded. bottomBarVisibility is adapted through composableSlot.
        val body: @Composable () -> Unit = {
            showSkillSelectionDialog(
                viewModel, composableSlot(bottomBarVisibility), { openDialogScreen(it) }, { popBackStack() },
                { skillSelected(it) }, { dialogConfirmButtonAction(it) }, { dialogDismissButtonAction(it) }
            )
        }
        // The cast lets the composable body run directly on the caller's composer. The received
        // changed value is not passed on; 1 is passed in its place.
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
