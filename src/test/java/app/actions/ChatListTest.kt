package app.actions

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.chat2.MessageInformationViewEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** Job 31: the chat list shows each conversation with its peer and last message. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChatListTest : BackendTest() {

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
}
