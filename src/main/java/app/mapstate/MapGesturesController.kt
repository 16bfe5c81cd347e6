/*
 * Holds gesture settings in a state created from the given defaults, together with a queue of
 * pending actions that is filled at construction and later receives the map from MapEffectLambda
 * variant 0. MapGesturesContent calls applyGesturesPlugin and registers a Unit-keyed effect that
 * passes the map to the queue. Both composables install a MapContentLambda as their restart scope
 * when one exists. SAVER pairs MapStateSaveLambda.SAVE with GesturesSettingsSaver.RESTORER.
 */
package app.mapstate

import D0.Z_2
import D0.m0_2
import D0.r_2
import D0.w0
import Ed.n0_2
import com.mapbox.maps.MapboxMap

class MapGesturesController(defaultSettings: m8.b_2) {
    val pendingActions: n0_2 = Ed.m_2.c(null)
    val settings: m0_2

    init {
        settings = D0.e_2.Q(defaultSettings, Z_2.L)
        // Fourteen Kc.d_2 values are queued in this order: second argument 7 through 15, then 2
        // through 6.
        Ed.m_2.v(pendingActions, Kc.d_2(3, 7, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 8, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 9, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 10, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 11, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 12, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 13, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 14, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 15, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 2, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 3, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 4, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 5, null))
        Ed.m_2.v(pendingActions, Kc.d_2(3, 6, null))
    }

    fun MapGesturesContent(mapboxMap: MapboxMap, composer: D0.n_2, changed: Int) {
        val impl = composer as r_2
        impl.X(-835881013)
        // Only bits 4 to 6 of changed are passed on, with 8 added, so changed 0x75 passes 0x78.
        applyGesturesPlugin(mapboxMap, impl, (changed and 0x70) or 8)
        D0.e_2.e(Unit, MapEffectLambda(0, this, mapboxMap), impl)
        val scope: w0? = impl.t()
        if (scope == null) {
            return
        }
        scope.d = MapContentLambda(this, mapboxMap, changed, 0)
    }

    /**
     * Attaches the remembered gestures block to the gestures plugin of [mapboxMap].
     */
    @Suppress("UNCHECKED_CAST")
    fun applyGesturesPlugin(mapboxMap: MapboxMap, composer: D0.n_2, changed: Int) {
        val impl = composer as r_2
        impl.X(2125675165)
        impl.W(1157296644)
        val changedThis = impl.f(this)
        var block: Any? = impl.K()
        // The block is rebuilt only when this controller differs from the remembered one or the
        // slot holds D0.m_2.a; otherwise the stored block is reused, yet it is handed to
        // gesturesPlugin on every call.
        if (changedThis || block === D0.m_2.a) {
            block = e0.d_2(19, this)
            impl.f0(block)
        }
        impl.p(false)
        mapboxMap.gesturesPlugin(block as Function1<Any?, Any?>)
        val scope: w0? = impl.t()
        if (scope == null) {
            return
        }
        scope.d = MapContentLambda(this, mapboxMap, changed, 1)
    }

    companion object {
        @JvmField
        val SAVER = io.sentry.internal.debugmeta.c_2(8, MapStateSaveLambda.SAVE, GesturesSettingsSaver.RESTORER)
    }
}
