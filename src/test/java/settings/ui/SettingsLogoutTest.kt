package settings.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.Dialog
import app.ui.screen2.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import sync.SyncService

/** Jobs 10 and 12: the settings home's log-out row asks first, and confirming ends the session. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SettingsLogoutTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theLogoutRowAsksThenConfirmingClearsTheSessionAndOpensTheSplash() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        var dialog: Dialog? = null
        var confirm: (() -> Unit)? = null
        var splashOpened = false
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
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The screen's first load (the Stripe flag and the app version) ends before the session does.
        composeRule.waitUntil(10_000) { viewModel.store.value.appVersion != null }
        // Its footer shows the installed version, the one the start's health check compares.
        composeRule.onNodeWithText(context.getString(R.string.version_x, "1.0.0")).performScrollTo()
        composeRule.onNodeWithText(context.getString(R.string.logout_new)).performScrollTo().performClick()

        composeRule.waitUntil(10_000) { dialog != null && confirm != null }
        assertEquals(context.getString(2131951947), dialog!!.title)
        assertEquals(context.getString(2131951948), dialog!!.description)

        val session = { runBlocking { get<SyncService>(SyncService::class.java).accessTokenFlow.first() } }
        assertNotNull(session())
        composeRule.runOnIdle { confirm!!() }
        composeRule.waitUntil(10_000) { splashOpened }
        assertNull(session())
    }
}
