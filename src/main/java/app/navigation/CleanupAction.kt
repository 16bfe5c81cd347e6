/*
 * Performs one of 22 detach, unregister or cancel steps, chosen by the integer kind given at
 * construction, when a() is called. The primary constructor takes kind, target and argument. The
 * secondary constructor always builds kind 11. a() casts target and argument to the types that
 * kind expects, so a mismatched pair ends in a ClassCastException. Most kinds remove argument from
 * a collection or registry held by target. Kinds 3, 11, 14 and 17 read state first and act only
 * when that state allows it.
 */
package app.navigation

import D0.K_2
import D0.c1_2
import D0.f0_2
import U2.I_2
import U2.m_2
import U4.I6_2
import V4.S3_2
import android.content.Context
import android.view.View
import androidx.lifecycle.E_2
import app.ui.card.DialogActions
import app.ui.card.DialogEvent
import app.navigation5.DialogInfo
import c0.J_2
import c0.M_2
import c0.r0_2
import c0.s0_2
import c0.v0_2
import c0.y0
import com.mapbox.maps.MapView
import k2.B_2
import l0.j0_2
import app.graphics.layer.N_2
import q0.D0_2
import qa.q_2
import v0.S0_2
import D0.t
import D0.d
import D0.c
import D0.m
import androidx.lifecycle.j
import androidx.lifecycle.d

/** Disposal step selected by [kind], applied to [target] with [argument]. */
class CleanupAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : K_2 {
    /**
     * Fixes kind 11. The parameters arrive in the order holder, view, but they are stored with
     * view as target and holder as argument.
     */
    constructor(holder: i0.s0_2, view: View) : this(11, view, holder)

    /**
     * Each branch reads the locals taken once at the top and returns right away, so at most one
     * step runs per call.
     */
    override fun a() {
        val argument = this.argument
        val target = this.target
        when (this.kind) {
            // removeOnGlobalLayoutListener takes out only the listener instance passed in, so
            // argument must be the object that was registered on this view.
            0 -> {
                (target as View).viewTreeObserver.removeOnGlobalLayoutListener(argument as GlobalLayoutListener)
                return
            }
            1 -> {
                // The object that S3_2.b returns for the map view is cast to l8.o_2, and argument
                // is removed from its q0 collection.
                val plugin = S3_2.b(target as MapView) as l8.o_2
                plugin.q0.remove(argument as Fl.g_2)
                return
            }
            2 -> {
                Bd.F_2.v(target as Gd.c_2, null, Ha.j(argument as S0_2, null), 3)
                return
            }
            3 -> {
                (target as DialogActions).onEvent.invoke(DialogEvent.DISPOSED)
                val dialogInfo = argument as DialogInfo
                // Comparing with true lets a null result count the same as false, so the reset
                // only runs when the flag is explicitly true.
                if (dialogInfo.savedState.b("should_reset") == true) {
                    dialogInfo.reset(null)
                }
                val task = dialogInfo.task
                if (task != null) {
                    task.stop()
                }
                // The task field is cleared after stop(), so a second disposal finds null and does
                // not stop the same task again.
                dialogInfo.task = null
                return
            }
            4 -> {
                (target as E_2).j().d(argument as G2.l_2)
                return
            }
            5 -> {
                (target as m_2).Q.d(argument as V2.l_2)
                return
            }
            6 -> {
                // Each element of the list held in the target's value is passed in turn to
                // argument.b().b(...). An empty list does nothing.
                for (entry in (target as c1_2).value as List<m_2>) {
                    (argument as V2.i_2).b().b(entry)
                }
                return
            }
            7 -> {
                (target as M_2).a.n(argument as J_2)
                return
            }
            8 -> {
                (target as y0).j.remove(argument as y0)
                return
            }
            9 -> {
                val transition = target as y0
                // Nothing is removed when the argument's b.value is null; otherwise that data's w
                // is removed from transition.i.
                val data = (argument as s0_2).b.value as r0_2?
                if (data != null) {
                    transition.i.remove(data.w)
                }
                return
            }
            10 -> {
                (target as y0).i.remove(argument as v0_2)
                return
            }
            11 -> {
                val holder = argument as i0.s0_2
                // The listeners are detached once the last user is gone.
                if (--holder.t == 0) {
                    // Because of the pre-decrement, a count of 2 becomes 1 and nothing is
                    // detached. The next call reaches 0 and does the detaching. A count already at
                    // 0 drops to -1 and also skips it.
                    val view = target as View
                    B_2.m(view, null)
                    k2.J_2.t(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
                return
            }
            12 -> {
                (target as m_2).Q.d(argument as U2.o_2)
                return
            }
            13 -> {
                (target as j0_2).c.add(argument)
                return
            }
            14 -> {
                // The cancel, clear and d(...) steps run only when viewport.M differs from
                // w8.e_2.a. A viewport already in that state is left alone.
                val viewport = I6_2.b(target as MapView)
                val idle = w8.e_2.a
                if (viewport.M != idle) {
                    val cancelable = viewport.y
                    if (cancelable != null) {
                        cancelable.cancel()
                    }
                    viewport.y = null
                    viewport.d(idle, x8.f_2.b)
                }
                return
            }
            15 -> {
                (target as Context).applicationContext.unregisterComponentCallbacks(argument as p1.M_2)
                return
            }
            16 -> {
                (target as Context).applicationContext.unregisterComponentCallbacks(argument as N_2)
                return
            }
            17 -> {
                // When the state holds no press, nothing happens. When it does, the state is
                // cleared even if argument is null and no cancel is sent.
                val state = target as f0_2
                val press = state.value as h0.l_2?
                if (press != null) {
                    val cancel = h0.k_2(press)
                    val source = argument as h0.j?
                    if (source != null) {
                        source.b(cancel)
                    }
                    state.value = null
                }
                return
            }
            18 -> {
                (target as D0_2).d.remove(argument as (Any?) -> Unit)
                return
            }
            19 -> {
                (target as q7.o_2).a.removePlugin(argument as String)
                return
            }
            20 -> {
                (target as I_2).q.remove(argument as q_2)
                return
            }
            else -> {
                (target as u7.d_2).a.removePlugin(argument as String)
                return
            }
        }
    }
}
