/*
 * Builds a controller from the settings returned by m8.a_2().a() on each invocation.
 */
package app.mapstate

import kotlin.jvm.internal.Lambda

class MapGesturesControllerFactory(arity: Int) : Lambda<MapGesturesController>(arity), Function0<MapGesturesController> {
    override fun invoke(): MapGesturesController = MapGesturesController(m8.a_2().a())
}
