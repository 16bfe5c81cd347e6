/*
 * Holds seven composable bodies behind one function-object type. The kind field picks the branch
 * in invoke, and first, second, third and flag are cast to whatever that branch needs. Kinds 0, 1,
 * 2 and 4 require a b0.q_2 scope, kind 3 an i0.u_2 scope, and kind 5 and the fallback a k0.i_2
 * scope. Each branch that builds a click or change callback keeps it across passes: it reads the
 * composer's stored value with K() and builds a new one only when an input reports a change or the
 * stored value is still the D0.m_2.a marker. AnimatedItemsLambda creates kind 0 for each list row,
 * and the two secondary constructors fix kinds 4 and 1.
 */
package app.events.attendees

import A0.U2_2
import D0.H0_2
import D0.Z_2
import D0.c1_2
import D0.f0_2
import D0.q0_2
import U4.A0_2
import U4.K4_2
import U4.O4_2
import U4.O7_2
import U4.m7_2
import V4.X3_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.m0_2
import app.certificate.CertificateGalleryViewEntity
import app.certificate.editor.CertificateEditorAction
import app.entity.EventInformationViewEntity
import app.events.callbacks.CallbackLambda
import app.events.details.CalendarEventAction
import app.events.details.EventViewModelAction
import app.events.details.PaymentSheetViewModel
import app.events.screens.EventDetailScreenState
import app.experience.ForwardAction
import app.feature.labels.UserInformationViewEntity
import app.gallery.GalleryItemViewEntity
import app.status.StatusMessage
import app.ui.card.CardLambda
import app.ui3.AttendeesScreenKt
import app.ui3.ButtonComposables
import app.ui3.PaymentUiKt
import i0.i0_2
import i0.j0_2
import m1.I_2
import m1.b0_2
import app.session.l0_2
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import v0.B0_2
import v0.b2_2
import x1.J_2
import P0.b
import ad.a
import D0.B
import D0.O
import D0.P
import D0.V
import D0.W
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
import D0.H
import D0.R
import androidx.compose.foundation.layout.a
import i0.a
import i0.c

