// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps;

/** Where a layer goes in the style: above or below a named layer, or at an index. */
public final class LayerPosition implements java.io.Serializable {
    private final String above;
    private final String below;
    private final Integer at;

    public LayerPosition(String above, String below, Integer at) {
        this.above = above;
        this.below = below;
        this.at = at;
    }

    public String getAbove() { return above; }

    public String getBelow() { return below; }

    public Integer getAt() { return at; }

    @Override
    public String toString() {
        return "[above: " + above + ", below: " + below + ", at: " + at + "]";
    }
}
