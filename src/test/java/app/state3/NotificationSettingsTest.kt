package app.state3

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import kotlinx.coroutines.runBlocking
import notifications.settings.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** Job 15: the five notification switches load, one is flipped, and the backend keeps it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationSettingsTest : BackendTest() {

    private fun loaded(): StateViewModel = runBlocking {
        StateViewModel().also { RefreshAction(it)() }
    }

    @Test
    fun turningPushOffIsShownAndKeptByTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }

        val viewModel = loaded()
        assertEquals(Snapshot(true, true, true, true, true), viewModel.store.value.notificationSettingViewEntity)

        runBlocking { PushSettingCoroutine(viewModel)() }
        assertEquals(Snapshot(false, true, true, true, true), viewModel.store.value.notificationSettingViewEntity)
        assertEquals(false, viewModel.store.value.isSettingChangingLoading)

        assertEquals(Snapshot(false, true, true, true, true), loaded().store.value.notificationSettingViewEntity)
    }
}
