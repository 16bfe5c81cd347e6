/*
 * Drives the onboarding screen from the view model's UI state. AuthScreen collects uiState, starts
 * one refresh and one event collector, then shows the slide view, a full-screen loader, or an
 * error view with a retry action. SuccessContent stacks the slide picture, a loading overlay, two
 * side tap zones that move between slides, and a column with StepIndicator, texts and a button.
 * StepIndicator fills the current slide's bar from one float state that an animation drives for
 * each slide index. RefreshableContent and rememberRefreshState wrap content in a pull-to-refresh
 * indicator fed by a nested scroll connection, and AuthScreenKt lets a caller that holds a
 * Composer reach AuthScreen.
 */
package app.ui3

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppFonts.defaultFontFamily
import app.onboarding2.OnboardingViewModel
import app.onboarding2.SaveCoroutine
import app.onboarding2.animateSlideProgress
import app.onboarding2.collectOnboardingEvents
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import refresh.RefreshIndicator
import refresh.RefreshNestedScrollConnection
import refresh.RefreshState
import slides.ErrorState
import slides.LoadingState
import slides.ServerError
import slides.SlideState

@Composable
fun AuthScreen(
    viewModel: OnboardingViewModel,
    navigateToAuthenticationScreen: () -> Unit,
    content: @Composable (isTopBarVisible: Boolean) -> Unit
) {
    // The context is handed to the event collector below, which may need it to act on events
    // outside composition.
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, this runs once each time AuthScreen enters composition, so recomposition does
    // not repeat the refresh; leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    LaunchedEffect(Unit) {
        // collectOnboardingEvents returns a function that takes the effect's CoroutineScope;
        // calling it with this ties the collection to this effect, so it is cancelled when
        // AuthScreen leaves composition.
        collectOnboardingEvents(viewModel, navigateToAuthenticationScreen, context)(this)
    }

    // content gets false for slides and loading and true for both error branches; any other state
    // type renders nothing at all, not even content.
    when (val states = uiState) {
        is SlideState -> {
            content(false)
            SuccessContent(slideState = states, viewModel = viewModel)
        }
        is LoadingState -> {
            content(false)
            LoadingView(modifier = Modifier.fillMaxSize().background(appColors().background), centered = true)
        }
        is ErrorState -> {
            content(true)
            // In an ErrorState the retry button navigates back instead of refreshing; remember
            // keyed on viewModel keeps the same lambda across recompositions.
            ErrorContent(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(states.title),
                message = stringResource(states.description),
                tryAgainButtonText = stringResource(states.tryAgainButtonText),
                onTryAgainButtonClicked = remember(viewModel) { { viewModel.navigateBack() } }
            )
        }
        is ServerError -> {
            content(true)
            // A ServerError shows the server's text as the title, has no message line, and retries
            // by refreshing.
            ErrorContent(
                modifier = Modifier.fillMaxSize(),
                title = states.serverMessage,
                message = null,
                tryAgainButtonText = stringResource(states.tryAgainButtonText),
                onTryAgainButtonClicked = remember(viewModel) { { viewModel.refresh() } }
            )
        }
        else -> {}
    }
}

@Composable
fun StepIndicator(viewModel: OnboardingViewModel, slideState: SlideState) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the fill fraction of the current slide only, and starts at 0 on first composition;
        // the animation writes to it and reading floatValue below makes the row recompose as it
        // changes.
        val remainingProgress = remember { mutableFloatStateOf(0.0f) }
        // Keyed on currentIndex, so moving to another slide cancels the running animation and
        // starts a new one for the new index.
        LaunchedEffect(slideState.currentIndex) {
            animateSlideProgress(viewModel, slideState, remainingProgress)(this)
        }
        val currentProgress = remainingProgress.floatValue

        // Finished slides are full, the current one follows the timer, later ones are empty
        val progressBars = mutableListOf<Float>()
        (0..slideState.maximumIndex).forEach { index ->
            progressBars += when {
                index == slideState.currentIndex -> currentProgress
                index < slideState.currentIndex -> 1.0f
                else -> 0.0f
            }
        }

        // Every bar has weight 1f, so the bars share the row width equally; a zero gap and an
        // empty stop indicator draw each one as a plain rounded bar.
        progressBars.forEach { progress ->
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                color = appColors().content,
                trackColor = appColors().progressTrack,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}

