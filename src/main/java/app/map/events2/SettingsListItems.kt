/*
 * Draws one of several Compose UI pieces, picked by variant, from the screen state held in
 * firstState, while every branch hands secondState to its content or callbacks. Variants 0, 2 and
 * 5 and the fallback branch each build one text field through TextFieldHelpers.TextFieldContent;
 * they differ only in which state type they cast firstState.value to, which text and error fields
 * they read, and which handler objects they create. Variant 1 sets up a layout node by hand and
 * puts ListContent inside it. Variants 3 and 4 show a bar or an icon row only when firstState
 * holds a non-null value. Handlers are created only when the composer read returns the D0.m_2.a
 * sentinel and are given to f0; any other read value is cast and reused.
 */
package app.map.events2

import D0.H0_2
import W0.L
import androidx.lifecycle.m0_2
import app.core2.ListContentKt
import app.core2.PopBackStackBarKt
import app.core2.TextFieldHelpers
import app.event.create.EventStepsState
import app.events.steps.ScreenCallbacks
import app.events.steps.StateUpdateAction
import app.navigation6.DispatchingLambda
import app.photo.PhotoViewerViewEntity
import app.ui.event.EditEventScreenState
import app.ui3.AppUtilsKt
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers
import app.avatar.AvatarState
import app.ui.state6.AddEditCertificateScreenState
import handlers.ClickHandler
import items.ItemList
import q0.X_2
import v0.K_2
import v0.M_2
import P0.b
import W0.b
import J1.w
import ad.a
import D0.B
import D0.O
import D0.P
import D0.V
import D0.W
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.g
import D0.e
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import D0.H
import androidx.compose.foundation.layout.a

