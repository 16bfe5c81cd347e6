package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import java.util.Locale
import app.profile.ProfileEventInformationViewEntity
import app.profile.ProfileInformationViewEntity

object AccountItems {

    /**
     * One event row: a 96dp image with a badge, then the title, a type label, the details and an
     * ownership line. A tap anywhere on the row passes the event to onClick.
     */
    @JvmStatic
    @Composable
    fun ProfileEventItem(
        modifier: Modifier,
        event: ProfileEventInformationViewEntity,
        onClick: (event: ProfileEventInformationViewEntity) -> Unit
    ) {
        // This value is the corner radius for the card, the image box and the image, not a
        // padding.
        val padding = 10f
        val colorScheme = UiHelpers.createColorScheme()
        // Clip comes before clickable so the ripple stays inside the rounded corners, and padding
        // comes after it so the 16dp vertical space is still clickable.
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
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(padding.dp))
            ) {
                // If there are no files, the url is null and NetworkImage gets the placeholder
                // drawable.
                val imageUrl = if (event.profileEventFileInformationViewEntityList.isNotEmpty()) event.profileEventFileInformationViewEntityList[0].url else null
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

                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both when blocks are exhaustive over ProfileEventType, so a new type needs a
                    // branch in each.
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
                    val iconDescriptionText = stringResource(id = iconDescription)

                    // The end padding separates this label from the details label in the same row.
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

                // An owner gets a fixed string. Anyone else gets a format string filled with the
                // owner's first and last name joined by one space, so "A" and "B" give "A B".
                val text = if (event.eventIsMine) {
                    stringResource(id = 2131951912)
                } else {
                    String.format(
                        Locale.getDefault(),
                        stringResource(id = 2131951911),
                        event.eventOwnerInformationViewEntity.firstName + " " + event.eventOwnerInformationViewEntity.lastName
                    )
                }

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
        val body: @Composable () -> Unit = { if (event != null) ProfileEventItem(modifier, event, onClick) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The events section: a header with See all, then two swipeable pages (upcoming and past)
     * driven by tabs, or a single button when there are no events.
     */
    @Composable
    fun ProfileEventList(
        info: ProfileInformationViewEntity,
        onExpand: () -> Unit,
        onClick: (event: ProfileEventInformationViewEntity) -> Unit,
        onEventAction: (event: ProfileEventInformationViewEntity) -> Unit
    ) {
        // animateContentSize smooths the height change when the header padding or the
        // tabs-versus-button layout changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
        ) {
            val events = info.events

            // filter keeps the original order, and each event lands in exactly one of the two
            // lists.
            val pastEvents = events.filter { it.eventIsFinished }
            val upcomingEvents = events.filter { !it.eventIsFinished }

            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            // The page currently scrolled into view selects the tab
            val selectedTab by remember { derivedStateOf { listState.firstVisibleItemIndex } }
            // This starts at 0 and is set from the LazyRow's measured width in pixels, so the
            // first composition passes a width of 0 to each page.
            val pageWidth = remember { mutableIntStateOf(0) }

            // The order of these titles sets the page order: index 0 shows upcomingEvents and
            // index 1 shows pastEvents. The LazyRow creates one page per title, so there are
            // always two.
            val eventTitle = arrayListOf<String>()
            eventTitle.add(0, stringResource(id = 2131952793))
            eventTitle.add(1, stringResource(id = 2131952178))

            val selectedTabHasEvents = if (selectedTab == 0) {
                upcomingEvents.isNotEmpty()
            } else {
                pastEvents.isNotEmpty()
            }

            val emptyList = events.isEmpty()

            // See all is hidden when the selected tab is empty, even if the other tab has events.
            // For example, with 3 past events and none upcoming, it shows only while the past page
            // is in view.
            val showSeeAll = events.isNotEmpty() && selectedTabHasEvents
            // The header padding switches between 0dp and 16dp over the same 300 ms as the See all
            // fade.
            val headerPadding by animateDpAsState(
                targetValue = if (showSeeAll) 0.dp else 16.dp,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )

            Row(
                modifier = Modifier
                    .padding(top = headerPadding, bottom = headerPadding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(id = 2131951847),
                    modifier = Modifier.weight(1f),
                    color = UiHelpers.createColorScheme().textPrimary,
                    fontSize = 20.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
                AnimatedVisibility(
                    visible = showSeeAll,
                    enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 300))
                ) {
                    SeeAllButton(onClick = onExpand)
                }
            }

            // Tabs and pages appear only when at least one event exists in either list. Otherwise
            // a single button calls onExpand.
            if (emptyList.not()) {
                EventTabs(
                    Modifier.fillMaxWidth(),
                    eventTitle,
                    selectedTab,
                    { index -> coroutineScope.launch { listState.animateScrollToItem(index) } }
                )

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .onSizeChanged { pageWidth.intValue = it.width },
                    state = listState,
                    flingBehavior = rememberSnapFlingBehavior(listState)
                ) {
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
}
