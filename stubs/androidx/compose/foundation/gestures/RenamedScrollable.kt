// Stands in for R8-renamed ScrollableKt (Compose foundation), which kept its real package
// (androidx.compose.foundation.gestures): `c` is its UnityDensity, the density of 1 with which
// the default fling behaviour builds its spline decay.
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

object a_2 {
    @JvmField val c: Density = Density(1f, 1f)
}
