/*
 * Draws the profile screens in Jetpack Compose: the about-me block with its gallery, skills and
 * social links, the cover and avatar header, achievement, experience and event rows, the section
 * lists that cap how many rows they show, the name and follower summary, and the cover progress
 * bars. ProfileScreenContent collects SessionViewModel state, shows a loading animation until the
 * profile arrives, then hands the profile and every callback through ProfileSections to
 * ScreenContent. The list composables filter and cap their data and draw each entry through the
 * row composables. Rows with pictures draw each tile through AccountHeader. The header's bar row
 * restarts runProgress whenever the current cover index changes, and that progress fills the bars.
 */
package app.ui3
import org.lannera.viwin.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.TextBasic
import app.profile.ProfileInformationViewEntity
import app.profile.ProfilePersonalInformationViewEntity
import app.profile2.ActionButtonContent
import app.profile2.AnimatedTabPanel
import app.core2.TabRowLayout
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import app.core2.SpacingResolver
import app.ui3.AppFonts
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType as AchievementType
import app.profile.ProfileAchievementImageViewEntity
import app.profile.ProfileExperiencePictureViewEntity
import app.ui3.themeColors as brandColors
import components.ExpandableText
import components.formatCertificateDate
import app.profile2.collectUiEffects
import app.profile2.refresh
import app.navigation5.Dialog
import app.profile.ProfileAchievementViewEntity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import menu.MenuOption
import menu.MenuOptions
import app.events6.OptionsMenu as OptionsBottomSheet
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.state3.ProfileHomeState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType
import app.profile.ProfileEventInformationViewEntity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType
import app.profile.ProfileExperienceViewEntity
import app.profile.ProfileViewEntity
import app.profile2.SessionViewModel
import app.profile2.ScreenContent
import androidx.compose.runtime.rememberUpdatedState
import android.content.Context
import app.theme.AppColors
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.StrokeCap
import app.profile2.runProgress
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import i0.f
import app.payment.ColorProvider

object AccountItems {

        /**
         * Draws the about-me details. With no aboutMe it shows only the title and a large add
         * button. Otherwise it shows the summary with an edit icon, the gallery panel, the skills
         * row and the social link buttons, each only when its data is present. Every tap is passed
         * straight to the matching callback. The composable keeps no state of its own.
         */
        @JvmStatic
        @Composable
        fun showDetails(
            info: ProfileInformationViewEntity,
            personal: ProfilePersonalInformationViewEntity,
            onTabClick: (Int) -> Unit,
            onAddClick: () -> Unit,
            onEditClick: () -> Unit,
            onInstagramClick: (String) -> Unit,
            onYoutubeClick: (String) -> Unit,
            onFacebookClick: (String) -> Unit,
            onTwitterClick: (String) -> Unit,
            onSeeAllClick: () -> Unit,
            onItemClick: (Int) -> Unit,
        ) {
            // Only whether aboutMe is null picks between the add button and the full section; an
            // aboutMe with a blank summary and an empty gallery still takes the full branch and
            // shows no content rows.
            val about_me = info.aboutMe
            // One flag drives both add controls, so exactly one is on screen: the small header
            // icon when about-me exists, the large button below when it does not.
            val being_showed_about_me = about_me != null
            // The column has start, top and end padding but none at the bottom; spacing after the
            // last block comes from that block's own padding.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header row: the title takes the leftover width and the add icon sits at the end.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth())
                {
                    // weight(1f) lets the title take all width not used by the icon, which pushes
                    // the icon to the end of the row.
                    TextBasic(
                        text = AppString.str(R.string.public_profile_accounts_details),
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colorScheme.titleColor,
                        font_size = 20.sp,
                        font_family = right_serif_medium,
                        font_weight = right_serif,
                        font_style = FontStyle.Normal
                    )
                    // Unscoped overload, called by its full name inside the row
                    androidx.compose.animation.AnimatedVisibility(
                        visible = being_showed_about_me,
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(300)),
                    ) {
                        // Calls the same onAddClick as the large add button, so both add controls
                        // lead to the same place.
                        AppIcon(
                            int_res = R.drawable.line_add,
                            size = SIZE_S_16,
                            on_click = {
                                onAddClick()
                            },
                        )
                    }
                }

