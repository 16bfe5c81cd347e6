package app.main

import androidx.compose.runtime.Composable
import org.lannera.viwin.ui.MainActivity

/**
 * A slot every screen calls with whether its background is dark: kind 0 sets the status bar
 * icons, any other kind the navigation bar icons (light icons on a dark background).
 */
class ScaffoldSlot(private val activity: MainActivity, private val kind: Int) {
    @Composable
    operator fun invoke(darkBackground: Boolean) {
        when (kind) {
            0 -> activity.ViewEffect(darkBackground)
            else -> activity.WindowEffect(darkBackground)
        }
    }
}
