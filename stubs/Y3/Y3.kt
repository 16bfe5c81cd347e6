// Stands in for the R8-renamed system UI controller of package Y3 (Accompanist's
// AndroidSystemUiController, which no registry here serves): the window whose bars the app tints and
// that window's insets controller, handing on to androidx.core's WindowInsetsControllerCompat.
package Y3

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The controller: the window (`a`) and its insets controller (`b`). */
class a_2(val a: Window?, val b: WindowInsetsControllerCompat?)

/** isAppearanceLightNavigationBars = light. */
fun WindowInsetsControllerCompat.a(light: Boolean) {
    isAppearanceLightNavigationBars = light
}

/** isAppearanceLightStatusBars = light. */
fun WindowInsetsControllerCompat.b(light: Boolean) {
    isAppearanceLightStatusBars = light
}
