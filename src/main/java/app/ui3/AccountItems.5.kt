package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import layout.buttonGap
import menu.MenuOption
import menu.MenuOptions
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.profile.ProfilePersonalInformationViewEntity
import app.ui.state3.ProfileHomeState
import app.events6.UiComponent

sealed class AccountItems : UiComponent {
    companion object {

        // Profile header: cover image with side tap zones, avatar with action buttons,
        // and a top bar with the edit icon, the weighted row and the options menu.
        @JvmStatic
        @Composable
        fun Content(
            state: ProfileHomeState,
            imageUrl: String,
            onItemClick: (menuId: Int) -> Unit,
            onBannerClick: () -> Unit,
            personalInformation: ProfilePersonalInformationViewEntity,
            onSecondaryAction: () -> Unit,
            onIconAction: () -> Unit,
            onLeftIconAction: () -> Unit,
            onRowClick: () -> Unit,
            onSelect: (String) -> Unit,
            onEditAction: () -> Unit
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The 55dp bottom padding makes the outer box 262 + 55 = 317dp tall. The 110dp
                // avatar row is pinned to its bottom, so 55dp of that row overlaps the cover and
                // the rest hangs below it.
                Box(modifier = Modifier.fillMaxWidth().padding(bottom = 55.dp)) {
                    val coverModifier = Modifier.fillMaxWidth().height(262.dp)
                        .clickable(interactionSource = null, indication = null) { onSelect(imageUrl) }
                    // The cover has an error painter but no placeholder, so nothing is drawn while
                    // it loads.
                    val errorPainter = painterResource(2131231109)
                    val context = LocalContext.current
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
                        // Both side zones share this 80x150dp modifier. The Row is centred on the
                        // 262dp cover, which leaves 56dp of cover above and below each zone.
                        val sideZone = Modifier.size(80.dp, 150.dp).background(appColors().surfaceOverlay)
                        // The zones are drawn after the image, so taps inside them never reach the
                        // cover's own click. The left zone calls onBannerClick.
                        Box(sideZone.clickable(interactionSource = null, indication = null) { onBannerClick() })
                        // The spacer has no click handler, so taps between the zones fall through
                        // to the cover and call onSelect.
                        Spacer(Modifier.weight(1f))
                        // The right zone always reports item id 1.
                        Box(sideZone.clickable(interactionSource = null, indication = null) { onItemClick(1) })
                    }
                }
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.BottomStart),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar uses the same resource for both placeholder and error, so a
                    // missing or failed image looks the same as a loading one.
                    AsyncImage(
                        model = personalInformation.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(100.dp).clip(CircleShape)
                            .border(4.dp, appColors().primary, CircleShape)
                            .clickable(interactionSource = null, indication = null) {
                                onSelect(personalInformation.imageUrl)
                            },
                        placeholder = painterResource(2131231110),
                        error = painterResource(2131231110)
                    )
                    Spacer(Modifier.weight(1f))
                    Column(
                        modifier = Modifier.height(110.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This button appears only when there are no cover images. The buttonGap
                        // spacer below stays either way, so the icon row keeps its offset from the
                        // column bottom.
                        if (!state.doWeHaveCoverImages) {
                            AppButton(
                                modifier = Modifier,
                                size = ButtonSize.SMALL,
                                enabled = true,
                                style = ButtonStyle.INCLUDE_LEFT_ICON,
                                contentColor = ButtonContentColor.NEUTRAL10,
                                backgroundColor = ButtonBackgroundColor.YELLOW,
                                leftIcon = painterResource(2131230920),
                                text = stringResource(2131951657),
                                wrapContent = true,
                                onClick = onLeftIconAction
                            )
                        }
                        Spacer(Modifier.buttonGap())
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AppButton(
                                size = ButtonSize.SMALL,
                                enabled = true,
                                style = ButtonStyle.JUST_ICON,
                                contentColor = ButtonContentColor.NEUTRAL10,
                                backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                                icon = painterResource(2131230992),
                                wrapContent = true,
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
                // The top bar is declared last, so it draws over the cover and receives taps
                // before the cover beneath it.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp).topBarPadding(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unlike the cover zones, the top-bar icons use a remembered interaction
                    // source with a ripple tinted in the primary colour.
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
                            modifier = Modifier.align(Alignment.Center).actionIconSize(),
                            tint = appColors().primary
                        )
                    }
                    // The !! throws if myProfileDataModel is null when this composes. The weighted
                    // row is shown for any item count other than 1, including 0. With exactly one
                    // item, the spacer takes the same weight so the menu icon stays at the end.
                    if (state.myProfileDataModel!!.profileInformation.items.size != 1) {
                        renderWeightedRow(Modifier.weight(1f), state, onItemClick)
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // The menu's open state is remembered here, so it survives recomposition but
                    // not leaving the composition.
                    var showMenu by remember { mutableStateOf(false) }
                    // The sheet exists only while showMenu is true. The dismiss callback resets
                    // the flag, which is the only way it closes.
                    if (showMenu) {
                        val options = listOf(
                            MenuOption(1, 2131952250, 2131230992),
                            MenuOption(2, 2131951824, 2131230931),
                            MenuOption(3, 2131952251, 2131231111)
                        )
                        OptionsBottomSheet(
                            null,
                            MenuOptions(options),
                            null,
                            { menuId: Int ->
                                when (menuId) {
                                    // Ids 1 and 2 reuse the header button callbacks. This means
                                    // the action for id 2 stays reachable from the menu even when
                                    // its button is hidden because cover images exist. Ids other
                                    // than 1–3 do nothing.
                                    1 -> onIconAction()
                                    2 -> onLeftIconAction()
                                    3 -> onRowClick()
                                }
                            },
                            { showMenu = false }
                        )
                    }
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
                            modifier = Modifier.align(Alignment.Center).actionIconSize(),
                            tint = appColors().primary
                        )
                    }
                }
            }
        }
    }

}
