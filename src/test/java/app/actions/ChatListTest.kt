package app.actions

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.chat2.MessageInformationViewEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.di2.getModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.pullDown
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** The chat list shows each conversation with its peer and last message, and a pull refreshes it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChatListTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun theListShowsTheLastMessageOfEachConversation() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        server.addUser("cleo@example.org", "secret-1", "cleo")
        server.sendMessage("ben", "ana", "hello")
        server.sendMessage("ana", "ben", "hi ben")
        server.sendMessage("cleo", "ana", "match tonight?")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }

        val viewModel = SearchViewModel()
        viewModel.setLoading(false)
        val state = runBlocking { withTimeout(10_000) { viewModel.store.first { it.chats != null } } }

        val rows = state.chats!!.messageInformationSolmeNia.map { it as MessageInformationViewEntity }
        assertEquals(listOf("match tonight?", "hi ben"), rows.map { it.lastMessage.text })
        assertEquals(false, state.isInformationFetcherLoading)
    }

    /** From the start: the chat list tab shows the conversations under its search field, and pulling the list down fetches a message sent meanwhile. */
    @Test
    fun theChatListTabShowsTheConversationsAndAPullRefreshesThem() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        server.sendMessage("ben", "ana", "hello")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.click("ChatList") }
            // The search field is labelled with the search hint (2131952238), not the cancel text.
            assertTrue(scenario.runUntil { "hello" in it.texts() && it.getString(2131952238) in it.texts() })
            server.sendMessage("ben", "ana", "match tonight?")
            scenario.onActivity { it.pullDown("hello") }
            assertTrue(scenario.runUntil { "match tonight?" in it.texts() })
        }
    }

    /** From the start, offline: the chat list tab shows its failed load as a dialog with the error's title. */
    @Test
    fun theChatListTabWithoutAConnectionShowsTheErrorDialog() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            server.stop()
            scenario.onActivity { it.click("ChatList") }
            assertTrue(scenario.runUntil { it.getString(2131952767) in it.texts() })
        }
    }
}
