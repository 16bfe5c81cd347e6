// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import kotlinx.coroutines.CoroutineScope

private val LocalMapView = staticCompositionLocalOf<MapView> {
    throw IllegalStateException("Illegal use of MapEffect outside of MapboxMap")
}

/** Scope of the content of [MapboxMap]. */
class MapboxMapScope internal constructor(val mapView: MapView)

/**
 * The map as a composable: a plain [MapView] whose camera follows [mapViewportState]. The compass,
 * scale bar and attribution slots are not drawn by this stand-in.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable () -> Unit = {},
    scaleBar: @Composable () -> Unit = {},
    attribution: @Composable () -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    AndroidView(factory = { mapView }, modifier = modifier)
    DisposableEffect(mapView, mapViewportState) {
        mapViewportState.attach(mapView)
        onDispose { mapViewportState.detach(mapView) }
    }
    if (content != null) {
        val scope = remember(mapView) { MapboxMapScope(mapView) }
        CompositionLocalProvider(LocalMapView provides mapView) {
            content(scope)
        }
    }
}

/** Runs [block] with the map's view once per [key1], inside the content of [MapboxMap]. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1) { block(mapView) }
}

/** Runs [block] with the map's view once per [key1] and disposes it as [block] says. */
@Composable
fun DisposableMapEffect(key1: Any?, block: DisposableEffectScope.(MapView) -> DisposableEffectResult) {
    val mapView = LocalMapView.current
    DisposableEffect(key1) { block(mapView) }
}
