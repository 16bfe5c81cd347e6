/*
 * Builds the main shell's inner navigation graph. invoke takes the F_2 it receives and adds five
 * destinations in a fixed order: start, ticket, extra, chat list and profile. Each destination is
 * built the same way. Its content object is wrapped in an L0.c_2 with its own number, a V2.i_2
 * navigator is fetched from the provider in builder.g, and V2.j builds the destination for the
 * route class. Deep links are attached where needed, and the finished result is added to
 * builder.j. ScaffoldContent creates this object, and the profile destination passes most stored
 * callbacks on to ProfileRouteContent.
 */
package app.navigation6

import U2.F_2
import U2.I_2
import U2.W_2
import U4.j6_2
import V4.R4_2
import ad.A_2
import extras.ExtraRouteContent
import kotlin.jvm.internal.y_2
import app.navigation2.RouteHost
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import ad.a
import D0.g
import D0.e
import D0.c
import U2.a
import U2.b
import U2.g
import U2.j
import V2.a
import V2.b

/**
 * The fields bind by position, not by name. Traced from MainNavHost through ScaffoldContent:
 * chatListScreen carries navigate, profileScreen the other-profile opener, homeScreen
 * showSnackBar, innerContent the bottom-bar visibility slot, ticketScreen openDialogScreen and
 * loadingState the nav controller. onRefresh and onDelete are the two dialog actions, and onSelect
 * is openChatDetailScreen. onAddClick through onEdit are the profile openers, from settings to the
 * notification center.
 */
