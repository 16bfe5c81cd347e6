package app.fetch

import profile.ProfileResponseModel

/**
 * The signed-in user's profile as the server holds it.
 */
interface CartRepository {

    /** The profile, or null when it can't be loaded. */
    suspend fun fetchPage(): ProfileResponseModel?
}