                /*
                * IF THIS USER DOES NOT HAVE ABOUT ME, SHOW THE ADD BUTTON
                * */
                if (!being_showed_about_me) {
                    // Full-width add button drawn only while aboutMe is null; it replaces the
                    // summary, gallery, skills and socials blocks.
                    app.compose.AppButton(
                        needed_width = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        size = ButtonSize.SMALL,
                        include_left_icon = true,
                        button_style = ButtonStyle.INCLUDE_LEFT_ICON,
                        button_context_color = ButtonContentColor.BLUE,
                        button_back_color = ButtonBackgroundColor.BLUE10,
                        button_stroke_color = ButtonStrokeColor.NON,
                        left_icon = painterResource(R.drawable.line_add),
                        text_button = AppString.str(R.string.public_profile_add_about_me),
                        on_button_click = onAddClick)
                }
                else {
                    // This is the else branch of the flag, so about_me is non-null here and the
                    // check never throws; it lets later lines read about_me's members as non-null.
                    requireNotNull(about_me)
                    // ABOUT ME ////
                    AnimatedVisibility(
                        visible = !about_me.summary.isNullOrBlank(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500)),
                    ) {
                        // Top-aligned so the edit icon stays on the summary's first line when the
                        // summary wraps to several lines.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = Spacing.small, bottom = Spacing.default),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The summary takes the row's spare width, which keeps the small edit
                            // icon at the end.
                            TextBasic(
                                text = about_me.summary,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colorScheme.titleColor,
                                font_size = 14.sp,
                                font_style = FontStyle.Normal
                            )
                            // Tapping the edit icon calls onEditClick; the summary text itself is
                            // not clickable.
                            AppIcon(
                                int_res = R.drawable.line_edit,
                                size = SIZE_XS_12,
                                on_click = {
                                    onEditClick()
                                },
                            )
                        }
                    }
                    // GALLERY  /////
                    AnimatedVisibility(
                        visible = !about_me.profileAboutMeGalleryItemViewEntity.isNullOrEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500)),
                    ) {
                        // AnimatedTabPanel returns a content lambda, which is invoked at once with
                        // the AnimatedVisibility scope as receiver; onTabClick and onItemClick are
                        // passed on as they are.
                        AnimatedTabPanel(onTabClick, about_me, onItemClick, 0).invoke(this)
                    }
                    // SKILLS    ////
                    if (info.profileSkillInformationViewEntity.isNotEmpty()) {
                        // The skills title and the skills row only appear when the profile has at
                        // least one skill.
                        TextBasic(
                            text = AppString.str(R.string.public_profile_your_skills),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            color = AppTheme.colorScheme.subtitleColor,
                            font_size = 15.sp,
                            font_family = right_serif_medium,
                            font_weight = right_serif,
                            font_style = FontStyle.Normal
                        )
                        // The LazyRow content is remembered with info as key, so the skill list is
                        // rebuilt only when a different info value arrives, not on every
                        // recomposition.
                        TabRowLayout(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            content = remember(info) { LazyRowContent(info) }
                        )
                    }
                    /*
                    * SOCIALS SECTION
                    * */
                    val socials = personal.socials
                    // The socials title, the link rows and the bottom button appear only when at
                    // least one of the five links is non-null.
                    if (socials.instagram != null
                        || socials.twitter != null
                        || socials.youtube != null
                        || socials.facebook != null
                        || socials.tiktok != null
                    ) {
                        // PROFILE SOCIAL
                        TextBasic(
                            text = AppString.str(R.string.public_profile_your_socials),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            color = AppTheme.colorScheme.subtitleColor,
                            font_size = 15.sp,
                            font_family = right_serif_medium,
                            font_weight = right_serif,
                            font_style = FontStyle.Normal
                        )
                        // animateContentSize sits before padding, so the column's height change
                        // animates when a link row fades in or out.
                        Column(
                            modifier = Modifier.fillMaxWidth().animateContentSize().padding(top = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // Every link row and the bottom button read the same socials object.
                            val sh_model = socials
                            // True as soon as any one of the four links is null. For example, with
                            // only instagram set the value is true and the bottom button uses the
                            // full-profile text; only with all four set is it false and the
                            // other-socials text is used.
                            val only_see_socials = sh_model.instagram.isNull()
                                    || sh_model.youtube.isNull()
                                    || sh_model.facebook.isNull()
                                    || sh_model.twitter.isNull()

                            // Each AnimatedVisibility shows one link row while that link is
                            // non-null. The order is instagram, youtube, facebook, twitter, which
                            // matches indexes 0 to 3.
                            AnimatedVisibility(
                                visible = sh_model.instagram != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                // The trailing number tells ActionButtonContent which link this
                                // row is for. The row gets the whole socials object and the
                                // instagram callback; the other rows pass 1, 2 and 3 with their
                                // own callbacks.
                                ActionButtonContent(sh_model, onInstagramClick, 0).invoke(this)
                            }
                            AnimatedVisibility(
                                visible = sh_model.youtube != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(sh_model, onYoutubeClick, 1).invoke(this)
                            }
                            AnimatedVisibility(
                                visible = sh_model.facebook != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(sh_model, onFacebookClick, 2).invoke(this)
                            }
                            AnimatedVisibility(
                                visible = sh_model.twitter != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(sh_model, onTwitterClick, 3).invoke(this)
                            }
                            // Both text choices call the same onSeeAllClick; only the label
                            // depends on only_see_socials.
                            app.compose.AppButton(
                                needed_width = Modifier.padding(top = 4.dp).fillMaxWidth(),
                                size = ButtonSize.SMALL,
                                include_left_icon = true,
                                button_style = ButtonStyle.JUST_TEXT,
                                button_context_color = ButtonContentColor.BLUE,
                                button_back_color = ButtonBackgroundColor.BLUE10,
                                button_stroke_color = ButtonStrokeColor.NON,
                                text_button = if (only_see_socials) AppString.str(R.string.public_profile_skills_view_full_profile) else AppString.str(R.string.public_profile_skills_show_other_socials),
                                on_button_click = onSeeAllClick
                            )
                        }
                    }
                }
            }
        }


    /** An experience picture drawn as the [AccountHeader] tile; a tap hands on the picture. */
    @Composable
    fun renderImageCaption(picture: ProfileExperiencePictureViewEntity, modifier: Modifier?, text: String?, onClick: (ProfileExperiencePictureViewEntity) -> Unit) =
        AccountHeader(ProfileAchievementImageViewEntity(picture.id, picture.url), modifier, text) { onClick(picture) }

    /**
     * Draws one 94dp square picture tile with rounded corners. It shows an error drawable when the
     * image fails to load, and an optional dark overlay with an icon and the caption. A tap hands
     * the tile's image entity back to the caller. AchievementItem and renderImageCaption draw all
     * their picture tiles through this function.
     */
    @Composable
    fun AccountHeader(
        profile: ProfileAchievementImageViewEntity,
        modifier: Modifier?,
        caption: String?,
        onAddClicked: (ProfileAchievementImageViewEntity) -> Unit,
    ) {
        // The click lambda is remembered with the callback and the image as keys, so clickable
        // gets the same instance across recompositions until either key changes.
        val onClick = remember(onAddClicked, profile) {
            {
                onAddClicked(profile)
            }
        }
        // One shape clips both the tile and the caption overlay, so the overlay's corners match
        // the picture's corners.
        val shape = RoundedCornerShape(10.dp)
        // The interaction source is remembered so press state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // A null modifier falls back to Modifier. The fixed size, clip and clickable are added
        // after the caller's modifier, so the caller cannot enlarge the tile through it.
        Box(
            modifier = (modifier ?: Modifier)
                .size(94.dp)
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = brandColors().ripple),
                    onClick = onClick
                )
        ) {
            // The image loads through Coil from profile.url. There is no placeholder, so the tile
            // shows only the box until the load ends; a failed load shows the error drawable.
            AsyncImage(
                model = profile.url,
                contentDescription = null,
                modifier = Modifier
                    .size(94.dp)
                    .align(Alignment.Center),
                error = painterResource(R.drawable.s_i_5),
            )
            // Only a non-null caption draws the overlay. Callers pass a count for the last visible
            // tile and null for the rest.
            if (caption != null) {
                // The overlay fills the whole tile and centers its content both ways, covering the
                // picture beneath it.
                Row(
                    modifier = Modifier
                        .size(94.dp)
                        .align(Alignment.Center)
                        .clip(shape)
                        .background(brandColors().overlay),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An icon sits in front of the caption; both are tinted with the inverse text
                    // colour so they stand out on the overlay.
                    Icon(
                        painter = painterResource(2131230931),
                        contentDescription = null,
                        modifier = UiHelpers.smallIconSize(Modifier),
                        tint = brandColors().textInverse,
                    )
                    // The caption is sized through responsiveSp rather than a fixed sp value.
                    Text(
                        text = caption,
                        modifier = Modifier.padding(start = 4.dp),
                        color = brandColors().textInverse,
                        fontSize = responsiveSp(15),
                        fontStyle = FontStyle.Normal,
                        fontWeight = C1.u_2.Y,
                        fontFamily = AppFonts.family,
                    )
                }
            }
        }
    }


    /**
     * Draws one achievement row: a type icon, the title, company, date period, an optional id line
     * and description, up to three picture tiles, and a learn-more button when a link exists. A
     * divider follows unless isLast is true. Every callback gets the achievement entity, even
     * though it is typed Any. A tap on the row calls onClick, the learn-more button calls onPress,
     * and the count tile calls onMoreClick.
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
        // The picture list drives both the tile row and the row's vertical alignment.
        val images = profileAchievementViewEntity.profileAchievementImageViewEntityList
        val imageCount = images.size
        // More than three pictures means the third tile turns into the count tile.
        val hasMore = imageCount > 3
        // Decides both whether the description block is drawn and, together with the picture list,
        // how the row aligns its content.
        val hasDescription = profileAchievementViewEntity.description.isMeaningful()

        // A when used as an expression must cover every type, so a new achievement type will not
        // compile until it gets an icon branch here.
        val icon = when (profileAchievementViewEntity.type) {
            AchievementType.SPORT -> IconResources.painter(R.drawable.sport, 0)
            AchievementType.PERSONAL -> IconResources.painter(R.drawable.personal, 0)
            AchievementType.EDUCATIONAL -> IconResources.painter(R.drawable.educational, 0)
        }

        // The remembered interaction source serves the whole row's clickable.
        val interactionSource = remember { MutableInteractionSource() }
        // One colour scheme serves the row's ripple, icon background and text colours.
        val colorScheme = UiHelpers.createColorScheme()

        // clip comes before clickable so the ripple stays inside the 8dp rounded corners. The
        // padding comes after clickable, so the padded area is also part of the tap target. Bottom
        // padding is zero because the divider below adds the gap.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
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
            // The icon badge is clipped to a circle, so the rectangle background also ends up
            // round.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colorScheme.iconBackground, shape = RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The type icon is centred in the 48dp badge and tinted with the primary text
                // colour.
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
                // Title in semi-bold 16sp, then company in medium 15sp below it; both span the
                // text column.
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
                // The context is passed to SpacingResolver.formatPeriod to build the period text.
                val context = LocalContext.current
                // An end date that is not meaningful is passed as null, so formatPeriod gets no
                // end date for it.
                val endDate = profileAchievementViewEntity.endDate
                Text(
                    text = SpacingResolver.formatPeriod(
                        context,
                        profileAchievementViewEntity.startDate,
                        if (endDate.isNotMeaningful()) null else endDate
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorScheme.secondaryText,
                    fontSize = FontSizes.sp(13),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.family
                )
                // The id line is drawn only when the id's string form is meaningful. Its text is
                // the achievementId string resource formatted with the default locale and the id
                // as its one argument.
                val id = profileAchievementViewEntity.id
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
                // The description is drawn through SpacingResolver.description with top padding
                // and full width; the two leading numbers are passed to it unchanged.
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
                // Up to three tiles in a row spaced 8dp apart, placed under the text.
                if (images.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only the first three pictures are drawn; the rest are represented by the
                        // count on the third tile.
                        for ((index, image) in images.take(3).withIndex()) {
                            // With more than three images, the third tile shows the total count.
                            val showsCount = index == 2 && hasMore
                            // The count shown is the total picture count, not the number left
                            // over. For example, with five pictures the third tile reads 5.
                            val count = if (showsCount) imageCount.toString() else null
                            // Remembered per tile. The count tile's tap calls onMoreClick and
                            // every other tile calls onClick; both get the achievement rather than
                            // the tapped picture, and the picture argument is ignored.
                            val rowOnClick = remember(showsCount, onClick, profileAchievementViewEntity, onMoreClick) {
                                { _: Any ->
                                    if (showsCount) {
                                        onMoreClick(profileAchievementViewEntity)
                                    } else {
                                        onClick(profileAchievementViewEntity)
                                    }
                                }
                            }
                            // A null modifier makes AccountHeader use its fixed 94dp tile.
                            AccountHeader(image, null, count, rowOnClick)
                        }
                    }
                }
                // The learn-more button appears only for a meaningful link, and its tap calls
                // onPress with the whole achievement.
                if (profileAchievementViewEntity.link.isMeaningful()) {
                    AppButton(
                        modifier = Modifier.padding(top = 8.dp),
                        text = StringResources.get(R.string.learnMore),
                        trailingIcon = IconResources.painter(R.drawable.arrow_forward_ios, 0),
                        enabled = true,
                        style = ButtonStyle.INCLUDE_RIGHT_ICON,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        size = ButtonSize.SMALL,
                        backgroundColor = ButtonBackgroundColor.LIGHT_GRAY,
                        onClick = { onPress(profileAchievementViewEntity) }
                    )
                }
            }
        }
        // The divider is drawn after the row rather than inside it, so it has its own 16dp side
        // margins and is not part of the tap target. Rows passed isLast = true get no divider.
        if (!isLast) HorizontalDivider(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(), 1.dp, UiHelpers.createColorScheme().divider)
    }


        // Profile header: cover image with side tap zones, avatar with action buttons,
        // and a top bar with the edit icon, the weighted row and the options menu.
        @JvmStatic
        @Composable
        fun Content(
            state: ProfileHomeState,
            imageUrl: String?,
            onItemClick: (stopAtLast: Boolean) -> Unit,
            onBannerClick: () -> Unit,
            personalInformation: ProfilePersonalInformationViewEntity,
            onSecondaryAction: () -> Unit,
            onIconAction: () -> Unit,
            onLeftIconAction: () -> Unit,
            onRowClick: () -> Unit,
            onSelect: (String) -> Unit,
            onEditAction: () -> Unit
        ) {
            // The outer box stacks three layers: the cover with its tap zones, the avatar and
            // button row anchored to the bottom, and the top bar over the cover.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The 55dp bottom padding leaves space below the cover. The avatar row, aligned to
                // the outer box's bottom, reaches into that space while its upper part overlaps
                // the cover.
                Box(modifier = Modifier.fillMaxWidth().padding(bottom = 55.dp)) {
                    // A tap on the cover passes imageUrl to onSelect; a null url makes the tap do
                    // nothing. indication = null means the tap shows no ripple.
                    val coverModifier = Modifier.fillMaxWidth().height(262.dp)
                        .clickable(interactionSource = null, indication = null) { imageUrl?.let(onSelect) }
                    // The error painter is resolved once here and used when the cover fails to
                    // load.
                    val errorPainter = painterResource(2131231109)
                    val context = LocalContext.current
                    // The image request enables crossfade, so a newly loaded cover fades in
                    // instead of appearing at once.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(imageUrl).crossfade(true).build(),
                        contentDescription = null,
                        modifier = coverModifier,
                        error = errorPainter
                    )
                    // Tap zones on both sides of the cover
                    Row(
                        modifier = Modifier.align(Alignment.Center).height(262.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both side zones share one 80dp by 150dp modifier with the overlay
                        // background. The left zone calls onBannerClick with no ripple.
                        val sideZone = Modifier.size(80.dp, 150.dp).background(appColors().surfaceOverlay)
                        Box(sideZone.clickable(interactionSource = null, indication = null) { onBannerClick() })
                        // The weighted spacer pushes the right zone to the far edge, leaving the
                        // middle of the cover to the cover's own tap.
                        Spacer(Modifier.weight(1f))
                        // The right zone moves to the next cover, stopping at the last.
                        Box(sideZone.clickable(interactionSource = null, indication = null) { onItemClick(true) })
                    }
                }
                // The avatar and action buttons sit at the outer box's bottom start, 16dp in from
                // each side.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.BottomStart),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar is a 100dp circle with a 4dp border. One drawable is used both
                    // while loading and on failure, and a tap passes photoUrl to onSelect when it
                    // is non-null.
                    AsyncImage(
                        model = personalInformation.photoUrl,
                        contentDescription = null,
                        modifier = Modifier.size(100.dp).clip(CircleShape)
                            .border(4.dp, appColors().primary, CircleShape)
                            .clickable(interactionSource = null, indication = null) {
                                personalInformation.photoUrl?.let(onSelect)
                            },
                        placeholder = painterResource(2131231110),
                        error = painterResource(2131231110)
                    )
                    // The spacer pushes the button column to the end of the row.
                    Spacer(Modifier.weight(1f))
                    // The 110dp height with bottom arrangement lines the buttons up with the lower
                    // part of the avatar. When the top button is hidden, the rest stay at the
                    // bottom.
                    Column(
                        modifier = Modifier.height(110.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The yellow button appears only when there are no cover images, and it
                        // calls onLeftIconAction, the same callback as menu option 2.
                        if (!state.doWeHaveCoverImages) {
                            AppButton(
                                modifier = Modifier,
                                size = ButtonSize.SMALL,
                                enabled = true,
                                style = ButtonStyle.INCLUDE_LEFT_ICON,
                                contentColor = ButtonContentColor.NEUTRAL10,
                                backgroundColor = ButtonBackgroundColor.YELLOW,
                                leadingIcon = painterResource(2131230920),
                                text = stringResource(2131951657),
                                onClick = onLeftIconAction
                            )
                        }
                        // An 8dp gap always sits above the icon and text buttons, whether or not
                        // the yellow button is shown.
                        Spacer(Modifier.height(8.dp))
                        // An icon-only button calling onIconAction and a text button calling
                        // onSecondaryAction, 8dp apart.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AppButton(
                                size = ButtonSize.SMALL,
                                enabled = true,
                                style = ButtonStyle.JUST_ICON,
                                contentColor = ButtonContentColor.NEUTRAL10,
                                backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                                icon = painterResource(2131230992),
                                onClick = onIconAction
                            )
                            AppButton(
                                modifier = Modifier.padding(start = 8.dp),
                                size = ButtonSize.SMALL,
                                enabled = true,
                                style = ButtonStyle.JUST_TEXT,
                                contentColor = ButtonContentColor.NEUTRAL10,
                                backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                                text = stringResource(2131951827),
                                onClick = onSecondaryAction
                            )
                        }
                    }
                }
                // padding comes before statusBarsPadding, so the status bar inset is added on top
                // of the 4dp top padding and the bar sits below the system status bar.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp).statusBarsPadding(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 16dp-padded circular tap target around a 24dp icon. Its ripple is clipped
                    // to the circle and a tap calls onEditAction.
                    Box(
                        modifier = Modifier.clip(CircleShape).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = appColors().primary),
                            onClick = onEditAction
                        ).padding(16.dp)
                    ) {
                        Icon(
                            painter = painterResource(2131230969),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center).size(24.dp),
                            tint = appColors().primary
                        )
                    }
                    // The !! requires myProfileDataModel to be set whenever Content is drawn, or
                    // it throws. Any cover count other than one, including zero, draws the
                    // progress bars; with a single cover a weighted spacer keeps the menu button
                    // at the end.
                    if (state.myProfileDataModel!!.profileInformation.covers.size != 1) {
                        renderWeightedRow(Modifier.weight(1f), state, onItemClick)
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // Menu visibility is local remembered state. It is set true by the menu button
                    // below and false by the sheet's dismiss callback.
                    var showMenu by remember { mutableStateOf(false) }
                    if (showMenu) {
                        // The first number of each option is the id that the selection handler
                        // below switches on.
                        val options = listOf(
                            MenuOption(1, 2131952250, 2131230992),
                            MenuOption(2, 2131951824, 2131230931),
                            MenuOption(3, 2131952251, 2131231111)
                        )
                        // The sheet gets the options, a selection handler and a dismiss handler;
                        // the two nulls are passed as they are.
                        OptionsBottomSheet(
                            null,
                            MenuOptions(options),
                            null,
                            { menuId: Int ->
                                when (menuId) {
                                    // Ids map to callbacks that the header's buttons also use: 1
                                    // to onIconAction like the icon button, 2 to onLeftIconAction
                                    // like the yellow button, and 3 to onRowClick. Any other id
                                    // does nothing.
                                    1 -> onIconAction()
                                    2 -> onLeftIconAction()
                                    3 -> onRowClick()
                                }
                            },
                            { showMenu = false }
                        )
                    }
                    // Opens the options sheet by setting showMenu; the sheet is drawn in the same
                    // composition pass once the state changes.
                    Box(
                        modifier = Modifier.clip(CircleShape).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = appColors().primary),
                            onClick = { showMenu = true }
                        ).padding(16.dp)
                    ) {
                        Icon(
                            painter = painterResource(2131230962),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center).size(24.dp),
                            tint = appColors().primary
                        )
                    }
                }
            }
        }


    /**
     * Draws one event card: a 96dp image with a round badge in its corner, the title, a type label
     * with coordinates, and an owner line. A tap anywhere on the card passes the event to onClick.
     */
    @JvmStatic
    @Composable
    fun ProfileEventItem(
        modifier: Modifier,
        event: ProfileEventInformationViewEntity,
        onClick: (event: ProfileEventInformationViewEntity) -> Unit
    ) {
        // This one value sets the corner radius of the card, the image box and the image, so all
        // three corners match.
        val padding = 10f
        val colorScheme = UiHelpers.createColorScheme()
        // clip comes before clickable so the ripple follows the rounded card. The vertical padding
        // comes last, which makes it part of the tap area.
        val cardModifier = modifier
            .clip(RoundedCornerShape(padding.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorScheme.textPrimary),
                onClick = { onClick(event) }
            )
            .padding(vertical = 16.dp)

        Row(
            modifier = cardModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image box clips to the same rounded shape so the badge drawn over the image
            // stays inside it.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(padding.dp))
            ) {
                // Only the first file's url is shown. An event with no files passes null, which
                // leaves the placeholder.
                val imageUrl = if (event.profileEventFileInformationViewEntityList.isNotEmpty()) event.profileEventFileInformationViewEntityList[0].url else null
                // The placeholder drawable stands in until the network image loads.
                NetworkImage(
                    url = imageUrl,
                    modifier = Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(padding.dp)),
                    contentDescription = null,
                    placeholder = painterResource(id = 2131231109)
                )

                // Round badge drawn over the top-left corner of the image
                Box(
                    modifier = UiHelpers.squareSize(Modifier.padding(6.dp))
                        .clip(CircleShape)
                        .background(colorScheme.badgeBackground)
                ) {
                    // The badge shows the main skill's sticker text centred in the circle.
                    Text(
                        text = event.profileEventMainSkillViewEntity.sticker,
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = responsiveSp(13),
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
            ) {
                // The title is bold and cut to two lines with an ellipsis.
                Text(
                    text = event.title,
                    color = colorScheme.textPrimary,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // One row holds two labels: the event type, then the coordinates.
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both whens over event.type must cover every type. A new type needs a branch
                    // in each, one for the icon and one for its label text.
                    val iconId = when (event.type) {
                        ProfileEventType.SOCIAL -> {
                            2131230978
                        }
                        ProfileEventType.GROUP -> {
                            2131230933
                        }
                        ProfileEventType.PAID -> {
                            2131230929
                        }
                    }
                    // Label resources chosen in the same type order as the icons above.
                    val iconDescription = when (event.type) {
                        ProfileEventType.SOCIAL -> {
                            2131951618
                        }
                        ProfileEventType.GROUP -> {
                            2131952167
                        }
                        ProfileEventType.PAID -> {
                            2131951617
                        }
                    }
                    // The label is resolved here so the IconLabel gets plain text.
                    val iconDescriptionText = stringResource(id = iconDescription)

                    // The type label keeps a 6dp gap before the coordinates label, and both stay
                    // on one line.
                    IconLabel(
                        modifier = Modifier.padding(end = 6.dp),
                        text = iconDescriptionText,
                        icon = painterResource(id = iconId),
                        tint = colorScheme.textPrimary,
                        iconAtStart = true,
                        fillWidth = false,
                        singleLine = true,
                        underlined = false
                    )

                    // Shows latitude and longitude joined by a comma and space exactly as the
                    // event holds them, with no formatting.
                    IconLabel(
                        modifier = Modifier,
                        text = event.lat + ", " + event.lng,
                        icon = painterResource(id = 2131230913),
                        tint = colorScheme.textPrimary,
                        iconAtStart = true,
                        fillWidth = false,
                        singleLine = true,
                        underlined = false
                    )
                }

                // For the user's own events a fixed string is shown. For others, the owner's first
                // and last name, joined by a space, are formatted into a string resource with the
                // default locale.
                val text = if (event.eventIsMine) {
                    stringResource(id = 2131951912)
                } else {
                    String.format(
                        Locale.getDefault(),
                        stringResource(id = 2131951911),
                        event.eventOwnerInformationViewEntity.firstName + " " + event.eventOwnerInformationViewEntity.lastName
                    )
                }

                // Secondary colour, at most two lines with an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorScheme.textSecondary,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }

    /** [ProfileEventItem] for callers that pass their composer themselves. */
    @JvmStatic
    fun eventItem(
        modifier: Modifier,
        event: ProfileEventInformationViewEntity?,
        onClick: (event: ProfileEventInformationViewEntity) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // A null event draws nothing; otherwise the body draws ProfileEventItem with the given
        // arguments.
        val body: @Composable () -> Unit = { if (event != null) ProfileEventItem(modifier, event, onClick) }
        // The composable lambda is called through its (Composer, Int) function form with the
        // caller's composer. The constant 1 is passed as the second argument, and the changed
        // parameter is not used here.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Draws the events section. A header with a see-all button sits above two tabs, upcoming and
     * past, backed by a horizontal list with one page per tab. When there are no events at all, an
     * add button takes the place of the tabs and pages. The selected tab is read from the list's
     * scroll position, and tapping a tab scrolls the list.
     */
    @Composable
    fun ProfileEventList(
        info: ProfileInformationViewEntity,
        onExpand: () -> Unit,
        onClick: (event: ProfileEventInformationViewEntity) -> Unit,
        onEventAction: (event: ProfileEventInformationViewEntity) -> Unit
    ) {
        // animateContentSize sits before the padding, so switching between the pages and the add
        // button animates the section's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
        ) {
            // Both pages come from this one list, split on eventIsFinished.
            val events = info.events

            // Finished events go to the past page and the rest to the upcoming page; no event
            // lands on both.
            val pastEvents = events.filter { it.eventIsFinished }
            val upcomingEvents = events.filter { !it.eventIsFinished }

            // This one list state backs the LazyRow's scrolling and gives the tabs their selected
            // index.
            val listState = rememberLazyListState()
            // Tab taps launch animateScrollToItem in this scope, because scrolling suspends.
            val coroutineScope = rememberCoroutineScope()
            // The page currently scrolled into view selects the tab
            val selectedTab by remember { derivedStateOf { listState.firstVisibleItemIndex } }
            // Holds the LazyRow's measured width in pixels. It starts at 0, so pages have zero
            // width until the first size change is reported.
            val pageWidth = remember { mutableIntStateOf(0) }

            // Rebuilt on each composition. Index 0 is the upcoming title and index 1 the past
            // title, matching the pages below.
            val eventTitle = arrayListOf<String>()
            eventTitle.add(0, stringResource(id = 2131952793))
            eventTitle.add(1, stringResource(id = 2131952178))

            // Page 0 checks upcoming events and any other page checks past events.
            val selectedTabHasEvents = if (selectedTab == 0) {
                upcomingEvents.isNotEmpty()
            } else {
                pastEvents.isNotEmpty()
            }

            // Decides between the tab pager and the single add button.
            val emptyList = events.isEmpty()

            // See-all shows only while the page in view has events. For example, with two upcoming
            // and no past events, it hides when the past page is scrolled into view.
            val showSeeAll = events.isNotEmpty() && selectedTabHasEvents
            // The header's top and bottom padding animate between 0dp, while see-all shows, and
            // 16dp, while it is hidden, over 300ms.
            val headerPadding by animateDpAsState(
                targetValue = if (showSeeAll) 0.dp else 16.dp,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )

            // Bottom alignment keeps the title and see-all button on a shared baseline while the
            // button fades.
            Row(
                modifier = Modifier
                    .padding(top = headerPadding, bottom = headerPadding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // The title takes the leftover width so see-all sits at the end.
                Text(
                    text = stringResource(id = 2131951847),
                    modifier = Modifier.weight(1f),
                    color = UiHelpers.createColorScheme().textPrimary,
                    fontSize = 20.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
                // See-all fades with showSeeAll. Its tap passes an EventListType through an
                // unchecked cast to onClick, so whatever is passed as onClick must also accept
                // EventListType values, not only events.
                AnimatedVisibility(
                    visible = showSeeAll,
                    enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 300))
                ) {
                    // See all opens the list of the tab in view.
                    @Suppress("UNCHECKED_CAST")
                    SeeAllButton(onClick = { (onClick as (Any?) -> Unit)(if (selectedTab == 0) EventListType.UP_COMING else EventListType.PAST) })
                }
            }

            // With any event at all, the tabs and pager are drawn, even when one page is empty;
            // that page shows its own add button.
            if (emptyList.not()) {
                // The tabs show the selected index from the scroll position. Tapping tab i
                // animates the list to page i, and the tab selection follows once the scroll
                // settles.
                EventTabs(
                    Modifier.fillMaxWidth(),
                    eventTitle,
                    selectedTab,
                    { index -> coroutineScope.launch { listState.animateScrollToItem(index) } }
                )

                // Snap fling settles the list on one page. onSizeChanged writes the row width so
                // each page can size itself to exactly one viewport.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .onSizeChanged { pageWidth.intValue = it.width },
                    state = listState,
                    flingBehavior = rememberSnapFlingBehavior(listState)
                ) {
                    // One page per title. Page 0 gets the upcoming events and page 1 the past
                    // events, and both share the section's callbacks.
                    items(eventTitle.size) { page ->
                        ProfileEventPage(
                            title = eventTitle[page],
                            events = if (page == 0) upcomingEvents else pastEvents,
                            pageWidth = pageWidth.intValue,
                            onExpand = onExpand,
                            onClick = onClick,
                            onEventAction = onEventAction
                        )
                    }
                }
            } else {
                // Shown only when the profile has no events; it calls onExpand.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onExpand,
                    isLoading = false,
                    size = ButtonSize.SMALL,
                    enabled = true,
                    style = ButtonStyle.INCLUDE_LEFT_ICON,
                    contentColor = ButtonContentColor.BLUE,
                    backgroundColor = ButtonBackgroundColor.BLUE10,
                    strokeColor = ButtonStrokeColor.NON,
                    leadingIcon = painterResource(id = 2131230900),
                    text = stringResource(id = 2131951794),
                    condensed = true
                )
            }
        }
    }

// AccountItems is spread over several parts. This part draws a profile experience entry
// and the profile screen content. It uses the following member declared in another part:
//   fun renderImageCaption(picture: ProfileExperiencePictureViewEntity, modifier: Modifier?, text: String?, onClick: (ProfileExperiencePictureViewEntity) -> Unit)

        @JvmStatic
        @Composable
        fun ProfileExperienceItem(
            experience: ProfileExperienceViewEntity,
            modifier: Modifier,
            displayAsEditScreen: Boolean,
            onItemClick: (ProfileExperienceViewEntity?) -> Unit,
            onImageClick: (ProfileExperienceViewEntity?) -> Unit
        ) {
            // The picture list drives the tile row, the count tile and the row's vertical
            // alignment.
            val list = experience.profileExperiencePictureViewEntity
            val size = list.size
            val hasImages = list.isNotEmpty()
            val descEntities = experience.description
            // Decides both whether the description is drawn and how the row aligns its content.
            val isDescriptionMeaningful = descEntities.isMeaningful()
            // More than three pictures turns the third tile into a count tile.
            val needsOverlay = size > 3
            // The badge colour follows the experience type, and any type not listed gets the
            // other-type colour.
            val bgColor = (if (experience.type == ProfileExperienceType.GYM) AppColors.workType else if (experience.type == ProfileExperienceType.STORE) AppColors.educationType else if (experience.type == ProfileExperienceType.PERSONAL_BUSINESS) AppColors.volunteeringType else AppColors.otherType)
            val type = experience.type
            // The icon uses the same type branches as the badge colour, so the two stay paired.
            val typeIcon = if (type == ProfileExperienceType.GYM) {
                painterResource(R.drawable.work_type)
            } else if (type == ProfileExperienceType.STORE) {
                painterResource(R.drawable.education_type)
            } else if (type == ProfileExperienceType.PERSONAL_BUSINESS) {
                painterResource(R.drawable.volunteering_type)
            } else {
                painterResource(R.drawable.other_type)
            }

            // The context is needed by formatCertificateDate.
            val context = LocalContext.current
            val startDate = experience.startDate
            // An end date that is not meaningful is passed to the formatter as null.
            val endDate = if (experience.endDate.isNotMeaningful()) null else experience.endDate
            // The date text is built once per composition from the start date and the end date,
            // which may be null.
            val dateRangeText = formatCertificateDate(context, startDate, endDate)

            // clip comes before clickable so the ripple follows the 8dp corners, and a tap
            // anywhere on the row passes the experience to onItemClick. There is no bottom
            // padding; the divider or the next row supplies the gap.
            Row(
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = UiHelpers.createColorScheme().ripple),
                        onClick = { onItemClick.invoke(experience) }
                    )
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                // Entries with neither images nor a description are centered vertically
                verticalAlignment = if (!hasImages && !isDescriptionMeaningful) Alignment.CenterVertically else Alignment.Top
            ) {
                // A 48dp circular badge filled with the type colour, holding the type icon.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(bgColor)
                ) {
                    Icon(
                        painter = typeIcon,
                        contentDescription = null,
                        modifier = UiHelpers.iconModifier(Modifier).align(Alignment.Center),
                        tint = UiHelpers.createColorScheme().textPrimary
                    )
                }

                // The children fill the column's width, so the horizontal centring only affects
                // children narrower than the column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title, company and dates are stacked with falling size and weight; only the
                    // date uses the secondary colour.
                    Text(
                        text = experience.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = UiHelpers.createColorScheme().textPrimary,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily
                    )
                    Text(
                        text = experience.company,
                        modifier = Modifier.fillMaxWidth(),
                        color = UiHelpers.createColorScheme().textPrimary,
                        fontSize = 15.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily
                    )
                    Text(
                        text = dateRangeText,
                        modifier = Modifier.fillMaxWidth(),
                        color = UiHelpers.createColorScheme().textSecondary,
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily
                    )

                    // A meaningful description is shown folded to two lines in ExpandableText.
                    if (isDescriptionMeaningful) {
                        ExpandableText(
                            modifier = Modifier.padding(top = 8.dp).fillMaxSize(),
                            text = descEntities,
                            maxLines = 2
                        )
                    }

                    // Up to three picture tiles, spaced 8dp, under the text.
                    if (hasImages) {
                        Row(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each element is a picture entity and is passed to renderImageCaption
                            // whole.
                            for ((index, imageUrl) in list.take(3).withIndex()) {
                                // The third image shows how many more images there are
                                val showsRemainingCount = index == 2 && needsOverlay
                                // The count tile shows how many pictures are hidden. For example,
                                // with five pictures the third tile reads 2.
                                val text = if (showsRemainingCount) {
                                    (list.size - 3).toString()
                                } else {
                                    null
                                }
                                // A tap on the count tile calls onItemClick and a tap on any other
                                // tile calls onImageClick. Both get the experience, not the tapped
                                // picture.
                                renderImageCaption(
                                    picture = imageUrl,
                                    modifier = null,
                                    text = text,
                                    onClick = {
                                        if (showsRemainingCount) onItemClick.invoke(experience) else onImageClick.invoke(experience)
                                    }
                                )
                            }
                        }
                    }

                    // The divider sits inside the text column, so it spans only the text width. It
                    // is left out when the row is shown on the edit screen.
                    if (!displayAsEditScreen) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            thickness = 1.dp,
                            color = UiHelpers.createColorScheme().primary
                        )
                    }
                }
            }
        }

        /**
         * The experiences section: a header with the add icon, the first three experiences and a
         * "see all" button when there are more, or the add button when there are none.
         */
        @Composable
        fun ProfileExperienceList(
            info: ProfileInformationViewEntity,
            onAdd: () -> Unit,
            onSeeAll: () -> Unit,
            onItemClick: (ProfileExperienceViewEntity) -> Unit,
            onImageClick: (ProfileExperienceViewEntity) -> Unit
        ) {
            // Keeps only the elements that are ProfileExperienceViewEntity instances.
            val experiences = info.profileExperienceViewEntity.filterIsInstance<ProfileExperienceViewEntity>()
            // animateContentSize lets the section's height change smoothly as rows appear or go.
            Column(Modifier.fillMaxWidth().animateContentSize().padding(top = 20.dp)) {
                // The header's add icon shows only when there are experiences; with none, the
                // large add button below takes its place.
                ProfileSectionHeader(stringResource(R.string.profile_experiences), experiences.isNotEmpty(), onAdd)
                // At most three rows are drawn, never as the edit screen. The wrappers drop null
                // values before calling the non-null callbacks.
                experiences.take(3).forEach { experience ->
                    ProfileExperienceItem(experience, Modifier, false, { it?.let(onItemClick) }, { it?.let(onImageClick) })
                }
                // With four or more experiences, a show-all button calls onSeeAll.
                if (experiences.size > 3) ProfileSectionButton(stringResource(R.string.account_show_all), false, onSeeAll)
                // With no experiences, the add button calls the same onAdd as the header icon.
                if (experiences.isEmpty()) ProfileSectionButton(stringResource(R.string.add_experience_button), true, onAdd)
            }
        }

        /**
         * The certificates section: per type the first two certificates and a "show all" button
         * (handed the type) when the type has more, or the add button when there are none.
         */
        @Composable
        fun ProfileCertificateList(
            info: ProfileInformationViewEntity,
            onAdd: () -> Unit,
            onLinkClick: (Any) -> Unit,
            onShowAll: (AchievementType) -> Unit,
            onItemClick: (Any) -> Unit,
            onImageClick: (Any) -> Unit
        ) {
            // Keeps only the elements that are ProfileAchievementViewEntity instances.
            val certificates = info.achievements.filterIsInstance<ProfileAchievementViewEntity>()
            Column(Modifier.fillMaxWidth().animateContentSize().padding(top = 20.dp)) {
                // The header's add icon shows only when there are certificates; with none, the add
                // button at the end takes its place.
                ProfileSectionHeader(stringResource(R.string.account_certificates), certificates.isNotEmpty(), onAdd)
                // Types are walked in their enum order, and each type with certificates gets its
                // own group of rows.
                for (type in AchievementType.entries) {
                    // Taking three is enough to tell whether the type has more than the two that
                    // are drawn.
                    val group = certificates.filter { it.type == type }.take(3)
                    // The last drawn row of a group has no divider. For example, a group of three
                    // draws two rows and only index 1 skips the divider. The callbacks are passed
                    // in a new order: onItemClick for the row, onLinkClick for the learn-more
                    // button, onImageClick for the count tile.
                    group.take(2).forEachIndexed { index, certificate ->
                        AchievementItem(certificate, Modifier, index == minOf(group.size, 2) - 1, onItemClick, onLinkClick, onImageClick)
                    }
                    // A type with more than two certificates gets a show-all button that passes
                    // that type to onShowAll.
                    if (group.size > 2) ProfileSectionButton(stringResource(R.string.account_show_all), false) { onShowAll(type) }
                }
                // With no certificates of any type, the add button calls onAdd.
                if (certificates.isEmpty()) ProfileSectionButton(stringResource(R.string.account_add_certif), true, onAdd)
            }
        }

        /**
         * The profile tab's entry point. It collects the view model's state and starts collecting
         * UI effects once. It shows a full-screen loading animation while loading; once a profile
         * exists, it draws the profile sections inside a pull-to-refresh container. When loading
         * is done but there is no profile, only the background is drawn.
         */
        @JvmStatic
        @Composable
        fun ProfileScreenContent(
            viewModel: SessionViewModel,
            profileState: @Composable (Boolean) -> Unit,
            openDialogScreen: (Dialog) -> Unit,
            dialogConfirmButtonAction: (() -> Unit) -> Unit,
            dialogDismissButtonAction: (() -> Unit) -> Unit,
            showSnackBar: (String) -> Unit,
            openSettingsScreen: () -> Unit,
            openEditCoverPhotosScreen: () -> Unit,
            editProfileClickListener: () -> Unit,
            addYourLocationButtonClickListener: () -> Unit,
            followingTextButtonClickListener: (Any) -> Unit,
            followersTextButtonClickListener: (Any) -> Unit,
            editAboutMeButtonClickListener: () -> Unit,
            showAllAboutMeInformationButtonClickListener: () -> Unit,
            editSocialProfileButtonClickListener: () -> Unit,
            addYourHobbiesButtonClickListener: () -> Unit,
            createNewEventButtonClickListener: () -> Unit,
            viewAllEventsButtonClickListener: (Any) -> Unit,
            eventClickListener: (Any) -> Unit,
            addYourBrivoLorClickListener: () -> Unit,
            viewAllProfessionalExperiencesButtonClickListener: () -> Unit,
            brivoLorItemClickListener: (Any) -> Unit,
            addYourCertificateButtonClickListener: () -> Unit,
            viewAllCertificatesButtonClickListener: (Any) -> Unit,
            certificateItemClickListener: (Any) -> Unit,
            openPhotoViewerScreen: (Any) -> Unit,
            navigateToNotificationCenterScreen: () -> Unit
        ) {
            val context = LocalContext.current
            // Every new state value from the view model recomposes the screen.
            val uiState by viewModel.state.collectAsState()
            val myProfile = uiState.myProfileDataModel
            val isLoading = uiState.isLoading

            // profileState is called with true on every composition of this screen.
            profileState(true)

            // Keyed on Unit, so effect collection starts when the screen enters composition and is
            // cancelled when it leaves. The callbacks captured on the first composition stay in
            // use, even if new lambdas are passed later.
            LaunchedEffect(Unit) {
                viewModel.collectUiEffects(
                    context,
                    openDialogScreen,
                    dialogConfirmButtonAction,
                    dialogDismissButtonAction,
                    showSnackBar
                )
            }

            // The background box stays in place across loading, content and the empty case.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background)
            ) {
                // Show whole-screen loading animation
                if (isLoading) {
                    // While loading, the animation fills the screen on the same background; it is
                    // not drawn as an overlay.
                    LoadingAnimation.showLottieAnimation(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(UiHelpers.createColorScheme().background),
                        isOverlay = false
                    )
                } else {
                    // The refresh flag is read only after loading ends, to drive the
                    // pull-to-refresh indicator.
                    val isRefreshing = uiState.isRefreshing

                    // A null profile after loading draws nothing but the background.
                    if (myProfile != null) {
                        // The refresh state follows isRefreshing, so the indicator shows while the
                        // view model reports a refresh.
                        val refreshState = rememberRefreshState(isRefreshing)
                        // A pull calls viewModel.refresh(); the indicator is then driven by the
                        // state's isRefreshing value.
                        RefreshableContent(
                            state = refreshState,
                            onRefresh = {
                                viewModel.refresh()
                            }
                        ) {
                            // Every callback is passed through by name to ProfileSections.
                            ProfileSections(
                                profile = myProfile,
                                viewModel = viewModel,
                                uiState = uiState,
                                context = context,
                                editProfileClickListener = editProfileClickListener,
                                openSettingsScreen = openSettingsScreen,
                                openEditCoverPhotosScreen = openEditCoverPhotosScreen,
                                openPhotoViewerScreen = openPhotoViewerScreen,
                                navigateToNotificationCenterScreen = navigateToNotificationCenterScreen,
                                addYourLocationButtonClickListener = addYourLocationButtonClickListener,
                                followingTextButtonClickListener = followingTextButtonClickListener,
                                followersTextButtonClickListener = followersTextButtonClickListener,
                                editAboutMeButtonClickListener = editAboutMeButtonClickListener,
                                showAllAboutMeInformationButtonClickListener = showAllAboutMeInformationButtonClickListener,
                                editSocialProfileButtonClickListener = editSocialProfileButtonClickListener,
                                addYourHobbiesButtonClickListener = addYourHobbiesButtonClickListener,
                                createNewEventButtonClickListener = createNewEventButtonClickListener,
                                viewAllEventsButtonClickListener = viewAllEventsButtonClickListener,
                                eventClickListener = eventClickListener,
                                addYourBrivoLorClickListener = addYourBrivoLorClickListener,
                                viewAllProfessionalExperiencesButtonClickListener = viewAllProfessionalExperiencesButtonClickListener,
                                brivoLorItemClickListener = brivoLorItemClickListener,
                                addYourCertificateButtonClickListener = addYourCertificateButtonClickListener,
                                viewAllCertificatesButtonClickListener = viewAllCertificatesButtonClickListener,
                                certificateItemClickListener = certificateItemClickListener
                            )
                        }
                    }
                }
            }
        }

