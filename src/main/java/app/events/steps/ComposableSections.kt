/*
 * Emits one of eight blocks of composable UI, chosen by the constructor integer, each time it is
 * invoked with a receiver scope, a composer and change flags. Variants 0 to 3 build text sections
 * inside an ItemScope and can skip when the composer allows it. Variants 4 to 7 build a rounded
 * overlay box inside a VisibilityScope and emit it on every call. Every branch that creates a
 * layout node follows the same order on the ComposerImpl: start a reusable node, create or reuse
 * it, apply measure policy, locals, key hash and modifier, emit the children, then end the node.
 * The companion holds one shared instance per variant.
 */
package app.events.steps

import androidx.lifecycle.m0_2
import app.activityresult.ColorProvider
import app.attachments.ColorProducer
import app.attachments.FontSlant
import app.attachments.ImportStep
import app.compose.IconBasic
import app.compose.ProgressSpinner
import app.compose.TextBasic
import app.core2.ClipKt
import app.functions.Function3
import app.geometry.ShapeSpec
import app.graphics.Shapes
import app.lang.Unit
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayoutKt
import app.layout.ColumnMeasurePolicy
import app.layout.ItemScope
import app.modifiers.AlignmentCompanion
import app.modifiers.BoxLayoutKt
import app.modifiers.Modifier
import app.modifiers.ModifierCompanion
import app.modifiers.VerticalAlignment
import app.payment.ComposeUpdater
import app.payment.Composer
import app.payment.ComposerImpl
import app.payment.CompositionContext
import app.shape.corner.CornerShapes
import app.theme.AppColors
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.TextIndent
import app.ui3.UiHelpers
import ui.widget.ComposeNodeCompanion2
import ui.widget.ComposeNodeFactory
import ui.widget.MeasurePolicy
import ui.widget.NodeSetter
import ui.widget.VisibilityScope
import app.lang.value
import D0.p
import D0.e
import D0.l
import D0.end
import D0.isSkipping
import D0.currentLocals
import androidx.compose.foundation.layout.a

