package sync

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session kept on the device: tokens, the logged-in flag, the stored profile and
 * subscription.
 */
interface SyncService {

    val isValidFlow: Flow<Boolean>

    val accessTokenFlow: Flow<String?>

    val refreshTokenFlow: Flow<String?>

    suspend fun syncDevice(accessToken: String, refreshToken: String)

    suspend fun setLoggedIn()

    suspend fun updateProfile(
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
    )

    suspend fun saveSubscription(status: String, amount: Double, currency: String)

    /** Marks the session as ended after the server refused its tokens (401 or 417). */
    suspend fun record()

    suspend fun clearSession()

    /** Marks the stored profile as synced with the server. */
    suspend fun sync()
}
