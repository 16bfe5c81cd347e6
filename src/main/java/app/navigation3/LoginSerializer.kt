// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [GeneratedSerializer] implementation for objects that are annotated with [Serializable]
 */
 object LoginSerializer :  GeneratedSerializer<Login> {
    /**
     * This descriptor has one required element at index 0, enteredEmail, which maps to mask bit 1
     * during decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.Login",
            this,
            1
        ).apply {
            addElement("enteredEmail", false)
        }

    /**
     * The array has a single string serializer, parallel to the one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: Login): Unit {
        // enteredEmail is written at index 0 inside a begin/end pair on the same descriptor.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.enteredEmail)
        output.endStructure(descriptor)
    }

    /**
     * Elements are read until decodeElementIndex returns -1, and each index 0 sets bit 1.
     * Unexpected indices throw UnknownFieldException. The decoding constructor rejects a mask
     * without bit 1. For example, an empty object gives mask 0 and a missing-field error.
     */
    override fun deserialize(decoder: Decoder): Login {
        var tmp0: String? = null

        var bitMask0 = 0
        var flag = true
        val output = decoder.beginStructure(descriptor)
        while (flag) {
            when (val t0 = output.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    tmp0 = output.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(t0)
            }
        }
        output.endStructure(descriptor)
        // The mask comes before the email, in the decoding constructor's order.
        return Login(bitMask0, tmp0)
    }
}
