// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps;

/** Sent when a part of the style has loaded. */
public final class StyleDataLoaded {
    private final StyleDataLoadedType type;

    public StyleDataLoaded(StyleDataLoadedType type) {
        this.type = type;
    }

    public StyleDataLoadedType getType() { return type; }
}
