/*
 * Builds the change-password screen from a ProfileViewModel's UI state. The state flow is
 * collected, and every field, error message and button is drawn from it, while edits and the
 * submit press go back to the view model through its extension handlers. Navigation and dialogs
 * are not handled here: they leave through the callback parameters, and a one-time effect hands
 * them to ProfileInitEffect when the screen first enters composition. While the state reports
 * information loading, a full-screen loading animation replaces the form. A small Modifier helper
 * for applying alpha follows the screen.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.ColorSystem
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import profile.edit.ProfileViewModel
import app.ui3.AppButton
import app.components.hasValue
import app.ui3.CircularLoading as showLottieAnimation
import app.ui3.applyContentInsetsModifier as withInsetsModifier
import app.ui3.applySecondaryBackground as withSecondaryBackground
import app.widgets.TextFieldContent
import profile.edit.onConfirmPasswordChanged
import profile.edit.onCurrentPasswordChanged
import profile.edit.onNewPasswordChanged
import profile.edit.onSubmit

/**
 * The screen holds no state of its own, so each recomposition shows whatever the latest emitted
 * uiState holds. The two dialog button callbacks and openDialogScreen are only passed into the
 * initial effect, while popBackStack is used both there and by the back button.
 */
@Composable
fun LoginScreen(
    viewModel: ProfileViewModel,
    onStatusBarColorChange: @Composable (isLight: Boolean) -> Unit,
    openDialogScreen: (id: String) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (id: String) -> Unit,
    dialogDismissButtonAction: (id: String) -> Unit,
    openForgotPasswordScreen: (identifier: String) -> Unit,
) {

    // collectAsState turns the view model's flow into Compose state, so each new emission
    // recomposes this function. Because of the delegate, reading state inside a click lambda gets
    // the value current at click time.
    val state by viewModel.uiState.collectAsState()
    // The context is read here during composition because LocalContext.current is a composable
    // read and cannot be made inside the LaunchedEffect coroutine block.
    val context = LocalContext.current

    // This is called directly in the body, so the request with true is repeated on every
    // recomposition rather than made once.
    onStatusBarColorChange(true)

    // Keyed on Unit, the effect runs once each time the screen enters composition and is cancelled
    // when it leaves. Recompositions caused by new state do not restart it.
    LaunchedEffect(key1 = Unit) {
        ProfileInitEffect(viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorSystem.neutral0),
    ) {

        // The loading flag switches the whole content. While it is true, none of the form is
        // composed, so the fields and buttons exist only after fetching finishes.
        if (state.isInformationFetcherLoading) {
            showLottieAnimation(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ColorSystem.neutral0),
                showBackground = false,
            )
        } else {
            // The inset and secondary-background helpers come after fillMaxSize in the chain, so
            // they act on the full-screen area rather than on a measured content size.
            Column(
                modifier = Modifier
                    .fillMaxSize().withInsetsModifier().withSecondaryBackground(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The back button and title overlap in one Box, with the title centred across the
                // full width and the button aligned to the start. The 32dp bottom padding
                // separates this header from the description text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 0.dp, 0.dp, 32.dp)
                ) {

                    // A 48dp square with a 24dp corner radius, half its side, draws as a circle.
                    // Zero content padding stops the default button padding from squeezing the
                    // icon inside those 48dp bounds.
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorSystem.backButtonBackground,
                            contentColor = ColorSystem.neutral10,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }

                    // Because the title fills the width and centres its text, it stays centred on
                    // the screen rather than in the space beside the back button.
                    Text(
                        text = stringResource(R.string.change_password_header),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = ColorSystem.neutral10,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.DefaultFontFamily(),
                        textAlign = TextAlign.Center,
                    )
                }

                Text(
                    text = stringResource(R.string.change_password_text),
                    modifier = Modifier
                        .padding(16.dp, 0.dp, 16.dp, 0.dp),
                    color = ColorSystem.neutralHalf,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.DefaultFontFamily(),
                    textAlign = TextAlign.Start,
                )

                // The email field is shown read-only
                TextFieldContent(
                    value = state.emailEditText,
                    modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 0.dp),
                    label = stringResource(R.string.enter_your_email),
                    maxLines = 1,
                    enabled = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    onValueChange = {},
                )

                // Every password field here follows one pattern. Each field is disabled while a
                // submit is loading, so input cannot change mid-request. Its message value drives
                // three things at once: error colouring, supporting text resolved as a string
                // resource id, and the info icon. When hasValue is false, all three are cleared.
                // Edits go straight to the matching view model handler, which owns the text, so
                // the field shows only what the state returns.
                TextFieldContent(
                    value = state.currentPasswordEditText,
                    modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp),
                    label = stringResource(R.string.current_password),
                    maxLines = 1,
                    enabled = state.isSubmitLoading.not(),
                    isError = state.currentPasswordMessage.hasValue(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    supportingText = state.currentPasswordMessage.takeIf { it.hasValue() }?.let { stringResource(id = it) },
                    trailingIcon = if (state.currentPasswordMessage.hasValue()) painterResource(R.drawable.info_icon) else null,
                    onValueChange = { viewModel.onCurrentPasswordChanged(it) },
                )

                TextFieldContent(
                    value = state.newPasswordEditText,
                    modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp),
                    label = stringResource(R.string.new_password),
                    maxLines = 1,
                    enabled = state.isSubmitLoading.not(),
                    isError = state.newPasswordMessage.hasValue(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    supportingText = state.newPasswordMessage.takeIf { it.hasValue() }?.let { stringResource(id = it) },
                    trailingIcon = if (state.newPasswordMessage.hasValue()) painterResource(R.drawable.info_icon) else null,
                    onValueChange = { viewModel.onNewPasswordChanged(it) },
                )

                TextFieldContent(
                    value = state.confirmPasswordEditText,
                    modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp),
                    label = stringResource(R.string.confirm_password),
                    maxLines = 1,
                    enabled = state.isSubmitLoading.not(),
                    isError = state.confirmPasswordMessage.hasValue(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    supportingText = state.confirmPasswordMessage.takeIf { it.hasValue() }?.let { stringResource(id = it) },
                    trailingIcon = if (state.confirmPasswordMessage.hasValue()) painterResource(R.drawable.info_icon) else null,
                    onValueChange = { viewModel.onConfirmPasswordChanged(it) },
                )

                // Whether the button is enabled is decided by the view model through
                // isChangeButtonEnabled. The button shows progress while isSubmitLoading is true,
                // the same flag that locks the fields.
                AppButton(
                    modifier = Modifier
                        .padding(16.dp, 16.dp, 16.dp, 0.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.change_password_button_label),
                    onClick = { viewModel.onSubmit() },
                    size = ButtonSize.LARGE,
                    enabled = state.isChangeButtonEnabled,
                    isLoading = state.isSubmitLoading,
                    contentColor = ButtonContentColor.NEUTRAL0,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                )

                // The button passes the email shown in the read-only field, so the forgot-password
                // screen starts from the same identifier. TextStyle.merge takes the argument's
                // non-null values, so the resulting text is underlined.
                AppButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentWidth()
                        .padding(16.dp, 24.dp, 16.dp, 0.dp),
                    text = stringResource(R.string.forgot_password),
                    onClick = { openForgotPasswordScreen(state.emailEditText) },
                    style = ButtonStyle.JUST_TEXT,
                    backgroundColor = ButtonBackgroundColor.NON,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    textStyle = TextStyle(textDecoration = TextDecoration.None)
                        .merge(TextStyle(textDecoration = TextDecoration.Underline)),
                )
            }
        }
    }

}

/**
 * When alpha is exactly 1f, the modifier chain is returned unchanged and no graphics layer is
 * added. Any other value, for example 0.5f, adds a layer drawn at half opacity with clip set, so
 * content drawn outside the bounds is cut off. The value is passed through without range checks.
 */
fun Modifier.withAlpha(alpha: Float): Modifier {
    return if (alpha != 1f) this.graphicsLayer(alpha = alpha, clip = true) else this
}
