/*
 * Exercises sign-in against the test server, through the view model and through the sign-in
 * screens. The logIn helper puts an e-mail and password into the view model's state, subscribes to
 * its events, runs the e-mail validation coroutine and returns the first event. The other tests
 * then read the server's store, under its lock, to check the devices and tokens the sign-in
 * leaves. Later calls go through AccountRepository, which must renew a rejected access token once
 * and sign out when the renewal is refused.
 */
package app.actions2

import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.continuations.AccountApi
import app.di2.getModule
import app.navigation5.NormalScreen
import device.DeviceInfoSource
import device.DeviceInformationStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import login.state.LoginState
import login.state.ServerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openLogin
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.type
import org.lannera.viwin.ui.FirebaseManagementService
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import sync.SyncService

/** Log in with e-mail and password; later calls carry the stored token, renewed on a 401. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LogInTest : BackendTest() {

    /**
     * The subscription starts UNDISPATCHED before validation runs, so the result event is caught;
     * the button's loading flag must already be off when validation returns.
     */
    private fun logIn(password: String): Any = runBlocking {
        val viewModel = SignInViewModel()
        viewModel.emit(LoginState(false, false, -1, -1, "ana@example.org", password))
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        EmailValidationCoroutine(viewModel).invoke()
        assertEquals(false, viewModel.store.value.loginButtonIsLoading)
        event.await()
    }

    /**
     * Loads the application module, so the screens resolve the app's own dependencies.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    /** Through the sign-in screens: the password typed on the log-in screen signs in, the app goes on to the main shell, and the profile loads with the new token. */
    @Test
    fun theLogInScreenSignsInAndTheProfileLoadsWithTheToken() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // single() also asserts the server holds exactly one user.
        val ana = synchronized(server.store) { server.store.users.values.single() }
        // The device count is read before the screen sign-in so the test can check that exactly
        // one device is added.
        val devices = synchronized(server.store) { ana.devices.size }
        openMainShell().use { scenario ->
            scenario.openLogin("ana@example.org")
            scenario.onActivity { it.type("secret-1", it.getString(R.string.signup_password)) }
            scenario.onActivity { it.click(it.getString(R.string.login)) }
            // Waits until the navigation host's current destination has the NormalScreen route.
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
        }
        assertEquals(devices + 1, synchronized(server.store) { ana.devices.size })
        // The profile sync must succeed with the token stored by the screen sign-in.
        assertTrue(runBlocking { get<AccountRepository>(AccountRepository::class.java).syncProfile().getOrThrow() })
    }

    @Test
    fun thePushTokenTheServiceIsGivenGoesWithTheLogIn() {
        server.addUser("ana@example.org", "secret-1", "ana")
        // Creates the service and hands it a new push token as the platform would.
        Robolectric.setupService(FirebaseManagementService::class.java).onNewToken("push-1")
        // The service keeps the token on the io dispatcher; the log-in reads it from the device store.
        val deviceStore = (get<DeviceInfoSource>(DeviceInfoSource::class.java) as DeviceInformationStore).store
        // Polls every 50 ms for up to 10 seconds, since the token is written asynchronously and an
        // early sign-in would send none.
        runBlocking { withTimeout(10_000) { while (deviceStore.data.first()[DeviceInformationStore.PUSH_TOKEN] == null) delay(50) } }
        logIn("secret-1")
        // The last device is the one the sign-in just registered.
        val device = synchronized(server.store) { server.store.users.values.single().devices.last() }
        assertEquals("push-1", device.get("firebase").asString)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        server.addUser("ana@example.org", "secret-1", "ana")
        // The server's refusal arrives as a ServerError event.
        assertTrue(logIn("wrong") is ServerError)
    }

    @Test
    fun aRevokedTokenIsRenewedOnceAndTheCallRetried() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logIn("secret-1")
        val accountApi = get<AccountApi>(AccountApi::class.java)
        // After logout, the first call gets a 401; the repository renews the token with the
        // refresh token and retries, so the sync still succeeds.
        runBlocking { accountApi.logout() } // the server forgets the access token; the app still holds it
        assertTrue(runBlocking { get<AccountRepository>(AccountRepository::class.java).syncProfile().getOrThrow() })
    }

    /** A refused renewal (the session ended elsewhere) fails the call and signs the app out. */
    @Test
    fun aRefusedRenewalFailsTheCallAndSignsOut() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logIn("secret-1")
        // With both token stores empty, the call and its renewal are both refused.
        synchronized(server.store) { server.store.accessTokens.clear(); server.store.refreshTokens.clear() }
        val synced = withTimeout(10_000) { get<AccountRepository>(AccountRepository::class.java).syncProfile() }
        assertTrue(synced.isFailure)
        // A false valid flag means the session was marked as ended.
        assertEquals(false, get<SyncService>(SyncService::class.java).isValidFlow.first())
    }
}
