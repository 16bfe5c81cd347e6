@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package routes

import app.hobbies.navigation.AddHobbies
import app.hobbies.navigation.Home
import app.hobbies.navigation.NavigationRoute
import app.hobbies.navigation.SocialProfiles
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializers of the hobbies graph's routes, by [caseIndex]: 6 is the sealed
 * NavigationRoute, 7 AddHobbies, 8 Home and any other index SocialProfiles. The serial names are
 * the routes' class names.
 */
class RouteSerializerFactory(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        6 -> SealedClassSerializer(
            "app.hobbies.navigation.NavigationRoute", NavigationRoute::class,
            arrayOf(AddHobbies::class, Home::class, SocialProfiles::class),
            arrayOf<KSerializer<out NavigationRoute>>(RouteSerializerFactory(7)() as KSerializer<AddHobbies>, RouteSerializerFactory(8)() as KSerializer<Home>, RouteSerializerFactory(9)() as KSerializer<SocialProfiles>),
        )
        7 -> ObjectSerializer("app.hobbies.navigation.AddHobbies", AddHobbies.INSTANCE, emptyArray())
        8 -> ObjectSerializer("app.hobbies.navigation.Home", Home.INSTANCE, emptyArray())
        else -> ObjectSerializer("app.hobbies.navigation.SocialProfiles", SocialProfiles.INSTANCE, emptyArray())
    }
}
