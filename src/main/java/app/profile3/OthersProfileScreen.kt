/*
 * Renders another user's profile from the profile view model's store, and starts its loading and
 * error handling in one effect keyed on the username. The effect first subscribes to the view
 * model's errors, then runs FollowUsernameCoroutine; state changes redraw the column below. The
 * layout stops early at two points. With no profile loaded, only the top bar and possibly a loader
 * show. When content is hidden or isBlockedByUser is set, only the top bar, cover, photo, summary
 * card and action buttons remain. The buttons use ProfileActionHandler kinds 1, 2 and 3 for block,
 * unblock and unfollow.
 */
package app.profile3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SnackBarData
import app.navigation5.Dialog
import app.photo.PhotoViewerViewEntity
import app.profile.ProfileEventInformationViewEntity
import app.ui3.AppButton
import app.ui3.LoadingAnimation
import app.ui3.createColorScheme
import app.ui3.AccountItems
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * Another user's profile ([username]): cover, photo, name, followers and followings, about me,
 * hobbies and events (their lists open for this user), with follow / unfollow, block / unblock and share. The actions run through
 * [ProfileActionHandler] and the view model; their approvals and results come back as events that
 * [ProfileEventCoroutine] turns into dialogs and snack bars; failures come as the view model's
 * errors (a dialog, or a snack bar for a failed refresh).
 */
