/*
 * Draws the email sign-in screen: a back button and title, email and password fields, the sign-in
 * and forgotten-password buttons, a divider with a label, a Google sign-in button and a closing
 * text at the bottom. Field contents, error messages and both loading flags come from the view
 * model's store. Each input or click goes back to a view model function such as onEmailChange,
 * login or signInWithGoogle. While either sign-in request is loading, isIdle is false and every
 * field and button here is disabled, so this screen cannot start a second request. A one-time
 * effect builds an EmailSubmitCoroutine from the entered email and the navigation callbacks when
 * the screen first composes.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions2.EmailSubmitCoroutine
import app.actions2.SignInViewModel
import app.actions2.login
import app.actions2.onEmailChange
import app.actions2.onPasswordChange
import app.actions2.signInWithGoogle
import app.ui3.AppButton
import app.components.BackButton
import app.components.hasValue
import app.ui3.UiHelpers
import app.core2.TextFieldHelpers
import login.state.LoginState
import app.ui3.appFontFamily
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle as ThemeButtonStyle
import app.navigation5.DialogInfo

/**
 * enteredEmail is only passed to EmailSubmitCoroutine; the email field shows state.emailEditText
 * instead.
 */
@Composable
fun LoginScreen(
    viewModel: SignInViewModel,
    enteredEmail:String,
    navigateToForgotPasswordScreen: (String) -> Unit,
    navigateToCompleteProfileInformationPage: (String) -> Unit,
    navigateToNormalScreen: () -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (String) -> Unit,
    openDialogScreen: (DialogInfo) -> Unit
) {
    val context = LocalContext.current
    // The store is collected as Compose state, so every update recomposes the fields and buttons
    // that read it.
    val state by viewModel.store.collectAsState()
    // Keyed on Unit, this block runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        EmailSubmitCoroutine(
            viewModel,
            enteredEmail,
            navigateToNormalScreen,
            openDialogScreen,
            context,
            navigateToCompleteProfileInformationPage,
            showSnackBar
        )
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(UiHelpers.createColorScheme().background)
    ) {
        Column(
            UiHelpers.screenModifier(UiHelpers.contentModifier(Modifier.fillMaxSize()))
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 9.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back is also disabled during a request, so the screen cannot be left while a
                // sign-in is in flight.
                BackButton(
                    enabled = isIdle(state),
                    onClick = { popBackStack() }
                )
                Text(
                    text = stringResource(R.string.login_signin),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    color = UiHelpers.createColorScheme().textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            // The error text and error icon are gated by the same emailMessage check as isError,
            // so all three appear and vanish together. The keyboard offers a Next action instead
            // of Done.
            TextFieldHelpers.AppTextField(
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                labelText = stringResource(R.string.login_email),
                text = state.emailEditText,
                singleLine = 1,
                isError = state.emailMessage.hasValue(),
                enabled = isIdle(state),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                errorText = if (state.emailMessage.hasValue()) stringResource(state.emailMessage!!) else null,
                errorIcon = if (state.emailMessage.hasValue()) painterResource(2131230938) else null,
                onChange = { viewModel.onEmailChange(it) }
            )
            // This field is built like the email field, but it uses a password keyboard and sets
            // no IME action. Its error text and icon come from passwordMessage.
            TextFieldHelpers.AppTextField(
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                labelText = stringResource(R.string.signup_password),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                text = state.passwordEditText,
                enabled = isIdle(state),
                isError = state.passwordMessage.hasValue(),
                singleLine = 1,
                errorText = if (state.passwordMessage.hasValue()) stringResource(state.passwordMessage!!) else null,
                errorIcon = if (state.passwordMessage.hasValue()) painterResource(2131230938) else null,
                onChange = { viewModel.onPasswordChange(it) }
            )
            // isLoading shows this button's own progress while login runs. The same flag makes
            // isIdle false, so the button is also disabled until the request ends.
            AppButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                text = stringResource(R.string.login),
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                contentColor = ButtonContentColor.NEUTRAL0,
                isLoading = state.loginButtonIsLoading,
                enabled = isIdle(state),
                onClick = { viewModel.login() }
            )
            // The button is aligned to the column's end and is only as wide as its text. The click
            // hands the currently typed email to the forgotten-password screen. TextStyle.merge
            // lets the style passed in override the decoration, so the label ends up underlined
            // only.
            AppButton(
                Modifier
                    .align(Alignment.End)
                    .wrapContentWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                backgroundColor = ButtonBackgroundColor.NON,
                contentColor = ButtonContentColor.NEUTRAL10,
                style = ThemeButtonStyle.JUST_TEXT,
                enabled = isIdle(state),
                text = stringResource(R.string.login_forget_password),
                isLoading = false,
                textStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
                    .merge(TextStyle(textDecoration = TextDecoration.Underline)),
                onClick = { navigateToForgotPasswordScreen(state.emailEditText) }
            )
            // The divider is centred behind the label. The label's background is painted inside
            // its outer 8dp padding, so it covers the line under the text plus 8dp on each side.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                Divider(
                    Modifier.align(Alignment.Center),
                    thickness = 1.dp,
                    color = UiHelpers.createColorScheme().divider
                )
                Text(
                    text = stringResource(2131952166),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Center)
                        .background(UiHelpers.createColorScheme().background)
                        .padding(horizontal = 8.dp),
                    color = UiHelpers.createColorScheme().textSecondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            // The row's 20dp side padding plus the button's 4dp gives 24dp, which lines the Google
            // button up with the fields above. With a single weighted child, SpaceEvenly has no
            // spare width to share.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // googleButtonIsLoading drives this button's spinner and, through isIdle, disables
                // every control while Google sign-in runs.
                AppButton(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                    isLoading = state.googleButtonIsLoading,
                    enabled = isIdle(state),
                    style = ThemeButtonStyle.INCLUDE_LEFT_ICON,
                    text = stringResource(2131951897),
                    icon = painterResource(2131230943),
                    contentColor = ButtonContentColor.NEUTRAL10,
                    condensed = false,
                    onClick = { viewModel.signInWithGoogle(context) }
                )
            }
            // weight(1f) takes the column's leftover height, which pushes the closing text to the
            // bottom of the screen.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Text(
                text = stringResource(2131951699),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                color = UiHelpers.createColorScheme().textSecondary,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }
}

// Inputs and buttons are enabled only while no sign-in request is running.
fun isIdle(state: LoginState) =
    !state.googleButtonIsLoading && !state.loginButtonIsLoading
