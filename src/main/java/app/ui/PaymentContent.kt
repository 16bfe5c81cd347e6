/*
 * Renders each section of a form screen inside a composition: every PaymentContent instance holds
 * the shared ObservedValue of EventStepsState, the EventStepsCallbacks and an index, and invoke
 * draws the section picked by that index using the scope, composer and flags it is given. Every
 * section reads its text, error, lock and visibility values from state.value on each call. User
 * actions go to callbacks through PaymentAction or EventStepsValueHandler objects, which are kept
 * in keyed replace groups and rebuilt only when callbacks changes. Layout nodes are emitted by
 * hand: startNode, then create or reuse the node, then set the measure policy, locals, key hash
 * and modifier, and end(true) only after the children are placed. The sections are an alert
 * banner, a rounded sheet with a close icon, a title, a field and a submit button, several
 * list-item text fields, three action buttons, fade wrappers driven by expanded, and a toggle row.
 */
package app.ui

import androidx.lifecycle.m0_2
import animspec.AnimationSpecs
import app.event.create.EventStepsCallbacks
import app.event.create.EventStepsValueHandler
import app.event.create.EventStepsState
import app.steps.StepsDimens
import app.steps.StepsLambda
import common.VoidResult
import corners.RoundedCorners
import fields.Clips
import fields.TextFields
import fonts.FontStyleValue
import fonts.FontWeights
import functions.NoArgFunction
import functions.OneArgFunction
import functions.ThreeArgFunction
import graphics.BasicShapes
import grouping.StateGroups
import interaction.InteractionState
import keyboard.KeyboardSettings
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ColumnReceiver
import layouts.RowPolicies
import lazylist.ListItemScope
import material.GroupValues
import material.IconViews
import material.Ripples
import material.Texts
import material.ToggleDefaults
import material.Toggles
import node.NodeOps
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import resources.StringGroups
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerMarkers
import runtime.NodeUpdater
import runtime.ObservedValue
import textalign.TextAlignValue
import transitions.Fades
import transitions.VisibilityScope
import app.ui3.AppFonts
import uicore.Alignments
import uicore.EmptyModifier
import uicore.ModifierMaterializer
import widgets.AppButtons
import app.ui3.AppTheme
import widgets.Banners
import widgets.Painters
import widgets.ResourceChecks
import widgets.Strings
import widgets.TextUnits
import java.util.Locale
import D0.p
import D0.e
import D0.l
import D0.end
import D0.isSkipping
import D0.currentLocalMap

