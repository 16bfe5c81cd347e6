package app.ui.systembar

import android.view.Window
import D0.c1_2
import W0.ColorKt
import W0.u_2
import Y3.a_2
import Y3.b
import W0.b
import app.theme.AppColors

// Tints the status bar with the scheme color at the alpha held by colorState.
internal suspend fun updateStatusBarColor(styleState: a_2, colorScheme: AppColors, colorState: c1_2) {
    // A null or non-numeric value makes this cast throw.
    val colorWithAlpha = u_2.b((colorState.value as Number).toFloat(), colorScheme.statusBarColor)

    styleState.b?.b(false)
    val window: Window? = styleState.a

    // Without a window nothing is tinted, but styleState.b was still called.
    if (window != null) {
        window.setStatusBarColor(ColorKt.toArgb(colorWithAlpha))
    }
}
