package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.indicator.DrawStopIndicatorLambda
import app.map.ComposeContent
import app.profile.ProfilePersonalInformationViewEntity
import app.profile2.ProfileStringCallbackRunnable
import app.profile2.ProgressSuspendLambda
import app.payment.ColorProvider
import app.ui.state3.ProfileHomeState
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import z1.CursorNavigator
import i0.f

@Composable
internal fun renderSummaryCard(
    profile: ProfilePersonalInformationViewEntity,
    onEditClick: () -> Unit,
    onFollowingClick: Function1<Any?, Unit>,
    onFollowersClick: Function1<Any?, Unit>,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "${profile.firstName} ${profile.lastName}",
            color = createColorScheme().textPrimary,
            fontSize = 23.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = C1.u_2.Z,
            fontFamily = ColorProvider.fontFamily,
        )
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = "@${profile.username}",
            color = createColorScheme().textSecondary,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = C1.u_2.Y,
            fontFamily = ColorProvider.fontFamily,
        )
        i0.I_2.a(modifier = Modifier.fillMaxWidth()
            .padding(top = 8.dp),
            content = ComposeContent(23, profile, onEditClick))
        Row(modifier = Modifier.fillMaxWidth()
            .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = P0.b_2.Z) {
            // Remembered without keys, so the pressed state and ripple survive recomposition.
            val followersInteraction = remember {
                MutableInteractionSource()
            }
            // Keyed on the callback and profile, so a click always reports the profile currently
            // shown rather than an earlier one.
            val followersAction = remember(onFollowersClick, profile) {
                ProfileStringCallbackRunnable(onFollowersClick, profile, 1)
            }

            Row(modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(interactionSource = followersInteraction,
                    indication = ripple(color = createColorScheme().textPrimary),
                    onClick = followersAction),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = P0.b_2.Z) {
                Text(text = profile.followersCount.toString(),
                    color = createColorScheme().textPrimary,
                    fontSize = 15.sp,
                    fontWeight = C1.u_2.m0,
                    fontFamily = ColorProvider.fontFamily)
                Text(text = stringResource(2131951874),
                    modifier = Modifier.padding(start = 2.dp),
                    color = createColorScheme().textSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.Y,
                    fontFamily = ColorProvider.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }

            // Separate from followersInteraction, so pressing one counter doesn't show a ripple on
            // the other.
            val followingInteraction = remember {
                MutableInteractionSource()
            }
            val followingAction = remember(onFollowingClick, profile) {
                ProfileStringCallbackRunnable(onFollowingClick, profile, 2)
            }
            // The start padding sits before clip and clickable, so the gap isn't part of the touch
            // target or the ripple.
            Row(modifier = Modifier
                .padding(start = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(interactionSource = followingInteraction,
                    indication = ripple(color = createColorScheme().textPrimary),
                    onClick = followingAction),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = P0.b_2.Z) {
                Text(text = profile.followingCount.toString(),
                    color = createColorScheme().textPrimary,
                    fontSize = 15.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.m0,
                    fontFamily = ColorProvider.fontFamily)
                Text(text = stringResource(2131951875),
                    modifier = Modifier.padding(start = 2.dp),
                    color = createColorScheme().textSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.Y,
                    fontFamily = ColorProvider.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }

            val onButtonClick = remember {
                ActionLambda(24)
            }
            AppButton(modifier = Modifier
                .padding(start = 16.dp)
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                size = ButtonSize.ULTRA_SMALL,
                isEnabled = false,
                style = ButtonStyle.INCLUDE_LEFT_ICON_WITHOUT_PADDING,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.NON,
                strokeColor = ButtonStrokeColor.NON,
                leftIcon = painterResource(2131230940),
                title = stringResource(2131952164),
                maxLines = 1,
                isClickable = true,
                onClick = onButtonClick)
        }
    }
}

@Composable
internal fun renderWeightedRow(
    modifier: Modifier,
    state: ProfileHomeState,
    onDone: Function1<Any?, Unit>,
) {
    Row(modifier = modifier
        .fillMaxWidth(),
        horizontalArrangement = i0.i_2.f,
        verticalAlignment = P0.b_2.Z) {
        val animationProgress = remember {
            mutableFloatStateOf(0.0f)
        }
        val index = state.currentShowingCoverIndex
        // Rebuilt when onDone or state changes, so the effect never keeps an outdated callback or
        // state.
        val progressSuspendLambda =
            remember(onDone, state) {
                ProgressSuspendLambda(onDone,
                    state,
                    animationProgress,
                    null,
                    )
            }
        // Keyed on the cover index, so the effect restarts whenever a different cover is shown.
        LaunchedEffect(index, progressSuspendLambda)
        // Reading floatValue during composition subscribes this row to the animated state, so the
        // bars recompose as progress changes.
        val progress = animationProgress.floatValue

        val container = ArrayList<Float>()
        // A negative maximumCoverIndex leaves the list empty, so no indicators are drawn.
        if (state.maximumCoverIndex >= 0) {
            // Covers before the current one are full, the current one follows the animation, later ones are empty.
            for (i in 0..state.maximumCoverIndex) {
                // For example, maximumCoverIndex 3, current index 1 and progress 0.4 give [1.0,
                // 0.4, 0.0, 0.0]. If the current index is past maximumCoverIndex, every segment is
                // full.
                val weight = when {
                    i == state.currentShowingCoverIndex -> progress
                    i < state.currentShowingCoverIndex -> 1.0f
                    else -> 0.0f
                }
                container.add(weight)
            }
        }
        for (weight in container) {
            val weight = weight.toFloat()
            // Every segment gets weight 1, so all segments are the same width regardless of their
            // progress.
            LinearProgressIndicator(progress = {
                weight
            },
                modifier = Modifier.weight(1.0f,
                    fill = true)
                    .padding(horizontal = 4.dp),
                color = createColorScheme().progressIndicator,
                trackColor = createColorScheme().progressTrack,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = remember { DrawStopIndicatorLambda(19) })
        }
    }
}

/**
 * Adapts findPrevious/findNext to CursorNavigator. getPrevious/getNext pass the result through
 * unchanged, including -1.
 */
internal abstract class AccountItems(
) : CursorNavigator {

    /**
     * Implementations return -1 when there is no position in that direction. The methods below
     * depend on that value.
     */
    internal abstract fun findPrevious(offset:Int):Int
    internal abstract fun findNext(offset:Int):Int

    override fun getPrevious(offset:Int):Int{
        return findPrevious(offset)
    }

    override fun getNext(offset:Int):Int{
        return findNext(offset)
    }

    /**
     * Returns the next position only when another position follows it, so the last position
     * reports -1 as well. For positions 0, 1, 2: getNextOrNone(0) is 1, but getNextOrNone(1) is -1
     * because findNext(2) is -1.
     */
    override fun getNextOrNone(offset:Int):Int{
        val container = findNext(offset)
        if(container == -1){
            return -1
        }

        if(findNext(container) == -1){
            return -1
        }
        return container
    }

    /**
     * Mirror of getNextOrNone: the first position reports -1, so a result always has another
     * position before it.
     */
    override fun getPreviousOrNone(offset:Int):Int{
        val container = findPrevious(offset)
        if(container == -1){
            return -1
        }

        if(findPrevious(container) == -1){
            return -1
        }

        return container
    }

}
