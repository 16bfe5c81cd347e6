/*
 * Renders the email sign-in screen and connects it to the auth view model. The composable collects
 * the view model's stateFlow once. A one-shot effect hands that state, the context and every
 * navigation, dialog and snackbar callback to AuthStateLauncher, which reacts to what the view
 * model reports. Every control reads the same state. isEnabled locks the back button, the email
 * field and both action buttons while either the continue or the Google request is loading, so no
 * second request starts and the screen cannot be left mid-request. Typing, continue and Google
 * taps go back to the view model as calls.
 */
package app.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.AuthViewModel
import app.authstate.AuthenticationHomeState
import app.ui3.AppButton
import app.components.BackButton
import app.ui3.appColors
import app.components.hasValue
import app.ui3.applyContentInsetsModifier as screenInsetsPadding
import app.ui3.screenScroll
import app.dispatch.AuthStateLauncher
import app.dispatch.onContinueClick
import app.dispatch.onEmailChanged
import app.dispatch.onGoogleClick
import app.dispatch.stateFlow
import app.ui3.appFontFamily
import app.widgets.TextFieldContent
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

@Composable
fun LoginContent(
    viewModel: AuthViewModel,
    navigateToLoginScreen: (String) -> Unit,
    navigateToCompleteProfileInformationPage: (String) -> Unit,
    popBackStack: () -> Unit,
    navigateToNormalScreen: () -> Unit,
    showSnackBar: (String) -> Unit,
    openDialogScreen: (String) -> Unit,
) {
    // Read here because composition locals are only available inside composable scope. It is
    // passed both to AuthStateLauncher and to the Google sign-in call.
    val context = LocalContext.current
    // Kept as a State rather than a plain value, so AuthStateLauncher can keep reading the latest
    // state after it starts. Each read of state.value below also recomposes this screen on change.
    val state = viewModel.stateFlow.collectAsState()

    // Keyed on Unit, so the launcher starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        AuthStateLauncher(
            viewModel = viewModel,
            navigateToLoginScreen = navigateToLoginScreen,
            navigateToNormalScreen = navigateToNormalScreen,
            navigateToCompleteProfileInformationPage =
                navigateToCompleteProfileInformationPage,
            openDialogScreen = openDialogScreen,
            context = context,
            showSnackBar = showSnackBar,
            state = state
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenInsetsPadding()
                .screenScroll()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 9.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disabled while either request is loading, so back cannot be pressed mid-request.
                BackButton(
                    enabled = isEnabled(state.value),
                    onClick = { popBackStack() }
                )
                Text(
                    text = stringResource(2131951946),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    color = appColors().title,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            // The error flag, the message and the trailing icon all use the same hasValue test on
            // emailErrorMessage, so they always appear and disappear together.
            TextFieldContent(
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                label = stringResource(2131951830),
                value = state.value.emailEditText,
                maxLines = 1,
                isError = state.value.emailErrorMessage.hasValue(),
                enabled = isEnabled(state.value),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                errorMessage = if (state.value.emailErrorMessage.hasValue()) {
                    // The message is resolved only in this branch, so stringResource never
                    // receives a value that hasValue rejects.
                    stringResource(state.value.emailErrorMessage)
                } else {
                    null
                },
                trailingIcon = if (state.value.emailErrorMessage.hasValue()) {
                    painterResource(2131230938)
                } else {
                    null
                },
                onValueChange = { viewModel.onEmailChanged(it) },
            )
            // The continue button shows its own spinner from continueButtonIsLoading. isEnabled
            // disables it together with every other control while either request runs.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                enabled = isEnabled(state.value),
                contentColor = ButtonContentColor.NEUTRAL0,
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = stringResource(2131951788),
                isLoading = state.value.continueButtonIsLoading,
                onClick = { viewModel.onContinueClick() },
            )
            // The divider sits under the centred text. The text is padded, painted with the screen
            // background, then padded again, so the background covers the line around the text and
            // leaves a gap on both sides.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.Center),
                    thickness = 1.dp,
                    color = appColors().divider
                )
                Text(
                    text = stringResource(2131952166),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Center)
                        .background(appColors().background)
                        .padding(horizontal = 8.dp),
                    color = appColors().hint,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Google button hands the context from LocalContext to the view model's
                // onGoogleClick and shows its own spinner from googleButtonIsLoading.
                AppButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    enabled = isEnabled(state.value),
                    style = ButtonStyle.INCLUDE_LEFT_ICON,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                    icon = painterResource(2131230943),
                    text = stringResource(2131951897),
                    isLoading = state.value.googleButtonIsLoading,
                    onClick = { viewModel.onGoogleClick(context) },
                )
            }
            // Pushes the footer text to the bottom of the column
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            // The footer is placed last, after the weighted spacer, so it sits at the bottom of
            // the column when the content is shorter than the screen.
            Text(
                text = stringResource(2131951699),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                color = appColors().hint,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
    }
}

/**
 * True only when neither the Google nor the continue request is loading. For example,
 * googleButtonIsLoading true and continueButtonIsLoading false gives false, which locks every
 * control that calls this.
 */
fun isEnabled(state: AuthenticationHomeState): Boolean {
    return !state.googleButtonIsLoading && !state.continueButtonIsLoading
}
