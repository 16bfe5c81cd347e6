// Stands in for the R8-renamed API 29 window helper of package c (AndroidX) and hands on to the
// platform Window.
package c

import android.os.Build
import android.view.Window

object p_2 {
    /** Window.setNavigationBarContrastEnforced(false): the bar keeps the colour the app sets. */
    @JvmStatic
    fun z(window: Window) {
        if (Build.VERSION.SDK_INT >= 29) window.isNavigationBarContrastEnforced = false
    }
}
