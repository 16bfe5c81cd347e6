/*
 * Lists, removes and adds hobbies over HobbyApi. Each call goes through ApiRequestExecutor.call,
 * and its success is mapped with mapCatching.
 */
package hobbyrepository

import app.api.HobbyApi
import app.coroutines.ApiRequestExecutor
import app.data.SearchRepository
import app.hobby.HobbiesInformationViewEntity
import app.hobby.HobbyInformationViewEntity
import hobby.HobbyInformationRequestModel

/**
 * The hobbies screens' data over HobbyApi: list, remove and add.
 */
class HobbyListRepository(
    private val apiService: HobbyApi,
    private val networkHelper: ApiRequestExecutor,
) : HobbyRepository, SearchRepository {

    /**
     * Each hobby becomes a view entity with its flag set to false, and the mapped list is wrapped
     * in an ArrayList.
     */
    override suspend fun fetchHobbies(): Result<HobbiesInformationViewEntity> =
        networkHelper.call { apiService.getHobbies() }.mapCatching { response ->
            HobbiesInformationViewEntity(
                ArrayList(response.hobbies.map { HobbyInformationViewEntity(it.id, it.name, it.sticker, false) })
            )
        }

    /**
     * Success is reported as true; any failure of the call passes through as the Result's failure.
     */
    override suspend fun updateHobby(id: String): Result<Boolean> =
        networkHelper.call { apiService.deleteHobby(id) }.mapCatching { true }

    /**
     * search sends a new hobby built from name and sticker, and answers true on success.
     */
    override suspend fun search(name: String, sticker: String): Result<Boolean> =
        networkHelper.call { apiService.addHobby(HobbyInformationRequestModel(name, sticker)) }.mapCatching { true }
}
