/*
 * Renders a user's profile screen and one follower list row, plus helpers that read a stream into
 * a single byte array and rebuild a parcelable from bytes. UserProfileScreen observes the
 * controller's state and starts one UsernameSubmitter run when it is first composed. It then shows
 * either a loading animation or pull-to-refresh content. UserListItem turns one follower entity
 * into an avatar, two name lines and a follow or unfollow button. readAllBytes fills chunks of
 * growing size into a deque and hands them, with the byte count, to combineBuffers, which copies
 * them into one array.
 */
package app.ui3

import android.os.Parcel
import android.os.Parcelable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.playback.FollowerInformationViewEntity
import app.share.controller.ShareController
import app.share.controller.UsernameSubmitter
import app.avatar.AvatarState
import app.continuation.ShowBannerAction
import app.continuation.ShowErrorAction
import app.navigation5.Dialog
import com.google.accompanist.swiperefresh.SwipeRefresh as RefreshableContent
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshState
import app.ui.compose2.ScreenContent
import checks.Checks
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import parcel.ParcelPayload
import streams.ByteInputStream

@Composable
fun UserProfileScreen(
    viewModel: ShareController,
    username: String,
    dialogContent: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (ShowErrorAction) -> Unit,
    dialogDismissButtonAction: (ShowBannerAction) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openOthersProfileHomeScreen: (String) -> Unit
) {
    val context = LocalContext.current
    // collectAsState makes this screen recompose whenever state emits a new value.
    val state = viewModel.state.collectAsState()
    dialogContent(true)
    // Only these keys recreate the submitter. New instances of dialogConfirmButtonAction,
    // dialogDismissButtonAction or showSnackBar keep the old submitter with its captured
    // callbacks.
    remember(username, viewModel, openDialogScreen, context, popBackStack) {
        UsernameSubmitter(
            username = username,
            viewModel = viewModel,
            onUsername = openDialogScreen,
            context = context,
            onUpdate = dialogConfirmButtonAction,
            onNavigate = dialogDismissButtonAction,
            onError = popBackStack,
            onSuccess = showSnackBar
        )
    }.let { submitter ->
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it launches once per entry into composition, and a
            // submitter recreated by a key change is not submitted again.
            submitter.submit()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(createColorScheme().background)
    ) {
        // While the information fetch is loading, the animation replaces the refreshable content
        // entirely.
        if (state.value.isInformationFetcherLoading) {
            showLottieAnimation(
                modifier = Modifier
                    .fillMaxSize()
                    .background(createColorScheme().background),
                isCentered = false
            )
        } else {
            // The refresh indicator follows isRefreshing, and swipeEnabled lets
            // isRefreshingModeEnable turn off the pull gesture.
            val refreshState = rememberRefreshState(isRefreshing = state.value.isRefreshing)
            RefreshableContent(
                state = refreshState,
                onRefresh = remember(viewModel) { viewModel::dispatchOnRefresh },
                swipeEnabled = state.value.isRefreshingModeEnable,
                content = {
                    ScreenContent(
                        state = state,
                        viewModel = viewModel,
                        openOthersProfileHomeScreen = openOthersProfileHomeScreen,
                        context = context,
                        popBackStack = popBackStack
                    )
                }
            )
        }
    }
}

