package org.lannera.viwin

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.texts
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start: the manifest's ViWinApplication (which starts Koin) and MainActivity as on a fresh install, against
 * the backend stand-in where the strings base_url and socket_base_url point (ports 8080 and 8081). The onboarding animates
 * without end, so frames come only as the clock moves and the main looper runs 160 steps of 50 ms, never until idle; the
 * texts on the screen are printed each time they change, and the onboarding's button is tapped after 3 s, as a new user would.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start(8080, 8081)
        val looper = shadowOf(Looper.getMainLooper())
        fun step() { looper.idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var shown: List<String>? = null
        var onboarding = 0
        try {
            repeat(160) { at ->
                step()
                val activity = controller.get()
                val texts = activity.texts()
                if (texts != shown) println("${at * 50} ms: $texts").also { shown = texts }
                val next = activity.getString(2131952162)
                if (next in texts && ++onboarding == 60) activity.click(next)
            }
        } finally {
            // The closed screens' last frames and coroutines run before the looper is dropped.
            controller.pause().stop().destroy()
            repeat(20) { step() }
            stopKoin()
            server.stop()
            coil.Coil.reset()
        }
    }
}
