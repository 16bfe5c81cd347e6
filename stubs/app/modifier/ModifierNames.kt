// Stands in for the Compose UI names (Modifier, Alignment constants, the modifier materializer of
// an inlined layout) that the app's compiled screens put in app.modifier, and hands on to the real
// library (the materializer through P0.a_2).
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

typealias Modifier = androidx.compose.ui.Modifier

/** The fill modifier's element, private in foundation-layout: typed as the Modifier it is. */
typealias FillElement = androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = androidx.compose.ui.Modifier
}

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object ComposedModifiers {
    /** materializeModifier(composer, modifier). */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = P0.a_2.c(composer, modifier)
}
