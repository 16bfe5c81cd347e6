package app.notifications

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.api.ProfileApi
import app.ui3.EventScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.robolectric.annotation.Config
import skill.remote.Provider

/** The notification center shows a notification the backend made when someone followed the user. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationCenterTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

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

    /**
     * The screen asks for the next page whenever its list is at its end, an empty one included; it
     * gets none before the first page is in (this crashed) nor after a page shorter than a full one.
     * The asks are made here as the screen makes them, so they don't race the first load.
     */
    @Test
    fun theScreenAsksForNoPageBeforeTheFirstNorAfterAShortOne() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        logIn("ben@example.org")
        runBlocking { get<ProfileApi>(ProfileApi::class.java).followUser("ana") }
        logIn("ana@example.org")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            val viewModel = NotificationsViewModel(get(Provider::class.java))
            viewModel.LoadMoreNotificationsContinuation()
            viewModel.awaitIdleOnMain()
            composeRule.setContent { EventScreen(viewModel, {}, {}, {}, {}, {}) }
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("ben started following you.").fetchSemanticsNodes().isNotEmpty() }

            viewModel.LoadMoreNotificationsContinuation()
            viewModel.awaitIdleOnMain()
            composeRule.waitForIdle()
            assertEquals(setOf(1), viewModel.state.value.notifications.keys)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
