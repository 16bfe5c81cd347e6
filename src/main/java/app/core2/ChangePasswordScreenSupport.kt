package app.core2

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import app.ui3.defaultFontFamily
import profile.edit.ProfileViewModel

/** The app's default font family, as the change-password screen asks FontFamily for it. */
fun FontFamily.Companion.DefaultFontFamily(): FontFamily = defaultFontFamily()

/**
 * Runs the change-password screen's effect ([profile.edit.ProfileInitEffect]): loads the e-mail,
 * then shows each result as a dialog. The screen's callbacks are the graph's, which take whatever
 * the effect hands them: a dialog route to open and the actions its confirm and dismiss buttons
 * run.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ProfileInitEffect(
    viewModel: ProfileViewModel,
    openDialogScreen: (String) -> Unit,
    context: Context,
    dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit,
    popBackStack: () -> Unit,
) = profile.edit.ProfileInitEffect(
    viewModel,
    openDialogScreen as (Any?) -> Unit,
    context,
    dialogConfirmButtonAction as (Any?) -> Unit,
    dialogDismissButtonAction as (Any?) -> Unit,
    popBackStack,
)()
