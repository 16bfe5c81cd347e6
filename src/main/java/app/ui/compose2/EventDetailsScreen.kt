/*
 * Renders one of three screens from a single holder: a main scaffold, an event details page or a
 * user profile page. Each public constructor packs its own arguments into the same twelve generic
 * slots of the private constructor and stamps a variant number. Content() dispatches on that
 * number to the matching composable, which casts the slots back to the types its constructor
 * stored there. The shared viewState slot holds different things per variant: scaffold content
 * that the scaffold can replace, state passed to detailsState for events, or a ProfileViewState
 * for profiles. The event and profile pages send user actions to their view models, to callbacks,
 * or to MutableState flags that they set to true.
 */
package app.ui.compose2

import D0.j0_2
import U2.I_2
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.ui3.AppButton
import components.MainScaffold
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui3.bodyWeight
import app.ui3.hasText
import app.ui3.screenBackground
import app.ui3.screenScroll
import app.ui3.smallIconSize
import app.ui3.titleWeight
import app.ui3.topInset
import eventdetails.AttachmentItem
import eventdetails.ClosedTimeInfo
import eventdetails.EndedTimeInfo
import eventdetails.EventDetailsViewModel
import eventdetails.EventLocation
import eventdetails.ImageIndicator
import eventdetails.NoLocation
import eventdetails.ParticipantAvatar
import eventdetails.RunningTimeInfo
import eventdetails.StartTimeInfo
import eventdetails.bottomOffset
import eventdetails.detailsState
import eventdetails.openEventLink
import app.entity.EventInformationViewEntity
import fonts.primaryFontFamily
import java.util.Locale
import links.openEmail
import links.openEventPage
import links.openLink
import links.openMessenger
import links.openPhone
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import profile.UserProfile
import profilestate.ProfileViewState
import sections.AchievementList
import sections.EventTags
import app.profile3.ProfileViewModel
import v0.S0_2
import widgets.ActivitiesSection
import widgets.ClubsSection
import widgets.FriendsSection
import widgets.ProfileHeader
import widgets.ProfileStats
import widgets.ProfileSummary
import widgets.insetPadding

