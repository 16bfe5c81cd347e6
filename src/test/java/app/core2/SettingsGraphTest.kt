package app.core2

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.screen2.SettingsViewModel
import emailflow.EmailViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import profile.edit.ProfileViewModel

/** Through the settings destination: its home opens, the change-password row opens that screen, and its "forgot password" the reset request. */
@RunWith(AndroidJUnit4::class)
// A phone's height, so that the change-password screen's last button is on it.
@Config(application = Application::class, qualifiers = "h800dp")
class SettingsGraphTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theChangePasswordRowOpensItsScreenAndItsForgotPasswordTheResetRequest() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val settings = SettingsViewModel()
        val profile = ProfileViewModel()
        loadKoinModules(module {
            viewModel { settings }
            viewModel { profile }
            viewModel { EmailViewModel() }
        })
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent {
            ScreenScaffold(null, null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}, {}, {})
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        composeRule.onNodeWithText(context.getString(R.string.change_password)).performScrollTo().performClick()
        // The screen enters through the NavHost's transition; its form gives way to the loader until the e-mail is loaded.
        composeRule.waitUntil(10_000) { profile.store.value.run { emailEditText.isNotEmpty() && !isInformationFetcherLoading } }
        // Its "forgot password" opens the reset request.
        composeRule.onNodeWithText(context.getString(R.string.forgot_password)).performClick()
        composeRule.waitUntil(10_000) { runCatching { composeRule.onNodeWithText(context.getString(2131952247)).assertIsDisplayed() }.isSuccess }
        // The settings home's own load (Stripe status, app version) ends before the backend stops.
        settings.awaitIdleOnMain()
    }
}
