// Stands in for the R8-renamed surface of Jetpack Compose UI platform (androidx.compose.ui.platform:
// CompositionLocalsKt, SoftwareKeyboardController) and hands every call on to the real library.
package p1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.ui.platform.CompositionLocalsKt. */
object g0_2 {
    /** LocalDensity. */
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
    /** LocalFocusManager. */
    @JvmField val g: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
    /** LocalLayoutDirection. */
    @JvmField val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    /** LocalTextInputService. */
    @JvmField val m: ProvidableCompositionLocal<TextInputService?> = LocalTextInputService
    /** LocalSoftwareKeyboardController. */
    @JvmField val n: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
    /** LocalViewConfiguration. */
    @JvmField val q: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}

/** androidx.compose.ui.platform.SoftwareKeyboardController. */
typealias h0_2 = SoftwareKeyboardController

/** SoftwareKeyboardController.hide(). */
fun SoftwareKeyboardController.a() = hide()

/** The ComponentCallbacks2 that Compose UI platform code registers on the application context (the merged
 * class is not public); callers only hand it back to unregisterComponentCallbacks, so the interface serves. */
typealias M_2 = android.content.ComponentCallbacks2
