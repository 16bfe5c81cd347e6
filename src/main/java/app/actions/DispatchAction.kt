/*
 * Runs one of many unrelated no-argument actions on an untyped target, picking the action by the
 * integer kind given at construction. Each branch casts target to the type it needs, so a kind
 * paired with the wrong target throws ClassCastException when invoked. Some branches return a
 * computed value; the rest fall through to the final return and yield Unit. Kind 19 builds a
 * serial descriptor whose element builder is ValueTransform kind 12, and ValueTransform kind 7
 * hands out DispatchAction kind 17 as a callback.
 */
package app.actions

import android.app.Application
import android.content.Context
import app.event.capacity.CapacityScreenState
import app.state5.CapacitySelected
import app.event.edit.EventEditHandler
import app.events.details.EventViewModelAction
import app.events.ui.EventListViewModel
import app.editor.FollowingsViewModel
import app.editor.SaveClickCoroutine
import app.map.MapViewModel
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.view.CardNumberEditText
import ed.w
import Ld.a
import D0.h
import D0.g
import D0.e
import D0.c
import D0.k
import D0.H

public class DispatchAction(
    public val kind: Int,
    public val target: Any?,
) : () -> Any? {
    /**
     * Any kind outside 0 to 28 reaches the else branch, so its target must be a yb.a1_2.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as ReceiverCallFunction0).invoke()
            1 -> (target as ReceiverCallFunction0).invoke()
            2 -> return ((target as s0.t_2).y as D0.f0_2).value as Boolean
            3 -> (target as D1.F_2?)?.a()
            // Passing an empty string runs the search with no query text.
            4 -> (target as MapViewModel).search("")
            5 -> C9.O_2.n((target as FinancialConnectionsSheetActivity).u(), fa.e_2.w, 6)
            6 -> return (target as Ed.l0_2).value
            7 -> (target as EventListViewModel).refreshEvents(true)
            8 -> return ((target as H3.h_2).value as Number).toFloat()
            9 -> return (target as D0.j0_2).H()
            10 -> (target as ReceiverCallFunction0).invoke()
            11 -> (target as ReceiverCallFunction0).invoke()
            12 -> return (target as CardNumberEditText).N0
            13 -> {
                val context = (target as Gc.M_2).b as Context
                // The static cache is checked first, so the stored preferences are only read while
                // W8.v_2.y is still null.
                var configuration = W8.v_2.y
                // Falls back to the stored keys when nothing is cached yet
                if (configuration == null) {
                    val preferences = W8.u_2(context).a
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        // Only the publishable key is required here; a missing account id is
                        // passed on as null.
                        W8.v_2(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    // With no cached value and no stored publishable key, the call throws
                    // IllegalStateException instead of returning.
                    if (loaded == null) {
                        throw IllegalStateException(
                            "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
                        )
                    }
                    // Writing the loaded value back means later calls return it without touching
                    // preferences again.
                    W8.v_2.y = loaded
                    configuration = loaded
                }
                return configuration.w
            }
            14 -> (target as Gc.h0_2).g = true
            15 -> {
                val referer = (target as Gc.g0_2).x.o0
                // The map is empty when referer is null, so no Referer header is sent at all.
                val headerMap = buildMap {
                    if (referer != null) {
                        put("Referer", referer)
                    }
                }
                val builder = q9.O_2()
                // With Map plus, the right-hand map wins on duplicate keys, so this Referer
                // replaces any Referer the builder already put in its map.
                return builder.a() + headerMap
            }
            16 -> (target as Hb.d_2).c()
            17 -> (target as Hb.o_2).w.b(Rb.M1_2.a)
            18 -> {
                val app = (target as Hc.g_2).c.x as Application
                // The shared instance is created once and reused afterwards
                val component = synchronized(R5.b_2::class.java) {
                    if (R5.b_2.a == null) {
                        val applicationContext = app.applicationContext
                        // The application context is used when present, otherwise the Application
                        // itself.
                        R5.b_2.a = W6.c_2(applicationContext ?: app)
                    }
                    R5.b_2.a
                }
                return (component.x as T5.l_2).h() as R5.c_2
            }
            19 -> {
                val serial = target as Ld.d_2
                val descriptor = V4.u_2.c(
                    "kotlinx.serialization.Polymorphic",
                    Nd.c_2.b,
                    emptyArray<Nd.g_2>(),
                    ValueTransform(12, serial)
                )
                return Nd.b_2(descriptor, serial.a)
            }
            20 -> {
                val list = target as ArrayList<*>
                // Only the first element is read; an empty list throws IndexOutOfBoundsException.
                return (list[0] as Pd.L).b()
            }
            21 -> {
                val viewModel = target as EventEditHandler
                val state = viewModel.state.value as CapacityScreenState
                val capacity = state.capacity
                // A blank typed capacity falls back to the chosen type's capacity: capacity "  "
                // with a type whose capacity is "50" sends CapacitySelected("50"), while "20" is
                // sent as is.
                val sel = if (capacity.isBlank()) state.capacityType.capacity else capacity
                viewModel.sendEvent(CapacitySelected(sel))
            }
            22 -> {
                val vm = target as Ma.p_2
                // The three calls run in this order: e(), then the M callback, then y.a(ya.d_2.o0,
                // null).
                vm.e()
                vm.M.invoke()
                vm.y.a(ya.d_2.o0, null)
                return Unit
            }
            23 -> (target as Ma.j).invoke()
            24 -> (target as EventViewModelAction).invoke()
            25 -> (target as Ma.j).invoke()
            26 -> {
                val s = target as Nd.h_2
                return Pd.b0_2.g(s, s.k)
            }
            27 -> {
                val vm = target as FollowingsViewModel
                // The save coroutine is built with null as its second argument and launched on the
                // view model with ed.k_2.w.
                val job = SaveClickCoroutine(vm, null)
                vm.launch(ed.k_2.w, job)
                return Unit
            }
            28 -> (target as Jb.B_2).invoke()
            else -> (target as yb.a1_2).invoke()
        }
        return Unit
    }
}