/**
 * Draws the name, the username, the location row, and a row with tappable follower and following
 * counts next to a disabled button. The follower and following taps pass the username to their
 * callbacks.
 */
@Composable
internal fun renderSummaryCard(
    profile: ProfilePersonalInformationViewEntity,
    onEditClick: () -> Unit,
    onFollowingClick: (Any) -> Unit,
    onFollowersClick: (Any) -> Unit,
) {
    // Side and top padding only; the card leaves bottom spacing to whatever follows it.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first and last names are joined with one space.
        Text(
            text = "${profile.firstName} ${profile.lastName}",
            color = createColorScheme().textPrimary,
            fontSize = 23.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = C1.u_2.Z,
            fontFamily = ColorProvider.fontFamily,
        )
        // The username is shown with a leading @.
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = "@${profile.username}",
            color = createColorScheme().textSecondary,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = C1.u_2.Y,
            fontFamily = ColorProvider.fontFamily,
        )
        // The location row keeps its own tap handling, which calls onEditClick.
        Row(modifier = Modifier.fillMaxWidth()
            .padding(top = 8.dp),
            content = { ProfileLocationRow(profile, onEditClick) })
        // Holds followers, then following, then the disabled button.
        Row(modifier = Modifier.fillMaxWidth()
            .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = P0.b_2.Z) {
            // Each count group keeps its own remembered interaction source.
            val followersInteraction = remember {
                MutableInteractionSource()
            }
            // Remembered with the callback and profile as keys. The lambda passes
            // profile.username, not the profile object.
            val followersAction = remember(onFollowersClick, profile) {
                { onFollowersClick(profile.username) }
            }

            // clip comes before clickable, so the ripple stays inside the 4dp rounded corners of
            // the count and label.
            Row(modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(interactionSource = followersInteraction,
                    indication = ripple(color = createColorScheme().textPrimary),
                    onClick = followersAction),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = P0.b_2.Z) {
                // The follower count is shown as its plain string form.
                Text(text = profile.followersCount.toString(),
                    color = createColorScheme().textPrimary,
                    fontSize = 15.sp,
                    fontWeight = C1.u_2.m0,
                    fontFamily = ColorProvider.fontFamily)
                // A one-line label with an ellipsis, 2dp after the count.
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

            // The following group repeats the followers pattern with its own interaction and
            // username callback.
            val followingInteraction = remember {
                MutableInteractionSource()
            }
            val followingAction = remember(onFollowingClick, profile) {
                { onFollowingClick(profile.username) }
            }
            // 16dp start padding is applied before clip, so the gap from the followers group is
            // not part of this tap target.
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

            // A remembered no-op, because the button below needs an onClick but is disabled.
            val onButtonClick = remember {
                {}
            }
            // enabled = false, so the button does not react to taps. The 1dp minimum size lets it
            // shrink to its content.
            AppButton(modifier = Modifier
                .padding(start = 16.dp)
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                size = ButtonSize.ULTRA_SMALL,
                enabled = false,
                style = ButtonStyle.INCLUDE_LEFT_ICON_WITHOUT_PADDING,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.NON,
                strokeColor = ButtonStrokeColor.NON,
                leadingIcon = painterResource(2131230940),
                text = stringResource(2131952164),
                maxLines = 1,
                onClick = onButtonClick)
        }
    }
}

