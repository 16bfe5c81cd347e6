// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [GeneratedSerializer] implementation for objects that are annotated with [Serializable]
 */
 object CompleteProfileInformationSerializer :  GeneratedSerializer<CompleteProfileInformation> {
    /**
     * Element order fixes the indices used in serialize and deserialize and the mask bits 1 and 2.
     * Both elements are added as not optional, so decoding fails when providerId is absent, even
     * though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.CompleteProfileInformation",
            this,
            2
        ).apply {
            addElement("enteredEmail", false)
            addElement("providerId", false)
        }

    /**
     * The array runs parallel to the descriptor: a plain string serializer at index 0 and a
     * null-accepting wrapper at index 1, matching the types of enteredEmail and providerId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: CompleteProfileInformation): Unit {
        // Elements can only be written between beginStructure and endStructure on the same
        // descriptor.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.enteredEmail)
        // providerId is written through the nullable path, so a null is encoded explicitly rather
        // than left out.
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.providerId)
        output.endStructure(descriptor)
    }

    /**
     * Elements are read in whatever order the format gives them, until decodeElementIndex returns
     * -1. Each index seen sets one bit, and the constructor checks the bits afterwards. For
     * example, input holding only enteredEmail leaves the mask at 1; since 1 and 3 is not 3, the
     * missing-field exception is thrown.
     */
    override fun deserialize(decoder: Decoder): CompleteProfileInformation {
        var tmp0: String? = null
        var tmp1: String? = null

        var bitMask0 = 0
        var flag = true
        val output = decoder.beginStructure(descriptor)
        while (flag) {
            when (val t0: Int = output.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    tmp0 = output.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The current tmp1 is passed in as the previous value for the nullable
                    // decoder.
                    tmp1 = output.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        tmp1
                    )
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(t0)
            }
        }
        output.endStructure(descriptor)
        // The arguments follow the decoding constructor (email, mask, providerId), not the
        // property order. tmp0 may still be null here, because only the constructor's mask check
        // rejects missing fields.
        return CompleteProfileInformation(tmp0, bitMask0, tmp1)
    }
}
