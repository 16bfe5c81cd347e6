/*
 * Dispatches on variant to one of twenty-three bodies: 0 through 21, plus a catch-all for every
 * other value. Each body casts first, second and the invoke argument to the types it expects, so a
 * mismatched construction fails with ClassCastException only when invoked. Most bodies return
 * Unit. Bodies 0 to 3 and 13 return a newly built object, 10 and 12 return whether a key event was
 * handled, and 17 returns an empty string. Only bodies 4 and 5 take locks, and both lock objects
 * are held by the captured values.
 */
package app.mapstate

import A0.N0_2
import A0.v2_2
import D0.E_2
import D0.c1_2
import D0.f0_2
import D0.o0_2
import D1.q_2
import D1.x_2
import android.content.Context
import android.view.Choreographer
import androidx.lifecycle.t_2
import com.mapbox.maps.MapboxMap
import ui.scroll.z0_2
import i0.r0_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import m1.U_2
import app.graphics.layer.M_2
import app.graphics.layer.N_2
import app.graphics.layer.Q_2
import app.graphics.layer.V_2
import app.graphics.layer.h0_2
import app.graphics.layer.j1_2
import app.graphics.layer.k1_2
import app.graphics.layer.q0_2
import q0.D0_2
import q0.Y_2
import q0.a0_2
import s0.z_2
import u0.H_2
import v0.S0_2
import v0.T0_2
import v0.U0_2
import v0.g1_2
import x1.G_2
import x1.I_2

/**
 * Function object shared by several effects and callbacks; [variant] selects the body that runs,
 * [first] and [second] hold the values it captured.
 */
class MapEffectLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any>(1),
    Function1<Any?, Any> {
    /**
     * Ignores its argument and removes callback from dispatcher.H while holding dispatcher.y, so
     * the removal is serialized with any other code that synchronizes on the same object.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun removeFrameCallback(cause: Any?): Any {
        val dispatcher = first as V_2
        val callback = second as E_2
        synchronized(dispatcher.y) {
            dispatcher.H.remove(callback)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any =
        when (variant) {
            // Hands the map to the controller's pendingActions through l and returns a v2_2 built
            // around the controller.
            0 -> {
                val controller = first as MapGesturesController
                controller.pendingActions.l(second as MapboxMap)
                v2_2(12, controller)
            }

            // Registers on the application context rather than the passed context, and returns a
            // Bc.c_2 capturing the original context and callbacks; branch 2 does the same with an
            // N_2 and tag 16.
            1 -> {
                val context = first as Context
                val callbacks = second as M_2
                context.applicationContext.registerComponentCallbacks(callbacks)
                Bc.c_2(15, context, callbacks)
            }

            2 -> {
                val context = first as Context
                val callbacks = second as N_2
                context.applicationContext.registerComponentCallbacks(callbacks)
                Bc.c_2(16, context, callbacks)
            }

            3 -> {
                val owner = second as Q_2
                val onDispose = z0_2(15, owner)
                q0_2(first as z_2, onDispose)
            }

            // Under session.c, sets e and then walks the first y weak references in d. A cleared
            // reference, or a connection whose b is null, is skipped; otherwise a(b) is called and
            // b is nulled, so each pending value is passed on at most once. The do-while is
            // guarded by size > 0, so an empty list goes straight to d.g().
            4 -> {
                val session = first as q0_2
                synchronized(session.c) {
                    session.e = true
                    val references = session.d
                    val size = references.y
                    if (size > 0) {
                        val items = references.w
                        var index = 0
                        do {
                            val connection = (items[index] as WeakReference<*>).get() as q_2?
                            if (connection != null) {
                                val request = connection.b
                                if (request != null) {
                                    connection.a(request)
                                    connection.b = null
                                }
                            }
                        } while (++index < size)
                    }
                    // d is cleared inside the lock, and h on second.x.a runs only after the lock
                    // is released.
                    session.d.g()
                }
                (second as Q_2).x.a.h()
                Unit
            }

            // Unlike branch 6, which removes the callback from the Choreographer held in o0_2.x,
            // this path edits the dispatcher's own list.
            5 -> removeFrameCallback(input)

            6 -> {
                ((first as o0_2).x as Choreographer).removeFrameCallback(second as E_2)
                Unit
            }

            // Does nothing once composition.y is true. Otherwise the content is stored in H on
            // every call. On the first call (z still null) the lifecycle is saved in z and the
            // composition is passed to its a. On later calls the content is wrapped and given to
            // x.k only if lifecycle.b() is at or past CREATED.
            7 -> {
                val viewTreeOwners = input as p1.k_2
                val composition = first as k1_2
                if (!composition.y) {
                    val lifecycle = viewTreeOwners.a.j()
                    val content = second as L0.c_2
                    composition.H = content
                    if (composition.z == null) {
                        composition.z = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.b().compareTo(t_2.CREATED) >= 0) {
                        val body = j1_2(composition, content, 1)
                        val wrapped = L0.c_2(-2000640158, body, true)
                        composition.x.k(wrapped)
                    }
                }
                Unit
            }

            // Fires the callback only when the new value differs from the captured one; with a
            // null first, every non-null value fires it and a null value does not.
            8 -> {
                val value = input as D1.E_2
                if ((first as D1.E_2?) != value) {
                    (second as Function1<Any?, *>).invoke(value)
                }
                Unit
            }

            // Converts the position through the current layout's b.e and forwards the result;
            // while the layout state is still null nothing is forwarded.
            9 -> {
                val position = (input as V0.c_2).a
                val layout = (first as f0_2).getValue() as G_2?
                if (layout != null) {
                    val offset = layout.b.e(position)
                    (second as Function1<Any?, *>).invoke(offset)
                }
                Unit
            }

            // Returns true, after calling e(null) on the H_2, only when Y_2.a() is Selection, the
            // key code is 4 and g1.c_2.d reports 1; every other event returns false.
            10 -> {
                val keyEvent = (input as g1.b_2).a
                var handled = false
                if ((first as Y_2).a() == q0.M_2.Selection && keyEvent.keyCode == 4 && g1.c_2.d(keyEvent) == 1) {
                    (second as H_2).e(null)
                    handled = true
                }
                handled
            }

            // A null result from q0.U_2.m places nothing. Otherwise each pair places its m1.V_2 at
            // the offset its provider returns at placement time, or at 0L when the provider is
            // null.
            11 -> {
                val scope = input as U_2
                val measure = (second as a0_2).a
                val placements = q0.U_2.m(first as List<*>, measure)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val entry = placements[index] as Pair<*, *>
                        val placeable = entry.first as m1.V_2
                        val offsetProvider = entry.second as Function0<*>?
                        U_2.e(scope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as J1.h_2).a else 0L)
                    }
                }
                Unit
            }

            // Acts only on events from a non-virtual device that supports source 513, where
            // g1.c_2.d gives 2 and the event source is not 257. Key codes 19 to 22 call e on the
            // focus manager with 5, 6, 3 and 4 respectively and return its result. Code 23 calls b
            // on Y_2.c when it is set and counts as handled even when it is null.
            12 -> {
                val keyEvent = (input as g1.b_2).a
                val device = keyEvent.device
                var handled = false
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    g1.c_2.d(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    val isDpadUp = q0.U_2.l(19, keyEvent)
                    val focusManager = first as U0.h_2
                    if (isDpadUp) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).e(5)
                    } else if (q0.U_2.l(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).e(6)
                    } else if (q0.U_2.l(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).e(3)
                    } else if (q0.U_2.l(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).e(4)
                    } else if (q0.U_2.l(23, keyEvent)) {
                        val keyboard = (second as Y_2).c
                        if (keyboard != null) {
                            (keyboard as h0_2).b()
                        }
                        handled = true
                    }
                }
                handled
            }

            13 -> {
                Bc.c_2(17, first as f0_2, second as h0.j)
            }

            // A path is built only when the l_2 check returns true, a layout is present and D0_2.c
            // yields a range, so for a range with start 3 and end 8, last is 7 and the boxes at 3
            // and 7 are compared. The pair given to f holds the start box's b and, when both ends
            // report the same f, the smaller a of the two boxes, otherwise 0.
            14 -> {
                val layerScope = input as W0.N_2
                val delegate = first as D0_2
                var path: W0.j? = null
                if (q0.l_2(delegate, 2).invoke() as Boolean) {
                    val layout = delegate.b.getValue() as G_2?
                    if (layout != null) {
                        val range = D0_2.c(second as x1.d_2?, layout)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            path = layout.k(start, end)
                            val startBox = layout.b(start)
                            val last = end - 1
                            val endBox = layout.b(last)
                            // The xor negates both packed coordinates.
                            path.f(
                                M9.G_2.a(
                                    if (layout.f(start) == layout.f(last)) Math.min(endBox.a, startBox.a) else 0.0f,
                                    startBox.b,
                                ) xor -0x7FFFFFFF80000000L
                            )
                        }
                    }
                }
                // Without a path, h and d are never called and the layer scope is left unchanged.
                var outline: l2.g_2? = null
                if (path != null) {
                    outline = l2.g_2(path)
                }
                if (outline != null) {
                    layerScope.h(outline)
                    layerScope.d(true)
                }
                Unit
            }

            // Places every entry of the first list at its fixed offset before any entry of the
            // second list. Offsets in the second list come from their providers at placement time,
            // or 0L when a provider is null. A null list is skipped.
            15 -> {
                val scope = input as U_2
                val placed = first as ArrayList<*>?
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val entry = placed[index] as Pair<*, *>
                        U_2.e(scope, entry.first as m1.V_2, (entry.second as J1.h_2).a)
                    }
                }
                val deferred = second as ArrayList<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val entry = deferred[index] as Pair<*, *>
                        val placeable = entry.first as m1.V_2
                        val offsetProvider = entry.second as Function0<*>?
                        U_2.e(scope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as J1.h_2).a else 0L)
                    }
                }
                Unit
            }

            16 -> {
                (first as Function1<Any?, *>).invoke(second as f8.a_2?)
                Unit
            }

            // Tracks the span of all matches. The start is recorded only while firstIndex is still
            // -1, and every match overwrites the exclusive end, so matches at 2..3 and 7..8 leave
            // 2 and 9. The empty string returned drops each match when used as a replacement
            // transform.
            17 -> {
                val match = input as MatchResult
                val firstIndex = first as Ref.IntRef
                if (firstIndex.element == -1) {
                    firstIndex.element = match.range.first
                }
                val end = match.range.last + 1
                (second as Ref.IntRef).element = end
                ""
            }

            // change.a() runs only after observer.v has run, which requires h() to be true, the
            // text to be non-empty and d to be set with a non-null d().
            18 -> {
                val change = input as i1.p_2
                val position = change.c
                val adjustment = second as io.sentry.clientreport.a_2
                val observer = first as io.sentry.android.replay.util.a_2
                val manager = observer.x as H_2
                var handled = false
                if (manager.h() && manager.j().a.w.length != 0) {
                    val state = manager.d
                    if (state != null && state.d() != null) {
                        observer.v(manager.j(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled) {
                    change.a()
                }
                Unit
            }

            19 -> {
                val menu = input as e0.j
                val manager = first as H_2
                val isMasked = manager.f is x_2
                val collapsed = I_2.b(manager.j().b)
                val editable = manager.k
                val canCut = !collapsed && (editable.getValue() as Boolean) && !isMasked
                val cutItem = N0_2(1, 1)
                val state = second as e0.o_2
                e0.j.b(menu, cutItem, canCut, u0.L(state, manager, 0))
                val canCopy = !collapsed && !isMasked
                e0.j.b(menu, N0_2(2, 1), canCopy, u0.L(state, manager, 1))
                val canPaste: Boolean
                if (editable.getValue() as Boolean) {
                    val clipboard = manager.g
                    if (clipboard != null) {
                        val description = (clipboard as p1.g_2).a.primaryClipDescription
                        canPaste = if (description != null) description.hasMimeType("text/*") else false
                    } else {
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                e0.j.b(menu, N0_2(3, 1), canPaste, u0.L(state, manager, 2))
                val canSelectAll = I_2.c(manager.j().b) != manager.j().a.w.length
                e0.j.b(menu, N0_2(4, 1), canSelectAll, u0.L(state, manager, 3))
                Unit
            }

            // Adds nothing unless c() is true. Then the t action always gets J0_2 variant 1. The r
            // action (variant 2) is added when the current value is HalfExpanded; otherwise the s
            // action (variant 3) is added only if the anchors include HalfExpanded.
            20 -> {
                val semantics = input as v1.k_2
                val sheetState = first as S0_2
                if (sheetState.c()) {
                    val scope = second as Gd.c_2
                    val hide = v0.J0_2(sheetState, scope, 1)
                    semantics.e(v1.j.t, v1.a_2(null, hide))
                    val anchored = sheetState.b
                    val current = anchored.d.getValue()
                    val halfExpanded = T0_2.HalfExpanded
                    if (current == halfExpanded) {
                        val expand = v0.J0_2(sheetState, scope, 2)
                        semantics.e(v1.j.r, v1.a_2(null, expand))
                    } else if ((anchored.i().a as Map<*, *>).containsKey(halfExpanded)) {
                        val collapse = v0.J0_2(sheetState, scope, 3)
                        semantics.e(v1.j.s, v1.a_2(null, collapse))
                    }
                }
                Unit
            }

            // Each circle is drawn at its converted radius minus half the stroke width, so a
            // radius of 24 with a stroke of 4 is drawn at 22 and the stroke stays within the
            // radius. The second circle uses the same color and the Y0.g_2.a style, and is drawn
            // only when the inner radius value compares above 0.
            21 -> {
                val draw = input as Y0.d_2
                val strokeWidth = draw.u(g1_2.f)
                val color = first as c1_2
                val trackColor = (color.getValue() as W0.u_2).a
                val radius = draw.u(g1_2.d)
                val halfStroke = strokeWidth / 2
                R3.e_2.f(draw, trackColor, radius - halfStroke, 0L, Y0.h_2(strokeWidth, 0.0f, 0, 0, 30), 108)
                val innerRadius = second as c1_2
                if (java.lang.Float.compare((innerRadius.getValue() as J1.e_2).w, 0f) > 0) {
                    R3.e_2.f(
                        draw,
                        (color.getValue() as W0.u_2).a,
                        draw.u((innerRadius.getValue() as J1.e_2).w) - halfStroke,
                        0L,
                        Y0.g_2.a,
                        108,
                    )
                }
                Unit
            }

            else -> {
                // Covers every variant not matched above, writing the value computed from the B_2
                // and the state into the a holder of the U0_2.
                val state = input as r0_2
                val interaction = second as i0.B_2
                val value = i0.z_2(interaction, state)
                (first as U0_2).a.setValue(value)
                Unit
            }
        }
}
