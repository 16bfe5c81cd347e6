/*
 * Renders text inside composable content, and variant chooses among a hand-built row, row or list
 * item content, full-width message text and several styled or themed text calls. p1 is the
 * receiver scope where one is used, p2 the composer and p3 an integer of change flags. Most
 * variants first test those flags and, when the flags mark the inputs as unchanged and the
 * composer is skipping, jump to the group end instead of emitting text. Each variant treats null
 * text in its own way: it is replaced by an empty string, skipped, used to pick a branch, rejected
 * or passed on as is. Every branch returns the unit instance.
 */
package app.ui.compose2

import androidx.lifecycle.m0_2
import apptheme.ColorTokens
import apptheme.ThemeLocals
import apptheme.TypographyTokens
import components.LabelText
import components.MessageText
import app.ui3.StringResources
import components.TextUnits
import app.ui3.UiHelpers
import font.FontStyle
import font.FontWeight
import functions.TriFunction
import groups.CompositionHelpers
import lang.UnitValue
import layout.Arrangements
import layout.RowLayout
import layout.RowReceiver
import lazylist.ListScope
import material.StyledText
import node.NodeFactory
import app.payment.Composer
import app.payment.ComposerImpl
import runtime.NodeUpdates
import runtime.UpdaterScope
import textalign.TextAlign
import app.ui3.AppTheme
import themedtext.ThemedText
import themedtext.TypographyLocal
import themedtext.TypographySet
import app.ui3.AppFonts
import app.events6.AlignmentCompanion
import app.events6.ModifierCompanion
import uinode.NodeOps
import lang.instance
import D0.p
import D0.g
import D0.e
import D0.endGroup
import D0.isSkipping
import D0.currentLocalMap