/**
 * Draws one progress bar per cover index, from 0 to maximumCoverIndex. Bars before the current
 * cover are full, the current one follows the animated progress, and the later ones are empty.
 * Each change of the current index restarts runProgress, which writes the progress value and
 * receives onDone.
 */
@Composable
internal fun renderWeightedRow(
    modifier: Modifier,
    state: ProfileHomeState,
    onDone: (Boolean) -> Unit,
) {
    // Every bar gets equal weight, so the bars share the row's width.
    Row(modifier = modifier
        .fillMaxWidth(),
        horizontalArrangement = i0.i_2.f,
        verticalAlignment = P0.b_2.Z) {
        // Remembered progress starting at 0, written by runProgress and read below to fill the
        // current bar.
        val animationProgress = remember {
            mutableFloatStateOf(0.0f)
        }
        // Reading the index here keys the effect below.
        val index = state.currentShowingCoverIndex
        // The suspend lambda is remembered with onDone and state as keys, so a new state or
        // callback gives the next run fresh values.
        val progressSuspendLambda =
            remember(onDone, state) {
                suspend { runProgress(animationProgress,
                    onDone,
                    state,
                    ) }
            }
        // A change of index cancels the running progress and starts runProgress again for the new
        // cover.
        LaunchedEffect(index) { progressSuspendLambda() }
        // Reading floatValue during composition makes the row recompose on every progress update.
        val progress = animationProgress.floatValue

        // One weight per bar, in cover order.
        val container = ArrayList<Float>()
        // A negative maximum index leaves the list empty, so no bars are drawn.
        if (state.maximumCoverIndex >= 0) {
            // Covers before the current one are full, the current one follows the animation, later ones are empty.
            for (i in 0..state.maximumCoverIndex) {
                // For example, with maximumCoverIndex 2, current index 1 and progress 0.4, the
                // weights are 1.0, 0.4 and 0.0.
                val weight = when {
                    i == state.currentShowingCoverIndex -> progress
                    i < state.currentShowingCoverIndex -> 1.0f
                    else -> 0.0f
                }
                container.add(weight)
            }
        }
        // One bar is drawn per entry, 4dp padding on each side.
        for (weight in container) {
            // A local copy for the progress lambda to capture.
            val weight = weight.toFloat()
            // Progress is passed as a lambda. The gap is 0dp and the stop indicator draws nothing,
            // so each bar shows a plain filled track.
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
                drawStopIndicator = {})
        }
    }
}
}

