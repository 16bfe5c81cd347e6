package app.ui3

/** True when [index] points at an element of the list. */
fun List<*>.isValidIndex(index: Int): Boolean = index in indices

/** The element at [index], or null when the index is outside the list. */
fun <T> List<T>.getOrNull(index: Int): T? = if (isValidIndex(index)) get(index) else null