// Composable text content blocks; [variant] selects the block to run.
class ButtonContentLambda(@JvmField val text: String?, @JvmField val variant: Int) : TriFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These values are shared across branches. The companion seeds the modifiers built in
        // variants 0, 2 and 3.
        val companion = ModifierCompanion.instance
        val unit = UnitValue.instance
        when (variant) {
            0 -> {
                // Variant 0 emits a row node by hand and then its text. It never reads p1 or p3,
                // so it has no skip check.
                val composer = p2 as Composer
                val modifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.e(companion, 1.0f),
                        0.0f, 8f, 0.0f, 0.0f, 13
                    ), 24f
                )
                val arrangement = Arrangements.rowArrangement
                val composerImpl = composer as ComposerImpl
                // The outer group is opened before the measure policy is computed, so that call
                // runs inside the group.
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = RowLayout.rowMeasurePolicy(
                    arrangement, AlignmentCompanion.rowVerticalAlignment, composerImpl, 6
                )
                // A second group wraps node creation, the node setters and the content.
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeOps.factory
                val content = NodeFactory.materializerOf(modifier)
                composerImpl.startReusableNode()
                // On insertion a new node is built from the factory. Otherwise the existing node
                // is reused, and the setters below run in either case.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.set(composerImpl, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash, so an unchanged hash writes nothing.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The text must be rendered between this call and endContent so that it lands in
                // the row's content.
                CompositionHelpers.startContent(0, content, UpdaterScope(composerImpl), composerImpl, 2058660585)
                // Null text is shown as an empty string, in the theme's secondary text color.
                ThemedText.render(
                    text ?: "", null, AppTheme.colors(composerImpl).secondaryText, 0L, null, null, 0L, null, null, 0L,
                    2, false, 1,
                    0, null, null, composerImpl, 0, 3120, 120826
                )
                CompositionHelpers.endContent(composerImpl, false, true, false, false)
                return unit
            }

            1 -> {
                // p1 is a RowReceiver here. If p3 has neither bit of mask 6 set, the composer is
                // asked whether the scope changed, and 4 (changed) or 2 (unchanged) is ORed in.
                // Example: p3 = 16 with an unchanged scope gives 18, and 18 and 0x13 is 18, so a
                // skipping composer skips. A changed scope gives 20, which fails the test, and the
                // content is rendered.
                val rowScope = p1 as RowReceiver
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Null and non-null text each run inside their own replace group with a distinct
                // key.
                if (text == null) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2065963936)
                    // The empty branch gets only the scope bits of the flags (mask 0xe); the label
                    // branch below is passed 0.
                    ButtonContent.emptyContent(rowScope, composerImpl, changedFlags and 0xe)
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2066033748)
                    ButtonContent.labelContent(text, composerImpl, 0)
                    composerImpl.endGroup(false)
                }
                return unit
            }

            2 -> {
                // Variants 2 and 3 render the text full width through MessageText, using an empty
                // string for null. They read no flags and never skip.
                val composer = p2 as Composer
                MessageText.render(
                    text ?: "",
                    androidx.compose.foundation.layout.c_2.e(companion, 1.0f), null, composer, 48
                )
                return unit
            }

            3 -> {
                val composer = p2 as Composer
                MessageText.render(
                    text ?: "",
                    androidx.compose.foundation.layout.c_2.e(companion, 1.0f), null, composer, 48
                )
                return unit
            }

            4 -> {
                val composer = p2 as Composer
                // Variant 4 renders nothing when text is null. Otherwise it uses the body weight,
                // the app font family, 14 sp, the scheme's body text color and alignment value 5.
                val label = this.text
                if (label != null) {
                    val modifier = ModifierCompanion.instance
                    val fontFamily = AppFonts.family
                    val fontWeight = FontWeight.bodyWeight
                    val colors = UiHelpers.createColorScheme()
                    val fontSize = TextUnits.sp(14)
                    val fontStyle = FontStyle(0)
                    val textAlign = TextAlign(5)
                    StyledText.render(
                        label, modifier, colors.bodyText, fontSize, fontStyle, fontWeight, fontFamily, 0L,
                        textAlign, 0L, 0, false, 0, 0, null, null, composer, 199728, 0,
                        130432
                    )
                }
                return unit
            }

            5 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // These variants have no receiver scope, so no scope bit is added. Masking with
                // 0x11 and comparing to 16 needs the 16 bit set and the 1 bit clear. Example: p3 =
                // 16 skips when the composer is skipping, while p3 = 17 or p3 = 0 always renders.
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The text, which may be null, goes straight to ThemedText, with every other
                // styling argument left at zero, null or false.
                ThemedText.render(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                return unit
            }

            6 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                ThemedText.render(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                return unit
            }

            7 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                // Typography and colors are each read from their theme locals inside a short
                // replaceable group. Variant 7 takes the body style and the color scheme's text
                // color.
                composerImpl.startReplaceableGroup(1649734758)
                val typography = composerImpl.consume(ThemeLocals.localTypography) as TypographyTokens
                composerImpl.endGroup(false)
                val style = typography.bodyStyle
                composerImpl.startReplaceableGroup(-2124194779)
                val colors = composerImpl.consume(ThemeLocals.localColors) as ColorTokens
                composerImpl.endGroup(false)
                val color = colors.textColor
                ThemedText.render(
                    text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    0, 0, 65530
                )
                return unit
            }

            8 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1649734758)
                val typography = composerImpl.consume(ThemeLocals.localTypography) as TypographyTokens
                composerImpl.endGroup(false)
                // This matches variant 7 step for step except that the detail style is used.
                val style = typography.detailStyle
                composerImpl.startReplaceableGroup(-2124194779)
                val colors = composerImpl.consume(ThemeLocals.localColors) as ColorTokens
                composerImpl.endGroup(false)
                val color = colors.textColor
                ThemedText.render(
                    text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    0, 0, 65530
                )
                return unit
            }

            9 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Variant 9 renders exactly like variants 5 and 6.
                ThemedText.render(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                return unit
            }

            10 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Variant 10 throws IllegalArgumentException when text is null, so callers must
                // supply a label. It renders in the button weight and the button text color at 14
                // sp.
                val label = text ?: throw IllegalArgumentException("Required value was null.")
                val colors = UiHelpers.createColorScheme()
                val fontFamily = AppFonts.family
                val fontWeight = FontWeight.buttonWeight
                val fontSize = TextUnits.sp(14)
                val fontStyle = FontStyle(0)
                StyledText.render(
                    label, null, colors.buttonText, fontSize, fontStyle, fontWeight, fontFamily, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0,
                    130946
                )
                return unit
            }

            11 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val label: String
                // With null text, the label is a fixed string resource. Otherwise it is a
                // formatted resource with text as its only argument. Each case is read inside its
                // own replaceable group.
                if (text == null) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-139618298)
                    label = StringResources.getString(composerImpl, 2131952705)
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-139615742)
                    label = StringResources.formatString(2131952706, arrayOf<Any?>(text), composerImpl)
                    composerImpl.endGroup(false)
                }
                // LabelText receives only the label; every other argument is left at zero, null,
                // false or the zero character.
                LabelText.render(
                    label, null, 0L, 0L, 0L, null, 0L, false, null, null, '\u0000', 0, composer, 0, 65534
                )
                return unit
            }

            12 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Variant 12 reads the typography set from its local and renders with that set's
                // button label style, leaving the color at zero.
                val typographyKey = TypographyLocal.typography
                val style = ((composer as ComposerImpl).consume(typographyKey) as TypographySet).buttonLabel
                ThemedText.render(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    0, 0, 65534
                )
                return unit
            }

            else -> {
                // This branch handles every variant above 12 and any negative one. p1 is a list
                // item scope, and it goes through the same scope-flag check as variant 1.
                val itemScope = p1 as ListScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val checkedFlags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((checkedFlags and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The modifier chain starts from itemScope rather than from the companion.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.lazy.a_2.a(itemScope),
                        0.0f, 8f, 1
                    ), 1.0f
                )
                val fontFamily = AppFonts.family
                val fontWeight = FontWeight.bodyWeight
                val colors = UiHelpers.createColorScheme()
                val fontSize = TextUnits.sp(14)
                val fontStyle = FontStyle(0)
                // The text is rendered in the body weight at 14 sp with alignment value 3. It may
                // be null because it is passed on unchecked.
                val textAlign = TextAlign(3)
                StyledText.render(
                    text, modifier, colors.bodyText, fontSize, fontStyle, fontWeight, fontFamily, 0L, textAlign,
                    0L, 2, false, 1, 0, null, null, composer, 199680, 3120,
                    120192
                )
                return unit
            }
        }
    }
}
