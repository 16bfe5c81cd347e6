/*
 * Renders a screen for editing four social links and adds a helper that creates an ImageWriter on
 * API 23 and above. The composable reads the state of SessionViewModel and starts
 * ScreenStartCollector once when it enters composition. It then shows either a full-screen loading
 * animation or the form, chosen by isInformationFetcherLoading. Every field edit, field tap and
 * the save press is sent to viewModel.submitAction as a SocialAccountScreenBaseActions value, and
 * the screen redraws from the collected state. Navigation, dialogs and snackbars arrive as
 * callbacks, so the screen keeps no navigation state of its own.
 */
package app.ui3

import android.media.ImageWriter
import android.os.Build
import android.view.Surface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session2.ScreenStartCollector
import app.session2.SessionViewModel
import app.avatar.AvatarState
import app.editor.CallbackWrapper
import app.navigation5.Dialog
import session.ActionWrapper
import app.core2.TextFieldHelpers
import app.camera.ImageWriterApi23
import app.modifier.FormModifiers
import app.theme.AppTypography
import app.ui3.UiHelpers
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

/**
 * The caller supplies bottomModifier for the save area, and it is applied before that area's own
 * background and width. The dialog and navigation lambdas are not used directly here. They are
 * handed to ScreenStartCollector, apart from popBackStack, which also serves as the back button's
 * click handler.
 */
