/*
 * Interprets a single argument in one of several ways, chosen by the integer kind fixed at
 * construction. Kinds 0–5, 8–10 and 12–17 treat the argument as a list index and yield null. Kinds
 * 6, 7, 11, 18 and 19, and any other value, treat it as a U_2 and pass each element of the shared
 * list to it in order. The list is only read, never changed.
 */
package app.actions

import java.util.ArrayList

import m1.U_2
import m1.V_2
import m1.d
import m1.f
import m1.g

/**
 * One instance binds a kind to a list for its whole life; kind is checked on every call, so each
 * instance always takes the same branch.
 */
class ListItemCallback(val kind: Int, val items: ArrayList<*>) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Number or a ClassCastException is thrown; fractional
                // values are truncated by toInt, so 2.9 reads index 2. An index outside 0 until
                // items.size throws IndexOutOfBoundsException, and a valid one yields null.
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            14 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            16 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            15 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            17 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            10 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            1 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            8 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            5 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            9 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            3 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            4 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            2 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            12 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            13 -> {
                val u = (p1 as Number).toInt()
                items[u]
                return null;
            }
            6 -> {
                // Every element must be a V_2 or the cast throws partway through, after earlier
                // elements were already passed on.
                val a = p1 as U_2
                val length = items.size
                // Elements are visited in index order with two zero arguments each; an empty list
                // makes no calls and still returns Unit.
                for (i in 0 until length) {
                    a.f(items[i] as V_2, 0, 0)
                }
                return Unit
            }
            7 -> {
                val a = p1 as U_2
                // 0..lastIndex covers the same indices as 0 until size; for an empty list
                // lastIndex is -1, so the range is empty.
                for (i in 0..items.lastIndex) {
                    a.f(items[i] as V_2, 0, 0)
                }
                return Unit
            }
            11 -> {
                val a = p1 as U_2
                val length = items.size
                for (i in 0 until length) {
                    // Same walk as kind 6, but each element goes to d instead of f.
                    a.d(items[i] as V_2, 0, 0)
                }
                return Unit
            }
            18 -> {
                val a = p1 as U_2
                val length = items.size
                for (i in 0 until length) {
                    // Same walk again, calling g for each element.
                    a.g(items[i] as V_2, 0, 0)
                }
                return Unit
            }
            19 -> {
                val a = p1 as U_2
                val length = items.size
                for (i in 0 until length) {
                    a.f(items[i] as V_2, 0, 0)
                }
                return Unit
            }
            else -> {
                // Catches every kind not listed above, including negative ones, and walks the list
                // with d like kind 11.
                val a = p1 as U_2
                val length = items.size
                for (i in 0 until length) {
                    a.d(items[i] as V_2, 0, 0)
                }
                return Unit
            }
        }
    }
}
