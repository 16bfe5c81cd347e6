/*
 * Bundles seven callbacks into one Function1. The tag w picks the branch, and the slots x, y, z, H
 * and L hold whatever that branch casts them to, so a slot of the wrong type for its tag fails
 * with ClassCastException. Tags 1 and 3 return a v2_2 wrapping the object they set up, and the
 * other tags return Unit.
 */
package A0

import U4.I7_2
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class A0_2(
    val x: Any?,
    val y: Any?,
    val z: Any?,
    val H: Any?,
    val L: Any?,
    val w: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the tag 3 branch, reordering the arguments so x gets the launcher holder, y the
     * result state, z the registry, H the key and L the contract.
     */
    constructor(
        launcherHolder: d.a_2,
        registry: ActivityResultRegistry,
        key: String,
        contract: I7_2,
        onResultState: D0.f0_2,
    ) : this(launcherHolder, onResultState, registry, key, contract, 3)

    override fun invoke(value: Any?): Any? {
        when (w) {
            0 -> {
                val year = (value as Number).toInt()
                // Tag 0 flips the flag in y, then hands the scope in x and a z0_2 job built from
                // z, the picked value, H and L to Bd.F_2.v.
                val state = y as D0.f0_2
                i1_2.a
                state.setValue(!(state.getValue() as Boolean))
                val listState = z as j0.z_2
                val pickerState = L as B0.y_2
                val range = H as vd.g_2
                val scrollJob = z0_2(listState, year, range, pickerState, null)
                Bd.F_2.v(x as Gd.c_2, null, scrollJob, 3)
                return Unit
            }
            1 -> {
                val popup = x as N1.t_2
                val params = popup.s0
                // Tag 1 adds the popup to r0 with its own params s0 before l receives the slot
                // contents.
                popup.r0.addView(popup, params)
                @Suppress("UNCHECKED_CAST")
                popup.l(y as Function0<Unit>, z as N1.x_2, H as String, L as J1.k_2)
                return v2_2(4, popup)
            }
            2 -> {
                val entry = value as U2.m_2
                (x as Ref.BooleanRef).element = true
                @Suppress("UNCHECKED_CAST")
                val entries = y as ArrayList<U2.m_2>
                // Tag 2 restores the entries from the IntRef cursor through the picked one. For
                // cursor 2 and index 4 that is entries 2 to 4, and the cursor becomes 5. subList
                // needs cursor ≤ index + 1 and gives a view backed by entries. An entry not in the
                // list restores nothing.
                val index = entries.indexOf(entry)
                val entriesToRestore: List<U2.m_2> =
                    if (index != -1) {
                        val restoredCount = z as Ref.IntRef
                        val start = restoredCount.element
                        val end = index + 1
                        val sub = entries.subList(start, end)
                        restoredCount.element = end
                        sub
                    } else {
                        emptyList()
                    }
                val destination = entry.x
                (H as U2.I_2).a(destination, L as Bundle?, entry, entriesToRestore)
                return Unit
            }
            3 -> {
                val callback = d.b_2(0, y as D0.f0_2)
                // Tag 3 registers a d.b_2 callback around the state in y and stores the returned
                // launcher in the holder.
                val launcher = (z as ActivityResultRegistry).c(H as String, L as I7_2, callback)
                val launcherHolder = x as d.a_2
                launcherHolder.a = launcher
                return v2_2(6, launcherHolder)
            }
            4 -> {
                val drawScope = value as o1.G_2
                drawScope.b()
                val alpha = (x as s0.m_2).b.H()
                // Tag 4 draws nothing while the alpha is zero.
                if (alpha != 0.0f) {
                    val selection = (z as D1.E_2).b
                    x1.I_2.c
                    // Start of the selection, mapped to the transformed text.
                    val transformedOffset = (y as D1.v_2).R((selection shr 32).toInt())
                    val layoutResult = (H as q0.Y_2).d()
                    val cursorRect =
                        if (layoutResult != null) {
                            layoutResult.a.c(transformedOffset)
                        } else {
                            V0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                        }
                    val cursorWidth = drawScope.u(q0.m0_2.a)
                    // Clamps the line's x to the range from half the width up to the drawing width
                    // minus half. For example, width 2, left 99.5 and drawing width 100 give
                    // centerX 100.5, which is capped to 99.
                    var cursorX = cursorWidth / 2
                    var centerX = cursorRect.a + cursorX
                    val maxX = V0.f_2.d(drawScope.w.x.q0()) - cursorX
                    // Keep the cursor line inside the drawing bounds.
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    if (!(centerX < cursorX)) {
                        cursorX = centerX
                    }
                    val start = M9.G_2.a(cursorX, cursorRect.b)
                    val end = M9.G_2.a(cursorX, cursorRect.d)
                    R3.e_2.h(drawScope, L as W0.p_2, start, end, cursorWidth, alpha, 432)
                }
                return Unit
            }
            5 -> {
                val attribution = value as f8.a_2
                (y as D0.f0_2).setValue(false)
                // Tag 5 clears y first, and two exact values then only set the flag in z or H.
                var url = attribution.b
                if (url == "https://www.mapbox.com/telemetry/") {
                    (z as D0.f0_2).setValue(true)
                } else if (url == "geofencing_url_marker") {
                    (H as D0.f0_2).setValue(true)
                } else {
                    // Values matched against "feedback" are swapped for the string in L, and an
                    // empty result opens nothing.
                    if (yd.o_2.x(url, "feedback", false)) {
                        url = (L as D0.f0_2).getValue() as String
                    }
                    if (url.length > 0) {
                        q7.o_2.g(x as q7.o_2, url)
                    }
                }
                return Unit
            }
            else -> {
                val state = value as s0.z_2
                val node = (y as s0.f_2).a
                state.h = x as D1.E_2
                state.i = z as D1.n_2
                state.c = H as h2_2
                state.d = L as q0.x_2
                state.e = node?.p0
                state.f = node?.q0
                // In the last branch, a null node in y leaves e, f and g null.
                state.g = if (node != null) o1.f_2.i(node, p1.g0_2.q) as app.graphics.layer.Q0_2 else null
                return Unit
            }
        }
    }
}
