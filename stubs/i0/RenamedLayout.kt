// Stands in for the R8-renamed surface of Jetpack Compose foundation-layout (package i0 =
// androidx.compose.foundation.layout): scope instances, Arrangement, PaddingValues, measure-policy
// types and the twins kept under their real names. SpacerKt (b_2), BoxKt (n_2), ColumnKt (s_2) and
// RowKt (i0_2) are the Java classes beside this file, since they call compiled composables and
// @PublishedApi measure policies with the caller's explicit Composer.
package i0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.layoutScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import e0.composeWith
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Arrangement; fields in source order: a = Start, c = Top, e = Center, f = SpaceEvenly. */
typealias i_2 = Arrangement

val Arrangement.a: Arrangement.Horizontal get() = Arrangement.Start
val Arrangement.c: Arrangement.Vertical get() = Arrangement.Top
val Arrangement.e: Arrangement.HorizontalOrVertical get() = Arrangement.Center
val Arrangement.f: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceEvenly

/** Arrangement.spacedBy(space). */
fun Arrangement.g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Arrangement.Vertical. */
typealias e_2 = Arrangement.Vertical

/**
 * ColumnScopeInstance (internal to Compose, so reached by name); `u_2.a` is the instance. Content
 * lambdas cast their scope to u_2, so the stand-ins that hand content to library composables pass
 * this object as the scope.
 */
object u_2 : ColumnScope by layoutScopeInstance<ColumnScope>("ColumnScopeInstance") {
    @JvmStatic val a: u_2 get() = this
}

/** RowScope. */
typealias k0_2 = RowScope

/** RowScopeInstance (internal to Compose, so reached by name); `l0_2.a` is the instance. */
object l0_2 : RowScope by layoutScopeInstance<RowScope>("RowScopeInstance") {
    @JvmStatic val a: l0_2 get() = this
}

/** RowScope.weight(weight, fill). */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** PaddingValues (the interface, as the Scaffold content receives it). */
typealias d0_2 = PaddingValues

/** PaddingValues built from four sides (PaddingValuesImpl). */
typealias e0_2 = PaddingValues

fun e0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The row measure policy type that RowKt.rowMeasurePolicy returns. */
typealias j0_2 = MeasurePolicy

/** BoxWithConstraintsScope. */
typealias r_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** Twin kept under its real name. */
typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** Twin kept under its real name: Box. */
@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit
) = androidx.compose.foundation.layout.Box(modifier, contentAlignment, propagateMinConstraints, content)

/** BoxWithConstraintsScope.maxWidth, in dp. */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.a(): Float = maxWidth.value

/**
 * WindowInsetsHolder, which Compose keeps internal, reduced to what the call sites read:
 * `e` = navigationBars. `O_2.f(composer)` (WindowInsetsHolder.current) reads it from the real
 * WindowInsets of the composition.
 */
class s0_2 internal constructor(@JvmField val e: WindowInsetsValues) {
    companion object {
        /** WindowInsetsHolder.Companion. */
        @JvmField val v: O_2 = O_2
    }
}

/** One kind of window insets; `e()` gives its current sides in px (AndroidWindowInsets.insets). */
class WindowInsetsValues internal constructor(private val sides: InsetsPx) {
    fun e(): InsetsPx = sides
}

/** Inset sides in px, named like androidx.core's Insets fields: a left, b top, c right, d bottom. */
class InsetsPx internal constructor(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

/** WindowInsetsHolder.Companion. */
object O_2 {
    /** WindowInsetsHolder.current(): the insets of this composition. */
    @JvmStatic fun f(composer: Composer): s0_2 = composeWith(composer) {
        val density = LocalDensity.current
        val bars = WindowInsets.navigationBars
        s0_2(
            WindowInsetsValues(
                InsetsPx(
                    bars.getLeft(density, LayoutDirection.Ltr), bars.getTop(density),
                    bars.getRight(density, LayoutDirection.Ltr), bars.getBottom(density)
                )
            )
        )
    }
}

/** LayoutWeightElement(weight, fill) (internal to Compose): the modifier that RowScope.weight makes. */
fun LayoutWeightElement(weight: Float, fill: Boolean): androidx.compose.ui.Modifier =
    with(l0_2) { androidx.compose.ui.Modifier.weight(weight, fill) }