/**
 * The slot names match only the event constructor. The other two constructors reuse the slots for
 * unrelated values, so a slot's real type depends on variant; in the profile variant, for example,
 * onImageClick holds the Context and onBackClick holds onFollowersClick. A value of the wrong
 * class makes the cast throw ClassCastException during composition, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class EventDetailsScreen private constructor(
    val variant: Int,
    val state: Any?,
    val event: Any?,
    val onPrimaryAction: (Any?) -> Unit,
    val onSecondaryAction: (Any?) -> Unit,
    val onImageClick: Any?,
    val viewModel: Any?,
    val viewState: MutableState<Any?>,
    val onBackClick: Function<*>,
    val editState: Any?,
    val deleteState: Any?,
    val context: Any?,
    val infoState: Any?,
) {
    /**
     * Variant 0 stores controller in state, model in event, hostState in onImageClick and
     * onItemAction in viewModel. The edit, delete, share and info callbacks go to editState,
     * deleteState, context and infoState. ScaffoldContent reads them back in exactly these
     * positions, so reordering either side breaks the casts.
     */
    constructor(
        controller: I_2,
        model: MainScreenModel,
        hostState: S0_2,
        onPrimaryAction: (Any?) -> Unit,
        onItemAction: (Any?, Any?) -> Unit,
        onSecondaryAction: (Any?) -> Unit,
        onBackClick: () -> Unit,
        onEditClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onShareClick: () -> Unit,
        onInfoClick: () -> Unit,
        viewState: MutableState<Any?>,
    ) : this(
        0, controller, model, onPrimaryAction, onSecondaryAction, hostState, onItemAction, viewState,
        onBackClick, onEditClick, onDeleteClick, onShareClick, onInfoClick,
    )

    /**
     * Variant 1 puts every argument into the slot of the same name, so EventContent can cast each
     * slot straight back to its declared type.
     */
    constructor(
        state: j0_2,
        event: EventInformationViewEntity,
        onPrimaryAction: (Any?) -> Unit,
        onSecondaryAction: (Any?) -> Unit,
        onImageClick: (Any?) -> Unit,
        viewModel: EventDetailsViewModel,
        viewState: MutableState<Any?>,
        onBackClick: () -> Unit,
        editState: MutableState<Any?>,
        deleteState: MutableState<Any?>,
        context: Context,
        infoState: MutableState<Any?>,
    ) : this(
        1, state, event, onPrimaryAction, onSecondaryAction, onImageClick, viewModel, viewState,
        onBackClick, editState, deleteState, context, infoState,
    )

    /**
     * Variant 2 stores profile in state, the view model in event, context in onImageClick and
     * onClubAction in viewModel. onFollowersClick, onFollowingClick, onClubClick, onFriendClick
     * and onActivityAction go to onBackClick, editState, deleteState, context and infoState.
     * ProfileContent undoes this mapping.
     */
    constructor(
        profile: UserProfile,
        viewModel: ProfileViewModel,
        onPrimaryAction: (Any?) -> Unit,
        viewState: MutableState<Any?>,
        onSecondaryAction: (Any?) -> Unit,
        context: Context,
        onFollowersClick: (Any?) -> Unit,
        onFollowingClick: (Any?) -> Unit,
        onClubAction: (Any?, Any?) -> Unit,
        onClubClick: (Any?) -> Unit,
        onFriendClick: (Any?) -> Unit,
        onActivityAction: (Any?, Any?) -> Unit,
    ) : this(
        2, profile, viewModel, onPrimaryAction, onSecondaryAction, context, onClubAction, viewState,
        onFollowersClick, onFollowingClick, onClubClick, onFriendClick, onActivityAction,
    )

    @Composable
    fun Content() {
        // The primary constructor is private, so variant can only be 0, 1 or 2, and the else
        // branch serves variant 2.
        when (variant) {
            0 -> ScaffoldContent()
            1 -> EventContent()
            else -> ProfileContent()
        }
    }

    @Composable
    private fun ScaffoldContent() {
        // Here viewState holds the scaffold's three-parameter content lambda. The lambda passed
        // next lets MainScaffold write a new value into the MutableState, which recomposes this
        // screen with the new content.
        val content = viewState.value as Function3<*, *, *, *>
        // Arguments are cast back in the order the variant 0 constructor stored them: onImageClick
        // becomes the hostState value and context becomes the share callback.
        MainScaffold(
            state as I_2,
            event as MainScreenModel,
            onImageClick as S0_2,
            content,
            { viewState.value = it },
            onPrimaryAction,
            viewModel as (Any?, Any?) -> Unit,
            onSecondaryAction,
            onBackClick as () -> Unit,
            editState as () -> Unit,
            deleteState as () -> Unit,
            context as () -> Unit,
            infoState as () -> Unit,
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun EventContent() {
        // These casts succeed for variant 1. EventContent is public, and calling it on another
        // variant throws at this first cast, because event then holds a MainScreenModel or a
        // ProfileViewModel.
        val event = this.event as EventInformationViewEntity
        val viewModel = this.viewModel as EventDetailsViewModel
        val onImageClick = this.onImageClick as (Any?) -> Unit
        val editState = this.editState as MutableState<Any?>
        val deleteState = this.deleteState as MutableState<Any?>
        val infoState = this.infoState as MutableState<Any?>
        // userStatus is read once and decides the owner-only edit icon, the organizer row, the
        // capacity text and location visibility.
        val userStatus = event.userStatus
        // The bottom padding comes from the j0_2 state slot through bottomOffset and insetPadding.
        // animateContentSize animates height changes when conditional sections appear or
        // disappear.
        Column(
            modifier = Modifier
                .screenBackground()
                .animateContentSize()
                .screenScroll()
                .padding(bottom = insetPadding(bottomOffset(state as j0_2)))
                .fillMaxSize()
        ) {
            // The header has a fixed height of 524dp. Its children are stacked in order, so the
            // tap zones, top bar and indicator are drawn over the image and receive touches before
            // it.
            Box(Modifier.height(524.dp)) {
                // getOrNull turns an empty image list or an out-of-range index into a null url
                // instead of an exception. That null goes both to the image request and to
                // onImageClick.
                val imageUrl = event.images.getOrNull(detailsState(viewState).imageIndex)?.url
                // The click has no interaction source and no indication, so tapping the photo
                // shows no ripple. The drawable passed as error is shown when loading fails.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(524.dp)
                        .clickable(interactionSource = null, indication = null) { onImageClick(imageUrl) },
                    error = painterResource(2131231109),
                )
                // An overlay row of the same height holds two 100 by 350dp boxes, pushed to the
                // edges by the weighted spacer. The left box moves back one image and the right
                // box forward one. Taps in the middle gap reach the image below, because neither
                // the row nor the spacer handles clicks.
                Row(
                    modifier = Modifier.align(Alignment.Center).height(524.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both boxes share one modifier chain and each appends its own clickable, so
                    // their size and background stay identical.
                    val tapArea = Modifier.size(100.dp, 350.dp).background(appColors.clickArea)
                    Box(tapArea.clickable(interactionSource = null, indication = null) { viewModel.showPreviousImage() })
                    Spacer(Modifier.weight(1f))
                    Box(tapArea.clickable(interactionSource = null, indication = null) { viewModel.showNextImage() })
                }
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp).align(Alignment.TopCenter).topInset(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The order size, clip, background, clickable, padding keeps the background
                    // and ripple inside the 40dp circle. The 12dp padding on each side leaves 40 -
                    // 2 × 12 = 16dp for the glyph.
                    Icon(
                        painter = painterResource(2131230906),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(appColors.iconBackground)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = appColors.iconTint),
                                onClick = onBackClick as () -> Unit,
                            )
                            .padding(12.dp),
                        tint = appColors.iconTint,
                    )
                    // The weighted spacer pushes the edit and delete icons to the right edge and
                    // leaves back on the left.
                    Spacer(Modifier.weight(1f))
                    // Only the owner sees the edit icon. Its click only sets editState to true,
                    // and this screen never sets it back.
                    if (userStatus == UserStatusType.OWNER) {
                        Icon(
                            painter = painterResource(2131231001),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(appColors.iconBackground)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(color = appColors.iconTint),
                                ) { editState.value = true }
                                .padding(12.dp),
                            tint = appColors.iconTint,
                        )
                    }
                    // This icon has no status check, so it shows for every user. Because padding
                    // comes before size, the 8dp gap sits outside the circle. The click only sets
                    // deleteState to true, and this screen never clears it.
                    Icon(
                        painter = painterResource(2131231111),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(appColors.iconBackground)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = appColors.iconTint),
                            ) { deleteState.value = true }
                            .padding(12.dp),
                        tint = appColors.iconTint,
                    )
                }
                // The indicator gets the same details state that supplies the image index, and it
                // reports a chosen index back through selectImage.
                ImageIndicator(
                    Modifier.align(Alignment.BottomCenter).padding(10.dp),
                    detailsState(viewState),
                    { viewModel.selectImage(it) },
                )
            }
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp).fillMaxWidth()) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Icon and label for the event type
                    val typeIcon = when (event.eventType.ordinal) {
                        0 -> 2131230977
                        1 -> 2131230978
                        2 -> 2131230933
                        3 -> 2131231299
                        4 -> 2131230974
                        5 -> 2131230976
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The label string uses the same ordinal table and must stay aligned with the
                    // icon table, so index 3 in both describes the same type.
                    val typeLabel = when (event.eventType.ordinal) {
                        0 -> 2131951617
                        1 -> 2131951618
                        2 -> 2131952167
                        3 -> 2131952765
                        4 -> 2131952046
                        5 -> 2131952163
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The positional arguments are painter, contentDescription, modifier and tint.
                    Icon(painterResource(typeIcon), null, Modifier.size(20.dp), appColors.iconTint)
                    // The positional arguments follow Text's parameter order: text, modifier,
                    // color, fontSize, fontStyle, fontWeight and fontFamily. Every Text below uses
                    // the same pattern.
                    Text(
                        stringResource(typeLabel),
                        Modifier.padding(start = 4.dp),
                        appColors.accent,
                        14.sp,
                        FontStyle.Normal,
                        FontWeight.bodyWeight,
                        appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
                Text(
                    event.title,
                    Modifier.padding(top = 8.dp),
                    appColors.textPrimary,
                    28.sp,
                    FontStyle.Normal,
                    FontWeight.titleWeight,
                    appFontFamily,
                    textAlign = TextAlign.Start,
                )
                // FlowRow wraps the tags onto new lines when they are wider than the screen. It
                // needs the ExperimentalLayoutApi opt-in on this function.
                FlowRow(modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
                    EventTags(event)
                }
            }
            HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            // Paid events get a capacity section with a bordered status row.
            if (event.eventType == EventType.PAID) {
                Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                    Text(
                        stringResource(2131952224),
                        Modifier,
                        appColors.textPrimary,
                        20.sp,
                        FontStyle.Normal,
                        FontWeight.titleWeight,
                        appFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .border(1.dp, appColors.border, RoundedCornerShape(12.dp))
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The number of loaded participants is compared with the optional maximum.
                        // With no maximum, neither flag below can be true.
                        val participantCount = event.participants.size
                        val maxParticipants = event.maxParticipants
                        val isFull = maxParticipants != null && participantCount >= maxParticipants
                        // Integer arithmetic rounds the 90 percent threshold down. A maximum of 10
                        // gives 9, so 9 participants counts as almost full and 10 as full; a
                        // maximum of 15 gives 135 / 10 = 13. A maximum of 0 makes both flags true
                        // for any count. For non-negative maxima, isFull implies isAlmostFull.
                        val isAlmostFull = maxParticipants != null && participantCount >= maxParticipants * 9 / 10
                        val showWarning = isFull || isAlmostFull
                        // The status text is chosen by priority: full first, then almost full,
                        // then a text that depends on whether the viewer is the owner. The values
                        // are string resource ids.
                        val statusText = if (isFull) {
                            2131952266
                        } else if (isAlmostFull) {
                            2131951941
                        } else {
                            if (userStatus == UserStatusType.OWNER) 2131952776 else 2131952779
                        }
                        // The warning color applies when either threshold is reached. Otherwise
                        // the text uses the normal icon tint and no warning icon is drawn.
                        val statusColor = if (!isAlmostFull && !isFull) appColors.iconTint else appColors.warning
                        if (showWarning) {
                            Icon(painterResource(2131230898), null, Modifier.smallIconSize(), statusColor)
                        }
                        Text(
                            stringResource(statusText),
                            Modifier.padding(start = 8.dp),
                            statusColor,
                            16.sp,
                            FontStyle.Normal,
                            FontWeight.titleWeight,
                            appFontFamily,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
                HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            }
            // Only non-owners see the organizer row. Tapping anywhere on it passes the whole event
            // to onPrimaryAction.
            if (userStatus != UserStatusType.OWNER) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = appColors.iconTint),
                        ) { onPrimaryAction(event) }
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The organizer photo falls back to the error drawable when it fails to load.
                    val organizer = event.organizer
                    AsyncImage(
                        model = organizer.photoUrl,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp).clip(CircleShape),
                        error = painterResource(2131231110),
                    )
                    Column(Modifier.padding(horizontal = 16.dp).weight(1f)) {
                        Text(
                            stringResource(2131951843),
                            Modifier,
                            appColors.textSecondary,
                            14.sp,
                            FontStyle.Normal,
                            FontWeight.bodyWeight,
                            appFontFamily,
                            textAlign = TextAlign.Start,
                        )
                        // The name is built as the first name, a space and the last name.
                        Text(
                            "${organizer.firstName} ${organizer.lastName}",
                            Modifier,
                            appColors.textPrimary,
                            18.sp,
                            FontStyle.Normal,
                            FontWeight.titleWeight,
                            appFontFamily,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The button's text and background follow event.isSubscribed, which is fixed
                    // for this holder. Enabled and loading come from detailsState(viewState). The
                    // click only asks the view model to toggle.
                    val isSubscribed = event.isSubscribed
                    val buttonText = if (isSubscribed) stringResource(2131952806) else stringResource(2131951871)
                    AppButton(
                        size = ButtonSize.SMALL,
                        enabled = detailsState(viewState).isButtonEnabled,
                        style = ButtonStyle.JUST_TEXT,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        backgroundColor = if (isSubscribed) ButtonBackgroundColor.NEUTRAL1 else ButtonBackgroundColor.YELLOW,
                        text = buttonText,
                        loading = detailsState(viewState).isLoading,
                        onClick = { viewModel.toggleSubscription() },
                    )
                }
                HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            }
            // The participants row is shown to everyone. Tapping it passes the event to
            // onSecondaryAction.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = appColors.iconTint),
                    ) { onSecondaryAction(event) }
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f).padding(end = 16.dp)) {
                    Text(
                        stringResource(2131951697),
                        Modifier,
                        appColors.textPrimary,
                        20.sp,
                        FontStyle.Normal,
                        FontWeight.titleWeight,
                        appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                    // A missing friends state or friends list counts as 0 friends.
                    val friendCount = detailsState(viewState).friends?.friends?.size ?: 0
                    // With no friends, the single-argument format string gets the participant
                    // count. Otherwise the two-argument format gets participants first and the
                    // friend count second, so that string's placeholders must follow this order.
                    val countText = if (friendCount == 0) {
                        String.format(Locale.getDefault(), stringResource(2131952825), event.participants.size)
                    } else {
                        String.format(
                            Locale.getDefault(),
                            stringResource(2131952826),
                            event.participants.size,
                            friendCount,
                        )
                    }
                    Text(
                        countText,
                        Modifier.padding(top = 4.dp),
                        appColors.textSecondary,
                        14.sp,
                        FontStyle.Normal,
                        FontWeight.bodyWeight,
                        appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
                // Without participants, no avatar box is drawn at all. The width is 25dp per
                // participant plus 15dp, capped at 140dp: 3 participants give 90dp. At 5
                // participants the formula already reaches 140, so both branches agree there.
                if (event.participants.isNotEmpty()) {
                    // Up to five overlapping avatars, 25dp apart
                    Box(
                        Modifier.width(
                            (if (event.participants.size >= 5) 140f else (event.participants.size * 25).toFloat() + 15).dp
                        )
                    ) {
                        // At most five avatars are drawn, each shifted 25dp right of the one
                        // before. With more than five participants, the fifth avatar shows the
                        // count beyond five, so 8 participants show 3 on it. Otherwise the fifth
                        // avatar gets null.
                        event.participants.take(5).forEachIndexed { index, participant ->
                            ParticipantAvatar(
                                Modifier.align(Alignment.CenterStart).offset(x = (index * 25).dp),
                                participant.avatarUrl,
                                if (index == 4 && event.participants.size > 5) {
                                    (event.participants.size - 5).toString()
                                } else {
                                    null
                                },
                            )
                        }
                    }
                }
            }
            HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            // This is the Context from the variant 1 constructor. The link button and the location
            // section use it.
            val context = this@EventDetailsScreen.context as Context
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                Text(
                    stringResource(2131952810),
                    Modifier,
                    appColors.textPrimary,
                    20.sp,
                    FontStyle.Normal,
                    FontWeight.titleWeight,
                    appFontFamily,
                    textAlign = TextAlign.Start,
                )
                Text(
                    event.description,
                    Modifier.padding(top = 12.dp),
                    appColors.textPrimary,
                    14.sp,
                    FontStyle.Normal,
                    FontWeight.bodyWeight,
                    appFontFamily,
                    textAlign = TextAlign.Justify,
                )
                // The link button appears only when hasText accepts event.link. The link itself is
                // the label, and the click passes the context and the whole event to
                // openEventLink.
                if (hasText(event.link)) {
                    AppButton(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        fillWidth = true,
                        size = ButtonSize.SMALL,
                        enabled = true,
                        style = ButtonStyle.INCLUDE_TWO_ICONS,
                        contentColor = ButtonContentColor.BLUE,
                        backgroundColor = ButtonBackgroundColor.NEUTRAL0,
                        strokeColor = ButtonStrokeColor.GRAY,
                        leadingIcon = painterResource(2131230954),
                        trailingIcon = painterResource(2131230908),
                        text = event.link,
                        onClick = { openEventLink(context, event) },
                    )
                }
            }
            HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            // This second paid-only block has an underlined text button that only sets infoState
            // to true and never back.
            if (event.eventType == EventType.PAID) {
                Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                    Text(
                        stringResource(2131951726),
                        Modifier,
                        appColors.textPrimary,
                        20.sp,
                        FontStyle.Normal,
                        FontWeight.titleWeight,
                        appFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        stringResource(2131951727),
                        Modifier.padding(top = 12.dp),
                        appColors.textSecondary,
                        14.sp,
                        FontStyle.Normal,
                        FontWeight.bodyWeight,
                        appFontFamily,
                        textAlign = TextAlign.Justify,
                    )
                    AppButton(
                        modifier = Modifier.widthIn(min = 1.dp),
                        size = ButtonSize.ULTRA_SMALL,
                        enabled = true,
                        style = ButtonStyle.JUST_TEXT_WITHOUT_PADDING,
                        contentColor = ButtonContentColor.NEUTRAL10,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.NON,
                        text = stringResource(2131951939),
                        underlined = true,
                        onClick = { infoState.value = true },
                    )
                }
                HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            }
            // timeState is read once and serves both the time section and the location rule.
            val timeState = event.timeState
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                Text(
                    stringResource(2131952811),
                    Modifier,
                    appColors.textPrimary,
                    20.sp,
                    FontStyle.Normal,
                    FontWeight.titleWeight,
                    appFontFamily,
                    textAlign = TextAlign.Start,
                )
                // The time section picks a composable by ordinal. Ordinals 0 and 1 receive the
                // event, while 2 and 3 take no data. Any ordinal above 3 throws
                // NoWhenBranchMatchedException, so the size and order of EventTimeState are tied
                // to this table.
                when (timeState.ordinal) {
                    0 -> StartTimeInfo(event)
                    1 -> RunningTimeInfo(event)
                    2 -> EndedTimeInfo()
                    3 -> ClosedTimeInfo()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, appColors.divider)
            Column(Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)) {
                Text(
                    stringResource(2131952812),
                    Modifier,
                    appColors.textPrimary,
                    20.sp,
                    FontStyle.Normal,
                    FontWeight.titleWeight,
                    appFontFamily,
                    textAlign = TextAlign.Start,
                )
                // Only the first place is used. A missing places state or an empty list gives
                // null.
                val place = detailsState(viewState).places?.places?.getOrNull(0)
                // The location needs both permission and data. Permission holds for public events,
                // for accepted or owning users, or once timeState is FINISHED; data means
                // latitude, longitude and a place are all present. For example, a non-public event
                // viewed before it finishes by a user who is neither accepted nor the owner shows
                // NoLocation, even with coordinates.
                if ((event.eventType == EventType.PUBLIC_EVENT ||
                        (userStatus == UserStatusType.ACCEPTED || userStatus == UserStatusType.OWNER ||
                            timeState == EventTimeState.FINISHED)) &&
                    (event.latitude != null && event.longitude != null && place != null)
                ) {
                    EventLocation(context, viewModel, place)
                } else {
                    NoLocation()
                }
            }
            val attachments = event.attachments
            val notes = event.notes
            // The section appears when either notes or attachments is non-null. An empty
            // attachment list still counts, so the header can show with no rows under it.
            if (notes != null || attachments != null) {
                HorizontalDivider(Modifier.padding(top = 18.dp).fillMaxWidth(), 8.dp, appColors.divider)
                Column(Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)) {
                    Text(
                        stringResource(2131951887),
                        Modifier,
                        appColors.textPrimary,
                        20.sp,
                        FontStyle.Normal,
                        FontWeight.titleWeight,
                        appFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    if (notes != null) {
                        Text(
                            notes,
                            Modifier.padding(top = 12.dp, bottom = 4.dp),
                            appColors.textPrimary,
                            14.sp,
                            FontStyle.Normal,
                            FontWeight.bodyWeight,
                            appFontFamily,
                            textAlign = TextAlign.Justify,
                        )
                    }
                    if (attachments != null) {
                        // Attachments are laid out two per row, so five items give rows of 2, 2
                        // and 1. Each item has weight 1, so a lone item in the last row spans the
                        // full width.
                        attachments.chunked(2).forEach { row ->
                            Row(
                                Modifier.fillMaxWidth().padding(top = 4.dp, end = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The click passes the attachment object itself, not a url, to the
                                // same onImageClick used by the header photo.
                                row.forEach { attachment ->
                                    AttachmentItem(Modifier.weight(1f), attachment) { onImageClick(attachment) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ProfileContent() {
        // In variant 2 the profile sits in state, the ProfileViewModel in event and the Context in
        // onImageClick.
        val profile = state as UserProfile
        val profileViewModel = event as ProfileViewModel
        val context = onImageClick as Context
        Column(
            modifier = Modifier
                .screenBackground()
                .animateContentSize()
                .fillMaxSize()
                .padding(bottom = 16.dp)
        ) {
            // Here viewState holds a ProfileViewState. Reading value during composition subscribes
            // this function to changes, and the later reads fetch the current value again.
            val current = viewState.value as ProfileViewState
            // selectedPhoto indexes the profile photos. An empty list or an out-of-range index
            // gives a null url.
            val photoUrl = profile.content.photos.getOrNull((viewState.value as ProfileViewState).selectedPhoto)?.url
            val user = profile.user
            // Most header callbacks go straight to the view model, several of them with the
            // Context. The secondary callback passes the viewState value as read at click time.
            ProfileHeader(
                current,
                photoUrl,
                { profileViewModel.selectPhoto(it) },
                { profileViewModel.openPhotos() },
                user,
                onPrimaryAction,
                { onSecondaryAction(viewState.value) },
                { profileViewModel.shareProfile(context) },
                { profileViewModel.sendMessage() },
                { profileViewModel.reportProfile(context) },
                { profileViewModel.copyProfileLink(context) },
                { profileViewModel.blockUser(context) },
            )
            // In this variant onBackClick holds onFollowersClick and editState holds
            // onFollowingClick.
            ProfileStats(
                viewState.value as ProfileViewState,
                user,
                onBackClick as (Any?) -> Unit,
                editState as (Any?) -> Unit,
            )
            // A hidden profile stops after the header and stats. Column is inline, so this return
            // leaves ProfileContent and no later sections are emitted. The profile inside the view
            // state must be non-null, because !! throws NullPointerException otherwise.
            if ((viewState.value as ProfileViewState).profile!!.isHidden) return
            // An inaccessible profile shows a centered block with two texts formatted with the
            // user's name and a button that calls follow on the view model.
            if (!(viewState.value as ProfileViewState).isAccessible) {
                Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val name = user.name
                    Text(
                        String.format(Locale.getDefault(), stringResource(2131952824), name),
                        Modifier.padding(start = 16.dp, end = 16.dp),
                        appColors.headline,
                        23.sp,
                        FontStyle.Normal,
                        FontWeight.SemiBold,
                        primaryFontFamily,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        String.format(Locale.getDefault(), stringResource(2131951691), name),
                        Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        appColors.body,
                        14.sp,
                        FontStyle.Normal,
                        FontWeight.Medium,
                        primaryFontFamily,
                        textAlign = TextAlign.Center,
                    )
                    AppButton(
                        modifier = Modifier.padding(top = 16.dp),
                        size = ButtonSize.SMALL,
                        enabled = true,
                        style = ButtonStyle.JUST_TEXT,
                        contentColor = ButtonContentColor.BLUE,
                        backgroundColor = ButtonBackgroundColor.BLUE10,
                        strokeColor = ButtonStrokeColor.NON,
                        text = stringResource(2131952804),
                        onClick = { profileViewModel.follow() },
                    )
                }
            } else {
                // An accessible profile shows each section only when it has data. Every section
                // except achievements is preceded by a divider.
                val content = profile.content
                if (content.summary != null) {
                    HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(1f), 8.dp, appColors.separator)
                    ProfileSummary(
                        content,
                        user,
                        { profileViewModel.selectSummaryItem(it) },
                        { openLink(context, it) },
                        { openEmail(context, it) },
                        { openPhone(context, it) },
                        { openMessenger(context, it) },
                        onPrimaryAction,
                    )
                }
                // Achievements fade in or out over 500ms as the list becomes non-empty or empty,
                // with 24dp of top padding in place of a divider.
                AnimatedVisibility(
                    visible = content.achievements.isNotEmpty(),
                    modifier = Modifier.padding(top = 24.dp),
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500)),
                ) {
                    AchievementList(profile)
                }
                if (content.clubs.isNotEmpty()) {
                    HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(1f), 8.dp, appColors.separator)
                    // onClubAction comes from the viewModel slot and onClubClick from the
                    // deleteState slot.
                    ClubsSection(
                        viewState.value as ProfileViewState,
                        content,
                        viewModel as (Any?, Any?) -> Unit,
                        deleteState as (Any?) -> Unit,
                    )
                }
                if (content.friends.isNotEmpty()) {
                    HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(1f), 8.dp, appColors.separator)
                    // onFriendClick is stored in the holder's context slot. The qualified
                    // this@EventDetailsScreen is needed because the local context variable shadows
                    // that property.
                    FriendsSection(
                        viewState.value as ProfileViewState,
                        content,
                        this@EventDetailsScreen.context as (Any?) -> Unit,
                        onPrimaryAction,
                    )
                }
                if (content.activities.isNotEmpty()) {
                    HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(1f), 8.dp, appColors.separator)
                    // Event pages open through openEventPage with the local Context.
                    // onActivityAction comes from the infoState slot.
                    ActivitiesSection(
                        viewState.value as ProfileViewState,
                        content,
                        { openEventPage(context, it) },
                        infoState as (Any?, Any?) -> Unit,
                        onPrimaryAction,
                    )
                }
            }
        }
    }
}
