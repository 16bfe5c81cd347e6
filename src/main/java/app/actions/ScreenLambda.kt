/*
 * Packs sixteen composable content bodies into one two-argument function object. The constructor
 * stores three untyped captures and a kind selector, and invoke(composer, changed) casts the
 * captures to whatever the chosen branch needs: kinds 0 to 14 each have a branch, and a fallback
 * branch covers every other value. Every branch first tests the low two bits of changed; when they
 * equal 2 and the composer's B() returns true, it calls O() and emits nothing. Branches that build
 * callbacks read a slot with K(), build a new value only when an input check fires or the slot
 * holds the D0.m_2.a sentinel, then store it with f0(), all between V(key) and p(false). Callers
 * must pass captures whose runtime types match the branch, or a cast throws.
 */
package app.actions

import A0.A3_2
import A0.j1_2
import Bk.x_2
import D0.H0_2
import D0.f0_2
import Ed.l0_2
import Rb.B0_2
import U2.I_2
import U4.B5_2
import U4.C5_2
import U4.L6_2
import U4.O4_2
import U4.O7_2
import U4.d5
import U4.h5_2
import U4.h6_2
import U4.v7_2
import V4.P3_2
import V4.l3_2
import V4.s3_2
import V4.w3_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.lifecycle.m0_2
import app.callbacks.ButtonAction
import app.ui3.AppButton
import app.components.SearchField
import app.ui3.AppFonts
import app.model.ListItem
import app.panel.PanelViewModel
import app.sheet.SheetViewModel
import app.state.ScreenState
import app.ui3.appColors
import app.theme.screenBackground
import c.F_2
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import d0.A0_2
import i0.e0_2
import m1.b0_2
import o1.w_2
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import u9.X_2
import u9.Y_2
import u9.a0_2
import app.ui4.X0_2
import app.ui4.u1_2
import yb.o1_2
import P0.b
import D0.B
import D0.O
import D0.P
import D0.V
import D0.W
import D0.X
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
import D0.k
import i0.a
import i0.c
import i0.e