/**
 * Builds the row of skills for the given profile; each skill toggles an eye icon when tapped.
 */
private fun LazyRowContent(
    info: ProfileInformationViewEntity,
): LazyListScope.() -> Unit = {
    itemsIndexed(info.profileSkillInformationViewEntity.map { it.name }) { index, content ->
        val content__ = content.toString()
        // Remembered per list position, since itemsIndexed has no keys here. Tapping toggles the
        // eye icon, and the flag stays with the position, not the skill.
        var show_eye by remember {
            mutableStateOf(false)
        }
        // Only the first item gets start padding. The whole row toggles the eye on tap, without a
        // ripple.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(if (index == 0) Spacing.micro else Spacing.zero, Spacing.zero, Spacing.none, Spacing.zero).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        show_eye = !show_eye
                    },
                )) {
            // The skill name is drawn as 13sp title-coloured text.
            TextBasic(
                text = content__,
                modifier = Modifier,
                color = AppTheme.colorScheme.titleColor,
                font_size = 13.sp,
                font_family = right_serif_medium,
                font_weight = right_serif,
                font_style = FontStyle.Normal
            )
            // The eye icon appears after the name only while toggled on.
            if (show_eye) {
                AppIcon(
                    int_res = R.drawable.icon_eye_on,
                    modifier = Modifier.padding(start = Spacing.micro),
                    size = SIZE_XS_12,
                )
            }
        }
    }
}

