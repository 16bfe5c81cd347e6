package app.notifications

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.api.ProfileApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config
import skill.remote.Provider

/** Job 16: the notification center shows a notification the backend made when someone followed the user. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationCenterTest : BackendTest() {

    private fun logIn(email: String) = runBlocking {
        get<AccountRepository>(AccountRepository::class.java).registerDevice(email, "secret-1").getOrThrow()
    }

    @Test
    fun aNewFollowerShowsUpOnTheFirstPage() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        logIn("ben@example.org")
        runBlocking { get<ProfileApi>(ProfileApi::class.java).followUser("ana") }
        logIn("ana@example.org")

        val viewModel = NotificationsViewModel(get(Provider::class.java))
        runBlocking { viewModel.MarkAllReadContinuation() }

        val state = viewModel.state.value
        assertEquals(false, state.isLoading)
        val items = state.notifications.getValue(1).items
        assertEquals(listOf("follow"), items.map { it.type })
        assertEquals("profile", items[0].page)
        assertEquals("ben", items[0].slug)
    }
}
