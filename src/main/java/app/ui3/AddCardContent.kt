/*
 * Draws the screen where a hobby card is added: a header with a back button and a centred title, a
 * tappable card preview, an emoji field that slides and fades in, a name field and a submit button
 * held at the bottom. Every value shown comes from one collected snapshot of viewModel.state, and
 * every user action goes back to the view model through its extension functions (onCardClick,
 * onInputChange, onClearInput, onSubmitClick). The composable keeps only animation state of its
 * own. Two launched effects drive it: one runs the initial load once, the other restarts the
 * slide-in each time the card's readiness changes.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ui.InitialLoadEffect
import app.search.ui.SearchViewModel
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import app.search.ui.SlideInAnimationEffect
import app.search.ui.errorRes
import app.search.ui.inputText
import app.search.ui.isCardReady
import app.search.ui.isSubmitEnabled
import app.search.ui.onCardClick
import app.search.ui.onClearInput
import app.search.ui.onInputChange
import app.search.ui.onSubmitClick
import action.ActionFunction
import app.avatar.AvatarState
import app.navigation5.Dialog
import app.ui3.BackButtonIcon as BackArrowIcon
import app.ui3.UiHelpers.isValidResourceId as isResourceSet
import app.ui3.topInsetPadding as topInsetsPadding
import app.ui3.bottomInsetPadding as bottomInsetsPadding

/**
 * Displays the card screen.
 *
 * This composable shows a header with a back button and a title, the card preview, an input field
 * and a bottom action button.
 *
 * @param bottomModifier Modifier for the bottom button section.
 * @param viewModel The ViewModel instance managing UI state and logic.
 * @param dialogContent Composable lambda for displaying dialogs.
 * @param openDialogScreen Lambda to open a confirmation dialog.
 * @param popBackStack Action to navigate back.
 * @param dialogConfirmButtonAction Action when confirming a dialog.
 * @param dialogDismissButtonAction Action when dismissing a dialog.
 * @param showSnackBar Lambda to display Snackbar messages.
 */
