/*
 * Implements many two-argument callbacks in a single Function2 class, choosing the body by the
 * opcode fixed at construction. Each branch casts p1 and p2 to the types it expects, so an
 * instance must only be invoked with arguments that match its opcode, or a ClassCastException
 * follows. Some branches forward straight to other calls, while others compute inline: HTTP
 * connection setup, filtering a map by a hidden-key set, and a last-not-hidden lookup. Branches
 * that act only by side effect return Unit, and any opcode not listed, including negative ones,
 * falls to the final branch, which builds a Pair.
 */
package app.di2

import java.net.HttpURLConnection
import m1.H
import m1.S
import m1.T
import m1.d

// Two-argument lambdas merged into one class; the opcode selects the body.
class FunctionDispatcher(private val opcode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (opcode) {
            0 -> LibraryModule.createDefinition(p1 as jm.a_2, p2 as gm.a_2)
            1 -> LibraryModule.createSecondDefinition(p1 as jm.a_2, p2 as gm.a_2)
            2 -> {
                // The timeouts come from q9.m_2.a and q9.m_2.b, caching from request.e() and the
                // method name from request.b().w; all are set before any header or body is
                // touched.
                val connection = p1 as HttpURLConnection; val request = p2 as q9.T_2
            connection.setConnectTimeout(q9.m_2.a); connection.setReadTimeout(q9.m_2.b); connection.setUseCaches(request.e()); connection.setRequestMethod(request.b().w)
            // Request properties must be set before getOutputStream, because HttpURLConnection
            // rejects property changes once it is connected.
            for (entry in request.a().entries) connection.setRequestProperty(entry.key, entry.value)
            // Only POST enables output, adds the extra properties from request.c() and writes a
            // body; other methods are just configured and not connected here.
            if (q9.Q_2.POST == request.b()) {
                connection.setDoOutput(true)
                request.c()?.entries?.forEach { connection.setRequestProperty(it.key, it.value) }
                // use closes the output stream after request.g has written the body, even if
                // writing throws.
                connection.getOutputStream().use { request.g(it) }
            }
            Unit
             }
            3 -> (p1 as uc.d1_2).e(p2 as Boolean)
            // Opcodes 4, 5 and 9 take the String from p2 and the Boolean from p1, while opcode 7
            // takes them the other way round.
            4 -> zc.a_2(p2 as String, p1 as Boolean)
            5 -> zc.a_2(p2 as String, p1 as Boolean)
            6 -> (p2 as uc.r0_2).e(p1 as String)
            7 -> zc.a_2(p1 as String, p2 as Boolean)
            8 -> (p1 as uc.d1_2).e(p2 as Boolean)
            9 -> zc.a_2(p2 as String, p1 as Boolean)
            10 -> (p1 as m1.H_2).d(p2 as Int)
            11 -> (p1 as m1.H_2).H(p2 as Int)
            12 -> (p1 as m1.H_2).T(p2 as Int)
            13 -> (p1 as m1.H_2).S(p2 as Int)
            14 -> {
                val node = p1 as Qb.b_2?; val metadata = p2 as Ra.m_2?
                val info = metadata?.n0
                // The result is node.L only when metadata, its n0, the x flag and node are all
                // present and true; every other combination yields null.
                if (info != null && info.x && node != null) node.L else null
            }
            15 -> {
                val flag = p1 as Boolean; val items = p2 as List<*>
                // A true flag returns true without looking at items. Otherwise elements that are
                // not yb.Q_2 are skipped, and an empty list gives false.
                if (!flag) items.filterIsInstance<yb.Q_2>().any { it.d.value as Boolean } else true
            }
            16 -> {
                val elements = p1 as Map<*, *>; val hidden = p2 as Set<*>
                // LinkedHashMap keeps the source iteration order, so {a=1, b=2, c=3} with hidden
                // {b} becomes {a=1, c=3}. Opcode 17 has the same body.
                val visible = LinkedHashMap<Any?, Any?>()
                for (entry in elements.entries) if (!hidden.contains(entry.key)) visible.put(entry.key, entry.value)
                visible
            }
            17 -> {
                val elements = p1 as Map<*, *>; val hidden = p2 as Set<*>
                val visible = LinkedHashMap<Any?, Any?>()
                for (entry in elements.entries) if (!hidden.contains(entry.key)) visible.put(entry.key, entry.value)
                visible
            }
            18 -> {
                // The list is scanned from its end, and the result is null when ids is empty or
                // every entry is in hiddenIds.
                val hiddenIds = p1 as Set<*>; val ids = p2 as List<*>
                // Last identifier that is not hidden
                ids.lastOrNull { !hiddenIds.contains(it as app.ui4.O_2) } as app.ui4.O_2?
            }
            else -> Pair(p1 as zb.a_2, p2 as Boolean?)
        }
    }
}
