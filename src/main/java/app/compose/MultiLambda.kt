/*
 * One function object serving four jobs picked by mode: building a SheetState, registering a
 * V2.l_2 on a U2.m_2, adding two v1.j entries to a v1.k_2, and handling an x1.f_2 for a q0.Y_2.
 * The fields payload and owner hold objects that differ by mode and are cast back inside each
 * branch, so every mode must be given the types its branch expects. The secondary constructors fix
 * modes 1 and 3, while modes 0 and 2 are reachable only through the primary constructor.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import U4.Y6_2

class MultiLambda(val enabled: Boolean, val payload: Any?, val owner: Any?, val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    constructor(q: N0.q_2, m: U2.m_2, enabled: Boolean) : this(enabled, m, q, 1)
    constructor(enabled: Boolean, y: q0.Y_2, k: v1.k_2, e: D1.E_2) : this(enabled, y, e, 3)
    override fun invoke(obj: Any?): Any? {
        val z = this.owner
        val y = this.payload
        val s = this.enabled
        when (this.mode) {
            0 -> {
                // SheetValue, J1.b_2, (Any?) -> Any?
                val value = obj as SheetValue
                val b = y as J1.b_2
                val c = z as (Any?) -> Any?
                return SheetState(s, b, value, c)
            }
            1 -> {
                // D0.L, U2.m_2, N0.q_2
                val l = obj as D0.L
                val m = y as U2.m_2
                val q = z as N0.q_2
                // The new V2.l_2 is registered through m.Q.a before the result is built, and the
                // returned Bc.c_2 also carries m and lVar.
                val lVar = V2.l_2(q, m, s)
                m.Q.a(lVar)
                return Bc.c_2(5, m, lVar)
            }
            2 -> {
                // v1.k_2, Gd.c_2, m0.d_2
                val k = obj as v1.k_2
                val c = z as Gd.c_2
                val d = y as m0.d_2
                // The enabled flag picks the pair: variants 0 and 1 are stored under v1.j.w and
                // v1.j.y, otherwise variants 2 and 3 are stored under v1.j.x and v1.j.z.
                if (s) {
                    val p = m0.p_2(d, c, 0)
                    k.e(v1.j.w, v1.a_2(null, p))
                    val p1 = m0.p_2(d, c, 1)
                    k.e(v1.j.y, v1.a_2(null, p1))
                } else {
                    val p2 = m0.p_2(d, c, 2)
                    k.e(v1.j.x, v1.a_2(null, p2))
                    val p3 = m0.p_2(d, c, 3)
                    k.e(v1.j.z, v1.a_2(null, p3))
                }
                return Unit
            }
            else -> {
                // x1.f_2, q0.Y_2, D1.E_2
                val f = obj as x1.f_2
                // When disabled, it returns false at once and neither e nor t is called.
                if (!s) return false
                val y2 = y as q0.Y_2
                val e = y2.e
                val t = y2.t
                if (e != null) {
                    val contentArr = bd.n_2.i(arrayOf<D1.i_2>(D1.k_2(), D1.a_2(f, 1)))
                    val cf = y2.d.k(contentArr)
                    e.a(null, cf)
                    t.invoke(cf)
                } else {
                    val k2 = z as D1.E_2
                    val w = k2.a.w
                    val b2 = k2.b
                    // b2 packs two ints, with start in the high 32 bits and end in the low 32
                    // bits. For example, 0x0000000300000007 gives start 3 and end 7.
                    val start = (b2 shr 32).toInt()
                    val end = (b2 and 0xFFFFFFFFL).toInt()
                    val selection = yd.o_2.O(w, start, end, f)
                    // Both positions of the new value equal f.w.length + start. Inserting "ab" at
                    // start 3 therefore puts them at 5.
                    t.invoke(D1.E_2(4, Y6_2.a(f.w.length + start, f.w.length + start), selection.toString()))
                }
                return true
            }
        }
    }
}
