// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps;

/** Which part of a style has loaded. */
public enum StyleDataLoadedType {
    STYLE,
    SPRITE,
    SOURCES
}
