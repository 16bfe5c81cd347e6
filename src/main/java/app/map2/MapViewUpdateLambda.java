/*
 * Coroutine body that takes a MapView and posts a MapLocationSetup to it, carrying the captured
 * callbacks, options, gesture flags and zoom. invoke copies the captured values into a fresh
 * instance, sets its mapView and runs invokeSuspend on the spot. The setup itself runs later from
 * the view's message queue, after invoke has already returned Unit.
 */
package app.map2;

import app.options.MapOptions;
import app.ui3.ResultUtils;
import com.mapbox.maps.MapView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class MapViewUpdateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean clickable;
    public final MapOptions mapOptions;
    public final pd.c_2 onTap;
    public final pd.c_2 onUpdate;
    public final boolean rotateEnabled;
    public final boolean zoomEnabled;
    public final Double zoom;
    /**
     * Not final: invoke sets it right after construction and invokeSuspend reads it. invokeSuspend
     * therefore needs an instance whose mapView has been set.
     */
    public MapView mapView;

    public MapViewUpdateLambda(pd.c_2 function1, boolean z, MapOptions mapOptions, boolean z2, boolean z3, Double d, pd.c_2 function12, Continuation continuation) {
        super(3, continuation);
        this.onUpdate = function1;
        this.clickable = z;
        this.mapOptions = mapOptions;
        this.rotateEnabled = z2;
        this.zoomEnabled = z3;
        this.zoom = d;
        this.onTap = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope argument is cast but not used.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        MapView mapView = (MapView) obj2;
        Continuation continuation = (Continuation) obj3;
        pd.c_2 function1 = this.onUpdate;
        boolean z = this.clickable;
        MapOptions mapOptions = this.mapOptions;
        boolean z2 = this.rotateEnabled;
        boolean z3 = this.zoomEnabled;
        Double d = this.zoom;
        pd.c_2 function12 = this.onTap;
        MapViewUpdateLambda mapViewUpdateLambda = new MapViewUpdateLambda(function1, z, mapOptions, z2, z3, d, function12, continuation);
        mapViewUpdateLambda.mapView = mapView;
        Unit unit = Unit.INSTANCE;
        mapViewUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view is touched.
        ResultUtils.throwOnFailure(obj);
        MapView mapView = this.mapView;
        // post queues the setup on the view's message queue, so it runs on the UI thread at a
        // later turn rather than inside this call. zoom may be null and is passed through as it
        // is.
        mapView.post(new MapLocationSetup(this.onUpdate, mapView, this.clickable, this.mapOptions, this.rotateEnabled, this.zoomEnabled, this.zoom, this.onTap));
        return Unit.INSTANCE;
    }
}
