/*
 * Reads and writes device details in a Preferences DataStore: a generated UUID as the device id,
 * the manufacturer and model as its name, and the latest push token.
 */
package device

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import java.util.UUID

typealias DeviceInfoSourceImpl = DeviceInformationStore

/**
 * Keeps the device id (made once, on first use) and the push token in the device store.
 */
class DeviceInformationStore(val store: DataStore<Preferences>) : DeviceInfoSource {

    override suspend fun getDeviceId(): String {
        // Fast path: an id already stored is returned without a write.
        store.data.first()[DEVICE_ID]?.let { return it }
        var id = ""
        // The key is checked again inside edit, which DataStore runs one at a time, so two callers
        // that both missed the read still end up with the id written first.
        store.edit { preferences ->
            id = preferences[DEVICE_ID] ?: UUID.randomUUID().toString().also { preferences[DEVICE_ID] = it }
        }
        return id
    }

    override suspend fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override suspend fun saveToken(token: String) {
        store.edit { preferences -> preferences[PUSH_TOKEN] = token }
    }

    companion object {
        val DEVICE_ID = stringPreferencesKey("device_id")
        val PUSH_TOKEN = stringPreferencesKey("push_token")
    }
}
