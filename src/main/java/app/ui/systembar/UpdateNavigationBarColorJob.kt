/*
 * Sets the window's navigation bar to a fixed color, first calling p_2.z on the window on API 29
 * and up. With no window, only the call on styleState.b runs.
 */
package app.ui.systembar

import android.os.Build
import android.view.Window
import c.p_2
import W0.ColorKt
import W0.u_2
import Y3.a_2
import Y3.a
import W0.j_2

internal fun updateNavigationBarColor(styleState: a_2) {
    val colorWithAlpha = u_2.j_2

    styleState.b?.a(false)
    val window: Window? = styleState.a
    if (Build.VERSION.SDK_INT >= 29) {
        if (window != null) {
            p_2.z(window)
        }
    }

    if (window != null) {
        window.setNavigationBarColor(ColorKt.toArgb(colorWithAlpha))
    }
}