@Composable
fun AddCardContent(
    bottomModifier: Modifier,
    viewModel: SearchViewModel,
    dialogContent: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: ActionFunction,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (AvatarState) -> Unit
) {
    // Read here, during composition, because composition locals cannot be read inside the
    // LaunchedEffect coroutine that later needs the context.
    val context = LocalContext.current
    // Each new value emitted by the view model's state recomposes the screen, and addScreenState
    // always holds the latest snapshot through the delegate.
    val addScreenState by viewModel.state.collectAsState()
    // State for displayed image size
    val initialSize = -200f
    // CardBrandImage uses this value as a vertical offset in dp, so at -200 the emoji field sits
    // 200dp above its place until the value is animated. It is remembered so the animated position
    // survives recompositions.
    var imageSize = remember { Animatable(initialValue = initialSize) }
    // Starts false, so the AnimatedVisibility below keeps the emoji field hidden until this
    // becomes true; it is handed to the slide-in effect together with imageSize.
    var hasAnimated = remember { mutableStateOf(false) } // Track animation status

    // Called on every composition before the layout, so whatever dialog the caller draws is
    // composed as part of this screen.
    dialogContent(true)

    // Keyed on Unit, so the initial load starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        InitialLoadEffect(
            viewModel,
            context,
            openDialogScreen,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar
        ).invoke()
    }
    // Keyed on isCardReady, so each change of that flag cancels any running slide-in and starts a
    // new one. The effect gets a fresh state holder wrapping the snapshot taken when it starts.
    LaunchedEffect(addScreenState.isCardReady) {
        SlideInAnimationEffect(imageSize, mutableStateOf(addScreenState), hasAnimated).invoke()
    }

    // The background comes before the inset paddings in the chain, so it still fills the area
    // behind the system bars. animateContentSize animates height changes, such as the emoji field
    // appearing.
    Column(
        modifier = Modifier
            .background(color = UiHelpers.createColorScheme().primary, shape = RectangleShape)
            .fillMaxSize()
            .animateContentSize()
            .topInsetsPadding()
            .bottomInsetsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header box spans the full width, so the title can be centred on the whole row while
        // the back button sits at its start.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 40.dp)
        ) {
            // Back button
            Button(
                onClick = popBackStack,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(48.dp)
                    .align(Alignment.CenterStart),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = UiHelpers.createColorScheme().surface,
                    contentColor = UiHelpers.createColorScheme().textPrimary
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The icon sits in a 48dp button whose 24dp corner radius makes it a circle; zero
                // content padding keeps the default button padding from shrinking the icon's
                // space.
                BackArrowIcon()
            }

            // The title fills the header's width with centred text, so it stays centred on the
            // screen whatever the width of the back button.
            Text(
                text = stringResource(2131951659),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(1f)
                    .align(Alignment.Center),
                color = UiHelpers.createColorScheme().textPrimary,
                fontSize = 17.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center
            )
        }

        // The preview is wrapped in a button so a tap anywhere on it calls onCardClick. Its
        // disabled colours equal its enabled ones and it has no elevation, so it looks like a
        // plain surface.
        Button(
            onClick = { viewModel.onCardClick() },
            modifier = Modifier.wrapContentSize(),
            enabled = true,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonColors(
                containerColor = UiHelpers.createColorScheme().surface,
                contentColor = UiHelpers.createColorScheme().textPrimary,
                disabledContainerColor = UiHelpers.createColorScheme().surface,
                disabledContentColor = UiHelpers.createColorScheme().textPrimary
            ),
            elevation = null,
            contentPadding = PaddingValues(bottom = 8.dp)
        ) {
            // Reads the emoji and name from the same snapshot as the fields, so the preview
            // follows each edit.
            CardPreview(state = addScreenState)
        }

        // Fades the emoji field in or out over 500ms; this fade is separate from the offset slide
        // driven by imageSize.
        AnimatedVisibility(
            visible = hasAnimated.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 500)),
            exit = fadeOut(animationSpec = tween(durationMillis = 500))
        ) {
            // Receives the Animatable itself, not its value, so reading the value inside
            // CardBrandImage recomposes it on each animation frame.
            CardBrandImage(imageSize = imageSize, viewModel = viewModel, state = addScreenState)
        }

        // With maxLength 24, an edit that would make the name longer than 24 characters is dropped
        // by InputTextField and never reaches onInputChange. One check of errorRes decides the
        // error flag, message and icon, so all three appear together.
        InputTextField(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            enabled = true,
            maxLength = 24,
            label = stringResource(2131952134),
            value = addScreenState.inputText,
            maxLines = 1,
            minLines = 1,
            isError = isResourceSet(addScreenState.errorRes),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            errorMessage = if (isResourceSet(addScreenState.errorRes)) stringResource(addScreenState.errorRes) else null,
            errorIcon = if (isResourceSet(addScreenState.errorRes)) painterResource(2131230938) else null,
            trailingIcon = painterResource(2131230927),
            onTrailingIconClick = { viewModel.onClearInput() },
            onValueChange = { viewModel.onInputChange(it) }
        )

        // Takes all the height left in the full-size column, pushing the bottom section down to
        // the screen's bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // Bottom button section fixed to the bottom
        Column(
            modifier = bottomModifier
                .background(color = UiHelpers.createColorScheme().primary, shape = RectangleShape)
                .fillMaxWidth(1f)
        ) {
            // A 1dp line separates the bottom button section from the content above it.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = 1.dp,
                color = UiHelpers.createColorScheme().divider
            )
            // Whether the button is enabled and whether it shows loading both come from the state;
            // its trailing lambda is the click action.
            AppButton(
                text = stringResource(2131951652),
                enabled = addScreenState.isSubmitEnabled,
                isLoading = addScreenState.isSubmitLoading,
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(1f), // Stretches the button to full width
                contentColor = ButtonContentColor.NEUTRAL0,
                size = ButtonSize.LARGE,
                backgroundColor = ButtonBackgroundColor.NEUTRAL10
            ) {
                viewModel.onSubmitClick()
            }
        }
    }
}