class AppNavHostContent(
    val viewModel: MainViewModel,
    val chatListScreen: pd.c_2,
    val profileScreen: pd.c_2,
    val homeScreen: pd.c_2,
    val innerContent: L0.c_2,
    val ticketScreen: pd.c_2,
    val loadingState: I_2,
    val onRefresh: pd.c_2,
    val onDelete: pd.c_2,
    val onSelect: pd.c_2,
    val onAddClick: pd.a_2,
    val onFilter: pd.a_2,
    val onSort: pd.a_2,
    val onOpenDetails: pd.a_2,
    val onClose: pd.a_2,
    val onError: pd.c_2,
    val onConfirm: pd.c_2,
    val onCancel: pd.c_2,
    val onRetry: pd.c_2,
    val onLoad: pd.c_2,
    val onSubmit: pd.c_2,
    val onDismiss: pd.a_2,
    val onBack: pd.c_2,
    val onHobbyClick: pd.c_2,
    val onEdit: pd.a_2
) : pd.c_2 {

    /**
     * The order of the add calls below fixes the order of destinations in builder.j, with
     * StartRoute first. Every destination is added before A_2.a is returned.
     */
    override fun invoke(o: Any?): Any? {
        val builder = o as F_2
        val viewModel = this.viewModel
        val chatListScreen = this.chatListScreen
        val profileScreen = this.profileScreen
        val homeScreen = this.homeScreen
        // RouteHost gets the view model plus what arrives as chatListScreen, profileScreen and
        // homeScreen. By position these are navigate, the other-profile opener and showSnackBar.
        val startContent = RouteHost(viewModel, chatListScreen, profileScreen, homeScreen, 2)
        val startLambda = L0.c_2(961311570, startContent, true)
        val provider: W_2 = builder.g
        // The navigator is looked up again for every destination through the same provider. The
        // cast throws if the provider hands back anything but a V2.i_2.
        val startNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val startRouteClass = y_2.a(StartRoute::class.java)
        val startDestination = V2.j(startNavigator, startRouteClass, startLambda)
        val destinations = builder.j
        // a() finishes a destination, so anything set on it, deep links included, must happen
        // first. For that reason the chat list and profile destinations attach their links before
        // calling a().
        destinations.add(startDestination.a())

        val innerContent = this.innerContent
        val loadingState = this.loadingState
        val ticketScreen = this.ticketScreen
        val onRefresh = this.onRefresh
        val onDelete = this.onDelete
        // Kind 0 selects ScreenContent's ticket branch. By position, homeScreen (showSnackBar)
        // fills its onSelect slot and chatListScreen (navigate) fills its onBack slot, which
        // ScreenContent wraps in an adapter.
        val ticketRouteContent = ScreenContent(viewModel, innerContent, ticketScreen, loadingState, onRefresh, onDelete, homeScreen, chatListScreen, 0)
        val ticketLambda = L0.c_2(-157150213, ticketRouteContent, true)
        val ticketNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val ticketRouteClass = y_2.a(TicketRoute::class.java)
        destinations.add(V2.j(ticketNavigator, ticketRouteClass, ticketLambda).a())

        // The extra route's content depends only on the view model.
        val extraContent = ExtraRouteContent(2, viewModel)
        val extraLambda = L0.c_2(-2080020326, extraContent, true)
        val extraNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val extraRouteClass = y_2.a(ExtraRoute::class.java)
        destinations.add(V2.j(extraNavigator, extraRouteClass, extraLambda).a())

        // Chat list destination, reachable through its deep link
        val chatListLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        // The link string is written into y and read straight back. The elvis throws only if y
        // reads null, so no destination is given a link without a uri.
        chatListLinkBuilder.y = "vvdeeplink://chat-list"
        val chatListUri = chatListLinkBuilder.y
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        // The uri is copied into the x holder. U2.y_2 is built from that holder's value and
        // wrapped by j6_2.e into the iterable the loop below walks.
        val chatListUriHolder = chatListLinkBuilder.x
        chatListUriHolder.x = chatListUri
        val chatListDeepLinks: Iterable<*> = j6_2.e(U2.y_2(chatListUriHolder.x))
        val onSelect = this.onSelect
        // Any non-zero kind selects ScreenContent's chat branch. Here onSelect
        // (openChatDetailScreen) takes the onBack slot, which that branch forwards as
        // navigateToChatDetailScreen.
        val chatListRouteContent = ScreenContent(viewModel, innerContent, ticketScreen, loadingState, onRefresh, onDelete, homeScreen, onSelect, 1)
        val chatListLambda = L0.c_2(292076857, chatListRouteContent, true)
        val chatListNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val chatListRouteClass = y_2.a(ChatListRoute::class.java)
        val chatListDestination = V2.j(chatListNavigator, chatListRouteClass, chatListLambda)
        // Each element is cast to U2.y_2 and attached before the destination is finished; any
        // other element type fails the cast.
        for (deepLink in chatListDeepLinks) {
            chatListDestination.b(deepLink as U2.y_2)
        }
        destinations.add(chatListDestination.a())

        // Profile destination, reachable through its deep link
        val profileLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        // Same build-and-check steps as the chat list link, applied to the profile link.
        profileLinkBuilder.y = "vvdeeplink://profile"
        val profileUri = profileLinkBuilder.y
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        val profileUriHolder = profileLinkBuilder.x
        profileUriHolder.x = profileUri
        val profileDeepLinks: Iterable<*> = j6_2.e(U2.y_2(profileUriHolder.x))
        val onHobbyClick = this.onHobbyClick
        val onEdit = this.onEdit
        val onAddClick = this.onAddClick
        val onFilter = this.onFilter
        val onSort = this.onSort
        val onOpenDetails = this.onOpenDetails
        val onClose = this.onClose
        val onError = this.onError
        val onConfirm = this.onConfirm
        val onCancel = this.onCancel
        val onRetry = this.onRetry
        val onLoad = this.onLoad
        val onSubmit = this.onSubmit
        val onDismiss = this.onDismiss
        val onBack = this.onBack
        // By position, innerContent becomes profileState, ticketScreen openDialogScreen, onRefresh
        // and onDelete the two dialog actions, homeScreen showSnackBar and chatListScreen
        // navigate. The remaining callbacks keep their order.
        val profileContent = ProfileRouteContent(
            viewModel, innerContent, ticketScreen, onRefresh, onDelete, homeScreen, onAddClick, onFilter, onSort,
            onOpenDetails, onClose, onError, onConfirm, onCancel, onRetry, onLoad, onSubmit, chatListScreen,
            onDismiss, onBack, onHobbyClick, onEdit
        )
        val profileLambda = L0.c_2(-1630793256, profileContent, true)
        val profileNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val profileRouteClass = y_2.a(ProfileRoute::class.java)
        val profileDestination = V2.j(profileNavigator, profileRouteClass, profileLambda)
        for (deepLink in profileDeepLinks) {
            profileDestination.b(deepLink as U2.y_2)
        }
        destinations.add(profileDestination.a())
        // At this point builder.j holds all five destinations.
        return A_2.a
    }
}

/**
 * The profile tab: the signed-in user's profile (AccountItems.ProfileScreenContent). The root
 * graph's callbacks come in the order AppNavHostContent holds them. Buttons that open a list of
 * people hand on the profile's username; the add buttons and event buttons open their Screen
 * through [navigate].
 */