/** Composable content blocks; [variant] selects which block is emitted. */
class ComposableSections(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are untyped to satisfy Function3 and are cast inside each branch, so a
     * receiver of the wrong scope type or a changedValue that is not a Number throws
     * ClassCastException. Every branch returns Unit.value; the UI exists only as side effects on
     * the composer.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // Variants 0 to 3 are text sections, 4 and 6 are the spinner overlay, and everything else
        // (5, 7 and any other integer) is the icon overlay.
        return when (variant) {
            0 -> {
                // The cast only checks the receiver type; the scope is not used again in this
                // block.
                receiver as ItemScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Skip recomposition when nothing changed
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    // When skipping, nothing below runs, so the column node and both texts stay as
                    // they were last composed.
                    composer.skipToGroupEnd()
                } else {
                    // Both texts reuse this bare modifier; only the column node gets the derived
                    // modifier.
                    val modifier: Modifier = ModifierCompanion.instance
                    // Wraps the base modifier with a_2.l at 8f and then c_2.e at 1.0f; the result
                    // reaches the column node through materializeModifier.
                    val rowModifier: Modifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.l(modifier, 8f),
                        1.0f
                    )
                    val alignment: VerticalAlignment = AlignmentCompanion.columnAlignment
                    // The measure policy is built before the node starts, so it can be applied
                    // right after the node is created or reused.
                    val measurePolicy: ColumnMeasurePolicy =
                        ColumnLayoutKt.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer, 48)
                    val impl = composer as ComposerImpl
                    // The compound key hash and the current locals are captured before
                    // startReusableNode and are applied to the node afterwards.
                    val keyHash: Int = impl.compoundKeyHash
                    val locals: CompositionContext = impl.currentLocals()
                    val materialized: Modifier = BoxLayoutKt.materializeModifier(composer, rowModifier)
                    val factory: ComposeNodeFactory = ComposeNodeCompanion2.factory
                    // This call is paired with the impl.end(true) at the end of this branch, and
                    // every setter in between targets the node it opens, so these steps must keep
                    // their order.
                    impl.startReusableNode()
                    // On first composition, while inserting, a fresh node comes from the factory;
                    // on recomposition the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy and the locals each go through ComposeUpdater.set with
                    // the matching setter from ComposeNodeCompanion2.
                    ComposeUpdater.set(composer, measurePolicy, ComposeNodeCompanion2.setMeasurePolicy)
                    ComposeUpdater.set(composer, locals, ComposeNodeCompanion2.setLocals)
                    val setter: NodeSetter = ComposeNodeCompanion2.setCompositeKeyHash
                    // The key hash is pushed only when inserting or when the remembered value
                    // differs from it. For example, a remembered 42 against a current hash of 42
                    // skips m0_2.v on recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        m0_2.v(keyHash, impl, keyHash, setter)
                    }
                    // The modifier is applied last, after the policy, locals and key hash.
                    ComposeUpdater.set(composer, materialized, ComposeNodeCompanion2.setModifier)
                    // First text: regular weight, 14 sp, labelColor, the shared ColorProvider
                    // value and TextIndent(3).
                    val string: String = StringResources.string(composer, 2131951793)
                    val d: ColorProducer = ColorProvider.value
                    val regular: ImportStep = ImportStep.regular
                    val colors: AppColors = UiHelpers.colors()
                    val size: Long = FontSizes.sp(14)
                    val slant = FontSlant(0)
                    val indent = TextIndent(3)
                    TextBasic.text(
                        string,
                        modifier,
                        colors.labelColor,
                        size,
                        slant,
                        regular,
                        d,
                        0L,
                        indent,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199728,
                        0,
                        130432
                    )
                    // Second text: emphasized weight, 17 sp, titleColor. It reuses d from the
                    // first text and builds its own FontSlant and TextIndent with the same
                    // arguments.
                    val string2: String = StringResources.string(composer, 2131952278)
                    val emphasized: ImportStep = ImportStep.emphasized
                    val colors2: AppColors = UiHelpers.colors()
                    val size2: Long = FontSizes.sp(17)
                    val slant2 = FontSlant(0)
                    val indent2 = TextIndent(3)
                    TextBasic.text(
                        string2,
                        modifier,
                        colors2.titleColor,
                        size2,
                        slant2,
                        emphasized,
                        d,
                        0L,
                        indent2,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199728,
                        0,
                        130432
                    )
                    // Closes the column node. It is reached only on the path that did not skip,
                    // which is the same path that opened the node.
                    impl.end(true)
                }
                Unit.value
            }
            1 -> {
                // Variants 1 to 3 emit a single text directly and create no layout node of their
                // own, so there is no start and end pair to balance.
                receiver as ItemScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Uses the same skip test as variant 0; when skipping, the text stays as it was
                // last composed.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = ModifierCompanion.instance
                    val f = 16f
                    // a_2.p receives 16f for its first three values and 0.0f for the fourth, with
                    // 8 as the last argument.
                    val padded: Modifier = androidx.compose.foundation.layout.a_2.p(modifier, f, f, f, 0.0f, 8)
                    // Section text at 16 sp in sectionColor and regular weight, with a null
                    // TextIndent; its flag integers differ from those in variant 0's text calls.
                    val string: String = StringResources.string(composer, 2131951890)
                    val d: ColorProducer = ColorProvider.value
                    val regular: ImportStep = ImportStep.regular
                    val colors: AppColors = UiHelpers.colors()
                    val size: Long = FontSizes.sp(16)
                    val slant = FontSlant(0)
                    TextBasic.text(
                        string,
                        padded,
                        colors.sectionColor,
                        size,
                        slant,
                        regular,
                        d,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        130944
                    )
                }
                Unit.value
            }
            2 -> {
                receiver as ItemScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = ModifierCompanion.instance
                    val f = 16f
                    // Same as variant 1 except that the second value is 4f instead of 16f and the
                    // text is 14 sp.
                    val padded: Modifier = androidx.compose.foundation.layout.a_2.p(modifier, f, 4f, f, 0.0f, 8)
                    val string: String = StringResources.string(composer, 2131951889)
                    val d: ColorProducer = ColorProvider.value
                    val regular: ImportStep = ImportStep.regular
                    val colors: AppColors = UiHelpers.colors()
                    val size: Long = FontSizes.sp(14)
                    val slant = FontSlant(0)
                    TextBasic.text(
                        string,
                        padded,
                        colors.sectionColor,
                        size,
                        slant,
                        regular,
                        d,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        130944
                    )
                }
                Unit.value
            }
            3 -> {
                receiver as ItemScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = ModifierCompanion.instance
                    val f = 16f
                    // Uses a_2.o with three 16f values instead of a_2.p; the text is 16 sp, as in
                    // variant 1.
                    val padded: Modifier = androidx.compose.foundation.layout.a_2.o(modifier, f, f, f, 8)
                    val string: String = StringResources.string(composer, 2131951882)
                    val d: ColorProducer = ColorProvider.value
                    val regular: ImportStep = ImportStep.regular
                    val colors: AppColors = UiHelpers.colors()
                    val size: Long = FontSizes.sp(16)
                    val slant = FontSlant(0)
                    TextBasic.text(
                        string,
                        padded,
                        colors.sectionColor,
                        size,
                        slant,
                        regular,
                        d,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        130944
                    )
                }
                Unit.value
            }
            4, 6 -> {
                // Overlay box with a centered progress spinner
                receiver as VisibilityScope
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // changedValue is only cast and never tested, so variants 4 and 6 never skip and
                // emit the whole box on every invocation.
                val modifier: Modifier = ModifierCompanion.instance
                val colors: AppColors = UiHelpers.colors()
                val shape: ShapeSpec = Shapes.backgroundShape
                // a_2.b applies the overlay colour on backgroundShape first, then the result is
                // clipped to a rounded shape of Dimens.cornerSize.
                val boxModifier: Modifier = ClipKt.clip(
                    androidx.compose.foundation.a_2.b(modifier, colors.overlayColor, shape),
                    CornerShapes.rounded(Dimens.cornerSize)
                )
                // Box measure policy built from boxAlignment, ready before the node starts.
                val measurePolicy: MeasurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false)
                val impl = composer as ComposerImpl
                val keyHash: Int = impl.compoundKeyHash
                val locals: CompositionContext = impl.currentLocals()
                val materialized: Modifier = BoxLayoutKt.materializeModifier(composer, boxModifier)
                val factory: ComposeNodeFactory = ComposeNodeCompanion2.factory
                // Same node order as variant 0: start, create or reuse, policy, locals, key hash,
                // modifier, children, then end(true) below.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUpdater.set(composer, measurePolicy, ComposeNodeCompanion2.setMeasurePolicy)
                ComposeUpdater.set(composer, locals, ComposeNodeCompanion2.setLocals)
                val setter: NodeSetter = ComposeNodeCompanion2.setCompositeKeyHash
                // The key hash is pushed only when inserting or when the remembered value no
                // longer matches it.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    m0_2.v(keyHash, impl, keyHash, setter)
                }
                ComposeUpdater.set(composer, materialized, ComposeNodeCompanion2.setModifier)
                // Spinner modifier: c_2.o at 30f on the base modifier, then placed at
                // childAlignment through b_2.a.a.
                val spinnerModifier: Modifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.c_2.o(modifier, 30f),
                    AlignmentCompanion.childAlignment
                )
                // The track colour comes from this lookup; the accent colour comes from a second
                // UiHelpers.colors() call inside the argument list.
                val trackColors: AppColors = UiHelpers.colors()
                // The spinner gets 0.0f and two zeros ahead of its colours, and it is the only
                // child of the box.
                ProgressSpinner.spinner(
                    0.0f,
                    0,
                    0,
                    UiHelpers.colors().accentColor,
                    trackColors.trackColor,
                    composer,
                    spinnerModifier
                )
                // Closes the box node. Unlike variants 0 to 3, this end runs on every call because
                // there is no skip path.
                impl.end(true)
                Unit.value
            }
            else -> {
                // Overlay box with a centered icon
                receiver as VisibilityScope
                // Variants 5 and 7 land here, and so does any integer not matched above, because
                // this is the only fallback.
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // changedValue is only cast, so this branch never skips either.
                val modifier: Modifier = ModifierCompanion.instance
                val colors: AppColors = UiHelpers.colors()
                val shape: ShapeSpec = Shapes.backgroundShape
                // The box modifier is the same as in the spinner overlay: overlay colour on
                // backgroundShape, then a rounded clip of Dimens.cornerSize.
                val boxModifier: Modifier = ClipKt.clip(
                    androidx.compose.foundation.a_2.b(modifier, colors.overlayColor, shape),
                    CornerShapes.rounded(Dimens.cornerSize)
                )
                val measurePolicy: MeasurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false)
                val impl = composer as ComposerImpl
                val keyHash: Int = impl.compoundKeyHash
                val locals: CompositionContext = impl.currentLocals()
                val materialized: Modifier = BoxLayoutKt.materializeModifier(composer, boxModifier)
                val factory: ComposeNodeFactory = ComposeNodeCompanion2.factory
                // Same start, create-or-reuse, setter and end sequence as the spinner box.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUpdater.set(composer, measurePolicy, ComposeNodeCompanion2.setMeasurePolicy)
                ComposeUpdater.set(composer, locals, ComposeNodeCompanion2.setLocals)
                val setter: NodeSetter = ComposeNodeCompanion2.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    m0_2.v(keyHash, impl, keyHash, setter)
                }
                ComposeUpdater.set(composer, materialized, ComposeNodeCompanion2.setModifier)
                // boxScope supplies the alignment call that places the 30f-sized icon at
                // childAlignment.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The painter comes from IconResources with resource id 2131231000, and the icon
                // is tinted with accentColor.
                IconBasic.icon(
                    IconResources.painter(2131231000, 0, composer),
                    null,
                    boxScope.a(androidx.compose.foundation.layout.c_2.o(modifier, 30f), AlignmentCompanion.childAlignment),
                    UiHelpers.colors().accentColor,
                    composer,
                    48,
                    0
                )
                // Closes the icon box node opened by startReusableNode above.
                impl.end(true)
                Unit.value
            }
        }
    }

    /**
     * One shared instance per variant. The names do not all match the content: dividerSection and
     * dividerVisibility both emit the spinner overlay, and iconSection and iconVisibility both
     * emit the icon overlay.
     */
    companion object {
        /**
         * Variant 0: the column holding the label and title texts.
         */
        @JvmField
        val headerSection: ComposableSections = ComposableSections(0)

        /**
         * Variant 1: a single 16 sp section text.
         */
        @JvmField
        val titleSection: ComposableSections = ComposableSections(1)

        /**
         * Variant 2: a single 14 sp section text.
         */
        @JvmField
        val subtitleSection: ComposableSections = ComposableSections(2)

        /**
         * Variant 3: a single 16 sp section text laid out through a_2.o.
         */
        @JvmField
        val labelSection: ComposableSections = ComposableSections(3)

        /**
         * Variant 4: the spinner overlay box, identical to variant 6.
         */
        @JvmField
        val dividerSection: ComposableSections = ComposableSections(4)

        /**
         * Variant 5: the icon overlay box, identical to variant 7.
         */
        @JvmField
        val iconSection: ComposableSections = ComposableSections(5)

        /**
         * Variant 6: the spinner overlay box, identical to variant 4.
         */
        @JvmField
        val dividerVisibility: ComposableSections = ComposableSections(6)

        /**
         * Variant 7: the icon overlay box, identical to variant 5.
         */
        @JvmField
        val iconVisibility: ComposableSections = ComposableSections(7)
    }
}