@Composable
fun accountScreenContent(bottomModifier: Modifier, viewModel: SessionViewModel, dialogContent: @Composable (Boolean) -> Unit, openDialogScreen: (Dialog) -> Unit, popBackStack: () -> Unit, dialogConfirmButtonAction: (CallbackWrapper) -> Unit, dialogDismissButtonAction: (ActionWrapper) -> Unit, showSnackBar: (AvatarState) -> Unit) {

    // The context is captured during composition because LocalContext.current can only be read
    // there, while ScreenStartCollector runs inside the coroutine below.
    LocalContext.current.let { context ->
        val state = viewModel.state.collectAsState().value
        // The key is Unit, which never changes, so state-driven recompositions do not restart this
        // block. It runs once per entry into composition and is cancelled when this composable
        // leaves composition.
        LaunchedEffect(Unit) {
            ScreenStartCollector(viewModel, openDialogScreen, context, dialogConfirmButtonAction,
                dialogDismissButtonAction, popBackStack, showSnackBar).invoke()
        }
        // This is called with true on every recomposition, before the Box, so whatever it emits
        // comes ahead of the screen content in composition order.
        dialogContent(true)
        Box(modifier = Modifier
            .fillMaxSize()
            .background(UiHelpers.createColorScheme().background)
        ) {
            // While the fetch flag is true the form is not composed at all. The animation fills
            // the screen over the same background colour, with isOverlay set to false.
            if(state.isInformationFetcherLoading){
                LoadingAnimation.showLottieAnimation(modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background),
                    isOverlay = false
                )
            }
            else{
                // screenPadding is applied to the fill-size modifier first, and contentPadding
                // then wraps the result, so both paddings sit inside the full-size bounds.
                Column(modifier = UiHelpers.contentPadding(
                    UiHelpers.screenPadding(Modifier.fillMaxSize())),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Header: back button on the start side, centered title
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)) {

                        // A corner radius of 24dp on a 48dp button equals half its size, which
                        // makes the button a circle. Zero content padding keeps the default button
                        // padding from squeezing the icon inside the small button.
                        Button(onClick = popBackStack,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(48.dp)
                                .align(Alignment.CenterStart),
                            enabled = true,
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = UiHelpers.createColorScheme().buttonBackground,
                                contentColor = UiHelpers.createColorScheme().onBackground
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        // The title fills the whole row and centres its text, so it stays centred
                        // across the screen width no matter how wide the back button is.
                        Text(text = stringResource(R.string.social),
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            color = UiHelpers.createColorScheme().onBackground,
                            fontSize = 17.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppTypography.fontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                    // formLayout wraps the already padded modifier, and fillMaxWidth is chained
                    // onto whatever formLayout returns.
                    Column(modifier = FormModifiers.formLayout(UiHelpers.contentPadding(Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)))
                        .fillMaxWidth()) {

                        // The field is controlled: its text comes from state, so a keystroke only
                        // appears once the UpdateStateIg action has changed the view model state.
                        // A resource string is passed as value and the state text as label. A tap
                        // sends a separate navigate action.
                        TextFieldHelpers.LabeledTextField(
                            value = stringResource(R.string.instagram_link),
                            label = state.instagramIdEditTextText,
                            maxLines = 1,
                            minLines = 1,
                            isError = false,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                            hint = stringResource(R.string.jhkl),
                            leadingIcon = painterResource(R.drawable.link),
                            onClick = {viewModel.submitAction(SocialAccountScreenBaseActions.NavigateIgEdit)},
                            onValueChange = {viewModel.submitAction(SocialAccountScreenBaseActions.UpdateStateIg(it))}
                        )
                        // This is the same controlled pattern for the Facebook entry, using the
                        // UpdateStateFb and NavigateFbEdit actions, with a 12dp gap above it.
                        TextFieldHelpers.LabeledTextField(modifier = Modifier.padding(top = 12.dp),
                            value = stringResource(R.string.fb_link),
                            label = state.facebookIdEditTextText,
                            maxLines = 1,
                            minLines = 1,
                            isError = false,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                            hint = stringResource(R.string.jhkl),
                            leadingIcon = painterResource(R.drawable.link),
                            onClick = {viewModel.submitAction(SocialAccountScreenBaseActions.NavigateFbEdit)},
                            onValueChange = {viewModel.submitAction(SocialAccountScreenBaseActions.UpdateStateFb(it))}
                        )
                        // This is the same pattern for the YouTube entry, using the UpdateStateYt
                        // and NavigateYtEdit actions.
                        TextFieldHelpers.LabeledTextField(modifier = Modifier.padding(top = 12.dp),
                            value = stringResource(R.string.yt_link),
                            label = state.youtubeIdEditTextText,
                            maxLines = 1,
                            minLines = 1,
                            isError = false,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                            hint = stringResource(R.string.jhkl),
                            leadingIcon = painterResource(R.drawable.link),
                            onClick = {viewModel.submitAction(SocialAccountScreenBaseActions.NavigateYtEdit)},
                            onValueChange = {viewModel.submitAction(SocialAccountScreenBaseActions.UpdateStateYt(it))}
                        )
                        // This is the only field that uses ImeAction.Done. The three above use
                        // Next, so the keyboard offers to advance from them and to finish on this
                        // last one.
                        TextFieldHelpers.LabeledTextField(modifier = Modifier.padding(top = 12.dp),
                            value = stringResource(R.string.twitter_link),
                            label = state.twitterIdEditTextText,
                            maxLines = 1,
                            minLines = 1,
                            isError = false,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                            hint = stringResource(R.string.jhkl),
                            leadingIcon = painterResource(R.drawable.link),
                            onClick = {viewModel.submitAction(SocialAccountScreenBaseActions.NavigateTwitterEdit)},
                            onValueChange = {viewModel.submitAction(SocialAccountScreenBaseActions.UpdateStateTwitter(it))}
                        )
                    }
                    // The caller's bottomModifier comes first in the chain, so any placement or
                    // padding it carries applies before this column's background and width.
                    Column(modifier = bottomModifier
                        .background(UiHelpers.createColorScheme().background)
                        .fillMaxWidth()) {

                        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = UiHelpers.createColorScheme().divider)
                        // The button is always enabled. Its loading indicator follows
                        // state.isSubmitLoading, so whether repeated presses are handled during a
                        // save depends on the view model.
                        AppButton(modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                            size = ButtonSize.LARGE,
                            enabled = true,
                            contentColor = ButtonContentColor.NEUTRAL0,
                            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                            text = stringResource(R.string.save),
                            isLoading = state.isSubmitLoading) {
                            // Save sends only OnSave, with no field values. The edits already
                            // reached the view model through the Update actions sent on each
                            // change.
                            viewModel.submitAction(SocialAccountScreenBaseActions.OnSave)
                        }
                    }
                }
            }
        }
    }

}

/**
 * Returns a writer built by ImageWriterApi23, passing maxImages and surface in that order. On any
 * API level below 23 it throws instead of returning.
 */
fun newImageWriter(maxImages: Int, surface: Surface): ImageWriter {
    // On API 22, for example, the check fails and the exception message reads "Unable to call
    // newInstance(Surface, int) on API 22. Version 23 or higher required."
    return if (Build.VERSION.SDK_INT >= 23) ImageWriterApi23.newInstance(
        maxImages, surface
    ) else throw RuntimeException(
        "Unable to call newInstance(Surface, int) on API " + Build.VERSION.SDK_INT + ". "
                + "Version 23 or " + "higher required."
    )
}