/**
 * One page of the profile's event tabs: up to three event rows (a tap hands the event to
 * [onEventAction]) and a "show more" button that hands [onClick] the page's list type, or the add
 * button ([onExpand]) when the page's list is empty.
 */
@Composable
private fun ProfileEventPage(
    title: String,
    events: List<ProfileEventInformationViewEntity>,
    pageWidth: Int,
    onExpand: () -> Unit,
    onClick: (event: ProfileEventInformationViewEntity) -> Unit,
    onEventAction: (event: ProfileEventInformationViewEntity) -> Unit
) {
    // The measured width in pixels is turned into dp, so each page is exactly as wide as the
    // LazyRow. It is zero until the first measurement.
    val width = with(androidx.compose.ui.platform.LocalDensity.current) { pageWidth.toDp() }
    // The fixed width is what makes one page fill the viewport for snapping.
    Column(modifier = Modifier.width(width)) {
        // A page with no events shows the add button, which calls onExpand.
        if (events.isEmpty()) {
            AppButton(
                modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                size = ButtonSize.SMALL,
                style = ButtonStyle.INCLUDE_LEFT_ICON,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.BLUE10,
                leadingIcon = painterResource(id = 2131230900),
                text = stringResource(id = 2131951794),
                onClick = onExpand
            )
        } else {
            // At most three rows, each full width, whose taps go to onEventAction.
            events.take(3).forEach { event ->
                AccountItems.ProfileEventItem(Modifier.fillMaxWidth(), event, onEventAction)
            }
            // More than three events show the show-more button. Its list type comes from the first
            // event's finished flag, which matches the page because pages are split on that flag.
            if (events.size > 3) {
                // Outlined gray with a trailing icon. The EventListType goes to onClick through an
                // unchecked cast, so onClick must accept that value too.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.SMALL,
                    style = ButtonStyle.INCLUDE_RIGHT_ICON,
                    contentColor = ButtonContentColor.BLUE,
                    backgroundColor = ButtonBackgroundColor.NON,
                    strokeColor = ButtonStrokeColor.GRAY,
                    trailingIcon = painterResource(id = 2131230907),
                    text = stringResource(id = 2131952803),
                    onClick = {
                        @Suppress("UNCHECKED_CAST")
                        (onClick as (Any?) -> Unit)(if (events.first().eventIsFinished) EventListType.PAST else EventListType.UP_COMING)
                    }
                )
            }
        }
    }
}

