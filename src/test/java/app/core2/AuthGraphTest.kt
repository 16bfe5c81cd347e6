package app.core2

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatch.AuthViewModel
import org.junit.Rule
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** Through the authentication destination: its graph builds and opens at the email screen, ready to continue. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthGraphTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theAuthGraphOpensAtTheEmailScreen() {
        // The email screen's view model, as the app's module registers it.
        loadKoinModules(module { viewModel { AuthViewModel() } })
        // The status-bar slot, as the shell's composable lambda holds it: a block taking the composer.
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent { ListScreen(null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        composeRule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ana@example.org")
        composeRule.onNodeWithText(context.getString(2131951788)).assertIsEnabled()
    }
}
