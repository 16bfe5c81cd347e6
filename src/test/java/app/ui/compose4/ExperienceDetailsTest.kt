package app.ui.compose4

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.experience.model.BrivoLorDeletedEvent
import brivolor.repository.BrivoLorRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 51: experience details show the selected experience, and deleting it reports the deletion and removes it on the backend. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ExperienceDetailsTest : BackendTest() {

    @Test
    fun theSelectedExperienceIsShownAndDeletingItRemovesItOnTheBackend() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val experiences = get<BrivoLorRepository>(BrivoLorRepository::class.java)
        experiences.createExperience(emptyList(), "Coach", "City Gym", "2023-01-01", "2024-06-01", BrivoLorType.GYM,
            "https://gym.example", "Youth football").getOrThrow()
        val id = experiences.list().getOrThrow().brivoLorInformationResponseModels.single().id.toString()

        val viewModel = ScreenViewModel()
        viewModel.setState(viewModel.store.value.copy(selectedProfessionalId = id))
        withTimeout(10_000) { viewModel.refresh().join() }
        val shown = viewModel.store.value
        assertEquals(false, shown.isInformationFetcherLoading)
        assertEquals(listOf("Coach", "City Gym", "gym"), shown.data!!.experience.let { listOf(it.title, it.company, it.type) })

        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        viewModel.deleteBrivoLor()
        assertEquals(BrivoLorDeletedEvent, withTimeout(10_000) { event.await() })
        assertEquals(0, experiences.list().getOrThrow().brivoLorInformationResponseModels.size)
    }
}
