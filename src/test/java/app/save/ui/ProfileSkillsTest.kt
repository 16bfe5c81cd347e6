/*
 * Tests the profile skills save flow. loadedViewModel() fetches the skills through the view
 * model's saveRepository and puts them in the store. The test sets isSelected on the loaded items
 * in place, and saveAndAwaitEvent() clicks save and returns the first event. A freshly loaded view
 * model then shows what the backend kept. The offline test runs SaveFlowEffect and collects its
 * dialogs in a channel.
 */
package app.save.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.DialogInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import settings.state.ErrorViewState
import settings.state.SuccessViewState

/**
 * The skills picked on the profile skills screen are saved and load again as selected.
 * The save tests load through the view model's repository and mark the picks on the loaded list.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileSkillsTest : BackendTest() {

    private fun SaveViewModel.saveAndAwaitEvent(): Any = runBlocking {
        // Started undispatched, so the collector is subscribed before saveButtonClicked emits.
        val event = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        saveButtonClicked()
        withTimeout(10_000) { event.await() }
    }

    private fun loadedViewModel(): SaveViewModel = SaveViewModel().apply {
        // Blocks on the repository load, and getOrThrow fails the test on an error result.
        setState(store.value.copy(skillsViewEntity = runBlocking { saveRepository.loadOrders().getOrThrow() }))
    }

    @Test
    fun pickedSkillsAreSavedAndLoadAgainAsSelected() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")

        val viewModel = loadedViewModel()
        val skills = viewModel.store.value.skillsViewEntity!!.skills
        assertTrue(skills.none { it.isSelected })
        // The picks are made by changing the loaded items themselves, and the save reads them from
        // the store.
        skills.filter { it.name == "Tennis" || it.name == "Climbing" }.forEach { it.isSelected = true }

        assertEquals(SuccessViewState, viewModel.saveAndAwaitEvent())
        assertEquals(false, viewModel.store.value.isSubmitLoading)

        val reloaded = loadedViewModel().store.value.skillsViewEntity!!.skills
        assertEquals(listOf("Tennis", "Climbing"), reloaded.filter { it.isSelected }.map { it.name })
    }

    @Test
    fun savingWithNoSkillPickedShowsAnErrorAndKeepsTheSavedSkills() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val first = loadedViewModel()
        // A first save stores Yoga, so the failing save below has a saved pick to keep.
        first.store.value.skillsViewEntity!!.skills.first { it.name == "Yoga" }.isSelected = true
        assertEquals(SuccessViewState, first.saveAndAwaitEvent())

        val viewModel = loadedViewModel()
        viewModel.store.value.skillsViewEntity!!.skills.forEach { it.isSelected = false }
        // With nothing selected, the save emits an ErrorViewState, and the reload below still
        // shows only Yoga selected.
        assertTrue(viewModel.saveAndAwaitEvent() is ErrorViewState)
        assertEquals(false, viewModel.store.value.isSubmitLoading)

        val reloaded = loadedViewModel().store.value.skillsViewEntity!!.skills
        assertEquals(listOf("Yoga"), reloaded.filter { it.isSelected }.map { it.name })
    }

    /** Offline, the screen's failed load of the skills shows as a dialog, and its button loads again. */
    @Test
    fun aLoadWithoutAConnectionShowsADialogWhoseButtonLoadsAgain() = runBlocking {
        server.stop()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dialogs = Channel<DialogInfo>(Channel.UNLIMITED)
        var confirm: (() -> Unit)? = null
        // The new SaveViewModel's load fails because the server is stopped. The effect's fourth
        // callback stores the retry action in confirm.
        val effect = launch { SaveFlowEffect(SaveViewModel(), { dialogs.trySend(it) }, context, { confirm = it }, {}, {}, {}) }

        assertEquals(context.getString(2131952267), withTimeout(10_000) { dialogs.receive() }.title)
        // Calling the stored action loads again, and with the server still down the same dialog
        // title is received a second time.
        confirm!!()
        assertEquals(context.getString(2131952267), withTimeout(10_000) { dialogs.receive() }.title)
        effect.cancel()
    }
}
