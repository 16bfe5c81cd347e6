/*
 * Implements one Function1 whose behaviour is picked by an integer kind fixed at construction,
 * with up to seven captured values kept as untyped slots and cast back inside invoke. Kind 0 maps
 * a saved map to the matching detent entry. Kinds 1 and 2 hand a list-driven block to the scope
 * passed in. Every other kind fills a builder's destination list with screen entries, several of
 * which carry deep links. Each branch reads slots by position, so a constructor that stores values
 * in a given slot order must agree with the branch that casts them back.
 */
package app.lambda.dispatch

import app.navigation2.ComposableRoute
import app.navigation2.NavComposableRoute

import app.events.attendees.TabPageContent

import app.ui.cards.WalletComposeContent
import app.navigation5.ChatDetailScreen
import app.navigation5.EditAboutMeScreen
import app.navigation5.EditCoversScreen
import app.navigation5.EventManagement
import app.navigation5.Followers
import app.navigation5.Followings
import app.navigation5.Maintenance
import app.navigation5.NormalScreen
import app.navigation5.NotificationCenterScreen
import app.navigation5.OnBoardingScreen
import app.navigation5.OthersProfileHomeScreen
import app.navigation5.PersonalDetailsScreen
import app.navigation5.ProfileLocationSelectionScreen
import app.navigation5.SettingScreen
import app.navigation5.ShowAddEditCertification
import app.navigation5.ShowAddEditBrivoLor
import app.navigation5.DestinationContent
import app.navigation5.ShowAllCertificates
import app.navigation5.ShowAllProfessionalExperiences
import app.navigation5.ShowCertificateDetails
import app.navigation5.ScreenComposables
import app.navigation5.ShowExperienceDetails
import app.navigation5.SplashScreen
import app.navigation5.AuthenticationScreen
import app.navigation5.Dialog
import app.navigation5.MultiViewModelScreenComposable as SlottedDestinationContent
import app.navigation5.ViewModelScreenComposable as StatefulDestinationContent
import app.ui2.OthersProfileHomeState
import app.profile2.ButtonSectionContent
import app.profile.ProfileEventInformationViewEntity
import app.map.TabScreenLambda
import app.actions.ListItemCallback as ItemKeyLambda
import D0.g
import D0.c
import U2.a
import U2.b
import U2.g
import U2.j
import V2.a
import V2.b
import j0.o

/**
 * Lambda shared by several call sites; [kind] selects which captured values are used and how.
 */
