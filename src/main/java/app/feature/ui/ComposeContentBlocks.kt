/*
 * Supplies four composable content blocks selected by kind. Kind 0 draws a single icon tinted from
 * composer.k(U_2.a). Kinds 1 and 2 build a box on overlayBackground shaped with
 * EditorDimens.cornerRadius, holding either an indicator in accent over indicatorTrack or an
 * accent-tinted icon. Every other kind builds a labelBackground box holding accent text. The three
 * box branches share one node sequence: read keyHash and the local map, run impl.Z() and the
 * impl.O branch, hand over policy, map and modifier, then emit the child before impl.p(true).
 */
package app.feature.ui

import A0.A3_2
import A0.S2_2
import A0.U_2
import A0.y1_2
import V4.X3_2
import W0.L
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.m0_2
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers
import W0.a
import app.ui3.AppFonts
import D0.B
import D0.O
import D0.P
import D0.X
import D0.p
import D0.K
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import D0.H
import androidx.compose.foundation.layout.a

/**
 * Only kind 0 checks the changed mask; kinds 1, 2 and the rest run their whole body on every call
 * and ignore changed.
 */
class ComposeContentBlocks(private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = UiHelpers.iconModifier(Modifier)
                    val painter = IconResources.painter(2131230906, 0, composer)
                    val contentColor = U_2.a
                    y1_2.b(painter, null, modifier, composer.k(contentColor).a, composer, 48, 0)
                }
            }
            1 -> {
                val colors = UiHelpers.colors()
                val rectangle = L.a
                // colors.overlayBackground with shape L.a is applied to Modifier first, and X3_2.b
                // with the EditorDimens.cornerRadius shape wraps that result.
                val boxModifier = X3_2.b(androidx.compose.foundation.a_2.b(Modifier, colors.overlayBackground, rectangle), p0.f_2.a(EditorDimens.cornerRadius))
                val measurePolicy = i0.n_2.e(P0.b_2.w, false)
                val impl = composer
                // keyHash is read from impl.P before the node steps so it can be compared with
                // impl.K() further down.
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = P0.a_2.c(composer, boxModifier)
                val factory = o1.j.b
                // Box layout node holding the content
                impl.Z()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.i0()
                }
                // The three D0.e_2.Y calls each pair one value with its own o1.j slot: g takes the
                // measure policy, f the local map and d the materialized modifier.
                D0.e_2.Y(composer, measurePolicy, o1.j.g)
                D0.e_2.Y(composer, localMap, o1.j.f)
                val setKeyHash = o1.j.j
                // m0_2.v runs when impl.O is true or when impl.K() no longer equals the keyHash
                // captured above; if neither holds, the step is skipped.
                if (impl.O || impl.K() != keyHash) {
                    m0_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                D0.e_2.Y(composer, materialized, o1.j.d)
                val indicatorModifier = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.c_2.o(Modifier, 30f), P0.b_2.H)
                val trackColors = UiHelpers.colors()
                S2_2.a(0.0f, 0, 0, UiHelpers.colors().accent, trackColors.indicatorTrack, composer, indicatorModifier)
                // The indicator is emitted between impl.Z() and this call.
                impl.p(true)
            }
            // This is the same box as kind 1, with the same modifier chain and node steps; only
            // the child differs, an icon tinted accent in place of the indicator.
            2 -> {
                val colors = UiHelpers.colors()
                val rectangle = L.a
                val boxModifier = X3_2.b(androidx.compose.foundation.a_2.b(Modifier, colors.overlayBackground, rectangle), p0.f_2.a(EditorDimens.cornerRadius))
                val measurePolicy = i0.n_2.e(P0.b_2.w, false)
                val impl = composer
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = P0.a_2.c(composer, boxModifier)
                val factory = o1.j.b
                // Box layout node holding the content
                impl.Z()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.i0()
                }
                D0.e_2.Y(composer, measurePolicy, o1.j.g)
                D0.e_2.Y(composer, localMap, o1.j.f)
                val setKeyHash = o1.j.j
                if (impl.O || impl.K() != keyHash) {
                    m0_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                D0.e_2.Y(composer, materialized, o1.j.d)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                y1_2.b(IconResources.painter(2131231000, 0, composer), null,
                        boxScope.a(androidx.compose.foundation.layout.c_2.o(Modifier, 30f), P0.b_2.H), UiHelpers.colors().accent, composer, 48, 0)
                impl.p(true)
            }
            else -> {
                // For kind 3 and any other value such as -1 or 9, the clip uses a fixed 30f shape
                // instead of EditorDimens.cornerRadius, and a_2.m adds 12f and 6f on top of the
                // labelBackground layer.
                val clipped = X3_2.b(Modifier, p0.f_2.a(30f))
                val colors = UiHelpers.colors()
                val rectangle = L.a
                val boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(clipped, colors.labelBackground, rectangle), 12f, 6f)
                val measurePolicy = i0.n_2.e(P0.b_2.w, false)
                val impl = composer
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = P0.a_2.c(composer, boxModifier)
                val factory = o1.j.b
                // Box layout node holding the content
                impl.Z()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.i0()
                }
                D0.e_2.Y(composer, measurePolicy, o1.j.g)
                D0.e_2.Y(composer, localMap, o1.j.f)
                val setKeyHash = o1.j.j
                if (impl.O || impl.K() != keyHash) {
                    m0_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                D0.e_2.Y(composer, materialized, o1.j.d)
                val text = StringResources.string(composer, 2131951792)
                val fontFamily = AppFonts.family
                val fontWeight = C1.u_2.X
                val fontSize = FontSizes.sp(14)
                val textColors = UiHelpers.colors()
                val fontStyle = C1.q_2(0)
                A3_2.b(text, null, textColors.accent, fontSize, fontStyle, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                        130946)
                impl.p(true)
            }
        }
    }

    companion object {
        /**
         * Each constant wraps one kind: TEXT_CONTENT uses 3, which reaches the else branch, and
         * BUTTON_CONTENT uses 0, the lone-icon branch.
         */
        val BUTTON_CONTENT = ComposeContentBlocks(0)
        val ANIMATED_ICON_CONTENT = ComposeContentBlocks(1)
        val ICON_CONTENT = ComposeContentBlocks(2)
        val TEXT_CONTENT = ComposeContentBlocks(3)
    }
}
