/*
 * Computes checks over a FieldState's field list, and the kind chooses which check runs.
 */
package lambdas

import app.events6.FieldPredicates

class FieldListPredicate(private val state: FieldState, private val kind: Int) : () -> Any? {

    /**
     * Any kind above 1 checks that at least one field failed and that every field is either done
     * or failed, so an empty list gives false.
     */
    override fun invoke(): Any? = when (kind) {
        // Keeps only the fields whose type is not FieldType itself.
        0 -> state.fields.filter { it.type() != FieldType }
        1 -> {
            val list = state.fields
            // True when there are no fields, when every field is done, or when the derived list is
            // empty.
            list.isEmpty() || list.all { FieldPredicates.isDone(it.type()) } ||
                    (state.derivedFields.value as List<*>).isEmpty()
        }
        else -> state.fields.any { FieldPredicates.isFailed(it.type()) } &&
                state.fields.all { FieldPredicates.isDone(it.type()) || FieldPredicates.isFailed(it.type()) }
    }
}
