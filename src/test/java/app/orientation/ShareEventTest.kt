package app.orientation

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sharescreen.ShareEventScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.data.solmeNia.events.share.ImageType
import org.robolectric.annotation.Config

/** Job: share an event as an image (story or post). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class) // ViWinApplication is not in the build yet
class ShareEventTest {

    @Test
    fun theIncomingEventFillsTheShareScreenAndTheChosenImageTypeStays() {
        val viewModel = StoryShareItem()
        assertEquals(ImageType.STORY, (viewModel.state.value as ShareEventScreenState).imageType)

        // The image-type tabs set the state as app/actions/ValueTransform.kt kind 17 does.
        viewModel.setState((viewModel.state.value as ShareEventScreenState).copy(imageType = ImageType.POST))
        viewModel.loadEvent("http://127.0.0.1/cover.jpg", "Final", "2026-12-20", "North stadium") { }

        assertEquals(
            ShareEventScreenState("http://127.0.0.1/cover.jpg", "Final", "2026-12-20", "North stadium", ImageType.POST),
            viewModel.state.value
        )
    }
}
