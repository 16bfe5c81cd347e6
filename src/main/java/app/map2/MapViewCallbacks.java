/*
 * Keeps a MapView together with the two callbacks given for it. The first constructor argument
 * becomes onMapReady and the second onMapLoaded.
 */
package app.map2;

import com.mapbox.maps.MapView;

public final class MapViewCallbacks {
    public final MapView mapView;
    public final pd.c_2 onMapLoaded;
    public final pd.c_2 onMapReady;

    public MapViewCallbacks(pd.c_2 function1, pd.c_2 function12, MapView mapView) {
        this.onMapReady = function1;
        this.onMapLoaded = function12;
        this.mapView = mapView;
    }
}
