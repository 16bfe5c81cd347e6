// Stands in for the R8-renamed surface of kotlinx.serialization (renamed to package Ld) and hands
// on to it.
package Ld

import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

/** kotlinx.serialization.KSerializer, used raw. */
typealias a_2 = kotlinx.serialization.KSerializer<Any?>

/** kotlinx.serialization.PolymorphicSerializer. */
typealias d_2 = PolymorphicSerializer<*>

/** PolymorphicSerializer.baseClass. */
val PolymorphicSerializer<*>.a: KClass<*> get() = baseClass

/** kotlinx.serialization.SerializationException. */
typealias l_2 = kotlinx.serialization.SerializationException
