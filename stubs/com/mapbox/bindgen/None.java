// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.bindgen;

/** The value of a call that answers nothing. */
public final class None {
    private static final None NONE = new None();

    private None() {}

    public static None getInstance() { return NONE; }
}
