/*
 * Renders a list of experience records in Compose. ExperiencesScreen collects the view model state
 * and starts a one-time load. It then shows either a loading animation or a pull-to-refresh list,
 * which it hands to NotificationsSettingsScreen. ExperienceCard draws one record: an icon and
 * colour chosen by type, title, organization, period, optional tags, and up to three attachment
 * tiles drawn by ExperienceTag, the third of which can carry a count of hidden attachments. Two
 * small helpers mirror a StateFlow into Compose state and read a layout's window bounds.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ExpandableText as TagList
import app.ui3.fixedFontSize
import components.formatCertificateDate as formatPeriod
import app.experiencelist.BrivoLor as Certifications
import app.experiencelist.BrivoLorGalleryItem as ExperienceAttachment
import app.navigation5.Dialog as DefaultDialogScreenRoute
import app.avatar.AvatarState
import app.ui.settings.LoadNotificationSettings
import app.ui.settings.NotificationsSettingsScreen
import app.ui3.AppFontFamily
import app.ui3.NetworkImage as RemoteImage
import app.theme.CompetitionColor as CertificationExperienceColor
import app.theme.EducationColor as EducationExperienceColor
import app.theme.CertificateColor as ProjectExperienceColor
import app.theme.WorkColor as WorkExperienceColor
import app.ui.settings.NotificationSettingsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType

@Composable
fun ExperiencesScreen(
    viewModel: NotificationSettingsViewModel,
    incomingUsername: String?,
    content: @Composable (overrideBackHandler: Boolean) -> Unit,
    openDialogScreen: (DefaultDialogScreenRoute) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Any?) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openBrivoLorDetailsScreen: (Certifications) -> Unit,
    openPhotoViewerScreen: (Certifications) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // content is invoked with true on every recomposition, before this screen draws its own box.
    content(true)
    // Keyed on Unit, so the load starts once when the screen enters composition and state changes
    // do not restart it. It is cancelled if the screen leaves composition.
    LaunchedEffect(Unit) {
        LoadNotificationSettings(viewModel, incomingUsername, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar)
    }
    Box(modifier = Modifier.fillMaxSize().background(appColors().background)) {
        // While the fetcher is loading, the animation takes the whole box, and neither the list
        // nor the refresh wrapper is composed.
        when(state.isInformationFetcherLoading) {
            true -> { showLottieAnimation(modifier = Modifier.fillMaxSize().background(appColors().background), isCentered = false) }
            false -> {
                // Null data or a null experiences list both collapse to an empty list, so the
                // empty flag is true in those cases too.
                val list = state.data?.experiences.orEmpty()
                val isPrimitiveItemsListEmpty = list?.isEmpty() ?: true
                // The refresh indicator state follows the view model's isRefreshing flag rather
                // than holding its own.
                val refreshState = rememberRefreshState(state.isRefreshing)
                // remember keyed on viewModel keeps one onRefresh lambda across recompositions.
                // Pulling is disabled while a refresh runs, so a second one cannot start on top of
                // it.
                RefreshableContent(onRefresh = remember(viewModel) { { viewModel.onRefresh() } }, enabled = !state.isRefreshing, state = refreshState) {
                    NotificationsSettingsScreen(isPrimitiveItemsListEmpty, list, openBrivoLorDetailsScreen, openPhotoViewerScreen, onBack = popBackStack)
                }
            }
        }
    }
}

/**
 * Draws one 94dp rounded square holding the attachment's remote image, with a local painter passed
 * as its fourth argument. A non-null name adds an overlay with an icon and that text. A tap hands
 * the attachment back to onClick.
 */
@Composable
fun ExperienceTag(
    type: ExperienceAttachment,
    modifier: Modifier = Modifier,
    name: String?,
    onClick: (ExperienceAttachment) -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .size(94.dp)
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().ripple),
                onClick = { onClick(type) },
            )
    ) {
        RemoteImage(type.imageUrl, Modifier.size(94.dp).align(Alignment.Center), null, painterResource(2131231109))
        // Overlay with the number of attachments that are not shown
        if (name != null) {
            // The overlay repeats the image's size, centring and clip so it exactly covers the
            // tile.
            Row(
                modifier = Modifier
                    .size(94.dp)
                    .align(Alignment.Center)
                    .clip(shape)
                    .background(appColors().overlay),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(2131230931),
                    contentDescription = null,
                    modifier = Modifier.counterIconSize(),
                    tint = appColors().background,
                )
                Text(
                    text = name,
                    modifier = Modifier.padding(start = 4.dp),
                    color = appColors().background,
                    fontSize = fixedFontSize(15),
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.Y,
                    fontFamily = AppFontFamily,
                )
            }
        }
    }
}

