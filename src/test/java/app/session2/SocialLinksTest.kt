package app.session2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.links.ContextAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 44: the four social handles typed on the screen are saved and load again without their "@".
 * The screen's load and submit actions (ScreenStartCollector, SubmitJob) are not in the build yet,
 * so this makes their repository calls on the view model's repository.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SocialLinksTest : BackendTest() {

    @Test
    fun typedHandlesAreSavedAndLoadAgainWithoutTheirAt() {
        server.addUser("ana@example.org", "secret-1", "ana")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }

        val viewModel = SessionViewModel()
        listOf("@ana.ig", "ana.fb", "@ana_yt", "@ana_x").forEachIndexed { kind, handle -> StateUpdater(viewModel, kind)(handle) }
        val typed = viewModel.store.value
        assertEquals(true, runBlocking {
            viewModel.repository.value.submitCheckIn(
                typed.instagramIdEditTextText, typed.facebookIdEditTextText, typed.youtubeIdEditTextText, typed.twitterIdEditTextText,
            ).getOrThrow()
        })

        val loaded = runBlocking { SessionViewModel().repository.value.fetchOnboarding().getOrThrow() }
        assertEquals(listOf("ana.ig", "ana.fb", "ana_yt", "ana_x"), listOf(loaded.instagram, loaded.facebook, loaded.youtube, loaded.twitter))
    }

    /** My profile's Instagram, YouTube, Facebook and Twitter buttons (ContextAction 1 to 4) open the saved handles' profiles. */
    @Test
    fun theProfilesSocialButtonsOpenTheHandlesProfiles() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val opened = listOf("ana.ig", "ana_yt", "ana.fb", "ana_x").mapIndexed { index, handle ->
            ContextAction(app, index + 1)(handle)
            shadowOf(app).nextStartedActivity.data.toString()
        }
        assertEquals(listOf("http://instagram.com/_u/ana.ig", "https://www.youtube.com/@ana_yt", "fb://facewebmodal/f?href=ana.fb", "twitter://user?screen_name=ana_x"), opened)
    }
}