// One composable body per [variant]; the two states are shared by all of them.
class SettingsListItems(
    @JvmField val firstState: D0.f0_2,
    @JvmField val secondState: D0.f0_2,
    @JvmField val variant: Int,
) : pd.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Entry point for every variant: receiver is never read, composerArg is cast to D0.n_2, and in
     * the text-field branches changedArg must be a Number. Each branch ends by returning ad.A_2.a.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any variant outside 0 to 5 (negative values included) falls to the else branch, which
        // draws the certificate level field.
        when (variant) {
            0 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // Masking changed with 0x11 keeps two bits, and the body is replaced by a single
                // O() call only when the result is exactly 16 and B() also returns true. For
                // example, changed = 16 gives 16, so B() is consulted; changed = 17 gives 17 and
                // changed = 0 gives 0, so the field is always built in those cases.
                if ((changed and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val modifierCompanion = P0.o_2.b
                    val padding = 16f
                    // The same 16f is passed for the first three values and 0f for the fourth,
                    // with 8 as the final argument.
                    val modifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, padding, padding, padding, 0.0f, 8)
                    val label = StringResources.getString(composer, 2131951802)
                    val state = firstState
                    // firstState.value is cast again at each read instead of once; a value of
                    // another type here throws ClassCastException.
                    val text = (state.value as EditEventScreenState).text
                    // The field is editable exactly when the state is not read-only.
                    val enabled = !(state.value as EditEventScreenState).isReadOnly
                    val leadingIcon = IconResources.loadIcon(2131230913, 0, composer)
                    val fieldOptions = X_2(0, null, 1, 0, null, 123)
                    // isError, errorText and errorIcon each test errorRes with isSet on their own,
                    // so all three appear together or are all absent.
                    val isError = AppUtilsKt.isSet((state.value as EditEventScreenState).errorRes)
                    val composerImpl = composer as D0.r_2
                    // The V call with this key is paired with the p(false) call after the last
                    // handler below. Code added between the two must keep that pairing.
                    composerImpl.V(-1020264460)
                    // errorText is resolved from errorRes only when it is set; otherwise the field
                    // receives null and shows no error message.
                    val errorText = if (AppUtilsKt.isSet((state.value as EditEventScreenState).errorRes)) {
                        StringResources.getString(composerImpl, (state.value as EditEventScreenState).errorRes)
                    } else {
                        null
                    }
                    // This read of the state goes through e0.a_2.r with a key and the state object
                    // instead of reading state.value directly. The error icon resource is loaded
                    // only when errorRes is set.
                    val errorIcon = if (AppUtilsKt.isSet((e0.a_2.r(composerImpl, false, -1020257968, state) as EditEventScreenState).errorRes)) {
                        IconResources.loadIcon(2131230938, 0, composerImpl)
                    } else {
                        null
                    }
                    // The handler is built only when the read value is identical (===) to the
                    // D0.m_2.a sentinel, and the new object is then given to f0. On later passes
                    // the earlier object is cast and passed on, so the field keeps receiving the
                    // same handler instances.
                    var rememberedFieldClick = A0.k1_2.r(-1020275892, composerImpl, false)
                    val empty = D0.m_2.a
                    val target = secondState
                    if (rememberedFieldClick === empty) {
                        // Both click handlers wrap secondState and differ only by the number, 6
                        // here and 7 below.
                        rememberedFieldClick = ClickHandler(target, 6)
                        composerImpl.f0(rememberedFieldClick)
                    }
                    val onFieldClick = rememberedFieldClick as pd.a_2<*>
                    var rememberedTrailingClick = A0.k1_2.r(-1020280724, composerImpl, false)
                    if (rememberedTrailingClick === empty) {
                        rememberedTrailingClick = ClickHandler(target, 7)
                        composerImpl.f0(rememberedTrailingClick)
                    }
                    val onTrailingClick = rememberedTrailingClick as pd.a_2<*>
                    var rememberedValueChange = A0.k1_2.r(-1020268749, composerImpl, false)
                    if (rememberedValueChange === empty) {
                        // The value-change handler is not given either state, unlike the two click
                        // handlers.
                        rememberedValueChange = ValueChangeLambda(10)
                        composerImpl.f0(rememberedValueChange)
                    }
                    val onValueChange = rememberedValueChange as pd.c_2<*, *>
                    // Closes the pair opened by V(-1020264460). It must come before
                    // TextFieldContent so the field is emitted outside that span.
                    composerImpl.p(false)
                    // Positional call. From the local names, label and text come fifth and sixth,
                    // isError ninth, enabled fifteenth, errorText and errorIcon eighteenth and
                    // nineteenth, and leadingIcon followed by the two click handlers from the
                    // twenty-sixth slot. The trailing integers are passed unchanged and must stay
                    // aligned with the argument list.
                    TextFieldHelpers.TextFieldContent(modifier, false, 0, null, label, text, 1, 2, isError, false, false, false, false, false, enabled, fieldOptions, null,
                            errorText, errorIcon, null, null, null, false, null, null, leadingIcon, onFieldClick, onTrailingClick, false, null, onValueChange, composerImpl,
                            819462144, 196608, 14155776, 6, 838417422)
                }
                // Returned by every branch, whether or not anything was drawn.
                return ad.A_2.a
            }
            1 -> {
                val composer = composerArg as D0.n_2
                val alignment = P0.b_2.H
                // The size passed in comes from the w field of firstState.value cast to J1.e_2, so
                // this variant expects firstState to hold that type, not a screen state.
                val modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.j(P0.o_2.b,
                        (firstState.value as J1.e_2).w), 1.0f)
                val colorSchemeLocal = M_2.a
                val composerImpl = composer as D0.r_2
                // The background takes 0.9f together with a colour obtained from the K_2 value
                // read through k(M_2.a), plus L.a as its last argument.
                val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, W0.u_2.b(0.9f, (composerImpl.k(colorSchemeLocal) as K_2).i()), L.a)
                // Two W calls open here. They are matched by the p(false), p(true), p(false),
                // p(false) sequence at the end of this branch, and that order must be kept.
                composerImpl.W(733328855)
                val measurePolicy = i0.n_2.f(alignment, false, composerImpl, 6)
                composerImpl.W(-1323940314)
                // The hash P is read before the node is set up so that it can be compared with K()
                // below.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val nodeConstructor = o1.j.b
                val content = m1.b0_2.h(backgroundModifier)
                composerImpl.Z()
                // When O is true a new node is created from nodeConstructor; otherwise i0() is
                // called instead.
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                // The measure policy and then the local map are set through Y with their o1.j
                // keys, on both the create path and the other path.
                D0.e_2.Y(composerImpl, measurePolicy, o1.j.g)
                D0.e_2.Y(composerImpl, localMap, o1.j.f)
                val setCompositeKeyHash = o1.j.j
                // m0_2.v is called with the hash only when O is true or K() differs from the hash
                // read earlier, so an unchanged hash on the non-create path skips it.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    m0_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                e0.a_2.A(0, content, H0_2(composerImpl), composerImpl, 2058660585)
                // The list drawn inside the box comes from secondState.value, which must be an
                // ItemList.
                ListContentKt.ListContent(secondState.value as ItemList, composerImpl, 6)
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
                return ad.A_2.a
            }
            2 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val modifierCompanion = P0.o_2.b
                    val padding = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, padding, padding, padding, 0.0f, 8)
                    val label = StringResources.getString(composer, 2131951802)
                    val state = firstState
                    // Same field as variant 0, but firstState must hold an EventStepsState and the
                    // V key and handler objects differ.
                    val text = (state.value as EventStepsState).text
                    val enabled = !(state.value as EventStepsState).isReadOnly
                    val leadingIcon = IconResources.loadIcon(2131230913, 0, composer)
                    val fieldOptions = X_2(0, null, 1, 0, null, 123)
                    val isError = AppUtilsKt.isSet((state.value as EventStepsState).errorRes)
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(-341013656)
                    val errorText = if (AppUtilsKt.isSet((state.value as EventStepsState).errorRes)) {
                        StringResources.getString(composerImpl, (state.value as EventStepsState).errorRes)
                    } else {
                        null
                    }
                    val errorIcon = if (AppUtilsKt.isSet((e0.a_2.r(composerImpl, false, -341007164, state) as EventStepsState).errorRes)) {
                        IconResources.loadIcon(2131230938, 0, composerImpl)
                    } else {
                        null
                    }
                    var rememberedFieldClick = A0.k1_2.r(-341025088, composerImpl, false)
                    val empty = D0.m_2.a
                    val target = secondState
                    if (rememberedFieldClick === empty) {
                        // Click handlers are ClickHandler instances on secondState with 26 and 27,
                        // and value changes go to ScreenCallbacks(21).
                        rememberedFieldClick = ClickHandler(target, 26)
                        composerImpl.f0(rememberedFieldClick)
                    }
                    val onFieldClick = rememberedFieldClick as pd.a_2<*>
                    var rememberedTrailingClick = A0.k1_2.r(-341029920, composerImpl, false)
                    if (rememberedTrailingClick === empty) {
                        rememberedTrailingClick = ClickHandler(target, 27)
                        composerImpl.f0(rememberedTrailingClick)
                    }
                    val onTrailingClick = rememberedTrailingClick as pd.a_2<*>
                    var rememberedValueChange = A0.k1_2.r(-341017945, composerImpl, false)
                    if (rememberedValueChange === empty) {
                        rememberedValueChange = ScreenCallbacks(21)
                        composerImpl.f0(rememberedValueChange)
                    }
                    val onValueChange = rememberedValueChange as pd.c_2<*, *>
                    composerImpl.p(false)
                    TextFieldHelpers.TextFieldContent(modifier, false, 0, null, label, text, 1, 2, isError, false, false, false, false, false, enabled, fieldOptions, null,
                            errorText, errorIcon, null, null, null, false, null, null, leadingIcon, onFieldClick, onTrailingClick, false, null, onValueChange, composerImpl,
                            819462144, 196608, 14155776, 6, 838417422)
                }
                return ad.A_2.a
            }
            3 -> {
                val composer = composerArg as D0.n_2
                // A null value draws nothing, and the V, K and f0 steps below are skipped as well.
                val value = firstState.value as PhotoViewerViewEntity?
                if (value != null) {
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(535611975)
                    // Uses K() directly, with no A0.k1_2.r helper, but the same sentinel check:
                    // the dismiss action on secondState is built only once.
                    var rememberedDismiss = composerImpl.K()
                    if (rememberedDismiss === D0.m_2.a) {
                        rememberedDismiss = StateUpdateAction(secondState, 15)
                        composerImpl.f0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as pd.a_2<*>
                    composerImpl.p(false)
                    // The non-null photo entity and the dismiss action are passed to
                    // PopBackStackBar.
                    PopBackStackBarKt.PopBackStackBar(value, onDismiss, composerImpl, 48)
                }
                return ad.A_2.a
            }
            4 -> {
                val composer = composerArg as D0.n_2
                // As in variant 3, a null AvatarState draws nothing and leaves secondState
                // unchanged.
                val value = firstState.value as AvatarState?
                if (value != null) {
                    val target = secondState
                    // With neither url nor uri there is nothing to show, so secondState.value is
                    // set to false instead of drawing a row. Because this write happens during the
                    // call, any reader of secondState sees false after this pass.
                    if (value.url == null && value.uri == null) {
                        target.value = false
                    } else {
                        val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.e(P0.o_2.b,
                                1.0f), 16f)
                        val alignment = P0.b_2.x
                        // The row modifier is built in layers: e with 1.0f, then l with 16f, then
                        // b_2.a.a with alignment x, and applySecondaryBackground wraps the result.
                        val backgroundModifier = UiHelpers.applySecondaryBackground(composer, androidx.compose.foundation.layout.b_2.a.a(modifier, alignment))
                        val composerImpl = composer as D0.r_2
                        composerImpl.V(535644486)
                        var rememberedDismiss = composerImpl.K()
                        if (rememberedDismiss === D0.m_2.a) {
                            // The dismiss action wraps secondState with 16. It is built only when
                            // K() returns the sentinel.
                            rememberedDismiss = StateUpdateAction(target, 16)
                            composerImpl.f0(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as pd.a_2<*>
                        composerImpl.p(false)
                        UiHelpers.labeledIconRow(backgroundModifier, value, onDismiss, composerImpl, 3072)
                    }
                }
                return ad.A_2.a
            }
            5 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // Here the first and third arguments are 0f, 20f is passed second and 0f
                    // fourth, and the final argument is 13 instead of the 8 used by variants 0 and
                    // 2.
                    val modifier = androidx.compose.foundation.layout.a_2.p(P0.o_2.b, 0.0f, 20f, 0.0f, 0.0f, 13)
                    val label = StringResources.getString(composer, 2131951931)
                    val state = firstState
                    // This variant reads the date fields of AddEditCertificateScreenState:
                    // dateText for the value and dateErrorRes for every error check below.
                    val text = (state.value as AddEditCertificateScreenState).dateText
                    val enabled = !(state.value as AddEditCertificateScreenState).isReadOnly
                    val leadingIcon = IconResources.loadIcon(2131230913, 0, composer)
                    val fieldOptions = X_2(0, null, 1, 0, null, 123)
                    // An unset dateErrorRes leaves isError false, errorText null and errorIcon
                    // null.
                    val isError = AppUtilsKt.isSet((state.value as AddEditCertificateScreenState).dateErrorRes)
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(1291722638)
                    val errorText = if (AppUtilsKt.isSet((state.value as AddEditCertificateScreenState).dateErrorRes)) {
                        StringResources.getString(composerImpl, (state.value as AddEditCertificateScreenState).dateErrorRes)
                    } else {
                        null
                    }
                    val errorIcon = if (AppUtilsKt.isSet((e0.a_2.r(composerImpl, false, 1291729130, state) as AddEditCertificateScreenState).dateErrorRes)) {
                        IconResources.loadIcon(2131230938, 0, composerImpl)
                    } else {
                        null
                    }
                    var rememberedFieldClick = A0.k1_2.r(1291711051, composerImpl, false)
                    val empty = D0.m_2.a
                    val target = secondState
                    if (rememberedFieldClick === empty) {
                        // Both click handlers are StateUpdateAction instances on secondState, with
                        // 22 and 23, and value changes go to DispatchingLambda(15).
                        rememberedFieldClick = StateUpdateAction(target, 22)
                        composerImpl.f0(rememberedFieldClick)
                    }
                    val onFieldClick = rememberedFieldClick as pd.a_2<*>
                    var rememberedTrailingClick = A0.k1_2.r(1291706059, composerImpl, false)
                    if (rememberedTrailingClick === empty) {
                        rememberedTrailingClick = StateUpdateAction(target, 23)
                        composerImpl.f0(rememberedTrailingClick)
                    }
                    val onTrailingClick = rememberedTrailingClick as pd.a_2<*>
                    var rememberedValueChange = A0.k1_2.r(1291718349, composerImpl, false)
                    if (rememberedValueChange === empty) {
                        rememberedValueChange = DispatchingLambda(15)
                        composerImpl.f0(rememberedValueChange)
                    }
                    val onValueChange = rememberedValueChange as pd.c_2<*, *>
                    composerImpl.p(false)
                    // Identical in shape to the calls in variants 0 and 2. Only the first trailing
                    // integer differs: 819462150 here instead of 819462144.
                    TextFieldHelpers.TextFieldContent(modifier, false, 0, null, label, text, 1, 2, isError, false, false, false, false, false, enabled, fieldOptions, null, errorText,
                            errorIcon, null, null, null, false, null, null, leadingIcon, onFieldClick, onTrailingClick, false, null, onValueChange, composerImpl, 819462150,
                            196608, 14155776, 6, 838417422)
                }
                return ad.A_2.a
            }
            else -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(P0.o_2.b, 0.0f, 20f, 0.0f, 0.0f, 13)
                    // Label and text come from the level fields. This branch has no error check,
                    // so false is passed where the other text-field branches pass isError.
                    val label = StringResources.getString(composer, 2131951848)
                    val state: D0.c1_2 = firstState
                    val text = (state.value as AddEditCertificateScreenState).levelText
                    val enabled = !(state.value as AddEditCertificateScreenState).isReadOnly
                    val leadingIcon = IconResources.loadIcon(2131230913, 0, composer)
                    // Derived from isReadOnly in the same way as enabled, so the two values always
                    // agree. It is passed in the slot after the trailing click handler, where the
                    // other branches pass false.
                    val dropDownEnabled = !(state.value as AddEditCertificateScreenState).isReadOnly
                    val fieldOptions = X_2(0, null, 1, 0, null, 123)
                    // A second string resource fills the slot where the other branches pass
                    // errorText, and null goes where they pass errorIcon.
                    val supportingText = StringResources.getString(composer, 2131952165)
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(1291761417)
                    // The first handler is read with K() instead of A0.k1_2.r; the sentinel check
                    // and the f0 call that follow are the same.
                    var rememberedFieldClick = composerImpl.K()
                    val empty = D0.m_2.a
                    val target = secondState
                    if (rememberedFieldClick === empty) {
                        // StateUpdateAction on secondState with 24 and 25 for the two clicks, and
                        // DispatchingLambda(16) for value changes.
                        rememberedFieldClick = StateUpdateAction(target, 24)
                        composerImpl.f0(rememberedFieldClick)
                    }
                    val onFieldClick = rememberedFieldClick as pd.a_2<*>
                    var rememberedTrailingClick = A0.k1_2.r(1291756489, composerImpl, false)
                    if (rememberedTrailingClick === empty) {
                        rememberedTrailingClick = StateUpdateAction(target, 25)
                        composerImpl.f0(rememberedTrailingClick)
                    }
                    val onTrailingClick = rememberedTrailingClick as pd.a_2<*>
                    var rememberedValueChange = A0.k1_2.r(1291773517, composerImpl, false)
                    if (rememberedValueChange === empty) {
                        rememberedValueChange = DispatchingLambda(16)
                        composerImpl.f0(rememberedValueChange)
                    }
                    val onValueChange = rememberedValueChange as pd.c_2<*, *>
                    composerImpl.p(false)
                    // The last integer is 570244366 instead of 838417422, and the first trailing
                    // integer is 819462150. These values match this branch's argument list and
                    // change with it.
                    TextFieldHelpers.TextFieldContent(modifier, false, 0, null, label, text, 1, 2, false, false, false, false, false, false, enabled, fieldOptions, null,
                            supportingText, null, null, null, null, false, null, null, leadingIcon, onFieldClick, onTrailingClick, dropDownEnabled, null, onValueChange, composerImpl,
                            819462150, 196608, 14155776, 6, 570244366)
                }
                // Returned whether the field was drawn or only O() was called.
                return ad.A_2.a
            }
        }
    }
}
