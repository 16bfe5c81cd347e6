/*
 * Renders one of thirteen screen fragments for a three-argument composable call, choosing the
 * fragment by kind and reading its inputs from the untyped first, second and third fields. Each
 * call receives a scope, a Composer and an integer flag word, casts the stored fields to the types
 * the chosen fragment expects, and emits UI through the app's component helpers. Event handlers
 * are wrapped in remembered objects, each rebuilt only when one of its keys reports a change or
 * when nothing has been remembered yet. Fragments that build layout nodes directly follow one
 * fixed order: start a reusable node, create or reuse it, set measure policy, composition locals,
 * key hash and modifier, then end the node. A field of the wrong type for the chosen kind fails
 * with ClassCastException at its cast.
 */
package app.map

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import app.actions.FollowingSecondaryAction
import app.address.AddressState
import app.addressactions.AddressToggleAction
import app.animation.AnimatedVisibilityScope
import app.buttons.ButtonState
import app.ui.compose2.SetupComponents
import app.common.ChipContentLambda
import app.common.EventClickAction
import app.components.AddressItems
import app.components.AppStyles
import app.components.Chips
import app.components.FollowingsItems
import app.components.HobbyChips
import app.components.Painters
import app.components.ProfileInformationContent
import app.components.SectionButtons
import app.ui3.StringResources
import app.components.TextChecks
import app.components.TextUnits
import app.composables.ComposableLambdas
import app.density.Density
import app.dropdown.DropdownItemText
import app.email.EmailFieldAction
import app.email.EmailValueChange
import app.email.EmailViewModel
import app.eventlist.EventViewModel
import app.events.EventEntry
import app.experience.ContextAction
import app.experience.ExperienceViewModel
import app.experience.ImportActions
import app.ui.state2.AddEditBrivoLorState
import app.feature.info.FollowingsInformationViewEntity
import app.focus.FocusRequester
import app.followingactions.FollowingClickAction
import app.followings.FollowingsViewModel
import app.font.FontStyle
import app.font.FontWeight
import app.fonts.Fonts
import app.forms.EmailState
import app.graphics.Color
import app.graphics.ShapeDefaults
import app.grouping.NodeHelpers
import app.header.StickyHeaderAction
import app.interaction.MutableInteractionSource
import app.items.TopBarItems
import app.keyboard.KeyboardOptions
import app.layout.Arrangement
import app.layout.Boxes
import app.layout.ColumnScope
import app.layout.Columns
import app.layout.FlowRowScope
import app.layout.RowScope
import app.layout.Rows
import app.lazy.LazyItemScope
import app.lazygrid.LazyGridItemScope
import app.material.ContentAlphaLocals
import app.material.MaterialIcons
import app.material.MaterialText
import app.material.ProgressIndicators
import app.material3.Checkboxes
import app.material3.DropdownMenuItems
import app.material3.Icons
import app.material3.MaterialDefaults
import app.material3.Ripples
import app.material3.Texts
import app.measure.Materializers
import app.motion.OffsetState
import app.node.NodeSetters
import app.offset.OffsetLambda
import app.outlined.GroupHelpers
import app.painter.Painter
import app.payment.PaymentInfo
import app.profile.ProfileHobbyInformationViewEntity
import app.profile.ProfileViewEntity
import app.payment.Composer
import app.payment.ComposerImpl
import app.payment.ComposerKeys
import app.payment.MutableIntState
import app.payment.MutableState
import app.runtime.SkippableUpdater
import app.runtime.Updater
import app.scroll.PositionCallback
import app.scrolling.TopBarState
import app.selection.DropdownSelectAction
import app.semanticblocks.SemanticsBlock
import app.semantics.SemanticsModifiers
import app.session.SessionAction
import app.session.SessionIndexAction
import app.profile2.SessionViewModel
import app.shape.Shapes
import app.textstyle.TextAlign
import app.ui3.AppTheme
import app.topbar.TopBarContent
import app.ui.Alignment
import app.ui.EmptyModifier
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.widgets.Clipping
import app.widgets.EventCards
import app.widgets.Locations
import app.widgets.StickyHeaders
import app.widgets.TextFields
import java.util.Locale
import D0.p
import D0.h
import D0.d
import D0.e
import D0.l
import D0.end
import D0.skipping
import D0.currentCompositionLocalMap
import androidx.compose.foundation.layout.a

