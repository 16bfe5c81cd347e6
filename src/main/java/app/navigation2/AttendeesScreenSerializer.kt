// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written GeneratedSerializer for AttendeesScreen that encodes it as a structure with one
 * required string element at index 0.
 */
@OptIn(InternalSerializationApi::class)
object AttendeesScreenSerializer : GeneratedSerializer<AttendeesScreen> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AttendeesScreen", this, 1).apply {
            // Passing false marks element 0 as not optional, so deserialize throws when the input
            // lacks it.
            addElement("slug", false)
        }

    /**
     * Lists one serializer per element in index order, so the single String serializer lines up
     * with element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: AttendeesScreen) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Writes the route's eventId into element 0, and deserialize reads that same slot back as
        // the constructor's only argument.
        output.encodeStringElement(desc, 0, value.eventId)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): AttendeesScreen {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var slug: String? = null
        // Acts as a loop flag: any nonzero value keeps the loop reading, and it is set to 0 once
        // the decoder reports the end of the structure.
        var index = 1
        while (index != 0) {
            // A decoder may return elements in any order or leave them out, so each index is
            // dispatched here: -1 ends the loop, 0 reads the string, and any other index throws
            // UnknownFieldException.
            when (val indexVar = input.decodeElementIndex(desc)) {
                -1 -> index = 0
                0 -> slug = input.decodeStringElement(desc, 0)
                else -> throw UnknownFieldException(indexVar)
            }
        }
        input.endStructure(desc)
        // A null slug here means element 0 never appeared; for example, the input {} throws
        // MissingFieldException that names "slug" and the descriptor's serial name.
        return AttendeesScreen(slug ?: throw MissingFieldException(listOf("slug"), desc.serialName))
    }
}
