/*
 * Supplies two single-argument function objects selected by variant: VALIDATOR (variant 0) ignores
 * its input and returns Unit, while RESTORER (any other variant) rebuilds a MapGesturesController
 * from the saved properties of a SavedPropertiesHolder.
 */
package app.mapstate

import com.mapbox.maps.MapboxLogger
import kotlin.jvm.internal.Lambda

class GesturesSettingsSaver(
    arity: Int,
    val variant: Int,
) : Lambda<Any>(arity),
    Function1<Any?, Any> {
    companion object {
        @JvmField
        val VALIDATOR = GesturesSettingsSaver(1, 0)

        @JvmField
        val RESTORER = GesturesSettingsSaver(1, 1)
    }

    override fun invoke(p1: Any?): Any =
        when (variant) {
            0 -> Unit

            else -> {
                val holder = p1 as SavedPropertiesHolder

                val saved = holder.savedProperties.get("GesturesSettings") as? m8.b_2
                // A missing entry, or an entry of another type, falls back to
                // V4.b4_2.a(VALIDATOR).
                val settings = saved ?: V4.b4_2.a(VALIDATOR)
                MapboxLogger.logD("MapState", "restore: $settings")
                MapGesturesController(settings)
            }
        }
}
