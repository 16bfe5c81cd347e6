/*
 * Passes the key straight to hobbyApi.deleteHobby and returns its result untyped.
 */
package app.fetch

internal suspend fun fetchItemAltSuspend(repository: CartRepositoryImpl, key: String): Any? = 
            repository.hobbyApi.deleteHobby(key)
