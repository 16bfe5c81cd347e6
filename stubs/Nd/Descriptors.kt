// Stands in for the R8-renamed surface of kotlinx.serialization.descriptors (renamed to package
// Nd) and hands on to it. R8 merged the kind objects into holder classes with renamed fields.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package Nd

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx.serialization.descriptors.SerialDescriptor. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

/** PolymorphicKind: b = OPEN, c = SEALED. */
object c_2 {
    val b: SerialKind get() = PolymorphicKind.OPEN
    val c: SerialKind get() = PolymorphicKind.SEALED
}

/** SerialKind.CONTEXTUAL. */
object k_2 {
    val b: SerialKind get() = SerialKind.CONTEXTUAL
}

/** SerialKind.ENUM. */
object l_2 {
    val b: SerialKind get() = SerialKind.ENUM
}

/** StructureKind: e = OBJECT. */
object m_2 {
    val e: SerialKind get() = StructureKind.OBJECT
}
