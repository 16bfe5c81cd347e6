/*
 * Forwards each request to one HobbyApi call inside the executor's call block, so every method
 * hands back a Result around the same message response type.
 */
package app.repository

import app.api.HobbyApi
import app.coroutines.ApiRequestExecutor
import hobby.HobbyInformationRequestModel

class PageRepository(
    private val apiService: HobbyApi,
    private val networkHelper: ApiRequestExecutor,
) : Repository {
    /**
     * Sends the request, even when null, to addHobby.
     */
    suspend fun fetchPage(request: HobbyInformationRequestModel?): Result<MessageResponse<List<String?>?>> =
        networkHelper.call {
            apiService.addHobby(
                request
            )
        }

    /**
     * Passes name, null included, to deleteHobby.
     */
    suspend fun fetchByName(name: String?): Result<MessageResponse<List<String?>?>> =
        networkHelper.call {
            apiService.deleteHobby(
                name
            )
        }

    suspend fun fetchDefault(): Result<MessageResponse<List<String?>?>> =
        networkHelper.call { apiService.listHobbies() }
}