@Suppress("UNCHECKED_CAST")
class NavDestinationsLambda private constructor(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores the two content lambdas, the controller and the four states in slots 0 to 6 in
     * argument order and fixes kind to 3, so invoke runs the builder branch. That branch casts the
     * third and fourth states only once it reaches the screens that use them.
     */
    constructor(
        primaryContent: L0.c_2,
        secondaryContent: L0.c_2,
        navController: U2.I_2,
        firstState: D0.f0_2<*>,
        secondState: D0.f0_2<*>,
        thirdState: D0.f0_2<*>,
        fourthState: D0.f0_2<*>,
    ) : this(primaryContent, secondaryContent, navController, firstState, secondState, thirdState, fourthState, 3)

    /**
     * Fixes kind to 2 and reorders the arguments: onPick goes to captured3, onSelect to captured4,
     * profileState to captured5 and intState to captured6. This is the layout branch 2 casts back,
     * where fifth is onSelect, sixth is profileState and seventh is intState.
     */
    constructor(
        list: ArrayList<*>,
        list1: ArrayList<*>,
        list2: ArrayList<*>,
        onPick: pd.e_2,
        profileState: OthersProfileHomeState,
        intState: D0.j0_2,
        onSelect: Function1<*, *>,
    ) : this(list, list1, list2, onPick, onSelect, profileState, intState, 2)

    /**
     * The kind is supplied by the caller; branches 0 and 1 are the ones that cast captured3 to
     * pd.a_2. The sixth parameter is named captured6 and the seventh captured5, so the seventh
     * argument, a Function1, lands in captured5, which branch 0 reads as onSettle and branch 1 as
     * onSelect.
     */
    constructor(
        captured0: List<*>,
        captured1: Any?,
        captured2: Any?,
        captured3: pd.a_2,
        captured4: Function1<*, *>,
        captured6: Any?,
        captured5: Function1<*, *>,
        kind: Int,
    ) : this(captured0, captured1, captured2, captured3, captured4, captured5, captured6, kind)

    /**
     * Copies every slot to a local first; each branch then casts only the slots it uses. A slot of
     * the wrong type therefore fails with ClassCastException when that branch runs, not at
     * construction. Any kind other than 0, 1 or 2 falls into the builder branch.
     */
    override fun invoke(value: Any?): Any? {
        val seventh = captured6
        val sixth = captured5
        val fifth = captured4
        val fourth = captured3
        val third = captured2
        val second = captured1
        val first = captured0
        when (kind) {
            0 -> {
                // A map without a detent key yields null, which then matches only a detent whose a
                // is also null, since the comparison uses equals.
                val map = value as Map<*, *>
                val savedDetent = map["detent"]
                val list = first as List<*>
                // Scans in list order and returns on the first match, so with duplicate values the
                // earliest detent wins. Example: for detents whose a values are A and B and a
                // saved B, the loop skips the first and builds the result from the second, still
                // passing the whole list along.
                for (detent in list as List<R3.o_2>) {
                    if (detent.a == savedDetent) {
                        val handler = second as Gd.c_2
                        val settings = third as c0.D0_2
                        val owner = seventh as c0.x_2
                        val onSettle = sixth as Function1<*, *>
                        val action = fourth as pd.a_2
                        val onChange = fifth as Function1<*, *>
                        // Argument order differs from slot order: owner comes from captured6 and
                        // onSettle from captured5, both placed after action and onChange.
                        return R3.n_2(detent, list, handler, settings, action, onChange, owner, onSettle)
                    }
                }
                // Reached for an empty list or when no detent matches the saved value, so
                // restoring a value absent from the current list throws rather than falling back
                // to any entry.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            1 -> {
                val scope = value as j0.h_2
                // Only the first list's size is passed as the count to scope.o; list1 and list2 go
                // to ButtonSectionContent without any length check against it. Example: three
                // strings in the first list give a count of 3.
                val list = first as ArrayList<*>
                val size = list.size
                // Selector 15 is paired with the first list here, while branch 2 uses 16 with the
                // same list, so the two branches also differ in their key lambda.
                val keyLambda = ItemKeyLambda(15, list)
                val list1 = second as ArrayList<*>
                val list2 = third as ArrayList<*>
                val intState = seventh as D0.j0_2
                val onSelect = sixth as Function1<*, *>
                val action = fourth as pd.a_2
                val onChange = fifth as Function1<*, *>
                // Kind 1 passes a no-argument action (pd.a_2 cast to () -> Unit) and the onChange
                // callback from captured4. Its onSelect, from captured5, accepts a nullable
                // entity.
                val itemContent = ButtonSectionContent(list as ArrayList<String>, list1 as ArrayList<ProfileEventInformationViewEntity?>, list2 as ArrayList<ProfileEventInformationViewEntity>, action as () -> Unit, onChange as (ProfileEventInformationViewEntity) -> Unit, intState, onSelect as (ProfileEventInformationViewEntity?) -> Unit)
                // The null second argument, the integer and the true flag given to L0.c_2 are
                // identical in branch 2.
                scope.o(size, null, keyLambda, L0.c_2(-1091073711, itemContent, true))
                return Unit
            }
            2 -> {
                val scope = value as j0.h_2
                val list = first as ArrayList<*>
                val size = list.size
                val keyLambda = ItemKeyLambda(16, list)
                val list1 = second as ArrayList<*>
                val list2 = third as ArrayList<*>
                val intState = seventh as D0.j0_2
                val onSelect = fifth as Function1<*, *>
                val onPick = fourth as pd.e_2
                val profileState = sixth as OthersProfileHomeState
                // Kind 2 passes a two-argument onPick (pd.e_2 cast to Function2) plus profileState
                // in place of an action and onChange. Its onSelect takes a non-null entity, unlike
                // the one in branch 1.
                val itemContent = ButtonSectionContent(list as ArrayList<String>, list1 as ArrayList<ProfileEventInformationViewEntity?>, list2 as ArrayList<ProfileEventInformationViewEntity>, onPick as Function2<*, *, Unit>, profileState, intState, onSelect as (ProfileEventInformationViewEntity) -> Unit)
                scope.o(size, null, keyLambda, L0.c_2(-1091073711, itemContent, true))
                return Unit
            }
            else -> {
                // Takes the builder's g as the navigator provider and its j as the destination
                // list. For each screen it then builds a content lambda, wraps it with L0.c_2,
                // looks up a navigator, creates an entry with V2.j, attaches any deep links and
                // appends what a() returns. Entries are appended in code order, from SplashScreen
                // to Dialog.
                val builder = value as U2.F_2
                val primaryContent = first as L0.c_2
                val secondaryContent = second as L0.c_2
                val navController = third as U2.I_2
                // Only the first two states are cast here, because the third and fourth slots are
                // cast later. A bad cast there leaves the entries appended before it already in
                // the list.
                val firstState = fourth as D0.f0_2<Any?>
                val secondState = fifth as D0.f0_2<Any?>
                val splashLambda = NavComposableRoute(primaryContent, secondaryContent, navController, firstState, secondState, 5)
                val splashContent = L0.c_2(-1024906470, splashLambda, true)
                val provider = builder.g
                // The navigator is looked up again for every destination with the same class key;
                // a result that is not a V2.i_2 fails this cast.
                val splashNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val splashType = SplashScreen::class
                val splashBuilder = V2.j(splashNavigator, splashType, splashContent)
                val destinations = builder.j
                destinations.add(splashBuilder.a())
                val onBoardingLambda = TabScreenLambda(primaryContent, secondaryContent, navController, 3)
                val onBoardingContent = L0.c_2(-196024047, onBoardingLambda, true)
                val onBoardingNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val onBoardingType = OnBoardingScreen::class
                destinations.add(V2.j(onBoardingNavigator, onBoardingType, onBoardingContent).a())
                val maintenanceLambda = TabPageContent(2, primaryContent, secondaryContent)
                val maintenanceContent = L0.c_2(2059479762, maintenanceLambda, true)
                val maintenanceNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val maintenanceType = Maintenance::class
                destinations.add(V2.j(maintenanceNavigator, maintenanceType, maintenanceContent).a())
                // Every deep link here follows the same sequence: make a spec, set its y to a URI
                // template, read y back and throw if it is null, copy it into the nested x.x, and
                // wrap that with U2.y_2. This template has token and email placeholders in its
                // query.
                val resetLinkSpec = io.sentry.internal.debugmeta.c_2(19)
                resetLinkSpec.y = "https://api.app.example/api/ios/reset-password?token={token}&email={email}"
                val resetUri = resetLinkSpec.y
                if (resetUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val resetLinkBuilder = resetLinkSpec.x
                resetLinkBuilder.x = resetUri
                // Wrapped in a list so the same per-link loop used by the other linked screens
                // attaches it.
                val authLinks = listOf(U2.y_2(resetLinkBuilder.x))
                // captured5 is first read here, as the third state; the content constructor puts
                // thirdState in this slot.
                val thirdState = sixth as D0.f0_2<Any?>
                // Authentication, Setting and PersonalDetails all use this lambda class with
                // secondaryContent ahead of primaryContent and the first three states in order.
                // Only the trailing selector differs: 2, 0 and 1.
                val authLambda = SlottedDestinationContent(secondaryContent, primaryContent, navController, firstState, secondState, thirdState, 2)
                val authContent = L0.c_2(20016275, authLambda, true)
                val authNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val authType = AuthenticationScreen::class
                val authBuilder = V2.j(authNavigator, authType, authContent)
                // Links are attached to the entry builder before a() builds the entry that gets
                // appended.
                for (link in authLinks) {
                    authBuilder.b(link)
                }
                destinations.add(authBuilder.a())
                // Chat list link, built by the same sequence; it is combined with the profile link
                // below, so NormalScreen carries both.
                val chatListSpec = io.sentry.internal.debugmeta.c_2(19)
                chatListSpec.y = "vvdeeplink://chat-list"
                val chatListUri = chatListSpec.y
                if (chatListUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val chatListLinkBuilder = chatListSpec.x
                chatListLinkBuilder.x = chatListUri
                val chatListLink = U2.y_2(chatListLinkBuilder.x)
                val profileSpec = io.sentry.internal.debugmeta.c_2(19)
                profileSpec.y = "vvdeeplink://profile"
                val profileUri = profileSpec.y
                if (profileUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val profileLinkBuilder = profileSpec.x
                profileLinkBuilder.x = profileUri
                val normalLinks = listOf(chatListLink, U2.y_2(profileLinkBuilder.x))
                // captured6 is read as the fourth state, and the lambdas from here on may receive
                // all four states.
                val fourthState = seventh as D0.f0_2<Any?>
                // ComposableRoute also takes secondaryContent first and receives all four states,
                // with selector 2.
                val normalLambda = ComposableRoute(secondaryContent, primaryContent, navController, firstState, secondState, thirdState, fourthState, 2)
                val normalContent = L0.c_2(-2019447212, normalLambda, true)
                val normalNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val normalType = NormalScreen::class
                val normalBuilder = V2.j(normalNavigator, normalType, normalContent)
                for (link in normalLinks) {
                    normalBuilder.b(link)
                }
                destinations.add(normalBuilder.a())
                // The notification center lambda gets no content lambda, only the controller and
                // the first three states in order, with selector 1.
                val notificationLambda = StatefulDestinationContent(navController, firstState, secondState, thirdState, 1)
                val notificationContent = L0.c_2(236056597, notificationLambda, true)
                val notificationNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val notificationType = NotificationCenterScreen::class
                destinations.add(V2.j(notificationNavigator, notificationType, notificationContent).a())
                // Event detail template keyed by a slug placeholder. The pending-list and
                // member-list templates use the same placeholder, and the create-event link has
                // none.
                val eventDetailSpec = io.sentry.internal.debugmeta.c_2(19)
                eventDetailSpec.y = "vvdeeplink://event-detail/?slug={slug}"
                val eventDetailUri = eventDetailSpec.y
                if (eventDetailUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val eventDetailLinkBuilder = eventDetailSpec.x
                eventDetailLinkBuilder.x = eventDetailUri
                val eventDetailLink = U2.y_2(eventDetailLinkBuilder.x)
                val createEventSpec = io.sentry.internal.debugmeta.c_2(19)
                createEventSpec.y = "vvdeeplink://create-event"
                val createEventUri = createEventSpec.y
                if (createEventUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val createEventLinkBuilder = createEventSpec.x
                createEventLinkBuilder.x = createEventUri
                val createEventLink = U2.y_2(createEventLinkBuilder.x)
                val pendingListSpec = io.sentry.internal.debugmeta.c_2(19)
                pendingListSpec.y = "vvdeeplink://event-pending-list/?slug={slug}"
                val pendingListUri = pendingListSpec.y
                if (pendingListUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val pendingListLinkBuilder = pendingListSpec.x
                pendingListLinkBuilder.x = pendingListUri
                val pendingListLink = U2.y_2(pendingListLinkBuilder.x)
                val memberListSpec = io.sentry.internal.debugmeta.c_2(19)
                memberListSpec.y = "vvdeeplink://event-member-list/?slug={slug}"
                val memberListUri = memberListSpec.y
                if (memberListUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val memberListLinkBuilder = memberListSpec.x
                memberListLinkBuilder.x = memberListUri
                // EventManagement carries all four event links, in this order.
                val eventLinks = listOf(eventDetailLink, createEventLink, pendingListLink, U2.y_2(memberListLinkBuilder.x))
                // DestinationContent serves ten screens with selectors 0 to 9, and most of them
                // receive the states in order first, second, third, fourth.
                val eventLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 0)
                val eventContent = L0.c_2(-1803406890, eventLambda, true)
                val eventNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val eventType = EventManagement::class
                val eventBuilder = V2.j(eventNavigator, eventType, eventContent)
                for (link in eventLinks) {
                    eventBuilder.b(link)
                }
                destinations.add(eventBuilder.a())
                // The state order here is third, first, second, unlike the notification entry,
                // which passes first, second, third to the same class. The lambda reads them by
                // position, so reordering would hand it the wrong state.
                val locationLambda = StatefulDestinationContent(navController, thirdState, firstState, secondState, 0)
                val locationContent = L0.c_2(452096919, locationLambda, true)
                val locationNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val locationType = ProfileLocationSelectionScreen::class
                destinations.add(V2.j(locationNavigator, locationType, locationContent).a())
                val settingLambda = SlottedDestinationContent(secondaryContent, primaryContent, navController, firstState, secondState, thirdState, 0)
                val settingContent = L0.c_2(-1587366568, settingLambda, true)
                val settingNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val settingType = SettingScreen::class
                destinations.add(V2.j(settingNavigator, settingType, settingContent).a())
                val aboutMeLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 1)
                val aboutMeContent = L0.c_2(668137241, aboutMeLambda, true)
                val aboutMeNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val aboutMeType = EditAboutMeScreen::class
                destinations.add(V2.j(aboutMeNavigator, aboutMeType, aboutMeContent).a())
                val coversLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 2)
                val coversContent = L0.c_2(-1921946905, coversLambda, true)
                val coversNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val coversType = EditCoversScreen::class
                destinations.add(V2.j(coversNavigator, coversType, coversContent).a())
                val personalLambda = SlottedDestinationContent(secondaryContent, primaryContent, navController, firstState, secondState, thirdState, 1)
                val personalContent = L0.c_2(333556904, personalLambda, true)
                val personalNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val personalType = PersonalDetailsScreen::class
                destinations.add(V2.j(personalNavigator, personalType, personalContent).a())
                val allExperiencesLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 3)
                val allExperiencesContent = L0.c_2(-1705906583, allExperiencesLambda, true)
                val allExperiencesNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val allExperiencesType = ShowAllProfessionalExperiences::class
                destinations.add(V2.j(allExperiencesNavigator, allExperiencesType, allExperiencesContent).a())
                val allCertificatesLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 4)
                val allCertificatesContent = L0.c_2(549597226, allCertificatesLambda, true)
                val allCertificatesNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val allCertificatesType = ShowAllCertificates::class
                destinations.add(V2.j(allCertificatesNavigator, allCertificatesType, allCertificatesContent).a())
                // Experience and certificate details (selectors 5 and 6) pass the third state
                // ahead of the first and second; the other DestinationContent entries keep the
                // plain order.
                val experienceLambda = DestinationContent(primaryContent, navController, thirdState, firstState, secondState, fourthState, 5)
                val experienceContent = L0.c_2(-1489866261, experienceLambda, true)
                val experienceNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val experienceType = ShowExperienceDetails::class
                destinations.add(V2.j(experienceNavigator, experienceType, experienceContent).a())
                val certificateLambda = DestinationContent(primaryContent, navController, thirdState, firstState, secondState, fourthState, 6)
                val certificateContent = L0.c_2(765637548, certificateLambda, true)
                val certificateNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val certificateType = ShowCertificateDetails::class
                destinations.add(V2.j(certificateNavigator, certificateType, certificateContent).a())
                val editExperienceLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 7)
                val editExperienceContent = L0.c_2(-1273825939, editExperienceLambda, true)
                val editExperienceNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val editExperienceType = ShowAddEditBrivoLor::class
                destinations.add(V2.j(editExperienceNavigator, editExperienceType, editExperienceContent).a())
                val otherProfileSpec = io.sentry.internal.debugmeta.c_2(19)
                // Other-user profile template with a username placeholder; it is the only link
                // attached to OthersProfileHomeScreen.
                otherProfileSpec.y = "vvdeeplink://other-user-profile/?username={username}"
                val otherProfileUri = otherProfileSpec.y
                if (otherProfileUri == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val otherProfileLinkBuilder = otherProfileSpec.x
                otherProfileLinkBuilder.x = otherProfileUri
                val otherProfileLinks = listOf(U2.y_2(otherProfileLinkBuilder.x))
                val otherProfileLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 8)
                val otherProfileContent = L0.c_2(981677870, otherProfileLambda, true)
                val otherProfileNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val otherProfileType = OthersProfileHomeScreen::class
                val otherProfileBuilder = V2.j(otherProfileNavigator, otherProfileType, otherProfileContent)
                for (link in otherProfileLinks) {
                    otherProfileBuilder.b(link)
                }
                destinations.add(otherProfileBuilder.a())
                val editCertificationLambda = DestinationContent(primaryContent, navController, firstState, secondState, thirdState, fourthState, 9)
                val editCertificationContent = L0.c_2(-1057785617, editCertificationLambda, true)
                val editCertificationNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val editCertificationType = ShowAddEditCertification::class
                destinations.add(V2.j(editCertificationNavigator, editCertificationType, editCertificationContent).a())
                // ScreenComposables serves Followers, Followings and ChatDetail with selectors 0,
                // 1 and 2, each given primaryContent, the controller and the first three states in
                // order.
                val followersLambda = ScreenComposables(primaryContent, navController, firstState, secondState, thirdState, 0)
                val followersContent = L0.c_2(1197718192, followersLambda, true)
                val followersNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val followersType = Followers::class
                destinations.add(V2.j(followersNavigator, followersType, followersContent).a())
                val followingsLambda = ScreenComposables(primaryContent, navController, firstState, secondState, thirdState, 1)
                val followingsContent = L0.c_2(-720805562, followingsLambda, true)
                val followingsNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val followingsType = Followings::class
                destinations.add(V2.j(followingsNavigator, followingsType, followingsContent).a())
                val chatDetailLambda = ScreenComposables(primaryContent, navController, firstState, secondState, thirdState, 2)
                val chatDetailContent = L0.c_2(1534698247, chatDetailLambda, true)
                val chatDetailNavigator = provider.b(V4.R4_2.c(V2.i_2::class.java)) as V2.i_2
                val chatDetailType = ChatDetailScreen::class
                destinations.add(V2.j(chatDetailNavigator, chatDetailType, chatDetailContent).a())
                // The dialog lambda takes secondaryContent and the second state ahead of the
                // first, with selector 10.
                val dialogLambda = WalletComposeContent(secondaryContent, navController, secondState, firstState, 10)
                val dialogContent = L0.c_2(-1124023235, dialogLambda, true)
                val dialogProperties = N1.p_2(7)
                // The only entry looked up with V2.n_2 and built through V2.o_2, which also
                // receives N1.p_2(7) as an extra argument.
                val dialogNavigator = provider.b(V4.R4_2.c(V2.n_2::class.java)) as V2.n_2
                val dialogType = Dialog::class
                destinations.add(V2.o_2(dialogNavigator, dialogType, dialogProperties, dialogContent).a())
                // The builder's destination list is changed in place, and the branch returns only
                // Unit.
                return Unit
            }
        }
    }
}
