/*
 * Draws one of several UI bodies chosen by branch, and each of them returns Unit. Branch 0 passes
 * handler to BottomSheetBody.b. Branches 1 and 2 build a box holding a button that gets handler,
 * plus a line of text. Every other value builds a box with a clickable modifier made from handler,
 * holding one icon. Every box follows one call order on the composer cast to r_2: Z(), then
 * l(nodeFactory) or i0() depending on O, then Y updates, then the children, then p(true).
 */
package app.ui.compose2

import A0.K1_2
import A0.U2_2
import A0.o_2
import C1.q_2
import D0.n_2
import D0.r_2
import I1.i_2
import V4.X3_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.m0_2
import app.compose.BoxLayout
import app.payment.ColorProvider
import app.compose.ComposeNodeCompanion
import app.compose.FontFamilyCompanion
import app.compose.IconBasic
import app.compose.TextBasic
import app.content.SecondItemContent
import app.files.FirstItemContent
import app.payment.ComposeUpdater
import app.payment.ComposerKeys
import app.shape.corner.AlignmentCompanion
import app.shape.corner.BoxLayoutKt
import app.shape.corner.CornerShapes
import app.shape.corner.ModifierCompanion
import app.ui3.BottomSheetBody
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers
import i0.e0_2
import pd.ActionFunction
import D0.B
import D0.O
import D0.P
import D0.V
import D0.p
import D0.K
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.H
import androidx.compose.foundation.layout.a

/**
 * Composable lambdas that share one class: [branch] picks the body, [handler] is the
 * sheet content action or the click action of the button or icon shown.
 */