/** The profile's place beside the location icon; a tap opens the choice of location. */
@Composable
private fun ProfileLocationRow(profile: ProfilePersonalInformationViewEntity, onEditClick: () -> Unit) {
    // A null location shows empty text beside the icon. The whole label is clickable and calls
    // onEditClick, with the default indication.
    IconLabel(
        modifier = Modifier.clickable(onClick = onEditClick),
        text = profile.location.orEmpty(),
        icon = painterResource(id = 2131230913),
        tint = createColorScheme().textPrimary,
        iconAtStart = true,
        fillWidth = false,
        singleLine = true,
        underlined = false
    )
}


/** A profile section's title, with the add icon while the section has entries. */
@Composable
private fun ProfileSectionHeader(title: String, showAdd: Boolean, onAdd: () -> Unit) {
    // The title takes the spare width so the add icon sits at the end; the row has 16dp side
    // padding.
    Row(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Bold 20sp title in the primary text colour.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = createColorScheme().textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        // The add icon is drawn only when showAdd is true, and its tap calls onAdd.
        if (showAdd) androidx.compose.material3.IconButton(onClick = onAdd) {
            Icon(painterResource(R.drawable.plus_border_icon), contentDescription = null)
        }
    }
}

/** A section's full-width button: the add button (blue, plus icon) or a "show all" button. */
@Composable
private fun ProfileSectionButton(text: String, isAdd: Boolean, onClick: () -> Unit) {
    // The add style has a blue background, a leading plus icon and no stroke. The show-all style
    // has no background, a gray stroke and a trailing arrow. Both span the width with 16dp side
    // and top padding.
    AppButton(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
        size = ButtonSize.SMALL,
        style = if (isAdd) ButtonStyle.INCLUDE_LEFT_ICON else ButtonStyle.INCLUDE_RIGHT_ICON,
        contentColor = ButtonContentColor.BLUE,
        backgroundColor = if (isAdd) ButtonBackgroundColor.BLUE10 else ButtonBackgroundColor.NON,
        strokeColor = if (isAdd) ButtonStrokeColor.NON else ButtonStrokeColor.GRAY,
        leadingIcon = if (isAdd) painterResource(R.drawable.plus_border_icon) else null,
        trailingIcon = if (isAdd) null else painterResource(R.drawable.right_nav_icon),
        text = text,
        onClick = onClick
    )
}

