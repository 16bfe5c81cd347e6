// Stands in for the R8-renamed surface of Navigation's route serialization (package W2 =
// androidx.navigation.serialization) and hands on to it.
package W2

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.KSerializer

/** RouteDeserializerKt. */
object d_2 {
    /** decodeArguments(bundle, typeMap): the route object from a back stack entry's arguments. */
    @JvmStatic fun <T> b(serializer: KSerializer<T>, bundle: Bundle, typeMap: Map<String, NavType<*>>): T =
        serializer.decodeArguments(bundle, typeMap)
}

/** decodeArguments with the type map that the shrunk code builds untyped (argument name to NavType). */
@Suppress("UNCHECKED_CAST")
fun <T> d_2.b(serializer: KSerializer<T>, bundle: Bundle, typeMap: Map<*, *>): T =
    serializer.decodeArguments(bundle, typeMap as Map<String, NavType<*>>)
