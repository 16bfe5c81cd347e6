/*
 * Encodes and decodes a Dialog route as a structure of four optional, nullable strings: its
 * resolved title, description, confirm text and dismiss text. serialize writes all four in index
 * order. deserialize reads whichever indices the decoder reports, leaves the missing ones null and
 * rebuilds the Dialog through its primary parameter names. styleIcon and the action lambdas are
 * never encoded, so a decoded Dialog has them null.
 */
package app.navigation5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The Dialog route's serializer: the four texts travel as route arguments; the actions do not
 * (the dialog destination takes them from the host's shared states).
 */
object DialogSerializer : KSerializer<Dialog> {
    /**
     * One nullable string serializer is shared by all four elements, so a null text is encoded as
     * null.
     */
    private val text = String.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.lannera.viwin.ui.core.ScreenNavigationInformation.Dialog") {
            element("title", text.descriptor, isOptional = true)
            element("description", text.descriptor, isOptional = true)
            element("confirmText", text.descriptor, isOptional = true)
            element("dismissText", text.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Dialog) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, text, value.title)
            encodeNullableSerializableElement(descriptor, 1, text, value.description)
            encodeNullableSerializableElement(descriptor, 2, text, value.confirmText)
            encodeNullableSerializableElement(descriptor, 3, text, value.dismissText)
        }
    }

    override fun deserialize(decoder: Decoder): Dialog = decoder.decodeStructure(descriptor) {
        var title: String? = null
        var description: String? = null
        var confirmText: String? = null
        var dismissText: String? = null
        // Elements may come in any order or be missing; the loop ends at DECODE_DONE, and any
        // other index throws.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> title = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                1 -> description = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                2 -> confirmText = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                3 -> dismissText = decodeNullableSerializableElement(descriptor, 3, String.serializer())
                CompositeDecoder.DECODE_DONE -> break
                else -> throw IllegalStateException("Unexpected index $index")
            }
        }
        // The resolved texts go back under their primary names, so they win over every alias, and
        // a round trip gives a Dialog equal to the one encoded.
        Dialog(title = title, description = description, confirmText = confirmText, dismissText = dismissText)
    }
}
