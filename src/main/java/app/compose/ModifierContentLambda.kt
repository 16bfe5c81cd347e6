/*
 * Emits a composable for a modifier and a content slot, in one of two ways fixed by the
 * constructor used. Kind 0 builds a layout node by hand. It pads the modifier and appends a
 * semantics lambda built from a string resource and remembered across recompositions. It then
 * creates or reuses a node, sets its measure policy, locals, key hash and modifier, runs content
 * inside it and closes the node. Any other kind forwards both values to ModifierContent.show.
 */
package app.compose

import app.lambdas.ComposableLambda
import app.layout.BoxPolicies
import app.node.NodeSetters
import app.payment.ComposeUpdater
import app.payment.Composer
import app.runtime.ComposerEmpty
import app.payment.ComposerImpl
import app.ui.Alignments
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.ui3.ModifierContent
import app.ui3.StringResources
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda over a modifier and a content slot; [kind] 0 lays the content out in a
 * labelled box, any other kind hands both to [ModifierContent].
 */
class ModifierContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the three-argument one; invoke treats
     * every nonzero value alike.
     */
    val kind: Int
    val modifier: Modifier
    val content: ComposableLambda

    constructor(modifier: Modifier, content: ComposableLambda) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.content = content
    }

    /**
     * The Int argument is not stored; it only selects kind 1.
     */
    constructor(modifier: Modifier, content: ComposableLambda, unused: Int) : super(2) {
        this.kind = 1
        this.modifier = modifier
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed are 2 and the composer can skip, the whole
                // group is skipped and no node work is done.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = StringResources.get(composer, 2131952001)
                    val paddedModifier = androidx.compose.foundation.layout.c_2.r(
                        modifier, Spacing.paddingStart, Spacing.paddingEnd, 10
                    )
                    val composerImpl = composer as ComposerImpl
                    val labelChanged = composerImpl.changed(label)
                    var semantics = composerImpl.rememberedValue()
                    // The semantics lambda is rebuilt and stored only when the label differs from
                    // the last composition or nothing has been remembered yet. Otherwise the
                    // remembered instance is reused.
                    if (labelChanged || semantics === ComposerEmpty.VALUE) {
                        semantics = SemanticsLabelLambda(label, 0)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    val semanticsModifier = paddedModifier.then(
                        AppendedSemanticsElement(semantics as (SemanticsPropertyReceiver) -> Unit, false)
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, true)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, semanticsModifier)
                    val factory = NodeSetters.constructor
                    // In insert mode a new node is created from the factory; otherwise the node
                    // already at this position is reused and the setters below update it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, not on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    // Content runs after all setters and before endNode, so whatever it emits
                    // lands inside this node; it receives a changed mask of 0.
                    content.invoke(composerImpl, 0)
                    composerImpl.endNode(true)
                }
            }

            else -> {
                // This branch makes no skip check of its own and hands the composer straight to
                // ModifierContent.show.
                val flags = ComposeUpdater.updateChangedFlags(49)
                ModifierContent.show(modifier, content, composer, flags)
            }
        }
    }
}