@Composable
fun SuccessContent(slideState: SlideState, viewModel: OnboardingViewModel) {
    // Passed to SlideImage, which needs a context to load each picture.
    val context = LocalContext.current

    Box(Modifier.fillMaxSize().background(appColors().background)) {
        // Remembered without a key, so once the first image reports it has loaded, the overlay
        // stays hidden for every later slide as well.
        val showLoading = remember { mutableStateOf(true) }

        // Keyed on pictureUrl, so a new slide fades from the old picture to the new one over 300
        // ms.
        Crossfade(targetState = slideState.pictureUrl, animationSpec = tween(durationMillis = 300), label = "") { image ->
            SlideImage(image = image, context = context, onLoaded = { showLoading.value = false })
        }
        if (showLoading.value) {
            // The target is always true, so this Crossfade never changes state; the overlay simply
            // leaves composition once showLoading turns false.
            Crossfade(targetState = true, label = "") {
                LoadingView(modifier = Modifier.fillMaxSize(), centered = true)
            }
        }

        // Invisible tap zones on both sides of the screen
        Box(
            Modifier
                .size(width = 200.dp, height = 400.dp)
                .background(appColors().tapArea)
                .align(Alignment.CenterEnd)
                .clickable(interactionSource = null, indication = null, onClick = { viewModel.advance(false) })
        )
        // The right zone advances with false and this left zone goes back; both are 200 by 400 dp
        // and pass a null indication, so a tap shows no ripple.
        Box(
            Modifier
                .size(width = 200.dp, height = 400.dp)
                .background(appColors().tapArea)
                .align(Alignment.CenterStart)
                .clickable(interactionSource = null, indication = null, onClick = { viewModel.goBack() })
        )

        // Declared after the tap zones, so the slide texts and button are drawn over them.
        Column(
            Modifier
                .applyContentInsetsModifier()
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .fillMaxSize()
        ) {
            StepIndicator(viewModel = viewModel, slideState = slideState)

            // The weighted spacer takes all free height, pushing the title block to the bottom
            // under the step bars.
            Spacer(Modifier.fillMaxSize().weight(1f))

            Column {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131231011),
                        contentDescription = null,
                        modifier = Modifier.iconSize(),
                        tint = appColors().content
                    )
                    Text(
                        text = stringResource(2131951686),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = appColors().content,
                        fontSize = 20.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = defaultFontFamily
                    )
                }

                Text(
                    text = slideState.title,
                    modifier = Modifier.padding(top = 11.dp),
                    color = appColors().content,
                    fontSize = 36.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = defaultFontFamily
                )

                Text(
                    text = slideState.description,
                    modifier = Modifier.padding(top = 8.dp),
                    color = appColors().content,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily
                )

                // The button runs SaveCoroutine for this view model through launchInContext,
                // passing null as its second argument.
                AppButton(
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                    size = ButtonSize.MEDIUM,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.YELLOW,
                    text = stringResource(2131952162),
                    onClick = remember(viewModel) { { viewModel.launchInContext(block = SaveCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit) } },
                )
            }
        }
    }
}

@Composable
fun RefreshableContent(
    state: RefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    refreshTriggerDistance: Dp = 80.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (state: RefreshState, refreshTrigger: Dp) -> Unit = { indicatorState, trigger ->
        RefreshIndicator(indicatorState, trigger)
    },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // rememberUpdatedState lets the connection, which is remembered per state and scope, always
    // call the latest onRefresh without being rebuilt.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)

    // Keyed on isSwiping, so each start or end of a swipe reruns settleIndicator.
    LaunchedEffect(state.isSwiping) {
        state.settleIndicator()
    }

    // The trigger distance is turned into pixels with the current density; 80 dp at density 2.75
    // gives 220 px.
    val refreshTriggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    val nestedScrollConnection = remember(state, coroutineScope) {
        RefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value.invoke() }
    }.apply {
        this.enabled = enabled
        this.refreshTrigger = refreshTriggerPx
    }

    Box(modifier.nestedScroll(connection = nestedScrollConnection)) {
        content()

        // matchParentSize makes this layer the size of the content box; with clipping on, the
        // indicator is cut off at the padded edges.
        Box(
            Modifier
                .padding(indicatorPadding)
                .matchParentSize()
                .let { if (clipIndicatorToPadding) it.clipToBounds() else it }
        ) {
            Box(Modifier.align(indicatorAlignment)) {
                // The indicator gets the trigger in dp, while the scroll connection works with the
                // pixel value.
                indicator(state, refreshTriggerDistance)
            }
        }
    }
}

@Composable
fun rememberRefreshState(isRefreshing: Boolean): RefreshState {
    // The state is created once with the first value; apply then writes the caller's latest
    // isRefreshing into it on each recomposition, so the caller's flag stays authoritative.
    return remember { RefreshState(isRefreshing = isRefreshing) }.apply {
        this.isRefreshing = isRefreshing
    }
}

// Moved here from PaymentComposables.kt (whose other members are Stripe Financial Connections
// code that stays out of the build): the error view of the onboarding screen above.
@Composable
fun ErrorContent(
    modifier: Modifier,
    title: String,
    message: String?,
    tryAgainButtonText: String,
    onTryAgainButtonClicked: () -> Unit,
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = appColors().textPrimary,
                fontSize = 16.sp,
                fontStyle = FontStyle(0),
                fontWeight = C1.u_2.m0,
                fontFamily = AppFonts.fontFamily,
            )

            // A null message drops the second text entirely; the title and retry button are still
            // shown.
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp),
                    color = appColors().textSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle(0),
                    fontWeight = C1.u_2.m0,
                    fontFamily = AppFonts.fontFamily,
                )
            }

            // A text-only button with no background or stroke; its click goes straight to the
            // caller's callback.
            AppButton(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                size = ButtonSize.SMALL,
                style = ButtonStyle.JUST_TEXT,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.NON,
                strokeColor = ButtonStrokeColor.NON,
                text = tryAgainButtonText,
                onClick = onTryAgainButtonClicked,
            )
        }
    }
}

/** [AuthScreen] for callers that pass their composer themselves (the onboarding destination). */
object AuthScreenKt {
    /**
     * Builds a composable body that calls the top-level AuthScreen, turning the Any?-returning
     * callback into a Unit one and calling content with currentComposer and 0; the body is then
     * invoked with the caller's composer and 1 as its changed flags.
     */
    @JvmStatic
    fun AuthScreen(
        viewModel: OnboardingViewModel,
        navigateToAuthenticationScreen: () -> Any?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            app.ui3.AuthScreen(
                viewModel,
                { navigateToAuthenticationScreen() },
                { isTopBarVisible: Boolean -> content.invoke(isTopBarVisible, currentComposer, 0) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
