package settings.ui

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.navigation5.Dialog
import app.ui.screen2.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import sync.SyncService

/** The settings home's log-out and close-account rows ask first, and confirming ends the session or closes the account. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SettingsLogoutTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private var dialog: Dialog? = null
    private var confirm: (() -> Unit)? = null
    private var splashOpened = false

    /** Shows the settings home to ana, signed in, once its first load (the Stripe flag and the app version) has ended. */
    private fun showSettings() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = SettingsViewModel()
        composeRule.setContent {
            SettingsContent(
                viewModel, {}, {}, {}, {}, {}, {}, {}, {}, {},
                openSplashScreen = { splashOpened = true },
                openDialogScreen = { dialog = it },
                dialogConfirmButtonAction = { confirm = it },
                dialogDismissButtonAction = {},
                showSnackBar = {}
            )
        }
        // The load ends before the session does; it ends with a copy of the state, which would drop a panel's state set before it.
        composeRule.waitUntil(10_000) { viewModel.store.value.appVersion != null }
    }

    /** Waits for the screen's question, answers it with its confirm action, and waits for the splash. */
    private fun confirmTheQuestion(check: (Dialog) -> Unit) {
        composeRule.waitUntil(10_000) { dialog != null && confirm != null }
        check(dialog!!)
        composeRule.runOnIdle { confirm!!() }
        composeRule.waitUntil(10_000) { splashOpened }
    }

    @Test
    fun theLogoutRowAsksThenConfirmingClearsTheSessionAndOpensTheSplash() {
        showSettings()
        // Its footer shows the installed version, the one the start's health check compares.
        composeRule.onNodeWithText(context.getString(R.string.version_x, "1.0.0")).performScrollTo()
        composeRule.onNodeWithText(context.getString(R.string.logout_new)).performScrollTo().performClick()

        val session = { runBlocking { get<SyncService>(SyncService::class.java).accessTokenFlow.first() } }
        assertNotNull(session())
        confirmTheQuestion {
            assertEquals(context.getString(2131951947), it.title)
            assertEquals(context.getString(2131951948), it.description)
        }
        assertNull(session())
    }

    /** The close-account row opens its panel; the typed username and the confirmation close the account. */
    @Test
    fun theCloseAccountPanelTakesTheUsernameAndConfirmingClosesTheAccount() {
        showSettings()
        composeRule.onNodeWithText(context.getString(R.string.close_account)).performScrollTo().performClick()
        composeRule.onNode(hasSetTextAction()).performScrollTo().performTextInput("ana")
        composeRule.onNodeWithText(context.getString(R.string.generic_connect)).performScrollTo().performClick()

        confirmTheQuestion { assertEquals(context.getString(R.string.are_you_sure_you_want_to_close_your_account), it.description) }
        assertTrue(runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").isFailure })
    }
}
