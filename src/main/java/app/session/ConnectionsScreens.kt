/*
 * Renders a verification-code screen driven by a ConnectionsViewModel state flow.
 * ConnectionsScreen builds the view model from the host activity's component, collects its state
 * and hands it to StateContent. StateContent picks a full-screen loader, a generic error, or the
 * form, depending on the payload event. For the form, it merges the confirm and save results into
 * one error and one loading flag for ErrorContent. ErrorContent lays out the heading text, the
 * code field and the link row, and keeps an initial focus request saved across recreation until
 * the field reports focus.
 */
package app.session

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dispatch.AuthViewModel
import app.authstate.AuthenticationHomeState
import app.components.AnnotatedLinkText
import app.ui3.AppButton
import app.components.BackButton
import app.components.ConnectionsTheme
import app.components.FullScreenLoading
import app.components.GenericErrorContent
import app.components.LazyContentLayout
import app.components.LoadingSpinner
import app.components.VerificationCodeField
import app.ui3.appColors
import app.components.collectState
import app.components.errorOrNull
import app.components.hasValue
import app.components.screenInsetsPadding
import app.ui3.screenScroll
import app.dispatch.AuthStateLauncher
import app.errors.HttpException
import app.markup.TextAnnotation
import app.mvi.Event
import app.text.ResourceText
import app.ui3.appFontFamily
import app.widgets.TextFieldContent
import app.widgets.hostActivity
import app.widgets.parentViewModel
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

@Composable
fun ErrorMessage(
    session: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Heading and body use fixed string resources; the body formats its resource with the
        // session argument, which ErrorContent fills with payload.email.
        MaterialText(
            text = stringResource(2131952530),
            color = ConnectionsTheme.colors.textDefault,
            style = ConnectionsTheme.typography.heading
        )
        MaterialText(
            text = stringResource(2131952528, session),
            color = ConnectionsTheme.colors.textDefault,
            style = ConnectionsTheme.typography.body
        )
    }
}

@Composable
fun StateContent(
    state: SessionState,
    onCloseFromErrorClick: (Throwable) -> Unit,
    onClickableTextClick: (String) -> Unit,
) {
    // This state is remembered here, above the branch on the payload, so the list's scroll
    // position survives when ErrorContent swaps between the form and the generic error.
    val lazyListState = rememberLazyListState()
    Box {
        when (val payload = state.payload) {
            // Both a payload that has not started and one still loading get the same full-screen
            // loader.
            Event.Uninitialized, is Event.Loading -> {
                FullScreenLoading()
            }
            is Event.Error -> {
                GenericErrorContent(
                    onCloseClick = { onCloseFromErrorClick(payload.error) }
                )
            }
            is Event.Success -> {
                val confirmResult = state.confirmResult
                val saveResult = state.saveResult
                ErrorContent(
                    lazyListState = lazyListState,
                    error = confirmResult.errorOrNull() ?: saveResult.errorOrNull(),
                    isLoading = confirmResult is Event.Loading || saveResult is Event.Loading,
                    onCloseFromErrorClick = onCloseFromErrorClick,
                    payload = payload.value,
                    onClickableTextClick = onClickableTextClick,
                )
            }
        }
    }
}

@Composable
fun ErrorContent(
    lazyListState: LazyListState,
    error: Throwable?,
    isLoading: Boolean,
    onCloseFromErrorClick: (Throwable) -> Unit,
    payload: SessionPayload,
    onClickableTextClick: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The text input service can be absent, hence the safe call when hiding the keyboard below.
    val textInputService = LocalTextInputService.current
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps this flag through activity recreation. Once the field has reported
    // focus, a rotation does not request focus again.
    val shouldRequestFocus = rememberSaveable { mutableStateOf(true) }
    if (shouldRequestFocus.value) {
        // The effect is keyed on Unit, so it runs once each time it enters composition while the
        // flag is true. When onFocused clears the flag, the effect leaves composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // Drops focus and the keyboard while a request is running
    LaunchedEffect(isLoading) {
        if (isLoading) {
            focusManager.clearFocus()
            textInputService?.hideSoftwareKeyboard()
        }
    }
    // HTTP errors stay inside the form and reach the code field as its error. Any other error
    // replaces the whole form, and closing it reports that error upward.
    if (error != null && error !is HttpException) {
        GenericErrorContent(
            onCloseClick = { onCloseFromErrorClick(error) }
        )
    } else {
        LazyContentLayout(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            lazyListState = lazyListState,
        ) {
            item {
                ErrorMessage(session = payload.email)
            }
            item {
                // Input is disabled while a request runs, so the code cannot change mid-request.
                VerificationCodeField(
                    payload = payload,
                    focusRequester = focusRequester,
                    enabled = !isLoading,
                    error = error,
                    onFocused = { shouldRequestFocus.value = false },
                )
            }
            item {
                ActionLink(
                    isLoading = isLoading,
                    onClick = onClickableTextClick
                )
            }
        }
    }
}

@Composable
fun ConnectionsScreen() {
    val parentComponent = hostActivity().parentViewModel.component
    // The initializer runs only when the ViewModelStore has no ConnectionsViewModel yet, so
    // connectionsViewModel() is not called again on recomposition.
    val viewModel: ConnectionsViewModel = viewModel(
        factory = viewModelFactory {
            initializer { parentComponent.connectionsViewModel() }
        }
    )
    val parentViewModel = parentViewModel()
    val state = viewModel.stateFlow.collectState()
    // An always-enabled handler with an empty body consumes the system back press, so back does
    // nothing on this screen.
    BackHandler(enabled = true) {}
    // Closing from an error goes to the parent view model, while link taps go to this screen's
    // view model.
    StateContent(
        state = state.value,
        onCloseFromErrorClick = parentViewModel::onCloseFromErrorClick,
        onClickableTextClick = viewModel::onClickableTextClick,
    )
}

@Composable
fun ActionLink(isLoading: Boolean, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner takes the link's place during a request, so the link cannot be tapped again
        // until it finishes.
        if (isLoading) {
            LoadingSpinner(modifier = Modifier.size(24.dp))
        } else {
            // The base text and the clickable span share the detail style in link color. The
            // String given by AnnotatedLinkText is passed on unchanged to onClick.
            AnnotatedLinkText(
                text = ResourceText(2131952529),
                onClickableTextClick = onClick,
                defaultStyle = ConnectionsTheme.typography.detail.copy(
                    color = ConnectionsTheme.colors.textLink
                ),
                annotationStyles = mapOf(
                    TextAnnotation.CLICKABLE to ConnectionsTheme.typography.detail.toSpanStyle().copy(
                        color = ConnectionsTheme.colors.textLink
                    )
                ),
                maxLines = 1,
            )
        }
    }
}
