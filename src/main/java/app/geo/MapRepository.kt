package app.geo

import app.geo.model.ReverseGeocodingViewEntity
import app.map.events.GeocodingViewEntity
import map.view.MapEventsViewEntity

/**
 * The map's place search and the events around a point. Coordinates travel as decimal text.
 */
interface MapRepository {

    /** Places matching query, e.g. "Berlin". */
    suspend fun getProfile(query: String): Result<GeocodingViewEntity>

    /** The places at the point (first = latitude, second = longitude). */
    suspend fun updateProfile(first: String, second: String): Result<ReverseGeocodingViewEntity>

    /** Events within radius (third, in km) of the point (first = latitude, second = longitude). */
    suspend fun updateSkills(first: String, second: String, third: String): Result<MapEventsViewEntity>
}

typealias BearerTokenSource = MapRepository
