package app.util

/** True when [index] points at an element of this list. */
fun List<*>.isValidIndex(index: Int): Boolean = index in indices
