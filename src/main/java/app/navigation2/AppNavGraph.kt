/*
 * Fills a navigation graph builder with fourteen event screens. Each screen is keyed by its screen
 * class and drawn by a content object built from the constructor's callbacks, view models, factory
 * and context. For each screen, invoke fetches a navigator from the builder's provider
 * (graphBuilder.g) and passes it to V2.j with the screen class and the content wrapped in L0.c_2.
 * It then adds the result of a() to graphBuilder.j. Three of those screens also get deep links,
 * which are attached with b() before a() is called. Nothing is cached between calls, so each
 * invoke repeats all fourteen additions.
 */
package app.navigation2

import android.content.Context
import V4.R4_2
import app.attachments.EventCreateViewModel
import app.event.edit.EventEditViewModel
import app.eventform.EventSettingsContent
import app.eventshare.ShareEventContent
import D0.g
import D0.c
import U2.a
import U2.b
import U2.g
import U2.j
import V2.a
import V2.b

// Registers the event destinations and their deep links on the NavHost graph
class AppNavGraph(
    val navigator: EventCreateViewModel,
    val onNavigateBack: () -> Unit,
    val navController: U2.I_2,
    val onEventSelected: (Any?) -> Unit,
    val onMemberSelected: (Any?) -> Unit,
    val onCreateEvent: (Any?) -> Unit,
    val onEditEvent: (Any?) -> Unit,
    val onEventDetail: (Any?) -> Unit,
    val viewModelFactory: L0.c_2,
    val repository: EventEditViewModel,
    val context: Context,
    val onLogin: () -> Unit,
    val onProfile: (Any?) -> Unit
) : (U2.F_2) -> Unit {

    /**
     * Every screen below shares the one provider and the one destinations collection taken from
     * graphBuilder, and add is called on that collection in the order the screens appear here.
     */
    override fun invoke(graphBuilder: U2.F_2) {
        // Deep link builder: the uri is copied into the link spec before the link is created
        val createEventLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        createEventLinkBuilder.y = "vvdeeplink://create-event"
        // The uri is read back from y as a nullable String. Only a null read takes the elvis
        // branch and throws IllegalStateException, and that throw stops every later screen from
        // being added.
        val createEventUri = createEventLinkBuilder.y as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        // x must already hold a Gd.t_2, otherwise this cast throws ClassCastException. The uri is
        // then copied into its x, and the link is made from that field, not from the local string.
        val createEventLinkSpec = createEventLinkBuilder.x as Gd.t_2
        createEventLinkSpec.x = createEventUri
        val createEventLinks = listOf(U2.y_2(createEventLinkSpec.x))
        // Two ScreenContent constructors are in use: this eight-argument one for the create
        // screen, and a seven-argument one for the schedule screen further down.
        val createEventContent = ScreenContent(
            navigator, onNavigateBack, navController, onEventSelected, onMemberSelected, onCreateEvent, onEditEvent, 0
        )
        // Each screen's content is wrapped the same way, with its own integer constant and true.
        // No two of the fourteen screens use the same constant.
        val createEventLambda = L0.c_2(799024314, createEventContent, true)
        val provider = graphBuilder.g
        // The navigator is looked up by the Java class of V2.i_2 and cast back to it, and the same
        // lookup is repeated for every screen rather than reused.
        val createEventNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val createEventDestination = V2.j(createEventNavigator, CreateEventScreen::class, createEventLambda)
        // All links in the list go onto this destination before a() produces what is added to the
        // graph.
        for (link in createEventLinks) {
            createEventDestination.b(link)
        }
        val destinations = graphBuilder.j
        destinations.add(createEventDestination.a())

        // RouteContent is built here with 0 and for the category screen with 1, with otherwise
        // identical arguments. The two screens share navigator and navController and differ only
        // in that value.
        val allEventsContent = RouteContent(navigator, navController, 0)
        val allEventsLambda = L0.c_2(-2013682447, allEventsContent, true)
        val allEventsNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(allEventsNavigator, ShowAllEvents::class, allEventsLambda).a())

        // The skills screen's content receives onNavigateBack and onEventDetail in addition to the
        // shared event callbacks and navController.
        val skillsContent = EventSettingsContent(
            navigator, navController, onNavigateBack, onEventDetail, onEventSelected, onMemberSelected, onCreateEvent, onEditEvent
        )
        val skillsLambda = L0.c_2(75642482, skillsContent, true)
        val skillsNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(skillsNavigator, AddSkillsScreen::class, skillsLambda).a())

        val categoryContent = RouteContent(navigator, navController, 1)
        val categoryLambda = L0.c_2(-2129999885, categoryContent, true)
        val categoryNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(categoryNavigator, EventCategoryScreen::class, categoryLambda).a())

        // The schedule screen is the first to take viewModelFactory and repository, and it gets no
        // onEventSelected.
        val scheduleContent = ScreenContent(
            viewModelFactory, onMemberSelected, navController, navigator, repository, onCreateEvent, onEditEvent
        )
        val scheduleLambda = L0.c_2(-40674956, scheduleContent, true)
        val scheduleNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(scheduleNavigator, EventScheduleScreen::class, scheduleLambda).a())

        // PickerScreenContent is built with two argument lists: the image screen takes context and
        // the factory, while the location screen below takes onEventSelected and onLogin instead.
        val imageContent = PickerScreenContent(viewModelFactory, navigator, context, repository, navController, 0)
        val imageLambda = L0.c_2(2048649973, imageContent, true)
        val imageNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(imageNavigator, AddImageScreen::class, imageLambda).a())

        val locationContent = PickerScreenContent(navigator, repository, navController, onEventSelected, onLogin)
        val locationLambda = L0.c_2(-156992394, locationContent, true)
        val locationNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(locationNavigator, AddLocationScreen::class, locationLambda).a())

        val capacityContent = CapacityScreenContent(
            viewModelFactory, onMemberSelected, navController, onLogin, onCreateEvent, onEditEvent, onEventSelected, 0
        )
        val capacityLambda = L0.c_2(1932332535, capacityContent, true)
        val capacityNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(capacityNavigator, EventCapacityScreen::class, capacityLambda).a())

        // EventScreenContent also serves the detail screen further down. This preview call passes
        // repository first and ends with onEventDetail, while the detail call has no repository
        // and ends with onProfile.
        val previewContent = EventScreenContent(
            repository, viewModelFactory, onMemberSelected, onCreateEvent, onEditEvent, onEventSelected,
            navController, onLogin, onEventDetail
        )
        val previewLambda = L0.c_2(-273309832, previewContent, true)
        val previewNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(previewNavigator, EventPreviewScreen::class, previewLambda).a())

        // Two link patterns, each with a {slug} placeholder, are built the same way, and both are
        // attached to AttendeesScreen, so that one destination carries both uris.
        val pendingListLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        pendingListLinkBuilder.y = "vvdeeplink://event-pending-list/?slug={slug}"
        val pendingListUri = pendingListLinkBuilder.y as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        val pendingListLinkSpec = pendingListLinkBuilder.x as Gd.t_2
        pendingListLinkSpec.x = pendingListUri
        val pendingListLink = U2.y_2(pendingListLinkSpec.x)
        val memberListLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        memberListLinkBuilder.y = "vvdeeplink://event-member-list/?slug={slug}"
        val memberListUri = memberListLinkBuilder.y as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        val memberListLinkSpec = memberListLinkBuilder.x as Gd.t_2
        memberListLinkSpec.x = memberListUri
        val attendeesLinks = listOf(pendingListLink, U2.y_2(memberListLinkSpec.x))
        // Apart from the detail screen, the attendees content is the only one here given
        // onProfile.
        val attendeesContent = ListScreenContent(
            viewModelFactory, onMemberSelected, navController, onLogin, onCreateEvent, onEditEvent,
            onEventSelected, onProfile, 0
        )
        val attendeesLambda = L0.c_2(1816015097, attendeesContent, true)
        val attendeesNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val attendeesDestination = V2.j(attendeesNavigator, AttendeesScreen::class, attendeesLambda)
        for (link in attendeesLinks) {
            attendeesDestination.b(link)
        }
        destinations.add(attendeesDestination.a())

        val ticketContent = TicketScreenContent(viewModelFactory, onEventSelected, navController, onLogin, 0)
        val ticketLambda = L0.c_2(183120199, ticketContent, true)
        val ticketNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(ticketNavigator, TicketInformationScreen::class, ticketLambda).a())

        val eventDetailLinkBuilder = io.sentry.internal.debugmeta.c_2(19)
        // The detail link carries a {slug} placeholder in its query, like the two attendee links.
        eventDetailLinkBuilder.y = "vvdeeplink://event-detail/?slug={slug}"
        val eventDetailUri = eventDetailLinkBuilder.y as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        val eventDetailLinkSpec = eventDetailLinkBuilder.x as Gd.t_2
        eventDetailLinkSpec.x = eventDetailUri
        val eventDetailLinks = listOf(U2.y_2(eventDetailLinkSpec.x))
        val eventDetailContent = EventScreenContent(
            viewModelFactory, onMemberSelected, onCreateEvent, onEditEvent, onEventSelected, onEventDetail,
            navController, onLogin, onProfile
        )
        val eventDetailLambda = L0.c_2(-2022522168, eventDetailContent, true)
        val eventDetailNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        val eventDetailDestination = V2.j(eventDetailNavigator, EventDetailScreen::class, eventDetailLambda)
        for (link in eventDetailLinks) {
            eventDetailDestination.b(link)
        }
        destinations.add(eventDetailDestination.a())

        val editEventContent = EditScreenContent(
            viewModelFactory, onMemberSelected, onEventSelected, navController, onCreateEvent, onEditEvent
        )
        val editEventLambda = L0.c_2(66802761, editEventContent, true)
        val editEventNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(editEventNavigator, EditEventScreen::class, editEventLambda).a())

        // The share screen, added last, gets only the factory, onEventSelected and navController.
        val shareEventContent = ShareEventContent(viewModelFactory, onEventSelected, navController)
        val shareEventLambda = L0.c_2(-2138839606, shareEventContent, true)
        val shareEventNavigator = provider.b(R4_2.c(V2.i_2::class.java)) as V2.i_2
        destinations.add(V2.j(shareEventNavigator, ShareEventScreen::class, shareEventLambda).a())
    }
}
