// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** The map's annotation plugin: it makes the managers of the map's markers. */
class AnnotationPlugin internal constructor(internal val mapView: MapView)

/** The map's annotation plugin. */
val MapView.annotations: AnnotationPlugin
    get() = plugin("MAPBOX_ANNOTATION_PLUGIN_ID") { AnnotationPlugin(this) }
