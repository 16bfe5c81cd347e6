/*
 * Declares four preference DataStores as Context extensions, each with its own file name. The
 * preferencesDataStore delegate keeps one instance per name in the process, which the library
 * needs because two active stores on one file fail.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.authenticationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "authentication_config",
)

val Context.applicationConfigDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "application_config",
)

val Context.deviceInformationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "device_config",
)

val Context.profileInformationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "profile_information",
)
