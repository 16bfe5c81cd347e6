package app.event.edit

import android.app.Application
import android.net.Uri
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalTime
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.addEventPhoto
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import app.navigation2.EditEventScreen
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.junit.Assert.assertTrue
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.recordImageRequests
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.type
import org.lannera.viwin.ui.enabled
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.R
import app.navigation2.EventDetailScreen
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

/** Edit an event; the owner's form is filled from the backend and the saved change is held there. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EditEventTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** Hours until ten in the morning two days or so ahead: the form's one date holds both the start and the end, so the event can't cross midnight. */
    private val untilAMorning get() = 58L - LocalTime.now().hour

    @Test
    fun theLoadedEventIsChangedAndSavedOnTheBackend() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Sunday kick-about", startsInHours = untilAMorning)
        synchronized(server.store) { server.store.events.getValue(eventId.toInt()).fields.addProperty("max_capacity", 10) }

        val viewModel = EventEditViewModel()
        viewModel.initialize(eventId, ApplicationProvider.getApplicationContext(), {}, {}, {}, {})
        withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        val loaded = viewModel.store.value
        assertEquals("Sunday kick-about", loaded.titleEditText)
        assertEquals("Five a side, all levels.", loaded.aboutEventEditText)
        assertEquals("10", loaded.rawEventCapacity)

        // Clearing the form puts back the loaded event: its title with no error, and its own place.
        val ownPlace = loaded.reverseGeocodingViewEntity
        viewModel.onTitleChanged("Mon")
        viewModel.setLocation(48.1374, 11.5755).join()
        viewModel.clearForm()
        withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        assertEquals("Sunday kick-about" to -1, viewModel.store.value.let { it.titleEditText to it.titleEditTextMessage })
        assertEquals(ownPlace, viewModel.store.value.reverseGeocodingViewEntity)

        viewModel.onTitleChanged("Monday kick-about")
        viewModel.setCapacity(ApplicationProvider.getApplicationContext(), EventCapacityType.UNLIMITED.capacity)
        viewModel.onGatheringSpotDescriptionChanged("North gate")
        viewModel.setLocation(48.1374, 11.5755).join()
        viewModel.save().join()

        val saved = get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow()
        assertEquals("Monday kick-about", saved.title)
        assertEquals("North gate", saved.addressDescription)
        assertEquals("Five a side, all levels.", saved.about)
        assertEquals("48.1374", saved.lat)
        assertEquals(null, saved.maxCapacity)
        // The event's skills list its main skill once: the save sends only the sub-skills back.
        assertEquals(listOf(saved.skillInformationViewEntity.id), saved.subSkillInformationSolmeNia.map { it.id })
        assertEquals(false, viewModel.store.value.submitLoadingState)
    }

    /** Photos added while editing are uploaded on save, and another can be chosen after one; a later save keeps them (the loaded ones are sent by URL). */
    @Test
    fun addedPhotosAreUploadedAndKeptOnTheNextSave() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Sunday kick-about", startsInHours = untilAMorning)
        val photo = File.createTempFile("pitch", ".png").apply {
            deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val edit = { change: EventEditViewModel.() -> Unit ->
            val viewModel = EventEditViewModel()
            viewModel.initialize(eventId, context, {}, {}, {}, {})
            runBlocking { withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
            viewModel.change()
            runBlocking { viewModel.save().join() }
            // The saved form leaves on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
            get<EventRepository>(EventRepository::class.java).let { runBlocking { it.getEventDetails(eventId).getOrThrow() } }
        }

        val withPhotos = edit {
            attachImage(context, Uri.fromFile(photo))
            assertTrue("another photo can be chosen", store.value.addPhotoButtonIsEnabled)
            attachDocument(context, Uri.fromFile(photo))
        }
        assertEquals(1, withPhotos.fileInformationResponseModels.size)
        assertEquals(1, withPhotos.addressGallery!!.size)

        // A place between the stand-in's addresses: a save that doesn't touch it keeps it.
        synchronized(server.store) { server.store.events.getValue(eventId.toInt()).fields.addProperty("lat", "52.5200") }
        val renamed = edit {
            onTitleChanged("Monday kick-about")
            // The photos the event has show their remove buttons: no upload of theirs just finished.
            assertEquals(listOf(false, false), store.value.fileInformationSolmeNia.map { it.uploadingFinished } + store.value.addressGallery.map { it.uploadingFinished })
        }
        assertEquals("Monday kick-about", renamed.title)
        assertEquals("52.5200", renamed.lat)
        assertEquals(1, renamed.fileInformationResponseModels.size)
        assertEquals(1, renamed.addressGallery!!.size)
    }

    /** From the start: the owner's event opens in the edit form as an event screen route, with its title and its photo loaded; its capacity is set on the capacity screen, its place shows by its address, its skill is changed in the skill picker, and an end picked too early is refused: the form can't be saved. */
    @Test
    fun theEditFormOpensFromTheShellWithTheEvent() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 24)
        // The form needs a photo to be saved: only the end's time keeps it from saving.
        val photoUrl = server.addEventPhoto(eventId)
        val requested = recordImageRequests()
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EditEventScreen(eventId)) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() && photoUrl in requested })
            // The second step's capacity (none given: unlimited) opens the capacity screen, whose saved tier comes back into the form.
            scenario.onActivity { it.click(it.getString(R.string.step_two_stepper)) }
            val capacity = { activity: MainActivity -> activity.getString(R.string.event_capacity_title) + ": " }
            val unlimited = { activity: MainActivity -> capacity(activity) + activity.getString(R.string.reservation_event_unlimited) }
            assertTrue(scenario.runUntil { unlimited(it) in it.texts() })
            scenario.onActivity { it.click(unlimited(it)) }
            assertTrue(scenario.runUntil { "Up to 100 tickets" in it.texts() })
            scenario.onActivity { it.click("Up to 100 tickets") }
            assertTrue(scenario.runUntil { it.enabled(it.getString(R.string.event_capacity_save)) })
            scenario.onActivity { it.click(it.getString(R.string.event_capacity_save)) }
            assertTrue(scenario.runUntil { capacity(it) + "100" in it.texts() })
            // The place shows by its address; the skill picker's choice comes back into the form.
            assertTrue(scenario.runUntil { a -> a.texts().any { it.startsWith(a.getString(R.string.location) + ": ") && it.length > a.getString(R.string.location).length + 2 } })
            scenario.onActivity { it.click(it.getString(R.string.find_add_skill_section) + ": Football") }
            assertTrue(scenario.runUntil { "🏀 Basketball" in it.texts() })
            scenario.onActivity { it.click("🏀 Basketball") }
            assertTrue(scenario.runUntil { it.enabled(it.getString(R.string.string_7f13026c)) })
            scenario.onActivity { it.click(it.getString(R.string.string_7f13026c)) }
            assertTrue(scenario.runUntil { it.getString(R.string.find_add_skill_section) + ": Basketball" in it.texts() })
            // An end picked at the start's time of day (the picker opens at the current time) is too early.
            scenario.onActivity { a -> a.click(a.texts().filter { it.startsWith(a.getString(R.string.time) + ": ") }[1]) }
            assertTrue(scenario.runUntil { it.getString(android.R.string.ok) in it.texts() })
            scenario.onActivity { it.click(it.getString(android.R.string.ok)) }
            assertTrue(scenario.runUntil { it.getString(R.string.eventTwoHours) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.step_three_stepper)) }
            assertTrue(scenario.runUntil { it.getString(R.string.save) in it.texts() && !it.enabled(it.getString(R.string.save)) })
        }
    }

    /** From the start: an event the server doesn't know fails to load in the edit form, with the server's message. */
    @Test
    fun theEditFormShowsWhyTheEventFailedToLoad() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EditEventScreen("999")) }
            assertTrue(scenario.runUntil { "Event not found." in it.texts() })
        }
    }

    /** From the start: the owner's edit button on the event's details opens its edit form, whose save goes back to the details. */
    @Test
    fun theOwnersDetailsOpenTheEditFormWhichSavesAndCloses() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = untilAMorning)
        server.addEventPhoto(eventId)
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EventDetailScreen(eventId)) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300cf)) }
            assertTrue(scenario.runUntil { "Edit event" in it.texts() && "Evening match" in it.texts() })
            scenario.onActivity { it.type("Late match", it.getString(R.string.event_title)) }
            scenario.onActivity { it.click(it.getString(R.string.step_three_stepper)) }
            assertTrue(scenario.runUntil { it.getString(R.string.save) in it.texts() && it.enabled(it.getString(R.string.save)) })
            scenario.onActivity { it.click(it.getString(R.string.save)) }
            assertTrue(scenario.runUntil { "Edit event" !in it.texts() && it.getString(R.string.string_7f1300cf) in it.texts() })
        }
        assertEquals("Late match", runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow() }.title)
    }
}
