package app.utils

import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

/** An empty capacity, or the unlimited tier's, means no limit; a given one must be a whole number of at least 1. */
fun isValidCapacity(capacity: String?): Boolean =
    capacity.isNullOrBlank() || capacity == EventCapacityType.UNLIMITED.capacity || (capacity.trim().toIntOrNull() ?: 0) >= 1
