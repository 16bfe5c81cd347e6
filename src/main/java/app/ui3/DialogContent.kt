/*
 * Shows the save-options step: a header with a back button and title, a short explanation, the
 * selectable save options and a save button, all drawn from SaveViewModel's state flow. The state
 * is collected into a State holder, and a single LaunchedEffect hands the Context and the
 * navigation, dialog and snackbar callbacks to SaveFlowEffect. While the state's
 * informationFetcherLoading flag is set, a full-screen loading indicator replaces the whole form.
 * The save button's enabled and loading looks follow the state, and its click only calls
 * saveButtonClicked on the view model. The caller's content lambda is composed first, with true.
 */
package app.ui3

import android.content.Context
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import app.ui3.AppFonts as AppFont
import app.ui3.AppButton as Button
import app.ui3.LocalAppColors as MenuColors
import app.ui3.topInsetPadding as applyTopInsets
import app.ui3.applyBottomInsetsModifier as applyBottomInsets
import app.ui3.BackButtonIcon as BackArrowIcon
import app.save.ui.SaveFlowEffect
import app.save.ui.SaveOptions
import app.avatar.AvatarState
import app.navigation5.DialogInfo
import app.save.ui.SaveViewModel
import settings.state.ProfileSkillsSettingScreenState as SaveUiState

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DialogContent(
    viewModel: SaveViewModel,
    content: @Composable (Boolean) -> Unit,
    openDialogScreen: (DialogInfo) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit
) {
    // Read here because composition locals can only be read while composing, not inside the
    // LaunchedEffect coroutine that passes the context to SaveFlowEffect.
    val context: Context = LocalContext.current
    // Reading .value below subscribes this composable, so a change to the loading, enabled or
    // submit flags recomposes the screen.
    val collectAsState: State<SaveUiState> = viewModel.state.collectAsState()

    content(true)

    // Keyed on Unit, the effect starts when this screen enters composition and is cancelled when
    // it leaves; the callbacks it holds are those of the first composition, even if the caller
    // later passes new lambdas.
    LaunchedEffect(Unit) {
        SaveFlowEffect(viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar)
    }

    // The background box fills the screen in both branches, so the loading view and the form share
    // the same backdrop.
    Box(Modifier.fillMaxSize().background(MenuColors.current.background, RectangleShape)) {
        when {
            // isDialog = false gives the indicator no fixed size, so it is simply centred in the
            // full-screen box.
            collectAsState.value.informationFetcherLoading -> LoadingIndicator(
                Modifier.fillMaxSize().background(MenuColors.current.background, RectangleShape),
                isDialog = false
            )
            else -> {
                Column(Modifier.fillMaxSize().applyTopInsets().applySideInsets()) {
                    // Back button and title share one Box so the title can be centred across the
                    // full width while the button sits over its start edge.
                    Box(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                        // Named in full because Button in this file is the alias for AppButton;
                        // the 48dp size with a 24dp corner radius makes a circle, and zero content
                        // padding keeps the icon centred.
                        androidx.compose.material3.Button(
                            onClick = popBackStack,
                            modifier = Modifier.padding(start = 4.dp).size(48.dp).align(Alignment.CenterStart),
                            enabled = true,
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MenuColors.current.surface,
                                contentColor = MenuColors.current.onSurface
                            ),
                            contentPadding = PaddingValues(0.dp),
                            content = { BackArrowIcon() }
                        )
                        Text(
                            StringResources.get(R.string.phone_number_collection_prompt),
                            Modifier.padding(horizontal = 8.dp).fillMaxWidth().align(Alignment.Center),
                            color = MenuColors.current.onSurface,
                            fontSize = 17.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFont.family,
                            textAlign = TextAlign.Center
                        )
                    }
                    Text(
                        StringResources.get(R.string.get_ready_to_save_text),
                        Modifier.align(Alignment.CenterHorizontally).padding(start = 24.dp, end = 24.dp),
                        color = MenuColors.current.textSecondary,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFont.family
                    )
                    // Options wrap onto further lines when they do not fit the width between the
                    // 24dp margins.
                    FlowRow(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .applySideInsets()
                            .contentGroup()
                            .fillMaxWidth()
                    ) {
                        // Receives the State holder itself, so SaveOptions reads the current value
                        // each time it recomposes.
                        SaveOptions(collectAsState, viewModel)
                    }
                    // Without a weight this bar follows directly after the options rather than
                    // being pushed to the screen's bottom edge.
                    Column(
                        Modifier.applyBottomInsets().background(MenuColors.current.background, RectangleShape).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = MenuColors.current.divider)
                        Button(
                            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp).fillMaxWidth(),
                            enabled = collectAsState.value.isSaveButtonEnabled,
                            size = ButtonSize.LARGE,
                            contentColor = ButtonContentColor.NEUTRAL0,
                            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                            text = StringResources.get(R.string.save_button_text),
                            isLoading = collectAsState.value.isSubmitLoading,
                            onClick = { viewModel.saveButtonClicked() }
                        )
                    }
                }
            }
        }
    }
}
