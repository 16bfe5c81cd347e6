package flowmap

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import sync.SyncServiceImpl

/**
 * One stored value of a Preferences flow: [field] 8 is the session's access token, 16 the user's
 * username (stored under NAME, as the account repository writes it); null while it is not stored.
 */
class MappedFlow(private val source: Flow<Preferences>, private val field: Int) : Flow<String?> {

    private val key: Preferences.Key<String> = when (field) {
        8 -> stringPreferencesKey("access_token")
        16 -> SyncServiceImpl.NAME
        else -> throw IllegalArgumentException("Unknown field $field")
    }

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.map { it[key] }.collect(collector)
    }
}
