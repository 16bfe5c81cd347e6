package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** A value that is kept as entries of a Preferences store. */
interface PreferenceRecord {
    fun writeTo(preferences: MutablePreferences)
}

/**
 * Writes the record that [transform] builds from the current preferences, in one atomic edit, and
 * returns the stored preferences.
 */
suspend fun DataStore<Preferences>.invokeAndAwait(transform: suspend (Preferences) -> PreferenceRecord): Preferences =
    edit { preferences -> transform(preferences).writeTo(preferences) }
