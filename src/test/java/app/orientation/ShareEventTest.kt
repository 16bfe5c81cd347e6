package app.orientation

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core2.shareBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sharescreen.ShareEventScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.data.solmeNia.events.share.ImageType
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: share an event as an image (story or post). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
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

    /** The captured image goes to the share sheet as a content URI of the app's FileProvider, readable by the chosen app. */
    @Test
    fun theCapturedImageIsSharedThroughTheAppsFileProvider() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shareBitmap(context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        val send = shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://org.lannera.viwin.provider", "${image.scheme}://${image.authority}")
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
