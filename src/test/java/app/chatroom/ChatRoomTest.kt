package app.chatroom

import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.chat.ChatDetailViewEntity
import app.socket.SocketManager
import app.socket.WebSocketManager
import app.chat2.MessageInformationViewEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config
import app.navigation5.ChatDetailScreen
import org.junit.Assert.assertTrue
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import app.di2.getModule
import org.lannera.viwin.di.ApplicationModule

/** Opening a chat room loads its messages, marking them seen is kept, and a message sent over the socket arrives. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChatRoomTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun openingARoomShowsItsMessagesAndMarksThemSeen() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        server.sendMessage("ben", "ana", "hello")
        server.sendMessage("ben", "ana", "are you in?")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }
        val manager = ChatRoomManager()
        fun lastMessage() = runBlocking { manager.fetchRemote().getOrThrow() as app.chat2.ChatListViewEntity }
            .messageInformationSolmeNia.map { it as MessageInformationViewEntity }.single()
        val roomId = lastMessage().roomId

        val room = runBlocking { manager.sendRequest(roomId).getOrThrow() as ChatDetailViewEntity }
        assertEquals(listOf("are you in?", "hello"), room.messageItemInformationSolmeNia.flatMap { it.second }.map { it.message })
        assertEquals(false, lastMessage().lastMessage.seen)

        assertEquals(true, runBlocking { manager.subscribe(roomId).getOrThrow() })
        assertEquals(true, lastMessage().lastMessage.seen)
    }

    @Test
    fun aMessageSentOverTheSocketReachesTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        server.sendMessage("ben", "ana", "hello")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }
        val manager = ChatRoomManager()
        fun lastMessage() = runBlocking { manager.fetchRemote().getOrThrow() as app.chat2.ChatListViewEntity }
            .messageInformationSolmeNia.map { it as MessageInformationViewEntity }.single()
        val roomId = lastMessage().roomId
        val socket = manager.getRoomStore() as WebSocketManager
        try {
            runBlocking {
                manager.syncSession()
                withTimeout(15_000) { while (!socket.isReady()) delay(100) }
                assertEquals(true, manager.sendMessage(roomId, "on my way").getOrThrow())
                withTimeout(10_000) { while (lastMessage().lastMessage.text != "on my way") delay(100) }
            }
            assertEquals(true, lastMessage().lastMessage.sentByMe)
        } finally {
            socket.socket?.off()
            socket.socket?.close()
        }
    }

    /** From the start: the room opens with its messages, and a typed message is sent from it. */
    @Test
    fun theRoomScreenShowsTheMessagesAndSendsATypedOne() = inRoomWithBen { scenario ->
        scenario.onActivity { it.type("on my way") }
        scenario.onActivity { it.click(it.getString(R.string.chat_room_send)) }
        assertTrue(scenario.runUntil { synchronized(server.store) { server.store.messages.any { m -> m.text == "on my way" } } })
        assertTrue(scenario.runUntil { "on my way" in it.texts() })
    }

    /**
     * A message from the other user shows live in the open room and is marked seen; after a
     * reconnect the room is joined again and each message shows once.
     */
    @Test
    fun theRoomGetsLiveMessagesOnceAcrossReconnects() = inRoomWithBen { scenario ->
        val socket = get<SocketManager>(SocketManager::class.java) as WebSocketManager
        fun idle(millis: Long) = System.currentTimeMillis().let { start -> scenario.runUntil { System.currentTimeMillis() > start + millis } }
        val roomId = synchronized(server.store) { server.store.messages.single().room }
        assertTrue(scenario.runUntil { socket.isReady() && server.chatClientsIn(roomId) > 0 })
        server.sendMessage("ben", "ana", "live one")
        assertTrue(scenario.runUntil { "live one" in it.texts() })
        assertTrue(scenario.runUntil { synchronized(server.store) { server.store.messages.all { m -> m.seen } } })

        socket.socket!!.disconnect()
        assertTrue(scenario.runUntil { server.chatClientsIn(roomId) == 0 })
        socket.socket!!.connect()
        assertTrue(scenario.runUntil { socket.socket!!.connected() && server.chatClientsIn(roomId) > 0 })
        server.sendMessage("ben", "ana", "after reconnect")
        assertTrue(scenario.runUntil { "after reconnect" in it.texts() })
        idle(500)
        scenario.onActivity { assertEquals(1, it.texts().count { text -> text == "after reconnect" }) }
    }

    /** Ana, with a "hello" from ben, opens their room from the shell and sees it. */
    private fun inRoomWithBen(steps: (ActivityScenario<MainActivity>) -> Unit) {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("ben@example.org", "secret-1", "ben")
        server.sendMessage("ben", "ana", "hello")
        logInAs("ana@example.org")
        val roomId = synchronized(server.store) { server.store.messages.single().room }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(ChatDetailScreen(roomId = roomId)) }
            assertTrue(scenario.runUntil { "hello" in it.texts() })
            steps(scenario)
        }
    }
}