/**
 * Composable lambda bodies; [kind] selects which one runs.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
) : pd.f_2 {

    /**
     * Fixes kind 4. first is the state whose value supplies the status message, and second and
     * third go into the CardLambda inside the info card.
     */
    constructor(first: f0_2, second: l0_2, flag: Boolean, third: U0.o_2) : this(4, first, second, third, flag)

    /**
     * Fixes kind 1. The event and the context feed the remembered CalendarEventAction, and third
     * is the state whose value supplies enabled and showLoading.
     */
    constructor(flag: Boolean, first: EventInformationViewEntity, second: Context, third: f0_2) :
        this(1, first, second, third, flag)

    /**
     * Always returns ad.A_2.a; the real work is the calls made on the composer. Any kind outside 0
     * to 5, negative values included, falls to the final branch, which casts third to
     * CertificateGalleryViewEntity.
     */
    override fun invoke(scope: Any?, composerParam: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as b0.q_2
                val composer = composerParam as D0.n_2
                (changed as Number).toInt()
                val modifier = androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f)
                val composerImpl = composer as D0.r_2
                composerImpl.V(816767784)
                val setEditMode = second as pd.c_2
                val setEditModeChanged = composerImpl.f(setEditMode)
                val userInfo = first as UserInformationViewEntity
                // Uses the non-short-circuit or, so h(userInfo) runs on every pass even when
                // f(setEditMode) already reports a change. This keeps the sequence of composer
                // calls the same on every pass.
                val editInvalid = setEditModeChanged or composerImpl.h(userInfo)
                var rememberedEdit = composerImpl.K()
                val empty: Z_2 = D0.m_2.a
                // A new edit-mode callback is built only when an input changed or the stored value
                // is still the empty marker. Otherwise the stored instance is reused, so
                // AttendeeItem receives the same object between passes.
                if (editInvalid || rememberedEdit === empty) {
                    rememberedEdit = UserInfoLambda(1, setEditMode, userInfo)
                    composerImpl.f0(rememberedEdit)
                }
                val onEditModeChange = rememberedEdit as pd.c_2
                composerImpl.p(false)
                composerImpl.V(816771307)
                val updateUserInfo = third as pd.c_2
                val updateChanged = composerImpl.f(updateUserInfo)
                var rememberedUpdate = composerImpl.K()
                // Same keep-or-rebuild rule for the update callback, but keyed only on
                // updateUserInfo; userInfo is not an input here.
                if (updateChanged || rememberedUpdate === empty) {
                    rememberedUpdate = CallbackLambda(3, updateUserInfo)
                    composerImpl.f0(rememberedUpdate)
                }
                val onUserInfoChange = rememberedUpdate as pd.c_2
                composerImpl.p(false)
                // flag carries the isEditing value set by AnimatedItemsLambda, and the final 6 is
                // passed unchanged.
                AttendeesScreenKt.AttendeeItem(modifier, userInfo, flag, onEditModeChange, onUserInfoChange, composerImpl, 6)
            }
            1 -> {
                scope as b0.q_2
                val composer = composerParam as D0.n_2
                (changed as Number).toInt()
                val base = P0.o_2.b
                val buttonSize = if (flag) ButtonSize.SMALL else ButtonSize.LARGE
                val buttonStyle = ButtonStyle.JUST_ICON
                val currentUserStatus: c1_2 = third as f0_2
                // enabled and showLoading each re-read third.value and cast it. A value that is
                // not an EventDetailScreenState throws ClassCastException.
                val enabled = (currentUserStatus.value as EventDetailScreenState).enabled
                val showLoading = (currentUserStatus.value as EventDetailScreenState).showLoading
                val posBgColor = ButtonBackgroundColor.NEUTRAL1
                val posTxtColor = ButtonContentColor.NEUTRAL10
                // The icon is requested through K4_2.c on every pass, before the remembered click
                // action is looked up.
                val leftIcon = K4_2.c(R.drawable.outline_qr_code_2_24, 0, composer)
                val composerImpl = composer as D0.r_2
                composerImpl.V(1294267318)
                val eventInfo = first as EventInformationViewEntity
                val eventChanged = composerImpl.h(eventInfo)
                val context = second as Context
                // Both h checks always run. A change in either one, or an empty stored value,
                // builds a new CalendarEventAction with 0 as its last argument.
                val invalid = eventChanged or composerImpl.h(context)
                var remembered = composerImpl.K()
                if (invalid || remembered === D0.m_2.a) {
                    remembered = CalendarEventAction(context, eventInfo, 0)
                    composerImpl.f0(remembered)
                }
                val onPosClick = remembered as pd.a_2
                composerImpl.p(false)
                // The button shows only the QR-code icon in the JUST_ICON style, with neutral
                // background and content colours, and is sized SMALL when flag is true.
                ButtonComposables.AppButton(
                    base, null, false, buttonSize, enabled, buttonStyle, posTxtColor, posBgColor, null, null, null,
                    leftIcon, null, 0, showLoading, false, null, onPosClick, composerImpl, 14352390, 0, 112390
                )
            }
            2 -> {
                scope as b0.q_2
                val composer = composerParam as D0.n_2
                (changed as Number).toInt()
                val text2 = first as String?
                if (text2 != null) {
                    val weight = 0.3f
                    // weight is the constant 0.3, so this check passes and the Float.MAX_VALUE cap
                    // below leaves it at 0.3.
                    if (!(0.3f > 0.0)) {
                        val message = e0.a_2.t("invalid weight ", 0.3f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightModifier = LayoutWeightElement(if (0.3f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val buttonSize = if (flag) ButtonSize.SMALL else ButtonSize.LARGE
                    val userStatus: c1_2 = third as f0_2
                    val enabled = (userStatus.value as EventDetailScreenState).enabled
                    val showLoading = (userStatus.value as EventDetailScreenState).showLoading
                    val posBgColor = ButtonBackgroundColor.NEUTRAL1
                    val posTxtColor = ButtonContentColor.RED
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(-510273501)
                    val viewModel = second as PaymentSheetViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.K()
                    // Rebuilt only when the view model changes or the stored value is empty; the
                    // stored EventViewModelAction gets 4 as its second argument.
                    if (viewModelChanged || remembered === D0.m_2.a) {
                        remembered = EventViewModelAction(viewModel, 4)
                        composerImpl.f0(remembered)
                    }
                    val onPosClick = remembered as pd.a_2
                    composerImpl.p(false)
                    // Unlike kind 1, the style is null and the button shows text2 instead of an
                    // icon, with a red content colour and the weight modifier.
                    ButtonComposables.AppButton(
                        weightModifier, null, false, buttonSize, enabled, null, posTxtColor, posBgColor, null, null,
                        null, null, text2, 0, showLoading, false, null, onPosClick, composerImpl, 14155776, 0, 110374
                    )
                }
            }
            3 -> {
                scope as i0.u_2
                val composer = composerParam as D0.n_2
                val changedFlags = (changed as Number).toInt()
                // Worked case: with changed 16, masking by 0x11 gives 16, so B() decides whether
                // O() replaces the body. With 17 or 0 the masked value differs and the content is
                // always built.
                if ((changedFlags and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // R.string.alert is used both for the image's text argument and for the title
                    // drawn below it.
                    O7_2.c(
                        K4_2.c(R.drawable.event_placeholder, 0, composer), null, null, null,
                        O4_2.g(composer, R.string.alert), composer, 0, 14
                    )
                    val base = P0.o_2.b
                    i0.b_2.b(composer, androidx.compose.foundation.layout.c_2.o(base, 16f))
                    val title = O4_2.g(composer, R.string.alert)
                    val titleStyle: J_2 = A0_2.b(composer).c
                    b2_2.b(
                        title, null, A0_2.a(composer).d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    val gap = 8f
                    i0.b_2.b(composer, androidx.compose.foundation.layout.c_2.o(base, gap))
                    // first must be a pa.q_2. It goes through H4.g_2.c with the composer, and
                    // toString() of the result is the description text.
                    val description = H4.g_2.c(first as pa.q_2, composer).toString()
                    val descriptionStyle: J_2 = A0_2.b(composer).f
                    b2_2.b(
                        description, null, A0_2.a(composer).d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, descriptionStyle, composer, 0, 0, 65530
                    )
                    i0.b_2.b(composer, androidx.compose.foundation.layout.c_2.o(base, 24f))
                    val firstButtonModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    // Both buttons are enabled only while flag is false. The second button also
                    // receives flag itself as its next argument.
                    val firstButtonEnabled = !flag
                    val firstButtonContent: L0.c_2 = Q9.c_2.a
                    // second and third are the click actions of the two buttons, in that order,
                    // each cast to pd.a_2.
                    qa.c_2.a(
                        second as pd.a_2, firstButtonModifier, null, null, firstButtonEnabled, false,
                        firstButtonContent, composer, 1572912, 44
                    )
                    i0.b_2.b(composer, androidx.compose.foundation.layout.c_2.o(base, gap))
                    val secondButtonModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    // The second button gets qa.i_2.a as its style and Q9.c_2.b as its content;
                    // the first gets no style and Q9.c_2.a.
                    val secondButtonStyle = qa.i_2.a
                    val secondButtonContent: L0.c_2 = Q9.c_2.b
                    qa.c_2.a(
                        third as pd.a_2, secondButtonModifier, secondButtonStyle, null, !flag, flag,
                        secondButtonContent, composer, 1573296, 8
                    )
                }
            }
            4 -> {
                scope as b0.q_2
                val composer = composerParam as D0.n_2
                (changed as Number).toInt()
                val base = P0.o_2.b
                val outer = 20f
                val none = 0f
                // 20 is given for the first three padding arguments and 0 for the fourth. The
                // column below is built inline with this modifier.
                val modifier = androidx.compose.foundation.layout.a_2.o(base, outer, outer, outer, none)
                val composerImpl = composer as D0.r_2
                composerImpl.W(-483455358)
                val columnPolicy = i0.s_2.a(i0.i_2.c, P0.b_2.n0, composerImpl, 0)
                composerImpl.W(-1323940314)
                // Node steps: read the hash P and the locals from m(), call Z(), then call
                // l(nodeFactory) when O is true or i0() otherwise. Next, set the policy and locals
                // with D0.e_2.Y, and call m0_2.v when O is true or K() differs from the hash. The
                // row and box branches repeat these steps in this order.
                val columnHash = composerImpl.P
                val columnLocals: q0_2 = composerImpl.m()
                val nodeFactory = o1.j.b
                val columnContent = b0_2.h(modifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                // The setters and nodeFactory are kept in locals because the status row below
                // reuses them.
                val setMeasurePolicy = o1.j.g
                D0.e_2.Y(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = o1.j.f
                D0.e_2.Y(composerImpl, columnLocals, setLocals)
                val setHash = o1.j.j
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    m0_2.v(columnHash, composerImpl, columnHash, setHash)
                }
                e0.a_2.A(0, columnContent, H0_2(composerImpl), composerImpl, 2058660585)
                val title = O4_2.g(composerImpl, R.string.bookings_details)
                val titleStyle: J_2 = B0_2.d(composerImpl).i
                b2_2.b(
                    title, null, rc.n_2.j(composerImpl).e, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 0, 65530
                )
                val gap = 8f
                // The card's padding alternates 0 and 8 across its four arguments. Its content is
                // a CardLambda built from second, flag and third, with 4 as the last argument.
                PaymentUiKt.InfoCard(
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.a_2.o(base, none, gap, none, gap), 1
                    ),
                    null, false, 0L, null,
                    L0.d_2.d(408385964, composerImpl, CardLambda(second as l0_2, flag, third as U0.o_2, 4)),
                    composerImpl, 196614, 30
                )
                // first must be an f0_2 whose value is a StatusMessage or null. A null status or a
                // null messageRes skips the row entirely.
                val status = (first as f0_2).value as StatusMessage?
                val messageRes: Number? = status?.messageRes
                composerImpl.V(272137292)
                if (messageRes != null) {
                    // messageRes is a Number, so toInt() turns it into the resource id passed to
                    // O4_2.g for the message text.
                    val messageId = messageRes.toInt()
                    composerImpl.W(693286680)
                    // The row is built with the same node steps as the column, reusing the
                    // column's factory and setters.
                    val rowPolicy: j0_2 = i0_2.b(i0.i_2.a, P0.b_2.Y, composerImpl, 0)
                    composerImpl.W(-1323940314)
                    val rowHash = composerImpl.P
                    val rowLocals: q0_2 = composerImpl.m()
                    val rowContent = b0_2.h(base)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, rowPolicy, setMeasurePolicy)
                    D0.e_2.Y(composerImpl, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.K() != rowHash) {
                        m0_2.v(rowHash, composerImpl, rowHash, setHash)
                    }
                    e0.a_2.A(0, rowContent, H0_2(composerImpl), composerImpl, 2058660585)
                    PaymentUiKt.InfoMessage(O4_2.g(composerImpl, messageId), composerImpl, 0)
                    composerImpl.p(false)
                    R3.e_2.E(composerImpl, true, false, false)
                }
                // Runs after the optional row whether or not the row was drawn, and is followed by
                // p(false).
                e0.a_2.C(composerImpl, false, false, true, false)
                composerImpl.p(false)
            }
            5 -> {
                scope as k0.i_2
                val composer = composerParam as D0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    // 12 is the fifth argument to a_2.p on the caller's modifier first, with 7
                    // passed after it. The height is 240 when flag is true and 115 otherwise, and
                    // the same choice sizes the image below.
                    val bottomPadding = 12f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(first as P0.r_2, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        1.0f
                    )
                    // The sized modifier goes through X3_2.b with p0.f_2.a(10) before the click
                    // handling is attached.
                    val clipped = X3_2.b(
                        androidx.compose.foundation.layout.c_2.g(paddedModifier, if (flag) 240f else 115f),
                        p0.f_2.a(10)
                    )
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(1083696727)
                    val rememberedSource = composerImpl.K()
                    val empty: Z_2 = D0.m_2.a
                    // Uses the stored interaction source unless the stored value is the empty
                    // marker, in which case m0_2.l supplies one. Either way the result must be an
                    // h0.j.
                    val interactionSource =
                        (if (rememberedSource === empty) m0_2.l(composerImpl) else rememberedSource) as h0.j
                    composerImpl.p(false)
                    val indication = U2_2.b(m7_2.h().v_3)
                    composerImpl.V(1083702707)
                    val onItemClick = second as pd.c_2
                    val clickChanged = composerImpl.f(onItemClick)
                    val item = third as GalleryItemViewEntity
                    // The click action is rebuilt when either the handler or the gallery item
                    // changes; ForwardAction receives both, plus 2.
                    val invalid = clickChanged or composerImpl.h(item)
                    var rememberedClick = composerImpl.K()
                    if (invalid || rememberedClick === empty) {
                        rememberedClick = ForwardAction(onItemClick, item, 2)
                        composerImpl.f0(rememberedClick)
                    }
                    val onClick = rememberedClick as pd.a_2
                    composerImpl.p(false)
                    // The click modifier combines the clipped modifier, the interaction source,
                    // the indication from U2_2.b and the remembered onClick.
                    val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, indication, false, null, onClick, 28)
                    val boxPolicy: I_2 = i0.n_2.e(P0.b_2.w, false)
                    val boxHash = composerImpl.P
                    val boxLocals: q0_2 = composerImpl.m()
                    val materialized = P0.a_2.c(composerImpl, clickable)
                    val nodeFactory = o1.j.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, boxPolicy, o1.j.g)
                    D0.e_2.Y(composerImpl, boxLocals, o1.j.f)
                    val setHash = o1.j.j
                    if (composerImpl.O || composerImpl.K() != boxHash) {
                        m0_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    // The materialized click modifier is applied only after the hash step, and the
                    // image is then placed inside this box.
                    D0.e_2.Y(composerImpl, materialized, o1.j.d)
                    val imageModifier = androidx.compose.foundation.layout.b_2.a.a(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f), if (flag) 240f else 115f
                        ),
                        P0.b_2.H
                    )
                    // item.image is drawn in a full-width modifier of the same height, aligned
                    // with P0.b_2.H, with the person_placeholder drawable as the fourth argument;
                    // p(true) follows.
                    m3.l_2.b(
                        item.image, imageModifier, null, K4_2.c(R.drawable.person_placeholder, 0, composerImpl),
                        composerImpl, 48, 64488
                    )
                    composerImpl.p(true)
                }
            }
            else -> {
                // Same layout as kind 5, except that third must be a CertificateGalleryViewEntity,
                // the click action is a CertificateEditorAction, and the keys passed to V differ.
                scope as k0.i_2
                val composer = composerParam as D0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    val bottomPadding = 12f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(first as P0.r_2, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        1.0f
                    )
                    val clipped = X3_2.b(
                        androidx.compose.foundation.layout.c_2.g(paddedModifier, if (flag) 240f else 115f),
                        p0.f_2.a(10)
                    )
                    val composerImpl = composer as D0.r_2
                    composerImpl.V(-799252274)
                    val rememberedSource = composerImpl.K()
                    val empty: Z_2 = D0.m_2.a
                    val interactionSource =
                        (if (rememberedSource === empty) m0_2.l(composerImpl) else rememberedSource) as h0.j
                    composerImpl.p(false)
                    val indication = U2_2.b(m7_2.h().v_3)
                    composerImpl.V(-799246294)
                    val onItemClick = second as pd.c_2
                    val clickChanged = composerImpl.f(onItemClick)
                    val certificate = third as CertificateGalleryViewEntity
                    val invalid = clickChanged or composerImpl.h(certificate)
                    var rememberedClick = composerImpl.K()
                    if (invalid || rememberedClick === empty) {
                        rememberedClick = CertificateEditorAction(onItemClick, certificate, 2)
                        composerImpl.f0(rememberedClick)
                    }
                    val onClick = rememberedClick as pd.a_2
                    composerImpl.p(false)
                    val clickable = androidx.compose.foundation.a_2.e(clipped, interactionSource, indication, false, null, onClick, 28)
                    val boxPolicy: I_2 = i0.n_2.e(P0.b_2.w, false)
                    val boxHash = composerImpl.P
                    val boxLocals: q0_2 = composerImpl.m()
                    val materialized = P0.a_2.c(composerImpl, clickable)
                    val nodeFactory = o1.j.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, boxPolicy, o1.j.g)
                    D0.e_2.Y(composerImpl, boxLocals, o1.j.f)
                    val setHash = o1.j.j
                    if (composerImpl.O || composerImpl.K() != boxHash) {
                        m0_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    D0.e_2.Y(composerImpl, materialized, o1.j.d)
                    val imageModifier = androidx.compose.foundation.layout.b_2.a.a(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.c_2.e(P0.o_2.b, 1.0f), if (flag) 240f else 115f
                        ),
                        P0.b_2.H
                    )
                    // certificate.image fills the same image slot that item.image fills in kind 5,
                    // with the same placeholder drawable.
                    m3.l_2.b(
                        certificate.image, imageModifier, null, K4_2.c(R.drawable.person_placeholder, 0, composerImpl),
                        composerImpl, 48, 64488
                    )
                    composerImpl.p(true)
                }
            }
        }
        return ad.A_2.a
    }
}
