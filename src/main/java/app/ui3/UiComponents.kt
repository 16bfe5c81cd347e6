/*
 * Provides shared Compose UI pieces: an abstract float accessor keyed by animation target, a
 * checkbox row that toggles as one accessible unit, and a profile screen that hosts its own
 * navigation graph. The checkbox row adds its semantics and toggle behaviour to the caller's
 * modifier and passes checkbox and label slots to LabeledRow. The profile screen creates a nav
 * controller and starts a NavHost at ProfileRoute with transitions turned off. It then passes that
 * controller and every callback it received into profileGraph, so the caller's lambdas supply all
 * outward actions.
 */
package app.ui3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.lannera.viwin.R
import app.animation.AnimationTarget
import app.profile.ProfileRoute
import app.profile.profileGraph

/**
 * Subclasses decide where each target's float is stored; getValue and setValue work as a pair for
 * the same AnimationTarget.
 */
abstract class UiComponents {
    abstract fun getValue(target: AnimationTarget): Float

    abstract fun setValue(target: AnimationTarget, value: Float)
}

@Composable
public fun LabeledCheckbox(
    modifier: Modifier,
    text: String = "",
    checked: Boolean,
    label: String,
    enabled: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    // The state text is picked again on each recomposition, so it follows the current checked
    // value. It is read here because stringResource must be called in composable scope, which the
    // semantics block is not.
    val stateDescription = stringResource(if (checked) R.string.checked else R.string.unchecked)
    // The semantics and toggle handling sit on the modifier given to the whole row, so a tap
    // anywhere on it calls onValueChange with the flipped value.
    LabeledRow(
        {
            // The whole row handles toggling, so the checkbox itself takes no clicks.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                enabled = enabled
            )
        },
        { Text(label) },
        modifier
            .semantics {
                // The text parameter, not the visible label, becomes the row's content
                // description.
                contentDescription = text
                // The explicit this is needed because the local val shadows the semantics
                // property; without it the line would try to assign to the local val.
                this.stateDescription = stateDescription
            }
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onValueChange
            )
            .fillMaxWidth()
    )
}

/**
 * Owns no state besides its navigation controller; every action is forwarded to the caller.
 */
@Composable
public fun ProfileScreen(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    openSettingScreen: () -> Unit,
    openPersonalDetailsScreen: () -> Unit,
    openEditAboutMeScreen: () -> Unit,
    openEditCoverScreen: () -> Unit,
    openShowAllProfessionalExperiences: () -> Unit,
    openShowAllCertifications: (String) -> Unit,
    openPhotoViewerScreen: (String) -> Unit,
    openBrivoLorDetailsScreen: (String) -> Unit,
    openCertificateDetailsScreen: (String) -> Unit,
    openAddEditBrivoLorScreen: (String) -> Unit,
    openAddEditCertificationScreen: (String) -> Unit,
    openEventManagement: (String) -> Unit,
    openProfileLocationSelectionScreen: () -> Unit,
    followingTextButtonClickListener: (String) -> Unit,
    followersTextButtonClickListener: (String) -> Unit,
    navigateToNotificationCenterScreen: () -> Unit
) {
    // The controller is remembered across recompositions and belongs to this screen only, so the
    // profile back stack is separate from any outer navigation.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = ProfileRoute,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        profileGraph(
            navController = navController,
            content = content,
            openDialogScreen = openDialogScreen,
            dialogConfirmButtonAction = dialogConfirmButtonAction,
            dialogDismissButtonAction = dialogDismissButtonAction,
            showSnackBar = showSnackBar,
            openSettingScreen = openSettingScreen,
            openPersonalDetailsScreen = openPersonalDetailsScreen,
            openEditAboutMeScreen = openEditAboutMeScreen,
            openEditCoverScreen = openEditCoverScreen,
            openShowAllProfessionalExperiences = openShowAllProfessionalExperiences,
            openShowAllCertifications = openShowAllCertifications,
            openPhotoViewerScreen = openPhotoViewerScreen,
            openBrivoLorDetailsScreen = openBrivoLorDetailsScreen,
            openCertificateDetailsScreen = openCertificateDetailsScreen,
            openAddEditBrivoLorScreen = openAddEditBrivoLorScreen,
            openAddEditCertificationScreen = openAddEditCertificationScreen,
            openEventManagement = openEventManagement,
            openProfileLocationSelectionScreen = openProfileLocationSelectionScreen,
            followingTextButtonClickListener = followingTextButtonClickListener,
            followersTextButtonClickListener = followersTextButtonClickListener,
            navigateToNotificationCenterScreen = navigateToNotificationCenterScreen
        )
    }
}
