/*
 * Packs many zero-argument actions into one () -> Any? type, with kind choosing which action
 * invoke runs. The constructor hands the other values to the kotlin.jvm.internal.j superclass, and
 * invoke reads only kind and receiver. Most kinds cast receiver and call one method on it, such as
 * a view model, an activity or a Compose view. Kinds 12 to 14 ignore receiver and look at the
 * current thread instead.
 */
package app.profile2

import Ed.n0_2
import U4.B5_2
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import app.payment.ui.PaymentViewModel
import app.profile3.FollowUserCoroutine
import app.profile3.ProfileViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.paymentelement.embedded.form.FormActivity
import kotlin.coroutines.EmptyCoroutineContext
import yb.L1
import D0.X
import D0.h
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.H

// Each kind stands for one bound function reference on the receiver.
class FunctionRefAdapter(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    sig: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j(arity, flags, ownerClass, owner, name, sig), () -> Any? {
    /**
     * Each branch casts receiver to the type it needs, so a kind paired with a receiver of another
     * type throws ClassCastException. Branches that have a result return it at once; the rest end
     * at return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 2 all start a load with updateViewOnError false, so progress shows as
            // refreshing only when a profile is already loaded.
            0, 1, 2 -> (receiver as SessionViewModel).updateLoading(false)
            // Kinds 3 to 10 all call setProcessing(false) on a ProfileViewModel.
            3 -> (receiver as ProfileViewModel).setProcessing(false)
            4 -> (receiver as ProfileViewModel).setProcessing(false)
            5 -> (receiver as ProfileViewModel).setProcessing(false)
            6 -> (receiver as ProfileViewModel).setProcessing(false)
            7 -> (receiver as ProfileViewModel).setProcessing(false)
            8 -> (receiver as ProfileViewModel).setProcessing(false)
            9 -> (receiver as ProfileViewModel).setProcessing(false)
            10 -> (receiver as ProfileViewModel).setProcessing(false)
            11 -> {
                val receiver = receiver as ProfileViewModel
                // The coroutine is built on the view model with two null arguments and handed to
                // that view model's own launchInContext with an empty context.
                val wrapped = FollowUserCoroutine(receiver, null, null)
                receiver.launchInContext(EmptyCoroutineContext, wrapped)
            }
            // Kinds 12 and 13 return what yd.o_2.x gives for the current thread's name, a fixed
            // thread-name literal and false.
            12 -> {
                val name = Thread.currentThread().name
                return yd.o_2.x(name, "Firebase Background Thread #", false)
            }
            13 -> {
                val name = Thread.currentThread().name
                return yd.o_2.x(name, "Firebase Blocking Thread #", false)
            }
            // True when called off the main thread. API 23 and above ask the main Looper directly;
            // older versions compare it with the caller's Looper, which is null on a thread
            // without one and so also gives true.
            14 -> {
                val currentThread =
                    if (Build.VERSION.SDK_INT >= 23) Looper.getMainLooper().isCurrentThread else Looper.getMainLooper() == Looper.myLooper()
                return !currentThread
            }
            // Kinds 15 and 16 pass kb.t_2.w to FormActivity.s and then finish the activity; kind
            // 18 does the same with a new kb.u_2(null).
            15 -> {
                val receiver = receiver as FormActivity
                receiver.s(kb.t_2.w)
                receiver.finish()
            }
            16 -> {
                val receiver = receiver as FormActivity
                receiver.s(kb.t_2.w)
                receiver.finish()
            }
            17 -> {
                val receiver = receiver as kb.e_2
                val onSelect = receiver.g.a
                // When receiver.g.a holds a callback, only that callback runs; the branch below
                // runs only when it is null.
                if (onSelect != null) {
                    onSelect.invoke()
                } else {
                    val confirmationState = receiver.e
                    val confirmation = (confirmationState.b.w as n0_2).value as Gb.u_2?
                    receiver.h.h(confirmation)
                    // Read again after receiver.h.h, so the steps below use the value current at
                    // that point.
                    val selection = (confirmationState.b.w as n0_2).value as Gb.u_2?
                    val confirmationData = if (selection != null) {
                        val config = receiver.d
                        // Fourteen fields of receiver.d go to f9.a_2 in this order. B5_2.j and
                        // ab.l_2 must both return non-null before anything reaches receiver.c.e.
                        val params = f9.a_2(
                            config.w,
                            config.x,
                            config.y,
                            config.z,
                            config.H,
                            config.L,
                            config.M,
                            config.Y,
                            config.Z,
                            config.m0,
                            config.n0,
                            config.o0,
                            config.p0,
                            config.q0
                        )
                        val host = receiver.b
                        val confirmationData2 = B5_2.j(selection, params, host.s0?.w)
                        if (confirmationData2 != null) {
                            ab.l_2(host.w, confirmationData2, config.Q, receiver.a, host.X)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (confirmationData != null) {
                        receiver.c.e(confirmationData)
                    }
                }
            }
            18 -> {
                val receiver = receiver as FormActivity
                receiver.s(kb.u_2(null))
                receiver.finish()
            }
            19 -> {
                (receiver as L1).e()
            }
            20 -> {
                val receiver = receiver as lb.D_2
                // Acts only when the list returned by receiver.d.c.x is empty; a non-empty list
                // leaves everything unchanged.
                if ((receiver.d.c.x.invoke() as List<*>).isEmpty()) {
                    receiver.c.a(null)
                    (receiver.e.get() as lb.v_2).a(lb.q_2.b)
                }
            }
            21 -> {
                // Kinds 21 to 24 all call loadPayment(false).
                val receiver = receiver as PaymentViewModel
                receiver.loadPayment(false)
            }
            22 -> {
                val receiver = receiver as PaymentViewModel
                receiver.loadPayment(false)
            }
            23 -> {
                val receiver = receiver as PaymentViewModel
                receiver.loadPayment(false)
            }
            24 -> {
                val receiver = receiver as PaymentViewModel
                receiver.loadPayment(false)
            }
            25 -> {
                val receiver = receiver as View
                // The API 30 call is made first. Below API 29 the branch returns null; otherwise
                // the result of s1.f_2.a is wrapped in s1.d_2 when it is non-null.
                if (Build.VERSION.SDK_INT >= 30) {
                    s1.g_2.a(receiver, 1)
                }
                if (Build.VERSION.SDK_INT < 29) {
                    return null
                }
                val contentCaptureSession = s1.f_2.a(receiver)
                return if (contentCaptureSession != null) {
                    s1.d_2(contentCaptureSession, receiver)
                } else {
                    null
                }
            }
            26 -> {
                val receiver = receiver as AndroidComposeView
                // Clears focus only when this view or one of its descendants holds it.
                if (receiver.isFocused || receiver.hasFocus()) {
                    receiver.clearFocus()
                }
            }
            27 -> {
                val receiver = receiver as AndroidComposeView
                return receiver.u()
            }
            28 -> {
                val receiver = receiver as ma.t_2
                val secondaryResourceType = receiver.r0.value as Pane
                val activeCoroutine = ((receiver.t0.w as n0_2).value as ka.b_2).h
                // A non-null h on the value of receiver.t0.w goes to q, and nothing else runs.
                // Otherwise ia.B_2.a on the pane decides whether ma.p_2 or ma.q_2 is launched
                // through Bd.F_2.v, and only the ma.p_2 path also calls ma.t_2.o.
                if (activeCoroutine != null) {
                    receiver.q(activeCoroutine)
                } else if (ia.B_2.a(secondaryResourceType).b) {
                    Bd.F_2.v(
                        androidx.lifecycle.i0_2.j(receiver),
                        null,
                        ma.p_2(secondaryResourceType, null, receiver),
                        3
                    )
                    ma.t_2.o(receiver, null, null, 1)
                } else {
                    Bd.F_2.v(
                        androidx.lifecycle.i0_2.j(receiver),
                        null,
                        ma.q_2(
                            secondaryResourceType,
                            null,
                            receiver
                        ),
                        3
                    )
                }
            }
            else -> {
                // Every kind above 28, and any negative kind, ends here and calls r(true).
                val receiver = receiver as ma.t_2
                receiver.r(true)
            }
        }
        return Unit
    }
}
