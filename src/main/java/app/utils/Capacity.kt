package app.utils

/** An empty capacity means no limit; a given one must be a whole number of at least 1. */
fun isValidCapacity(capacity: String?): Boolean =
    capacity.isNullOrBlank() || (capacity.trim().toIntOrNull() ?: 0) >= 1
