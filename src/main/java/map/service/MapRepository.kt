package map.service

import app.coroutines.ApiRequestExecutor
import com.google.gson.Gson

interface MapServiceContract

/** Registered by DataModule over the map API; the app's map calls go through app.geo.MapRepository. */
class MapRepository(private val apiService: MapRepositoryImpl, private val networkHelper: ApiRequestExecutor, private val gson: Gson) : MapServiceContract