// Composable content lambdas; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Kind 7 form: visibleState is stored as third, where branch 7 reads its value as the Boolean
     * for the animated block, while first and second go into the x_2 content.
     */
    constructor(visibleState: f0_2, first: o1_2, second: A0_2) : this(first, second, visibleState, 7)

    /**
     * Kind 1 form: the argument order differs from storage, with text as first, callback as second
     * and args as third, matching the casts in branch 1.
     */
    constructor(text: String, args: Ka.a_2, callback: Function1<*, *>) : this(text, callback, args, 1)

    /**
     * composerArg must always be a D0.n_2 and changed a Number, since every branch casts both;
     * every branch that completes returns Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Any kind outside 0 to 14 falls to the last branch, so an unexpected selector runs the
        // address-element body with its casts.
        when (kind) {
            0 -> {
                val composer = composerArg as D0.n_2
                // Skip when the composer reports nothing changed
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // Base modifier shared by the search field, the empty-state column and both
                    // empty-state texts.
                    val modifier = P0.o_2.b
                    // The outer column's modifier comes from screenBackground over c_2.c; the
                    // title, search field and either the list or the empty state are all emitted
                    // inside it.
                    val columnModifier = screenBackground(composer, androidx.compose.foundation.layout.c_2.c)
                    val startAlignment = P0.b_2.o0
                    // The outer column's policy uses i0.i_2.c with start alignment o0 and flag 48;
                    // the empty-state column below uses i0.i_2.e and 54 instead.
                    val columnPolicy = i0.s_2.a(i0.i_2.c, startAlignment, composer, 48)
                    val composerImpl = composer as D0.r_2
                    // keyHash and localMap are taken before Z(), so the comparison after the node
                    // starts checks the stored value against this pass's hash.
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, columnModifier)
                    val factory = o1.j.b
                    // l(factory) runs only when O is true; on every other pass i0() runs instead,
                    // so the factory is used only on that path.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composer, columnPolicy, o1.j.g)
                    D0.e_2.Y(composer, localMap, o1.j.f)
                    val setKeyHash = o1.j.j
                    // m0_2.v rewrites the hash only when O is true or the value from K() differs
                    // from keyHash, so an unchanged hash costs no write.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.e_2.Y(composer, materialized, o1.j.d)
                    val centerAlignment = P0.b_2.n0
                    // The title is centered by HorizontalAlignElement over n0, although the column
                    // itself was built with start alignment o0.
                    val alignElement = HorizontalAlignElement(centerAlignment)
                    val horizontalPadding = 16f
                    val smallPadding = 8f
                    // horizontalPadding is passed twice and smallPadding once, with 0.0f for the
                    // remaining side.
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(
                        alignElement, horizontalPadding, smallPadding, horizontalPadding, 0.0f, 8
                    )
                    // The title text is looked up by O4_2.g from a fixed integer id; size 28,
                    // weight m0 and AppFonts.family go with it below.
                    val title = O4_2.g(composer, 2131951745)
                    val fontFamily = AppFonts.family
                    val fontWeight = C1.u_2.m0
                    val colors = appColors()
                    val titleSize = L6_2.f(28)
                    val fontStyle = C1.q_2(0)
                    A3_2.b(
                        title, titleModifier, colors.primaryText, titleSize, fontStyle, fontWeight, fontFamily, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130944
                    )
                    // Padded with 16, 16, 16 and 8 through a_2.o, then given 1.0f through c_2.e.
                    val searchModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.o(
                            modifier, horizontalPadding, horizontalPadding, horizontalPadding, smallPadding
                        ),
                        1.0f
                    )
                    // third must be an f0_2 whose value is a ScreenState; query and itemList are
                    // each read through their own state.value access.
                    val state = third as f0_2
                    val query = (state.value as ScreenState).query
                    val hint = O4_2.g(composer, 2131952238)
                    val label = O4_2.g(composer, 2131951724)
                    composerImpl.V(358820401)
                    // first must be a ScreenViewModel; both search callbacks below are built from
                    // it.
                    val viewModel = first as ScreenViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var searchAction = composerImpl.K()
                    val emptySlot = D0.m_2.a
                    // A new ScreenCallback(viewModel, 1) is built and stored with f0 only when
                    // h(viewModel) returns true or the slot is the sentinel; otherwise the stored
                    // callback is reused.
                    if (viewModelChanged || searchAction === emptySlot) {
                        searchAction = ScreenCallback(viewModel, 1)
                        composerImpl.f0(searchAction)
                    }
                    val onSearchAction = searchAction as () -> Unit
                    composerImpl.p(false)
                    composerImpl.V(358823185)
                    val viewModelChangedAgain = composerImpl.h(viewModel)
                    var queryChange = composerImpl.K()
                    // Same caching rule under its own V key, producing ScreenValueCallback(0,
                    // viewModel) for query edits.
                    if (viewModelChangedAgain || queryChange === emptySlot) {
                        queryChange = ScreenValueCallback(0, viewModel)
                        composerImpl.f0(queryChange)
                    }
                    val onQueryChange = queryChange as (Any?) -> Unit
                    composerImpl.p(false)
                    // SearchField receives the padded modifier, current query, hint, label and
                    // both cached callbacks.
                    SearchField(searchModifier, query, hint, label, onSearchAction, onQueryChange, null, composer, 0, 64)
                    // Keeps only items whose isActive is true; a null itemList yields a null list.
                    // Example: items [active, inactive, active] give a two-element list.
                    val itemList = (state.value as ScreenState).itemList
                    val list: ArrayList<Any?>?
                    if (itemList != null) {
                        val items = itemList.items
                        list = ArrayList()
                        for (item in items) {
                            if ((item as ListItem).isActive) {
                                list.add(item)
                            }
                        }
                    } else {
                        list = null
                    }
                    // A null list and an empty filtered list both take the empty-state branch, so
                    // a list whose items are all inactive shows the empty message.
                    if (list != null && !list.isEmpty()) {
                        // Each side of this if opens its own V key and ends with p(false), so the
                        // two branches never share group state.
                        composerImpl.V(-1761100462)
                        val fillModifier = androidx.compose.foundation.layout.c_2.c
                        composerImpl.V(358837242)
                        val listChanged = composerImpl.h(list)
                        val onSelect = second as (Any?) -> Unit
                        // `or` does not short-circuit, so both h(list) and f(onSelect) run on
                        // every pass; the content lambda is rebuilt when either returns true or
                        // the slot is the sentinel.
                        val contentChanged = listChanged or composerImpl.f(onSelect)
                        var listContent = composerImpl.K()
                        if (contentChanged || listContent === emptySlot) {
                            // second must be a one-argument function; it is captured with the
                            // filtered list inside ListContentLambda tag 0.
                            listContent = ListContentLambda(0, list, onSelect)
                            composerImpl.f0(listContent)
                        }
                        val content = listContent as (Any?) -> Unit
                        composerImpl.p(false)
                        // The cached content lambda is handed to l3_2.a together with the fill
                        // modifier c_2.c.
                        l3_2.a(fillModifier, null, null, false, null, null, null, false, content, composer, 6, 254)
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(-1760010409)
                        // The same i0.b_2.b call with e0.a_2.I(modifier) appears before this inner
                        // column and again after it, on both sides of the empty-state texts.
                        i0.b_2.b(composer, e0.a_2.I(modifier))
                        // c_2.v is applied to the base modifier with null and 3 for the
                        // empty-state column.
                        val emptyModifier = androidx.compose.foundation.layout.c_2.v(modifier, null, 3)
                        val emptyPolicy = i0.s_2.a(i0.i_2.e, startAlignment, composer, 54)
                        val emptyKeyHash = composerImpl.P
                        val emptyLocalMap = composerImpl.m()
                        val emptyMaterialized = P0.a_2.c(composer, emptyModifier)
                        val emptyFactory = o1.j.b
                        // Same node start and hash check as the outer column, repeated for the
                        // empty-state column.
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(emptyFactory)
                        } else {
                            composerImpl.i0()
                        }
                        D0.e_2.Y(composer, emptyPolicy, o1.j.g)
                        D0.e_2.Y(composer, emptyLocalMap, o1.j.f)
                        val emptySetKeyHash = o1.j.j
                        if (composerImpl.O || composerImpl.K() != emptyKeyHash) {
                            m0_2.v(emptyKeyHash, composerImpl, emptyKeyHash, emptySetKeyHash)
                        }
                        D0.e_2.Y(composer, emptyMaterialized, o1.j.d)
                        // The message gets 16f through a_2.n and fills with 1.0f.
                        val messageModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2),
                            1.0f
                        )
                        // Message text comes from a fixed id at size 17, weight m0 and primaryText
                        // color.
                        val message = O4_2.g(composer, 2131951743)
                        val messageFont = AppFonts.family
                        val messageWeight = C1.u_2.m0
                        val messageColors = appColors()
                        val messageSize = L6_2.f(17)
                        val messageStyle = C1.q_2(0)
                        // I1.i_2(3) is used for both the message and the hint, so the two texts
                        // share one alignment.
                        val messageAlign = I1.i_2(3)
                        A3_2.b(
                            message, messageModifier, messageColors.primaryText, messageSize, messageStyle,
                            messageWeight, messageFont, 0L, messageAlign, 0L, 0, false, 0, 0, null, null, composer,
                            199728, 0, 130432
                        )
                        // The hint uses 24f on two sides and 4f on one, so it sits narrower than
                        // the 16f message.
                        val hintPadding = 24f
                        val hintModifier = androidx.compose.foundation.layout.a_2.p(
                            modifier, hintPadding, 4f, hintPadding, 0.0f, 8
                        )
                        val hintText = O4_2.g(composer, 2131951744)
                        // The hint differs from the message in weight X, size 14 and
                        // secondaryText, while reusing messageFont.
                        val hintWeight = C1.u_2.X
                        val hintColors = appColors()
                        val hintSize = L6_2.f(14)
                        val hintStyle = C1.q_2(0)
                        val hintAlign = I1.i_2(3)
                        A3_2.b(
                            hintText, hintModifier, hintColors.secondaryText, hintSize, hintStyle, hintWeight,
                            messageFont, 0L, hintAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130432
                        )
                        // p(true) pairs with the Z() that began the empty-state column, and the
                        // following p(false) pairs with V(-1760010409); keeping these counts equal
                        // on both sides of the if is required.
                        composerImpl.p(true)
                        i0.b_2.b(composer, e0.a_2.I(modifier))
                        composerImpl.p(false)
                    }
                    // Pairs with the outer Z(); it runs after either the list or the empty-state
                    // branch.
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // third must be a Ka.a_2; its a and b fields both feed s3_2.a, with first as
                    // the text.
                    val args = third as Ka.a_2
                    val value = args.a
                    val callback = second as (Any?) -> Unit
                    // A fixed true is passed, and the callback goes through uncached, straight
                    // from the constructor capture.
                    s3_2.a(first as String, value, true, callback, args.b, null, composer, 384, 32)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // Fixed button setup: medium size, text-only style, no background or stroke,
                    // blue content.
                    val size = ButtonSize.MEDIUM
                    val style = ButtonStyle.JUST_TEXT
                    val background = ButtonBackgroundColor.NON
                    val contentColor = ButtonContentColor.BLUE
                    val stroke = ButtonStrokeColor.NON
                    val text = O4_2.g(composer, 2131951781)
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(1977860211)
                    val sheetState = first as j1_2
                    // The click action is rebuilt when f(sheetState) or h(viewModel) returns true,
                    // or the slot is the sentinel; both checks always run because `or` does not
                    // short-circuit.
                    val sheetChanged = composerImpl.f(sheetState)
                    val viewModel = second as SheetViewModel
                    val actionChanged = sheetChanged or composerImpl.h(viewModel)
                    var action = composerImpl.K()
                    if (actionChanged || action === D0.m_2.a) {
                        // ButtonAction tag 1 captures the sheet state, SheetViewModel and the f0_2
                        // from third.
                        action = ButtonAction(sheetState, viewModel, third as f0_2, 1)
                        composerImpl.f0(action)
                    }
                    val onClick = action as () -> Unit
                    composerImpl.p(false)
                    // The button label is the fixed-id text; the cached action is its click
                    // handler.
                    AppButton(
                        null, null, false, size, true, style, contentColor, background, stroke, null, null, null,
                        text, 1, false, false, null, onClick, composerImpl, 115043328, 3072, 118279
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // first must be a U0.o_2, attached to the base modifier through a_2.b.
                    val focusModifier = androidx.compose.ui.focus.a_2.b(P0.o_2.b, first as U0.o_2)
                    val signUpState = (second as La.b_2).d
                    // Example: InputtingRemainingFields gives imeAction 6 and enabled true,
                    // VerifyingEmail gives 7 and enabled false, and any other state gives 7 with
                    // enabled true.
                    val imeAction = if (signUpState == La.c_2.InputtingRemainingFields) 6 else 7
                    val enabled = signUpState != La.c_2.VerifyingEmail
                    // third must be an X0_2, passed with the derived enabled flag, imeAction and
                    // focus modifier.
                    u1_2.c(third as X0_2, enabled, imeAction, focusModifier, null, 0, 0, null, false, false, composer, 0, 1008)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val field = first as uc.f0_2
                    // isEmpty is true only when field.a has length zero.
                    val isEmpty = field.a.length == 0
                    val screenState = second as La.b_2
                    // screenState.c chooses 6 when true and 7 when false for the last value
                    // argument of C5_2.b.
                    C5_2.b(field, null, null, false, isEmpty, null, if (screenState.c) 6 else 7, composer, 70, 444)
                    val composerImpl = composer as D0.r_2
                    // The V(1675558366) group is opened and closed whether or not the conditional
                    // block runs, so its p(false) stays unconditional.
                    composerImpl.V(1675558366)
                    val modifier = P0.o_2.b
                    // The padded u1_2.e block, built from the X0_2 in third, is emitted only when
                    // screenState.c is true.
                    if (screenState.c) {
                        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 8f, 1)
                        val controller = third as X0_2
                        // Content is wrapped by L0.d_2.d from Ha.o_2 tag 1 over the controller.
                        val content = L0.d_2.d(1861049733, composerImpl, Ha.o_2(1, controller))
                        u1_2.e(paddedModifier, controller, false, content, composerImpl, 24582, 12)
                    }
                    composerImpl.p(false)
                    // Always emitted after the optional block, with a full-width modifier padded
                    // by 8f and 16f.
                    h6_2.a(
                        3, 438, composerImpl,
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 8f, 0.0f, 16f, 5
                        ),
                        true, true
                    )
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val text = third as String
                    // Pass-through: first as M9.l_2, second as b1.a_2 and third as the text go
                    // straight to O7_2.b.
                    O7_2.b(first as M9.l_2, second as b1.a_2, text, composer, 0)
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // enabled is the negation of first's a flag, so a true a disables the input.
                    val enabled = !(first as Ma.q_2).a
                    // The test tag "verification_otp_tag" is attached, then 10f padding through
                    // a_2.n.
                    val otpModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.ui.platform.a_2.a(P0.o_2.b, "verification_otp_tag"), 0.0f, 10f, 1
                    )
                    // Colors come from the p field of Ga.g_2.b(composer).
                    val otpColors = Ga.g_2.b(composer).p
                    // second must be an app.ui4.V_2 and third a U0.o_2; the latter is passed as
                    // the last value argument.
                    B5_2.e(
                        enabled, second as app.ui4.V_2, otpModifier, null, null, 0.0f, 0.0f, null, otpColors,
                        third as U0.o_2, composer, 448, 248
                    )
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // third's value must be a Boolean and controls a_2.d; the full-width content
                    // comes from x_2 tag 12 over first and second.
                    androidx.compose.animation.a_2.d(
                        (third as f0_2).value as Boolean,
                        androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f), null, null, null,
                        L0.d_2.d(1471340973, composer, x_2(12, first as o1_2, second as A0_2)), composer, 196656, 28
                    )
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // first must be an e0_2 applied through a_2.k; second supplies the i0.e_2 for
                    // the column policy with n0 alignment.
                    val paddingModifier = androidx.compose.foundation.layout.a_2.k(P0.o_2.b, first as e0_2)
                    val composerImpl = composer as D0.r_2
                    composerImpl.W(-483455358)
                    val alignment = P0.b_2.n0
                    val columnPolicy = i0.s_2.a(second as i0.e_2, alignment, composerImpl, 0)
                    composerImpl.W(-1323940314)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val factory = o1.j.b
                    // b0_2.h(paddingModifier) is computed before Z(), then handed to e0.a_2.A
                    // after the node's values are set.
                    val skippableContent = b0_2.h(paddingModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, columnPolicy, o1.j.g)
                    D0.e_2.Y(composerImpl, localMap, o1.j.f)
                    val setKeyHash = o1.j.j
                    // Same hash-rewrite rule as the other columns: only when O is true or K()
                    // differs from keyHash.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.a_2.A(0, skippableContent, H0_2(composerImpl), composerImpl, 2058660585)
                    val columnScope = i0.u_2.a
                    (third as L0.c_2).invoke(columnScope, composerImpl, 6)
                    // e0.a_2.C closes what the two W calls and Z() opened; skipping it would leave
                    // the column unbalanced.
                    e0.a_2.C(composerImpl, false, true, false, false)
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val size = ButtonSize.MEDIUM
                    val style = ButtonStyle.JUST_TEXT
                    val background = ButtonBackgroundColor.NON
                    val contentColor = ButtonContentColor.BLUE
                    val stroke = ButtonStrokeColor.NON
                    val text = O4_2.g(composer, 2131951781)
                    val composerImpl = composer as D0.r_2
                    // Mirrors kind 2 with its own V key, a PanelViewModel instead of
                    // SheetViewModel and ButtonAction tag 9; the label id is the same.
                    composerImpl.V(1109370599)
                    val sheetState = first as j1_2
                    val sheetChanged = composerImpl.f(sheetState)
                    val viewModel = second as PanelViewModel
                    val actionChanged = sheetChanged or composerImpl.h(viewModel)
                    var action = composerImpl.K()
                    if (actionChanged || action === D0.m_2.a) {
                        action = ButtonAction(sheetState, viewModel, third as f0_2, 9)
                        composerImpl.f0(action)
                    }
                    val onClick = action as () -> Unit
                    composerImpl.p(false)
                    AppButton(
                        null, null, false, size, true, style, contentColor, background, stroke, null, null, null,
                        text, 1, false, false, null, onClick, composerImpl, 115043328, 3072, 118279
                    )
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val state = first as X9.f_2
                    // Each flag is true only when its field, e or d, is an ma.b_2.
                    val primaryFlag = state.e is ma.b_2
                    val secondaryFlag = state.d is ma.b_2
                    // state.f picks between two fixed text ids passed to d5.b.
                    val textRes = if (state.f) 2131952542 else 2131952544
                    val onDismiss = third as () -> Unit
                    // second and third must both be no-argument functions, passed to d5.b in that
                    // order.
                    d5.b(primaryFlag, secondaryFlag, textRes, second as () -> Unit, onDismiss, composer, 0)
                }
                return Unit
            }
            11 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val modifier = P0.o_2.b
                    val composerImpl = composer as D0.r_2
                    composerImpl.W(1047089676)
                    var focusCallback = composerImpl.K()
                    val emptySlot = D0.m_2.a
                    val focusedState = third as f0_2
                    // Unlike the other cached callbacks, this one is built only when the slot
                    // holds the sentinel; later passes reuse the stored Ha.k_2 whatever third
                    // holds.
                    if (focusCallback === emptySlot) {
                        focusCallback = Ha.k_2(focusedState, 12)
                        composerImpl.f0(focusCallback)
                    }
                    val onFocusChanged = focusCallback as (Any?) -> Unit
                    composerImpl.p(false)
                    // The cached callback is attached through a_2.c to the base modifier.
                    val focusModifier = androidx.compose.ui.focus.a_2.c(modifier, onFocusChanged)
                    // focused is read from the same f0_2 the callback was built from, so it must
                    // hold a Boolean.
                    val focused = focusedState.value as Boolean
                    val screenState = first as Y9.n_2
                    // C5_2.b receives screenState.e, the focus modifier, content from Ha.o_2 tag
                    // 11, the focused flag and second as a U0.o_2.
                    C5_2.b(
                        screenState.e, focusModifier, L0.d_2.b(171475711, composerImpl, Ha.o_2(11, screenState)),
                        focused, false, second as U0.o_2, 1, composerImpl, 805309510, 224
                    )
                }
                return Unit
            }
            12 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(-2084019447)
                    val viewModel = first as lb.u_2
                    val viewModelChanged = composerImpl.f(viewModel)
                    var flow = composerImpl.K()
                    val emptySlot = D0.m_2.a
                    // viewModel.p() is called and stored only when f(viewModel) returns true or
                    // the slot is the sentinel, so later passes reuse the stored l0_2 without
                    // calling p() again.
                    if (viewModelChanged || flow === emptySlot) {
                        flow = viewModel.p()
                        composerImpl.f0(flow)
                    }
                    val stateFlow = flow as l0_2
                    composerImpl.p(false)
                    // h5_2.d is applied to the cached l0_2, and its value must be a B0_2.
                    val value = h5_2.d(stateFlow, composerImpl, 0).value as B0_2
                    // flag is computed fresh on every pass from second's b.a().
                    val flag = (second as lb.v_2).b.a()
                    composerImpl.V(-2084009574)
                    val activity = third as ManageActivity
                    val activityChanged = composerImpl.h(activity)
                    var closeCallback = composerImpl.K()
                    // The close callback lb.j(activity, 3) is rebuilt when h(activity) returns
                    // true or the slot is the sentinel.
                    if (activityChanged || closeCallback === emptySlot) {
                        closeCallback = lb.j(activity, 3)
                        composerImpl.f0(closeCallback)
                    }
                    val onClose = closeCallback as () -> Unit
                    composerImpl.p(false)
                    // w3_2.c receives the collected value, the cached close callback, the flag and
                    // a fixed true.
                    w3_2.c(0.0f, 384, composerImpl, value, onClose, flag, true)
                }
                return Unit
            }
            13 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // Pass-through: the three captures are cast and handed to qa.t_2.a.
                    qa.t_2.a(first as Gd.c_2, second as s0.t_2, third as F_2, composer, 0)
                }
                return Unit
            }
            14 -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // The column modifier comes from b_2.a over the base modifier with null and 3.
                    val animatedModifier = androidx.compose.animation.b_2.a(P0.o_2.b, null, 3)
                    val composerImpl = composer as D0.r_2
                    composerImpl.W(-483455358)
                    val columnPolicy = i0.s_2.a(i0.i_2.c, P0.b_2.n0, composerImpl, 0)
                    composerImpl.W(-1323940314)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val factory = o1.j.b
                    val skippableContent = b0_2.h(animatedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, columnPolicy, o1.j.g)
                    D0.e_2.Y(composerImpl, localMap, o1.j.f)
                    val setKeyHash = o1.j.j
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.a_2.A(0, skippableContent, H0_2(composerImpl), composerImpl, 2058660585)
                    // first must be a u9.b0_2; each recognised subtype opens its own V key, so
                    // switching state swaps groups rather than reusing one.
                    val state = first as u9.b0_2
                    // A Y_2 state draws only V4.n_2.a and reads neither second nor third.
                    if (state is Y_2) {
                        composerImpl.V(-386614300)
                        V4.n_2.a(0, 1, composerImpl, null)
                        composerImpl.p(false)
                    } else {
                        val isContent = state is u9.Z_2
                        // second is cast before the type tests, so it must be a function for every
                        // non-Y_2 state, even an a0_2 that does not use it.
                        val onAction = second as (Any?) -> Unit
                        if (isContent) {
                            composerImpl.V(-386460075)
                            // Z_2 is the only case that reads third, as a second function, and it
                            // adds P3_2.b after v7_2.e.
                            v7_2.e(state as u9.Z_2, onAction, third as (Any?) -> Unit, null, composerImpl, 0)
                            P3_2.b(0.0f, composerImpl, 0, 1)
                            composerImpl.p(false)
                        } else if (state is X_2) {
                            composerImpl.V(-386049263)
                            // X_2 passes only onAction to v7_2.a, then P3_2.b.
                            v7_2.a(state, onAction, composerImpl, 0)
                            P3_2.b(0.0f, composerImpl, 0, 1)
                            composerImpl.p(false)
                        } else {
                            // Any subtype other than Y_2, Z_2, X_2 or a0_2 reaches the throw of
                            // w_2.h.
                            if (state !is a0_2) {
                                throw w_2.h(-982304019, composerImpl, false)
                            }
                            composerImpl.V(-385666165)
                            v7_2.f(state, null, composerImpl, 0)
                            P3_2.b(0.0f, composerImpl, 0, 1)
                            composerImpl.p(false)
                        }
                    }
                    // Closes the W groups and node opened at the start of this branch, after
                    // whichever state case ran.
                    e0.a_2.C(composerImpl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as D0.n_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // second must be an AddressElementActivity whose w0 value is a zb.k_2; its x
                    // field is the navigator for the back callback.
                    val activity = second as AddressElementActivity
                    val viewModelState = activity.w0.value as zb.k_2
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(-670211864)
                    val navigator = viewModelState.x
                    val navigatorChanged = composerImpl.h(navigator)
                    var backCallback = composerImpl.K()
                    // A new nl.t_2 reference is built only when h(navigator) returns true or the
                    // slot is the sentinel.
                    if (navigatorChanged || backCallback === D0.m_2.a) {
                        // The reference wraps dismiss on zb.i_2 with the given JVM signature and
                        // is bound to the navigator.
                        val reference = nl.t_2(
                            0, navigator, zb.i_2::class.java, "dismiss",
                            "dismiss(Lcom/stripe/android/paymentsheet/addresselement/AddressLauncherResult;)V",
                            0, 29
                        )
                        composerImpl.f0(reference)
                        backCallback = reference
                    }
                    val onBack = backCallback as () -> Unit
                    composerImpl.p(false)
                    // Content comes from zb.e_2 tag 1 over third, which must be an I_2, and the
                    // activity.
                    val content = L0.d_2.d(-665209427, composerImpl, zb.e_2(third as I_2, activity, 1))
                    // first must be a vc.p_2; V4.m_2.b receives it with the cached back callback
                    // and the wrapped content.
                    V4.m_2.b(first as vc.p_2, null, onBack, content, composerImpl, 3080)
                }
                return Unit
            }
        }
    }
}
