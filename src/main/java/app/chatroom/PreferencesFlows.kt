/*
 * Exposes a preferences DataStore's data flow through an extension call.
 */
package app.chatroom

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

internal fun DataStore<Preferences>.asFlow(): Flow<Preferences> = data
