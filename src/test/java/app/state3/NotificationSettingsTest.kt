/*
 * Tests the notification switches' StateViewModel against the backend in three ways: by calling
 * its load and flip actions directly, through the settings scaffold in Compose, and offline.
 * loaded() builds a new view model and runs RefreshAction on it, so each call reads the backend
 * afresh and shows what was stored. Snapshot holds the five switch flags, all true for a new user.
 * The UI test registers both view models with Koin so the scaffold's screens use the instances the
 * test reads.
 */
package app.state3

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.navigation5.Dialog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notifications.settings.Snapshot
import app.core2.ScreenScaffold
import app.ui.screen2.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.awaitIdleOnMain
import org.robolectric.annotation.Config

/** The five notification switches load, one is flipped, and the backend keeps it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationSettingsTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Blocks until RefreshAction returns, so the model it hands back already holds the loaded
     * snapshot.
     */
    private fun loaded(): StateViewModel = runBlocking {
        StateViewModel().also { RefreshAction(it)() }
    }

    @Test
    fun turningPushOffIsShownAndKeptByTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana")
        // Signs in through AccountRepository before any view model is made.
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }

        val viewModel = loaded()
        assertEquals(Snapshot(true, true, true, true, true), viewModel.store.value.notificationSettingViewEntity)

        // Flips the first flag. The model's snapshot changes and its setting-change loading flag
        // ends false.
        runBlocking { PushSettingCoroutine(viewModel)() }
        assertEquals(Snapshot(false, true, true, true, true), viewModel.store.value.notificationSettingViewEntity)
        assertEquals(false, viewModel.store.value.isSettingChangingLoading)

        // A separately loaded model also shows the first flag off, so the change reached the
        // backend.
        assertEquals(Snapshot(false, true, true, true, true), loaded().store.value.notificationSettingViewEntity)
    }

    @Test
    fun theSettingsRowOpensTheSwitchesAndEachFlipsItsOwnSetting() {
        server.addUser("ana@example.org", "secret-1", "ana")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }
        val settings = SettingsViewModel()
        val switches = StateViewModel()
        // Each view model lookup for these two types then returns the test's instances, so the
        // test reads the same state the screens change.
        loadKoinModules(module {
            viewModel { settings }
            viewModel { switches }
        })
        // A do-nothing composable body, wrapped with rememberComposableLambda for the scaffold's
        // third argument.
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent {
            ScreenScaffold(null, null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}, {}, {})
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The row may be off screen, so it is scrolled to before the click.
        composeRule.onNodeWithText(context.getString(R.string.notifications)).performScrollTo().performClick()
        // A non-null snapshot means the switches have loaded.
        composeRule.waitUntil(10_000) { switches.store.value.notificationSettingViewEntity != null }

        composeRule.onNodeWithText(context.getString(R.string.notification_chat_notification)).performClick()
        // Each tap is checked on its own flag before the next tap.
        composeRule.waitUntil(10_000) { switches.store.value.notificationSettingViewEntity?.chatNotificationEnabled == false }
        composeRule.onNodeWithText(context.getString(R.string.notification_event_notification)).performClick()
        composeRule.waitUntil(10_000) { switches.store.value.notificationSettingViewEntity?.eventNotificationEnabled == false }

        // A fresh load shows exactly two flags off, matching the two switches tapped, with the
        // rest still on.
        assertEquals(Snapshot(true, false, true, false, true), loaded().store.value.notificationSettingViewEntity)
        // Both models are awaited so their remaining main-thread work ends within the test.
        settings.awaitIdleOnMain()
        switches.awaitIdleOnMain()
    }

    /** Offline, the switches' failed load shows as a dialog, and its button loads again. */
    @Test
    fun aLoadWithoutAConnectionShowsADialogWhoseButtonLoadsAgain() = runBlocking {
        // The server is stopped before any load, so every request fails.
        server.stop()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // An unlimited buffer means trySend from the dialog callback succeeds whenever it runs.
        val dialogs = Channel<Dialog?>(Channel.UNLIMITED)
        var confirm: (() -> Unit)? = null
        // Launched in the test's runBlocking scope. Its callbacks push dialogs into the channel
        // and keep the confirm action.
        val effect = launch { SettingsLoadCoroutine(StateViewModel(), { dialogs.trySend(it) }, context, { confirm = it }, {}, {}, {})() }

        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }?.title)
        // Running confirm starts another load, which fails the same way and sends a second dialog
        // with the same title.
        confirm!!()
        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }?.title)
        // runBlocking waits for its children, so the launched effect is cancelled in case it is
        // still running.
        effect.cancel()
    }
}
