// Stands in for the four-argument form of kotlinx.serialization's createAnnotatedEnumSerializer
// that the plugin-generated code of the app's copied library classes calls (an older
// kotlinx.serialization, before the class annotations argument): it hands on to the current form
// with no class annotations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer

/** createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations) without class annotations. */
fun <T : Enum<T>> createAnnotatedEnumSerializer(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>?>,
): KSerializer<T> = createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null)
