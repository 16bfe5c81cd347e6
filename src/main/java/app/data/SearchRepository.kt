package app.data

/**
 * Adds a hobby (a name and its emoji) to the user's profile.
 */
interface SearchRepository {

    suspend fun search(name: String, sticker: String): Result<Boolean>
}