@Composable
fun OthersProfileScreen(
    viewModel: ProfileViewModel,
    username: String,
    openDialogScreen: (Dialog) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (SnackBarData) -> Unit,
    openPhotoViewerScreen: (PhotoViewerViewEntity) -> Unit,
    openFollowers: (String) -> Unit,
    openFollowings: (String) -> Unit,
    openEvents: (EventListType) -> Unit,
    openEvent: (ProfileEventInformationViewEntity) -> Unit,
    navigateUp: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.store.collectAsState()
    // Keyed on username: a different user cancels the running collector and loader and starts both
    // again for the new name.
    LaunchedEffect(username) {
        // UNDISPATCHED makes the collector subscribe before the loader below starts, so an error
        // emitted by the first load is not missed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.errors.collect { error ->
                val description = error.serverMessage ?: context.getString(error.description)
                // An error flagged for the snackbar shows only its text; every other error becomes
                // a dialog.
                if (error.isShowRetrySnackbar) {
                    showSnackBar(SnackBarData(message = description))
                } else {
                    // A title of -1 marks an error with no title resource, which gives a dialog
                    // without a title; getString(-1) is never called.
                    val title = if (error.title == -1) null else context.getString(error.title)
                    openDialogScreen(Dialog(title = title, description = description, confirmText = context.getString(error.tryAgainButtonText)))
                    // The buttons are wired crosswise to their names: confirm runs onTryAgain, and
                    // dismiss runs onConfirm.
                    dialogConfirmButtonAction(error.onTryAgain)
                    dialogDismissButtonAction(error.onConfirm)
                }
            }
        }
        // The constructed coroutine object is invoked at once and runs inside this effect's scope;
        // its clear-error callback calls clearError on the view model.
        FollowUsernameCoroutine(
            viewModel, username, openDialogScreen, context, dialogConfirmButtonAction,
            dialogDismissButtonAction, { viewModel.clearError() }, showSnackBar,
        )()
    }
    val colors = createColorScheme()
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            AppButton(
                size = ButtonSize.SMALL, style = ButtonStyle.JUST_ICON, contentColor = ButtonContentColor.NEUTRAL10,
                backgroundColor = ButtonBackgroundColor.NEUTRAL1, icon = painterResource(2131230906), onClick = navigateUp,
            )
            // Share is shown even before the profile loads, so its handler is built from only the
            // context and the view model.
            AppButton(
                size = ButtonSize.SMALL, contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.BLUE10, text = stringResource(R.string.share_with),
                onClick = ProfileActionHandler(context, viewModel),
            )
        }
        val profile = state.profileDataModel
        // return@Column leaves only the column's content lambda, so the top bar stays and nothing
        // below is composed. When nothing is loading, the area under the bar stays blank.
        if (profile == null) {
            if (state.isLoading) LoadingAnimation.showLottieAnimation(modifier = Modifier.fillMaxSize(), isOverlay = false)
            return@Column
        }
        val personal = profile.profilePersonalInformation
        val information = profile.profileInformation
        // getOrNull turns an empty cover list, or an index past its end, into no cover image. With
        // two covers and index 2, the image is skipped.
        val coverUrl = information.covers.getOrNull(state.currentShowingCoverIndex)?.url
        if (coverUrl != null) {
            AsyncImage(
                model = coverUrl, contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(262.dp)
                    .clickable { openPhotoViewerScreen(PhotoViewerViewEntity(null, coverUrl)) },
            )
        }
        // The photo is laid out whenever a profile is present, but a tap opens the viewer only
        // when photoUrl is not null.
        AsyncImage(
            model = personal.photoUrl, contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp).size(100.dp).clip(CircleShape)
                .clickable { personal.photoUrl?.let { openPhotoViewerScreen(PhotoViewerViewEntity(null, it)) } },
        )
        // The first callback does nothing; the other two pass their argument on as a String to the
        // followings and followers routes.
        AccountItems.renderSummaryCard(personal, {}, { openFollowings(it as String) }, { openFollowers(it as String) })
        // Unfollowing goes through ProfileActionHandler kind 3, while following calls the view
        // model directly.
        val followAction: () -> Unit =
            if (profile.isFollow) ProfileActionHandler(viewModel, context, 3) else ({ viewModel.follow() })
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A blocked user can only be unblocked; otherwise follow or unfollow, and block.
            if (profile.isBlocked) {
                // Unblock reads the follow button's enabled and loading flags, so it switches
                // together with them.
                AppButton(
                    size = ButtonSize.SMALL, contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL1, text = stringResource(R.string.unblock),
                    enabled = state.followButtonIsEnabled, isLoading = state.followButtonIsLoading,
                    onClick = ProfileActionHandler(viewModel, context, 2),
                )
            } else {
                AppButton(
                    size = ButtonSize.SMALL, contentColor = ButtonContentColor.BLUE,
                    backgroundColor = ButtonBackgroundColor.BLUE10,
                    text = stringResource(if (profile.isFollow) R.string.unfollow else R.string.follow),
                    enabled = state.followButtonIsEnabled, isLoading = state.followButtonIsLoading,
                    onClick = followAction,
                )
                // Block shares the enabled flag but takes no loading flag, so it never shows a
                // spinner.
                AppButton(
                    size = ButtonSize.SMALL, contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL1, text = stringResource(R.string.block),
                    enabled = state.followButtonIsEnabled, onClick = ProfileActionHandler(viewModel, context, 1),
                )
            }
        }
        // Execution continues past this point only when the content flag is set and
        // isBlockedByUser is false; either one failing hides about me, hobbies and events.
        if (!state.shouldShowProfileContent || profile.isBlockedByUser) return@Column
        information.aboutMe?.let { aboutMe ->
            Text(aboutMe.summary, Modifier.padding(horizontal = 16.dp), colors.textPrimary, fontSize = 14.sp)
        }
        // Hobbies need both the section flag and at least one entry. Each shows as its sticker and
        // name, joined by two spaces, for example "s1 A  s2 B".
        if (profile.hobbiesSectionIsEnabled && information.hobbies.isNotEmpty()) {
            Text(
                information.hobbies.joinToString("  ") { "${it.sticker} ${it.name}" },
                Modifier.padding(16.dp), colors.textSecondary, fontSize = 14.sp,
            )
        }
        // The built experiences and certificates sections are the owner's own (with add buttons): only events show here.
        if (information.events.isNotEmpty()) {
            // The see-all callback expects an EventListType argument and casts it directly.
            val seeAll: (Any?) -> Unit = { openEvents(it as EventListType) }
            // Events are non-empty here, so the all check is meaningful: PAST only when every
            // event is finished. With three events and one unfinished, the first tab is UP_COMING.
            val firstTab = if (information.events.all { it.eventIsFinished }) EventListType.PAST else EventListType.UP_COMING
            AccountItems.ProfileEventList(information, { openEvents(firstTab) }, seeAll, openEvent)
        }
        // Bottom space after the last section; it is skipped whenever one of the early returns
        // above fires.
        Spacer(Modifier.height(24.dp))
    }
}
