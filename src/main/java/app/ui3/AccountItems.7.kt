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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType
import app.ui3.SearchMappers
import app.profile.ProfileExperienceViewEntity
import app.profile.ProfileViewEntity
import app.profile2.SessionViewModel
import app.theme.AppColors
import app.ui3.AppFonts

// AccountItems is spread over several parts. This part draws a profile experience entry
// and the profile screen content. It uses the following member declared in another part:
//   fun renderImageCaption(picture: ProfileExperiencePictureViewEntity, modifier: Modifier?, text: String?, onClick: (ProfileExperiencePictureViewEntity) -> Unit)
abstract class AccountItems {

    companion object {

        /**
         * Draws one experience entry: a type badge, then title, company, date range, an optional
         * description and up to three thumbnails. Both callbacks always receive the whole
         * experience, never a single picture.
         */
        @JvmStatic
        @Composable
        fun ProfileExperienceItem(
            experience: ProfileExperienceViewEntity,
            modifier: Modifier,
            displayAsEditScreen: Boolean,
            onItemClick: (ProfileExperienceViewEntity?) -> Unit,
            onImageClick: (ProfileExperienceViewEntity?) -> Unit
        ) {
            val list = experience.profileExperiencePictureViewEntity
            val size = list.size
            val hasImages = list.isNotEmpty()
            val descEntities = experience.description
            val isDescriptionMeaningful = isMeaningful(descEntities)
            // Only three thumbnails fit, so the count overlay is needed only above three. For
            // example, 5 pictures show three thumbnails, and the third is labeled "2".
            val needsOverlay = size > 3
            // Any type other than the three listed falls back to the "other" color. This chain
            // must map the same types as the icon chain below, or the badge color and icon will
            // disagree.
            val bgColor = (if (experience.type == ProfileExperienceType.GYM) AppColors.workType else if (experience.type == ProfileExperienceType.STORE) AppColors.educationType else if (experience.type == ProfileExperienceType.PERSONAL_BUSINESS) AppColors.volunteeringType else AppColors.otherType)
            val type = experience.type
            // This mirrors the color chain above. Unlisted types get the "other" icon.
            val typeIcon = if (type == ProfileExperienceType.GYM) {
                painterResource(R.drawable.work_type)
            } else if (type == ProfileExperienceType.STORE) {
                painterResource(R.drawable.education_type)
            } else if (type == ProfileExperienceType.PERSONAL_BUSINESS) {
                painterResource(R.drawable.volunteering_type)
            } else {
                painterResource(R.drawable.other_type)
            }

            val context = LocalContext.current
            val startDate = experience.startDate
            // An end date that is not meaningful is passed to the formatter as null, never as the
            // raw value.
            val endDate = if (isNotMeaningful(experience.endDate)) null else experience.endDate
            val dateRangeText = SearchMappers.formatDateRange(context, startDate, endDate)

            // The clip comes before clickable, so the ripple stays inside the 8dp rounded corners.
            // The padding comes after clickable, so the padded area is part of the tap target.
            // There is no bottom padding; the divider's top padding supplies the gap.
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
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(bgColor)
                ) {
                    // Decorative only. The null description makes screen readers skip it, and the
                    // title text carries the meaning.
                    Icon(
                        painter = typeIcon,
                        contentDescription = null,
                        modifier = UiHelpers.iconModifier(Modifier).align(Alignment.Center),
                        tint = UiHelpers.createColorScheme().textPrimary
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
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

                    // When there is no meaningful description, this row is skipped. If there are
                    // no images either, the row above centers everything vertically.
                    if (isDescriptionMeaningful) {
                        SearchMappers.labeledIconRow(
                            parentModifier = Modifier.padding(top = 8.dp).fillMaxSize(),
                            text = descEntities
                        )
                    }

                    if (hasImages) {
                        Row(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // take(3) caps the thumbnails at three. With one or two pictures, only
                            // those are drawn and no count appears.
                            for ((index, imageUrl) in list.take(3).withIndex()) {
                                // The third image shows how many more images there are
                                val showsRemainingCount = index == 2 && needsOverlay
                                // This is computed only when there are more than three pictures,
                                // so the label is always at least "1". For example, 7 pictures
                                // give "4".
                                val text = if (showsRemainingCount) {
                                    (list.size - 3).toString()
                                } else {
                                    null
                                }
                                // The picture passed to onClick is ignored. Tapping the thumbnail
                                // with the count opens the entry, as a tap on the row does,
                                // because that thumbnail stands for the hidden pictures. Any other
                                // thumbnail goes to onImageClick.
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

                    // The edit screen draws entries without a separating divider.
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
         * Profile tab root. It shows a full-screen loader while loading, then the refreshable
         * profile sections once a profile exists. Dialogs and snackbars come from the view model's
         * effect stream, not from the state.
         */
        @JvmStatic
        @Composable
        fun ProfileScreenContent(
            viewModel: SessionViewModel,
            profileState: @Composable (Boolean) -> Unit,
            openDialogScreen: (String) -> Unit,
            dialogConfirmButtonAction: (String) -> Unit,
            dialogDismissButtonAction: (String) -> Unit,
            showSnackBar: (String?) -> Unit,
            openSettingsScreen: () -> Unit,
            openEditCoverPhotosScreen: () -> Unit,
            editProfileClickListener: () -> Unit,
            addYourLocationButtonClickListener: () -> Unit,
            followingTextButtonClickListener: (ProfileViewEntity) -> Unit,
            followersTextButtonClickListener: (ProfileViewEntity) -> Unit,
            editAboutMeButtonClickListener: () -> Unit,
            showAllAboutMeInformationButtonClickListener: () -> Unit,
            editSocialProfileButtonClickListener: () -> Unit,
            addYourHobbiesButtonClickListener: () -> Unit,
            createNewEventButtonClickListener: () -> Unit,
            viewAllEventsButtonClickListener: (ProfileViewEntity) -> Unit,
            eventClickListener: (ProfileViewEntity) -> Unit,
            addYourBrivoLorClickListener: () -> Unit,
            viewAllProfessionalExperiencesButtonClickListener: () -> Unit,
            brivoLorItemClickListener: (ProfileExperienceViewEntity) -> Unit,
            addYourCertificateButtonClickListener: () -> Unit,
            viewAllCertificatesButtonClickListener: (ProfileViewEntity) -> Unit,
            certificateItemClickListener: (ProfileViewEntity) -> Unit,
            openPhotoViewerScreen: (ProfileViewEntity) -> Unit,
            navigateToNotificationCenterScreen: () -> Unit
        ) {
            val context = LocalContext.current
            val uiState by viewModel.state.collectAsState()
            val myProfile = uiState.myProfileDataModel
            val isLoading = uiState.isLoading

            // This runs as composable content on every composition, before the screen box is laid
            // out.
            profileState(true)

            // The Unit key starts collection once, when this content enters composition. It does
            // not restart on recomposition, so the callbacks captured at that first launch stay in
            // use even if new ones are passed later.
            LaunchedEffect(Unit) {
                viewModel.collectUiEffects(
                    context,
                    openDialogScreen,
                    dialogConfirmButtonAction,
                    dialogDismissButtonAction,
                    showSnackBar
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background)
            ) {
                // Show whole-screen loading animation
                if (isLoading) {
                    LoadingAnimation.showLottieAnimation(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(UiHelpers.createColorScheme().background),
                        isOverlay = false
                    )
                } else {
                    // Refreshing is read only after loading ends. Pull-to-refresh is not available
                    // while the full-screen loader is shown.
                    val isRefreshing = uiState.isRefreshing

                    // If loading has finished and there is still no profile, only the background
                    // is drawn.
                    if (myProfile != null) {
                        // The refresh indicator follows isRefreshing from the state. refresh() is
                        // expected to clear that flag when it finishes.
                        val refreshState = rememberRefreshState(isRefreshing)
                        RefreshableContent(
                            state = refreshState,
                            onRefresh = {
                                viewModel.refresh()
                            }
                        ) {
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
    }
}
