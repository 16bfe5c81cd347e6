package app.orientation

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core2.shareBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share screen's image goes to the share sheet (the screen itself: ShareScreenTest). Its share button
 * captures a drawn frame, and none is drawn under Robolectric here (the capture finds an empty layer), so the bitmap is given.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ShareEventTest {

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
