/*
 * Composes a column that holds a semantics block carrying a string resource, the list drawn by
 * i1_2.m with a remembered tag 0 A0_2 callback, and a K1_2 element taking colors.x. Remembered
 * values follow the K/f0 slot pattern: K reads the stored value, and f0 replaces it.
 */
package A0

import kotlin.jvm.internal.Lambda

class B0_2(
    val w: Long,
    val x: D0.f0_2,
    val y: Gd.c_2,
    val z: j0.z_2,
    val H: vd.g_2,
    val L: B0.y_2,
    val M: e0_2,
    val Q: B0.v_2,
    val X: d0_2,
) : Lambda<Any>(3), Function3<b0.q_2, D0.n_2, Int, Any> {
    override fun invoke(scope: b0.q_2, composer: D0.n_2, changed: Int): Any {
        val description = U4.d0_2.f(composer, 2131951992)
        val modifier = P0.o_2.b
        val r = composer as D0.r_2
        val descriptionChanged = r.f(description)
        var semantics = r.K()
        val empty = D0.m_2.a
        // The semantics block is rebuilt only when the description changed or on first
        // composition, when the slot still holds the D0.m_2.a marker.
        if (descriptionChanged || semantics === empty) {
            semantics = d_2(description, 2)
            r.f0(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val columnModifier = v1.m_2.a(modifier, false, semantics as Function1<Any?, Unit>)
        val measurePolicy = i0.s_2.a(i0.i_2.c, P0.b_2.n0, r, 0)
        val keyHash = r.P
        val localMap = r.m()
        val materialized = P0.a_2.c(r, columnModifier)
        val factory = o1.j.b
        // Create or reuse the layout node, then apply its measure policy, locals, key hash and modifier.
        r.Z()
        // While r.O is set, a new node is made from the factory; otherwise the existing node is
        // reused.
        if (r.O) {
            r.l(factory)
        } else {
            r.i0()
        }
        D0.e_2.Y(r, measurePolicy, o1.j.g)
        D0.e_2.Y(r, localMap, o1.j.f)
        val setKeyHash = o1.j.j
        if (r.O || r.K() != keyHash) {
            androidx.lifecycle.m0_2.v(keyHash, r, keyHash, setKeyHash)
        }
        D0.e_2.Y(r, materialized, o1.j.d)
        val listModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c_2.j(modifier, i1_2.a * 7 - n1_2.a),
            i1_2.c,
            0.0f,
            2,
        )
        val state = x
        val stateChanged = r.f(state)
        val coroutineScope = y
        val scopeChanged = stateChanged or r.h(coroutineScope)
        val listState = z
        val listStateChanged = scopeChanged or r.f(listState)
        val range = H
        val rangeChanged = listStateChanged or r.h(range)
        val pickerState = L
        // The keys are compared in this fixed order, each reading its own slot, so reordering or
        // dropping one misaligns later reads. Any change rebuilds the callback.
        val invalid = rangeChanged or r.f(pickerState)
        var onSelected = r.K()
        if (invalid || onSelected === empty) {
            val callback = A0_2(coroutineScope, state, listState, range, pickerState, 0)
            r.f0(callback)
            onSelected = callback
        }
        val colors = X
        @Suppress("UNCHECKED_CAST")
        i1_2.m(listModifier, w, onSelected as Function1<Any?, Unit>, M, Q, range, colors, r, 6)
        K1_2.c(null, 0.0f, colors.x, r, 0, 3)
        // Ends the node started above, so this call must follow every child.
        r.p(true)
        return Unit
    }
}