/** Composable content lambdas; [kind] selects which screen fragment is emitted. */
class ComposeScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes the callback in the second position and stores it as third,
     * while its own third argument is stored as second; for example ComposeScreenLambda(a, cb, b,
     * k) sets first = a, second = b, third = cb. Branches in invoke that need a callback read it
     * from third.
     */
    constructor(first: Any?, callback: Function1<*, *>, second: Any?, kind: Int) : this(first, second, callback, kind)

    /**
     * Dispatches on kind, with p1 as the receiver scope, p2 as the Composer and p3 as the flag
     * word; every branch returns Unit. Kinds outside 0 to 11, including negative values, fall
     * through to the address fragment in the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The rectangle shape is the shape argument of the a_2.b calls in kinds 5 and 11, and
        // emptyModifier is the start of every modifier chain built here.
        val rectangleShape = ShapeDefaults.rectangle
        val emptyModifier = EmptyModifier.INSTANCE
        val unit = Unit
        // The fields are copied into short locals once; x, y and z stand for first, second and
        // third in every branch, and each branch casts them to its own types.
        val z = third
        val y = second
        val x = first
        when (kind) {
            // Kind 0: content for an animated-visibility scope. The flag word is cast but never
            // tested, so this branch has no skip check and emits its button on every call.
            0 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val spacing = 16f
                // The modifier chain starts from emptyModifier, passes 16f in three positions with
                // the trailing mask 2 to a_2.p, then 1.0f to c_2.e.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(emptyModifier, spacing, 0.0f, spacing, spacing, 2), 1.0f)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-2012946892)
                val listState = x as MutableIntState
                // Kotlin's infix or evaluates both changed calls even when the first is already
                // true, so the list state and the density are both checked on every composition; a
                // change in either one rebuilds PositionCallback.
                val changedA = composerImpl.changed(listState)
                val density = y as Density
                val changedB = changedA or composerImpl.changed(density)
                var rememberedA = composerImpl.rememberedValue()
                // A stored value equal to ComposerKeys.Empty means nothing was remembered at this
                // position yet, so the first composition always builds the callback.
                if (changedB || rememberedA === ComposerKeys.Empty) {
                    rememberedA = PositionCallback(6, density, listState)
                    composerImpl.updateRememberedValue(rememberedA)
                }
                val onPositioned = rememberedA as Function1<*, *>
                composerImpl.end(false)
                // The remembered position callback is attached to the padded modifier through
                // a_2.d before the button receives it.
                val modifierB = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
                // The click handler is remembered in its own replace group keyed only on the
                // callback from third, so a new density or list state does not rebuild
                // CallbackAction.
                composerImpl.startReplaceGroup(-2012938248)
                val callback = z as Function1<*, *>
                val changedC = composerImpl.changed(callback)
                var rememberedB = composerImpl.rememberedValue()
                if (changedC || rememberedB === ComposerKeys.Empty) {
                    rememberedB = CallbackAction(0, callback)
                    composerImpl.updateRememberedValue(rememberedB)
                }
                val content = rememberedB as Function0<*>
                composerImpl.end(false)
                // The button gets the combined modifier and the remembered CallbackAction; nothing
                // else from this branch reaches it.
                SectionButtons.button(0, composerImpl, modifierB, content)
                return unit
            }
            // Kind 1: row content whose look depends on the ButtonState ordinal taken from first.
            // Ordinal 2 shows a progress indicator, ordinal 3 shows an icon, and any other ordinal
            // shows a row with a label between two icon views.
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skip check: with flags 0x10 the masked value is 16 and, if the composer reports
                // skipping, the group is skipped and nothing is emitted; with 0x11 the masked
                // value is 17 and with 0x00 it is 0, so the content is always emitted in those
                // cases.
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // ordinal is compared against fixed positions in the ButtonState enum; first must
                // be a ButtonState or the cast throws.
                val ordinal = (x as ButtonState).ordinal
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Default ordinal: a row node is built by hand in the order start reusable
                        // node, create or reuse, set measure policy, set composition locals, set
                        // key hash, then apply the modifier content through SkippableUpdater.
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-607125036)
                        val fillModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                        val alignment = Alignment.rowAlignment
                        composerImpl.startReplaceableGroup(693286680)
                        val rowMeasure = Rows.rowMeasurePolicy(Arrangement.start, alignment, composerImpl, 48)
                        composerImpl.startReplaceableGroup(-1323940314)
                        // The compound key hash and the composition-local map are read before
                        // startReusableNode is called, and both are then written into the node
                        // below.
                        val keyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val nodeFactory = NodeSetters.nodeFactory
                        val skippableContent = Materializers.modifierMaterializerOf(fillModifier)
                        composerImpl.startReusableNode()
                        // inserting is true when this node has no existing counterpart, in which
                        // case a new node comes from the factory; otherwise the existing node is
                        // reused and only updated.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composerImpl, rowMeasure, NodeSetters.setMeasurePolicy)
                        Updater.set(composerImpl, localMap, NodeSetters.setCompositionLocalMap)
                        val setter = NodeSetters.setCompositeKeyHash
                        // The key hash setter runs only when inserting or when the remembered
                        // value differs from the current hash, so an unchanged hash on a later
                        // composition skips the setter.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            androidx.lifecycle.m0_2.v(keyHash, composerImpl, keyHash, setter)
                        }
                        GroupHelpers.invokeSkippable(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                        // Children in order: a leading iconView given null, the weighted label,
                        // and a trailing iconView given the optional Int from third.
                        SetupComponents.iconView(null, composerImpl, 0)
                        // Weight guard: a weight that is not greater than zero raises
                        // IllegalArgumentException with the concatenated message; the weight here
                        // is 1.0f, which passes.
                        if (!(1.0f > 0.0)) {
                            val message = GroupHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        // The weight is capped at Float.MAX_VALUE before LayoutWeightElement is
                        // built, so 1.0f is kept as it is; true is passed as the second argument.
                        val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val color = AppTheme.colors(composerImpl).content
                        // The label color is the theme content color combined through
                        // Color.withAlpha with the float read from localContentAlpha at this point
                        // of the composition.
                        val textColor = Color.withAlpha((composerImpl.consume(ContentAlphaLocals.localContentAlpha) as Number).toFloat(), color)
                        val textAlign = TextAlign(3)
                        // The label is second cast to String, laid out with the weight element as
                        // its modifier and TextAlign(3) as its alignment, with default values
                        // elsewhere.
                        MaterialText.text(y as String, element, textColor, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130552)
                        SetupComponents.iconView(z as Int?, composerImpl, 0)
                        // Two end calls and endGroups close what this branch opened after
                        // startReplaceGroup; adding or removing a start call above requires a
                        // matching change here or the composer's groups stay unbalanced.
                        composerImpl.end(false)
                        composerImpl.end(true)
                        NodeHelpers.endGroups(composerImpl, false, false, false)
                    } else {
                        // Ordinal 3: a painter resource drawn at 24f and tinted with the theme
                        // content color.
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-607140705)
                        val painter = Painters.painterResource(2131231290, 0, composerImpl)
                        val sizeModifier = androidx.compose.foundation.layout.c_2.o(emptyModifier, 24f)
                        // The semantics block has no keys, so SemanticsBlock(26) is built once at
                        // this position and reused on every later composition.
                        composerImpl.startReplaceGroup(-607132426)
                        var rememberedC = composerImpl.rememberedValue()
                        if (rememberedC === ComposerKeys.Empty) {
                            rememberedC = SemanticsBlock(26)
                            composerImpl.updateRememberedValue(rememberedC)
                        }
                        val semanticsBlock = rememberedC as Function1<*, *>
                        composerImpl.end(false)
                        MaterialIcons.icon(painter, null, SemanticsModifiers.semantics(sizeModifier, false, semanticsBlock), AppTheme.colors(composerImpl).content, composerImpl, 48, 0)
                        composerImpl.end(false)
                    }
                } else {
                    // Ordinal 2: an 18f circular progress indicator in the theme content color
                    // with 2f passed as its stroke value and a keyless SemanticsBlock(25), built
                    // only on first composition.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-607154791)
                    val sizeModifier = androidx.compose.foundation.layout.c_2.o(emptyModifier, 18f)
                    composerImpl.startReplaceGroup(-607150246)
                    var rememberedD = composerImpl.rememberedValue()
                    if (rememberedD === ComposerKeys.Empty) {
                        rememberedD = SemanticsBlock(25)
                        composerImpl.updateRememberedValue(rememberedD)
                    }
                    val semanticsBlock = rememberedD as Function1<*, *>
                    composerImpl.end(false)
                    ProgressIndicators.circular(SemanticsModifiers.semantics(sizeModifier, false, semanticsBlock), AppTheme.colors(composerImpl).content, 2f, 0L, 0, composerImpl, 384, 24)
                    composerImpl.end(false)
                }
                return unit
            }
            // Kind 2: one dropdown menu item per string in first. A null list emits nothing, an
            // empty list emits nothing, and duplicate strings each get their own item.
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val items = x as List<*>?
                if (items != null) {
                    for (entry in items) {
                        // Each element is cast to String, so a non-string element throws
                        // ClassCastException after the items before it have already been emitted.
                        val item = entry as String
                        // The item text is DropdownItemText(item, 3) wrapped by composableLambda
                        // under a fixed key.
                        val content = ComposableLambdas.composableLambda(537619647, composer, DropdownItemText(item, 3))
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1783053591)
                        val onFirst = z as Function1<*, *>
                        // The click handler is keyed on both callbacks and on the item string, so
                        // each item keeps a DropdownSelectAction holding its own string, and
                        // different text at the same position rebuilds it.
                        val changedA = composerImpl.changed(onFirst) or composerImpl.changed(item)
                        val onSecond = y as Function1<*, *>
                        val changedB = changedA or composerImpl.changed(onSecond)
                        var remembered = composerImpl.rememberedValue()
                        if (changedB || remembered === ComposerKeys.Empty) {
                            remembered = DropdownSelectAction(onFirst, item, onSecond, 3)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.end(false)
                        DropdownMenuItems.item(content, onClick, null, false, null, null, composerImpl, 6)
                    }
                }
                return unit
            }
            // Kind 3: lazy-list sticky header showing the String held in the MutableState from
            // second, with the FocusRequester from first passed to the header.
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val state = y as MutableState<*>
                val value = state.value as String
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(556101315)
                // StickyHeaderAction wraps the callback from third together with the state holder,
                // and is rebuilt when either the holder or the callback reports a change.
                val changedA = composerImpl.changed(state)
                val onAction = z as Function1<*, *>
                val changedB = changedA or composerImpl.changed(onAction)
                var remembered = composerImpl.rememberedValue()
                if (changedB || remembered === ComposerKeys.Empty) {
                    remembered = StickyHeaderAction(onAction, state, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onChange = remembered as Function1<*, *>
                composerImpl.end(false)
                StickyHeaders.header(null, x as FocusRequester, value, onChange, composerImpl, 48)
                return unit
            }
            // Kind 4: lazy-list event card for the EventEntry in first; only entry.event is handed
            // to the card.
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val entry = x as EventEntry
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(605536776)
                val viewModel = y as EventViewModel
                // EventClickAction(4, viewModel, action) is rebuilt when the view model from
                // second or the action from third reports a change.
                val changedA = composerImpl.changed(viewModel)
                val action = z as Function0<*>
                val changedB = changedA or composerImpl.changed(action)
                var remembered = composerImpl.rememberedValue()
                if (changedB || remembered === ComposerKeys.Empty) {
                    remembered = EventClickAction(4, viewModel, action)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.end(false)
                EventCards.eventCard(onClick, entry.event, composerImpl, 0)
                return unit
            }
            // Kind 5: lazy-grid row with a checkbox and a title, driven by the
            // AddEditBrivoLorState inside the MutableState from third.
            5 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1246867535)
                val stateHolder = z as MutableState<*>
                // rowClickable picks between two modifier chains; both share the clip, 1.0f and
                // surface-color calls, and only the clickable variant adds the a_2.e call with an
                // interaction source, a ripple and a handler.
                val isRowClickable = (stateHolder.value as AddEditBrivoLorState).rowClickable
                val context = y as Context
                val viewModel = x as ExperienceViewModel
                val contentModifier: Modifier
                if (isRowClickable) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val spacing = 4f
                    val backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(Clipping.clip(paddedModifier,
                        Shapes.rounded(spacing)), 1.0f), AppStyles.palette().surface, rectangleShape)
                    composerImpl.startReplaceGroup(1246878682)
                    val stateObj = composerImpl.rememberedValue()
                    // The interaction source is remembered without keys: when nothing is stored
                    // yet, the result of m0_2.l is used, otherwise the stored object is cast back.
                    val interactionSource = (if (stateObj === ComposerKeys.Empty) androidx.lifecycle.m0_2.l(composerImpl) else stateObj) as MutableInteractionSource
                    composerImpl.end(false)
                    val indication = Ripples.ripple(AppStyles.palette().ripple)
                    composerImpl.startReplaceGroup(1246884408)
                    // ContextAction(viewModel, context, 0) is keyed with changedInstance on the
                    // view model from first and the context from second.
                    val changed = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === ComposerKeys.Empty) {
                        remembered = ContextAction(viewModel, context, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.end(false)
                    contentModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.e(backgroundModifier, interactionSource,
                        indication, false, null, onClick, 28), 0.0f, spacing, 1)
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val spacing = 4f
                    contentModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(Clipping.clip(paddedModifier,
                        Shapes.rounded(spacing)), 1.0f), AppStyles.palette().surface, rectangleShape), 0.0f, spacing, 1)
                }
                // Ends the replace group opened before the rowClickable test; the remembered
                // values of whichever branch ran sit inside it.
                composerImpl.end(false)
                val rowAlignment = Alignment.rowAlignment
                val rowPolicy = Rows.rowMeasurePolicy(Arrangement.start, rowAlignment, composerImpl, 48)
                val currentKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                // Unlike kind 1, the modifier is materialized before the node starts and is
                // applied with setModifier after the key hash, not through SkippableUpdater.
                val layoutModifier = ModifierMaterializer.materialize(composerImpl, contentModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, rowPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                    androidx.lifecycle.m0_2.v(currentKey, composerImpl, currentKey, setKeyHash)
                }
                Updater.set(composerImpl, layoutModifier, NodeSetters.setModifier)
                // The row gets the click handler only when rowClickable is true, and the checkbox
                // is enabled only when it is false.
                val showEnabled = !((stateHolder.value as AddEditBrivoLorState).rowClickable)
                // The state value is read again for each field, so each read sees what the holder
                // contains at that moment.
                val flag = (stateHolder.value as AddEditBrivoLorState).checked
                val colorA = AppStyles.palette()
                val colorB = AppStyles.palette()
                val colorC = AppStyles.palette()
                val colorD = AppStyles.palette()
                val textColor = colorC.accent
                val bgColor = colorB.surface
                // Checkbox colors come from four palette reads: onSurface, accent, surface and
                // accent again, in that argument order.
                val checkboxColors = MaterialDefaults.checkboxColors(colorA.onSurface, textColor, bgColor, colorD.accent, composerImpl)
                composerImpl.startReplaceGroup(1396838521)
                // ImportActions(viewModel, context, 1) is the checkbox toggle handler, keyed on
                // the same two instances as the row handler.
                val changedC = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                var rememberedE = composerImpl.rememberedValue()
                if (changedC || rememberedE === ComposerKeys.Empty) {
                    rememberedE = ImportActions(viewModel, context, 1)
                    composerImpl.updateRememberedValue(rememberedE)
                }
                val onToggle = rememberedE as Function1<*, *>
                composerImpl.end(false)
                Checkboxes.checkbox(flag, onToggle, null, showEnabled, checkboxColors, composerImpl, 0, 36)
                // Title text comes from a string resource, at 14 sp, normal weight and the app
                // font, in the onSurface color.
                val titleModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 12f, 0.0f, 0.0f, 0.0f, 14)
                val titleText = StringResources.stringResource(composerImpl, 2131951915)
                val titleFontFamily = Fonts.appFont
                val titleWeight = FontWeight.normal
                val titleColor = AppStyles.palette()
                val titleSize = TextUnits.sp(14)
                val titleStyle = FontStyle(0)
                Texts.text(titleText, titleModifier, titleColor.onSurface, titleSize, titleStyle, titleWeight, titleFontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 130944)
                // end(true) closes the row node started with startReusableNode above.
                composerImpl.end(true)
                return unit
            }
            // Kind 6: followings list item in an animated-visibility scope; as in kind 0 the flag
            // word is not tested and the item is emitted on every call.
            6 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1465921026)
                val callbackA = z as Function1<*, *>
                val changedA = composerImpl.changed(callbackA)
                val info = x as FollowingsInformationViewEntity
                // FollowingClickAction(11, callbackA, info) depends on the callback from third and
                // the entity from first, and is rebuilt when either reports a change.
                val changedB = changedA or composerImpl.changedInstance(info)
                var remembered = composerImpl.rememberedValue()
                if (changedB || remembered === ComposerKeys.Empty) {
                    remembered = FollowingClickAction(11, callbackA, info)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onFirst = remembered as Function1<*, *>
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1465916588)
                // The second handler captures only the view model from second, so a new entity
                // does not rebuild it.
                val followingsViewModel = y as FollowingsViewModel
                val changedC = composerImpl.changedInstance(followingsViewModel)
                var rememberedF = composerImpl.rememberedValue()
                if (changedC || rememberedF === ComposerKeys.Empty) {
                    rememberedF = FollowingSecondaryAction(4, followingsViewModel)
                    composerImpl.updateRememberedValue(rememberedF)
                }
                val onSecond = rememberedF as Function1<*, *>
                composerImpl.end(false)
                FollowingsItems.followingsItem(modifier, info, onFirst, onSecond, composerImpl, 6)
                return unit
            }
            // Kind 7: flow row of hobby chips for the list in first, followed by one extra chip
            // when fewer than five hobbies are in the list.
            7 -> {
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val list = x as List<*>
                // remaining counts free places out of five: with 3 hobbies it is 2 and the extra
                // chip shows 2 in its text; with 5 or more it is 0 or negative and no extra chip
                // is emitted.
                val remaining = 5 - list.size
                val composerImpl = composer as ComposerImpl
                // All hobby chips sit in one replace group, which is ended before the extra chip
                // is considered.
                composerImpl.startReplaceGroup(1176791262)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Each element must be a ProfileHobbyInformationViewEntity; each chip gets an
                    // empty string argument and a content lambda wrapping ChipContentLambda(1,
                    // callback) with the callback from third.
                    HobbyChips.hobbyChip(iterator.next() as ProfileHobbyInformationViewEntity, null, null, null, "", null,
                        ComposableLambdas.composableLambda(-1185105338, composerImpl, ChipContentLambda(1, z as Function1<*, *>)), composerImpl, 1597440, 46)
                }
                composerImpl.end(false)
                if (remaining > 0) {
                    val modifier = emptyModifier
                    // The string resource is used as a format pattern with remaining as its only
                    // argument, formatted in the default locale; arrayOf(...).copyOf(1) yields the
                    // one-element array spread into the vararg.
                    val text = String.format(Locale.getDefault(), StringResources.stringResource(composerImpl, 2131951666),
                        *arrayOf<Any?>(remaining).copyOf(1))
                    val colorA = AppStyles.palette()
                    val icon = Painters.painterResource(2131230900, 0, composerImpl)
                    val colorB = AppStyles.palette()
                    // The extra chip uses the palette chip color for both color arguments, a
                    // painter resource as its icon, and the Function0 from second as its click
                    // action.
                    Chips.chip(modifier, text, icon, Color(colorB.chip), Color(colorA.chip), null, false, false, true, false, true,
                        y as Function0<*>, null, composerImpl, 918552582, 6, 4192)
                }
                return unit
            }
            // Kind 8: a full-width divider of 8f in the palette divider color, then the
            // information block of the ProfileViewEntity in first; the flag word is not tested.
            8 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                MaterialDefaults.divider(androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f), 8f, AppStyles.palette().divider, composer, 54, 0)
                val profileInfo = (x as ProfileViewEntity).information
                val composerInner = composer as ComposerImpl
                composerInner.startReplaceGroup(1877293486)
                val session = y as SessionViewModel
                // Both session handlers are keyed only on the session view model, so they are
                // rebuilt together when it changes; the Function0 from third is passed through
                // without being remembered.
                val changedA = composerInner.changedInstance(session)
                var rememberedA = composerInner.rememberedValue()
                if (changedA || rememberedA === ComposerKeys.Empty) {
                    rememberedA = SessionAction(session, 2)
                    composerInner.updateRememberedValue(rememberedA)
                }
                val onFirst = rememberedA as Function0<*>
                composerInner.end(false)
                composerInner.startReplaceGroup(1877300270)
                val changedB = composerInner.changedInstance(session)
                var rememberedB = composerInner.rememberedValue()
                if (changedB || rememberedB === ComposerKeys.Empty) {
                    rememberedB = SessionIndexAction(session, 2)
                    composerInner.updateRememberedValue(rememberedB)
                }
                val onSecond = rememberedB as Function1<*, *>
                composerInner.end(false)
                ProfileInformationContent.content(profileInfo, onFirst, z as Function0<*>, onSecond, composerInner, 0)
                return unit
            }
            // Kind 9: top bar content for the items in first and the TopBarState in second, with
            // the Function0 from third passed straight through; nothing is remembered here.
            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                TopBarContent.render(x as TopBarItems, y as TopBarState, z as Function0<*>, composer, 0)
                return unit
            }
            // Kind 10: email text field whose value, error text and error icon come from the
            // EmailState inside the MutableState from third; the flag word is not tested.
            10 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1059135576)
                val offsetState = x as OffsetState
                // OffsetLambda(offsetState, 4) is keyed on the OffsetState from first and is
                // handed to a_2.h at the start of the field's modifier chain.
                val changedA = composerImpl.changedInstance(offsetState)
                var rememberedA = composerImpl.rememberedValue()
                if (changedA || rememberedA === ComposerKeys.Empty) {
                    rememberedA = OffsetLambda(offsetState, 4)
                    composerImpl.updateRememberedValue(rememberedA)
                }
                val onChange = rememberedA as Function1<*, *>
                composerImpl.end(false)
                val outer = androidx.compose.foundation.layout.a_2.h(emptyModifier, onChange)
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.p(outer, spacing, 4f, spacing, 0.0f, 8)
                val hint = StringResources.stringResource(composerImpl, 2131951831)
                val stateHolder = z as MutableState<*>
                val textValue = (stateHolder.value as EmailState).email
                // The same TextChecks.isPresent test on errorRes decides hasError, the error text
                // and the error icon.
                val hasError = TextChecks.isPresent((stateHolder.value as EmailState).errorRes)
                composerImpl.startReplaceGroup(-1059119158)
                // The non-null assertion on errorRes is reached only after isPresent returned true
                // for it; when no error is present errorText is null.
                val errorText = if (TextChecks.isPresent((stateHolder.value as EmailState).errorRes)) StringResources.stringResource(composerImpl, (stateHolder.value as EmailState).errorRes!!) else null
                // The icon condition reads the EmailState through GroupHelpers.endAndRead, called
                // with the composer, false, a group key and the holder; when errorRes is present a
                // painter resource is loaded, otherwise errorIcon is null.
                val errorIcon = if (TextChecks.isPresent((GroupHelpers.endAndRead(composerImpl, false, -1059115368, stateHolder) as EmailState).errorRes)) Painters.painterResource(2131230938, 0, composerImpl)
                    else null
                composerImpl.end(false)
                val label = StringResources.stringResource(composerImpl, 2131951736)
                val keyboard = KeyboardOptions(0, null, 1, 0, null, 123)
                composerImpl.startReplaceGroup(-1059107578)
                val handler = y as EmailViewModel
                // Both field handlers capture only the EmailViewModel from second and are rebuilt
                // when it changes; EmailFieldAction becomes onAction and EmailValueChange becomes
                // onValueChange in the text field call.
                val changedB = composerImpl.changedInstance(handler)
                var rememberedB = composerImpl.rememberedValue()
                if (changedB || rememberedB === ComposerKeys.Empty) {
                    rememberedB = EmailFieldAction(handler, 3)
                    composerImpl.updateRememberedValue(rememberedB)
                }
                val onAction = rememberedB as Function0<*>
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1059102210)
                val changedC = composerImpl.changedInstance(handler)
                var rememberedC = composerImpl.rememberedValue()
                if (changedC || rememberedC === ComposerKeys.Empty) {
                    rememberedC = EmailValueChange(handler, 1)
                    composerImpl.updateRememberedValue(rememberedC)
                }
                val onValueChange = rememberedC as Function1<*, *>
                composerImpl.end(false)
                // The field receives the padded modifier, the hint and label strings, the current
                // email as its value, the error flag, text and icon, the keyboard options and both
                // handlers, with fixed values for the rest.
                TextFields.textField(padded, false, 0, hint, null, textValue, 1, 1, hasError, true, false, false, false, false, false, keyboard, null,
                    errorText, errorIcon, label, null, null, false, null, null, null, null, null, false, onAction, onValueChange, composerImpl, 819462144,
                    196608, 0, 0, 535919638)
                return unit
            }
            // Kind 11: lazy-grid row for the PaymentInfo in third, made of a 48f box clipped to a
            // circle holding an icon, followed by a column of title, subtitle, location and an
            // optional count line.
            11 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The outer row starts from the Modifier passed in first rather than from
                // emptyModifier, and adds 1.0f and 24f through c_2.e and a_2.p.
                val base = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.e(x as Modifier,
                    1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                val alignment = Alignment.rowAlignment
                val rowMeasure = Rows.rowMeasurePolicy(Arrangement.start, alignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val currentKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val layoutNode = ModifierMaterializer.materialize(composer, base)
                // Row, box and column nodes are built by hand in the same order; the node factory
                // and the setter references are fetched once and reused for all three.
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasure = NodeSetters.setMeasurePolicy
                Updater.set(composer, rowMeasure, setMeasure)
                val setLocalMap = NodeSetters.setCompositionLocalMap
                Updater.set(composer, localMap, setLocalMap)
                val setKey = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                    androidx.lifecycle.m0_2.v(currentKey, composerImpl, currentKey, setKey)
                }
                val setModifier = NodeSetters.setModifier
                Updater.set(composer, layoutNode, setModifier)
                // The box chain passes 48f to c_2.o, clips the result to Shapes.circle, then
                // applies the palette iconBackground color with the rectangle shape through a_2.b.
                val bgModifier = androidx.compose.foundation.a_2.b(Clipping.clip(androidx.compose.foundation.layout.c_2.o(emptyModifier,
                    48f), Shapes.circle), AppStyles.palette().iconBackground, rectangleShape)
                val boxMeasure = Boxes.boxMeasurePolicy(Alignment.boxContentAlignment, false)
                val innerKey = composerImpl.compoundKeyHash
                val innerLocalMap = composerImpl.currentCompositionLocalMap()
                val innerNode = ModifierMaterializer.materialize(composer, bgModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, boxMeasure, setMeasure)
                Updater.set(composer, innerLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
                    androidx.lifecycle.m0_2.v(innerKey, composerImpl, innerKey, setKey)
                }
                Updater.set(composer, innerNode, setModifier)
                // The icon is the Painter from second, placed with Alignment.iconAlignment through
                // b_2.a.a and tinted onSurface.
                val iconModifier = androidx.compose.foundation.layout.b_2.a.a(AppStyles.iconModifier(emptyModifier), Alignment.iconAlignment)
                val colorA = AppStyles.palette()
                Icons.icon(y as Painter, null, iconModifier, colorA.onSurface, composer, 48, 0)
                // end(true) closes the box node, so the column started next is built after the box
                // inside the row.
                composerImpl.end(true)
                val columnModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.e(emptyModifier,
                    1.0f), 16f, 0.0f, 0.0f, 0.0f, 14)
                val horizontal = Alignment.columnAlignment
                val columnMeasure = Columns.columnMeasurePolicy(Arrangement.top, horizontal, composer, 48)
                val colKey = composerImpl.compoundKeyHash
                val colLocalMap = composerImpl.currentCompositionLocalMap()
                val colNode = ModifierMaterializer.materialize(composer, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, columnMeasure, setMeasure)
                Updater.set(composer, colLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != colKey) {
                    androidx.lifecycle.m0_2.v(colKey, composerImpl, colKey, setKey)
                }
                Updater.set(composer, colNode, setModifier)
                // Title at 16 sp medium weight and subtitle at 15 sp normal weight, both in
                // onSurface and the app font.
                val titleModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val profile = z as PaymentInfo
                val titleText = profile.title
                val fontFamily = Fonts.appFont
                val titleWeight = FontWeight.medium
                val titleColor = AppStyles.palette()
                val titleSize = TextUnits.sp(16)
                val titleStyle = FontStyle(0)
                Texts.text(titleText, titleModifier, titleColor.onSurface, titleSize, titleStyle, titleWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0,
                    130944)
                val subModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val subWeight = FontWeight.normal
                val subColor = AppStyles.palette()
                val subSize = TextUnits.sp(15)
                val subStyle = FontStyle(0)
                Texts.text(profile.subtitle, subModifier, subColor.onSurface, subSize, subStyle, subWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199728,
                    0, 130944)
                val thirdModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val context = composerImpl.consume(LocalContext) as Context
                val rawCity = profile.city
                // A blank city becomes null before formatting, so Locations.format receives either
                // a non-blank city or null, along with the location code and the context read from
                // LocalContext.
                val city = if (TextChecks.isBlank(rawCity)) null else rawCity
                val location = Locations.format(context, profile.locationCode, city)
                val detailColor = AppStyles.palette()
                val detailSize = TextUnits.sp(13)
                val detailStyle = FontStyle(0)
                Texts.text(location, thirdModifier, detailColor.onSurfaceVariant, detailSize, detailStyle, subWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0,
                    130944)
                composerImpl.startReplaceGroup(-1948420409)
                // The count line is shown only when TextChecks.isNotBlank accepts the count
                // converted to text.
                val count = profile.count
                if (TextChecks.isNotBlank(count.toString())) {
                    val countModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                    // As in kind 7, the format pattern comes from a string resource and is filled
                    // in the default locale with a one-element argument array, here holding the
                    // count as text.
                    val countText = String.format(Locale.getDefault(), StringResources.stringResource(composer, 2131951796),
                        *arrayOf<Any?>(count.toString()).copyOf(1))
                    val countColor = AppStyles.palette()
                    val countSize = TextUnits.sp(13)
                    val countStyle = FontStyle(0)
                    Texts.text(countText, countModifier, countColor.onSurfaceVariant, countSize, countStyle, subWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199728,
                        0, 130944)
                }
                // The replace group opened for the count line is not ended on its own;
                // NodeHelpers.endGroups is called once with false, true and true after it, so any
                // group or node added above must be closed before this call.
                NodeHelpers.endGroups(composerImpl, false, true, true)
                return unit
            }
            else -> {
                // Branch for every other kind: one address item when the AddressState in first has
                // formatted address text; a null address, null details or null formatted text emit
                // nothing.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val state = x as AddressState
                val addressInfo = state.form.address
                val resolved: String? = addressInfo?.details?.formatted
                if (resolved != null) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 4f, 1)
                    val flagA = y as MutableState<*>
                    // enabled and enabledB are the Boolean values of the MutableStates in second
                    // and third, read at this point; a non-Boolean value throws
                    // ClassCastException.
                    val enabled = flagA.value as Boolean
                    val enabledB = (z as MutableState<*>).value as Boolean
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1192654368)
                    // AddressToggleAction(13, state, flagA) is keyed on the AddressState instance
                    // and on the holder from second; the holder from third is read for its value
                    // but not captured.
                    val changedA = composerImpl.changedInstance(state) or composerImpl.changed(flagA)
                    var remembered = composerImpl.rememberedValue()
                    if (changedA || remembered === ComposerKeys.Empty) {
                        remembered = AddressToggleAction(13, state, flagA)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onChange = remembered as Function1<*, *>
                    composerImpl.end(false)
                    // The address item gets the formatted text and both flags, with onChange as
                    // its handler and a modifier built through a_2.n with 4f.
                    AddressItems.addressItem(modifier, null, enabled, resolved, enabledB, onChange, composerImpl, 6, 2)
                }
                return unit
            }
        }
    }
}
