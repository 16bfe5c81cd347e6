/*
 * Forwards the key to profileApi.searchUsers and returns the result as Any?.
 */
package app.fetch

internal suspend fun fetchItemSuspend(repository: CartRepositoryImpl, key: String): Any? = 
            repository.profileApi.searchUsers(key)
