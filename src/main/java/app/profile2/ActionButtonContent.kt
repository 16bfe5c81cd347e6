/*
 * Renders at most one full-width social-link button for a profile. An integer case picks the
 * network, and the matching link comes from the profile's socials entity. Cases 0 to 3 select
 * Instagram, YouTube, Facebook and Twitter in that order, 4 to 6 repeat the first three, and every
 * other value falls to Twitter. A button appears only when the chosen link is non-null, and
 * tapping it hands that link string to the caller's onClick. All variants share one small,
 * gray-outlined, two-icon style with a right arrow as the trailing icon.
 */
package app.profile2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.ProfileSocialsInformationViewEntity
import app.ui3.AppButton as AppButtonRectHorizontal
import app.ui3.IconResources
import app.ui3.StringResources
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * labels supplies the four nullable links, onClick receives the link of the tapped button, and
 * caseIndex decides which of the four networks is shown.
 */
class ActionButtonContent(
    val labels: ProfileSocialsInformationViewEntity,
    val onClick: (String) -> Unit,
    val caseIndex: Int,
) {
    /**
     * Emits zero or one button; for example caseIndex 5 shows YouTube when labels.youtube is
     * non-null, while caseIndex 9 or -1 reaches the else branch and shows Twitter.
     */
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Reading each link into a local val makes it stable, so the null checks below can narrow
        // it to a non-null String that the click lambdas then capture.
        val instagram = labels.instagram
        val youtube = labels.youtube
        val facebook = labels.facebook
        val twitter = labels.twitter
        // Cases 4 to 6 duplicate 0 to 2 branch for branch, so a change to one network's button has
        // to be made in both of its branches: Instagram in 0 and 4, YouTube in 1 and 5, Facebook
        // in 2 and 6, Twitter in 3 and else.
        when (caseIndex) {
            0 -> {
                // A null link skips the branch entirely, leaving no placeholder or disabled button
                // in the layout.
                if (instagram != null) {
                    // The lambda captures the narrowed local, so the value passed on click is the
                    // link as read during this composition.
                    AppButtonRectHorizontal(
                        onClick = { onClick(instagram) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.instagram),
                        leadingIcon = IconResources.painter(resId = R.drawable.instagram_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic)
                    )
                }

            }
            // Same button shape as case 0 but for YouTube; case 5 renders it identically.
            1 -> {
                if (youtube != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(youtube) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.youtube),
                        leadingIcon = IconResources.painter(resId = R.drawable.youtube_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic),
                    )
                }
            }

            // Facebook variant, mirrored by case 6.
            2 -> {
                if (facebook != null) {
                    // fillMaxWidth stretches the button across its parent, so several buttons
                    // stacked in a column line up at equal width.
                    AppButtonRectHorizontal(
                        onClick = { onClick(facebook) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.facebook),
                        leadingIcon = IconResources.painter(resId = R.drawable.facebook_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic),
                    )
                }

            }
            // Twitter variant, mirrored by the else branch.
            3 -> {
                if (twitter != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(twitter) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.twitter),
                        leadingIcon = IconResources.painter(resId = R.drawable.twitter_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic)
                    )
                }
            }
            // Identical to case 0, showing Instagram again.
            4 -> {
                if (instagram != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(instagram) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.instagram),
                        leadingIcon = IconResources.painter(resId = R.drawable.instagram_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic)
                    )
                }

            }
            // Identical to case 1.
            5 -> {
                if (youtube != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(youtube) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.youtube),
                        leadingIcon = IconResources.painter(resId = R.drawable.youtube_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic),
                    )
                }
            }

            // Identical to case 2.
            6 -> {
                if (facebook != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(facebook) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.facebook),
                        leadingIcon = IconResources.painter(resId = R.drawable.facebook_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic),
                    )
                }
            }
            else -> {
                // Catches every caseIndex outside 0 to 6, negatives and values above 6 alike, and
                // shows Twitter exactly as case 3 does.
                if (twitter != null) {
                    AppButtonRectHorizontal(
                        onClick = { onClick(twitter) },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        text = StringResources.string(resId = R.string.twitter),
                        leadingIcon = IconResources.painter(resId = R.drawable.twitter_ic),
                        trailingIcon = IconResources.painter(resId = R.drawable.arrow_right_ic)
                    )
                }
            }
        }
    }
}
