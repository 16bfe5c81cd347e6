package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The "application_config" Preferences store (see app.datastore2.applicationConfigDataStore). */
typealias ApplicationConfigDataStore = DataStore<Preferences>
