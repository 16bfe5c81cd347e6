/*
 * Builds a Compose profile-settings screen and its rows, plus two standalone helpers: an
 * edge-inclusive point-in-rectangle test and a mapping from a followers response to view entities.
 * ProfileSettingsScreen draws a header with a circular back button and a centred title. Below it,
 * four fixed items each become a ProfileSettingRow, and each row's click is routed by item type to
 * one of the navigation callbacks the caller supplies. ProfileSettingRow clears focus before it
 * forwards a click, and shows a second line of text only when the item's description is not -1.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.playback.FollowerInformationViewEntity
import app.feature.playback.FollowersViewEntity
import app.profile.settings.ProfileSettingItemViewEntity as ProfileSettingItem
import app.ui.theme.arrowIconSize
import app.ui.theme.itemIconSize
import followers.FollowersResponseModel
import app.ui3.appFontFamily
import org.lannera.viwin.data.solmeNia.settings.profileSettings.home.ProfileSettingItemType

/**
 * Holds no state of its own; navigation happens only through the callbacks passed in, so the
 * caller owns the back stack.
 */
@Composable
fun ProfileSettingsScreen(
    statusBar: @Composable (Boolean) -> Unit,
    openPersonalDetailsScreen: () -> Unit,
    openSkillsScreen: () -> Unit,
    openSocialProfilesScreen: () -> Unit,
    openHobbiesScreen: () -> Unit,
    popBackStack: () -> Unit
) {
    // Runs on every composition of the screen, so statusBar must tolerate repeated calls with the
    // same flag.
    statusBar(true)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background, RectangleShape)
            .withStatusBarPadding()
            .withNavigationBarPadding()
    ) {
        // The back button and the title share one Box: the button sits at the start, and the title
        // fills the whole width with centred text, so it stays centred on the screen whatever the
        // button's size.
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            // A 48dp square with a 24dp corner radius is a circle, and zero content padding stops
            // the button's default padding from squeezing the icon off-centre.
            Button(
                onClick = popBackStack,
                modifier = Modifier.padding(start = 4.dp).size(48.dp).align(Alignment.CenterStart),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors().buttonBackground,
                    contentColor = appColors().primaryText
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(2131952212),
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().align(Alignment.Center),
                color = appColors().primaryText,
                fontSize = 17.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
        // The list is rebuilt on each composition, and its order is the display order; the
        // social-profiles and hobbies items pass -1 as their last argument, so their rows show
        // only a title.
        listOf(
            ProfileSettingItem(ProfileSettingItemType.PERSONAL_DETAILS, 2131230985, 2131952188, 2131952189),
            ProfileSettingItem(ProfileSettingItemType.SKILLS, 2131230993, 2131952261, 2131952262),
            ProfileSettingItem(ProfileSettingItemType.SOCIAL_PROFILES, 2131230995, 2131952264, -1),
            ProfileSettingItem(ProfileSettingItemType.HOBBIES, 2131230945, 2131951907, -1)
        ).forEach { item ->
            ProfileSettingRow(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick = {
                    when (item.type) {
                        // Each of the four listed types opens its own screen, and any other type
                        // falls to the else branch, so a click on it does nothing.
                        ProfileSettingItemType.PERSONAL_DETAILS -> openPersonalDetailsScreen()
                        ProfileSettingItemType.SKILLS -> openSkillsScreen()
                        ProfileSettingItemType.SOCIAL_PROFILES -> openSocialProfilesScreen()
                        ProfileSettingItemType.HOBBIES -> openHobbiesScreen()
                        else -> Unit
                    }
                }
            )
        }
    }
}

/**
 * Lays out one row from left to right: a circular icon, the title with an optional description,
 * and a trailing arrow.
 */
@Composable
fun ProfileSettingRow(modifier: Modifier, item: ProfileSettingItem, onClick: () -> Unit) {
    // The focus manager is read during composition so that the click lambda can clear focus later,
    // for example to close an open keyboard before navigating.
    val focusManager = LocalFocusManager.current
    // remember keeps the same interaction source across recompositions, so an in-progress ripple
    // is not lost when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the ripple and the touch area cover the full row width,
    // and heightIn keeps a title-only row at least 64dp tall.
    Row(
        modifier = modifier
            .heightIn(min = 64.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = appColors().primaryText),
                onClick = {
                    focusManager.clearFocus()
                    onClick()
                }
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 46dp box with a 23dp corner radius is a circle behind the icon.
        Box(
            modifier = Modifier
                .size(46.dp)
                .background(appColors().iconBackground, RoundedCornerShape(23.dp))
        ) {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.itemIconSize().align(Alignment.Center),
                tint = LocalContentColor.current
            )
        }
        // weight(1f) takes whatever width the icon and the arrow leave, which pushes the arrow to
        // the end of the row.
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp, end = 8.dp)) {
            Text(
                text = stringResource(item.title),
                color = appColors().primaryText,
                fontSize = 17.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // -1 marks an item without a description
            if (item.description != -1) {
                // maxLines = 1 with an ellipsis keeps a long description from making the row
                // taller.
                Text(
                    text = stringResource(item.description),
                    color = appColors().secondaryText,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Every row uses the same arrow drawable, tinted with the secondary text colour.
        Icon(
            painter = painterResource(2131230994),
            contentDescription = null,
            modifier = Modifier.arrowIconSize(),
            tint = appColors().secondaryText
        )
    }
}

/**
 * All four edges count as inside, so Rect(0f, 0f, 10f, 10f) contains both (10f, 10f) and (0f, 5f);
 * Rect.contains(Offset) would leave out the right and bottom edges.
 */
fun Rect.containsPoint(x: Float, y: Float): Boolean =
    x <= right && left <= x && y <= bottom && top <= y

/**
 * Maps the followers one to one, keeping their order, and an empty list gives an empty entity. A
 * null photoUrl stays null, and any other value goes through toImageUrl. The last three flags are
 * set to true, false and true for every follower, whatever the response holds.
 */
fun transformList(responseModel: FollowersResponseModel): FollowersViewEntity =
    FollowersViewEntity(
        responseModel.followerInformationResponseModels.map { follower ->
            FollowerInformationViewEntity(
                follower.id,
                follower.firstName,
                follower.isFollow,
                follower.isOnline,
                follower.lastName,
                follower.photoUrl?.let { toImageUrl(it) },
                follower.username,
                true,
                false,
                true
            )
        }
    )
