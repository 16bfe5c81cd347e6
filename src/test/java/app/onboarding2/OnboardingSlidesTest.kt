/*
 * Checks the onboarding slide view model against the test backend. Each test gets a loaded model
 * from loaded(), which calls refresh and blocks until the state flow holds a SlideState. The test
 * then reads that state with slide() and pages with advance and goBack.
 */
package app.onboarding2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config
import slides.SlideState

/** The onboarding slides come from the server and page forwards and backwards. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OnboardingSlidesTest : BackendTest() {

    private fun loaded(): OnboardingViewModel = OnboardingViewModel().also { viewModel ->
        viewModel.refresh()
        // Waits up to ten seconds for the first SlideState, so a load that never produces one
        // fails with a timeout instead of hanging.
        runBlocking { withTimeout(10_000) { viewModel.state.first { it is SlideState } } }
    }

    /**
     * Only valid after loading: any other state makes the cast throw.
     */
    private fun OnboardingViewModel.slide() = state.value as SlideState

    @Test
    fun theFirstSlideShowsTheServersTextOnceLoaded() {
        val slide = loaded().slide()
        assertEquals(0, slide.currentIndex)
        assertEquals(2, slide.maximumIndex)
        assertEquals("Find your game", slide.title)
        assertEquals("Discover sports events around you and join in one tap.", slide.description)
    }

    @Test
    fun pagingStopsOrWrapsAtTheEndsAsAsked() {
        val viewModel = loaded()
        viewModel.advance(false)
        viewModel.advance(false)
        assertEquals("Meet your team", viewModel.slide().title)
        // The slides are at index 2, the maximum index. Here advance(true) keeps the index at 2,
        // then advance(false) wraps it to 0, and goBack from 0 wraps back to 2.
        viewModel.advance(true)
        assertEquals(2, viewModel.slide().currentIndex)
        viewModel.advance(false)
        assertEquals(0, viewModel.slide().currentIndex)
        viewModel.goBack()
        assertEquals(2, viewModel.slide().currentIndex)
    }

    /** The screen loads again each time it is shown (back from the auth screen): the slide shown stays. */
    @Test
    fun showingTheSlidesAgainKeepsTheSlideShown() {
        val viewModel = loaded()
        viewModel.advance(false)
        viewModel.refresh()
        // Joins every child coroutine of the view model's scope, so the reload started by refresh
        // has finished before the title is read. Index 1 must still be shown.
        runBlocking { withTimeout(10_000) { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
        assertEquals("Organise events", viewModel.slide().title)
    }
}
