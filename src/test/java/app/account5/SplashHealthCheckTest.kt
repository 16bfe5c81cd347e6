/*
 * Checks the application health result that the account repository builds from the test server's
 * maintenance flag and versions. Each test sets server fields and then runs the check. The last
 * test signs in, stops the server and reads the account view model's first event.
 */
package app.account5

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation4.Error
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState

/** The splash screen's health check against the versions and maintenance flag the backend gives. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SplashHealthCheckTest : BackendTest() {

    /**
     * A fresh view model is built on every call; getOrThrow makes a failed request fail the test
     * rather than yield a state.
     */
    private fun check() = runBlocking { AccountViewModel().accountRepository.checkApplicationHealth().getOrThrow() }

    @Test
    fun theAppStartsWhenItsVersionIsSupported() {
        // With the server's version settings untouched, the app may start.
        assertEquals(ApplicationState.EVERYTHING_IS_OK, check().applicationState)
    }

    @Test
    fun maintenanceComesBeforeAnyUpdate() {
        server.underMaintenance = true
        // The minimum version is set as well, so this test shows that the maintenance break wins
        // over a forced update.
        server.minimumForceVersion = "9.0.0"
        val health = check()
        assertEquals(ApplicationState.MAINTENANCE_BREAK, health.applicationState)
        // The maintenance screen shows the backend's message, its only text.
        assertEquals(server.maintenanceMessage, health.maintenanceMessage)
    }

    @Test
    fun anOlderVersionThanTheMinimumMustUpdate() {
        server.minimumForceVersion = "1.0.1"
        server.latestSupportedVersion = "2.0.0"
        assertEquals(ApplicationState.FORCE_UPDATE_TO_NEW_VERSION, check().applicationState)
    }

    @Test
    fun aMinimumWithOneMorePartThanTheAppsVersionMustUpdate() {
        // The extra trailing part alone has to make the minimum count as newer.
        server.minimumForceVersion = "1.0.0.1"
        assertEquals(ApplicationState.FORCE_UPDATE_TO_NEW_VERSION, check().applicationState)
    }

    @Test
    fun anOlderVersionThanTheLatestIsOfferedAnUpdate() {
        // Only the latest version is raised, so the update is offered, not forced.
        server.latestSupportedVersion = "1.2.0"
        assertEquals(ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION, check().applicationState)
    }

    /** The splash shows the profile sync's failure (offline) as a dialog whose button retries. */
    @Test
    fun aProfileSyncWithoutAConnectionShowsARetryDialog() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // The server stops after sign-in, so tokens are stored but the profile sync cannot reach
        // the server.
        server.stop()
        val viewModel = AccountViewModel()
        // UNDISPATCHED subscribes to events before refreshStatus runs, so an event sent at once is
        // not missed; the wait ends after 10 seconds.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        viewModel.refreshStatus()
        // The cast fails the test if the first event is not an Error.
        val error = event.await() as Error
        assertEquals(2131952767, error.title)
        assertNotNull(error.confirmFunction)
    }
}
