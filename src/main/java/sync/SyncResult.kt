/*
 * Keeps the sign-in session and the cached profile in Preferences DataStores. Tokens and the
 * logged-in flag live in sessionStore, while profile fields, the last location, the subscription
 * and the synced flag live in userStore. The exposed flows map sessionStore's data, so they emit
 * again after each edit of it. Each write is a single edit call, which DataStore applies
 * atomically, and clearSession empties sessionStore before userStore.
 */
package sync

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

typealias SyncServiceImpl = SyncResult

/**
 * The session in the authentication store, the device store, and the signed-in profile in the
 * profile store.
 */
class SyncResult(
    val sessionStore: DataStore<Preferences>,
    val deviceStore: DataStore<Preferences>,
    val userStore: DataStore<Preferences>
) : SyncService {

    /**
     * Another name for sessionStore; reading or editing through it touches the same session
     * preferences.
     */
    val tokenStore: DataStore<Preferences> get() = sessionStore

    /**
     * Reads false until setLoggedIn has run, and false again after record or clearSession.
     */
    override val isValidFlow: Flow<Boolean> = sessionStore.data.map { it[LOGGED_IN] ?: false }

    /**
     * Both token flows emit null before the first syncDevice and after clearSession.
     */
    override val accessTokenFlow: Flow<String?> = sessionStore.data.map { it[ACCESS_TOKEN] }

    override val refreshTokenFlow: Flow<String?> = sessionStore.data.map { it[REFRESH_TOKEN] }

    override suspend fun syncDevice(accessToken: String, refreshToken: String) {
        // Both tokens go in one edit, so a reader never sees a new access token paired with the
        // old refresh token.
        sessionStore.edit { preferences ->
            preferences[ACCESS_TOKEN] = accessToken
            preferences[REFRESH_TOKEN] = refreshToken
        }
    }

    override suspend fun setLoggedIn() {
        sessionStore.edit { preferences -> preferences[LOGGED_IN] = true }
    }

    override suspend fun updateProfile(
        name: String?,
        phone: String?,
        email: String?,
        gender: String?,
        birthDate: String?,
        avatar: String?,
        latitude: Double?,
        longitude: Double?,
        address: String?,
        isVerified: Boolean?
    ) {
        // Only non-null arguments are written; for example, passing just a new phone changes PHONE
        // and leaves every other stored field as it was.
        userStore.edit { preferences ->
            name?.let { preferences[NAME] = it }
            phone?.let { preferences[PHONE] = it }
            email?.let { preferences[EMAIL] = it }
            gender?.let { preferences[GENDER] = it }
            birthDate?.let { preferences[BIRTH_DATE] = it }
            avatar?.let { preferences[AVATAR] = it }
            latitude?.let { preferences[LATITUDE] = it }
            longitude?.let { preferences[LONGITUDE] = it }
            address?.let { preferences[ADDRESS] = it }
            isVerified?.let { preferences[VERIFIED] = it }
        }
    }

    /** Writes the supplied profile fields (see [ProfileUpdate]); a null argument keeps its key. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateProfile(
        accountId: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        username: String?,
        photoUrl: String?,
        bankInformationCompleted: Boolean?,
        provider: String?,
        latitude: Double?,
        longitude: Double?,
        locationName: String?
    ) {
        // The ProfileUpdate instance is handed to edit as its transform, so all of its writes land
        // in one edit of userStore.
        userStore.edit(
            ProfileUpdate(
                accountId, firstName, lastName, email, username, photoUrl,
                bankInformationCompleted, provider, latitude, longitude, locationName, null
            ) as suspend (MutablePreferences) -> Unit
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun saveLastKnownLocation(latitude: Double, longitude: Double) {
        // Same pattern: the LastKnownLocation instance is userStore's edit transform.
        userStore.edit(LastKnownLocation(latitude, longitude, null) as suspend (MutablePreferences) -> Unit)
    }

    override suspend fun saveSubscription(status: String, amount: Double, currency: String) {
        userStore.edit { preferences ->
            preferences[SUBSCRIPTION_STATUS] = status
            preferences[SUBSCRIPTION_AMOUNT] = amount
            preferences[SUBSCRIPTION_CURRENCY] = currency
        }
    }

    /**
     * Clears only the logged-in flag; the tokens and the profile stay stored.
     */
    override suspend fun record() {
        sessionStore.edit { preferences -> preferences[LOGGED_IN] = false }
    }

    /**
     * Removes every key of both stores, session first; if that edit throws, the profile store is
     * left as it was.
     */
    override suspend fun clearSession() {
        sessionStore.edit { it.clear() }
        userStore.edit { it.clear() }
    }

    /**
     * Sets the flag that isProfileSyncedV2 reads; it stays false until this runs, and is false
     * again after clearSession.
     */
    override suspend fun sync() {
        userStore.edit { preferences -> preferences[PROFILE_SYNCED] = true }
    }

    fun isProfileSyncedV2(): Flow<Boolean> = userStore.data.map { it[PROFILE_SYNCED] ?: false }

    suspend fun syncFavoritesSuspend() = sync()

    /**
     * The first three keys belong to sessionStore and the rest to userStore; each key's type fixes
     * what it may hold, e.g. LATITUDE only a Double.
     */
    companion object {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val LOGGED_IN = booleanPreferencesKey("is_logged_in")

        val ID = stringPreferencesKey("id")
        val NAME = stringPreferencesKey("name")
        val PHONE = stringPreferencesKey("phone")
        val EMAIL = stringPreferencesKey("email")
        val GENDER = stringPreferencesKey("gender")
        val BIRTH_DATE = stringPreferencesKey("birth_date")
        val AVATAR = stringPreferencesKey("avatar")
        val VERIFIED = booleanPreferencesKey("is_verified")
        val LATITUDE = doublePreferencesKey("latitude")
        val LONGITUDE = doublePreferencesKey("longitude")
        val ADDRESS = stringPreferencesKey("address")
        val PROFILE_SYNCED = booleanPreferencesKey("profile_is_synced")

        val SUBSCRIPTION_STATUS = stringPreferencesKey("subscription_status")
        val SUBSCRIPTION_AMOUNT = doublePreferencesKey("subscription_amount")
        val SUBSCRIPTION_CURRENCY = stringPreferencesKey("subscription_currency")
    }
}
