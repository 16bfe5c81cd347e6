/*
 * Static helpers for StringBuilder and string assembly, a Parcel size prefix, typed reads through
 * ui.scroll.C with fallback values, thin forwards to the object returned by p0.u(), and a merge of
 * two E.K_2 sets. The merge has two steps: mergeStyles seeds a builder from k2, then feeds each
 * key of k1 to mergeStyleEntry, which lets k1 win. The append helpers that return sb.toString()
 * leave the appended text in the caller's builder.
 */
package app.compose

import android.os.Parcel
import java.util.Objects

object Util {
    @JvmStatic
    fun newBuilderWith(str: String): StringBuilder {
        return StringBuilder().append(str)
    }

    @JvmStatic
    fun requireBuilder(a: String, b: String): StringBuilder {
        // Passes b before a to l_2.f. The returned builder is new and empty and holds neither
        // string.
        kotlin.jvm.internal.l_2.f(b, a)
        return StringBuilder()
    }

    @JvmStatic
    fun getSetSize(list: List<*>, parcel: Parcel): Iterator<*> {
        // Only the count is written to the parcel. The returned iterator starts at the first
        // element.
        val size = list.size
        parcel.writeInt(size)
        return list.iterator()
    }

    @JvmStatic
    fun appendValues(a: Int, b: String, c: String, d: String, e: StringBuilder) {
        // Appends in argument order with no separators, so (3, "a", "b", "c") adds "3abc" to e.
        e.append(a)
        e.append(b)
        e.append(c)
        e.append(d)
    }

