/*
 * Seeds the backend with two users and one experience that ana creates through the repository,
 * then reads the list through NotificationSettingsViewModel as (title, editable) pairs. The first
 * test reads it under ana's session, the second under bob's with incomingUsername set to ana, and
 * expects the same experience as not editable.
 */
package app.ui.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import brivolor.repository.BrivoLorRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** The professional experiences list, the user's own (editable) or another user's (read only). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ExperiencesListTest : BackendTest() {

    /** Ana's one experience, then bob signed in. */
    private fun anasExperience() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        // The experience is created under ana's session, and that session is still the current one
        // when this returns, which the first test relies on.
        logInAs("ana@example.org")
        get<BrivoLorRepository>(BrivoLorRepository::class.java).createExperience(emptyList(), "Coach", "City Gym",
            "2023-01-01", "2024-06-01", BrivoLorType.GYM, "https://gym.example", "Youth football").getOrThrow()
    }

    /** Loads the list as the screen does on first show; returns (title, editable) of each item. */
    private fun load(viewModel: NotificationSettingsViewModel): List<Pair<String, Boolean>> = runBlocking {
        viewModel.setLoading(false)
        // Whatever setLoading launched on viewModelScope is awaited by joining each child of the
        // scope's Job; withTimeout fails the test after 10 000 ms instead of letting it hang.
        withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        // Checked after the wait, so a list read while loading is still true fails here rather
        // than as a wrong list.
        assertEquals(false, viewModel.state.value.isInformationFetcherLoading)
        viewModel.state.value.data!!.experiences.map { it.title to it.isEditable }
    }

    @Test
    fun myOwnExperiencesAreListedForEditing() {
        anasExperience()
        assertEquals(listOf("Coach" to true), load(NotificationSettingsViewModel()))
    }

    @Test
    fun anotherUsersExperiencesAreReadOnly() {
        anasExperience()
        runBlocking { logInAs("bob@example.org") }
        val viewModel = NotificationSettingsViewModel()
        // Set before load, so the fetch asks for ana's experiences while bob holds the session.
        viewModel.updateState(viewModel.state.value.copy(incomingUsername = "ana"))
        assertEquals(listOf("Coach" to false), load(viewModel))
    }
}
