package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.core2.SpacingResolver
import app.ui3.AppFonts
import app.profile.AchievementType
import app.profile.ProfileAchievementViewEntity
import app.shape.corner.CornerShapes
import java.util.Locale
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * Composables for the items of the account screen.
 */
object AccountItems {

    /**
     * Draws one achievement card, followed by a divider unless it is the last card. Every callback
     * gets the entity itself. onClick handles the card and the plain image tiles, onMoreClick
     * handles the count tile, and onPress handles the learn-more button.
     */
    @Composable
    fun AchievementItem(
        profileAchievementViewEntity: ProfileAchievementViewEntity,
        modifier: Modifier,
        isLast: Boolean,
        onClick: Function1<Any, Unit>,
        onPress: Function1<Any, Unit>,
        onMoreClick: Function1<Any, Unit>
    ) {
        val images = profileAchievementViewEntity.profileAchievementImageViewEntityList
        val imageCount = images.size
        val hasMore = imageCount > 3
        val hasDescription = profileAchievementViewEntity.description.isMeaningful()

        // This `when` has no else branch, so a new AchievementType will not compile until it is
        // mapped to an icon here.
        val icon = when (profileAchievementViewEntity.type) {
            AchievementType.SPORT -> IconResources.painter(R.drawable.sport, 0)
            AchievementType.PERSONAL -> IconResources.painter(R.drawable.personal, 0)
            AchievementType.EDUCATIONAL -> IconResources.painter(R.drawable.educational, 0)
        }

        // Remembered so that press state is kept across recompositions instead of being reset by a
        // fresh source.
        val interactionSource = remember { MutableInteractionSource() }
        val colorScheme = UiHelpers.createColorScheme()

        // clip comes before clickable, so the ripple stays inside the rounded corners.
        Row(
            modifier = modifier
                .clip(CornerShapes.allCorners(8f))
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colorScheme.ripple),
                    onClick = { onClick(profileAchievementViewEntity) }
                )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = if (images.isEmpty() && !hasDescription) Alignment.Bottom else Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CornerShapes.defaultShape)
                    .background(colorScheme.iconBackground, shape = RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = UiHelpers.iconModifier(Modifier).align(Alignment.Center),
                    tint = colorScheme.primaryText
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = profileAchievementViewEntity.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorScheme.primaryText,
                    fontSize = FontSizes.sp(16),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.family
                )
                Text(
                    text = profileAchievementViewEntity.company,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorScheme.primaryText,
                    fontSize = FontSizes.sp(15),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.family
                )
                val context = LocalContext.current
                val endDate = profileAchievementViewEntity.endDate
                Text(
                    text = SpacingResolver.formatPeriod(
                        context,
                        profileAchievementViewEntity.startDate,
                        if (endDate.isMissing()) null else endDate
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorScheme.secondaryText,
                    fontSize = FontSizes.sp(13),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.family
                )
                val id = profileAchievementViewEntity.id
                // The check runs on the string form, so it works whatever type id has.
                if (id.toString().isMeaningful()) {
                    Text(
                        text = String.format(
                            Locale.getDefault(),
                            StringResources.get(R.string.achievementId),
                            id.toString()
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorScheme.secondaryText,
                        fontSize = FontSizes.sp(13),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.family
                    )
                }
                if (hasDescription) {
                    SpacingResolver.description(
                        2,
                        432,
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        profileAchievementViewEntity.description
                    )
                }
                if (images.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only the first three images get tiles. The label is the total, not the
                        // remainder: with 5 images, the third tile reads "5" and opens
                        // onMoreClick.
                        for ((index, image) in images.take(3).withIndex()) {
                            // With more than three images, the third tile shows the total count.
                            val showsCount = index == 2 && hasMore
                            val count = if (showsCount) imageCount.toString() else null
                            // Keyed on showsCount and every captured callback, so the same lambda
                            // survives recomposition. A new lambda is built when any key changes,
                            // so a stale one never routes a tap to the wrong callback.
                            val rowOnClick = remember(showsCount, onClick, profileAchievementViewEntity, onMoreClick) {
                                { _: Any ->
                                    if (showsCount) {
                                        onMoreClick(profileAchievementViewEntity)
                                    } else {
                                        onClick(profileAchievementViewEntity)
                                    }
                                }
                            }
                            AccountHeader(image, null, count, rowOnClick)
                        }
                    }
                }
                if (profileAchievementViewEntity.link.isMeaningful()) {
                    AppButton(
                        modifier = Modifier.padding(top = 8.dp),
                        text = StringResources.get(R.string.learnMore),
                        icon = IconResources.painter(R.drawable.arrow_forward_ios, 0),
                        enabled = true,
                        buttonStyle = ButtonStyle.INCLUDE_RIGHT_ICON,
                        buttonContentColor = ButtonContentColor.NEUTRAL10,
                        buttonSize = ButtonSize.SMALL,
                        buttonBackgroundColor = ButtonBackgroundColor.LIGHT_GRAY,
                        onClick = { onPress(profileAchievementViewEntity) }
                    )
                }
            }
        }
        // The divider sits outside the Row, so it is neither clipped nor clickable with the card.
        if (!isLast) HorizontalDivider(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(), 1.dp, UiHelpers.createColorScheme().divider)
    }
}
