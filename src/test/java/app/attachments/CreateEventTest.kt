package app.attachments

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.auth.AuthenticationRepository
import app.data.payment.PaymentRepository
import app.data.profile.ProfileRepository
import app.data.skills.SkillsRepository
import app.editor.FollowingsViewModel
import app.editor.loadFollowings
import app.entity.FileInformationViewEntity
import app.event.create.NavigateBackEvent
import app.event.create.NavigateToEvents
import app.events.EventTypeInformationViewEntity
import app.events5.EventRepository
import app.geo.MapRepository
import app.navigation5.Dialog
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import profile.photo.FileRepository
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.enabled
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import app.di2.getModule
import org.lannera.viwin.di.ApplicationModule

/** The organiser fills in the create-event wizard and submits; the backend then lists the event. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CreateEventTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    private fun newViewModel() = EventCreateViewModel(
        get(EventRepository::class.java), get(FileRepository::class.java), get(AuthenticationRepository::class.java),
        get(ProfileRepository::class.java), get(SkillsRepository::class.java), get(MapRepository::class.java),
        get(PaymentRepository::class.java)
    )

    /** The paid type needs a connected Stripe account: without one the type step shows how fees work, with one it goes on. */
    @Test
    fun thePaidTypeNeedsAConnectedStripeAccount() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = newViewModel()
        viewModel.emit(viewModel.store.value.copy(selectedEventType = EventTypeInformationViewEntity(EventType.PAID, 0, 0, 0)))
        viewModel.onNextClicked().join()
        assertTrue(viewModel.store.value.showHowFeeWorks)

        server.setStripeConnected("ana")
        val back = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first { it == NavigateBackEvent } }
        viewModel.onNextClicked()
        withTimeout(10_000) { back.await() }
        Unit
    }

    @Test
    fun theWizardsEventIsCreatedOnTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.setStripeConnected("ana")
        logInAs("ana@example.org")
        val viewModel = newViewModel()
        val photo = File.createTempFile("cover", ".png").apply {
            deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }

        // Step one: title, about, the event's main skill and its type (paid).
        viewModel.setTitle("Evening five a side")
        viewModel.setDescription("Bring boots, all levels.")
        val skill = runBlocking { viewModel.skillsRepository.fetchAuthState().getOrThrow().skills.first() }
        viewModel.onSkillSelected(skill)
        viewModel.emit(viewModel.store.value.copy(selectedEventType = EventTypeInformationViewEntity(EventType.PAID, 0, 0, 0)))
        // Step two: the ticket price (its fee is looked up), date and times, place, capacity and a photo picked from the gallery.
        viewModel.onPriceChanged("15")
        runBlocking { withTimeout(10_000) { viewModel.store.first { it.feeInformationViewEntity != null && it.secondStepNextButtonIsLoading } } }
        viewModel.setDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2))
        viewModel.setStartTime("18", "00", true)
        viewModel.setEndTime("20", "00", true)
        // A place with no address near it (the map hands back the point itself) is where the event is.
        runBlocking { LoadLocationAddress(viewModel, 51.3397, 12.3731)() }
        viewModel.emit(viewModel.store.value.copy(
            rawEventCapacity = EventCapacityType.UNLIMITED.capacity,
            fileInformationSolmeNia = listOf(FileInformationViewEntity(null, photo, null, Uri.fromFile(photo), false, false, false, false, false))
        ))
        assertTrue(viewModel.isFormValid() && viewModel.isSecondStepValid())

        // A photo that can't be uploaded stops the submit: no event is sent, and the error offers to submit again.
        val photos = viewModel.store.value.fileInformationSolmeNia
        val missing = File(photo.parentFile, "missing-" + photo.name)
        viewModel.emit(viewModel.store.value.copy(fileInformationSolmeNia = photos.map { it.copy(image = missing, uri = Uri.fromFile(missing)) }))
        val failed = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { viewModel.errors.first() }
        viewModel.submit()
        runBlocking { withTimeout(10_000) { failed.await() } }
        assertEquals(false, viewModel.store.value.submitLoadingState)
        assertTrue(synchronized(server.store) { server.store.events.isEmpty() })
        // The photo doesn't show as done: its remove button is back.
        assertEquals(false, viewModel.store.value.fileInformationSolmeNia.single().uploadingFinished)
        viewModel.emit(viewModel.store.value.copy(fileInformationSolmeNia = photos))

        val navigated = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) {
            viewModel.events.first { it == NavigateToEvents }
        }
        viewModel.submit()
        runBlocking { withTimeout(10_000) { navigated.await() } }

        val listed = runBlocking { get<EventRepository>(EventRepository::class.java).fetchAllEvents().getOrThrow() }
            .eventInformationSolmeNia.single { it.title == "Evening five a side" }
        assertEquals("Bring boots, all levels.", listed.about)
        assertEquals(skill.id, listed.skillResponseModel.id)
        assertEquals(1, listed.files.size)
        assertEquals("51.3397" to "12.3731", listed.lat to listed.lng)
        assertEquals(15, listed.price)
        // Unlimited goes to the backend as no capacity: the details count a capacity as the places left.
        assertEquals(null, listed.maxCapacity)
        assertEquals(false, viewModel.store.value.submitLoadingState)
    }

    /** From the start: the create-event link opens the wizard, which goes from its first step (title, description, skill) through the event type to its last step, where the capacity screen fills the capacity. */
    @Test
    fun theWizardWalksFromItsFirstStepToItsLast() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://create-event")) }
            assertTrue(scenario.runUntil { it.getString(R.string.event_title) in it.texts() })
            scenario.onActivity { it.type("Evening match", it.getString(R.string.event_title)) }
            scenario.onActivity { it.type("Five a side, all levels.", it.getString(R.string.event_description)) }
            scenario.onActivity { it.click(it.getString(R.string.find_add_skill_section)) }
            assertTrue(scenario.runUntil { "⚽ Football" in it.texts() })
            scenario.onActivity { it.click("⚽ Football") }
            assertTrue(scenario.runUntil { it.enabled(it.getString(R.string.string_7f13026c)) })
            scenario.onActivity { it.click(it.getString(R.string.string_7f13026c)) }
            assertTrue(scenario.runUntil { "Football" in it.texts() && it.enabled(it.getString(R.string.next)) })
            scenario.onActivity { it.click(it.getString(R.string.next)) }
            assertTrue(scenario.runUntil { it.getString(R.string.event_public_event) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.event_public_event)) }
            // The picked type reaches the store through the view model's events, so next is clicked (while enabled) until it has.
            assertTrue(scenario.runUntil { "3 of 3" in it.texts() || run { if (it.enabled(it.getString(R.string.next))) it.click(it.getString(R.string.next)); false } })
            // The capacity field opens the capacity screen; a saved tier comes back into the field.
            scenario.onActivity { it.click(it.getString(R.string.event_capacity_title)) }
            assertTrue(scenario.runUntil { "Up to 25 tickets" in it.texts() })
            scenario.onActivity { it.click("Up to 25 tickets") }
            assertTrue(scenario.runUntil { it.enabled(it.getString(R.string.event_capacity_save)) })
            scenario.onActivity { it.click(it.getString(R.string.event_capacity_save)) }
            assertTrue(scenario.runUntil { "25" in it.texts() && "3 of 3" in it.texts() })
        }
    }

    /** Offline, the skill picker's failed load shows as a dialog, and its button loads again. */
    @Test
    fun theSkillPickersLoadWithoutAConnectionShowsADialogWhoseButtonLoadsAgain() = runBlocking {
        server.stop()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        var confirm: (() -> Unit)? = null
        val effect = launch { FollowingsViewModel().loadFollowings({ dialogs.trySend(it) }, context, { confirm = it }, {}, {}, {}) }

        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }.title)
        confirm!!()
        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }.title)
        effect.cancel()
    }
}
