package app.invites

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** The first load's loader; an unblock that fails offline puts the row back (the list and the unblock: BlockedUsersScreenTest). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BlockedUsersTest : BackendTest() {

    /** The first load raises the loading flag, which the screen shows as its loader, until the list comes. */
    @Test
    fun theFirstLoadShowsTheLoaderUntilTheListComes() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = InviteViewModel()
        val loading = mutableListOf<Boolean>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.store.collect { loading.add(it.isLoading) } }
        viewModel.setLoading(false)
        viewModel.awaitIdleOnMain()
        collecting.cancel()
        assertEquals(listOf(false, true, false), loading)
        assertEquals(emptyList<Any>(), viewModel.store.value.blockList!!.blockedUserInformationSolmeNia)
    }

    /** Offline, a failed unblock puts the row back and shows as a dialog with the error's title. */
    @Test
    fun anUnblockWithoutAConnectionShowsTheErrorDialog() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val viewModel = InviteViewModel()
        viewModel.inviteRepository.value.deleteItem("bob").getOrThrow()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        // The screen's effect loads the list and collects the view model's events and errors.
        val effect = launch(start = CoroutineStart.UNDISPATCHED) { InviteStartAction(viewModel, { dialogs.trySend(it) }, context, {}, {}, {}, {})(this) }
        viewModel.awaitIdleOnMain()

        server.stop()
        SendInvitesAction(viewModel, viewModel.store.value.blockList!!.blockedUserInformationSolmeNia.single(), context).invoke(this)
        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }.title)
        assertEquals(listOf("bob"), viewModel.store.value.blockList!!.blockedUserInformationSolmeNia.map { it.username })
        effect.cancel()
    }
}
