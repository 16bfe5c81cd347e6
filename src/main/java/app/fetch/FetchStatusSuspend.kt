/*
 * Forwards the key to profileApi.unfollowUser and returns the result as Any?.
 */
package app.fetch

internal suspend fun fetchStatusSuspend(repository: CartRepositoryImpl, key: String): Any? = 
            repository.profileApi.unfollowUser(key)
