/*
 * Compose UI for a screen that takes a username, starts a submit action once, and then lists the
 * users held in the view model's state as tappable cards with a follow button. A Layout extension
 * maps a text offset to a line, with a bias at line boundaries. showUsernameScreen collects
 * SearchViewModel.uiState, so each state change recomposes the screen and the cards it builds
 * through showUserCard. A card tap goes to openOthersProfileHomeScreen and a button tap goes to
 * the view model's toggleFollow.
 */
package app.ui3

import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.feature.info.FollowingsInformationViewEntity
import fonts.AppTextStyles
import graphics.OutlinePath
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import profile2.SearchViewModel
import profile2.SubmitUsernameAction
import profile2.toggleFollow
import app.avatar.AvatarState
import app.navigation5.Dialog

/**
 * The companion functions are called on the class itself and need no instance; only measure needs
 * a subclass.
 */
abstract class UsernameScreenHelper {
    companion object {
        @Composable
        fun showUsernameScreen(
            viewModel: SearchViewModel,
            username: String,
            topAppBar: @Composable (Boolean) -> Unit,
            openDialogScreen: (Dialog) -> Unit,
            popBackStack: () -> Unit,
            dialogConfirmButtonAction: (() -> Unit) -> Unit,
            dialogDismissButtonAction: (() -> Unit) -> Unit,
            showSnackBar: (AvatarState) -> Unit,
            openOthersProfileHomeScreen: (FollowingsInformationViewEntity) -> Unit
        ) {
            val context = LocalContext.current
            // Reading uiState below makes this composable recompose each time the flow emits a new
            // value.
            val uiState by viewModel.uiState.collectAsState()
            topAppBar.invoke(
                true
            )
            // Keyed on Unit, the effect runs once when the screen enters composition and is not
            // restarted on recomposition or by a later username change. Leaving composition
            // cancels it. The callbacks go by position into SubmitUsernameAction parameters whose
            // names differ from the callbacks' own names, so a change must keep this pairing. The
            // action runs in the effect's CoroutineScope.
            LaunchedEffect(
                Unit
            ) {
                SubmitUsernameAction(
                    viewModel = viewModel,
                    username = username,
                    setSearchDialogState = openDialogScreen,
                    context = context,
                    setToastText = dialogConfirmButtonAction,
                    setIsLoading = dialogDismissButtonAction,
                    setIsErrorDialogVisible = popBackStack,
                    onResult = showSnackBar
                ).invoke(this)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors().background, RectangleShape)
            ) {
                // While this flag is set, the box shows a full-size, non-dialog loading indicator
                // instead of the list, and no cards are composed.
                if (uiState.isInformationFetcherLoading) {
                    LoadingIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(appColors().background, RectangleShape),
                        isDialog = false
                    )
                } else {
                    // orEmpty turns a missing view entity or a missing list into an empty list, so
                    // the list state and the loop below both get zero users instead of null.
                    val listState = rememberPagedListState(uiState.followingsViewEntity?.followingsInformationResponseModels.orEmpty())
                    PagedList(
                        state = listState,
                        onLoadMore = { viewModel.setError(true) },
                        isLoadingMore = uiState.isRefreshing
                    ) {
                        // Each user gets one card. The button's colours, label, loading state and
                        // enabled state all come from the entity, so they change only when a new
                        // uiState arrives.
                        uiState.followingsViewEntity?.followingsInformationResponseModels.orEmpty().forEach { user ->
                            showUserCard(
                                modifier = Modifier,
                                followingsInformationViewEntity = user,
                                onClick = openOthersProfileHomeScreen,
                                onFollowClick = { viewModel.toggleFollow(it) }
                            )
                        }
                    }
                }
            }
        }

        @Composable
        fun showUserCard(
            modifier: Modifier,
            followingsInformationViewEntity: FollowingsInformationViewEntity,
            onClick: (FollowingsInformationViewEntity) -> Unit,
            onFollowClick: (FollowingsInformationViewEntity) -> Unit
        ) {
            // clickable comes before padding in the chain, so the tap target and the ripple cover
            // the whole row, padding included. The interaction source is remembered so it is kept
            // across recompositions.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = ripple(color = appColors().rippleColor),
                        onClick = {
                            onClick.invoke(
                                followingsInformationViewEntity
                            )
                        }
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 14.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                ) {
                    // The enclosing Box clips the image to a 56 dp circle. The same drawable shows
                    // while loading and when the request fails, and a crossfade runs when the
                    // photo arrives.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(followingsInformationViewEntity.photoUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(56.dp),
                        placeholder = painterResource(
                            id = R.drawable.profile_picture
                        ),
                        error = painterResource(
                            id = R.drawable.profile_picture
                        )
                    )
                }
                // weight(1f) gives the text column all the width left after the avatar and the
                // button, so long names wrap or end in an ellipsis instead of pushing the button
                // out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                ) {
                    // The full name is the two parts joined by one space and takes at most two
                    // lines. The handle below takes one line and starts with @.
                    Text(
                        text = "${followingsInformationViewEntity.firstName} ${followingsInformationViewEntity.lastName}",
                        color = appColors().textPrimary,
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTextStyles.RUBIK,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        text = "@${followingsInformationViewEntity.username}",
                        modifier = Modifier
                            .padding(
                                top = 2.dp
                            ),
                        color = appColors().textSecondary,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTextStyles.RUBIK,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // isFollow picks both colours and the label: a followed user gets neutral colours
                // with the unfollow string, otherwise the button gets blue colours with the follow
                // string.
                val followed = followingsInformationViewEntity.isFollow
                AppButton(
                    size = ButtonSize.SMALL,
                    isLoading = followingsInformationViewEntity.isLoading,
                    style = ButtonStyle.JUST_TEXT,
                    contentColor = if (followed) ButtonContentColor.NEUTRAL10 else ButtonContentColor.BLUE,
                    backgroundColor = if (followed) ButtonBackgroundColor.NEUTRAL1 else ButtonBackgroundColor.BLUE10,
                    text = if (followed) stringResource(R.string.unfollow) else stringResource(R.string.follow),
                    enabled = followingsInformationViewEntity.isEnabled,
                    onClick = {
                        onFollowClick.invoke(
                            followingsInformationViewEntity
                        )
                    }
                )
            }
        }

        // Line holding the offset; an offset on a line boundary is moved to the previous or next line.
        fun Layout.forward(
            offset: Int,
            upstream: Boolean
        ): Int {
            if (offset <= 0) {
                return 0
            } else if (offset >= this.text.length) {
                return this.lineCount - 1
            }
            var lineForOffset = this.getLineForOffset(offset)
            val lineStart = this.getLineStart(lineForOffset)
            val lineEnd = this.getLineEnd(lineForOffset)
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) lineForOffset -= 1
                } else {
                    if (!upstream) lineForOffset += 1
                }
            }
            return lineForOffset
        }
    }

    /**
     * Subclasses implement this. Nothing in the companion calls it, so the screen functions work
     * without any implementation.
     */
    abstract fun measure(
        measureScopeVariable: OutlinePath,
        constraintsX: Float,
        constraintsY: Float
    )
}
