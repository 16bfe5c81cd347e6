/*
 * Holds one optional close callback that takes any value and defaults to null.
 */
package pellanor

data class Callbacks(
    val onClose: ((Any?) -> Unit)? = null,
)
