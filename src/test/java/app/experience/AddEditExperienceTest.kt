/*
 * Checks the professional experience form both through the app shell and through
 * ExperienceViewModel alone, with results read back from the backend. settle waits until the view
 * model's scope has no running child jobs. saveAndAwaitEvent runs SaveExperiencesAction and
 * returns the first event it emits. formViewModel takes the form's view model from the current
 * back stack entry, so the test can hand it date picks and a photo that can't be tapped here. Each
 * save is then checked by loading the experience again from the resume repository.
 */
package app.experience

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.NormalScreen
import app.navigation5.ShowAddEditBrivoLor
import app.ui.state2.ExperienceCreated
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.enabled
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import org.robolectric.annotation.Config
import java.io.File

/**
 * A new professional experience with a photo is saved from the profile's form (the photo
 * uploaded first) and the form goes back to the profile; it loads again into the edit form, opened
 * from the shell, whose save holds the edit on the backend.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddEditExperienceTest : BackendTest() {

    /**
     * Loads the app's Koin module, so view models resolve their real repositories against the test
     * backend.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    private fun ExperienceViewModel.settle() = runBlocking {
        // Joins the scope's children again and again, since a finished job may have launched new
        // ones. The loop ends only when a pass finds no children, and the 10 s timeout stops a
        // scope that never empties.
        withTimeout(10_000) { while (true) { val busy = viewModelScope.coroutineContext[Job]!!.children.toList(); if (busy.isEmpty()) break; busy.forEach { it.join() } } }
    }

    private fun ExperienceViewModel.saveAndAwaitEvent(inEditMode: Boolean): Any = runBlocking {
        // Collection starts UNDISPATCHED, before the action runs, so an event emitted during the
        // save is caught.
        val event = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        // The selected id and the state are read once, here, so the action saves the form exactly
        // as it stands now.
        SaveExperiencesAction(this@saveAndAwaitEvent, inEditMode, store.value.selectedId, store.value)()
        withTimeout(10_000) { event.await() }
    }

    @Suppress("RestrictedApi")
    private fun MainActivity.formViewModel() = deepLinkHandler!!.currentBackStackEntry!!.viewModelStore.let { store -> store.keys().firstNotNullOf { store[it] as? ExperienceViewModel } }

    @Test
    fun aNewExperienceWithAPhotoIsSavedFromTheProfileAndItsEditIsHeld() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // A 64-byte temp file whose bytes run 0 through 63 is given to the form as the picked
        // photo.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // This view model is used only for its repository, which reads back what the form saved.
        val repository = ExperienceViewModel().resumeRepository.value

        openMainShell().use { scenario ->
            scenario.onActivity { it.click("Profile") }
            assertTrue(scenario.runUntil { it.getString(R.string.add_experience_button) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.add_experience_button)) }
            assertTrue(scenario.runUntil { it.getString(R.string.experience_title_field) in it.texts() })
            scenario.onActivity { it.type("Coach", it.getString(R.string.experience_title_field)) }
            scenario.onActivity { it.type("City Gym", it.getString(R.string.CompanyNameFieldTitle)) }
            // The date pickers' days can't be tapped here: the picked days go to the form as the dialogs' OK does.
            scenario.onActivity {
                // The two instants go in as the dialogs' OK would send them. The screen must show
                // them as the two month-year texts checked below.
                it.formViewModel().onDateSelected(1_677_672_000_000, isStart = true)
                it.formViewModel().onDateSelected(1_717_243_200_000, isStart = false)
                it.formViewModel().addPhoto(it, Uri.fromFile(photo))
            }
            // The button is expected to be enabled only once title, company, both dates and the
            // photo are in.
            assertTrue(scenario.runUntil { it.texts().containsAll(listOf("Coach", "City Gym", "Mar, 2023", "Jun, 2024")) && it.enabled(it.getString(R.string.add_experience_button)) })
            scenario.onActivity { it.click(it.getString(R.string.add_experience_button)) }
            // The photo is uploaded, the experience saved, and the form goes back to the profile, which lists it and stays.
            assertTrue(scenario.runUntil { it.getString(R.string.experience_saved_successfully) in it.texts() })
            // Watches for 3 s for the shell to leave the profile route or to drop the Coach entry.
            // A false result means the profile stayed open and kept listing it.
            assertFalse(scenario.runUntil(3_000) { it.deepLinkHandler!!.currentDestination?.hasRoute(NormalScreen::class) != true || "Coach" !in it.texts() })
            // single() checks that exactly one experience was saved.
            val saved = runBlocking { repository.list().getOrThrow() }.brivoLorInformationResponseModels.single()
            // The saved experience's gallery holds the one uploaded photo.
            assertEquals(1, runBlocking { repository.fetchCVData(saved.id.toString()).getOrThrow() }.experience.gallery.size)

            // The edit form loads the saved experience; its button saves the edit.
            scenario.onActivity { it.deepLinkHandler!!.navigate(ShowAddEditBrivoLor(saved.id.toString())) }
            // The edit form is filled from the backend with the saved title and company.
            assertTrue(scenario.runUntil { it.texts().containsAll(listOf("Coach", "City Gym")) })
            scenario.onActivity { it.type("Head coach", it.getString(R.string.experience_title_field)) }
            assertTrue(scenario.runUntil { "Head coach" in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.add_experience_button)) }
            // The title field disappearing shows that the form closed after saving the edit.
            assertTrue(scenario.runUntil { it.getString(R.string.experience_title_field) !in it.texts() })
            val held = runBlocking { repository.fetchCVData(saved.id.toString()).getOrThrow() }.experience
            // Only the title changed. The company, both dates (stored as year-month-day) and the
            // one photo come through the edit unchanged.
            assertEquals(listOf("Head coach", "City Gym", "2023-03-01", "2024-06-01", 1), listOf(held.title, held.company, held.startDate, held.endDate, held.gallery.size))
        }
    }

    @Test
    fun aCurrentJobIsSavedWithoutAnEndDateAndLoadsAgainAsCurrent() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val context = ApplicationProvider.getApplicationContext<Application>()

        val create = ExperienceViewModel()
        // initialize starts the form's loading, and settle waits for every job it launched before
        // the state is touched.
        create.initialize(context)
        create.settle()
        create.setState(create.store.value.copy(titleEditText = "Coach", companyNameEditText = "City Gym", startDateEditText = "Mar, 2023"))
        // With a title, a company and a start date but no end date, the form is not yet valid.
        assertEquals(false, create.isFormValid())
        // refreshHeader recomputes the derived fields. With no end date it marks the job as
        // current, disables the end date field and enables submit, as the next two checks show.
        create.refreshHeader(context)
        val typed = create.store.value
        assertEquals(true to false, typed.iAmCurrentlyWorkingHere to typed.endDateEditTextEnabled)
        assertEquals(true, typed.submitButtonIsEnabled)
        // A new experience (inEditMode false) emits ExperienceCreated as its first event.
        assertEquals(ExperienceCreated, create.saveAndAwaitEvent(inEditMode = false))
        val saved = runBlocking { create.resumeRepository.value.list().getOrThrow() }.brivoLorInformationResponseModels.single()

        val edit = ExperienceViewModel()
        // selectedId is set before initialize, so initialize loads that experience into the form.
        edit.setState(edit.store.value.copy(selectedId = saved.id.toString()))
        edit.initialize(context)
        edit.settle()
        // The reloaded experience is still current, with its end date field disabled, so a missing
        // end date keeps meaning a current job.
        assertEquals(true to false, edit.store.value.iAmCurrentlyWorkingHere to edit.store.value.endDateEditTextEnabled)
    }
}