    @JvmStatic
    fun checkNullOrThrow(obj: Any?) {
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun subscribeCollector(obj: ke.o_2) {
        Ae.d_2.d(obj, Xe.c_2(8))
    }

    @JvmStatic
    fun appendAndThrow(i1: Int, s1: String, s2: String, s3: String, sb: StringBuilder) {
        // Builds the text in the same order as appendValues and hands it to D0.e_2.b0. It then
        // throws NullPointerException, so this call never returns normally.
        sb.append(i1)
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        D0.e_2.b0(sb.toString())
        throw NullPointerException()
    }

    @JvmStatic
    fun mergeStyles(k1: E.K_2?, k2: E.K_2?): E.j0_2 {
        // With neither set present, the shared E.j0_2.y is returned and no builder is made.
        if (k1 == null && k2 == null) {
            return E.j0_2.y
        }
        // Seeding from k2 keeps keys found only in k2. Each key of k1 is then written over it, so
        // k1 wins on shared keys.
        val builder: E.e0_2 = if (k2 != null)
            E.e0_2.d(k2)
        else
            E.e0_2.c()
        if (k1 != null) {
            val keys = k1.D() as Set<*>
            for (key in keys) {
                mergeStyleEntry(builder, k2, k1, key as E.f_2)
            }
        }
        return E.j0_2.b(builder)
    }

    @JvmStatic
    fun mergeStyleEntry(
        builder: E.e0_2,
        k2: E.K_2?,
        k1: E.K_2,
        f: E.f_2
    ) {
        // Only E.W_2.t is merged part by part. Every other key takes k1's priority and value
        // unchanged.
        if (Objects.equals(f, E.W_2.t)) {
            // The selector from k1 overrides the one from k2 field by field.
            var selector = k1.C(f, null) as Q.b_2?
            val baseSelector = k2?.C(f, null) as Q.b_2?
            val priority = k1.J(f)
            if (selector == null) {
                selector = baseSelector
            } else if (baseSelector != null) {
                val selectorBuilder = s0.t_2(16, false)
                selectorBuilder.x = baseSelector.a
                selectorBuilder.y = baseSelector.b
                val left = selector.a
                if (left != null) {
                    selectorBuilder.x = left
                }
                val right = selector.b
                if (right != null) {
                    selectorBuilder.y = right
                }
                selector = Q.b_2(selectorBuilder.x as Q.a_2?, selectorBuilder.y as Q.c_2?, null)
            }
            // The priority comes from k1 even when the selector itself came from k2.
            builder.e(f, priority, selector)
            return
        }
        builder.e(f, k1.J(f), k1.p(f))
    }

    @JvmStatic
    fun hasProperty(p0: E.p0_2, f: E.f_2): Boolean {
        return p0.u().v(f)
    }

    @JvmStatic
    fun clearProperty(p0: E.p0_2, f: B.f_2) {
        p0.u().w(f)
    }

    @JvmStatic
    fun getRootStyle(f0: E.F0_2): E.H0_2? {
        return f0.p(E.F0_2.I_3) as E.H0_2?
    }

    @JvmStatic
    fun getFocusTarget(f0: E.F0_2): C.z_2 {
        val element: Any = ui.scroll.C(E.U_2.k, C.z_2.c)
        val focusTarget: C.z_2 = element as C.z_2
        return focusTarget
    }

    @JvmStatic
    fun getPropertyMeta(p0: E.p0_2, f: E.f_2): E.J_2 {
        return p0.u().J(f)
    }

    @JvmStatic
    fun getFirstIntProperty(f0: E.F0_2): Int {
        return ui.scroll.C(E.F0_2.J, 0) as Int
    }

    @JvmStatic
    fun getPropertyMetas(p0: E.p0_2, f: E.f_2): Set<*> {
        return p0.u().O(f)
    }

    @JvmStatic
    fun getSecondIntProperty(f0: E.F0_2): Int {
        return ui.scroll.C(E.F0_2.D, 0) as Int
    }

    @JvmStatic
    fun getConfigProperty(f0: E.F0_2): E.D0_2 {
        // A fresh E.D0_2 is built as the fallback on every call.
        val d0 = ui.scroll.C(E.F0_2.N, E.D0_2()) as E.D0_2
        return d0
    }

    @JvmStatic
    fun getThirdIntProperty(f0: E.F0_2): Int {
        return ui.scroll.C(E.F0_2.K, 0) as Int
    }

    @JvmStatic
    fun getFirstFlagProperty(f0: E.F0_2): Boolean {
        return ui.scroll.C(E.F0_2.G, false) as Boolean
    }

    @JvmStatic
    fun getSecondFlagProperty(f0: E.F0_2): Boolean {
        return ui.scroll.C(E.F0_2.F, false) as Boolean
    }

    @JvmStatic
    fun getAllKeys(p0: E.p0_2): Set<*> {
        return p0.u().D()
    }

    @JvmStatic
    fun getPropertyObject(p0: E.p0_2, f: E.f_2): Any? {
        return p0.u().p(f)
    }

    @JvmStatic
    fun setPropertyValue(p0: E.p0_2, f: E.f_2, obj: Any?): Any? {
        return p0.u().C(f, obj)
    }

    @JvmStatic
    fun setPropertyMeta(p0: E.p0_2, f: E.f_2, j: E.J_2): Any? {
        return p0.u().F(f, j)
    }

    @JvmStatic
    fun castFailure(itr: Iterator<*>): ClassCastException {
        val nextFunding = itr.next()
        nextFunding!!
        return ClassCastException()
    }

    @JvmStatic
    fun configureAndGet(i2: Int, r: D0.r_2, z: Boolean): Any? {
        // Calls p, then V, then K on r, and returns the result of K.
        r.p(z)
        r.V(i2)
        return r.K()
    }

    @JvmStatic
    fun formatLongWith(l: Long, s: String, sb: StringBuilder): String {
        // With l = 5, s = "ms" and an empty sb, returns "5ms", and sb keeps that text.
        sb.append(l)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return a + b
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic
    fun appendIntAndString(sb: StringBuilder, i: Int, s: String): String {
        sb.append(i)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, s: String, c: Char): String {
        sb.append(s)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendThrowable(sb: StringBuilder, t: Throwable, s: String): String {
        sb.append(t)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendList(sb: StringBuilder, list: List<*>, s: String): String {
        sb.append(list)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(sb: StringBuilder, z: Boolean, c: Char): String {
        sb.append(z)
        sb.append(c)
        return sb.toString()
    }
}