// Each index selects one of the screen's composable sections.
class PaymentContent(
    @JvmField val state: ObservedValue<EventStepsState>,
    @JvmField val callbacks: EventStepsCallbacks,
    @JvmField val index: Int,
) : ThreeArgFunction {

    /**
     * Takes callbacks before state but builds the same object. Case 7 uses it to create the
     * index-6 button as its animated content.
     */
    constructor(callbacks: EventStepsCallbacks, state: ObservedValue<EventStepsState>, index: Int) :
        this(state, callbacks, index)

    /**
     * Each branch casts its arguments to what it expects: VisibilityScope for cases 0 and 6,
     * ColumnReceiver for case 1, and ListItemScope for the rest. composerArg must be a
     * ComposeContextImpl, because every branch casts it. A mismatched argument fails the Kotlin
     * `as` cast with a ClassCastException. Every path returns VoidResult.INSTANCE.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val rectangle = BasicShapes.rectangle
        // A slot that has never been written holds this marker. The `=== empty` checks below
        // compare by identity, so they tell a fresh slot apart from one that already holds a
        // remembered object.
        val empty = ComposerMarkers.empty
        val done = VoidResult.INSTANCE
        val callbacks = this.callbacks
        val state = this.state
        // Indices 0 through 11 have their own branches. Any other value, such as 12 or -1, falls
        // to the else branch and draws the toggle row.
        when (index) {
            0 -> {
                val visibilityScope = scopeArg as VisibilityScope
                val composer = composerArg as ComposeContext
                (flagsArg as Number).toInt()
                // The banner is drawn only when an alert is present. With a null alert this branch
                // emits nothing and just returns done.
                val alert = state.value.alert
                if (alert != null) {
                    val modifier = EmptyModifier.INSTANCE
                    val composerImpl = composer as ComposeContextImpl
                    // The remembered click handler sits in its own keyed replace group, which is
                    // closed by end(false) once the handler is read back.
                    composerImpl.startReplaceGroup(-1552673203)
                    val changed = composerImpl.changed(callbacks)
                    var remembered = composerImpl.rememberedValue()
                    // A new PaymentAction is created when callbacks differs from what was recorded
                    // last time, or when the slot is still empty. Otherwise the stored instance is
                    // reused, so the banner gets the same handler object on every recomposition.
                    if (changed || remembered === empty) {
                        remembered = PaymentAction(callbacks, 4)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as NoArgFunction
                    composerImpl.end(false)
                    // The banner takes its message from alert.text and its action label from
                    // alert.actionText. Tapping the action runs the remembered PaymentAction with
                    // code 4.
                    Banners.banner(modifier, alert.text, null, null, null, alert.actionText, false, false, true, true,
                        true, null, onClick, composerImpl, 918552582, 6, 2140)
                }
                return done
            }
            1 -> {
                // This branch lays out the sheet as a column node and a nested row node, both
                // emitted directly through composerImpl.
                val columnScope = scopeArg as ColumnReceiver
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                // Skip when the parameters are unchanged and the composer allows skipping.
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val topRadius = 13f
                // roundedEach gets topRadius for its first two values and bottomRadius for its
                // last two. With 13 and 0 the sheet gets rounded top corners and square bottom
                // corners, and it is then filled with the theme's surface color.
                val bottomRadius = 0f
                val sheetBackground = androidx.compose.foundation.a_2.b(
                    Clips.clip(fullWidth, RoundedCorners.roundedEach(topRadius, topRadius, bottomRadius, bottomRadius)),
                    AppTheme.colors().surface, rectangle)
                val sheetPadding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.l(sheetBackground, sheetPadding)
                // The column stacks its children from the top and aligns them to the horizontal
                // start edge.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
                val composerImpl = composer as ComposeContextImpl
                // The key hash and the local map are read from the composer before the node is
                // opened, so that they can be written onto the node below.
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeOps.factory
                // On first composition (inserting) a node is built from NodeOps.factory. On later
                // passes the existing node is reused, and only the setters that follow update it.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                NodeUpdater.set(composer, columnLocals, setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when the node is new, or when the value stored in
                // the slot differs from columnKeyHash. This avoids rewriting it on every pass.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    m0_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                // The header row is a second node nested inside the column. Its children are
                // placed in order and are centered vertically.
                val headerWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val headerPadding = 8f
                val headerModifier = androidx.compose.foundation.layout.a_2.n(headerWidth, 0.0f, headerPadding, 1)
                val verticalCenter = Alignments.verticalCenter
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalCenter, composer, 48)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    m0_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                val closeIconModifier = Clips.clip(AppTheme.iconFrame(modifier), RoundedCorners.roundedPercent(12))
                // The interaction source for the close icon is kept in a replace group with no key
                // on callbacks. When the slot holds the empty marker, the value comes from m0_2.l
                // instead.
                composerImpl.startReplaceGroup(-1678038789)
                val rememberedSource = composerImpl.rememberedValue()
                val interactionSource =
                    (if (rememberedSource === empty) m0_2.l(composerImpl) else rememberedSource) as InteractionState
                composerImpl.end(false)
                // The close ripple is tinted with the same content color that the icon is drawn
                // in.
                val closeRipple = Ripples.ripple(AppTheme.colors().content)
                composerImpl.startReplaceGroup(-1678042141)
                val closeChanged = composerImpl.changed(callbacks)
                var closeRemembered = composerImpl.rememberedValue()
                if (closeChanged || closeRemembered === empty) {
                    // Code 8 is the close action. Like the banner handler, it is rebuilt only when
                    // callbacks changes.
                    closeRemembered = PaymentAction(callbacks, 8)
                    composerImpl.updateRememberedValue(closeRemembered)
                }
                val onClose = closeRemembered as NoArgFunction
                composerImpl.end(false)
                // The close modifier chains the clipped icon frame (12 percent corners) with the
                // remembered interaction source, the ripple and onClose.
                val closeModifier = androidx.compose.foundation.a_2.e(closeIconModifier, interactionSource, closeRipple,
                    false, null, onClose, 28)
                IconViews.icon(Painters.painter(2131230927, 0, composer), null, closeModifier,
                    AppTheme.colors().content, composer, 48, 0)
                // The title sits after the close icon in the row and is padded by the same 16 used
                // around the sheet.
                val titleModifier = androidx.compose.foundation.layout.a_2.n(modifier, sheetPadding, 0.0f, 2)
                val title = Strings.string(composer, 2131952437)
                val fontFamily = AppFonts.main
                val fontWeight = FontWeights.semiBold
                val palette = AppTheme.colors()
                val fontSize = TextUnits.sp(17)
                val fontStyle = FontStyleValue(0)
                // The title is drawn at size 17 with the semi-bold weight and the app's main font
                // family, in the theme's content color.
                val textAlign = TextAlignValue(3)
                Texts.text(title, titleModifier, palette.content, fontSize, fontStyle, fontWeight, fontFamily, 0L,
                    textAlign, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130432)
                // This closes the header row node. The text field and the button that follow are
                // placed directly in the column.
                composerImpl.end(true)
                val fieldLabel = Strings.string(composer, 2131951791)
                val fieldValue = state.value.dialogText
                // hasError, errorText and errorIcon all come from dialogTextError. When it is not
                // set, the field gets no error flag, no error text and no icon.
                val hasError = ResourceChecks.isSet(state.value.dialogTextError)
                composerImpl.startReplaceGroup(1434347601)
                val errorText = if (ResourceChecks.isSet(state.value.dialogTextError))
                    Strings.string(composer, state.value.dialogTextError) else null
                // The error icon reads state through StateGroups.readInNewGroup under its own
                // group key, instead of reading state.value directly.
                val errorIcon = if (ResourceChecks.isSet(
                        (StateGroups.readInNewGroup(composerImpl, false, 1434353841, state) as EventStepsState)
                            .dialogTextError)) Painters.painter(2131230938, 0, composer) else null
                composerImpl.end(false)
                // Every text field on this screen uses these keyboard settings, except the fee
                // field in case 11.
                val keyboardSettings = KeyboardSettings(0, null, 1, 0, null, 123)
                composerImpl.startReplaceGroup(1434363015)
                val inputChanged = composerImpl.changed(callbacks)
                var inputRemembered = composerImpl.rememberedValue()
                if (inputChanged || inputRemembered === empty) {
                    // Typed text goes to callbacks through an EventStepsValueHandler with code 4.
                    // It is rebuilt only when callbacks changes.
                    inputRemembered = EventStepsValueHandler(callbacks, 4)
                    composerImpl.updateRememberedValue(inputRemembered)
                }
                val onValueChange = inputRemembered as OneArgFunction
                composerImpl.end(false)
                // The field shows fieldLabel above dialogText and is marked as an error when
                // hasError is true.
                TextFields.textField(modifier, false, 0, fieldLabel, null, fieldValue, 1, 1, hasError, true, false,
                    false, false, false, false, keyboardSettings, null, errorText, errorIcon, null, null, null, false,
                    null, null, null, null, null, false, null, onValueChange, composer, 819462150, 196608, 0, 0,
                    1073314838)
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, headerPadding, 0.0f, 0.0f, 13), 1.0f)
                val size = ButtonSize.MEDIUM
                // Both whether the submit button is enabled and whether it shows as busy come
                // straight from state, so the callbacks decide both.
                val buttonActive = state.value.dialogButtonActive
                val buttonBusy = state.value.dialogButtonBusy
                val backgroundColor = ButtonBackgroundColor.NEUTRAL10
                val contentColor = ButtonContentColor.NEUTRAL0
                val buttonText = Strings.string(composer, 2131951788)
                composerImpl.startReplaceGroup(1434384583)
                val submitChanged = composerImpl.changed(callbacks)
                var submitRemembered = composerImpl.rememberedValue()
                if (submitChanged || submitRemembered === empty) {
                    // Code 9 submits the sheet. The button shows the resource string read just
                    // above.
                    submitRemembered = PaymentAction(callbacks, 9)
                    composerImpl.updateRememberedValue(submitRemembered)
                }
                val onSubmit = submitRemembered as NoArgFunction
                composerImpl.end(false)
                AppButtons.button(buttonModifier, null, false, size, buttonActive, null, contentColor, backgroundColor,
                    null, null, null, null, buttonText, 0, buttonBusy, false, null, onSubmit, composer, 14158854, 0,
                    110374)
                // This closes the column node opened at the start of this branch, which ends the
                // sheet.
                composerImpl.end(true)
                return done
            }
            2 -> {
                // This and the following list-item branches return early under the same skip check
                // that case 1 uses.
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val padding = 16f
                val fieldModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, 0.0f, 8)
                val label = Strings.string(composer, 2131951838)
                val value = state.value.pickerText
                // The picker is disabled while state.value.locked is true. Cases 3, 8, 11 and the
                // toggle row use the same rule.
                val enabled = !state.value.locked
                val icon = Painters.painter(2131230905, 0, composer)
                val keyboardSettings = KeyboardSettings(0, null, 1, 0, null, 123)
                // The picker's error flag, text and icon all come from pickerError, in the same
                // way as the sheet field.
                val hasError = ResourceChecks.isSet(state.value.pickerError)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-340857648)
                val errorText = if (ResourceChecks.isSet(state.value.pickerError))
                    Strings.string(composerImpl, state.value.pickerError) else null
                val errorIcon = if (ResourceChecks.isSet(
                        (StateGroups.readInNewGroup(composerImpl, false, -340850904, state) as EventStepsState)
                            .pickerError)) Painters.painter(2131230938, 0, composerImpl) else null
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-340869216)
                val fieldChanged = composerImpl.changed(callbacks)
                var fieldRemembered = composerImpl.rememberedValue()
                if (fieldChanged || fieldRemembered === empty) {
                    // The field and its trailing icon get separate handlers. Code 14 is for a tap
                    // on the field and code 15 for a tap on the icon, each in its own keyed group.
                    fieldRemembered = PaymentAction(callbacks, 14)
                    composerImpl.updateRememberedValue(fieldRemembered)
                }
                val onFieldClick = fieldRemembered as NoArgFunction
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-340874048)
                val iconChanged = composerImpl.changed(callbacks)
                var iconRemembered = composerImpl.rememberedValue()
                if (iconChanged || iconRemembered === empty) {
                    iconRemembered = PaymentAction(callbacks, 15)
                    composerImpl.updateRememberedValue(iconRemembered)
                }
                val onIconClick = iconRemembered as NoArgFunction
                // This value-change handler does not depend on callbacks. It is therefore created
                // only when its slot is empty, and is never rebuilt when callbacks changes.
                var inputRemembered = GroupValues.rememberedInNewGroup(-340862073, composerImpl, false)
                if (inputRemembered === empty) {
                    inputRemembered = StepsLambda(17)
                    composerImpl.updateRememberedValue(inputRemembered)
                }
                val onValueChange = inputRemembered as OneArgFunction
                composerImpl.end(false)
                // The picker passes label in a different argument position than the other fields,
                // and adds the leading icon and both click handlers alongside value and the error
                // values.
                TextFields.textField(fieldModifier, false, 0, null, label, value, 1, 2, hasError, false, false, false,
                    false, false, enabled, keyboardSettings, null, errorText, errorIcon, null, null, null, false, null,
                    null, icon, onFieldClick, onIconClick, false, null, onValueChange, composerImpl, 819462144, 196608,
                    0, 6, 838417422)
                return done
            }
            3 -> {
                // The title field shows either textError or a default resource string as its
                // supporting text, so this line under the field is always filled.
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val padding = 16f
                val fieldModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, 0.0f, 8)
                val label = Strings.string(composer, 2131951851)
                val value = state.value.titleText
                val hasError = ResourceChecks.isSet(state.value.textError)
                // When textError is set, the error string is read inside a replace group.
                // Otherwise a fixed resource string is read through StringGroups.stringInGroup,
                // with a different group key.
                val supportingText: String?
                if (ResourceChecks.isSet(state.value.textError)) {
                    val composerImpl = composer as ComposeContextImpl
                    composerImpl.startReplaceGroup(-340820169)
                    supportingText = Strings.string(composerImpl, state.value.textError)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposeContextImpl
                    supportingText = StringGroups.stringInGroup(composerImpl, -340816379, 2131952165, composerImpl, false)
                }
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-340813933)
                // The error icon is shown only when textError is set. This matches hasError and
                // the supporting text chosen above.
                val errorIcon = if (ResourceChecks.isSet(state.value.textError))
                    Painters.painter(2131230938, 0, composerImpl) else null
                composerImpl.end(false)
                val keyboardSettings = KeyboardSettings(0, null, 1, 0, null, 123)
                // Typing in the title field is allowed only while the form is not locked.
                val enabled = !state.value.locked
                composerImpl.startReplaceGroup(-340804171)
                val inputChanged = composerImpl.changed(callbacks)
                var inputRemembered = composerImpl.rememberedValue()
                if (inputChanged || inputRemembered === empty) {
                    // Title edits go through EventStepsValueHandler code 5, which is rebuilt when
                    // callbacks changes.
                    inputRemembered = EventStepsValueHandler(callbacks, 5)
                    composerImpl.updateRememberedValue(inputRemembered)
                }
                val onValueChange = inputRemembered as OneArgFunction
                composerImpl.end(false)
                TextFields.textField(fieldModifier, false, 0, label, null, value, 1, 1, hasError, enabled, false, false,
                    false, false, false, keyboardSettings, null, supportingText, errorIcon, null, null, null, false,
                    null, null, null, null, null, false, null, onValueChange, composerImpl, 14155776, 196608, 0, 0,
                    1073314838)
                return done
            }
            4 -> {
                // Cases 4 and 5 show their content only while expanded is true. Case 7 shows its
                // button only while expanded is false, so toggling expanded swaps the two groups.
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val visible = state.value.expanded
                // The fade-in and fade-out are built from the same tween arguments, so appearing
                // and disappearing are symmetric.
                val enter = Fades.fadeIn(AnimationSpecs.tween(500, 0, null, 6), 2)
                val exit = Fades.fadeOut(AnimationSpecs.tween(500, 0, null, 6), 2)
                // The content lambda is remembered under its own key, so the same
                // PaymentSection(callbacks, 1) is handed to the visibility call on later
                // recompositions.
                val content = ComposableLambdas.remember(-1337752832, composer, PaymentSection(callbacks, 1))
                androidx.compose.animation.a_2.b(ColumnReceiver.INSTANCE, visible, null, enter, exit, null, content,
                    composer, 1600512, 18)
                return done
            }
            5 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Unlike case 4, this section passes a padding modifier to the visibility call.
                val sectionModifier =
                    androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, 0.0f, 16f, 0.0f, 11)
                val visible = state.value.expanded
                val enter = Fades.fadeIn(AnimationSpecs.tween(500, 0, null, 6), 2)
                val exit = Fades.fadeOut(AnimationSpecs.tween(500, 0, null, 6), 2)
                // This section's content is PaymentSection(callbacks, 2), remembered under a
                // different key than the one in case 4.
                val content = ComposableLambdas.remember(1025257183, composer, PaymentSection(callbacks, 2))
                androidx.compose.animation.a_2.b(ColumnReceiver.INSTANCE, visible, sectionModifier, enter, exit, null,
                    content, composer, 1600896, 16)
                return done
            }
            6 -> {
                // This branch is the content that case 7 passes to its visibility call, which is
                // why its scope is cast to VisibilityScope rather than ListItemScope.
                val visibilityScope = scopeArg as VisibilityScope
                val composer = composerArg as ComposeContext
                (flagsArg as Number).toInt()
                val padding = 16f
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, padding, 8f, padding, 0.0f, 8),
                    1.0f)
                val size = ButtonSize.SMALL
                val spacing = StepsDimens.spacing
                // Whether the button is enabled comes from firstActionActive. Cases 9 and 10
                // repeat this button with secondActionActive and thirdActionActive.
                val active = state.value.firstActionActive
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val backgroundColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                // All three action buttons use the same left icon resource, BLUE10 background,
                // BLUE content and no stroke, and differ only in text, enabled flag, padding and
                // action code.
                val icon = Painters.painter(2131230900, 0, composer)
                val buttonText = Strings.string(composer, 2131951660)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-36031957)
                val changed = composerImpl.changed(callbacks)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    // Code 18 is this button's action. Cases 9 and 10 use codes 20 and 22.
                    remembered = PaymentAction(callbacks, 18)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as NoArgFunction
                composerImpl.end(false)
                AppButtons.button(buttonModifier, null, false, size, active, buttonStyle, contentColor, backgroundColor,
                    strokeColor, icon, null, null, buttonText, 0, false, false, null, onClick, composerImpl, 115018752,
                    0, 125958)
                return done
            }
            7 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                // visible is the inverse of expanded, so this button is shown exactly when the
                // sections of cases 4 and 5 are hidden.
                val visible = !state.value.expanded
                val enter = Fades.fadeIn(AnimationSpecs.tween(500, 0, null, 6), 2)
                val exit = Fades.fadeOut(AnimationSpecs.tween(500, 0, null, 6), 2)
                // The content is another PaymentContent, built through the secondary constructor
                // with index 6. It is remembered under its own key, so it is created once per
                // slot.
                val content = ComposableLambdas.remember(-906700098, composer, PaymentContent(callbacks, state, 6))
                androidx.compose.animation.a_2.b(ColumnReceiver.INSTANCE, visible, modifier, enter, exit, null, content,
                    composer, 1600896, 16)
                return done
            }
            8 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val padding = 16f
                val fieldModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 8f, padding, padding)
                val label = Strings.string(composer, 2131951888)
                val enabled = !state.value.locked
                val value = state.value.descriptionText
                val keyboardSettings = KeyboardSettings(0, null, 1, 0, null, 123)
                // This description field reads textError, the same value as the title field in
                // case 3. Setting that error therefore marks both fields.
                val hasError = ResourceChecks.isSet(state.value.textError)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-340375258)
                val errorText = if (ResourceChecks.isSet(state.value.textError))
                    Strings.string(composerImpl, state.value.textError) else null
                val errorIcon = if (ResourceChecks.isSet(
                        (StateGroups.readInNewGroup(composerImpl, false, -340367821, state) as EventStepsState)
                            .textError)) Painters.painter(2131230938, 0, composerImpl) else null
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-340385513)
                val clickChanged = composerImpl.changed(callbacks)
                var clickRemembered = composerImpl.rememberedValue()
                if (clickChanged || clickRemembered === empty) {
                    // Code 19 is passed to the field as a click handler, next to the value-change
                    // handler.
                    clickRemembered = PaymentAction(callbacks, 19)
                    composerImpl.updateRememberedValue(clickRemembered)
                }
                val onClick = clickRemembered as NoArgFunction
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-340361547)
                val inputChanged = composerImpl.changed(callbacks)
                var inputRemembered = composerImpl.rememberedValue()
                if (inputChanged || inputRemembered === empty) {
                    inputRemembered = EventStepsValueHandler(callbacks, 6)
                    composerImpl.updateRememberedValue(inputRemembered)
                }
                val onValueChange = inputRemembered as OneArgFunction
                composerImpl.end(false)
                // The description field sets enabled from the lock state and passes onClick in the
                // position just before onValueChange.
                TextFields.textField(fieldModifier, false, 0, label, null, value, 0, 1, hasError, enabled, false, false,
                    false, false, false, keyboardSettings, null, errorText, errorIcon, null, null, null, false, null,
                    null, null, null, null, false, onClick, onValueChange, composerImpl, 12582912, 196608, 0, 0,
                    536443990)
                return done
            }
            9 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val padding = 16f
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, padding, 8f, padding, 0.0f, 8),
                    1.0f)
                val size = ButtonSize.SMALL
                // secondActionActive decides whether this button is enabled. Everything else
                // matches the case 6 button.
                val active = state.value.secondActionActive
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val backgroundColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                val icon = Painters.painter(2131230900, 0, composer)
                val buttonText = Strings.string(composer, 2131951658)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-340287086)
                val changed = composerImpl.changed(callbacks)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    // Code 20 belongs to the second action button.
                    remembered = PaymentAction(callbacks, 20)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as NoArgFunction
                composerImpl.end(false)
                AppButtons.button(buttonModifier, null, false, size, active, buttonStyle, contentColor, backgroundColor,
                    strokeColor, icon, null, null, buttonText, 0, false, false, null, onClick, composerImpl, 115018752,
                    0, 125958)
                return done
            }
            10 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val padding = 16f
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.o(modifier, padding, 8f, padding, padding), 1.0f)
                val size = ButtonSize.SMALL
                // thirdActionActive decides whether this button is enabled. This is the last of
                // the three action buttons.
                val active = state.value.thirdActionActive
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val backgroundColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                val icon = Painters.painter(2131230900, 0, composer)
                val buttonText = Strings.string(composer, 2131951661)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-340191826)
                val changed = composerImpl.changed(callbacks)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    // Code 22 belongs to the third action button.
                    remembered = PaymentAction(callbacks, 22)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as NoArgFunction
                composerImpl.end(false)
                AppButtons.button(buttonModifier, null, false, size, active, buttonStyle, contentColor, backgroundColor,
                    strokeColor, icon, null, null, buttonText, 0, false, false, null, onClick, composerImpl, 115018752,
                    0, 125958)
                return done
            }
            11 -> {
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val padding = 16f
                val fieldModifier =
                    androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, padding, 24f, padding, 0.0f, 8)
                // The fee field shows feeInput. Below it, it shows text built from a resource
                // template and a fee label, plus an optional price note.
                val label = Strings.string(composer, 2131952205)
                val enabled = !state.value.locked
                val value = state.value.feeInput
                // The fee text is formatted with the device's default locale at the time of
                // composition.
                val locale = Locale.getDefault()
                val template = Strings.string(composer, 2131952838)
                val feeLabel: String?
                if (state.value.feeHidden) {
                    val composerImpl = composer as ComposeContextImpl
                    feeLabel = StringGroups.stringInGroup(composerImpl, -341183151, 2131952267, composerImpl, false)
                } else if (state.value.feeOnRequest) {
                    val composerImpl = composer as ComposeContextImpl
                    feeLabel = StringGroups.stringInGroup(composerImpl, -341179608, 2131951716, composerImpl, false)
                } else {
                    val composerImpl = composer as ComposeContextImpl
                    // An empty replace group with its own key marks this branch, as the other two
                    // branches pass their own keys to stringInGroup.
                    composerImpl.startReplaceGroup(-341177221)
                    composerImpl.end(false)
                    val price = state.value.price
                    // With no price, amount becomes "0.0", so the label is "$0.0". With an amount
                    // of 12.5 the label is "$12.5".
                    val amount = price?.amount ?: "0.0"
                    feeLabel = "\$" + amount
                }
                // feeLabel is passed as the single format argument to the resource template, using
                // the locale captured above.
                val feeText = String.format(locale, template, feeLabel)
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-341171394)
                // The price note is shown only when a price object exists, whatever feeHidden or
                // feeOnRequest hold.
                val priceNote = if (state.value.price != null) Strings.string(composerImpl, 2131951913) else null
                composerImpl.end(false)
                // These settings differ from those of the other fields only in their third
                // argument.
                val keyboardSettings = KeyboardSettings(0, null, 3, 0, null, 123)
                composerImpl.startReplaceGroup(-341164673)
                val clickChanged = composerImpl.changed(callbacks)
                var clickRemembered = composerImpl.rememberedValue()
                if (clickChanged || clickRemembered === empty) {
                    // Code 21 handles a tap on the fee field, and EventStepsValueHandler code 7
                    // handles typed input.
                    clickRemembered = PaymentAction(callbacks, 21)
                    composerImpl.updateRememberedValue(clickRemembered)
                }
                val onClick = clickRemembered as NoArgFunction
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-341157726)
                val inputChanged = composerImpl.changed(callbacks)
                var inputRemembered = composerImpl.rememberedValue()
                if (inputChanged || inputRemembered === empty) {
                    inputRemembered = EventStepsValueHandler(callbacks, 7)
                    composerImpl.updateRememberedValue(inputRemembered)
                }
                val onValueChange = inputRemembered as OneArgFunction
                composerImpl.end(false)
                // The fee field is never flagged as an error. It shows feeText in a different slot
                // than the error text other fields use, and shows priceNote further along.
                TextFields.textField(fieldModifier, false, 0, label, null, value, 0, 1, false, enabled, false, false,
                    false, false, false, keyboardSettings, feeText, null, null, priceNote, null, null, false, null,
                    null, null, null, null, false, onClick, onValueChange, composerImpl, 113246208, 196608, 0, 0,
                    536247382)
                return done
            }
            else -> {
                // This branch draws a row holding a toggle and a label. The row can be clicked
                // only when the form is not locked.
                val itemScope = scopeArg as ListItemScope
                val composer = composerArg as ComposeContext
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val composerImpl = composer as ComposeContextImpl
                // This group wraps the choice between the two row modifiers. The unlocked branch
                // remembers extra values, so the slots under this key differ between locked and
                // unlocked.
                composerImpl.startReplaceGroup(-341150580)
                val locked = state.value.locked
                val modifier = EmptyModifier.INSTANCE
                // The row only reacts to clicks while the form is editable.
                val rowModifier = if (!locked) {
                    // Both branches build the same padding of 16 at the top, the same 4-corner
                    // clip and the same surface background, so the row looks the same either way.
                    // Only the unlocked branch adds the ripple and the click handler.
                    val topPadded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val corner = 4f
                    val rowBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            Clips.clip(topPadded, RoundedCorners.roundedAll(corner)), 1.0f),
                        AppTheme.colors().surface, rectangle)
                    // The interaction source is used only by the unlocked branch. It comes from
                    // its slot, or from m0_2.l when that slot is empty.
                    composerImpl.startReplaceGroup(-341138453)
                    val rememberedSource = composerImpl.rememberedValue()
                    val interactionSource =
                        (if (rememberedSource === empty) m0_2.l(composerImpl) else rememberedSource) as InteractionState
                    composerImpl.end(false)
                    // The row's ripple uses the theme's rippleTint, not the content color that the
                    // close icon in case 1 uses.
                    val ripple = Ripples.ripple(AppTheme.colors().rippleTint)
                    composerImpl.startReplaceGroup(-341132503)
                    val changed = composerImpl.changed(callbacks)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        // Code 23 is the row's click action. It is rebuilt only when callbacks
                        // changes.
                        remembered = PaymentAction(callbacks, 23)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as NoArgFunction
                    composerImpl.end(false)
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.e(rowBackground, interactionSource, ripple, false, null,
                            onClick, 28), 0.0f, corner, 1)
                } else {
                    // A locked row gets the same modifier chain without the clickable part, so
                    // taps on it do nothing.
                    val topPadded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val corner = 4f
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                Clips.clip(topPadded, RoundedCorners.roundedAll(corner)), 1.0f),
                            AppTheme.colors().surface, rectangle), 0.0f, corner, 1)
                }
                // This closes the group opened before the branch. The node emission that follows
                // happens outside it, in the same way for both branches.
                composerImpl.end(false)
                val verticalCenter = Alignments.verticalCenter
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalCenter, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val factory = NodeOps.factory
                // The row node is emitted with the same create-or-reuse sequence as in case 1, and
                // its key hash is written only when it is new or has changed.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.set(composerImpl, locals, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, materialized, NodeOps.setModifier)
                val endPadding = 16f
                // The toggle gets start padding of 16. The label that follows gets 12 at the start
                // and 16 at the end.
                val toggleModifier = androidx.compose.foundation.layout.a_2.p(modifier, endPadding, 0.0f, 0.0f, 0.0f, 14)
                // The toggle is disabled under the same lock that removes the row's click handler,
                // so while locked neither the row nor the switch accepts input.
                val enabled = !state.value.locked
                val checked = state.value.toggled
                val contentColors = AppTheme.colors()
                val surfaceColors = AppTheme.colors()
                val highlightColors = AppTheme.colors()
                val secondHighlightColors = AppTheme.colors()
                val highlight = highlightColors.highlight
                val surface = surfaceColors.surface
                // The toggle colors are taken from the theme's content, highlight and surface
                // colors, with highlight passed in two positions.
                val toggleColors = ToggleDefaults.colors(contentColors.content, highlight, surface,
                    secondHighlightColors.highlight, composerImpl)
                composerImpl.startReplaceGroup(-36673620)
                val changed = composerImpl.changed(callbacks)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    // A toggle change goes to callbacks through EventStepsValueHandler code 8. The
                    // checked state itself is read from state.value.toggled.
                    remembered = EventStepsValueHandler(callbacks, 8)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onCheckedChange = remembered as OneArgFunction
                composerImpl.end(false)
                // The toggle is drawn from checked, with no local state, so it flips only once the
                // callbacks update toggled in state.
                Toggles.toggle(checked, onCheckedChange, toggleModifier, enabled, toggleColors, composerImpl, 384, 32)
                val labelModifier = androidx.compose.foundation.layout.a_2.p(modifier, 12f, 0.0f, endPadding, 0.0f, 10)
                val label = Strings.string(composerImpl, 2131951844)
                val fontFamily = AppFonts.main
                val fontWeight = FontWeights.medium
                val palette = AppTheme.colors()
                val fontSize = TextUnits.sp(14)
                val fontStyle = FontStyleValue(0)
                // The label is drawn at size 14 with the medium weight and the main font family,
                // and is centered by the row's vertical alignment.
                Texts.text(label, labelModifier, palette.content, fontSize, fontStyle, fontWeight, fontFamily, 0L, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 130944)
                // This closes the row node after the toggle and the label have been placed inside
                // it.
                composerImpl.end(true)
                return done
            }
        }
    }
}
