package app.alerts

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.SearchRepository
import app.hobby.HobbyInformationViewEntity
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

/** Job 45: the hobbies list shows the user's hobbies from the backend; one can be removed. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HobbiesListTest : BackendTest() {

    @Test
    fun theUsersHobbiesAreListed() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val hobbies = get<SearchRepository>(SearchRepository::class.java)
        hobbies.search("Padel", "\uD83C\uDFBE").getOrThrow()
        hobbies.search("Chess", "\u265F").getOrThrow()

        val viewModel = AlertViewModel()
        viewModel.setLoading(false)
        withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        val shown = viewModel.state.value
        assertEquals(listOf(false, false), listOf(shown.isRefreshing, shown.isInformationFetcherLoading))
        assertEquals(listOf("Padel", "Chess"), shown.hobbiesInformationViewEntity!!.hobbies.map { (it as HobbyInformationViewEntity).name })

        // Removing one drops it on the server and from the list.
        viewModel.removeHobby(shown.hobbiesInformationViewEntity!!.hobbies.first() as HobbyInformationViewEntity)
        withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        assertEquals(listOf("Chess"), viewModel.state.value.hobbiesInformationViewEntity!!.hobbies.map { (it as HobbyInformationViewEntity).name })
        assertEquals(1, AlertViewModel().repository.value.fetchHobbies().getOrThrow().hobbies.size)
    }
}