class ProfileRouteContent(
    val viewModel: MainViewModel,
    val profileState: L0.c_2,
    val openDialogScreen: pd.c_2,
    val dialogConfirmButtonAction: pd.c_2,
    val dialogDismissButtonAction: pd.c_2,
    val showSnackBar: pd.c_2,
    val openSettingsScreen: pd.a_2,
    val openPersonalDetailsScreen: pd.a_2,
    val openEditAboutMeScreen: pd.a_2,
    val openEditCoverPhotosScreen: pd.a_2,
    val openAllProfessionalExperiencesScreen: pd.a_2,
    val openAllCertificatesScreen: pd.c_2,
    val openPhotoViewerScreen: pd.c_2,
    val openExperienceDetailsScreen: pd.c_2,
    val openCertificateDetailsScreen: pd.c_2,
    val openAddEditBrivoLorScreen: pd.c_2,
    val openAddEditCertificationScreen: pd.c_2,
    val navigate: pd.c_2,
    val openLocationSelectionScreen: pd.a_2,
    val openFollowingsScreen: pd.c_2,
    val openFollowersScreen: pd.c_2,
    val openNotificationCenterScreen: pd.a_2
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Only the third argument, the Composer, is read; scope, back-stack entry and changed are
     * ignored. The tab start effect is remembered in a replace group: a new TabStartEffect is
     * built only when viewModel changed or nothing is stored yet, so recompositions reuse the same
     * instance.
     */
    override fun invoke(scope: Any?, backStackEntry: Any?, composerValue: Any?, changed: Any?): Any? {
        val composer = composerValue as androidx.compose.runtime.Composer
        composer.startReplaceGroup(1620385563)
        val changedViewModel = composer.changed(viewModel)
        var effect = composer.rememberedValue()
        if (changedViewModel || effect === androidx.compose.runtime.Composer.Empty) {
            effect = TabStartEffect(viewModel, 4, null)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        // The remembered effect is handed to D0.e_2.g together with A_2.a before the profile
        // content runs.
        D0.e_2.g(composer, ad.A_2.a, effect)
        // The lambda is invoked directly with the composer and 1. It requires the context to be
        // MainActivity with a non-null deepLinkHandler, otherwise the cast or !! throws.
        // Certificate types map by enum name, so a ProfileCertificateType with no same-named
        // CertificateType makes valueOf throw. Both about-me slots open the same editor.
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            val sessionViewModel = org.koin.androidx.compose.koinViewModel<app.profile2.SessionViewModel>()
            // The profile settings' pages are routes of the top graph, outside the screens' callbacks.
            val topController = (androidx.compose.ui.platform.LocalContext.current as org.lannera.viwin.ui.MainActivity).deepLinkHandler!!
            app.ui3.AccountItems.ProfileScreenContent(
                sessionViewModel,
                app.navigation5.composableSlot(profileState),
                { openDialogScreen(it) },
                { dialogConfirmButtonAction(it) },
                { dialogDismissButtonAction(it) },
                { showSnackBar(app.avatar.AvatarState(message = it)) },
                { openSettingsScreen() },
                { openEditCoverPhotosScreen() },
                { openPersonalDetailsScreen() },
                { openLocationSelectionScreen() },
                { openFollowingsScreen(it) },
                { openFollowersScreen(it) },
                { openEditAboutMeScreen() },
                { openEditAboutMeScreen() },
                { topController.navigate(app.profile4.SocialProfiles.INSTANCE) },
                { topController.navigate(app.profile4.AddHobbies.INSTANCE) },
                { navigate(app.navigation5.EventManagement()) },
                { navigate(eventScreen(app.navigation2.ShowAllEvents(it as EventListType, null))) },
                { navigate(eventScreen(app.navigation2.EventDetailScreen(eventId = (it as app.profile.ProfileEventInformationViewEntity).id.toString()))) },
                { openAddEditBrivoLorScreen(app.navigation5.ShowAddEditBrivoLor()) },
                { openAllProfessionalExperiencesScreen() },
                { openExperienceDetailsScreen(app.navigation5.ShowExperienceDetails((it as app.profile.ProfileExperienceViewEntity).id.toString())) },
                { openAddEditCertificationScreen(app.navigation5.ShowAddEditCertification()) },
                { openAllCertificatesScreen(app.navigation5.ShowAllCertificates(CertificateType.valueOf((it as ProfileCertificateType).name), null)) },
                { openCertificateDetailsScreen(app.navigation5.ShowCertificateDetails((it as app.profile.ProfileAchievementViewEntity).id.toString())) },
                { picked ->
                    // The avatar or cover hands its URL, the about-me gallery a page index, an experience or certificate itself.
                    val url = when (picked) {
                        is String -> picked
                        is Int -> sessionViewModel.state.value.myProfileDataModel?.profileInformation?.aboutMe?.profileAboutMeGalleryItemViewEntity?.getOrNull(picked)?.url
                        is app.profile.ProfileExperienceViewEntity -> picked.profileExperiencePictureViewEntity.firstOrNull()?.url
                        is app.profile.ProfileAchievementViewEntity -> picked.profileAchievementImageViewEntityList.firstOrNull()?.url
                        else -> null
                    }
                    // Nothing opens when no URL is found. That covers a missing profile or
                    // about-me section, an experience or achievement without pictures, or an
                    // unhandled type. Example: index 3 with a two-item gallery makes getOrNull
                    // return null, so no viewer opens.
                    url?.let { openPhotoViewerScreen(app.photo.PhotoViewerViewEntity(null, it)) }
                },
                { openNotificationCenterScreen() }
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
        return ad.A_2.a
    }

    /** An event screen opens inside the event-management graph, its route encoded as that graph reads it. */
    private fun eventScreen(route: app.navigation2.NavRoute) =
        app.navigation5.EventManagement(screenRoute = kotlinx.serialization.json.Json.encodeToString(app.navigation2.NavRoute.serializer(), route))
}