@Composable
fun ExperienceCard(
    experience: Certifications,
    modifier: Modifier,
    isSelected: Boolean,
    onClick: Function1<Certifications, Unit>,
    onLongClick: Function1<Certifications, Unit>
) {
    // size drives both the overflow check and the counter number below.
    val size = experience.attachments.size
    val attachments = experience.attachments
    val isEmpty = attachments.isEmpty()
    val tags = experience.tags
    val hasTags = hasText(tags)
    // Only three tiles are ever drawn, so this is true exactly when at least one attachment stays
    // hidden.
    val hasMoreAttachments = size > 3
    // This when and the icon one have no else branch, so they compile only while these four cases
    // cover BrivoLorType. A new type needs a branch in both.
    val iconBackground = when(experience.experienceType) {
        BrivoLorType.GYM -> WorkExperienceColor
        BrivoLorType.STORE -> EducationExperienceColor
        BrivoLorType.BUSINESS -> ProjectExperienceColor
        BrivoLorType.PERSONAL_BUSINESS -> CertificationExperienceColor
    }
    val icon = when(experience.experienceType) {
        BrivoLorType.GYM -> painterResource(2131230944)
        BrivoLorType.STORE -> painterResource(2131230997)
        BrivoLorType.BUSINESS -> painterResource(2131230942)
        BrivoLorType.PERSONAL_BUSINESS -> painterResource(2131230981)
    }
    // Only clickable experiences get a click handler; otherwise the two chains match. clip comes
    // before clickable so the ripple keeps the rounded corners, and padding comes after it so the
    // padded area also takes taps. Bottom padding is 16dp when selected; otherwise the divider's
    // 16dp top padding supplies that gap.
    val cardModifier = if (experience.isClickable) {
        modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().ripple),
                onClick = { onClick(experience) },
            )
            .padding(16.dp, 16.dp, 16.dp, if (isSelected) 16.dp else 0.dp)
    } else {
        modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, if (isSelected) 16.dp else 0.dp)
    }
    Row(
        modifier = cardModifier,
        verticalAlignment = if (isEmpty && !hasTags) Alignment.CenterVertically else Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(iconBackground)
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.typeIconSize().align(Alignment.Center),
                tint = appColors().textPrimary,
            )
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)) {
            Text(
                text = experience.title,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textPrimary,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Z,
                fontFamily = AppFontFamily,
            )
            Text(
                text = experience.organization,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textPrimary,
                fontSize = 15.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.X,
                fontFamily = AppFontFamily,
            )
            val context = LocalContext.current
            val endDate = experience.endDate
            // An end date that isMissingText flags is passed as null, so formatPeriod receives no
            // end date at all.
            Text(
                text = formatPeriod(context, experience.startDate, if (isMissingText(endDate)) null else endDate),
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textSecondary,
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.X,
                fontFamily = AppFontFamily,
            )
            // Tags are shown only when hasText accepts them.
            if (hasTags) {
                TagList(tags, Modifier.padding(top = 8.dp).fillMaxSize(), 2)
            }
            if (attachments.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // For example, with five attachments, tiles 0 to 2 are drawn and tile 2 gets
                    // "2" as its counter. With exactly three, no counter appears.
                    attachments.take(3).forEachIndexed { index, attachment ->
                        // The third tile shows how many further attachments exist
                        val showsCounter = index == 2 && hasMoreAttachments
                        val counterText = if (showsCounter) (size - 3).toString() else null
                        ExperienceTag(
                            attachment,
                            name = counterText,
                            onClick = { if (showsCounter) onClick(experience) else onLongClick(experience) },
                        )
                    }
                }
            }
            // A selected card drops its divider, which is why its own bottom padding is larger.
            if (!isSelected) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    thickness = 1.dp,
                    color = appColors().divider,
                )
            }
        }
    }
}

/**
 * Seeds a Compose state with the flow's current value, so the first frame already has data, then
 * copies every later emission into it. If the receiver changes to another flow, the effect
 * restarts collection on that flow. The state itself is not re-created, but a StateFlow emits its
 * current value on collection, so the state catches up.
 */
@Composable
fun MutableStateFlow<Certifications>.rememberExperienceState(): MutableState<Certifications> {
    val state = remember { mutableStateOf(value) }
    LaunchedEffect(this) {
        this@rememberExperienceState.collect {
            state.value = it
        }
    }
    return state
}

/**
 * Rebuilds a Rect from the left, top, right and bottom of boundsInWindow, so the result has the
 * same edges, relative to the window. For example, bounds from (10, 20) to (110, 70) give Rect(10,
 * 20, 110, 70).
 */
fun getWindowBounds(coordinates: LayoutCoordinates): Rect =
    coordinates
        .boundsInWindow()
        .let {
            val topRight = Offset(it.left, it.top)
            val bottomLeft = Offset(it.right, it.bottom)
            Rect(
                topRight.x,
                topRight.y,
                bottomLeft.x,
                bottomLeft.y,
            )
        }
