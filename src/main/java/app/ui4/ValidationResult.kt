package app.ui4

/** A field's validation message, as TextResourceState.toResult builds it: the string resource and its format arguments (null for none). */
class ValidationResult(val resId: Int, val formatArgs: Array<Any?>?)
