/*
 * Draws one piece of an event-editing screen per instance, chosen by caseIndex: a banner button,
 * text fields for name, address, address details and fee, three add-style buttons, sections that
 * animate in and out with the expanded flag, and a checkbox row with a label. Every branch reads
 * the current EditEventScreenState from stateHolder.value. User actions go to the
 * EventEditViewModel through ViewModelAction, EventEditHandler or MiscLambda objects, each tagged
 * with an action number. Most of these callback objects are reused across calls and rebuilt only
 * when h reports the view model as changed or the value read back is the m_2.a marker. Case 6
 * builds a second instance for case 5, so this class supplies both an animated wrapper and its
 * content.
 */
package app.ui.subscription

import A0.A3_2
import A0.J_2
import A0.K1_2
import A0.U2_2
import A0.k1_2
import D0.f0_2
import D0.m_2
import D0.n_2
import D0.r_2
import P0.o_2
import V4.X3_2
import W0.L
import androidx.lifecycle.m0_2
import app.core2.TextFieldHelpers
import app.event.edit.EventEditHandler
import app.event.edit.EventEditViewModel
import app.event.edit.ViewModelAction
import app.ui3.AppFonts
import app.map.events2.EventPhotosScreenKt
import app.map.events2.MiscLambda
import app.ui.event.EditEventScreenState
import app.ui3.AppButton
import app.ui3.AppTheme
import app.ui3.ButtonComposables
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.NullChecks
import app.ui3.StringResources
import i0.i0_2
import java.util.Locale
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import q0.X_2
import P0.b
import D0.B
import D0.O
import D0.P
import D0.V
import D0.X
import D0.t
import D0.p
import D0.K
import D0.f0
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
import i0.a

/**
 * Content of the editor's list items and animated sections; [caseIndex] selects which one is drawn.
 */
class ItemContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. The values 0 to 10 each draw a fixed piece, and every other
     * value, including negatives, falls through to the checkbox row in the else branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Holder whose value must be an EditEventScreenState. Branches cast stateHolder.value again on
     * each read instead of keeping one copy, so a holder of another type fails with a
     * ClassCastException at the first read.
     */
    @JvmField
    val stateHolder: f0_2<*>
    /**
     * View model that every callback object captures. Each branch passes it to h and builds new
     * callbacks when h returns true.
     */
    @JvmField
    val callbacks: EventEditViewModel

    /**
     * Takes the holder first. The other constructor takes the same three values with the view
     * model first, and both set the same three fields, so only the argument order differs.
     */
    constructor(stateHolder: f0_2<*>, callbacks: EventEditViewModel, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.stateHolder = stateHolder
        this.callbacks = callbacks
    }

    /**
     * Case 6 uses this order to build its nested instance, passing this instance's view model and
     * holder unchanged, with index 5.
     */
    constructor(callbacks: EventEditViewModel, stateHolder: f0_2<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.callbacks = callbacks
        this.stateHolder = stateHolder
    }

    /**
     * composerArg must be an n_2, and in every branch that reads flags, changedArg must be a
     * Number. No branch reads scope. Branches cast the composer to r_2 before calling V, h, K, f0
     * or p, so any other composer type fails at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Marker that read-back values are compared against. When K or k1_2.r yields it, the
        // branch builds a fresh callback and passes it to f0 instead of reusing the value.
        val empty = m_2.a
        // Local copies of the two fields that every branch uses.
        val viewModel = callbacks
        val stateRef = stateHolder
        // Cases 0 and 5 have no skip check on the flags and always run their bodies. Every other
        // branch can return early.
        when (caseIndex) {
            0 -> {
                val composer = composerArg as n_2
                val banner = (stateRef.value as EditEventScreenState).banner
                // With no banner, this branch draws nothing and makes none of the V, h, K or p
                // calls. The calls emitted for case 0 therefore depend on the state.
                if (banner != null) {
                    val composerImpl = composer as r_2
                    composerImpl.V(2046482617)
                    val changed = composerImpl.h(viewModel)
                    var onClick = composerImpl.K()
                    // Worked case: K yields m_2.a on the first call, so ViewModelAction(viewModel,
                    // 3) is built and given to f0. A later call with the same view model, where h
                    // returns false and K yields something other than m_2.a, reuses whatever K
                    // returned.
                    if (changed || onClick === empty) {
                        onClick = ViewModelAction(viewModel, 3)
                        composerImpl.f0(onClick)
                    }
                    composerImpl.p(false)
                    // banner.title and banner.text are the only state-driven arguments. The action
                    // built above is the last lambda, placed just before the composer.
                    AppButton.render(
                        o_2.b,
                        banner.title,
                        null,
                        null,
                        null,
                        banner.text,
                        false,
                        false,
                        true,
                        true,
                        true,
                        null,
                        onClick as Function0<Unit>,
                        composerImpl,
                        918552582,
                        6,
                        2140
                    )
                }
            }
            1 -> {
                val composer = composerArg as n_2
                // Bit test on the flags. 0x10 gives 0x10 and 0x11 = 16, which takes the skip path
                // if B() is true. 0x11 gives 17 and 0x01 gives 1, and both of those draw. The same
                // test opens every branch that has one.
                val flags = (changedArg as Number).toInt()
                // Nothing changed: let the composer skip this group.
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    // When B() is false, the branch draws even though the flags test matched. When
                    // B() is true, it returns Unit before reading any state.
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val padding = 16f
                // The same 16 is used for three of the sides, with 0 passed in the fourth size
                // position.
                val modifier = androidx.compose.foundation.layout.a_2.p(o_2.b, padding, padding, padding, 0.0f, 8)
                val radius = StringResources.getString(composer, 2131951838)
                val message = (stateRef.value as EditEventScreenState).name
                // Derived from isLoading, so it is false whenever the state is loading and true
                // otherwise. The other fields use the same rule.
                val canInteract = !(stateRef.value as EditEventScreenState).isLoading
                val editIcon = IconResources.getPainter(2131230905, 0, composer)
                val textStyle = X_2(0, null, 1, 0, null, 123)
                // nameError drives three values: isError, the error text and the error icon, each
                // null-checked on its own read. nameError is a string resource id handed to
                // StringResources.getString, so the shown text is resolved from it rather than
                // used as is.
                val isError = NullChecks.isNotNull((stateRef.value as EditEventScreenState).nameError)
                val composerImpl = composer as r_2
                composerImpl.V(-1020108452)
                val errorText = if (NullChecks.isNotNull((stateRef.value as EditEventScreenState).nameError))
                    StringResources.getString(composerImpl, (stateRef.value as EditEventScreenState).nameError!!)
                else null
                // The icon is chosen from the state object returned by e0.a_2.r, cast like the
                // others. A null nameError on that object leaves errorIcon null.
                val errorIcon = if (NullChecks.isNotNull((e0.a_2.r(composerImpl, false, -1020101708, stateRef) as EditEventScreenState).nameError))
                    IconResources.getPainter(2131230938, 0, composerImpl)
                else null
                composerImpl.p(false)
                composerImpl.V(-1020120020)
                val valueChanged = composerImpl.h(viewModel)
                var onValueChange = composerImpl.K()
                // Action numbers 6 and 7 tell the two ViewModelAction objects apart. Both reuse
                // checks test the same viewModel, so a new view model replaces both.
                if (valueChanged || onValueChange === empty) {
                    onValueChange = ViewModelAction(viewModel, 6)
                    composerImpl.f0(onValueChange)
                }
                composerImpl.p(false)
                composerImpl.V(-1020124852)
                val editChanged = composerImpl.h(viewModel)
                var onEdit = composerImpl.K()
                if (editChanged || onEdit === empty) {
                    onEdit = ViewModelAction(viewModel, 7)
                    composerImpl.f0(onEdit)
                }
                // MiscLambda(6) captures no view model, so it is rebuilt only when the read-back
                // value is the m_2.a marker, never because the view model changed.
                var onFocus = k1_2.r(-1020112877, composerImpl, false)
                if (onFocus === empty) {
                    onFocus = MiscLambda(6)
                    composerImpl.f0(onFocus)
                }
                composerImpl.p(false)

                // onValueChange and onEdit are cast to Function0, while onFocus is cast to
                // Function1. MiscLambda must implement Function1 for this call to pass the cast.
                TextFieldHelpers.textField(
                    modifier,
                    false,
                    0,
                    null,
                    radius,
                    message,
                    1, 2,
                    isError,
                    false, false, false, false, false,
                    canInteract,
                    textStyle,
                    null,
                    errorText,
                    errorIcon,
                    null, null, null,
                    false,
                    null, null,
                    editIcon,
                    onValueChange as Function0<Unit>,
                    onEdit as Function0<Unit>,
                    false, null,
                    onFocus as Function1<Any?, Unit>,
                    composerImpl,
                    819462144, 196608, 0, 6, 838417422
                )
            }
            // Address-line field. It checks addressError, the same error as the address-details
            // field in case 7, so one error marks both fields.
            2 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val padding = 16f
                val modifier = androidx.compose.foundation.layout.a_2.p(o_2.b, padding, padding, padding, 0.0f, 8)
                val radius = StringResources.getString(composer, 2131951851)
                val message = (stateRef.value as EditEventScreenState).addressLine
                val isError = NullChecks.isNotNull((stateRef.value as EditEventScreenState).addressError)
                val composerImpl = composer as r_2
                // Unlike case 1, the no-error branch does not give null; it takes whatever
                // unnamed.i_2.o returns for the given arguments. The V and p pair around the error
                // text runs only on the error branch.
                val errorText = if (NullChecks.isNotNull((stateRef.value as EditEventScreenState).addressError)) {
                    composerImpl.V(-1020070973)
                    val text = StringResources.getString(composerImpl, (stateRef.value as EditEventScreenState).addressError!!)
                    composerImpl.p(false)
                    text
                } else {
                    unnamed.i_2.o(composerImpl, -1020067183, 2131952165, composerImpl, false)
                }
                composerImpl.V(-1020064737)
                val errorIcon = if (NullChecks.isNotNull((stateRef.value as EditEventScreenState).addressError))
                    IconResources.getPainter(2131230938, 0, composerImpl)
                else null
                composerImpl.p(false)
                val textStyle = X_2(0, null, 1, 6, null, 115)
                val canInteract = !(stateRef.value as EditEventScreenState).isLoading
                composerImpl.V(-1020054079)
                val changed = composerImpl.h(viewModel)
                var onChange = composerImpl.K()
                if (changed || onChange === empty) {
                    // EventEditHandler objects are cast to Function1, so they receive the new
                    // value. ViewModelAction objects are cast to Function0 and take no argument.
                    onChange = EventEditHandler(viewModel, 5)
                    composerImpl.f0(onChange)
                }
                composerImpl.p(false)
                // Arguments are positional. Here radius sits in the fourth slot and canInteract in
                // the tenth, whereas case 1 puts its text resource fifth and canInteract
                // fifteenth, so copying an argument list between branches moves these values.
                TextFieldHelpers.textField(
                    modifier, false, 0, radius, null, message, 1, 1, isError, canInteract, false, false, false, false, false, textStyle, null, errorText, errorIcon, null, null, null, false, null, null, null, null, null, false, null, onChange as Function1<Any?, Unit>, composerImpl, 14155776, 196608, 0, 0, 1073314838
                )
            }
            3 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Shown while isExpanded is true. Case 6 uses the negation, so its add button
                // shows exactly when these sections are hidden.
                val isVisible = (stateRef.value as EditEventScreenState).isExpanded
                // The enter and exit values are built from identical arguments to c0.e_2.t, so
                // showing and hiding use matching settings.
                val animation = b0.A_2.c(c0.e_2.t(500, 0, null, 6), 2)
                val exit = b0.A_2.d(c0.e_2.t(500, 0, null, 6), 2)
                // Content comes from AnimatedContentLambda number 1, which gets the view model but
                // not the state holder.
                val composable = L0.d_2.d(-1643508304, composer, AnimatedContentLambda(viewModel, 1))
                androidx.compose.animation.a_2.b(
                    i0.u_2.a,
                    isVisible,
                    null,
                    animation,
                    exit,
                    null,
                    composable,
                    composer,
                    1600512,
                    18
                )
            }
            // Same as case 3 except that a modifier with 16 in the third size position is passed,
            // and the content is AnimatedContentLambda number 2.
            4 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.p(o_2.b, 0.0f, 0.0f, 16f, 0.0f, 11)
                val isVisible = (stateRef.value as EditEventScreenState).isExpanded
                val animation = b0.A_2.c(c0.e_2.t(500, 0, null, 6), 2)
                val exit = b0.A_2.d(c0.e_2.t(500, 0, null, 6), 2)
                val composable = L0.d_2.d(1250567503, composer, AnimatedContentLambda(viewModel, 2))
                androidx.compose.animation.a_2.b(
                    i0.u_2.a,
                    isVisible,
                    modifier,
                    animation,
                    exit,
                    null,
                    composable,
                    composer,
                    1600896,
                    16
                )
            }
            5 -> {
                // Reached directly with caseIndex 5, or through the nested instance that case 6
                // creates on each of its calls.
                val composer = composerArg as n_2
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(o_2.b, 16f, 8f, 16f, 0.0f, 8),
                    1.0f
                )
                val buttonSize = ButtonSize.SMALL
                val iconSize = EventPhotosScreenKt.defaultSize
                // The button's enabled state follows isAddEnabled. Cases 8 and 10 draw the same
                // button style with isAddMoreEnabled and isAddAnotherEnabled instead.
                val isEnabled = (stateRef.value as EditEventScreenState).isAddEnabled
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val bgColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON

                // The icon resource is shared by cases 5, 8 and 10. Only the text resource and the
                // action number tell the three buttons apart.
                val icon = IconResources.getPainter(2131230900, 0, composer)
                val text = StringResources.getString(composer, 2131951660)
                val composerImpl = composer as r_2
                composerImpl.V(1159607767)
                val changed = composerImpl.h(viewModel)
                var onClick = composerImpl.K()
                if (changed || onClick === empty) {
                    // Action 11 is the click for this button. Cases 8 and 10 use 13 and 14.
                    onClick = ViewModelAction(viewModel, 11)
                    composerImpl.f0(onClick)
                }
                composerImpl.p(false)

                ButtonComposables.button(
                    modifier,
                    null,
                    false,
                    buttonSize,
                    isEnabled,
                    buttonStyle,
                    contentColor,
                    bgColor,
                    strokeColor,
                    icon,
                    null, null,
                    text,
                    0,
                    false,
                    false,
                    null,
                    onClick as Function0<Unit>,
                    composerImpl,
                    115018752, 0, 125958
                )
            }
            6 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val modifier = o_2.b
                // Negates isExpanded, so this wrapper and the sections in cases 3 and 4 are never
                // visible at the same time.
                val isVisible = !(stateRef.value as EditEventScreenState).isExpanded
                val animation = b0.A_2.c(c0.e_2.t(500, 0, null, 6), 2)
                val exit = b0.A_2.d(c0.e_2.t(500, 0, null, 6), 2)
                // Builds a new ItemContentLambda with the same view model and holder on every
                // call, so the nested button reads the same state as this wrapper.
                val composable = L0.d_2.d(-150323986, composer, ItemContentLambda(viewModel, stateRef, 5))

                androidx.compose.animation.a_2.b(
                    i0.u_2.a,
                    isVisible,
                    modifier,
                    animation,
                    exit,
                    null,
                    composable,
                    composer,
                    1600896,
                    16
                )
            }
            7 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val padding = 16f
                // a_2.o takes four sizes here (16, 8, 16, 16), so unlike the fields above this one
                // also gets 16 in the last position.
                val modifier = androidx.compose.foundation.layout.a_2.o(o_2.b, padding, 8f, padding, padding)
                val radius = StringResources.getString(composer, 2131951888)
                val canInteract = !(stateRef.value as EditEventScreenState).isLoading
                val message = (stateRef.value as EditEventScreenState).addressDetails
                val textStyle = X_2(0, null, 1, 0, null, 123)
                // Keyed to addressError, as in case 2, so an address error flags both address
                // fields together.
                val isError = NullChecks.isNotNull((stateRef.value as EditEventScreenState).addressError)
                val composerImpl = composer as r_2
                composerImpl.V(-1019633966)
                val errorText = if (NullChecks.isNotNull((stateRef.value as EditEventScreenState).addressError))
                    StringResources.getString(composerImpl, (stateRef.value as EditEventScreenState).addressError!!)
                else null
                val errorIcon = if (NullChecks.isNotNull((e0.a_2.r(composerImpl, false, -1019626529, stateRef) as EditEventScreenState).addressError))
                    IconResources.getPainter(2131230938, 0, composerImpl)
                else null
                composerImpl.p(false)
                composerImpl.V(-1019644221)
                val clickChanged = composerImpl.h(viewModel)
                var onClick = composerImpl.K()
                if (clickChanged || onClick === empty) {
                    // This branch has both a no-argument ViewModelAction (12) and a one-argument
                    // EventEditHandler (7), passed as the last two lambdas before the composer.
                    onClick = ViewModelAction(viewModel, 12)
                    composerImpl.f0(onClick)
                }
                composerImpl.p(false)
                composerImpl.V(-1019620157)
                val valueChanged = composerImpl.h(viewModel)
                var onChange = composerImpl.K()
                if (valueChanged || onChange === empty) {
                    onChange = EventEditHandler(viewModel, 7)
                    composerImpl.f0(onChange)
                }
                composerImpl.p(false)

                TextFieldHelpers.textField(
                    modifier, false, 0, radius, null, message, 0, 1, isError, canInteract, false, false, false, false, false, textStyle, null, errorText, errorIcon, null, null, null, false, null, null, null, null, null, false, onClick as Function0<Unit>, onChange as Function1<Any?, Unit>, composerImpl, 12582912, 196608, 0, 0, 536443990
                )
            }
            8 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.p(o_2.b, 16f, 8f, 16f, 0.0f, 8),
                    1.0f
                )
                val buttonSize = ButtonSize.SMALL
                // Same layout as case 5, but enabled by isAddMoreEnabled and using its own text
                // resource and action 13.
                val isEnabled = (stateRef.value as EditEventScreenState).isAddMoreEnabled
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val bgColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON

                val icon = IconResources.getPainter(2131230900, 0, composer)
                val text = StringResources.getString(composer, 2131951658)
                val composerImpl = composer as r_2
                composerImpl.V(-1019542658)
                val changed = composerImpl.h(viewModel)
                var onClick = composerImpl.K()
                if (changed || onClick === empty) {
                    onClick = ViewModelAction(viewModel, 13)
                    composerImpl.f0(onClick)
                }
                composerImpl.p(false)

                ButtonComposables.button(
                    modifier,
                    null, false, buttonSize, isEnabled, buttonStyle, contentColor, bgColor, strokeColor, icon,
                    null, null, text, 0, false, false, null, onClick as Function0<Unit>,
                    composerImpl, 115018752, 0, 125958
                )
            }
            9 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.p(o_2.b, 16f, 24f, 16f, 0.0f, 8)
                val message = StringResources.getString(composer, 2131952205)
                // Despite its name, this is the same !isLoading value that the other branches call
                // canInteract.
                val isFocused = !(stateRef.value as EditEventScreenState).isLoading
                // fee is what the field shows as its value. priceText below only feeds finalText.
                val resource = (stateRef.value as EditEventScreenState).fee
                val locale = Locale.getDefault()
                val patternId = StringResources.getString(composer, 2131952838)
                val composerImpl = composer as r_2

                // isFree is checked before isOnRequest, so a state with both set shows the free
                // text. With neither set, an amount of 25 gives "$25", and a null feeInformation
                // gives "$0.0".
                val priceText = if ((stateRef.value as EditEventScreenState).isFree) {
                    unnamed.i_2.o(composerImpl, -1020434851, 2131952267, composerImpl, false)
                } else if ((stateRef.value as EditEventScreenState).isOnRequest) {
                    unnamed.i_2.o(composerImpl, -1020431308, 2131951716, composerImpl, false)
                } else {
                    composerImpl.V(-1020428921)
                    composerImpl.p(false)
                    "$" + ((stateRef.value as EditEventScreenState).feeInformation?.amount ?: "0.0")
                }
                // patternId, a localized string, is the format pattern, and priceText is its only
                // argument. A pattern that asks for more arguments throws
                // MissingFormatArgumentException.
                val finalText = String.format(locale, patternId, *arrayOf<Any?>(priceText))
                composerImpl.V(-1020423094)
                // The label is present only while feeInformation is non-null, independent of which
                // priceText branch was taken.
                val label = if ((stateRef.value as EditEventScreenState).feeInformation != null)
                    StringResources.getString(composerImpl, 2131951913)
                else null
                composerImpl.p(false)
                val textStyle = X_2(0, null, 3, 7, null, 115)
                composerImpl.V(-1020416373)
                val clickChanged = composerImpl.h(viewModel)
                var onClick = composerImpl.K()
                if (clickChanged || onClick === empty) {
                    onClick = ViewModelAction(viewModel, 10)
                    composerImpl.f0(onClick)
                }
                composerImpl.p(false)
                composerImpl.V(-1020408530)
                val valueChanged = composerImpl.h(viewModel)
                var onChange = composerImpl.K()
                if (valueChanged || onChange === empty) {
                    onChange = EventEditHandler(viewModel, 6)
                    composerImpl.f0(onChange)
                }
                composerImpl.p(false)

                // finalText fills the slot after textStyle and label the twentieth slot; the other
                // text fields leave the first null and put errorIcon's neighbour there.
                TextFieldHelpers.textField(
                    modifier, false, 0, message, null, resource, 0, 1, false, isFocused, false, false, false, false, false, textStyle, finalText, null, null, label, null, null, false, null, null, null, null, null, false, onClick as Function0<Unit>, onChange as Function1<Any?, Unit>, composerImpl, 113246208, 196608, 0, 0, 536247382
                )
            }
            10 -> {
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val padding = 16f
                // Wraps the a_2.o padding (16, 8, 16, 16) in c_2.e with 1.0f, the same wrapper
                // that cases 5 and 8 put around their padding.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.o(o_2.b, padding, 8f, padding, padding),
                    1.0f
                )
                val buttonSize = ButtonSize.SMALL
                // Enabled by isAddAnotherEnabled. The click is action 14.
                val isEnabled = (stateRef.value as EditEventScreenState).isAddAnotherEnabled
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val bgColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON

                val icon = IconResources.getPainter(2131230900, 0, composer)
                val text = StringResources.getString(composer, 2131951661)
                val composerImpl = composer as r_2
                composerImpl.V(-1019443238)
                val changed = composerImpl.h(viewModel)
                var onClick = composerImpl.K()
                if (changed || onClick === empty) {
                    onClick = ViewModelAction(viewModel, 14)
                    composerImpl.f0(onClick)
                }
                composerImpl.p(false)

                ButtonComposables.button(
                    modifier,
                    null, false, buttonSize, isEnabled, buttonStyle, contentColor, bgColor, strokeColor, icon,
                    null, null, text, 0, false, false, null, onClick as Function0<Unit>,
                    composerImpl, 115018752, 0, 125958
                )
            }
            else -> {
                // Every caseIndex not matched above ends here, so an unexpected index draws the
                // checkbox row instead of failing.
                val composer = composerArg as n_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val composerImpl = composer as r_2
                composerImpl.V(-1020401384)
                val isLoading = (stateRef.value as EditEventScreenState).isLoading
                val shape = L.a
                // The row is only clickable while nothing is loading.
                val textFieldWithBorder = if (!isLoading) {
                    val topPadded = androidx.compose.foundation.layout.a_2.p(o_2.b, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val corner = 4f
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            X3_2.b(topPadded, p0.f_2.a(corner)),
                            1.0f
                        ),
                        AppTheme.colors().surface,
                        shape
                    )
                    composerImpl.V(-1020389257)
                    val remembered = composerImpl.K()
                    // The interaction source is reused unless K yields m_2.a, in which case m0_2.l
                    // supplies it.
                    val interactionSource = (if (remembered === empty) m0_2.l(composerImpl) else remembered) as h0.j
                    composerImpl.p(false)
                    // The ripple takes its colour from AppTheme.colors().pressed.
                    val ripple = U2_2.b(AppTheme.colors().pressed)
                    composerImpl.V(-1020383307)
                    val changed = composerImpl.h(viewModel)
                    var onClick = composerImpl.K()
                    if (changed || onClick === empty) {
                        onClick = ViewModelAction(viewModel, 15)
                        composerImpl.f0(onClick)
                    }
                    composerImpl.p(false)
                    // Only this branch wraps the chain in a_2.e with interactionSource, ripple and
                    // the action 15 click. The final a_2.n call on 0, corner and 1 is the same in
                    // both branches.
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.e(
                            background,
                            interactionSource,
                            ripple,
                            false,
                            null,
                            onClick as Function0<Unit>,
                            28
                        ),
                        0.0f,
                        corner,
                        1
                    )
                } else {
                    // Same top padding, corner and surface background as the clickable branch,
                    // minus the click wrapper. The row therefore looks alike while loading.
                    val topPadded = androidx.compose.foundation.layout.a_2.p(o_2.b, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val corner = 4f
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                X3_2.b(topPadded, p0.f_2.a(corner)),
                                1.0f
                            ),
                            AppTheme.colors().surface,
                            shape
                        ),
                        0.0f,
                        corner,
                        1
                    )
                }
                composerImpl.p(false)

                // Row holding the checkbox and its label.
                val alignment = P0.b_2.Z
                // Row policy built from the alignment P0.b_2.Z with i0.i_2.a. It is applied to the
                // node through o1.j.g below.
                val rowPolicy = i0_2.b(i0.i_2.a, alignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                // materialized is built from textFieldWithBorder, so the clickable or plain chain
                // chosen above is what the row receives through o1.j.d.
                val materialized = P0.a_2.c(composerImpl, textFieldWithBorder)
                val nodeFactory = o1.j.b
                composerImpl.Z()
                // composerImpl.O picks between l(nodeFactory) and i0(). The same O flag also
                // forces the key-hash update below.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                D0.e_2.Y(composerImpl, rowPolicy, o1.j.g)
                D0.e_2.Y(composerImpl, localMap, o1.j.f)
                val setKeyHash = o1.j.j
                // m0_2.v runs when O is true or when K() no longer equals compositeKeyHash, which
                // was read before the node calls began.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                D0.e_2.Y(composerImpl, materialized, o1.j.d)

                val padding = 16f
                val textEditModifier = androidx.compose.foundation.layout.a_2.p(o_2.b, padding, 0.0f, 0.0f, 0.0f, 14)
                val isFocused = !(stateRef.value as EditEventScreenState).isLoading
                // message holds isChecked, the checkbox value. isFocused repeats the !isLoading
                // test and is passed as the fourth argument to J_2.a.
                val message = (stateRef.value as EditEventScreenState).isChecked
                val colors = AppTheme.colors()
                val colors2 = AppTheme.colors()
                val colors3 = AppTheme.colors()
                val colors4 = AppTheme.colors()
                // Four separate AppTheme.colors() reads feed K1_2.i in the order textPrimary,
                // outline, surface, outline.
                val fieldColors = K1_2.i(
                    colors.textPrimary,
                    colors3.outline,
                    colors2.surface,
                    colors4.outline,
                    composerImpl
                )
                composerImpl.V(1158974008)
                val changed = composerImpl.h(viewModel)
                var onValueChange = composerImpl.K()
                if (changed || onValueChange === empty) {
                    // The checkbox change goes through EventEditHandler action 8, which, as a
                    // Function1, receives the new value.
                    onValueChange = EventEditHandler(viewModel, 8)
                    composerImpl.f0(onValueChange)
                }
                composerImpl.p(false)

                J_2.a(
                    message,
                    onValueChange as Function1<Any?, Unit>,
                    textEditModifier,
                    isFocused,
                    fieldColors,
                    composerImpl,
                    384,
                    32
                )

                // The label is padded 12 on the first side and 16 on the third, so it sits away
                // from the checkbox and the row's end.
                val labelModifier = androidx.compose.foundation.layout.a_2.p(o_2.b, 12f, 0.0f, padding, 0.0f, 10)
                val messageText = StringResources.getString(composerImpl, 2131951844)
                val fontFamily = AppFonts.family
                val fontWeight = C1.u_2.X
                val textColor = AppTheme.colors()
                // Label size is FontSizes.sp(14), with AppFonts.family and the colour textPrimary.
                val fontSize = FontSizes.sp(14)
                val fontStyle = C1.q_2(0)

                A3_2.b(
                    messageText,
                    labelModifier,
                    textColor.textPrimary,
                    fontSize,
                    fontStyle,
                    fontWeight,
                    fontFamily,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0, 0,
                    null, null,
                    composerImpl,
                    199728, 0,
                    130944
                )
                // Called with true, unlike the false used after each callback block. It comes
                // after the label, so the checkbox and label calls precede it.
                composerImpl.p(true)
            }
        }
        // Reached by every branch that did not take an early return, including case 0 when it has
        // no banner.
        return Unit
    }
}
