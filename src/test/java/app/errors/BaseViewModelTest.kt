/*
 * Starts Koin with only the dependencies module and stops it after each test, so the global
 * context does not carry over between tests. The single test subscribes before sending and expects
 * the sent value back within five seconds.
 */
package app.errors

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.DependenciesModule
import app.di2.module
import app.orientation.StoryShareItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** The view models' event channel runs on the app's io dispatcher from Koin. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BaseViewModelTest {

    @Before
    fun startDependencies() {
        startKoin { modules(DependenciesModule().module) }
    }

    @After
    fun stopDependencies() {
        // Without this, the next startKoin would fail, because Koin rejects a second start of the
        // global context.
        stopKoin()
    }

    @Test
    fun anEventReachesTheScreenThatCollects() = runBlocking {
        val viewModel = StoryShareItem()
        // The screen collects first: an event sent while nothing collects is dropped.
        val received = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { viewModel.events.first() } }
        viewModel.sendEvent("saved")
        assertEquals("saved", received.await())
    }
}
