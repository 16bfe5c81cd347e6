package app.profile2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 33: my profile home loads the signed-in user's profile, and removing a hobby removes it on the backend. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MyProfileHomeTest : BackendTest() {

    private fun SessionViewModel.settle() = runBlocking {
        withTimeout(10_000) { while (true) { val busy = viewModelScope.coroutineContext[Job]!!.children.toList(); if (busy.isEmpty()) break; busy.forEach { it.join() } } }
    }

    @Test
    fun theProfileLoadsWithItsHobbiesAndARemovedHobbyIsGoneOnTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val hobbies = get<SearchRepository>(SearchRepository::class.java)
        runBlocking { hobbies.search("Padel", "\uD83C\uDFBE").getOrThrow(); hobbies.search("Chess", "\u265F").getOrThrow() }

        val viewModel = SessionViewModel()
        viewModel.updateLoading(false)
        viewModel.settle()
        val loaded = viewModel.store.value
        assertEquals(false, loaded.isLoading)
        val profile = loaded.myProfileDataModel!!
        assertEquals("ana", profile.profilePersonalInformation.username)
        assertEquals("Ana", profile.profilePersonalInformation.firstName)
        assertEquals(listOf("Padel", "Chess"), profile.profileInformation.hobbies.map { it.name })

        viewModel.loadItems(profile.profileInformation.hobbies.first { it.name == "Padel" })
        viewModel.settle()

        val shown = viewModel.store.value.myProfileDataModel!!.profileInformation.hobbies
        assertEquals(listOf("Chess" to false), shown.map { it.name to it.isLoading })
        val held = runBlocking { SessionViewModel().repository5.value.syncFavorites().getOrThrow() }
        assertEquals(listOf("Chess"), held.profileInformation.hobbies.map { it.name })
    }
}