@Composable
fun UserListItem(
    modifier: Modifier,
    item: FollowerInformationViewEntity,
    onItemClick: (FollowerInformationViewEntity) -> Unit,
    onActionClick: (FollowerInformationViewEntity) -> Unit
) {
    val finalModifier = modifier.fillMaxWidth()
    // The source is remembered so the ripple keeps tracking the same press interactions across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val onItemClickLambdaClick: () -> Unit = { onItemClick(item) }
    val onItemClickLambdaAction: () -> Unit = { onActionClick(item) }

    val firstName = item.firstName
    val lastName = item.lastName
    val username = item.username
    val isFollow = item.isFollow

    // For example, first name "A", last name "B" and username "b" give "A B" and "@b". An empty
    // name part leaves a stray space in the title.
    val title = "$firstName $lastName"
    val subtitle = "@$username"

    Row(
        modifier = finalModifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = createColorScheme().rippleColor),
                onClick = onItemClickLambdaClick
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Circular avatar loaded from the profile image
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
        ) {
            // Placeholder and error share one drawable, so a failed load looks the same as one
            // still loading.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(56.dp),
                placeholder = painterResource(R.drawable.ic_user_placeholder),
                error = painterResource(R.drawable.ic_user_placeholder)
            )
        }
        // weight(1f) gives the text column all the width left after the avatar and the button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = title,
                color = createColorScheme().textPrimary,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                color = createColorScheme().textSecondary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // isFollow selects all three values: a followed user shows the unfollow label in neutral
        // colors, and any other user shows the follow label in blue.
        val actionText =
            if (isFollow) stringResource(R.string.unfollow) else stringResource(R.string.follow)
        val actionBackgroundColor =
            if (isFollow) ButtonBackgroundColor.NEUTRAL1 else ButtonBackgroundColor.BLUE10
        val actionTextColor = if (isFollow) ButtonContentColor.NEUTRAL10 else ButtonContentColor.BLUE

        // Clicks here go to onActionClick, separate from the row's onItemClick, and enabled and
        // isLoading come straight from the item.
        AppButton(
            text = actionText,
            size = ButtonSize.SMALL,
            enabled = item.isEnabled,
            style = ButtonStyle.JUST_TEXT,
            contentColor = actionTextColor,
            backgroundColor = actionBackgroundColor,
            isLoading = item.isLoading,
            onClick = onItemClickLambdaAction
        )
    }
}

// Joins the buffered chunks into a single array of the given total length.
fun combineBuffers(deque: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    // An empty deque yields an empty array regardless of totalLength.
    if (deque.isEmpty()) {
        return ByteArray(0)
    }
    val first = deque.remove()
    // A first chunk that holds exactly the data is returned without copying.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf truncates or zero-pads the first chunk to totalLength. With a 128-byte chunk and
    // totalLength 50, remaining is -78 and the loop is skipped. With totalLength 300, the
    // remaining 172 bytes come from the next chunk, written at offset 128.
    val result = Arrays.copyOf(first, totalLength)
    while (remaining > 0) {
        // The deque must hold at least remaining bytes, or remove throws NoSuchElementException.
        // bytesToCopy cuts off the unfilled tail of the last chunk.
        val buffer = deque.remove()
        val bytesToCopy = Math.min(remaining, buffer.size)
        System.arraycopy(buffer, 0, result, totalLength - remaining, bytesToCopy)
        remaining -= bytesToCopy
    }
    return result
}

/**
 * Parcel.obtain takes a parcel from the pool, and recycle returns it once the creator has built
 * the payload.
 */
fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): ParcelPayload {
    Checks.ensureNotNull(creator)
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the read position at the end of the data, so rewinding to 0 lets the
    // creator read from the start.
    parcel.setDataPosition(0)
    // A creator that produces anything other than a ParcelPayload makes this cast throw
    // ClassCastException.
    val payload = creator.createFromParcel(parcel) as ParcelPayload
    parcel.recycle()
    return payload
}

// Reads the whole stream into growing chunks, then joins them.
@Throws(IOException::class)
fun readAllBytes(stream: ByteInputStream): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so this is min(8192, max(128, 0)), which gives 128 bytes for the
    // first chunk.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    // Reading continues until the stream ends or the total reaches 2147483639 bytes. The chunk
    // size below is shrunk so the total never passes that cap.
    while (totalLength < 2147483639) {
        val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
        val chunk = ByteArray(chunkSize)
        deque.add(chunk)
        var offset = 0
        // A short read keeps filling the same chunk from offset until the chunk is full.
        while (offset < chunkSize) {
            val read = stream.read(chunk, offset, chunkSize - offset)
            if (read == -1) {
                // At end of stream only totalLength bytes are valid, and combineBuffers drops the
                // zero tail of the current chunk.
                return combineBuffers(deque, totalLength)
            }
            offset += read
            totalLength += read
        }
        // Sizes grow four times while below 4096 and double after that, so the sequence is 128,
        // 512, 2048, 8192, 16384. Computing in Long and clamping to the Int range prevents
        // overflow.
        val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = if (nextSize > 2147483647L) {
            Int.MAX_VALUE
        } else if (nextSize < -2147483648L) {
            Int.MIN_VALUE
        } else {
            nextSize.toInt()
        }
    }
    // At the cap, one extra read shows whether any data remains, and any remaining byte means the
    // input does not fit.
    if (stream.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(deque, 2147483639)
}
