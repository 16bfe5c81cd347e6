package app.effects

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView

/** Window effects that every screen shares. */
object ScreenEffects {
    /**
     * Keeps the edge-to-edge navigation bar transparent: the system adds no contrast scrim behind
     * it, so the screens' own backgrounds show through.
     */
    @Composable
    fun Apply() {
        val view = LocalView.current
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
        }
    }
}
