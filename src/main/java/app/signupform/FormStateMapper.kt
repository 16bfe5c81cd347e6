/*
 * Is a function object whose kind, fixed at construction, picks one of ten mappings of an untyped
 * input. Kinds 0 to 2 return a two-column GridItemSpan. Kinds 3 and 4 extract an item from a list
 * or a nullable M_2. Kinds 6 and 8 test map entries by a_2.b. Kinds 5, 7 and 9 combine per-item
 * flows. Any other kind throws IllegalStateException.
 */
package app.signupform

import Eb.h_2
import Eb.i_2
import Ec.c_2
import U4.i5_2
import androidx.compose.foundation.lazy.grid.GridItemSpan
import bd.w_2
import kotlinx.coroutines.flow.Flow
import app.session.M_2
import app.ui4.E0_2
import app.ui4.L
import zc.a_2

/**
 * Several small mapping lambdas in one class; [kind] selects which one runs.
 */
class FormStateMapper(private val kind: Int) : (Any?) -> Any? {

    /**
     * Casts are not checked against kind, so an input of the wrong type throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> GridItemSpan(2)
        1 -> GridItemSpan(2)
        2 -> GridItemSpan(2)
        // Returns the first M_2 found across the b lists of every E0_2, or null if there is none.
        3 -> (o as List<*>)
            .filterIsInstance<E0_2>()
            .flatMap { it.b }
            .filterIsInstance<M_2>()
            .firstOrNull()
        4 -> (o as M_2?)?.q ?: i5_2.i(w_2.w)
        5 -> {
            // With an empty list nothing can be combined, so a fallback is built from an empty map
            // instead.
            val flows = (o as List<L>).map { it.c() }
            val flow: Flow<*> = if (flows.isEmpty()) {
                i5_2.i(emptyList<List<Pair<Any?, Any?>>>().toList().flatten().toMap())
            } else {
                // Kinds 5 and 7 differ only in these integers; kind 9 also calls d() and uses a
                // list instead of a map.
                h_2(flows.toList().toTypedArray(), 14)
            }
            c_2(flow, i_2(12, flows))
        }
        6 -> {
            val map = o as Map<*, *>
            // The map is only passed on when every entry is complete
            if (map.values.all { (it as a_2).b }) map else null
        }
        7 -> {
            val flows = (o as List<L>).map { it.c() }
            val flow: Flow<*> = if (flows.isEmpty()) {
                i5_2.i(emptyList<List<Pair<Any?, Any?>>>().toList().flatten().toMap())
            } else {
                h_2(flows.toList().toTypedArray(), 15)
            }
            c_2(flow, i_2(13, flows))
        }
        // Unlike kind 6, this keeps the complete entries and returns a possibly empty map rather
        // than null.
        8 -> (o as Map<*, *>).filter { (it.value as a_2).b }
        9 -> {
            val flows = (o as List<L>).map { it.d() }
            val flow: Flow<*> = if (flows.isEmpty()) {
                i5_2.i(emptyList<List<Any?>>().toList().flatten())
            } else {
                h_2(flows.toList().toTypedArray(), 16)
            }
            c_2(flow, i_2(14, flows))
        }
        else -> error("`InlineSignUpViewState` updates should not be received by `FormController`!")
    }
}
