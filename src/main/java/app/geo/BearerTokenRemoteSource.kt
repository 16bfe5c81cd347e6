/*
 * Fetches map data through the injected MapRepositoryImpl and turns each response into an app
 * model. getProfile and updateProfile first request a token, then send it as a "Bearer" header
 * with the query. updateSkills sends its three strings as a request body with no token. Any thrown
 * error comes back as a failed Result.
 */
package app.geo

import app.profile.experience.toViewEntity
import app.ui3.GeocodingMapper
import app.ui3.toEventsModel
import map.service.MapRepositoryImpl
import org.koin.java.KoinJavaComponent.inject
import skills.SkillsUpdateRequest

class BearerTokenRemoteSource : MapRepository {

    private val apiService: MapRepositoryImpl by inject(MapRepositoryImpl::class.java)

    override suspend fun getProfile(query: String) = runCatching {
        val token = apiService.fetchAppleMap().getOrThrow()
        // A failed token fetch throws at getOrThrow, so the query request is never sent.
        apiService.fetchAppleMapQuery("Bearer ${token.token}", query).mapCatching {
            GeocodingMapper.map(it)
        }.getOrThrow()
    }

    override suspend fun updateProfile(first: String, second: String) = runCatching {
        val token = apiService.fetchAppleMap().getOrThrow()
        apiService.fetchAppleMapSearch(
            "Bearer " + token.token,
            "$first,$second"
        ).mapCatching { it.toViewEntity() }.getOrThrow()
    }

    override suspend fun updateSkills(
        first: String,
        second: String,
        third: String
    ) = apiService.fetchMap(SkillsUpdateRequest(first, second, third)).mapCatching {
        it.toEventsModel()
    }
}
