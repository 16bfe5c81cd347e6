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

/**
 * Holds the account-details composables as static members of the companion object.
 */
abstract class AccountItems : z1.e_2 {

    companion object {

        /**
         * Everything below the header depends on aboutMe. When it is null, only the add button is
         * drawn, and skills and socials stay hidden even if they have data.
         */
        @JvmStatic
        @Composable
        fun showDetails(
            info: ProfileInformationViewEntity,
            personal: ProfilePersonalInformationViewEntity,
            onTabClick: (AccountProfileUIModel.Tab_) -> Unit,
            onAddClick: () -> Unit,
            onEditClick: () -> Unit,
            onInstagramClick: (String) -> Unit,
            onYoutubeClick: (String) -> Unit,
            onFacebookClick: (String) -> Unit,
            onTwitterClick: (String) -> Unit,
            onSeeAllClick: () -> Unit,
            onItemClick: (Item) -> Unit,
        ) {
            val about_me = info.aboutMe
            val being_showed_about_me = about_me != null
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth())
                {
                    // weight(1f) lets the title take the remaining width and pushes the add icon
                    // to the end of the row.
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
                        // The header icon and the full-width button below are never shown
                        // together. Both call onAddClick, so adding is reachable whether or not
                        // aboutMe exists.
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
                    // The preceding check runs on a derived Boolean, so the compiler cannot
                    // smart-cast about_me from it. This call does that cast for the code below. It
                    // cannot throw here, because this branch runs only when about_me is not null.
                    requireNotNull(about_me)
                    // ABOUT ME ////
                    AnimatedVisibility(
                        visible = !about_me.description.isNullOrBlank(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500)),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = Spacing.small, bottom = Spacing.default),
                            verticalAlignment = Alignment.Top,
                        ) {
                            TextBasic(
                                text = about_me.description,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colorScheme.titleColor,
                                font_size = 14.sp,
                                font_style = FontStyle.Normal
                            )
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
                        visible = !about_me.gallery.isNullOrEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500)),
                    ) {
                        // Shown only when the gallery is neither null nor empty.
                        AnimatedTabPanel(
                            tabs = about_me.gallery,
                            onTabClick = onTabClick,
                            on_item_click = onItemClick,
                        )
                    }
                    // SKILLS    ////
                    if (info.skills.isNotEmpty()) {
                        // Unlike the sections above, skills are added and removed without a fade,
                        // so the layout below jumps when the list becomes empty or non-empty.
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
                        // Keyed on info, so the same content lambda is reused across
                        // recompositions and rebuilt only when info is no longer equal to the
                        // previous value.
                        TabRowLayout(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            content = remember(info) { LazyRowContent(info) }
                        )
                    }
                    /*
                    * SOCIALS SECTION
                    * */
                    val socials = personal.socials
                    // The other field counts toward showing this section but has no row of its
                    // own. A profile with only other set shows the title and the button with no
                    // social rows.
                    if (socials.instagram != null
                        || socials.twitter != null
                        || socials.youtube != null
                        || socials.facebook != null
                        || socials.other != null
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
                        Column(
                            modifier = Modifier.fillMaxWidth().animateContentSize().padding(top = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            val sh_model = socials
                            // True when any of the four named networks fails its isNull() check.
                            // The "view full profile" text is then used, and "show other socials"
                            // appears only when all four are set. The other field plays no part in
                            // this choice.
                            val only_see_socials = sh_model.instagram.isNull()
                                    || sh_model.youtube.isNull()
                                    || sh_model.facebook.isNull()
                                    || sh_model.twitter.isNull()

                            // Rows fade in and out over 500 ms. The parent Column's
                            // animateContentSize smooths its height change as rows appear or
                            // disappear. Row order is instagram, youtube, facebook, twitter.
                            AnimatedVisibility(
                                visible = sh_model.instagram != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(
                                    icon_int = R.drawable.socials_instagram,
                                    title = sh_model.instagram,
                                    on_click = onInstagramClick,
                                )
                            }
                            AnimatedVisibility(
                                visible = sh_model.youtube != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(
                                    icon_int = R.drawable.socials_youtube,
                                    title = sh_model.youtube,
                                    on_click = onYoutubeClick,
                                )
                            }
                            AnimatedVisibility(
                                visible = sh_model.facebook != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(
                                    icon_int = R.drawable.socials_facebook,
                                    title = sh_model.facebook,
                                    on_click = onFacebookClick,
                                )
                            }
                            AnimatedVisibility(
                                visible = sh_model.twitter != null,
                                enter = fadeIn(tween(500)),
                                exit = fadeOut(tween(500)),
                            ) {
                                ActionButtonContent(
                                    icon_int = R.drawable.socials_twitter,
                                    title = sh_model.twitter,
                                    on_click = onTwitterClick,
                                )
                            }
                            // Both texts lead to the same onSeeAllClick.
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

    }
}

/**
 * Builds the row of skills for the given profile; each skill toggles an eye icon when tapped.
 */
private fun LazyRowContent(
    info: ProfileInformationViewEntity,
): LazyListScope.() -> Unit = {
    itemsIndexed(info.skills) { index, content ->
        val content__ = content.toString()
        // The state lives inside a lazy item, so it starts hidden each time the item enters
        // composition. It is dropped when the item scrolls away. With no item key, it follows the
        // position in the list rather than the skill.
        var show_eye by remember {
            mutableStateOf(false)
        }
        // The padding is positional (start, top, end, bottom). Only the first skill gets start
        // padding of Spacing.micro, and every other side is Spacing.zero or Spacing.none.
        // indication = null, so a tap toggles the eye without a ripple.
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
            // Each skill is shown through its toString().
            TextBasic(
                text = content__,
                modifier = Modifier,
                color = AppTheme.colorScheme.titleColor,
                font_size = 13.sp,
                font_family = right_serif_medium,
                font_weight = right_serif,
                font_style = FontStyle.Normal
            )
            // The icon has no click handler of its own. The whole row toggles it.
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