/**
 * The profile's sections ([ScreenContent]) under the names the profile tab hands them: header,
 * summary, about me, hobbies, events, experiences and certificates, each with its callbacks.
 */
@Composable
private fun ProfileSections(
    profile: ProfileViewEntity,
    viewModel: SessionViewModel,
    uiState: ProfileHomeState,
    context: Context,
    editProfileClickListener: () -> Unit,
    openSettingsScreen: () -> Unit,
    openEditCoverPhotosScreen: () -> Unit,
    openPhotoViewerScreen: (Any) -> Unit,
    navigateToNotificationCenterScreen: () -> Unit,
    addYourLocationButtonClickListener: () -> Unit,
    followingTextButtonClickListener: (Any) -> Unit,
    followersTextButtonClickListener: (Any) -> Unit,
    editAboutMeButtonClickListener: () -> Unit,
    showAllAboutMeInformationButtonClickListener: () -> Unit,
    editSocialProfileButtonClickListener: () -> Unit,
    addYourHobbiesButtonClickListener: () -> Unit,
    createNewEventButtonClickListener: () -> Unit,
    viewAllEventsButtonClickListener: (Any) -> Unit,
    eventClickListener: (Any) -> Unit,
    addYourBrivoLorClickListener: () -> Unit,
    viewAllProfessionalExperiencesButtonClickListener: () -> Unit,
    brivoLorItemClickListener: (Any) -> Unit,
    addYourCertificateButtonClickListener: () -> Unit,
    viewAllCertificatesButtonClickListener: (Any) -> Unit,
    certificateItemClickListener: (Any) -> Unit,
) = ScreenContent(
    profile, viewModel, editProfileClickListener, openSettingsScreen, openEditCoverPhotosScreen, context,
    openPhotoViewerScreen, navigateToNotificationCenterScreen, addYourLocationButtonClickListener,
    followingTextButtonClickListener, followersTextButtonClickListener, editAboutMeButtonClickListener,
    showAllAboutMeInformationButtonClickListener, editSocialProfileButtonClickListener,
    createNewEventButtonClickListener, viewAllEventsButtonClickListener, eventClickListener,
    addYourBrivoLorClickListener, viewAllProfessionalExperiencesButtonClickListener, brivoLorItemClickListener,
    addYourCertificateButtonClickListener, viewAllCertificatesButtonClickListener, certificateItemClickListener,
    rememberUpdatedState(uiState), addYourHobbiesButtonClickListener,
)
