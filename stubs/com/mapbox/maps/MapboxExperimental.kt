// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps

/** Marks the experimental Mapbox APIs that the app opts in to. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapboxExperimental
