package org.lannera.viwin.ui

import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.AuthenticationScreen
import app.navigation5.NormalScreen
import app.navigation5.NotificationCenterScreen
import app.navigation5.PersonalDetailsScreen
import app.navigation5.SettingScreen
import app.navigation5.ShowAllProfessionalExperiences
import app.navigation5.ShowExperienceDetails
import brivolor.repository.BrivoLorRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** From the start: MainActivity opens on the splash, which checks the app and takes a signed-in user to the main shell. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MainActivityTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun aSignedInUserLandsOnTheMainShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
            assertTrue(scenario.runUntil { "Profile" in it.texts() })
        }
    }

    /** A destination of the top graph opens from the shell through DestinationContent: another user's experiences list shows the experience, and its card opens the details. */
    @Test
    fun theExperiencesListOpensFromTheShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        runBlocking {
            get<BrivoLorRepository>(BrivoLorRepository::class.java).createExperience(emptyList(), "Coach", "City Gym",
                "2023-01-01", "2024-06-01", BrivoLorType.GYM, "https://gym.example", "Youth football").getOrThrow()
        }
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(ShowAllProfessionalExperiences("ana")) }
            assertTrue(scenario.runUntil { it.getString(R.string.notifications_settings_title) in it.texts() && "Coach" in it.texts() })
            scenario.onActivity { it.click("Coach") }
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(ShowExperienceDetails::class) == true })
        }
    }

    /** The notification center opens from the shell through ViewModelScreenComposable, which the graph calls in compiled form. */
    @Test
    fun theNotificationCenterOpensFromTheShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(NotificationCenterScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.notifications) in it.texts() && "Profile" !in it.texts() })
        }
    }

    /** The sign-in home, the settings (with log out's dialog and the profile settings' skills) and the personal details open through MultiViewModelScreenComposable, which the graph calls in compiled form. */
    @Test
    fun theSlottedDestinationsOpenFromTheShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(SettingScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.logout_new) in it.texts() })
            // Log out asks first: its dialog is a route of its own.
            scenario.onActivity { it.click(it.getString(R.string.logout_new)) }
            assertTrue(scenario.runUntil { it.getString(R.string.generic_no) in it.texts() })
            scenario.onActivity { it.deepLinkHandler!!.popBackStack() }
            // The profile settings' skills row opens the skills, drawn through ScreenComposables in compiled form.
            scenario.onActivity { it.click(it.getString(R.string.default_profile)) }
            assertTrue(scenario.runUntil { it.getString(2131952261) in it.texts() })
            scenario.onActivity { it.click(it.getString(2131952261)) }
            assertTrue(scenario.runUntil { it.texts().any { text -> "Football" in text } })
            scenario.onActivity { it.deepLinkHandler!!.navigate(PersonalDetailsScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.firstname) in it.texts() })
            scenario.onActivity { it.deepLinkHandler!!.navigate(AuthenticationScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13014a) in it.texts() })
        }
    }
}
