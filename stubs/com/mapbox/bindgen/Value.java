// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.bindgen;

import java.util.Objects;

/** A style value as the renderer takes it; here it only holds the contents. */
public final class Value {
    private final Object contents;

    public Value(Object contents) {
        this.contents = contents;
    }

    public static Value nullValue() {
        return new Value(null);
    }

    public Object getContents() { return contents; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Value && Objects.equals(((Value) o).contents, contents);
    }

    @Override
    public int hashCode() { return Objects.hashCode(contents); }

    @Override
    public String toString() { return String.valueOf(contents); }
}
