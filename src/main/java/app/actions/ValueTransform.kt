/*
 * Runs one of many unrelated one-argument actions, chosen by the integer kind, on an untyped owner
 * and the argument p1. Every branch casts owner and p1 to the types it needs, so a mismatch throws
 * ClassCastException. A few branches return a value such as an Intent, a state object or a string;
 * the rest fall through to the final return and yield Unit. DispatchAction kind 19 uses kind 12 as
 * a descriptor builder, and kind 7 passes DispatchAction kind 17 on as a callback.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.attachments.AttachmentCallback
import app.errors.ErrorCallback
import app.event.capacity.CapacityScreenState
import app.event.edit.EventEditHandler
import app.events.details.EventViewModel
import app.map.points.MapSearchViewModel
import app.orientation.StoryShareItem as StoryShareItemHolder
import app.sharescreen.ShareEventScreenState
import app.ui.items.ListItemContent
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType
import org.lannera.viwin.data.solmeNia.events.share.ImageType
import unnamed.ActionHolder
import Ld.a
import D0.P
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.l
import D0.m
import D0.k
import j0.o

public class ValueTransform(
    public val kind: Int,
    public val owner: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (owner as SearchViewModel).search(p1 as String)
            1 -> {
                val d = p1 as fa.d_2
                // The intent goes from the bank account activity to the financial connections
                // sheet activity and carries p1 as an extra.
                val intent = Intent(
                    owner as CollectBankAccountActivity,
                    FinancialConnectionsSheetActivity::class.java
                )
                intent.addFlags(65536)
                intent.putExtra("DordeVikSheetActivityArgs", d)
                return intent
            }
            2 -> {
                val s1 = p1 as C9.v_2
                // The !! throws NullPointerException when s1.c is null.
                val manifest = s1.c!!
                // The query is extended by text concatenation: an I0 of "x?a=1" and a fragment "f"
                // give "x?a=1&startPolling=true&f".
                val url = manifest.I0 + "&startPolling=true&" + (owner as Uri).fragment
                return C9.v_2.a(s1, false, null, C9.u_2.INTERMEDIATE_DEEPLINK, C9.x_2(url), 5)
            }
            3 -> {
                val bounds = m1.b0_2.e(p1 as m1.r_2)
                (owner as Q0.h_2).b = bounds
            }
            4 -> {
                val webviewActivity = owner as PaymentAuthWebViewActivity
                // Back first steps through the web view's history; s() runs only when there is
                // nothing to go back to.
                if (webviewActivity.u().d.canGoBack()) {
                    webviewActivity.u().d.goBack()
                } else {
                    webviewActivity.s()
                }
            }
            5 -> {
                val a2 = p1 as Mb.f_2
                val a = (((owner as Hb.i_2).w.c.w as Ed.n0_2).value as Mb.C_2).b
                return Rb.B0_2(a, false, a2 is Mb.e_2, ActionHolder(24))
            }
            6 -> return (p1 as Tb.s_2).a((owner as Hb.k_2).w)
            7 -> {
                val t = p1 as Rb.I1_2
                val vm = owner as Hb.o_2
                val w = vm.w
                val f = DispatchAction(17, vm)
                // The first value is the negation of w.l, and the callback calls vm.w.b(Rb.M1_2.a)
                // when invoked.
                return Rb.B0_2(!w.l, t.e, t.c, f)
            }
            8 -> (owner as ErrorCallback).invoke(p1 as Throwable)
            9 -> (owner as ErrorCallback).invoke(p1 as Throwable)
            10 -> {
                val step = p1 as La.c_2
                val vm = owner as Ia.m_2
                // t0.l(null) runs once, before the update loop.
                vm.t0.l(null)
                // Retries until the new state replaces the one it was built from
                do {
                    val t0 = vm.Q
                    val old = t0.value
                    val s = old as Ia.o_2
                    val res = when (step.ordinal) {
                        0, 1 -> s.a
                        2 -> vm.g(vm.q0.x.invoke() as String, vm.r0.x.invoke() as String, vm.s0.x.invoke() as String)
                        else -> throw Bd.u_2(0)
                    }
                } while (!t0.k(old, Ia.o_2.a(s, res, false, false, step, 126)))
            }
            11 -> (owner as BacsMandateConfirmationActivity).s().e(Lb.n_2.a)
            12 -> {
                val builder = p1 as Nd.a_2
                // The "type" element is added before "value", so the descriptor lists them in that
                // order.
                Nd.a_2.a(builder, "type", Pd.o0_2.b)
                val serializer = owner as Ld.d_2
                val descriptorName =
                    "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e_2).c() + ">"
                Nd.a_2.a(builder, "value", V4.u_2.d(descriptorName, Nd.k_2.b, emptyArray<Nd.g_2>()))
                builder.b = serializer.b
            }
            13 -> {
                val it = p1 as String
                val eventEditHandler = owner as EventEditHandler
                // Only input made of digits, or blank input, is accepted: "12" and "" update the
                // state, while "1a" is ignored and the state stays unchanged.
                if (TextUtils.isDigitsOnly(it) || it.isBlank()) {
                    val state = eventEditHandler.state
                    eventEditHandler.setState(
                        (state.value as CapacityScreenState).copy(it, EventCapacityType.NON, false)
                    )
                    // The second setState reads the state written by the first, so validity is
                    // computed for the new capacity value.
                    eventEditHandler.setState(
                        (state.value as CapacityScreenState).copy(isValid = eventEditHandler.isCapacityValid())
                    )
                }
            }
            14 -> (owner as EventViewModel).onCheckedChange(p1 as Boolean)
            15 -> {
                val index = p1 as Int
                val descriptor = owner as Nd.h_2
                // The string is the element name, a colon and that element's descriptor b(): index
                // 0 with name "id" might give "id: kotlin.Int".
                return descriptor.f[index] + ": " + descriptor.g[index].b()
            }
            16 -> (owner as MapSearchViewModel).onQueryChanged(p1 as String)
            17 -> {
                val i = p1 as Int
                // The !! throws NullPointerException when no ImageType has the given index.
                val type = ImageType.entries.firstOrNull { it.index == i }!!
                val eventEditHandler = owner as StoryShareItemHolder
                eventEditHandler.setState(
                    (eventEditHandler.state.value as ShareEventScreenState).copy(imageType = type)
                )
            }
            18 -> {
                val builder = p1 as Nd.a_2
                builder.b = (owner as Pd.z_2).c as List<Annotation>
            }
            19 -> {
                val index = p1 as Int
                val descriptor = owner as Pd.d0_2
                // Same "name: type" format as kind 15, with the element's descriptor looked up
                // through i(index).
                return descriptor.e[index] + ": " + descriptor.i(index).b()
            }
            20 -> {
                val builder = p1 as Nd.a_2
                val triple = owner as Pd.p0_2
                // The three elements are added in the fixed order first, second, third.
                Nd.a_2.a(builder, "first", triple.a.d())
                Nd.a_2.a(builder, "second", triple.b.d())
                Nd.a_2.a(builder, "third", triple.c.d())
            }
            21 -> (owner as AttachmentCallback).invoke(p1 as Throwable)
            22 -> (owner as AttachmentCallback).invoke(p1 as Throwable)
            23 -> {
                val selectedLpm = p1 as Qa.g_2
                // The selected item's a value is wrapped in Rb.c_2 and passed to the owner's f.
                val action = Rb.c_2(selectedLpm.a)
                (owner as G3.n_2).f(action)
            }
            24 -> (owner as Rb.g_2).s().m()
            25 -> v1.t_2.f(p1 as v1.k_2, (owner as Rb.h_2).a.x)
            26 -> {
                val node = p1 as Qd.m_2
                val encoder = owner as Rd.p_2
                // The encoder gets the node together with the string that bd.m_2.P produces from
                // its a field.
                encoder.N(node, bd.m_2.P(encoder.a) as String)
            }
            27 -> return (owner as yb.h_2).c(p1 as String)
            28 -> {
                val content = Tb.U_2(p1 as Eb.c_2)
                (owner as Tb.q_2).a(content)
            }
            else -> {
                // Any kind outside 0 to 28 lands here: the scope is asked for list.size items, and
                // the callback and the item content both read the same list.
                val scope = p1 as j0.h_2
                val list = owner as ArrayList<*>
                scope.o(
                    list.size,
                    null,
                    ListItemCallback(9, list),
                    L0.c_2(
                        -1091073711,
                        ListItemContent(list, list, 2),
                        true
                    )
                )
            }
        }
        return Unit
    }
}
