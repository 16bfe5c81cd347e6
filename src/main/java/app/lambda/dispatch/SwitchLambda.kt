/*
 * Runs one of many small actions through a single Function1, chosen by caseIndex. Each branch
 * casts the incoming value and the two captured objects, receiver and argument, to the types that
 * branch needs, then does one thing: start animation or URI-processing work, forward permission
 * results, toggle a flag, report a payment analytics event, or build a state object. The object
 * keeps no state of its own, so the only link between caller and branch is that caseIndex and the
 * captured types must agree. A mismatch is caught only inside invoke, as a ClassCastException, and
 * any index above 28 falls through to the last branch.
 */
package app.lambda.dispatch

import A0.v2_2
import Bd.F_2
import D0.f0_2
import H9.Q_2
import H9.e0_2
import H9.i0_2
import H9.n0_2
import H9.r0_2
import H9.v0_2
import R3.j
import R3.n_2
import Rb.C_2
import U2.I_2
import U3.J_2
import U4.M6_2
import U4.j7_2
import Ua.V1_2
import Ua.j2_2
import Ua.r3_2
import Ua.y1_2
import V4.q3_2
import Xa.S_2
import ab.H_2
import ab.s_2
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import ca.G_2
import ca.y_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import app.feature.ui.EditorViewModel
import editor.ProcessEditorUriTask
import app.experience.ExperienceViewModel
import experiencestate.ExperienceUiState
import ui.scroll.Z_2
import i1.p_2
import listing.ListingState
import listingactions.ListingActions
import listingcontent.ItemContentLambdas
import listingcontent.ItemTypeLambdas
import app.login.LoginViewModel
import login.ProcessLoginUriTask
import app.session.B1_2
import app.session.L1
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.data.solmeNia.settings.notificationSettings.NotificationSettingType
import org.json.JSONObject
import app.graphics.layer.Q0_2
import app.graphics.layer.g0_2
import photo.PhotoViewModel
import photo.ProcessPhotoUriTask
import selection.SelectableItem
import selectionevents.ItemSelectedEvent
import V0.e
import V0.f
import V0.k
import V0.a
import J1.b
import J1.c
import ed.w
import D0.p
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.l
import D0.m
import D0.k
import D0.H
import j0.o

/**
 * Several lambda bodies merged into one class; [caseIndex] selects the body that runs,
 * [receiver] and [argument] are its captured values.
 */
class SwitchLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch evaluates to. Branches 2, 6, 16, 21, 22, 27, 28 and
     * the else branch return the value of their last call, and every other branch returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // value must be a Float. The job built from it and argument is passed to F_2.v on
        // receiver, and the remaining arguments are passed unchanged.
        0 -> {
            val floatValue = value as Float
            val animateJob = j(argument as n_2, floatValue, null)
            F_2.v(receiver as Gd.c_2, null, animateJob, 3)
            Unit
        }
        1 -> {
            val event = value as Eb.c_2
            // The text is read from argument's value at the moment the event arrives, so the pair
            // sent to receiver.f holds the latest text.
            val text = ((argument as f0_2).value as Rb.a_2).a
            (receiver as G3.n_2).f(Rb.b_2(event, text))
            Unit
        }
        2 -> {
            val state = value as T9.i_2
            val payload = receiver as T9.g_2
            // Copies every field of the receiver payload except the third, which becomes the
            // argument list. The copy is wrapped and applied to state, and that result is what
            // this branch returns.
            val updated = T9.g_2(
                payload.a,
                payload.b,
                argument as List<Nothing>,
                payload.d,
                payload.e,
                payload.f,
                payload.g,
                payload.h,
                payload.i,
                payload.j,
                payload.k,
                payload.l,
                payload.m,
            )
            T9.i_2.a(state, ma.c_2(updated), null, null, 6)
        }
        3 -> {
            val event = value as U3.l_2
            val state = receiver as U3.j
            val scrollable = state.y0
            // Velocity is flipped when the direction is reversed.
            val dragVelocity = V0.c_2.k(if (state.E0()) -1.0f else 1.0f, event.a)
            // Only one axis reaches scrollable.j: the f component of the signed velocity when z0
            // is Vertical, otherwise the e component.
            W6.a_2.b(
                argument as J_2,
                scrollable.j(if (state.z0 == Z_2.Vertical) V0.c_2.f(dragVelocity) else V0.c_2.e(dragVelocity)),
            )
            Unit
        }
        4 -> {
            val change = value as p_2
            val velocityTracker = receiver as R.i_2
            // The change must be added to the tracker before its velocity is read, or the latest
            // pointer movement would be left out.
            q3_2.b(velocityTracker, change)
            val local = g0_2.q
            val state = argument as U3.j
            val maxVelocity = (o1.f_2.i(state, local) as Q0_2).a()
            // The same maxVelocity caps both axes. The velocity is read before e() is called on
            // the tracker.
            val velocity = velocityTracker.c(M6_2.e(maxVelocity, maxVelocity))
            velocityTracker.e()
            val channel = state.u0
            // When u0 is null, the computed velocity is dropped and nothing is sent.
            if (channel != null) {
                U3.A_2.a
                // NaN components are sent as zero.
                val sanitized = M6_2.e(
                    if (J1.o_2.b(velocity).isNaN()) 0.0f else J1.o_2.b(velocity),
                    if (J1.o_2.c(velocity).isNaN()) 0.0f else J1.o_2.c(velocity),
                )
                channel.h(U3.n_2(sanitized))
            }
            Unit
        }
        5 -> {
            val permissionsResult = value as Map<String, Boolean>
            (receiver as W3.c_2).let { permissionsState ->
                permissionsResult.keys.forEach { permission ->
                    permissionsState.w.firstOrNull { it.a == permission }
                        ?.takeIf { permissionsResult[permission] != null }
                        ?.e()
                }
            }
            (argument as Function1<Map<String, Boolean>, Any?>).invoke(permissionsResult)
            Unit
        }
        6 -> {
            val launcher = argument as d.k_2
            val permissionsState = receiver as W3.c_2
            // The launcher goes into a shared top-level property, so it outlives this call and the
            // next invocation of this branch replaces it.
            app.payment.L = launcher
            v2_2(5, permissionsState)
        }
        7 -> {
            val granted = value as Boolean
            (receiver as W3.g_2).e()
            (argument as (Boolean) -> Any?).invoke(granted)
            Unit
        }
        8 -> {
            val selectedType = value as String
            // The selected label is a map value; its key is the experience type.
            val entry = (argument as Map<*, *>).entries.find { it.value == selectedType }
                ?: throw IllegalArgumentException("Required value was null.")
            val currentType = entry.key as BrivoLorType
            val viewModel = receiver as ExperienceViewModel
            val uiState = viewModel.uiState
            // The first update only sets the new type. The remaining constants are passed as they
            // stand.
            viewModel.updateUiState(
                ExperienceUiState.copyWith(
                    uiState.value as ExperienceUiState,
                    null, null, null, null, null, null, null, null,
                    currentType,
                    false, false, false, false, false, false, false,
                    0, 0, 0, 0, 0,
                    6290943,
                ),
            )
            // The state is read again after the first update, so isFormComplete and isTypeEditable
            // see the new type, and the second copy builds on it rather than on the stale value.
            val current = uiState.value as ExperienceUiState
            val formComplete = viewModel.isFormComplete()
            viewModel.updateUiState(
                ExperienceUiState.copyWith(
                    current,
                    null, null, null, null, null, null, null, null, null,
                    false, false, false,
                    viewModel.isTypeEditable(),
                    formComplete,
                    false, false,
                    0, 0, 0, 0, 0,
                    8364031,
                ),
            )
            Unit
        }
        9 -> {
            val eventReporter = receiver as S_2
            val selection = argument as j2_2
            y1_2.M
            val requestFactory = eventReporter.f
            // The event carries selection.H and the fixed code "card", whatever kind of method was
            // selected.
            eventReporter.d.a(
                Xa.a_2.c(
                    requestFactory,
                    PaymentAnalyticsEvent.PaymentMethodUpdate,
                    selection.H,
                    "card",
                    null,
                    null,
                    56,
                ),
            )
            Unit
        }
        10 -> {
            val eventReporter = receiver as S_2
            val requestFactory = eventReporter.f
            val params = argument as V1_2
            // The event carries params.w as its code and params.h() in the slot that case 9 fills
            // with selection.H.
            val paymentMethodCode = params.w
            val productUsageTokens = params.h()
            eventReporter.d.a(
                Xa.a_2.c(
                    requestFactory,
                    PaymentAnalyticsEvent.PaymentMethodCreate,
                    productUsageTokens,
                    paymentMethodCode,
                    null,
                    null,
                    56,
                ),
            )
            Unit
        }
        11 -> {
            val result = value as ad.n_2
            val confirmParams = receiver as Ua.o_2
            // Falls back to the source type, reduced to a known code or "unknown".
            val type = confirmParams.w?.w ?: confirmParams.y?.let { sourceParams ->
                when (val sourceType = sourceParams.w) {
                    "card",
                    "bancontact",
                    "sepa_debit",
                    "sofort",
                    "ideal",
                    "alipay",
                    "p24",
                    "multibanco",
                    "eps",
                    "giropay",
                    "wechat",
                    "three_d_secure",
                    -> sourceType
                    else -> "unknown"
                }
            }
            val eventReporter = argument as S_2
            val requestFactory = eventReporter.f
            // The error message is derived from result.w by the reporter itself, so this branch
            // does not inspect the result further.
            val errorMessage = eventReporter.v(result.w)
            eventReporter.d.a(
                Xa.a_2.c(
                    requestFactory,
                    PaymentAnalyticsEvent.PaymentIntentConfirm,
                    null,
                    type,
                    null,
                    errorMessage,
                    26,
                ),
            )
            Unit
        }
        12 -> {
            val result = value as ad.n_2
            val eventReporter = receiver as S_2
            // The code is null when argument's y is null, and the event is still reported.
            val paymentMethodCode = (argument as Ua.p_2).y?.w
            val errorMessage = eventReporter.v(result.w)
            val requestFactory = eventReporter.f
            eventReporter.d.a(
                Xa.a_2.c(
                    requestFactory,
                    PaymentAnalyticsEvent.SetupIntentConfirm,
                    null,
                    paymentMethodCode,
                    null,
                    errorMessage,
                    26,
                ),
            )
            Unit
        }
        13 -> {
            val result = value as Parcelable
            val launcher = receiver as ab.J_2
            // The stored arguments are looked up by launcher.d and may be absent.
            val args = launcher.a.b(launcher.d) as H_2?
            val paymentResult: ab.j = if (args != null) {
                // On the null path an error result wrapping IllegalStateException is built instead
                // of throwing, so the callback below runs exactly once either way.
                launcher.b.g(args.w, args.x, args.y, result)
            } else {
                val error = IllegalStateException("Arguments should have been initialized before handling result!")
                ab.g_2(error, j7_2.d(error), s_2.a)
            }
            (argument as C_2).invoke(paymentResult)
            Unit
        }
        14 -> {
            val lazyListScope = value as j0.h_2
            val listingState = receiver as ListingState
            val items = listingState.items
            // The item count is taken at registration time. The content-type and content lambdas
            // capture the same items list.
            val size = items.size
            val contentType = ItemTypeLambdas(10, items)
            val actions = argument as ListingActions
            val itemContent = ItemContentLambdas(items, listingState, actions, 4)
            lazyListScope.o(size, null, contentType, L0.c_2(-1091073711, itemContent, true))
            Unit
        }
        15 -> {
            val uri = value as Uri?
            if (uri != null) {
                val viewModel = receiver as PhotoViewModel
                val context = argument as Context
                viewModel.launch(ed.k_2.w, ProcessPhotoUriTask(viewModel, context, uri, null))
            }
            Unit
        }
        16 -> {
            val component = (receiver as G9.a_2).m0.w as y_2
            val args = argument as ca.b_2
            val uninitialized = ma.d_2.b
            // The second and fourth fields start as ma.d_2.b, and only args.x and args.w come from
            // the caller.
            val initialState = G_2(args.x, uninitialized, null, uninitialized, args.w)
            val factory = component.a
            // Each dependency is fetched from its provider with get() at invocation time, in
            // constructor order, and the built object is returned.
            ca.w_2(
                factory.a.get() as H9.g_2,
                factory.b.get() as i0_2,
                factory.c.get() as H9.d_2,
                factory.d.get() as v0_2,
                factory.e.get() as D9.x_2,
                factory.f.get() as String,
                factory.g.get() as ta.h_2,
                factory.h.get() as H9.g0_2,
                factory.i.get() as H9.C_2,
                factory.j.get() as E9.a_2,
                factory.k.get() as n0_2,
                factory.l.get() as Bc.k_2,
                factory.m.get() as e0_2,
                factory.n.get() as i9.b_2,
                factory.o.get() as ba.p_2,
                factory.p.get() as na.g_2,
                factory.q.get() as r0_2,
                initialState,
                factory.r.get() as Q_2,
            )
        }
        17 -> {
            val recollectionData = value as Mb.n_2
            val launchArgs = argument as ab.e_2
            val appearance = launchArgs.x
            val flag = launchArgs.w.G()
            val handler = receiver as Mb.H_2
            handler.a.a(
                Mb.m_2(recollectionData.a ?: "", recollectionData.b, appearance, !flag),
                null,
            )
            Unit
        }
        18 -> {
            val uri = value as Uri?
            if (uri != null) {
                val viewModel = receiver as EditorViewModel
                val context = argument as Context
                viewModel.launch(ed.k_2.w, ProcessEditorUriTask(viewModel, context, uri, null))
            }
            Unit
        }
        19 -> {
            val state = argument as D0.i0_2
            // A fresh job is built from argument's state on every invocation.
            F_2.v(receiver as Gd.c_2, null, ea.d_2(state, null), 3)
            Unit
        }
        20 -> {
            // The id is converted to a string before the event is sent to the receiver callback.
            val event = ItemSelectedEvent((argument as SelectableItem).id.toString())
            (receiver as (Any?) -> Any?).invoke(event)
            Unit
        }
        21 -> {
            val state = argument as f0_2
            val listener = U2.o_2(3, state)
            val controller = receiver as U2.m_2
            // The listener is registered before the Bc.c_2 holder for controller and listener is
            // built and returned.
            controller.Q.a(listener)
            Bc.c_2(12, controller, listener)
        }
        22 -> {
            val body = value as String
            (receiver as la.b_2).c.b(argument as Ld.a_2, body)
        }
        23 -> {
            // Negates the flag that argument currently holds: if it reads true, false is written
            // through m.
            val toggled = !((argument as f0_2).value as Boolean)
            val stateFlow = (receiver as B1_2).e as Ed.n0_2
            stateFlow.m(null, toggled)
            Unit
        }
        24 -> {
            val toggled = !((argument as f0_2).value as Boolean)
            // Same as case 23, writing through L1's b instead.
            val stateFlow = (receiver as L1).b
            stateFlow.m(null, toggled)
            Unit
        }
        25 -> {
            val uri = value as Uri?
            if (uri != null) {
                val viewModel = receiver as LoginViewModel
                val context = argument as Context
                viewModel.launch(ed.k_2.w, ProcessLoginUriTask(viewModel, context, uri, null))
            }
            Unit
        }
        26 -> {
            val settingType = argument as NotificationSettingType
            (receiver as (NotificationSettingType) -> Any?).invoke(settingType)
            Unit
        }
        27 -> {
            val list = argument as List<Nothing>
            val parameters = value as Xl.b_2
            // Returns the result of pm.a_2.a for the receiver, list and parameters.
            pm.a_2.a(receiver as em.b_2, list, parameters)
        }
        28 -> {
            val state = argument as f0_2
            val observer = qa.q_2(state)
            val owner = receiver as I_2
            // Mirrors case 21: the observer is added to owner, then a holder with the same pair is
            // returned.
            owner.b(observer)
            Bc.c_2(20, owner, observer)
        }
        else -> {
            val intent = value as r3_2
            val details = argument as fa.k_2
            val json = details.w
            val viewModel = receiver as rb.m_2
            // Any exception from the JSON constructor or the parser is logged with viewModel.Q and
            // turns into null. For example, details.w of "not json" logs an error, and the result
            // is still built, with null payment details.
            val paymentMethod = try {
                Va.a_2.e(JSONObject(json))
            } catch (e: Exception) {
                viewModel.Q.b("Failed to parse PaymentMethod", e)
                null
            }
            val paymentDetails = if (paymentMethod != null) {
                qb.k_2(paymentMethod, details.x, details.y, details.z)
            } else {
                null
            }
            qb.m_2(intent, null, paymentDetails)
        }
    }
}
