/*
 * Forwards the key to profileApi.unblockUser and returns the result as Any?.
 */
package app.fetch

internal suspend fun fetchListSuspend(repository: CartRepositoryImpl, key: String): Any? = 
            repository.profileApi.unblockUser(key)
