package app.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

/** An empty capacity, or the unlimited tier's, means no limit; a given one must be a whole number of at least 1. */
fun isValidCapacity(capacity: String?): Boolean =
    capacity.isNullOrBlank() || capacity == EventCapacityType.UNLIMITED.capacity || (capacity.trim().toIntOrNull() ?: 0) >= 1

/** The capacity as the forms show it: the unlimited tier by its name. */
@Composable
fun capacityText(capacity: String?): String =
    if (capacity == EventCapacityType.UNLIMITED.capacity) stringResource(R.string.reservation_event_unlimited) else capacity.orEmpty()
