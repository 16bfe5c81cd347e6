/*
 * Tests the signed-in user's profile home in two ways. One drives SessionViewModel directly, with
 * its loads awaited by settle(). The other uses the main shell: the Profile tab is clicked, and
 * the screen text and navigation destination are polled with runUntil. Hobbies, certificates, an
 * experience, an event, a skill and a social link are set up first. Some come from repositories
 * resolved from Koin, others are written into the fake server's store under its lock. They are
 * then checked on screen or read back from the backend.
 */
package app.profile2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.lannera.viwin.createEvent
import androidx.navigation.NavDestination.Companion.hasRoute
import app.navigation5.EventManagement
import app.navigation5.ShowCertificateDetails
import app.profile4.AddHobbies
import app.profile4.SocialProfiles
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import app.certificates.CertificateOperations
import brivolor.repository.BrivoLorRepository
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.robolectric.annotation.Config

/** My profile home loads the signed-in user's profile, with its certificates and experiences, and removing hobbies removes them on the backend. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MyProfileHomeTest : BackendTest() {

    /**
     * Uses the module returned by ApplicationModule().getModule(), so the repositories resolved
     * with get below come from the application's own wiring.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    private fun SessionViewModel.settle() = runBlocking {
        // Loops until the scope has no children. Joining one batch can start more work, so the
        // children are listed again after each round, and the whole wait is capped at ten seconds.
        withTimeout(10_000) { while (true) { val busy = viewModelScope.coroutineContext[Job]!!.children.toList(); if (busy.isEmpty()) break; busy.forEach { it.join() } } }
    }

    @Test
    fun theProfileLoadsWithItsHobbiesAndRemovedHobbiesAreGoneOnTheBackend() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val hobbies = get<SearchRepository>(SearchRepository::class.java)
        // Each search with a name and an emoji string adds that hobby for the user. The assertion
        // below expects them in this order: Padel, then Chess.
        runBlocking { hobbies.search("Padel", "\uD83C\uDFBE").getOrThrow(); hobbies.search("Chess", "\u265F").getOrThrow() }

        val viewModel = SessionViewModel()
        // updateLoading(false) starts the profile load, and settle() then waits for it and for
        // anything it launches.
        viewModel.updateLoading(false)
        viewModel.settle()
        val loaded = viewModel.store.value
        assertEquals(false, loaded.isLoading)
        val profile = loaded.myProfileDataModel!!
        assertEquals("ana", profile.profilePersonalInformation.username)
        assertEquals("Ana", profile.profilePersonalInformation.firstName)
        assertEquals(listOf("Padel", "Chess"), profile.profileInformation.hobbies.map { it.name })
        // No social link is set, so the profile shows none.
        assertEquals(null, profile.profilePersonalInformation.socials.instagram)

        // loadItems with a hobby removes it. The shown list then holds only Chess, and Chess is
        // not loading.
        viewModel.loadItems(profile.profileInformation.hobbies.first { it.name == "Padel" })
        viewModel.settle()

        val shown = viewModel.store.value.myProfileDataModel!!.profileInformation.hobbies
        assertEquals(listOf("Chess" to false), shown.map { it.name to it.isLoading })
        // A fresh SessionViewModel's repository reads the profile again, so the removal is checked
        // on the backend and not only in the store.
        val held = runBlocking { SessionViewModel().repository5.value.syncFavorites().getOrThrow() }
        assertEquals(listOf("Chess"), held.profileInformation.hobbies.map { it.name })

        // The next removal goes by the id the list was loaded with.
        viewModel.loadItems(shown.single())
        viewModel.settle()
        assertEquals(emptyList<String>(), runBlocking { SessionViewModel().repository5.value.syncFavorites().getOrThrow() }.profileInformation.hobbies.map { it.name })
    }

    /** From the start: the profile tab lists the user's skills by name, certificates and experiences, and a certificate and an event open their details, See all the events' list, and the socials and add-hobbies buttons their pages. */
    @Test
    fun theProfileTabShowsTheCertificatesAndExperiences() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        runBlocking {
            get<CertificateOperations>(CertificateOperations::class.java).addCertificate(arrayListOf(), title = "Lifeguard",
                description = "Red Cross", issuer = "2024-03-01", date = "", type = CertificateType.SPORT, link = "", note = "").getOrThrow()
            get<BrivoLorRepository>(BrivoLorRepository::class.java).createExperience(emptyList(), "Coach", "City Gym",
                "2023-01-01", "2024-06-01", BrivoLorType.GYM, "https://gym.example", "Youth football").getOrThrow()
        }
        server.createEvent("Evening match", startsInHours = 48)
        // The skill and the social link are written straight into the server's store under its
        // lock. Skill id 1 is expected to show as Football on the profile.
        synchronized(server.store) { server.store.users.values.single { it.username == "ana" }.apply { skills.add(1); socials["instagram"] = "ana.lind" } }
        // use closes the activity scenario when the block ends, also when an assertion fails.
        openMainShell().use { scenario ->
            scenario.onActivity { it.click("Profile") }
            assertTrue(scenario.runUntil { "Lifeguard" in it.texts() && "Coach" in it.texts() && "Football" in it.texts() })
            // A certificate opens its details, an event its details.
            scenario.onActivity { it.click("Lifeguard") }
            // The destination is read from the activity's deepLinkHandler and matched by its route
            // class.
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(ShowCertificateDetails::class) == true })
            // The details show its title, issuer and date.
            assertTrue(scenario.runUntil { it.texts().containsAll(listOf("Lifeguard", "Red Cross", "Mar 2024")) && "Coach" !in it.texts() })
            scenario.onActivity { it.deepLinkHandler!!.popBackStack() }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            scenario.onActivity { it.click("Evening match") }
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(EventManagement::class) == true && "Evening match" in it.texts() })
            // See all opens the list of the user's events.
            scenario.onActivity { it.deepLinkHandler!!.popBackStack() }
            // After popping back, the test waits until the button's text is shown again before
            // clicking it.
            assertTrue(scenario.runUntil { it.getString(2131952803) in it.texts() })
            scenario.onActivity { it.click(it.getString(2131952803)) }
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(EventManagement::class) == true && "Evening match" in it.texts() })
            // The socials button and Add hobbies open those pages of the profile settings.
            for ((button, page) in listOf(R.string.public_profile_skills_view_full_profile to SocialProfiles::class, R.string.profile_add_hobbies to AddHobbies::class)) {
                scenario.onActivity { it.deepLinkHandler!!.popBackStack() }
                assertTrue(scenario.runUntil { it.getString(button) in it.texts() })
                scenario.onActivity { it.click(it.getString(button)) }
                assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(page) == true })
            }
        }
    }

    /** From the start, offline: the profile tab shows its failed load in the banner. */
    @Test
    fun theProfileTabWithoutAConnectionShowsTheFailure() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            server.stop()
            scenario.onActivity { it.click("Profile") }
            assertTrue(scenario.runUntil { it.getString(2131952202) in it.texts() })
        }
    }
}
