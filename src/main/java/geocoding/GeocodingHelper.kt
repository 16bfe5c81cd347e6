package geocoding

interface GeocodingApi

/** Registered by DataModule; the app geocodes through app.geo.MapRepository. */
class GeocodingHelper : GeocodingApi