class ComposeBlockLambda(
    @JvmField val handler: ActionFunction,
    @JvmField val branch: Int,
) : pd.f_2<Any?, Any?, Any?, Any?> {
    /**
     * scope is never read. composer must be an r_2 in every branch, and also an n_2 in branches 0
     * to 2, or a cast throws ClassCastException. changed is read only by branches 0 to 2 and must
     * be a Number there. Any branch value outside 0 to 5, negatives included, runs the else body.
     */
    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE", "UNUSED_PARAMETER")
    override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The icon branches compare EMPTY by identity with the slot returned by K() to decide
        // whether m0_2.l must supply a new value.
        val EMPTY = ComposerKeys.a
        val Companion = ModifierCompanion.b
        // boxScope.a places the button, text and icon modifiers against AlignmentCompanion values
        // inside the boxes built below.
        val boxScope = b_2.a
        when (branch) {
            0 -> {
                // This cast statement only checks the type: a composer that is not an n_2 throws
                // here before anything is drawn.
                composer as n_2
                // Skips the content when nothing changed
                if ((changed as Number).toInt() and 0x11 != 16 || !(composer as r_2).B()) {
                    // As a worked case, changed = 17 gives 17 and 0x11 = 17, which is not 16, so
                    // the body runs whatever B() returns. changed = 16 or 48 gives 16, so the body
                    // runs only when B() is false, and otherwise O() runs.
                    BottomSheetBody.b(handler, composer, 0)
                } else {
                    (composer as r_2).O()
                }
                return Unit
            }
            1 -> {
                composer as n_2
                // This uses the same mask test as branch 0, so with masked bits equal to 16 and
                // B() true, none of the box calls below run.
                if ((changed as Number).toInt() and 0x11 != 16 || !(composer as r_2).B()) {
                    // The box modifier fills the width through c_2.e(Companion, 1.0F) and then
                    // passes through UiHelpers.e together with the composer.
                    val boxModifier = UiHelpers.e(composer, c_2.e(Companion, 1.0F))
                    val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                    val impl = composer as r_2
                    // compositeKeyHash is taken from P before Z(), and that earlier value is what
                    // the comparison with K() checks further down.
                    val compositeKeyHash = impl.P
                    val localMap = impl.m()
                    val materialized = BoxLayoutKt.c(composer, boxModifier)
                    val nodeFactory = ComposeNodeCompanion.b
                    // The calls from Z() to p(true) follow a fixed order that every box in this
                    // class repeats. The button and text must be emitted after the Y updates and
                    // before p(true).
                    impl.Z()
                    // Exactly one of l(nodeFactory) and i0() runs, chosen by O.
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else impl.i0()
                    // Each Y update pairs a value with its own ComposeNodeCompanion field: g for
                    // the measure policy, f for the local map and, after the hash step, d for the
                    // materialized modifier.
                    ComposeUpdater.Y(composer, measurePolicy, ComposeNodeCompanion.g)
                    ComposeUpdater.Y(composer, localMap, ComposeNodeCompanion.f)
                    val setCompositeKeyHash = ComposeNodeCompanion.j
                    // m0_2.v runs when O is true or K() differs from compositeKeyHash. For
                    // example, O false with K() equal to the hash skips it.
                    if (impl.O || impl.K() != compositeKeyHash) {
                        m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.Y(composer, materialized, ComposeNodeCompanion.d)
                    // The button is a 48f square from c_2.o, placed at AlignmentCompanion.z, and
                    // its shape comes from CornerShapes.a(24f).
                    val buttonModifier = boxScope.a(c_2.o(Companion, 48f), AlignmentCompanion.z)
                    val shape = CornerShapes.a(24f)
                    val zero = 0f
                    // All four content padding values are zero.
                    val contentPadding = e0_2(zero, zero, zero, zero)
                    val defaultPadding = o_2.a
                    val colors = UiHelpers.h()
                    val contentColor = UiHelpers.h().n
                    // The button colors come from colors.H and the n color of a second
                    // UiHelpers.h() call, with 0L and 12 passed as given.
                    val buttonColors = o_2.a(colors.H, contentColor, 0L, composer, 12)
                    val content = FirstItemContent.a
                    // K1_2.a receives handler first, then the button modifier, true, the shape,
                    // the colors, the zero padding and FirstItemContent.a. The trailing ints are
                    // passed unchanged.
                    K1_2.a(handler, buttonModifier, true, shape, buttonColors, null, null, contentPadding, content, composer, 817889664, 352)
                    // The text fills the width of the same box and is placed at
                    // AlignmentCompanion.H, while the button sits at AlignmentCompanion.z.
                    val textModifier = boxScope.a(c_2.e(Companion, 1.0F), AlignmentCompanion.H)
                    val text = StringResources.g(composer, 2131951647)
                    val fontFamily = ColorProvider.a
                    val fontWeight = FontFamilyCompanion.Y
                    val textColors = UiHelpers.h()
                    val fontSize = FontSizes.f(17)
                    val fontStyle = q_2(0)
                    val textAlign = i_2(3)
                    // The text is drawn with the n color from UiHelpers.h(), FontSizes.f(17),
                    // weight FontFamilyCompanion.Y, family ColorProvider.a and i_2(3).
                    TextBasic.b(text, textModifier, textColors.n, fontSize, fontStyle, fontWeight, fontFamily, 0L, textAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130432)
                    impl.p(true)
                } else {
                    (composer as r_2).O()
                }
                return Unit
            }
            // This builds the same layout as branch 1 except for 24f bottom padding on the box,
            // SecondItemContent.a as the button content and string id 2131951824.
            2 -> {
                composer as n_2
                if ((changed as Number).toInt() and 0x11 != 16 || !(composer as r_2).B()) {
                    val bottomPadding = 24f
                    // Only the fourth float given to a_2.p is non-zero, so the 24f applies to one
                    // side; 7 is passed as given.
                    val paddedModifier = a_2.p(Companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7)
                    val boxModifier = UiHelpers.e(composer, c_2.e(paddedModifier, 1.0F))
                    val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                    val impl = composer as r_2
                    val compositeKeyHash = impl.P
                    val localMap = impl.m()
                    val materialized = BoxLayoutKt.c(composer, boxModifier)
                    val nodeFactory = ComposeNodeCompanion.b
                    impl.Z()
                    if (impl.O) impl.l(nodeFactory)
                    else impl.i0()
                    ComposeUpdater.Y(composer, measurePolicy, ComposeNodeCompanion.g)
                    ComposeUpdater.Y(composer, localMap, ComposeNodeCompanion.f)
                    val setCompositeKeyHash = ComposeNodeCompanion.j
                    if (impl.O || impl.K() != compositeKeyHash) {
                        m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.Y(composer, materialized, ComposeNodeCompanion.d)
                    val buttonModifier = boxScope.a(c_2.o(Companion, 48f), AlignmentCompanion.z)
                    // bottomPadding is also the CornerShapes.a argument, which makes this 24f
                    // equal to branch 1's value. Changing the padding here changes the button
                    // shape as well.
                    val shape = CornerShapes.a(bottomPadding)
                    val zero = 0f
                    val contentPadding = e0_2(zero, zero, zero, zero)
                    val defaultPadding = o_2.a
                    val colors = UiHelpers.h()
                    val contentColor = UiHelpers.h().n
                    val buttonColors = o_2.a(colors.H, contentColor, 0L, composer, 12)
                    val content = SecondItemContent.a
                    K1_2.a(handler, buttonModifier, true, shape, buttonColors, null, null, contentPadding, content, composer, 817889664, 352)
                    val textModifier = boxScope.a(c_2.e(Companion, 1.0F), AlignmentCompanion.H)
                    val text = StringResources.g(composer, 2131951824)
                    val fontFamily = ColorProvider.a
                    val fontWeight = FontFamilyCompanion.Y
                    val textColors = UiHelpers.h()
                    val fontSize = FontSizes.f(17)
                    val fontStyle = q_2(0)
                    val textAlign = i_2(3)
                    TextBasic.b(text, textModifier, textColors.n, fontSize, fontStyle, fontWeight, fontFamily, 0L, textAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130432)
                    impl.p(true)
                } else {
                    (composer as r_2).O()
                }
                return Unit
            }
            // Branches from 3 up never read changed and always emit their box. They differ only in
            // the V key, the icon id and, in this branch, the 16f given to a_2.p.
            3 -> {
                // c_2.o wraps the padded modifier, so the 48f sizing follows the 16f in the chain.
                // The 16f is the first of the four floats, and the rest are zero.
                val sized = c_2.o(a_2.p(Companion, 16f, 0.0F, 0.0F, 0.0F, 14), 48f)
                val clipped = X3_2.b(sized, CornerShapes.a)
                val impl = composer as r_2
                // Each branch passes its own V key, here -248811, and p(false) follows a few lines
                // later. The slot read by K() falls between those two calls.
                impl.V(-248811)
                // If K() returns EMPTY, m0_2.l(impl) supplies the value. Otherwise whatever K()
                // returned is reused, and anything that is not an h0.j fails the cast.
                val slot = impl.K()
                // Remembered interaction source for the click
                val interactionSource = (if (slot === EMPTY) m0_2.l(impl) else slot) as h0.j
                impl.p(false)
                // The clickable modifier wraps the clipped 48f square and takes the interaction
                // source, U2_2.b of the b color, false, null and handler, with 28 passed as given.
                val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, U2_2.b(UiHelpers.h().b), false, null, handler, 28)
                val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                // The materialized modifier comes from the clickable one, so the handler-bearing
                // modifier applies to the box itself and not to the icon.
                val materialized = BoxLayoutKt.c(impl, clickable)
                val nodeFactory = ComposeNodeCompanion.b
                impl.Z()
                if (impl.O) impl.l(nodeFactory) else impl.i0()
                ComposeUpdater.Y(impl, measurePolicy, ComposeNodeCompanion.g)
                ComposeUpdater.Y(impl, localMap, ComposeNodeCompanion.f)
                val setCompositeKeyHash = ComposeNodeCompanion.j
                if (impl.O || impl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.Y(impl, materialized, ComposeNodeCompanion.d)
                // The icon modifier is boxScope.a at AlignmentCompanion.H, wrapped by UiHelpers.m.
                val iconModifier = UiHelpers.m(boxScope.a(Companion, AlignmentCompanion.H))
                val icon = IconResources.c(2131230934, 0, impl)
                // The icon is tinted with the same UiHelpers.h().b color that was passed to U2_2.b
                // for the clickable.
                IconBasic.b(icon, null, iconModifier, UiHelpers.h().b, impl, 48, 0)
                impl.p(true)
                return Unit
            }
            // This matches branch 3 without the 16f padding, using V key 1851296739 and icon id
            // 2131230900.
            4 -> {
                val sized = c_2.o(Companion, 48f)
                val clipped = X3_2.b(sized, CornerShapes.a)
                val impl = composer as r_2
                impl.V(1851296739)
                val slot = impl.K()
                val interactionSource = (if (slot === EMPTY) m0_2.l(impl) else slot) as h0.j
                impl.p(false)
                val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, U2_2.b(UiHelpers.h().b), false, null, handler, 28)
                val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = BoxLayoutKt.c(impl, clickable)
                val nodeFactory = ComposeNodeCompanion.b
                impl.Z()
                if (impl.O) impl.l(nodeFactory) else impl.i0()
                ComposeUpdater.Y(impl, measurePolicy, ComposeNodeCompanion.g)
                ComposeUpdater.Y(impl, localMap, ComposeNodeCompanion.f)
                val setCompositeKeyHash = ComposeNodeCompanion.j
                if (impl.O || impl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.Y(impl, materialized, ComposeNodeCompanion.d)
                val iconModifier = UiHelpers.m(boxScope.a(Companion, AlignmentCompanion.H))
                val icon = IconResources.c(2131230900, 0, impl)
                IconBasic.b(icon, null, iconModifier, UiHelpers.h().b, impl, 48, 0)
                impl.p(true)
                return Unit
            }
            // This is identical to branch 4 apart from V key -698441824, and it uses the same icon
            // id.
            5 -> {
                val sized = c_2.o(Companion, 48f)
                val clipped = X3_2.b(sized, CornerShapes.a)
                val impl = composer as r_2
                impl.V(-698441824)
                val slot = impl.K()
                val interactionSource = (if (slot === EMPTY) m0_2.l(impl) else slot) as h0.j
                impl.p(false)
                val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, U2_2.b(UiHelpers.h().b), false, null, handler, 28)
                val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = BoxLayoutKt.c(impl, clickable)
                val nodeFactory = ComposeNodeCompanion.b
                impl.Z()
                if (impl.O) impl.l(nodeFactory) else impl.i0()
                ComposeUpdater.Y(impl, measurePolicy, ComposeNodeCompanion.g)
                ComposeUpdater.Y(impl, localMap, ComposeNodeCompanion.f)
                val setCompositeKeyHash = ComposeNodeCompanion.j
                if (impl.O || impl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.Y(impl, materialized, ComposeNodeCompanion.d)
                val iconModifier = UiHelpers.m(boxScope.a(Companion, AlignmentCompanion.H))
                val icon = IconResources.c(2131230900, 0, impl)
                IconBasic.b(icon, null, iconModifier, UiHelpers.h().b, impl, 48, 0)
                impl.p(true)
                return Unit
            }
            else -> {
                val sized = c_2.o(Companion, 48f)
                val clipped = X3_2.b(sized, CornerShapes.a)
                val impl = composer as r_2
                impl.V(1535988472)
                val slot = impl.K()
                val interactionSource = (if (slot === EMPTY) m0_2.l(impl) else slot) as h0.j
                impl.p(false)
                val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, U2_2.b(UiHelpers.h().b), false, null, handler, 28)
                val measurePolicy = BoxLayout.e(AlignmentCompanion.w, false)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = BoxLayoutKt.c(impl, clickable)
                val nodeFactory = ComposeNodeCompanion.b
                impl.Z()
                if (impl.O) impl.l(nodeFactory) else impl.i0()
                ComposeUpdater.Y(impl, measurePolicy, ComposeNodeCompanion.g)
                ComposeUpdater.Y(impl, localMap, ComposeNodeCompanion.f)
                val setCompositeKeyHash = ComposeNodeCompanion.j
                if (impl.O || impl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.Y(impl, materialized, ComposeNodeCompanion.d)
                val iconModifier = UiHelpers.m(boxScope.a(Companion, AlignmentCompanion.H))
                val icon = IconResources.c(2131230900, 0, impl)
                IconBasic.b(icon, null, iconModifier, UiHelpers.h().b, impl, 48, 0)
                // As in every icon branch, V(...) is paired with p(false) and Z() with p(true),
                // and the icon is emitted inside the second pair.
                impl.p(true)
                return Unit
            }
        }
    }
}
